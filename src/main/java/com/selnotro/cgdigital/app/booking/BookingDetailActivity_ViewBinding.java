/*
 * Connects BookingDetailActivity's annotated fields to views in a layout and routes clicks on its
 * two buttons to onButtonClicked. The constructor looks up each view by id and assigns it straight
 * into the activity's package-visible fields. unbind later nulls those fields and detaches the
 * listeners. The two button views are also kept here, so unbind can still reach them after the
 * activity's references are cleared.
 */
package com.selnotro.cgdigital.app.booking;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class BookingDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind call throw.
   */
  private BookingDetailActivity target;

  /**
   * Cancel button view, kept so unbind can remove its click listener.
   */
  private View view7f0a00b7;

  /**
   * Buy button view, kept for the same reason.
   */
  private View view7f0a00b2;

  public BookingDetailActivity_ViewBinding(BookingDetailActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public BookingDetailActivity_ViewBinding(final BookingDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent or the view is not of the given type, and
    // the quoted field name goes into that message.
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    target.cashback = Utils.findRequiredViewAsType(source, R.id.cashback, "field 'cashback'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
    target.grandTotal = Utils.findRequiredViewAsType(source, R.id.grandTotal, "field 'grandTotal'", TextView.class);
    target.deliveryCharge = Utils.findRequiredViewAsType(source, R.id.deliveryCharge, "field 'deliveryCharge'", TextView.class);
    // The view is looked up untyped first because it is cast into the field, stored for unbind,
    // and given the click listener.
    view = Utils.findRequiredView(source, R.id.btnCancelBooking, "field 'btnCancelBooking' and method 'onButtonClicked'");
    target.btnCancelBooking = Utils.castView(view, R.id.btnCancelBooking, "field 'btnCancelBooking'", Button.class);
    view7f0a00b7 = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables, so a quick double
    // tap does not run onButtonClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBuyNow, "field 'btnBuyNow' and method 'onButtonClicked'");
    target.btnBuyNow = Utils.castView(view, R.id.btnBuyNow, "field 'btnBuyNow'", Button.class);
    view7f0a00b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.cancelReason = Utils.findRequiredViewAsType(source, R.id.cancelReason, "field 'cancelReason'", TextView.class);
    target.llCancelReason = Utils.findRequiredViewAsType(source, R.id.llCancelReason, "field 'llCancelReason'", LinearLayout.class);
    target.productName = Utils.findRequiredViewAsType(source, R.id.productName, "field 'productName'", TextView.class);
    target.prePaymentValue = Utils.findRequiredViewAsType(source, R.id.prepaymentValue, "field 'prePaymentValue'", TextView.class);
    target.productPrice = Utils.findRequiredViewAsType(source, R.id.productPrice, "field 'productPrice'", TextView.class);
    target.paymentStatus = Utils.findRequiredViewAsType(source, R.id.paymentStatus, "field 'paymentStatus'", TextView.class);
    target.productImage = Utils.findRequiredViewAsType(source, R.id.productImage, "field 'productImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    BookingDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderStatus = null;
    target.cashback = null;
    target.orderId = null;
    target.grandTotal = null;
    target.deliveryCharge = null;
    target.btnCancelBooking = null;
    target.btnBuyNow = null;
    target.cancelReason = null;
    target.llCancelReason = null;
    target.productName = null;
    target.prePaymentValue = null;
    target.productPrice = null;
    target.paymentStatus = null;
    target.productImage = null;

    // Removing the listeners stops the views from keeping the anonymous listeners, and through
    // them the activity, reachable.
    view7f0a00b7.setOnClickListener(null);
    view7f0a00b7 = null;
    view7f0a00b2.setOnClickListener(null);
    view7f0a00b2 = null;
  }
}
