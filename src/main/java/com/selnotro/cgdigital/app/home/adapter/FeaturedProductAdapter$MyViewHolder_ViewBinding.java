/*
 * Binds the 18 views of a featured product row to the matching FeaturedProductAdapter holder
 * fields, throwing if any id is missing or has the wrong type. unbind sets all 18 back to null and
 * can run only once.
 */
package com.selnotro.cgdigital.app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;

public class FeaturedProductAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which marks the bindings as cleared.
   */
  private FeaturedProductAdapter.MyViewHolder target;

  public FeaturedProductAdapter$MyViewHolder_ViewBinding(FeaturedProductAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // The layout ids do not always match the field names: productImage fills image, and
    // productName fills name.
    target.image = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.productName, "field 'name'", TextView.class);
    target.mrp = Utils.findRequiredViewAsType(source, R.id.mrp, "field 'mrp'", TextView.class);
    target.discountedPrice = Utils.findRequiredViewAsType(source, R.id.discountedPrice, "field 'discountedPrice'", TextView.class);
    // productBrand fills brand.
    target.brand = Utils.findRequiredViewAsType(source, R.id.productBrand, "field 'brand'", TextView.class);
    target.discountPercentage = Utils.findRequiredViewAsType(source, R.id.discountPercentage, "field 'discountPercentage'", TextView.class);
    // The rating view must be the third-party SimpleRatingBar, or this cast check throws.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingBar'", SimpleRatingBar.class);
    target.isNew = Utils.findRequiredViewAsType(source, R.id.isNew, "field 'isNew'", TextView.class);
    target.modelNumber = Utils.findRequiredViewAsType(source, R.id.modelNumber, "field 'modelNumber'", TextView.class);
    // favourite must be a ToggleButton, because the adapter reads and sets its checked state.
    target.favourite = Utils.findRequiredViewAsType(source, R.id.favourite, "field 'favourite'", ToggleButton.class);
    target.freeProductImage = Utils.findRequiredViewAsType(source, R.id.freeProductImage, "field 'freeProductImage'", ImageView.class);
    // freeText fills tv_Free.
    target.tv_Free = Utils.findRequiredViewAsType(source, R.id.freeText, "field 'tv_Free'", TextView.class);
    // earningPoint fills earningPoints.
    target.earningPoints = Utils.findRequiredViewAsType(source, R.id.earningPoint, "field 'earningPoints'", TextView.class);
    target.emi = Utils.findRequiredViewAsType(source, R.id.emi, "field 'emi'", TextView.class);
    // llEMI and llBooking are container layouts that the adapter shows or hides as a whole.
    target.llEMI = Utils.findRequiredViewAsType(source, R.id.llEMI, "field 'llEMI'", LinearLayout.class);
    target.isBundled = Utils.findRequiredViewAsType(source, R.id.isBundled, "field 'isBundled'", TextView.class);
    target.llBooking = Utils.findRequiredViewAsType(source, R.id.llBooking, "field 'llBooking'", LinearLayout.class);
    target.prepaymentValue = Utils.findRequiredViewAsType(source, R.id.prepaymentValue, "field 'prepaymentValue'", TextView.class);
  }

  @Override
  public void unbind() {
    FeaturedProductAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because target was already set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each field to null lets the holder stop referencing its views after unbind.
    target.image = null;
    target.name = null;
    target.mrp = null;
    target.discountedPrice = null;
    target.brand = null;
    target.discountPercentage = null;
    target.ratingBar = null;
    target.isNew = null;
    target.modelNumber = null;
    target.favourite = null;
    target.freeProductImage = null;
    target.tv_Free = null;
    target.earningPoints = null;
    target.emi = null;
    target.llEMI = null;
    target.isBundled = null;
    target.llBooking = null;
    target.prepaymentValue = null;
  }
}
