/*
 * Binds the three views of one offer, R.layout.li_purchase_offer: inflate builds the view and bind
 * finds the button and the two texts by id, then hands them to the private constructor. A missing
 * child makes bind throw, naming the first id not found in the order buttonPuchase, textOfferType,
 * textPrice.
 */
package cz.dorvaria.purchase.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.dorvaria.purchase.R;

/**
 * Holds the views of R.layout.li_purchase_offer, one offer inside a purchase row.
 */
public final class LiPurchaseOfferBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonPuchase;

  @NonNull
  public final TextView textOfferType;

  @NonNull
  public final TextView textPrice;

  private LiPurchaseOfferBinding(@NonNull LinearLayout rootView, @NonNull Button buttonPuchase,
      @NonNull TextView textOfferType, @NonNull TextView textPrice) {
    this.rootView = rootView;
    this.buttonPuchase = buttonPuchase;
    this.textOfferType = textOfferType;
    this.textPrice = textPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LiPurchaseOfferBinding inflate(@NonNull LayoutInflater inflater) {
    // The layout is inflated with no parent, so the layout parameters written on its root element
    // are not applied. The caller adds the root to a container itself.
    return bind(inflater.inflate(R.layout.li_purchase_offer, null, false));
  }

  @NonNull
  public static LiPurchaseOfferBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block to the throw, with id still set to the view that
    // was missing.
    missingId: {
      id = R.id.buttonPuchase;
      Button buttonPuchase = ViewBindings.findChildViewById(rootView, id);
      if (buttonPuchase == null) {
        break missingId;
      }

      id = R.id.textOfferType;
      TextView textOfferType = ViewBindings.findChildViewById(rootView, id);
      if (textOfferType == null) {
        break missingId;
      }

      id = R.id.textPrice;
      TextView textPrice = ViewBindings.findChildViewById(rootView, id);
      if (textPrice == null) {
        break missingId;
      }

      // The layout's root must be a LinearLayout for this cast to succeed.
      return new LiPurchaseOfferBinding((LinearLayout) rootView, buttonPuchase, textOfferType,
          textPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
