/*
 * Collects typed references to the views of the activity_game5 layout, whose root is a
 * RelativeLayout. Callers inflate the layout through inflate, which always ends in bind, or call
 * bind on a tree they already have. bind looks up eight children by id in a fixed order and throws
 * at the first one that is absent. Otherwise it builds the holder; no field other than rootView
 * holds the root.
 */
package cz.dorvaria.lib.abeceda.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.dorvaria.lib.abeceda.R;

public final class ActivityGame5Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView happyend;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final TextView nrTries;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableLayout tblCards;

  private ActivityGame5Binding(@NonNull RelativeLayout rootView, @NonNull ImageView happyend,
      @NonNull ImageView imageView1, @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView imageView4, @NonNull TextView nrTries, @NonNull TableRow tableRow1,
      @NonNull TableLayout tblCards) {
    this.rootView = rootView;
    this.happyend = happyend;
    this.imageView1 = imageView1;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.nrTries = nrTries;
    this.tableRow1 = tableRow1;
    this.tblCards = tblCards;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGame5Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent there are no container layout parameters and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGame5Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout root itself, and the optional attach
    // follows. A null parent with attachToParent true makes addView run on null.
    View root = inflater.inflate(R.layout.activity_game5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGame5Binding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is updated before every lookup, so on a break it holds exactly the id that was not found;
    // if imageView2 and tbl_cards are both absent, imageView2 is reported since it is checked
    // first.
    missingId: {
      id = R.id.happyend;
      ImageView happyend = ViewBindings.findChildViewById(rootView, id);
      if (happyend == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.nr_tries;
      TextView nrTries = ViewBindings.findChildViewById(rootView, id);
      if (nrTries == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tbl_cards;
      TableLayout tblCards = ViewBindings.findChildViewById(rootView, id);
      if (tblCards == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after all eight lookups succeed, so a wrong root
      // type gives ClassCastException, not the missing-view message.
      return new ActivityGame5Binding((RelativeLayout) rootView, happyend, imageView1, imageView2,
          imageView3, imageView4, nrTries, tableRow1, tblCards);
    }
    // getResourceName yields the full resource name of the missing id for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
