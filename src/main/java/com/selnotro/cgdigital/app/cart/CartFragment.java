/*
 * Runs the cart screen: on creation it checks the stored auth key, and either shows a
 * login/register card or loads the cart from the server when the device is connected. Loading the
 * cart, verifying a coupon and redeeming loyalty points each show a blocking progress dialog and
 * call CartDataService. A successful reply replaces the shared cartData field, rebuilds the
 * CartAdapter with the summary views, rewrites the totals and refreshes the badge count through
 * MainActivity. After a cart load, the coupon field's drop-down is filled from the server's coupon
 * list. Checkout checks stock and redeem points before opening the normal or Flexi Pay checkout
 * screen.
 */
package com.selnotro.cgdigital.app.cart;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotro.cgdigital.app.ConnectivityReceiver;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.cart.data.CartDataService;
import com.selnotro.cgdigital.app.cart.model.CartData;
import com.selnotro.cgdigital.app.cart.model.CartItems;
import com.selnotro.cgdigital.app.cart.model.CartModel;
import com.selnotro.cgdigital.app.cart.model.CartResponse;
import com.selnotro.cgdigital.app.cart.model.CouponList;
import com.selnotro.cgdigital.app.cart.model.CouponListResponse;
import com.selnotro.cgdigital.app.checkout.CheckoutActivity;
import com.selnotro.cgdigital.app.databasehelper.DatabaseHelper;
import com.selnotro.cgdigital.app.emi.FlexiPayActivity;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.login.LoginActivity;
import com.selnotro.cgdigital.app.register.RegisterActivity;
import com.selnotro.cgdigital.app.utils.PrefManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements NumberPicker.OnValueChangeListener, but onValueChange below takes no action, so all
 * cart work runs through the click handler and the network callbacks.
 */
public class CartFragment extends Fragment implements NumberPicker.OnValueChangeListener {

