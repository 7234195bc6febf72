/*
 * Wires CheckoutActivity to its checkout screen. The constructor finds each required view by id
 * and assigns it to the activity's field: totals and points rows, payment-method check boxes,
 * address and contact inputs, the bank spinner, the note field and the summary list. It also
 * attaches a click listener that forwards taps on the checkout button to onButtonClicked. unbind
 * clears all those fields and removes the listener, and can be called only once.
 */
package com.selnotro.cgdigital.app.checkout;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class CheckoutActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind sets it to null so that a second call can be
   * detected.
   */
  private CheckoutActivity target;

  /**
   * Checkout button, kept so that unbind can detach its click listener.
   */
  private View view7f0a00ba;

  /**
   * The single-argument form searches from the window's decor view, so the activity's layout must
   * already be set or the required lookups throw.
   */
  public CheckoutActivity_ViewBinding(CheckoutActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckoutActivity_ViewBinding(final CheckoutActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view is of another widget class. The quoted
    // name only labels that error.
    target.llCashBack = Utils.findRequiredViewAsType(source, R.id.llCashBack, "field 'llCashBack'", LinearLayout.class);
    target.llGrandTotal = Utils.findRequiredViewAsType(source, R.id.llGrandTotal, "field 'llGrandTotal'", LinearLayout.class);
    target.llPrepayment = Utils.findRequiredViewAsType(source, R.id.llPrepayment, "field 'llPrepayment'", LinearLayout.class);
    target.prepaymentValue = Utils.findRequiredViewAsType(source, R.id.prepaymentValue, "field 'prepaymentValue'", TextView.class);
    target.llTDSRedeemedPoint = Utils.findRequiredViewAsType(source, R.id.llTDSRedeemedPoint, "field 'llTDSRedeemedPoint'", LinearLayout.class);
    target.llRedeemedPoint = Utils.findRequiredViewAsType(source, R.id.llRedeemedPoint, "field 'llRedeemedPoint'", LinearLayout.class);
    target.redeemedPoint = Utils.findRequiredViewAsType(source, R.id.redeemPoint, "field 'redeemedPoint'", TextView.class);
    target.tdsOnRedeemPoint = Utils.findRequiredViewAsType(source, R.id.tdsOnRedeemPoint, "field 'tdsOnRedeemPoint'", TextView.class);
    target.cashOnDelivery = Utils.findRequiredViewAsType(source, R.id.cashOnDelivery, "field 'cashOnDelivery'", CheckBox.class);
    target.bankDeposit = Utils.findRequiredViewAsType(source, R.id.bankDeposit, "field 'bankDeposit'", CheckBox.class);
    target.nabilCard = Utils.findRequiredViewAsType(source, R.id.nabilCard, "field 'nabilCard'", CheckBox.class);
    target.chkNabilBank = Utils.findRequiredViewAsType(source, R.id.chkNabilBank, "field 'chkNabilBank'", CheckBox.class);
    // Field names need not match ids: connectIPS is found by chkConnectIPS, chkKhalti by khalti,
    // redeemedPoint by redeemPoint, spinnerBank by banks and etArea by area.
    target.connectIPS = Utils.findRequiredViewAsType(source, R.id.chkConnectIPS, "field 'connectIPS'", CheckBox.class);
    target.esewa = Utils.findRequiredViewAsType(source, R.id.esewa, "field 'esewa'", CheckBox.class);
    target.cgPay = Utils.findRequiredViewAsType(source, R.id.cgPay, "field 'cgPay'", CheckBox.class);
    target.imePay = Utils.findRequiredViewAsType(source, R.id.imePay, "field 'imePay'", CheckBox.class);
    target.chkKhalti = Utils.findRequiredViewAsType(source, R.id.khalti, "field 'chkKhalti'", CheckBox.class);
    target.paymentRedeem = Utils.findRequiredViewAsType(source, R.id.paymentRedeem, "field 'paymentRedeem'", CheckBox.class);
    target.cashback = Utils.findRequiredViewAsType(source, R.id.cashback, "field 'cashback'", TextView.class);
    target.deliveryCharge = Utils.findRequiredViewAsType(source, R.id.deliveryCharge, "field 'deliveryCharge'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.grandTotal = Utils.findRequiredViewAsType(source, R.id.grandTotal, "field 'grandTotal'", TextView.class);
    target.spinnerBank = Utils.findRequiredViewAsType(source, R.id.banks, "field 'spinnerBank'", Spinner.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.etProvince = Utils.findRequiredViewAsType(source, R.id.etProvince, "field 'etProvince'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'etArea'", EditText.class);
    target.lLBankDeposit = Utils.findRequiredViewAsType(source, R.id.lLBankDeposit, "field 'lLBankDeposit'", LinearLayout.class);
    target.containerPaymentMethod = Utils.findRequiredViewAsType(source, R.id.containerPaymentMethod, "field 'containerPaymentMethod'", CardView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.customerNote = Utils.findRequiredViewAsType(source, R.id.customerNote, "field 'customerNote'", EditText.class);
    // The button is required but is not stored on the activity; only its click is bound.
    view = Utils.findRequiredView(source, R.id.btnCheckout, "method 'onButtonClicked'");
    view7f0a00ba = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous one has
    // finished dispatching, so near-simultaneous taps reach onButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    CheckoutActivity target = this.target;
    // Calling unbind twice throws rather than clearing an activity that is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCashBack = null;
    target.llGrandTotal = null;
    target.llPrepayment = null;
    target.prepaymentValue = null;
    target.llTDSRedeemedPoint = null;
    target.llRedeemedPoint = null;
    target.redeemedPoint = null;
    target.tdsOnRedeemPoint = null;
    target.cashOnDelivery = null;
    target.bankDeposit = null;
    target.nabilCard = null;
    target.chkNabilBank = null;
    target.connectIPS = null;
    target.esewa = null;
    target.cgPay = null;
    target.imePay = null;
    target.chkKhalti = null;
    target.paymentRedeem = null;
    target.cashback = null;
    target.deliveryCharge = null;
    target.total = null;
    target.grandTotal = null;
    target.spinnerBank = null;
    target.email = null;
    target.name = null;
    target.mobile = null;
    target.address = null;
    target.etProvince = null;
    target.etCity = null;
    target.etArea = null;
    target.lLBankDeposit = null;
    target.containerPaymentMethod = null;
    target.recyclerView = null;
    target.customerNote = null;

    // Detaching the listener drops the anonymous class's hold on the activity through the captured
    // target.
    view7f0a00ba.setOnClickListener(null);
    view7f0a00ba = null;
  }
}
