/*
 * Binds the cart screen's views to fields of a CartFragment and routes clicks on six views to the
 * fragment's single onButtonClicked handler. The constructor looks up each view by id in the given
 * source view, casts it to the field's type and assigns it. For clickable views it also keeps the
 * View in a private field and attaches a debouncing listener. unbind reverses this: it nulls the
 * fragment's fields, removes each listener and drops the kept views, and a second call throws.
 */
package com.selnotro.cgdigital.app.cart;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

/**
 * Holds the fragment and the clickable views only between construction and unbind; a null target
 * means the binding has already been cleared.
 */
public class CartFragment_ViewBinding implements Unbinder {
  /**
   * unbind sets this to null first, which is how a second unbind call is detected.
   */
  private CartFragment target;

  /**
   * Each of these fields keeps a clickable view so that unbind can remove its listener.
   * verifyCoupon has no fragment field, so its private field is the only way to reach it.
   */
  private View btnCheckoutView;
  private View btnRedeemPointView;
  private View btnRegisterCartView;
  private View btnLoginCartView;
  private View btnCheckoutViaFlexiPayView;
  private View verifyCouponView;

  public CartFragment_ViewBinding(final CartFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an error carrying the quoted description if the id is
    // missing from source or the view has another type. Every view listed here must therefore
    // exist in the layout with the expected class.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    // Reused scratch variable: each findRequiredView result lands here, is cast into the fragment
    // field, and is copied into its private field before the listener is set on it.
    View view;
    target.btnCheckout = Utils.castView(view = Utils.findRequiredView(source, R.id.btnCheckout, "field 'btnCheckout' and method 'onButtonClicked'"), R.id.btnCheckout, "field 'btnCheckout'", Button.class);
    btnCheckoutView = view;
    // Every listener captures target and passes the clicked view on, so onButtonClicked must tell
    // the six views apart by the view it receives, for example by its id. The debouncing base
    // class drops a rapid repeat click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    target.loginRegisterContaier = Utils.findRequiredViewAsType(source, R.id.cardLoginRegister, "field 'loginRegisterContaier'", CardView.class);
    target.containerRedeem = Utils.findRequiredViewAsType(source, R.id.containerRedeem, "field 'containerRedeem'", CardView.class);
    target.etRedeem = Utils.findRequiredViewAsType(source, R.id.applyRedeem, "field 'etRedeem'", EditText.class);
    target.btnRedeemPoint = Utils.castView(view = Utils.findRequiredView(source, R.id.btnRedeemPoint, "field 'btnRedeemPoint' and method 'onButtonClicked'"), R.id.btnRedeemPoint, "field 'btnRedeemPoint'", Button.class);
    btnRedeemPointView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    target.cartDetail = Utils.findRequiredViewAsType(source, R.id.cartDetail, "field 'cartDetail'", LinearLayout.class);
    target.grandTotal = Utils.findRequiredViewAsType(source, R.id.grandTotal, "field 'grandTotal'", TextView.class);
    // The register and login controls are bound as TextView, not Button, but they get the same
    // click handler as the buttons.
    target.btnRegisterCart = Utils.castView(view = Utils.findRequiredView(source, R.id.btnRegisterCart, "field 'btnRegisterCart' and method 'onButtonClicked'"), R.id.btnRegisterCart, "field 'btnRegisterCart'", TextView.class);
    btnRegisterCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    target.btnLoginCart = Utils.castView(view = Utils.findRequiredView(source, R.id.btnLoginCart, "field 'btnLoginCart' and method 'onButtonClicked'"), R.id.btnLoginCart, "field 'btnLoginCart'", TextView.class);
    btnLoginCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    target.containerCheckoutBtn = Utils.findRequiredViewAsType(source, R.id.containerCheckoutBtn, "field 'containerCheckoutBtn'", LinearLayout.class);
    target.couponCode = Utils.findRequiredViewAsType(source, R.id.applyCoupon, "field 'couponCode'", AutoCompleteTextView.class);
    target.couponContainer = Utils.findRequiredViewAsType(source, R.id.couponContainer, "field 'couponContainer'", CardView.class);
    target.containerShipping = Utils.findRequiredViewAsType(source, R.id.containerShippingCharge, "field 'containerShipping'", LinearLayout.class);
    target.deliveryCharge = Utils.findRequiredViewAsType(source, R.id.deliveryCharge, "field 'deliveryCharge'", TextView.class);
    target.subTotal = Utils.findRequiredViewAsType(source, R.id.subTotal, "field 'subTotal'", TextView.class);
    target.containerSubTotal = Utils.findRequiredViewAsType(source, R.id.containerSubTotal, "field 'containerSubTotal'", LinearLayout.class);
    target.containerGrandTotal = Utils.findRequiredViewAsType(source, R.id.containerGrandTotal, "field 'containerGrandTotal'", LinearLayout.class);
    target.containerRewardPoint = Utils.findRequiredViewAsType(source, R.id.containerRewardPoint, "field 'containerRewardPoint'", LinearLayout.class);
    target.totalRewardPoints = Utils.findRequiredViewAsType(source, R.id.totalRewardPoints, "field 'totalRewardPoints'", TextView.class);
    target.currentPoint = Utils.findRequiredViewAsType(source, R.id.currentPoint, "field 'currentPoint'", TextView.class);
    target.containerRedeemPoint = Utils.findRequiredViewAsType(source, R.id.containerRedeemPoint, "field 'containerRedeemPoint'", LinearLayout.class);
    target.redeemPoint = Utils.findRequiredViewAsType(source, R.id.redeemPoint, "field 'redeemPoint'", TextView.class);
    target.btnCheckoutViaFlexiPay = Utils.castView(view = Utils.findRequiredView(source, R.id.btnCheckoutViaFlexiPay, "field 'btnCheckoutViaFlexiPay' and method 'onButtonClicked'"), R.id.btnCheckoutViaFlexiPay, "field 'btnCheckoutViaFlexiPay'", Button.class);
    btnCheckoutViaFlexiPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
    target.tdsOnRedeemPoint = Utils.findRequiredViewAsType(source, R.id.tdsOnRedeemPoint, "field 'tdsOnRedeemPoint'", TextView.class);
    // verifyCoupon is looked up only to attach the click handler and is stored in no fragment
    // field, so its description names the method alone.
    view = Utils.findRequiredView(source, R.id.verifyCoupon, "method 'onButtonClicked'");
    verifyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.onButtonClicked(view);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies and clears the field before any other work, so a repeated call finds null and throws
    // instead of clearing the fields twice.
    CartFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view references lets the views be released with the layout even if
    // the fragment object lives on.
    target.recyclerView = null;
    target.btnCheckout = null;
    target.loginRegisterContaier = null;
    target.containerRedeem = null;
    target.etRedeem = null;
    target.btnRedeemPoint = null;
    target.cartDetail = null;
    target.grandTotal = null;
    target.btnRegisterCart = null;
    target.btnLoginCart = null;
    target.containerCheckoutBtn = null;
    target.couponCode = null;
    target.couponContainer = null;
    target.containerShipping = null;
    target.deliveryCharge = null;
    target.subTotal = null;
    target.containerSubTotal = null;
    target.containerGrandTotal = null;
    target.containerRewardPoint = null;
    target.totalRewardPoints = null;
    target.currentPoint = null;
    target.containerRedeemPoint = null;
    target.redeemPoint = null;
    target.btnCheckoutViaFlexiPay = null;
    target.tdsOnRedeemPoint = null;

    // Removing each listener also drops the listener's captured reference to the fragment. The
    // constructor sets all six of these fields, so none is null on the first unbind.
    btnCheckoutView.setOnClickListener(null);
    btnCheckoutView = null;
    btnRedeemPointView.setOnClickListener(null);
    btnRedeemPointView = null;
    btnRegisterCartView.setOnClickListener(null);
    btnRegisterCartView = null;
    btnLoginCartView.setOnClickListener(null);
    btnLoginCartView = null;
    btnCheckoutViaFlexiPayView.setOnClickListener(null);
    btnCheckoutViaFlexiPayView = null;
    verifyCouponView.setOnClickListener(null);
    verifyCouponView = null;
  }
}
