/*
 * Binds the single OutlineTextView of the app_name layout, which is inflated straight into a
 * parent that the caller must supply. That parent, not a view from the layout, becomes the
 * binding's root. bind finds header_main_title under the given view and throws, naming the id, if
 * it is absent.
 */
package cz.dorvaria.lib.abeceda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.iambedant.text.OutlineTextView;

import cz.dorvaria.lib.abeceda.R;

public final class AppNameBinding implements ViewBinding {

  /**
   * The parent passed to inflate, because the layout's views are added to it rather than having a
   * root of their own.
   */
  private final View rootView;

  public final OutlineTextView headerMainTitle;

  private AppNameBinding(View rootView, OutlineTextView headerMainTitle) {
    this.rootView = rootView;
    this.headerMainTitle = headerMainTitle;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  /**
   * Requires a non-null parent: the two-argument inflate attaches the layout to it, and bind then
   * searches the parent for the title view.
   */
  public static AppNameBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.app_name, parent);
    return bind(parent);
  }

  public static AppNameBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.header_main_title;
      OutlineTextView headerMainTitle = ViewBindings.findChildViewById(rootView, id);
      if (headerMainTitle == null) {
        break missingId;
      }

      return new AppNameBinding(rootView, headerMainTitle);
    }
    // Reached only when header_main_title was not found; its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
