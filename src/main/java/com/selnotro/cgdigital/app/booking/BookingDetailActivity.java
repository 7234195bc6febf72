/*
 * Shows one booking's details and lets the user act on it. onCreate reads the BookingId extra, and
 * getBookingDetail fetches that booking with the stored auth key behind a blocking progress
 * dialog. The success callback hands the BookingDetail to setData, which fills the bound views and
 * picks which action button to show from the status. The booking id and coupon code kept in fields
 * are later used by onButtonClicked, either to open the cancel dialog or to start checkout. A
 * connection loss reported through the connectivity listener shows both a dialog and a toast.
 */
package com.selnotro.cgdigital.app.booking;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnotro.cgdigital.app.ConnectivityReceiver;
import com.selnotro.cgdigital.app.MyApplication;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.booking.data.BookingHistoryDataService;
import com.selnotro.cgdigital.app.booking.model.BookingDetail;
import com.selnotro.cgdigital.app.booking.model.BookingDetailResponse;
import com.selnotro.cgdigital.app.booking.model.BookingHistoryCartData;
import com.selnotro.cgdigital.app.checkout.CheckoutActivity;
import com.selnotro.cgdigital.app.utils.Helper;
import com.selnotro.cgdigital.app.utils.PrefManager;

import java.util.ArrayList;

/**
 * The view fields are filled by ButterKnife.bind in onCreate, so they are null before that and
 * setData must not run earlier.
 */
public class BookingDetailActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener{

    @BindView(R.id.orderStatus)
    TextView orderStatus;
    @BindView(R.id.cashback)
    TextView cashback;
    @BindView(R.id.orderId)
    TextView orderId;
    @BindView(R.id.grandTotal)
    TextView grandTotal;
    @BindView(R.id.deliveryCharge)
    TextView deliveryCharge;
    @BindView(R.id.btnCancelBooking)
    Button btnCancelBooking;
    @BindView(R.id.btnBuyNow)
    Button btnBuyNow;
    @BindView(R.id.cancelReason)
    TextView cancelReason;
    @BindView(R.id.llCancelReason)
    LinearLayout llCancelReason;

    ProgressDialog dialog;

    /**
     * Booking id from the intent, or 0 when the extra is absent; the cancel and buy actions reuse
     * it.
     */
    int id;

    PrefManager prefManager;
    @BindView(R.id.productImage)
    ImageView productImage;
    @BindView(R.id.productName)
    TextView productName;

    /**
     * Stays null unless the loaded booking carries a coupon code, and is passed to checkout as the
     * CouponCode extra, where null means no coupon.
     */
    String couponCode = null;

    /**
     * Replaced by the loaded booking's cart list in setData.
     */
    ArrayList<BookingHistoryCartData> cartData=new ArrayList<>();

    @BindView(R.id.prepaymentValue)
    TextView prePaymentValue;
    @BindView(R.id.productPrice)
    TextView productPrice;
    @BindView(R.id.paymentStatus)
    TextView paymentStatus;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle("Booking History Detail");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Binding must come after setContentView, because the views are looked up in the layout
        // just set. It must also come before getBookingDetail, whose callback writes into those
        // views.
        ButterKnife.bind(this);

        prefManager = new PrefManager(this);

        id = getIntent().getIntExtra("BookingId", 0);

