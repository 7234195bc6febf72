/*
 * Assigns the detail screen's views to the activity's fields and routes clicks on the cancel
 * button to onButtonClicked, then undoes both on unbind. The one-argument constructor searches the
 * activity's whole window, and the two-argument one searches under any given root; either must run
 * after the layout is set. unbind may run only once, and besides clearing the fields it removes
 * the click listener it installed.
 */
package com.selnotro.cgdigital.app.orderhistory;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class OrderHistoryDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets this to null, which is how a second call is detected.
   */
  private OrderHistoryDetailActivity target;

  /**
   * Kept separately so unbind can still remove the click listener after the target's field has
   * been cleared.
   */
  private View btnCancelOrderView;

  public OrderHistoryDetailActivity_ViewBinding(OrderHistoryDetailActivity target) {
    // The decor view is the window's root, so every view of the content layout is found under it.
    this(target, target.getWindow().getDecorView());
  }

  public OrderHistoryDetailActivity_ViewBinding(final OrderHistoryDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is of another class, naming the field in
    // the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    target.cashback = Utils.findRequiredViewAsType(source, R.id.cashback, "field 'cashback'", TextView.class);
    target.paymentStatus = Utils.findRequiredViewAsType(source, R.id.paymentStatus, "field 'paymentStatus'", TextView.class);
    target.deliveryType = Utils.findRequiredViewAsType(source, R.id.deliveryType, "field 'deliveryType'", TextView.class);
    target.deliveryStatus = Utils.findRequiredViewAsType(source, R.id.deliveryStatus, "field 'deliveryStatus'", TextView.class);
    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
    target.grandTotal = Utils.findRequiredViewAsType(source, R.id.grandTotal, "field 'grandTotal'", TextView.class);
    target.deliveryCharge = Utils.findRequiredViewAsType(source, R.id.deliveryCharge, "field 'deliveryCharge'", TextView.class);
    // Found as a plain View first, so the same view can be cast into the field and also given the
    // click listener.
    View view = Utils.findRequiredView(source, R.id.btnCancelOrder, "field 'btnCancelOrder' and method 'onButtonClicked'");
    target.btnCancelOrder = Utils.castView(view, R.id.btnCancelOrder, "field 'btnCancelOrder'", Button.class);
    btnCancelOrderView = view;
    // DebouncingOnClickListener filters out rapid repeat clicks, so a quick double tap opens just
    // one confirmation dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    target.paymentMethod = Utils.findRequiredViewAsType(source, R.id.paymentMethod, "field 'paymentMethod'", TextView.class);
    target.containerBankDetail = Utils.findRequiredViewAsType(source, R.id.containerBankDetail, "field 'containerBankDetail'", LinearLayout.class);
    target.accountHolder = Utils.findRequiredViewAsType(source, R.id.accountHolder, "field 'accountHolder'", TextView.class);
    target.bankName = Utils.findRequiredViewAsType(source, R.id.bankName, "field 'bankName'", TextView.class);
    target.branch = Utils.findRequiredViewAsType(source, R.id.branch, "field 'branch'", TextView.class);
    target.accountNumber = Utils.findRequiredViewAsType(source, R.id.accountNumber, "field 'accountNumber'", TextView.class);
    target.redeemPoint = Utils.findRequiredViewAsType(source, R.id.redeemPoint, "field 'redeemPoint'", TextView.class);
    target.tdsOnRedeemPoint = Utils.findRequiredViewAsType(source, R.id.tdsOnRedeemPoint, "field 'tdsOnRedeemPoint'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderHistoryDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a repeated unbind hits the check above.
    this.target = null;

    target.recyclerView = null;
    target.orderStatus = null;
    target.cashback = null;
    target.paymentStatus = null;
    target.deliveryType = null;
    target.deliveryStatus = null;
    target.orderId = null;
    target.grandTotal = null;
    target.deliveryCharge = null;
    target.btnCancelOrder = null;
    target.paymentMethod = null;
    target.containerBankDetail = null;
    target.accountHolder = null;
    target.bankName = null;
    target.branch = null;
    target.accountNumber = null;
    target.redeemPoint = null;
    target.tdsOnRedeemPoint = null;

    // Removing the listener stops the button from holding a reference to the activity through it.
    btnCancelOrderView.setOnClickListener(null);
    btnCancelOrderView = null;
  }
}
