/*
 * Fills the view fields of a cart row holder from its inflated row view, and clears them again on
 * unbind. The constructor looks up each view by resource id and casts it to the field's type.
 * unbind nulls the same eighteen fields. Only the target reference is kept as state, and unbind
 * drops it first so that a second call fails.
 */
package com.selnotro.cgdigital.app.cart;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class CartAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are written here. It becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private CartAdapter.MyViewHolder target;

  public CartAdapter$MyViewHolder_ViewBinding(CartAdapter.MyViewHolder target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException when source has no view with that id or the view is
    // not of the given class, so the row layout must contain all eighteen ids. The quoted field
    // name is used in that error message.
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    // Some fields are bound to ids with different names: price to productPrice here, and below,
    // freeProduct to freeProductImage, rewardPoint to earningPoint and deliveryCharge to
    // shippingCharge.
    target.price = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'price'", TextView.class);
    target.quantity = Utils.findRequiredViewAsType(source, R.id.quantity, "field 'quantity'", TextView.class);
    target.btnDelete = Utils.findRequiredViewAsType(source, R.id.btnDelete, "field 'btnDelete'", ImageView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
    target.discountPercentage = Utils.findRequiredViewAsType(source, R.id.discountPercentage, "field 'discountPercentage'", TextView.class);
    target.discountedPrice = Utils.findRequiredViewAsType(source, R.id.discountedPrice, "field 'discountedPrice'", TextView.class);
    target.btnIncrease = Utils.findRequiredViewAsType(source, R.id.btnIncrease, "field 'btnIncrease'", ImageView.class);
    target.btnDecrease = Utils.findRequiredViewAsType(source, R.id.btnDecrease, "field 'btnDecrease'", ImageView.class);
    target.freeProduct = Utils.findRequiredViewAsType(source, R.id.freeProductImage, "field 'freeProduct'", ImageView.class);
    target.freeText = Utils.findRequiredViewAsType(source, R.id.freeText, "field 'freeText'", TextView.class);
    target.textOutOfStock = Utils.findRequiredViewAsType(source, R.id.textOutOfStock, "field 'textOutOfStock'", TextView.class);
    target.couponPrice = Utils.findRequiredViewAsType(source, R.id.couponPrice, "field 'couponPrice'", TextView.class);
    target.couponDiscount = Utils.findRequiredViewAsType(source, R.id.couponDiscount, "field 'couponDiscount'", TextView.class);
    target.rewardPoint = Utils.findRequiredViewAsType(source, R.id.earningPoint, "field 'rewardPoint'", TextView.class);
    target.supplier = Utils.findRequiredViewAsType(source, R.id.supplier, "field 'supplier'", TextView.class);
    target.deliveryCharge = Utils.findRequiredViewAsType(source, R.id.shippingCharge, "field 'deliveryCharge'", TextView.class);
    target.shippingContainer = Utils.findRequiredViewAsType(source, R.id.shippingContainer, "field 'shippingContainer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CartAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field releases the holder's references to the row's views once the row
    // is unbound.
    target.productName = null;
    target.price = null;
    target.quantity = null;
    target.btnDelete = null;
    target.productImage = null;
    target.discountPercentage = null;
    target.discountedPrice = null;
    target.btnIncrease = null;
    target.btnDecrease = null;
    target.freeProduct = null;
    target.freeText = null;
    target.textOutOfStock = null;
    target.couponPrice = null;
    target.couponDiscount = null;
    target.rewardPoint = null;
    target.supplier = null;
    target.deliveryCharge = null;
    target.shippingContainer = null;
  }
}
