/*
 * Gives typed access to the views of the activity_game3 layout, which is rooted at a
 * RelativeLayout. The inflate overloads inflate that layout and delegate to bind, and bind can
 * also wrap a tree inflated elsewhere. bind casts the root once for RelativeLayout1 and looks up
 * ten children by id. It returns a holder only when all ten exist; otherwise it throws, naming the
 * first absent id.
 */
package cz.dorvaria.lib.abeceda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.dorvaria.lib.abeceda.R;

public final class ActivityGame3Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView; bind fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final RelativeLayout RelativeLayout1;

  @NonNull
  public final RelativeLayout central;

  @NonNull
  public final ImageView curtain;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView letter1;

  @NonNull
  public final ImageView letter2;

  @NonNull
  public final ImageView letter3;

  @NonNull
  public final ImageView letter4;

  @NonNull
  public final ImageView letter5;

  @NonNull
  public final ImageView letter6;

  @NonNull
  public final TableRow tableRow1;

  private ActivityGame3Binding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout RelativeLayout1, @NonNull RelativeLayout central,
      @NonNull ImageView curtain, @NonNull ImageView image, @NonNull ImageView letter1,
      @NonNull ImageView letter2, @NonNull ImageView letter3, @NonNull ImageView letter4,
      @NonNull ImageView letter5, @NonNull ImageView letter6, @NonNull TableRow tableRow1) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.central = central;
    this.curtain = curtain;
    this.image = image;
    this.letter1 = letter1;
    this.letter2 = letter2;
    this.letter3 = letter3;
    this.letter4 = letter4;
    this.letter5 = letter5;
    this.letter6 = letter6;
    this.tableRow1 = tableRow1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGame3Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGame3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the return value the inflated root. When attachment is requested,
    // the root is attached with addView afterwards, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_game3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGame3Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // The cast is done before any lookup, so a root that is not a RelativeLayout fails at once
      // with ClassCastException.
      RelativeLayout RelativeLayout1 = (RelativeLayout) rootView;

      // Each step records its id first, and the first null breaks out with id still holding that
      // value, so later views are not searched. With letter4 and letter6 both missing, the message
      // names letter4.
      id = R.id.central;
      RelativeLayout central = ViewBindings.findChildViewById(rootView, id);
      if (central == null) {
        break missingId;
      }

      id = R.id.curtain;
      ImageView curtain = ViewBindings.findChildViewById(rootView, id);
      if (curtain == null) {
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

      id = R.id.letter4;
      ImageView letter4 = ViewBindings.findChildViewById(rootView, id);
      if (letter4 == null) {
        break missingId;
      }

      id = R.id.letter5;
      ImageView letter5 = ViewBindings.findChildViewById(rootView, id);
      if (letter5 == null) {
        break missingId;
      }

      id = R.id.letter6;
      ImageView letter6 = ViewBindings.findChildViewById(rootView, id);
      if (letter6 == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      // The root is cast a second time for the rootView field, and both casts yield the same
      // object.
      return new ActivityGame3Binding((RelativeLayout) rootView, RelativeLayout1, central, curtain,
          image, letter1, letter2, letter3, letter4, letter5, letter6, tableRow1);
    }
    // Converts the numeric id into its package:type/name resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