    //CheckOut Route Type
    public static final int CHECKOUT_TYPE_FLEXI_PAY = 0;
    public static final int CHECKOUT_TYPE_NORMAL = 1;
    /**
     * Recreated on every successful cart, coupon or redeem reply. checkout() scans its cartList
     * for out-of-stock rows, so it must hold an adapter before either checkout button is pressed.
     */
    CartAdapter cartAdapter;
    /**
     * This and the summary containers below are passed into each new CartAdapter and also toggled
     * directly by the reply callbacks.
     */
    @BindView(R.id.containerShippingCharge)
    LinearLayout containerShipping;
    @BindView(R.id.cartDetail)
    LinearLayout cartDetail;
    /**
     * Visible only when no auth key existed at creation time. It is hidden again once login
     * returns RESULT_OK and a key is now stored.
     */
    @BindView(R.id.cardLoginRegister)
    CardView loginRegisterContaier;
    @BindView(R.id.btnLoginCart)
    TextView btnLoginCart;
    @BindView(R.id.btnRegisterCart)
    TextView btnRegisterCart;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btnCheckout)
    Button btnCheckout;
    /**
     * Filled once in onCreateView from the loyalty value stored in PrefManager.
     */
    @BindView(R.id.currentPoint)
    TextView currentPoint;
    @BindView(R.id.containerGrandTotal)
    LinearLayout containerGrandTotal;
    @BindView(R.id.containerSubTotal)
    LinearLayout containerSubTotal;
    @BindView(R.id.containerRewardPoint)
    LinearLayout containerRewardPoint;
    @BindView(R.id.containerRedeemPoint)
    LinearLayout containerRedeemPoint;
    @BindView(R.id.containerCheckoutBtn)
    LinearLayout containerCheckoutBtn;
    @BindView(R.id.grandTotal)
    TextView grandTotal;
    @BindView(R.id.deliveryCharge)
    TextView deliveryCharge;
    @BindView(R.id.btnRedeemPoint)
    Button btnRedeemPoint;
    @BindView(R.id.subTotal)
    TextView subTotal;
    @BindView(R.id.totalRewardPoints)
    TextView totalRewardPoints;
    /**
     * Holds the redeem point from the last reply. checkout() parses this text as a float and
     * forwards it as the RedeemPoint extra, so it must stay numeric or empty.
     */
    @BindView(R.id.redeemPoint)
    TextView redeemPoint;
    /**
     * Written only by redeemLoyalty; verifyCoupon and the cart loads leave it unchanged.
     */
    @BindView(R.id.tdsOnRedeemPoint)
    TextView tdsOnRedeemPoint;
    @BindView(R.id.btnCheckoutViaFlexiPay)
    Button btnCheckoutViaFlexiPay;
    //COUPON
    @BindView(R.id.applyCoupon)
    AutoCompleteTextView couponCode;
    @BindView(R.id.couponContainer)
    CardView couponContainer;
    /**
     * Redeem amount typed by the user. It is sent together with the coupon text in both apply
     * requests.
     */
    @BindView(R.id.applyRedeem)
    EditText etRedeem;
    @BindView(R.id.containerRedeem)
    CardView containerRedeem;
    /**
     * One dialog field shared by every request. Each request overwrites it before showing, and
     * each callback dismisses whatever dialog the field holds at that moment.
     */
    ProgressDialog dialog;
    PrefManager prefManager;
    DatabaseHelper sql;
    /**
     * Last cart returned by the server; null means the server reported an empty cart. The redeem
     * check in onButtonClicked and the checks in checkout() read getTotal() from it.
     */
    CartData cartData;
    public static final int LOGIN_REQUEST_CODE = 99;
    /**
     * Assigned only when there is no auth key at creation. The login button that launches it sits
     * in the card that is visible only in that case.
     */
    ActivityResultLauncher<Intent> activityResultLauncher;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_cart, container, false);
        // Must run before any bound view is touched; every @BindView field below is null until
        // then.
        ButterKnife.bind(this, view);
        sql = new DatabaseHelper(getActivity());
        prefManager = new PrefManager(getActivity());
        currentPoint.setText("Your current redeemable point is " + prefManager.getLoyalty());
        getActivity().setTitle("Cart");
        // A null auth key means a guest session, so no cart request is sent until login succeeds.
        if (prefManager.getAuthKey() == null) {
            loginRegisterContaier.setVisibility(View.VISIBLE);

            // The Activity Result API needs registration before the fragment reaches STARTED,
            // which is why it happens here in onCreateView and not in the click handler.
            activityResultLauncher=registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // Both conditions are needed: the login screen must return RESULT_OK,
                            // and PrefManager must now hold a key to send with getCartList.
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                if (prefManager.getAuthKey() != null) {
                                    loginRegisterContaier.setVisibility(View.GONE);
                                    cartDetail.setVisibility(View.VISIBLE);
                                    if (ConnectivityReceiver.isConnected()) {
                                        getCartList();
                                    } else {
                                        Toast.makeText(getActivity(), getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
                                    }
                                }
                            }

                        }
                    });

        } else {
            loginRegisterContaier.setVisibility(View.GONE);
            cartDetail.setVisibility(View.VISIBLE);
            // Without a connection only a toast is shown; the cart views stay visible but empty
            // until the screen is created again.
            if (ConnectivityReceiver.isConnected()) {
                getCartList();
            } else {
                Toast.makeText(getActivity(), getResources().getString(R.string.check_internet_connection), Toast.LENGTH_SHORT).show();
            }
        }

        // Shows the drop-down on tap. Until getCouponList sets an adapter there are no suggestions
        // to show.
        couponCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                couponCode.showDropDown();
            }
        });
        return view;
    }

    /**
     * Sends a locally held cart list to the service and shows the returned cart. Its success path
     * does the same view work as getCartList, except that it does not load the coupon list.
     */
    private void getOfflineCart(ArrayList<CartModel> offLineCart) {
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        new CartDataService(getActivity()).getOfflineCart(offLineCart, new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                // Dismissed first so an early return or exception in the view work below cannot
                // leave the non-cancelable dialog on screen.
                if (dialog.isShowing()) dialog.dismiss();
                CartResponse response = (CartResponse) result;
                cartData = response.getCartData();
                // An empty cart resets the badge to zero through PrefManager, then hides the
                // checkout button and the total rows.
                if (cartData == null) {
                    prefManager.setCartCount("0");
                    ((MainActivity) getActivity()).updateBadgeCount();
                    Toast.makeText(getActivity(), "Cart is Empty", Toast.LENGTH_SHORT).show();
                    containerCheckoutBtn.setVisibility(View.GONE);
                    containerSubTotal.setVisibility(View.GONE);
                    containerRewardPoint.setVisibility(View.GONE);
                    containerGrandTotal.setVisibility(View.GONE);
                    containerRedeemPoint.setVisibility(View.GONE);
                } else {
                    // Coupon and redeem cards are shown only when a cart exists.
                    couponContainer.setVisibility(View.VISIBLE);
                    containerRedeem.setVisibility(View.VISIBLE);
                    // The server's cart count is stored first, and then MainActivity is asked to
                    // refresh its badge.
                    prefManager.setCartCount(cartData.getCartCount());
                    ((MainActivity) getActivity()).updateBadgeCount();
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                    cartAdapter = new CartAdapter(getActivity(), couponCode.getText().toString(), cartData.getCartItems(), containerCheckoutBtn, grandTotal, couponContainer, containerRedeem, containerShipping, deliveryCharge, subTotal, totalRewardPoints, containerSubTotal, containerGrandTotal, containerRewardPoint, containerRewardPoint);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setNestedScrollingEnabled(false);
                    // Row count changes rebuild the adapter, so the RecyclerView never has to
                    // resize itself to its contents.
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(cartAdapter);
                    grandTotal.setText(cartData.getCurrency() + " " + cartData.getGrandTotal());
                    subTotal.setText(cartData.getCurrency() + " " + cartData.getTotal());
                    totalRewardPoints.setText(cartData.getTotalRewardPoint() + "");
                    // With a null shipping charge, deliveryCharge keeps whatever text it already
                    // had.
                    if (cartData.getShippingCharge() != null) {
                        deliveryCharge.setText(cartData.getCurrency() + " " + cartData.getShippingCharge());
                    }
                    // The redeem row appears only when the server echoes a redeem point back.
                    if (cartData.getRedeemPoint() != null) {
                        redeemPoint.setText(cartData.getRedeemPoint() + "");
                        containerRedeemPoint.setVisibility(View.VISIBLE);
                    } else {
                        containerRedeemPoint.setVisibility(View.GONE);
                    }
                    containerShipping.setVisibility(View.VISIBLE);
                    containerSubTotal.setVisibility(View.VISIBLE);
                    containerRewardPoint.setVisibility(View.VISIBLE);
                    containerCheckoutBtn.setVisibility(View.VISIBLE);
                    containerGrandTotal.setVisibility(View.VISIBLE);
                }

            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel error) {
                if (dialog.isShowing()) dialog.dismiss();
                Toast.makeText(getActivity(), error.getErrors(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * ButterKnife routes all six buttons here. Each case other than login and register first
     * requires a stored auth key.
     */
    @OnClick({R.id.btnCheckout, R.id.verifyCoupon, R.id.btnRedeemPoint, R.id.btnLoginCart, R.id.btnRegisterCart, R.id.btnCheckoutViaFlexiPay})
    public void onButtonClicked(View v) {
        switch (v.getId()) {

            case R.id.btnCheckout:
                // A guest only gets a toast; checkout() runs only when an auth key is stored.
                if (prefManager.getAuthKey() == null) {
                    Toast.makeText(getActivity(), "Please login to checkout!!", Toast.LENGTH_LONG).show();
                } else {
                    checkout(CHECKOUT_TYPE_NORMAL);
                }
                break;
            case R.id.btnCheckoutViaFlexiPay:
                if (prefManager.getAuthKey() == null) {
                    Toast.makeText(getActivity(), "Please login to checkout!!", Toast.LENGTH_LONG).show();
                } else {
                    checkout(CHECKOUT_TYPE_FLEXI_PAY);
                }
                break;
            case R.id.verifyCoupon:
                if (prefManager.getAuthKey() == null) {
                    Toast.makeText(getActivity(), "Please login to apply to coupon code", Toast.LENGTH_SHORT).show();
                } else {
                    // An empty coupon is rejected before any request is sent.
                    if (couponCode.getText().toString().equals("") || couponCode.getText().toString() == null) {
                        Toast.makeText(getActivity(), "Please enter coupon code!!", Toast.LENGTH_SHORT).show();
                    } else if (!etRedeem.getText().toString().equals("") && Float.parseFloat(etRedeem.getText().toString()) > Float.parseFloat(prefManager.getLoyalty())) {
                        Toast.makeText(getActivity(), "Redeem Point is more than available loyalty point", Toast.LENGTH_SHORT).show();
                    } else {
                        verifyCoupon();
                    }
                }
                break;
            case R.id.btnRedeemPoint:
                if (prefManager.getAuthKey() == null) {
                    Toast.makeText(getActivity(), "Please login to apply redeemable points!!", Toast.LENGTH_SHORT).show();
                } else {
                    if (etRedeem.getText().toString().equals("") || etRedeem.getText().toString() == null) {
                        Toast.makeText(getActivity(), "Please enter redeemable points!!", Toast.LENGTH_SHORT).show();
                    } else if (Float.parseFloat(etRedeem.getText().toString()) > cartData.getTotal()) {
                        Toast.makeText(getActivity(), "Redeem Point is greater than the Grand Total!!", Toast.LENGTH_LONG).show();
                    } else if (Float.parseFloat(etRedeem.getText().toString()) > Float.parseFloat(prefManager.getLoyalty())) {
                        Toast.makeText(getActivity(), "Redeem Point is more than available loyalty point", Toast.LENGTH_SHORT).show();
                    } else {
                        redeemLoyalty();
                    }
                }
                break;
            case R.id.btnLoginCart:
                // The result comes back to the launcher callback in onCreateView, which loads the
                // cart if login succeeded.
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                activityResultLauncher.launch(intent);
                break;
            case R.id.btnRegisterCart:
                // Registration is started without a result callback, so the cart is not reloaded
                // when that screen closes.
                startActivity(new Intent(getActivity(), RegisterActivity.class));
                break;
        }
    }

    /**
     * Blocks checkout while any row is out of stock. A NORMAL checkout then re-checks the redeem
     * point shown on screen; FLEXI_PAY skips both coupon and redeem values.
     */
    private void checkout(int checkoutType) {
        boolean outOfStock = false;
        // The adapter's list follows the item changes made in its rows; cartData does not.
        for (CartItems cart : cartAdapter.cartList) {
            // The available quantity arrives as a string and is parsed as an int. Example: "0" or
            // "-1" marks the row out of stock and stops the scan.
            if (Integer.parseInt(cart.getAvailableQuantity()) <= 0) {
                outOfStock = true;
                break;
            }
        }
        if (outOfStock) {
            Toast.makeText(getActivity(), "Please remove out of stock items from cart!!", Toast.LENGTH_LONG).show();
        } else {
            if (checkoutType == CHECKOUT_TYPE_NORMAL) {
                // An empty redeem text skips the checks and forwards an empty RedeemPoint.
                if (!redeemPoint.getText().toString().equalsIgnoreCase("")) {
                    // Checked against loyalty first, then against cartData's total. Either failure
                    // returns without opening checkout.
                    if (Float.parseFloat(redeemPoint.getText().toString()) > Float.parseFloat(prefManager.getLoyalty())) {
                        Toast.makeText(getActivity(), "Redeem Point is more than available loyalty point", Toast.LENGTH_SHORT).show();
                        return;
                    } else if (Float.parseFloat(redeemPoint.getText().toString()) > cartData.getTotal()) {
                        Toast.makeText(getActivity(), "Redeem Point is greater than the Cart Total!!", Toast.LENGTH_LONG).show();
                        return;
                    }
                }
                Intent intent = new Intent(getActivity(), CheckoutActivity.class);
                // Both values are forwarded as raw strings. The redeem text may carry the leading
                // space that the apply callbacks add.
                intent.putExtra("CouponCode", couponCode.getText().toString());
                intent.putExtra("RedeemPoint", redeemPoint.getText().toString());
                startActivity(intent);
            } else if (checkoutType == CHECKOUT_TYPE_FLEXI_PAY) {
                // Flexi Pay receives no extras, so any coupon or redeem amount shown in the cart
                // does not go with it.
                Toast.makeText(getActivity(), "Coupon code and loyalty redemption is not applicable in Flexi Pay", Toast.LENGTH_SHORT).show();
                startActivity(new Intent(getActivity(), FlexiPayActivity.class));
            }
        }
    }

    /**
     * Sends the same applyCoupon request as verifyCoupon, carrying both the coupon text and the
     * redeem entry. A successful reply rebuilds the cart views and, unlike verifyCoupon, also
     * fills the TDS field.
     */
    private void redeemLoyalty() {
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        new CartDataService(getActivity()).applyCoupon(prefManager.getAuthKey(), couponCode.getText().toString(), etRedeem.getText().toString(), new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                if (dialog.isShowing()) dialog.dismiss();
                CartResponse response = (CartResponse) result;
                // A non-200 status only shows the server message. cartData, views and totals keep
                // the values from the previous reply.
                if (response.getStatusCode() != 200) {
                    Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    // Only a 200 reply replaces cartData. Every view update after this point reads
                    // from the new value.
                    cartData = response.getCartData();
                    // A null cart hides the shipping row and the redeem card too, not only the
                    // totals.
                    if (cartData == null) {
                        prefManager.setCartCount("0");
                        ((MainActivity) getActivity()).updateBadgeCount();
                        Toast.makeText(getActivity(), "Cart is Empty", Toast.LENGTH_SHORT).show();
                        containerCheckoutBtn.setVisibility(View.GONE);
                        containerSubTotal.setVisibility(View.GONE);
                        containerRewardPoint.setVisibility(View.GONE);
                        containerShipping.setVisibility(View.GONE);
                        containerGrandTotal.setVisibility(View.GONE);
                        containerRedeemPoint.setVisibility(View.GONE);
                        containerRedeem.setVisibility(View.GONE);
                    } else {
                        prefManager.setCartCount(cartData.getCartCount());
                        ((MainActivity) getActivity()).updateBadgeCount();
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                        cartAdapter = new CartAdapter(getActivity(), couponCode.getText().toString(), cartData.getCartItems(), containerCheckoutBtn, grandTotal, couponContainer, containerRedeem, containerShipping, deliveryCharge, subTotal, totalRewardPoints, containerSubTotal, containerRewardPoint, containerGrandTotal, containerRedeemPoint);
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(cartAdapter);
                        subTotal.setText(cartData.getCurrency() + " " + cartData.getTotal());
                        totalRewardPoints.setText(cartData.getTotalRewardPoint() + "");
                        grandTotal.setText(cartData.getCurrency() + " " + cartData.getGrandTotal());
                        if (cartData.getShippingCharge() != null) {
                            deliveryCharge.setText(cartData.getCurrency() + " " + cartData.getShippingCharge());
                        }
                        if (cartData.getRedeemPoint() != null) {
                            // The leading space is harmless for checkout(): Float.parseFloat
                            // ignores surrounding whitespace, so " 50.0" parses as 50.0. The
                            // empty-text check there does not treat it as empty.
                            redeemPoint.setText(" " + cartData.getRedeemPoint());
                            // TDS is shown only when a redeem point is present. With no redeem
                            // point the row is hidden and the old value stays in the field.
                            tdsOnRedeemPoint.setText(cartData.getTds() + "");
                            containerRedeemPoint.setVisibility(View.VISIBLE);
                        } else {
                            containerRedeemPoint.setVisibility(View.GONE);
                        }
                        containerSubTotal.setVisibility(View.VISIBLE);
                        containerRewardPoint.setVisibility(View.VISIBLE);
                        containerCheckoutBtn.setVisibility(View.VISIBLE);
                        containerGrandTotal.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel error) {
                if (dialog.isShowing()) dialog.dismiss();
                Toast.makeText(getActivity(), error.getErrors(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    /**
     * Same request as redeemLoyalty, so any amount already typed in the redeem field is sent with
     * the coupon. onButtonClicked has already checked that amount against stored loyalty.
     */
    private void verifyCoupon() {
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        new CartDataService(getActivity()).applyCoupon(prefManager.getAuthKey(), couponCode.getText().toString(), etRedeem.getText().toString(), new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                if (dialog.isShowing()) dialog.dismiss();
                CartResponse response = (CartResponse) result;
                // A non-200 reply leaves the totals and the adapter as they were and shows only
                // the server message.
                if (response.getStatusCode() != 200) {
                    Toast.makeText(getActivity(), response.getMessage(), Toast.LENGTH_SHORT).show();
                } else {
                    cartData = response.getCartData();
                    if (cartData == null) {
                        prefManager.setCartCount("0");
                        ((MainActivity) getActivity()).updateBadgeCount();
                        Toast.makeText(getActivity(), "Cart is Empty", Toast.LENGTH_SHORT).show();
                        containerCheckoutBtn.setVisibility(View.GONE);
                        containerSubTotal.setVisibility(View.GONE);
                        containerRewardPoint.setVisibility(View.GONE);
                        containerShipping.setVisibility(View.GONE);
                        containerGrandTotal.setVisibility(View.GONE);
                        containerRedeemPoint.setVisibility(View.GONE);
                        containerRedeem.setVisibility(View.GONE);
                    } else {
                        prefManager.setCartCount(cartData.getCartCount());
                        ((MainActivity) getActivity()).updateBadgeCount();
                        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                        cartAdapter = new CartAdapter(getActivity(), couponCode.getText().toString(), cartData.getCartItems(), containerCheckoutBtn, grandTotal, couponContainer, containerRedeem, containerShipping, deliveryCharge, subTotal, totalRewardPoints, containerSubTotal, containerRewardPoint, containerGrandTotal, containerRedeemPoint);
                        recyclerView.setLayoutManager(manager);
                        recyclerView.setNestedScrollingEnabled(false);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setItemAnimator(new DefaultItemAnimator());
                        recyclerView.setAdapter(cartAdapter);
                        subTotal.setText(cartData.getCurrency() + " " + cartData.getTotal());
                        totalRewardPoints.setText(cartData.getTotalRewardPoint() + "");
                        grandTotal.setText(cartData.getCurrency() + " " + cartData.getGrandTotal());
                        if (cartData.getShippingCharge() != null) {
                            deliveryCharge.setText(cartData.getCurrency() + " " + cartData.getShippingCharge());
                        }
                        if (cartData.getRedeemPoint() != null) {
                            // Sets the redeem text without touching tdsOnRedeemPoint, which keeps
                            // the value from the last redeem reply.
                            redeemPoint.setText(" " + cartData.getRedeemPoint());
                            containerRedeemPoint.setVisibility(View.VISIBLE);
                        } else {
                            containerRedeemPoint.setVisibility(View.GONE);
                        }
                        containerSubTotal.setVisibility(View.VISIBLE);
                        containerRewardPoint.setVisibility(View.VISIBLE);
                        containerCheckoutBtn.setVisibility(View.VISIBLE);
                        containerGrandTotal.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel error) {
                if (dialog.isShowing()) dialog.dismiss();
                Toast.makeText(getActivity(), error.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the cart for the stored auth key. It is called from onCreateView and from the login
     * result, and each time the device must be connected.
     */
    private void getCartList() {
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();
        new CartDataService(getActivity()).getCartData(prefManager.getAuthKey(), new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                if (dialog.isShowing()) dialog.dismiss();
                CartResponse response = (CartResponse) result;
                cartData = response.getCartData();
                // An empty cart leaves the shipping and reward rows and the coupon and redeem
                // cards as they were, and no coupon list is loaded.
                if (cartData == null) {
                    prefManager.setCartCount(String.valueOf(0));
                    ((MainActivity) getActivity()).updateBadgeCount();
                    Toast.makeText(getActivity(), "Cart is Empty", Toast.LENGTH_SHORT).show();
                    containerCheckoutBtn.setVisibility(View.GONE);
                    containerSubTotal.setVisibility(View.GONE);
                    containerGrandTotal.setVisibility(View.GONE);
                    containerRedeemPoint.setVisibility(View.GONE);
                } else {
                    couponContainer.setVisibility(View.VISIBLE);
                    containerRedeem.setVisibility(View.VISIBLE);
                    // Badge update follows the same store-then-refresh order as the other replies.
                    prefManager.setCartCount(cartData.getCartCount());
                    ((MainActivity) getActivity()).updateBadgeCount();
                    LinearLayoutManager manager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
                    cartAdapter = new CartAdapter(getActivity(), couponCode.getText().toString(), cartData.getCartItems(), containerCheckoutBtn, grandTotal, couponContainer, containerRedeem, containerShipping, deliveryCharge, subTotal, totalRewardPoints, containerSubTotal, containerRewardPoint, containerGrandTotal, containerRedeemPoint);
                    recyclerView.setLayoutManager(manager);
                    recyclerView.setNestedScrollingEnabled(false);
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(cartAdapter);

                    grandTotal.setText(cartData.getCurrency() + " " + cartData.getGrandTotal());
                    subTotal.setText(cartData.getCurrency() + " " + cartData.getTotal());
                    totalRewardPoints.setText(cartData.getTotalRewardPoint() + "");
                    containerShipping.setVisibility(View.VISIBLE);
                    containerSubTotal.setVisibility(View.VISIBLE);
                    containerRewardPoint.setVisibility(View.VISIBLE);
                    containerCheckoutBtn.setVisibility(View.VISIBLE);
                    containerGrandTotal.setVisibility(View.VISIBLE);
                    // The redeem row is made visible here even though this path never sets
                    // redeemPoint's text.
                    containerRedeemPoint.setVisibility(View.VISIBLE);
                    grandTotal.setText(cartData.getCurrency() + " " + cartData.getGrandTotal());
                    if (cartData.getShippingCharge() != null) {
                        deliveryCharge.setText(cartData.getCurrency() + " " + cartData.getShippingCharge());
                    }
                    // Called only after a non-empty cart, and after this request's dialog is
                    // dismissed. getCouponList then puts its own dialog into the shared field.
                    getCouponList();
                }
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel error) {
                if (dialog.isShowing()) dialog.dismiss();
                Toast.makeText(getActivity(), "Error " + error.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Loads the available coupons and turns their codes into the suggestion list for the coupon
     * field. It is reached only from a successful, non-empty getCartList.
     */
    private void getCouponList() {
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("Get Coupon Code List...");
        dialog.setCancelable(false);
        dialog.show();
        new CartDataService(getActivity()).getCouponList(prefManager.getAuthKey(), new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                if (dialog.isShowing()) dialog.dismiss();
                CouponListResponse response = (CouponListResponse) result;
                // With an empty list no adapter or focus listener is set, so the field offers no
                // suggestions.
                if (response.getCouponLists().size() > 0) {
                    List<String> couponCodes = new ArrayList<>();
                    // Only the code string of each coupon is kept; list order follows the server
                    // reply.
                    for (CouponList couponList : response.getCouponLists()) {
                        couponCodes.add(couponList.getCode());
                    }
                    ArrayAdapter<String> couponCodeArrayAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_dropdown_item_1line, couponCodes);
                    // Shows the drop-down when the field gains focus, in addition to the tap
                    // listener set in onCreateView.
                    couponCode.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                        @Override
                        public void onFocusChange(View view, boolean hasFocus) {
                            if (hasFocus) {
                                couponCode.showDropDown();
                            }
                        }
                    });
                    couponCode.setAdapter(couponCodeArrayAdapter);
                }
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel error) {
                if (dialog.isShowing()) dialog.dismiss();
                Toast.makeText(getActivity(), "Error: " + error.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Required by NumberPicker.OnValueChangeListener; the cart takes no action on value changes
     * here.
     */
    @Override
    public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
    }
}
