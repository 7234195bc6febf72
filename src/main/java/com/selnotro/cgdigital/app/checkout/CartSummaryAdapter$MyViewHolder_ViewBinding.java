/*
 * Looks up each view of a cart-summary row by id and stores it in the matching field of a
 * CartSummaryAdapter.MyViewHolder, then clears those same fields on unbind. The constructor does
 * every lookup in one pass, so the row layout must contain each listed id with the listed widget
 * type or binding fails at once. unbind reverses the constructor and may run only once for each
 * instance.
 */
package com.selnotro.cgdigital.app.checkout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class CartSummaryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  private CartSummaryAdapter.MyViewHolder target;

  public CartSummaryAdapter$MyViewHolder_ViewBinding(CartSummaryAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted field name only feeds that error message.
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'price'", TextView.class);
    target.brand = Utils.findRequiredViewAsType(source, R.id.productBrand, "field 'brand'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    target.discountPercentage = Utils.findRequiredViewAsType(source, R.id.discountPercentage, "field 'discountPercentage'", TextView.class);
    target.discountedPrice = Utils.findRequiredViewAsType(source, R.id.discountedPrice, "field 'discountedPrice'", TextView.class);
    target.freeProduct = Utils.findRequiredViewAsType(source, R.id.freeProductImage, "field 'freeProduct'", ImageView.class);
    target.freeText = Utils.findRequiredViewAsType(source, R.id.freeText, "field 'freeText'", TextView.class);
    target.textOutOfStock = Utils.findRequiredViewAsType(source, R.id.textOutOfStock, "field 'textOutOfStock'", TextView.class);
    target.couponPrice = Utils.findRequiredViewAsType(source, R.id.couponPrice, "field 'couponPrice'", TextView.class);
    target.couponDiscount = Utils.findRequiredViewAsType(source, R.id.couponDiscount, "field 'couponDiscount'", TextView.class);
    target.modelNumber = Utils.findRequiredViewAsType(source, R.id.modelNumber, "field 'modelNumber'", TextView.class);
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", TextView.class);
  }

  @Override
  public void unbind() {
    CartSummaryAdapter.MyViewHolder target = this.target;
    // A second call finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productName = null;
    target.price = null;
    target.brand = null;
    target.quantity = null;
    target.productImage = null;
    target.discountPercentage = null;
    target.discountedPrice = null;
    target.freeProduct = null;
    target.freeText = null;
    target.textOutOfStock = null;
    target.couponPrice = null;
    target.couponDiscount = null;
    target.modelNumber = null;
    target.supplier = null;
  }
}