        getBookingDetail(id);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow simply closes this screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Blocks the screen with a non-cancelable progress dialog; only the success or failure
     * callback dismisses it.
     */
    private void getBookingDetail(int id) {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();
        new BookingHistoryDataService(this).getBookingHistoryDetail(id, prefManager.getAuthKey(),
                new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        // The isShowing check skips the dismiss when the dialog is already gone.
                        if (dialog.isShowing())
                            dialog.dismiss();

                        // The service must hand a BookingDetailResponse to onSuccess; any other
                        // type fails this cast.
                        BookingDetailResponse response = (BookingDetailResponse) o;
                        setData(response.getBookingDetail());
                    }
                }, new OnFailedListener() {
                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if (dialog.isShowing())
                            dialog.dismiss();

                        // Shows the ErrorModel's error text, and the views keep their layout
                        // defaults because setData never runs.
                        Toast.makeText(getApplicationContext(), errorModel.getErrors(), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    /**
     * Cashback and delivery charge keep their layout text when null. Buttons: pending shows only
     * Cancel, accepted shows only Buy Now, and any other status hides both. A non-null cancel
     * reason then hides Cancel again and reveals the reason row. For example, status "Pending"
     * with a reason shows neither button, but does show the reason.
     */
    private void setData(BookingDetail bookingDetail) {

        if (bookingDetail.getCouponCode() != null)
            couponCode = bookingDetail.getCouponCode();

        orderStatus.setText(bookingDetail.getBookingStatus());
        // Cashback has no space after the currency, while the grand total adds one: currency "$"
        // with cashback "20" and total 500 gives "$20" and "$ 500".
        if (bookingDetail.getCashback() != null)
            cashback.setText(bookingDetail.getCurrency() + bookingDetail.getCashback());
        if (bookingDetail.getDeliveryCharge() != null)
            deliveryCharge.setText(bookingDetail.getDeliveryCharge());

        // Status matching ignores case, so "Accepted" and "accepted" take the same branch.
        if (bookingDetail.getBookingStatus().equalsIgnoreCase("pending")) {
            btnCancelBooking.setVisibility(View.VISIBLE);
            btnBuyNow.setVisibility(View.GONE);
        } else if (bookingDetail.getBookingStatus().equalsIgnoreCase("accepted")) {
            btnCancelBooking.setVisibility(View.GONE);
            btnBuyNow.setVisibility(View.VISIBLE);
        } else {
            btnBuyNow.setVisibility(View.GONE);
            btnCancelBooking.setVisibility(View.GONE);
        }

        if (bookingDetail.getCancelledReason() != null) {
            btnCancelBooking.setVisibility(View.GONE);
            llCancelReason.setVisibility(View.VISIBLE);
            cancelReason.setText(bookingDetail.getCancelledReason());
        }

        // Appending "" turns the value into a String, so the CharSequence overload of setText
        // receives it.
        orderId.setText(bookingDetail.getId() + "");
        grandTotal.setText(bookingDetail.getCurrency() + " " + bookingDetail.getTotalAmount());

        // Only the first cart entry drives the product name, prepayment, price and image, so the
        // list must hold at least one entry.
        cartData = bookingDetail.getCartData();
        productName.setText(cartData.get(0).getProductName());
        paymentStatus.setText(bookingDetail.getPaymentStatus());
        prePaymentValue.setText("" + cartData.get(0).getPrepaymentValue());
        productPrice.setText("" + cartData.get(0).getProductPrice());
        // Glide loads the image asynchronously, tied to this activity's lifecycle.
        Glide.with(this).load(cartData.get(0).getProductImage()).into(productImage);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers on every resume so that this screen receives connectivity changes while it is
        // visible.
        MyApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection is reported; regaining one does nothing.
        if (!isConnected) {
            Helper.showDialog(this, "No connection!", "Please check your internet connection!", "Ok");
            Toast.makeText(this, getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * One handler serves both buttons, switching on the clicked view's id.
     */
    @OnClick({R.id.btnCancelBooking, R.id.btnBuyNow})
    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCancelBooking:
                // Cancelling takes two steps: this yes/no confirmation, then the
                // CancelBookingDialog fragment.
                final AlertDialog confirmDialog = new AlertDialog.Builder(this).create();
                confirmDialog.setTitle("Cancel Booking");
                confirmDialog.setMessage("Are you sure? You are going to cancel the booking!!");
                confirmDialog.setButton(AlertDialog.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        FragmentManager fm = getSupportFragmentManager();
                        // The fragment gets this activity and the same booking id that onCreate
                        // read from the intent.
                        CancelBookingDialog cancelDialog = CancelBookingDialog.newInstance(BookingDetailActivity.this, id);
                        cancelDialog.show(fm, "dialog");
                        dialogInterface.dismiss();
                    }
                });
                confirmDialog.setButton(AlertDialog.BUTTON_NEGATIVE, "No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });
                confirmDialog.show();
                break;
            case R.id.btnBuyNow:
                // Checkout is told this is a booking purchase and is given the booking id and the
                // coupon code, which may be null.
                Intent intent = new Intent(this, CheckoutActivity.class);
                intent.putExtra("IsBooking", true);
                intent.putExtra("BookingId", id);
                intent.putExtra("CouponCode", couponCode);
                startActivity(intent);
                break;
        }
    }
}
