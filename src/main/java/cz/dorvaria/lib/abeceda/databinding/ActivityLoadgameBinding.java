/*
 * Gives typed access to the views of the activity_loadgame layout, whose root is a ViewSwitcher.
 * The inflate overloads inflate that layout and delegate to bind, which can also wrap an already
 * inflated tree. bind searches for sixteen child views by id in a fixed order and takes the root
 * itself, cast to ViewSwitcher, as pmqLogoSwitcher. The holder is built only if every lookup
 * succeeds; otherwise a NullPointerException names the first id not found. Besides plain views,
 * the holder exposes three ConstraintLayout Flow helpers and a Space, all found the same way.
 */
package cz.dorvaria.lib.abeceda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.dorvaria.lib.abeceda.R;

public final class ActivityLoadgameBinding implements ViewBinding {
  /**
   * The ViewSwitcher at the top of the tree; pmqLogoSwitcher refers to the same object.
   */
  @NonNull
  private final ViewSwitcher rootView;

  /**
   * A ConstraintLayout found by the RelativeLayout1 id below the root; it is a separate view from
   * rootView.
   */
  @NonNull
  public final ConstraintLayout RelativeLayout1;

  @NonNull
  public final Button buttonLicense;

  @NonNull
  public final Button buttonUnlock;

  /**
   * Flow is a ConstraintLayout helper that arranges the views it references; it is bound like any
   * other child.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final Flow flow2;

  @NonNull
  public final Flow flow3;

  @NonNull
  public final ImageView imageViewGo;

  @NonNull
  public final ImageView loadingA;

  @NonNull
  public final ImageView loadingB;

  @NonNull
  public final ImageView loadingC;

  @NonNull
  public final ImageView pmqLogo;

  @NonNull
  public final ViewSwitcher pmqLogoSwitcher;

  @NonNull
  public final Space spaceGo;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView textViewLicenseState;

  /**
   * The constructor is private, so instances come only from bind, which supplies every reference
   * non-null.
   */
  private ActivityLoadgameBinding(@NonNull ViewSwitcher rootView,
      @NonNull ConstraintLayout RelativeLayout1, @NonNull Button buttonLicense,
      @NonNull Button buttonUnlock, @NonNull Flow flow, @NonNull Flow flow2, @NonNull Flow flow3,
      @NonNull ImageView imageViewGo, @NonNull ImageView loadingA, @NonNull ImageView loadingB,
      @NonNull ImageView loadingC, @NonNull ImageView pmqLogo, @NonNull ViewSwitcher pmqLogoSwitcher,
      @NonNull Space spaceGo, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView5, @NonNull TextView textViewLicenseState) {
    this.rootView = rootView;
    this.RelativeLayout1 = RelativeLayout1;
    this.buttonLicense = buttonLicense;
    this.buttonUnlock = buttonUnlock;
    this.flow = flow;
    this.flow2 = flow2;
    this.flow3 = flow3;
    this.imageViewGo = imageViewGo;
    this.loadingA = loadingA;
    this.loadingB = loadingB;
    this.loadingC = loadingC;
    this.pmqLogo = pmqLogo;
    this.pmqLogoSwitcher = pmqLogoSwitcher;
    this.spaceGo = spaceGo;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.textViewLicenseState = textViewLicenseState;
  }

  @Override
  @NonNull
  public ViewSwitcher getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoadgameBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoadgameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value the ViewSwitcher root. The attach, if
    // requested, is done afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_loadgame, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoadgameBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // Each lookup sets id first, so a break leaves it on the first view not found; if loading_b
      // and textView5 are both absent, the message names loading_b.
      id = R.id.RelativeLayout1;
      ConstraintLayout RelativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (RelativeLayout1 == null) {
        break missingId;
      }

      id = R.id.button_license;
      Button buttonLicense = ViewBindings.findChildViewById(rootView, id);
      if (buttonLicense == null) {
        break missingId;
      }

      id = R.id.button_unlock;
      Button buttonUnlock = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnlock == null) {
        break missingId;
      }

      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.flow2;
      Flow flow2 = ViewBindings.findChildViewById(rootView, id);
      if (flow2 == null) {
        break missingId;
      }

      id = R.id.flow3;
      Flow flow3 = ViewBindings.findChildViewById(rootView, id);
      if (flow3 == null) {
        break missingId;
      }

      id = R.id.imageViewGo;
      ImageView imageViewGo = ViewBindings.findChildViewById(rootView, id);
      if (imageViewGo == null) {
        break missingId;
      }

      id = R.id.loading_a;
      ImageView loadingA = ViewBindings.findChildViewById(rootView, id);
      if (loadingA == null) {
        break missingId;
      }

      id = R.id.loading_b;
      ImageView loadingB = ViewBindings.findChildViewById(rootView, id);
      if (loadingB == null) {
        break missingId;
      }

      id = R.id.loading_c;
      ImageView loadingC = ViewBindings.findChildViewById(rootView, id);
      if (loadingC == null) {
        break missingId;
      }

      id = R.id.pmq_logo;
      ImageView pmqLogo = ViewBindings.findChildViewById(rootView, id);
      if (pmqLogo == null) {
        break missingId;
      }

      // The root is cast here instead of being looked up, after the first eleven lookups. So a
      // root that is not a ViewSwitcher fails with ClassCastException only once those eleven views
      // have been found.
      ViewSwitcher pmqLogoSwitcher = (ViewSwitcher) rootView;

      // Lookups resume after the cast, and the remaining five views are checked the same way.
      id = R.id.spaceGo;
      Space spaceGo = ViewBindings.findChildViewById(rootView, id);
      if (spaceGo == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.textViewLicenseState;
      TextView textViewLicenseState = ViewBindings.findChildViewById(rootView, id);
      if (textViewLicenseState == null) {
        break missingId;
      }

      // rootView and pmqLogoSwitcher receive the same ViewSwitcher, which is what getRoot returns.
      return new ActivityLoadgameBinding((ViewSwitcher) rootView, RelativeLayout1, buttonLicense,
          buttonUnlock, flow, flow2, flow3, imageViewGo, loadingA, loadingB, loadingC, pmqLogo,
          pmqLogoSwitcher, spaceGo, textView2, textView3, textView5, textViewLicenseState);
    }
    // The missing id is turned into its resource name, so the exception identifies which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
