/*
 * Wraps the views of the activity_static_text layout, a ConstraintLayout root with eight child
 * views, in one object. The inflate methods build the tree and then call bind. bind requires only
 * two of the views; the rest are stored as whatever the lookup returns. It throws only when header
 * or webview_st cannot be found.
 */
package cz.dorvaria.lib.abeceda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.dorvaria.lib.abeceda.R;

public final class ActivityStaticTextBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to ConstraintLayout; returned by getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Can be null: bind stores the lookup result without checking it, so callers must test this
   * field before use, like the guidelines, pmqLogo and txtAppName.
   */
  public final FrameLayout frameLayout;

  public final Guideline guidelineH1;

  public final Guideline guidelineH2;

  public final Guideline guidelineV1;

  public final ImageView header;

  public final AppCompatImageView pmqLogo;

  public final FrameLayout txtAppName;

  public final WebView webviewSt;

  private ActivityStaticTextBinding(
      ConstraintLayout rootView, FrameLayout frameLayout, Guideline guidelineH1,
      Guideline guidelineH2, Guideline guidelineV1, ImageView header, AppCompatImageView pmqLogo,
      FrameLayout txtAppName, WebView webviewSt) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.guidelineH1 = guidelineH1;
    this.guidelineH2 = guidelineH2;
    this.guidelineV1 = guidelineV1;
    this.header = header;
    this.pmqLogo = pmqLogo;
    this.txtAppName = txtAppName;
    this.webviewSt = webviewSt;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ActivityStaticTextBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityStaticTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so that the layout root is returned; when attachToParent is true,
    // the root is added afterwards and parent must be non-null.
    View root = inflater.inflate(R.layout.activity_static_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityStaticTextBinding bind(View rootView) {
    // Only header and webview_st are required; the other views may be absent in some layouts.
    int id;
    // id is set only before the two required lookups, because the optional ones pass their ids
    // directly; after a break it therefore names either header or webview_st.
    missingId: {
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, R.id.frameLayout);

      Guideline guidelineH1 = ViewBindings.findChildViewById(rootView, R.id.guidelineH1);

      Guideline guidelineH2 = ViewBindings.findChildViewById(rootView, R.id.guidelineH2);

      Guideline guidelineV1 = ViewBindings.findChildViewById(rootView, R.id.guidelineV1);

      id = R.id.header;
      ImageView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      AppCompatImageView pmqLogo = ViewBindings.findChildViewById(rootView, R.id.pmq_logo);

      FrameLayout txtAppName = ViewBindings.findChildViewById(rootView, R.id.txt_app_name);

      id = R.id.webview_st;
      WebView webviewSt = ViewBindings.findChildViewById(rootView, id);
      if (webviewSt == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout.
      return new ActivityStaticTextBinding((ConstraintLayout) rootView, frameLayout, guidelineH1,
          guidelineH2, guidelineV1, header, pmqLogo, txtAppName, webviewSt);
    }
    // The resource name of the missing required id becomes part of the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
