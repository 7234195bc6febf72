/*
 * Looks up the twelve views of one order-history cart row inside the given row view and stores
 * them in the holder's fields, then clears those fields again on unbind. The constructor must run
 * before unbind, and unbind may run only once: a second call throws because the stored target is
 * already null.
 */
package com.selnotro.cgdigital.app.orderhistory;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class OrderHistoryCartAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled; unbind sets this to null, which is how a repeated unbind is detected.
   */
  private OrderHistoryCartAdapter.MyViewHolder target;

  public OrderHistoryCartAdapter$MyViewHolder_ViewBinding(
      OrderHistoryCartAdapter.MyViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent under source or the view is not of the
    // given class; the quoted string names the field in that error.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.qty = Utils.findRequiredViewAsType(source, R.id.qty, "field 'qty'", TextView.class);
    target.subtotal = Utils.findRequiredViewAsType(source, R.id.subtotal, "field 'subtotal'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.couponDiscountPercentage = Utils.findRequiredViewAsType(source, R.id.couponDiscountPercentage, "field 'couponDiscountPercentage'", TextView.class);
    target.couponDiscountValue = Utils.findRequiredViewAsType(source, R.id.couponDiscountValue, "field 'couponDiscountValue'", TextView.class);
    target.productDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.productDeliveryStatus, "field 'productDeliveryStatus'", TextView.class);
    target.productPaymentStatus = Utils.findRequiredViewAsType(source, R.id.productPaymentStatus, "field 'productPaymentStatus'", TextView.class);
    target.productOrderStatus = Utils.findRequiredViewAsType(source, R.id.productOrderStatus, "field 'productOrderStatus'", TextView.class);
    target.containerDeliveryStatus = Utils.findRequiredViewAsType(source, R.id.containerDeliveryStatus, "field 'containerDeliveryStatus'", LinearLayout.class);
    target.containerPaymentStatus = Utils.findRequiredViewAsType(source, R.id.containerPaymentStatus, "field 'containerPaymentStatus'", LinearLayout.class);
    target.containerOrderStatus = Utils.findRequiredViewAsType(source, R.id.containerOrderStatus, "field 'containerOrderStatus'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderHistoryCartAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the check above instead of clearing
    // again.
    this.target = null;

    // Dropping these references stops the holder from keeping the row's views reachable.
    target.name = null;
    target.qty = null;
    target.subtotal = null;
    target.price = null;
    target.couponDiscountPercentage = null;
    target.couponDiscountValue = null;
    target.productDeliveryStatus = null;
    target.productPaymentStatus = null;
    target.productOrderStatus = null;
    target.containerDeliveryStatus = null;
    target.containerPaymentStatus = null;
    target.containerOrderStatus = null;
  }
}
