/*
 * Shows the logged-in user's orders in a RecyclerView. onResume starts the fetch through
 * OrderHistoryDataService using the auth key that login stored in PrefManager, while a
 * non-cancelable dialog is shown. A successful reply replaces the adapter with a fresh
 * OrderAdapter, and a null order list produces a toast instead. Each row shows id, status and
 * total, and a tap passes the whole OrderHistoryDetail to OrderHistoryDetailActivity as the
 * "OrderHistory" extra.
 */
package com.selnotro.cgdigital.app.orderhistory;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.orderhistory.data.OrderHistoryDataService;
import com.selnotro.cgdigital.app.orderhistory.model.OrderHistoryDetail;
import com.selnotro.cgdigital.app.orderhistory.model.OrderHistoryResponse;
import com.selnotro.cgdigital.app.utils.PrefManager;

import java.util.ArrayList;

/**
 * Lists the user's orders in the booking list's rows; tapping one opens OrderHistoryDetailActivity
 * with it. The list loads again each time the screen comes back, so a cancelled order shows so.
 */
public class OrderHistoryActivity extends AppCompatActivity {
    /**
     * Set up once in onCreate; onResume only swaps its adapter.
     */
    RecyclerView recyclerView;
    ProgressDialog dialog;
    /**
     * Read in onResume for the auth key that every order history request sends.
     */
    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_history);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Enables the toolbar's up arrow, which onOptionsItemSelected handles by finishing this
        // screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("My Orders");
        prefManager = new PrefManager(this);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new dialog and a new request are made on every resume, including the return from the
        // detail screen, so the list shows the server's current state.
        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();
        // Both listeners dismiss the dialog first, so it closes whichever way the request ends.
        new OrderHistoryDataService(this).getOrderHistory(prefManager.getAuthKey(), new OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                dialog.dismiss();
                // The success object is cast to OrderHistoryResponse, so the data service must
                // hand over exactly that type.
                ArrayList<OrderHistoryDetail> orders = ((OrderHistoryResponse) o).getOrderHistoryList();
                // Only a null list gets the toast; an empty list falls to the else branch and
                // shows an empty RecyclerView with no message.
                if (orders == null) {
                    Toast.makeText(getApplicationContext(), "You haven't ordered any product", Toast.LENGTH_SHORT).show();
                } else {
                    // A new adapter is set on each load instead of updating the old one, so the
                    // rows always match the latest reply.
                    recyclerView.setAdapter(new OrderAdapter(orders));
                }
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                dialog.dismiss();
                // Shows the server's error text and leaves whatever list was shown before.
                Toast.makeText(getApplicationContext(), errorModel.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Inner, non-static class so that a row tap can start an activity through
     * OrderHistoryActivity.this.
     */
    class OrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        final ArrayList<OrderHistoryDetail> orders;

        OrderAdapter(ArrayList<OrderHistoryDetail> orders) {
            this.orders = orders;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View row = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_history, parent, false);
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // inflated row.
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Views are looked up on each bind, since the holder keeps no references to them.
            OrderHistoryDetail order = orders.get(position);
            ((TextView) holder.itemView.findViewById(R.id.orderId)).setText("Order Id: " + order.getId());
            ((TextView) holder.itemView.findViewById(R.id.orderStatus)).setText("Order Status: " + order.getOrderStatus());
            ((TextView) holder.itemView.findViewById(R.id.total)).setText(order.getCurrency() + " " + order.getTotalAmount());
            // putExtra with the order relies on OrderHistoryDetail being Serializable; the detail
            // screen reads it back under the same "OrderHistory" key.
            holder.itemView.setOnClickListener(view -> startActivity(
                    new Intent(OrderHistoryActivity.this, OrderHistoryDetailActivity.class).putExtra("OrderHistory", order)));
        }

        @Override
        public int getItemCount() {
            // Matches the list handed to the constructor; the adapter never changes that list.
            return orders.size();
        }
    }
}
