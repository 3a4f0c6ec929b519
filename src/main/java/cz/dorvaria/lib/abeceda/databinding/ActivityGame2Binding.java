/*
 * Holds typed references to the views of the activity_game2 layout, whose root is a
 * RelativeLayout. Both inflate methods inflate that layout and hand the result to bind, which can
 * also be called directly on an existing tree. bind takes the root itself as RelativeLayout1, then
 * looks up eight children by id in a fixed order. It builds the holder only if every lookup
 * succeeds.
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

public final class ActivityGame2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView; bind fills it by casting the root, not by searching for
   * it by id.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final ImageView buttonHelp;

  @NonNull
  public final TableLayout buttonsPanel;

  @NonNull
  public final ImageView img1;

  @NonNull
  public final ImageView img2;

  @NonNull
  public final ImageView img3;

  @NonNull
  public final ImageView letterLower;

  @NonNull
  public final ImageView letterUpper;

  @NonNull
  public final TableRow tableRow2;

  private ActivityGame2Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull ImageView buttonHelp,
      @NonNull TableLayout buttonsPanel, @NonNull ImageView img1, @NonNull ImageView img2,
      @NonNull ImageView img3, @NonNull ImageView letterLower, @NonNull ImageView letterUpper,
      @NonNull TableRow tableRow2) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.buttonHelp = buttonHelp;
    this.buttonsPanel = buttonsPanel;
    this.img1 = img1;
    this.img2 = img2;
    this.img3 = img3;
    this.letterLower = letterLower;
    this.letterUpper = letterUpper;
    this.tableRow2 = tableRow2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGame2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout parameters and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGame2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately with addView, so inflate always yields the layout root; a true
    // attachToParent with a null parent reaches addView on null.
    View root = inflater.inflate(R.layout.activity_game2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGame2Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of another type fails here with
      // ClassCastException and no view is searched.
      RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

      // id is set before each search, so after a break it holds the first missing id; if both img2
      // and letter_upper are absent, only img2 is reported.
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

      id = R.id.img1;
      ImageView img1 = ViewBindings.findChildViewById(rootView, id);
      if (img1 == null) {
        break missingId;
      }

      id = R.id.img2;
      ImageView img2 = ViewBindings.findChildViewById(rootView, id);
      if (img2 == null) {
        break missingId;
      }

      id = R.id.img3;
      ImageView img3 = ViewBindings.findChildViewById(rootView, id);
      if (img3 == null) {
        break missingId;
      }

      id = R.id.letter_lower;
      ImageView letterLower = ViewBindings.findChildViewById(rootView, id);
      if (letterLower == null) {
        break missingId;
      }

      id = R.id.letter_upper;
      ImageView letterUpper = ViewBindings.findChildViewById(rootView, id);
      if (letterUpper == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      return new ActivityGame2Binding((RelativeLayout) rootView, RelativeLayout1, buttonHelp,
          buttonsPanel, img1, img2, img3, letterLower, letterUpper, tableRow2);
    }
    // The resource name of the missing id makes the NullPointerException message readable; every
    // listed view is required, so one absent child stops the whole bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
