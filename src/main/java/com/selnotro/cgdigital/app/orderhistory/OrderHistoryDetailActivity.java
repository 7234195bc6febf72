/*
 * Shows one past order, passed in through the launching Intent under the "OrderHistory" key: its
 * statuses, totals, bank details and cart items, with a cancel option while the order is pending.
 * onCreate binds the views before reading the extra and calling setData, which fills every field
 * once. The order is kept in a field so that cancelOrder can send its id. Cancelling goes through
 * a confirmation dialog, then a progress dialog that stays until the service reports either
 * success, which closes the screen, or failure, which keeps it open. While resumed, the activity
 * is the application's connectivity listener and warns when the connection drops.
 */
package com.selnotro.cgdigital.app.orderhistory;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotro.cgdigital.app.ConnectivityReceiver;
import com.selnotro.cgdigital.app.MyApplication;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.BaseResponse;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.orderhistory.data.OrderHistoryDataService;
import com.selnotro.cgdigital.app.orderhistory.model.OrderCancelModel;
import com.selnotro.cgdigital.app.orderhistory.model.OrderHistoryCartDataNew;
import com.selnotro.cgdigital.app.orderhistory.model.OrderHistoryDetail;
import com.selnotro.cgdigital.app.utils.Helper;
import com.selnotro.cgdigital.app.utils.PrefManager;

import java.util.ArrayList;

