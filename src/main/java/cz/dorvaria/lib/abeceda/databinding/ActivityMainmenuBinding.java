/*
 * Wraps the views of the activity_mainmenu layout in one object of typed, non-null references:
 * nine ImageViews, a HorizontalScrollView and three LinearLayouts. Both inflate methods build the
 * view tree and then hand it to bind. bind looks up every view by id in a fixed order and stops at
 * the first one it cannot find. In that case it throws, naming the missing id, so no instance is
 * ever created with a null field.
 */
package cz.dorvaria.lib.abeceda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.dorvaria.lib.abeceda.R;

public final class ActivityMainmenuBinding implements ViewBinding {

  /**
   * The view passed to bind, cast to RelativeLayout; getRoot returns it so the caller can install
   * it, for example with setContentView.
   */
  private final RelativeLayout rootView;

  public final ImageView game1a;

  public final ImageView game1b;

  public final ImageView game1c;

  public final ImageView game2;

  public final ImageView game3;

  public final ImageView game4;

  public final ImageView game5;

  public final ImageView game6a;

  public final ImageView game6b;

  public final HorizontalScrollView horizontalScrollView1;

  public final LinearLayout tableRow1;

  public final LinearLayout tableRow2;

  /**
   * Bound from the id tableRow2_, not tableRow21, so the field name and the id differ.
   */
  public final LinearLayout tableRow21;

  /**
   * Private, so instances come only from bind, which passes a view here only after checking that
   * each one is non-null.
   */
  private ActivityMainmenuBinding(
      RelativeLayout rootView, ImageView game1a, ImageView game1b, ImageView game1c, ImageView game2,
      ImageView game3, ImageView game4, ImageView game5, ImageView game6a, ImageView game6b,
      HorizontalScrollView horizontalScrollView1, LinearLayout tableRow1, LinearLayout tableRow2,
      LinearLayout tableRow21) {
    this.rootView = rootView;
    this.game1a = game1a;
    this.game1b = game1b;
    this.game1c = game1c;
    this.game2 = game2;
    this.game3 = game3;
    this.game4 = game4;
    this.game5 = game5;
    this.game6a = game6a;
    this.game6b = game6b;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow21 = tableRow21;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the caller must attach getRoot() to a window or view group itself.
   */
  public static ActivityMainmenuBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainmenuBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always inflates with attach set to false so that the layout root itself is returned rather
    // than the parent; the parent only supplies layout params. When attachToParent is true, parent
    // must be non-null or addView throws.
    View root = inflater.inflate(R.layout.activity_mainmenu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainmenuBinding bind(View rootView) {
    // Holds the id being looked up at each moment, so after a break it still names the view that
    // was not found.
    int id;
    // Any break leaves this labelled block, skips the constructor and falls through to the throw
    // below; reaching the return means all thirteen lookups succeeded.
    missingId: {
      id = R.id.game_1a;
      ImageView game1a = ViewBindings.findChildViewById(rootView, id);
      if (game1a == null) {
        break missingId;
      }

      id = R.id.game_1b;
      ImageView game1b = ViewBindings.findChildViewById(rootView, id);
      if (game1b == null) {
        break missingId;
      }

      id = R.id.game_1c;
      ImageView game1c = ViewBindings.findChildViewById(rootView, id);
      if (game1c == null) {
        break missingId;
      }

      id = R.id.game_2;
      ImageView game2 = ViewBindings.findChildViewById(rootView, id);
      if (game2 == null) {
        break missingId;
      }

      id = R.id.game_3;
      ImageView game3 = ViewBindings.findChildViewById(rootView, id);
      if (game3 == null) {
        break missingId;
      }

      id = R.id.game_4;
      ImageView game4 = ViewBindings.findChildViewById(rootView, id);
      if (game4 == null) {
        break missingId;
      }

      id = R.id.game_5;
      ImageView game5 = ViewBindings.findChildViewById(rootView, id);
      if (game5 == null) {
        break missingId;
      }

      id = R.id.game_6a;
      ImageView game6a = ViewBindings.findChildViewById(rootView, id);
      if (game6a == null) {
        break missingId;
      }

      id = R.id.game_6b;
      ImageView game6b = ViewBindings.findChildViewById(rootView, id);
      if (game6b == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = ViewBindings.findChildViewById(rootView, id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      LinearLayout tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      LinearLayout tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      // The id tableRow2_ is stored in the field tableRow21.
      id = R.id.tableRow2_;
      LinearLayout tableRow21 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow21 == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a RelativeLayout.
      return new ActivityMainmenuBinding((RelativeLayout) rootView, game1a, game1b, game1c, game2,
          game3, game4, game5, game6a, game6b, horizontalScrollView1, tableRow1, tableRow2,
          tableRow21);
    }
    // Turns the numeric id into its resource name, in the form package:type/entry, so the
    // exception message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
