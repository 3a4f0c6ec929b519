/*
 * Provides typed references to the views of the activity_game6 layout, which is rooted at a
 * RelativeLayout. inflate inflates that layout and passes it to bind, and bind can also wrap an
 * existing tree. bind casts the root for RelativeLayout1, then finds seven children by id. It
 * returns a holder only if every one of them is present.
 */
package cz.dorvaria.lib.abeceda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.dorvaria.lib.abeceda.R;

public final class ActivityGame6Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The root itself, filled by a cast in bind; it is the same object that getRoot returns.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final ImageView buttonHelp;

  @NonNull
  public final TableLayout buttonsPanel;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView letter1;

  @NonNull
  public final ImageView letter2;

  @NonNull
  public final ImageView letter3;

  @NonNull
  public final TableRow tableRow2;

  private ActivityGame6Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull ImageView buttonHelp,
      @NonNull TableLayout buttonsPanel, @NonNull ImageView image, @NonNull ImageView letter1,
      @NonNull ImageView letter2, @NonNull ImageView letter3, @NonNull TableRow tableRow2) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.buttonHelp = buttonHelp;
    this.buttonsPanel = buttonsPanel;
    this.image = image;
    this.letter1 = letter1;
    this.letter2 = letter2;
    this.letter3 = letter3;
    this.tableRow2 = tableRow2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGame6Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the result detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGame6Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root. Attaching is done explicitly below and
    // requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_game6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGame6Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Casting first means a root of another type fails with ClassCastException before any child
      // is searched.
      RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

      // Storing id before each search lets the failure path name the first missing view; with
      // letter2 and tableRow2 both absent, letter2 is reported.
      id = R.id.button_help;
      ImageView buttonHelp = ViewBindings.findChildViewById(rootView, id);
      if (buttonHelp == null) {
        break missingId;
      }

      id = R.id.buttons_panel;
      TableLayout buttonsPanel = ViewBindings.findChildViewById(rootView, id);
      if (buttonsPanel == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.letter1;
      ImageView letter1 = ViewBindings.findChildViewById(rootView, id);
      if (letter1 == null) {
        break missingId;
      }

      id = R.id.letter2;
      ImageView letter2 = ViewBindings.findChildViewById(rootView, id);
      if (letter2 == null) {
        break missingId;
      }

      id = R.id.letter3;
      ImageView letter3 = ViewBindings.findChildViewById(rootView, id);
      if (letter3 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      // Both the rootView field and RelativeLayout1 receive the root, so the two fields always
      // point to the same view.
      return new ActivityGame6Binding((RelativeLayout) rootView, RelativeLayout1, buttonHelp,
          buttonsPanel, image, letter1, letter2, letter3, tableRow2);
    }
    // The numeric id becomes its resource name, so the exception text identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