public class OrderHistoryDetailActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.orderStatus)
    TextView orderStatus;
    @BindView(R.id.cashback)
    TextView cashback;
    @BindView(R.id.paymentStatus)
    TextView paymentStatus;
    @BindView(R.id.deliveryType)
    TextView deliveryType;
    @BindView(R.id.deliveryStatus)
    TextView deliveryStatus;
    @BindView(R.id.orderId)
    TextView orderId;
    @BindView(R.id.grandTotal)
    TextView grandTotal;
    @BindView(R.id.deliveryCharge)
    TextView deliveryCharge;
    @BindView(R.id.btnCancelOrder)
    Button btnCancelOrder;
    @BindView(R.id.paymentMethod)
    TextView paymentMethod;
    @BindView(R.id.containerBankDetail)
    LinearLayout containerBankDetail;
    @BindView(R.id.accountHolder)
    TextView accountHolder;
    @BindView(R.id.bankName)
    TextView bankName;
    @BindView(R.id.branch)
    TextView branch;
    @BindView(R.id.accountNumber)
    TextView accountNumber;
    @BindView(R.id.redeemPoint)
    TextView redeemPoint;
    @BindView(R.id.tdsOnRedeemPoint)
    TextView tdsOnRedeemPoint;

    /**
     * Replaced in setData by the order's cart list, which may be null.
     */
    ArrayList<OrderHistoryCartDataNew> cartData = new ArrayList<OrderHistoryCartDataNew>();
    /**
     * Progress dialog of the running cancel request; created anew on each cancel and dismissed in
     * both callbacks.
     */
    ProgressDialog dialog;
    PrefManager prefManager;
    /**
     * Order being shown; cancelOrder reads it again for its id.
     */
    OrderHistoryDetail orderHistoryDetail;
    OrderHistoryCartAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Order History Detail");
        // getSupportActionBar is non-null here because the toolbar was just installed as the
        // action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // Must run before setData, since setData writes to the bound views.
        ButterKnife.bind(this);
        prefManager = new PrefManager(this);
        Intent intent = getIntent();
        // The extra must be present, because setData dereferences the order without a null check.
        orderHistoryDetail = (OrderHistoryDetail) intent.getSerializableExtra("OrderHistory");
        setData(orderHistoryDetail);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow finishes this screen, returning to the one below it.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void setData(OrderHistoryDetail order) {
        deliveryStatus.setText(order.getDeliveryStatus());
         paymentStatus.setText(order.getPaymentStatus());
        // The order status must be non-null, because the cancel-button check below calls
        // equalsIgnoreCase on it.
        orderStatus.setText(order.getOrderStatus());
        // TDS, cashback and delivery charge are written only when present, otherwise the layout's
        // own text remains; redeem points are always written.
        if (order.getTds() != null) {
            tdsOnRedeemPoint.setText(order.getTds() + "");
        }
        redeemPoint.setText(order.getRedeemPoint() + "");
        if (order.getCashback() != null) {
            // Currency and cashback are joined with no space, e.g. "Rs" and 50 give "Rs50", unlike
            // the grand total below, which puts a space between them.
            cashback.setText(order.getCurrency() + order.getCashback());
        }
        if (order.getDeliveryCharge() != null) {
            deliveryCharge.setText(order.getDeliveryCharge());
        }

        // Only pending orders can be cancelled
        if (order.getOrderStatus().equalsIgnoreCase("pending"))
            btnCancelOrder.setVisibility(View.VISIBLE);
        else
            btnCancelOrder.setVisibility(View.GONE);
        // Prefixing an empty string makes the id a String, so the text overload of setText is used
        // whatever type the id has.
        orderId.setText("" + order.getId());
        deliveryType.setText(order.getDeliverytype());
        grandTotal.setText(order.getCurrency() + " " + order.getTotalAmount());
        cartData = order.getCartData();
        // A null list shows only a toast and attaches no adapter. An empty but non-null list still
        // builds the adapter, which then takes its rows from the old-format cart data.
        if (cartData == null) {
            Toast.makeText(getApplicationContext(), "You haven't bought any product", Toast.LENGTH_SHORT).show();
        } else {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            adapter= new OrderHistoryCartAdapter(this, cartData, order.getOldOrdersCartData(), order.getCurrency());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
        }
        paymentMethod.setText(order.getPaymentMethod());
        // The bank block is hidden when there is no bank detail, and shown and filled otherwise.
        if (order.getBankDetail() == null) {
            containerBankDetail.setVisibility(View.GONE);
        } else {
            containerBankDetail.setVisibility(View.VISIBLE);
            accountHolder.setText(order.getBankDetail().getAccountHolder());
            accountNumber.setText(order.getBankDetail().getAccountNumber());
            branch.setText(order.getBankDetail().getBranch());
            bankName.setText(order.getBankDetail().getBankName());
        }
    }

    @OnClick({R.id.btnCancelOrder})
    public void onButtonClicked(View v) {
        // Only the cancel button is routed here by the binding.
        switch (v.getId()) {
            case R.id.btnCancelOrder:
                // "Yes" starts the cancel request; "No" only dismisses the dialog and leaves the
                // order untouched.
                AlertDialog confirmDialog = new AlertDialog.Builder(OrderHistoryDetailActivity.this).create();
                confirmDialog.setTitle("Cancel Order");
                confirmDialog.setMessage("Are you sure? You are going to cancel the order!!");
                confirmDialog.setButton(DialogInterface.BUTTON_POSITIVE, "Yes", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        cancelOrder();
                    }
                });
                confirmDialog.setButton(DialogInterface.BUTTON_NEUTRAL, "No", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                confirmDialog.show();
                break;
        }
    }

    /**
     * Cancels this order, shows the server's message and closes the screen; a refusal is shown and
     * the screen stays.
     */
    private void cancelOrder() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        // Not cancelable, so the user cannot dismiss it while the request runs; only the two
        // callbacks close it.
        dialog.show();
        // Sends the order id with the stored auth key and a new OrderCancelModel; the outcome
        // arrives through exactly one of the two listeners.
        new OrderHistoryDataService(this).cancelOrder(orderHistoryDetail.getId(), prefManager.getAuthKey(),
                new OrderCancelModel(), new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        dialog.dismiss();
                        // The success payload is cast to BaseResponse to read its message; any
                        // other type would throw ClassCastException.
                        Toast.makeText(getApplicationContext(), ((BaseResponse) o).getMessage(), Toast.LENGTH_SHORT).show();
                        // Finishing returns to the previous screen, and no result is set for it.
                        finish();
                    }
                }, new OnFailedListener() {
                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        dialog.dismiss();
                        // On failure the error text is shown and the screen stays open, so the
                        // cancel button can be used again.
                        Toast.makeText(getApplicationContext(), errorModel.getErrors(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registers this activity as the application's connectivity listener each time it comes to
        // the front.
        MyApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection is reported, with both a dialog and a toast; regaining the
        // connection does nothing.
        if (!isConnected) {
            Helper.showDialog(this, "No connection!", "Please check your internet connection!", "Ok");
            Toast.makeText(this,getResources().getString(R.string.internet_connection),Toast.LENGTH_SHORT).show();
        }
    }
}
