/*
 * Connects CheckoutViaFlexiPayActivity's annotated fields and its checkout click handler to views
 * in a layout. The constructor looks up each view by id and assigns it to the matching field, then
 * wraps the checkout button's clicks so they reach onButtonClicked. unbind reverses this by
 * clearing every field and detaching the click listener, and can run only once. The one-argument
 * constructor searches the window's decor view, so the content view must already be set, as
 * onCreate does before ButterKnife.bind.
 */
package com.selnotro.cgdigital.app.emi;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class CheckoutViaFlexiPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CheckoutViaFlexiPayActivity target;

  /**
   * Kept only so unbind can remove the click listener. The button is not a field of the activity.
   */
  private View btnCheckoutView;

  public CheckoutViaFlexiPayActivity_ViewBinding(CheckoutViaFlexiPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CheckoutViaFlexiPayActivity_ViewBinding(final CheckoutViaFlexiPayActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup fails with an exception naming the field if the id is missing or the view has
    // another type. Some ids differ from the field names: creditCardHolderMobileNumber fills
    // creditCardHolderMobile, cardBank fills issuerBank, and area fills etArea.
    target.creditCardFirstSixDigit = Utils.findRequiredViewAsType(source, R.id.creditCardFirstSixDigit, "field 'creditCardFirstSixDigit'", EditText.class);
    target.creditCardHolderName = Utils.findRequiredViewAsType(source, R.id.creditCardHolderName, "field 'creditCardHolderName'", TextView.class);
    target.creditCardHolderAddress = Utils.findRequiredViewAsType(source, R.id.creditCardHolderAddress, "field 'creditCardHolderAddress'", TextView.class);
    target.creditCardHolderMobile = Utils.findRequiredViewAsType(source, R.id.creditCardHolderMobileNumber, "field 'creditCardHolderMobile'", TextView.class);
    target.cardHolderEmail = Utils.findRequiredViewAsType(source, R.id.cardHolderEmail, "field 'cardHolderEmail'", TextView.class);
    target.installmentDuration = Utils.findRequiredViewAsType(source, R.id.installmentDuration, "field 'installmentDuration'", TextView.class);
    target.issuerBank = Utils.findRequiredViewAsType(source, R.id.cardBank, "field 'issuerBank'", TextView.class);
    target.llCashBack = Utils.findRequiredViewAsType(source, R.id.llCashBack, "field 'llCashBack'", LinearLayout.class);
    target.llGrandTotal = Utils.findRequiredViewAsType(source, R.id.llGrandTotal, "field 'llGrandTotal'", LinearLayout.class);
    target.nabilCard = Utils.findRequiredViewAsType(source, R.id.nabilCard, "field 'nabilCard'", CheckBox.class);
    target.cashback = Utils.findRequiredViewAsType(source, R.id.cashback, "field 'cashback'", TextView.class);
    target.deliveryCharge = Utils.findRequiredViewAsType(source, R.id.deliveryCharge, "field 'deliveryCharge'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.grandTotal = Utils.findRequiredViewAsType(source, R.id.grandTotal, "field 'grandTotal'", TextView.class);
    target.etProvince = Utils.findRequiredViewAsType(source, R.id.etProvince, "field 'etProvince'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.etCity, "field 'etCity'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.area, "field 'etArea'", EditText.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.customerNote = Utils.findRequiredViewAsType(source, R.id.customerNote, "field 'customerNote'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnCheckout, "method 'onButtonClicked'");
    btnCheckoutView = view;
    // The debouncing listener drops a rapid repeat tap, so one quick double tap does not start two
    // checkout requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CheckoutViaFlexiPayActivity target = this.target;
    // Calling unbind twice throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to the views after unbinding.
    target.creditCardFirstSixDigit = null;
    target.creditCardHolderName = null;
    target.creditCardHolderAddress = null;
    target.creditCardHolderMobile = null;
    target.cardHolderEmail = null;
    target.installmentDuration = null;
    target.issuerBank = null;
    target.llCashBack = null;
    target.llGrandTotal = null;
    target.nabilCard = null;
    target.cashback = null;
    target.deliveryCharge = null;
    target.total = null;
    target.grandTotal = null;
    target.etProvince = null;
    target.etCity = null;
    target.etArea = null;
    target.email = null;
    target.name = null;
    target.mobile = null;
    target.address = null;
    target.recyclerView = null;
    target.customerNote = null;

    // The listener holds a reference to target, so it is removed before the button reference is
    // dropped.
    btnCheckoutView.setOnClickListener(null);
    btnCheckoutView = null;
  }
}
