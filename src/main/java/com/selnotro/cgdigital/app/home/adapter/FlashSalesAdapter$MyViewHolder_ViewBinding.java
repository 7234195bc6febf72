/*
 * Wires each view field of a FlashSalesAdapter row holder to its view in the inflated row, and
 * later clears those references. The constructor looks up sixteen ids in the source view with
 * Utils.findRequiredViewAsType. That call fails when a view is missing or has the wrong type, and
 * names the field in its message. unbind nulls the same sixteen fields and the stored holder, so a
 * second call throws.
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

public class FlashSalesAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * The holder being bound; it becomes null once unbind has run, and unbind checks this to detect
   * a repeated call.
   */
  private FlashSalesAdapter.MyViewHolder target;

  /**
   * source must be the inflated row_flash_sales view, because every listed id is required and a
   * missing one stops construction with an exception.
   */
  public FlashSalesAdapter$MyViewHolder_ViewBinding(FlashSalesAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // Each lookup passes the field name only for the error message, so a layout change that drops
    // R.id.productImage reports field 'image'.
    target.image = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'image'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.productName, "field 'name'", TextView.class);
    target.mrp = Utils.findRequiredViewAsType(source, R.id.mrp, "field 'mrp'", TextView.class);
    target.discountedPrice = Utils.findRequiredViewAsType(source, R.id.discountedPrice, "field 'discountedPrice'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.productBrand, "field 'brand'", TextView.class);
    target.discountPercentage = Utils.findRequiredViewAsType(source, R.id.discountPercentage, "field 'discountPercentage'", TextView.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating, "field 'ratingBar'", SimpleRatingBar.class);
    target.isNew = Utils.findRequiredViewAsType(source, R.id.isNew, "field 'isNew'", TextView.class);
    target.modelNumber = Utils.findRequiredViewAsType(source, R.id.modelNumber, "field 'modelNumber'", TextView.class);
    target.favourite = Utils.findRequiredViewAsType(source, R.id.favourite, "field 'favourite'", ToggleButton.class);
    target.freeProductImage = Utils.findRequiredViewAsType(source, R.id.freeProductImage, "field 'freeProductImage'", ImageView.class);
    target.tv_Free = Utils.findRequiredViewAsType(source, R.id.freeText, "field 'tv_Free'", TextView.class);
    target.earningPoints = Utils.findRequiredViewAsType(source, R.id.earningPoint, "field 'earningPoints'", TextView.class);
    target.isBundled = Utils.findRequiredViewAsType(source, R.id.isBundled, "field 'isBundled'", TextView.class);
    target.llBooking = Utils.findRequiredViewAsType(source, R.id.llBooking, "field 'llBooking'", LinearLayout.class);
    target.prepaymentValue = Utils.findRequiredViewAsType(source, R.id.prepaymentValue, "field 'prepaymentValue'", TextView.class);
  }

  @Override
  public void unbind() {
    FlashSalesAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's own reference is cleared first, so it no longer holds the holder even before
    // the field clearing below finishes.
    this.target = null;

    // Nulling every bound field drops the holder's references to the row's views; any field added
    // in the constructor needs a matching line here.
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
    target.isBundled = null;
    target.llBooking = null;
    target.prepaymentValue = null;
  }
}
