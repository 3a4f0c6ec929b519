/*
 * Binds the views of one purchase row of R.layout.li_purchase. inflate builds the row and hands
 * its root to bind, which looks up each required child by id, in a fixed order, and passes them to
 * the private constructor. The public final fields then give typed access to those children, and
 * getRoot gives the row itself. When any child is missing, bind throws rather than returning a
 * partly filled binding, so a row either has all nine views or no binding at all.
 */
package cz.dorvaria.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.dorvaria.purchase.R;

/**
 * Holds the views of R.layout.li_purchase, one row of the purchase screen.
 */
public final class LiPurchaseBinding implements ViewBinding {
  /**
   * The layout's root view, which is the view the adapter or caller places in a list; only getRoot
   * exposes it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonManage;

  @NonNull
  public final LinearLayout linearLayoutOffersWrap;

  @NonNull
  public final TextView textDescription;

  @NonNull
  public final TextView textDescription2;

  @NonNull
  public final TextView textPurchaseExpires;

  @NonNull
  public final TextView textPurchaseItem;

  @NonNull
  public final TextView textStatement;

  @NonNull
  public final TextView textStatus;

  @NonNull
  public final TextView textViewOfferOptions;

  private LiPurchaseBinding(@NonNull LinearLayout rootView, @NonNull Button buttonManage,
      @NonNull LinearLayout linearLayoutOffersWrap, @NonNull TextView textDescription,
      @NonNull TextView textDescription2, @NonNull TextView textPurchaseExpires,
      @NonNull TextView textPurchaseItem, @NonNull TextView textStatement,
      @NonNull TextView textStatus, @NonNull TextView textViewOfferOptions) {
    this.rootView = rootView;
    this.buttonManage = buttonManage;
    this.linearLayoutOffersWrap = linearLayoutOffersWrap;
    this.textDescription = textDescription;
    this.textDescription2 = textDescription2;
    this.textPurchaseExpires = textPurchaseExpires;
    this.textPurchaseItem = textPurchaseItem;
    this.textStatement = textStatement;
    this.textStatus = textStatus;
    this.textViewOfferOptions = textViewOfferOptions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false returns the layout's own root instead of the parent, so
    // the binding wraps the row; the root is added to the parent by hand below. When
    // attachToParent is true the parent must not be null, or addView fails.
    View root = inflater.inflate(R.layout.li_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LiPurchaseBinding bind(@NonNull View rootView) {
    // Holds the id tried last, so after a break the message below names the view that was not
    // found. When several are missing, only the first in lookup order is reported: with
    // textDescription2 and textStatus both absent, textDescription2 is named.
    int id;
    // Labelled block: any failed lookup breaks out to the throw below, and the return inside runs
    // only once all nine children are found.
    missingId: {
      id = R.id.buttonManage;
      Button buttonManage = ViewBindings.findChildViewById(rootView, id);
      if (buttonManage == null) {
        break missingId;
      }

      id = R.id.linearLayoutOffersWrap;
      LinearLayout linearLayoutOffersWrap = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutOffersWrap == null) {
        break missingId;
      }

      id = R.id.textDescription;
      TextView textDescription = ViewBindings.findChildViewById(rootView, id);
      if (textDescription == null) {
        break missingId;
      }

      id = R.id.textDescription2;
      TextView textDescription2 = ViewBindings.findChildViewById(rootView, id);
      if (textDescription2 == null) {
        break missingId;
      }

      id = R.id.textPurchaseExpires;
      TextView textPurchaseExpires = ViewBindings.findChildViewById(rootView, id);
      if (textPurchaseExpires == null) {
        break missingId;
      }

      id = R.id.textPurchaseItem;
      TextView textPurchaseItem = ViewBindings.findChildViewById(rootView, id);
      if (textPurchaseItem == null) {
        break missingId;
      }

      id = R.id.textStatement;
      TextView textStatement = ViewBindings.findChildViewById(rootView, id);
      if (textStatement == null) {
        break missingId;
      }

      id = R.id.textStatus;
      TextView textStatus = ViewBindings.findChildViewById(rootView, id);
      if (textStatus == null) {
        break missingId;
      }

      id = R.id.textViewOfferOptions;
      TextView textViewOfferOptions = ViewBindings.findChildViewById(rootView, id);
      if (textViewOfferOptions == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type fails here
      // with a ClassCastException.
      return new LiPurchaseBinding((LinearLayout) rootView, buttonManage, linearLayoutOffersWrap,
          textDescription, textDescription2, textPurchaseExpires, textPurchaseItem, textStatement,
          textStatus, textViewOfferOptions);
    }
    // getResourceName turns the numeric id into its full "package:type/name" form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
