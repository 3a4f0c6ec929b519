/*
 * Wraps the views of the activity_game1 layout in typed fields, so callers avoid repeated lookups.
 * A caller either inflates the layout through one of the two inflate methods, which both end in
 * bind, or passes an existing view tree straight to bind. bind finds seven child views by id and
 * requires every one to be present. Only then does it build the immutable holder, whose root is a
 * LinearLayout.
 */
package cz.dorvaria.lib.abeceda.databinding;

import android.gesture.GestureOverlayView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.dorvaria.lib.abeceda.R;

public final class ActivityGame1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bigarrowNext;

  @NonNull
  public final ImageView bigarrowPrev;

  @NonNull
  public final GestureOverlayView fullScreen;

  @NonNull
  public final LinearLayout grp1;

  @NonNull
  public final ImageView image1;

  @NonNull
  public final ImageView image2;

  @NonNull
  public final TextView text;

  private ActivityGame1Binding(@NonNull LinearLayout rootView,
      @NonNull ImageView bigarrowNext, @NonNull ImageView bigarrowPrev,
      @NonNull GestureOverlayView fullScreen, @NonNull LinearLayout grp1,
      @NonNull ImageView image1, @NonNull ImageView image2, @NonNull TextView text) {
    this.rootView = rootView;
    this.bigarrowNext = bigarrowNext;
    this.bigarrowPrev = bigarrowPrev;
    this.fullScreen = fullScreen;
    this.grp1 = grp1;
    this.image1 = image1;
    this.image2 = image2;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGame1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGame1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout parameters, and attaching is left to the next step,
    // so the inflater always returns the inflated root. When attachToParent is true the parent
    // must be non-null, or addView is called on null.
    View root = inflater.inflate(R.layout.activity_game1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGame1Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming the first view not
    // found; with image1 and text both absent, the message reports image1 because it is checked
    // earlier.
    missingId: {
      id = R.id.bigarrow_next;
      ImageView bigarrowNext = ViewBindings.findChildViewById(rootView, id);
      if (bigarrowNext == null) {
        break missingId;
      }

      id = R.id.bigarrow_prev;
      ImageView bigarrowPrev = ViewBindings.findChildViewById(rootView, id);
      if (bigarrowPrev == null) {
        break missingId;
      }

      id = R.id.full_screen;
      GestureOverlayView fullScreen = ViewBindings.findChildViewById(rootView, id);
      if (fullScreen == null) {
        break missingId;
      }

      id = R.id.grp1;
      LinearLayout grp1 = ViewBindings.findChildViewById(rootView, id);
      if (grp1 == null) {
        break missingId;
      }

      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }

      id = R.id.image2;
      ImageView image2 = ViewBindings.findChildViewById(rootView, id);
      if (image2 == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed, so a root that is not a LinearLayout
      // fails with ClassCastException rather than the missing-view error.
      return new ActivityGame1Binding((LinearLayout) rootView, bigarrowNext, bigarrowPrev,
          fullScreen, grp1, image1, image2, text);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception names
    // the view instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
