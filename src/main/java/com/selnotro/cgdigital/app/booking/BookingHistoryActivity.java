/*
 * Lists the user's bookings. onCreate finds the RecyclerView, and getBookingHistory requests the
 * list with the stored auth key behind a non-cancelable progress dialog. On success the list goes
 * to a BookingHistoryAdapter laid out vertically. A null list shows a toast instead, and a failed
 * request shows the error text. It registers for connectivity changes on resume and warns when the
 * connection drops.
 */
package com.selnotro.cgdigital.app.booking;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.cgdigital.app.ConnectivityReceiver;
import com.selnotro.cgdigital.app.MyApplication;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.booking.data.BookingHistoryDataService;
import com.selnotro.cgdigital.app.booking.model.BookingHistoryResponse;
import com.selnotro.cgdigital.app.booking.model.BookingListData;
import com.selnotro.cgdigital.app.utils.Helper;
import com.selnotro.cgdigital.app.utils.PrefManager;

import java.util.ArrayList;

public class BookingHistoryActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    RecyclerView recyclerView;
    /**
     * Null until the request succeeds, and stays null when the response carries no list.
     */
    ArrayList<BookingListData> bookingHistories;
    BookingHistoryAdapter adapter;

    ProgressDialog dialog;

    PrefManager prefManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_booking_history);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        prefManager = new PrefManager(this);

        recyclerView = findViewById(R.id.recycler_view);

        // Requested only here in onCreate, so resuming from a detail screen does not reload the
        // list.
        getBookingHistory();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getBookingHistory() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();
        new BookingHistoryDataService(this).getBookingHistory(prefManager.getAuthKey(),
                new OnSuccessListener() {
                    @Override
                    public void onSuccess(Object o) {
                        // The isShowing check skips the dismiss when the dialog is already gone.
                        if (dialog.isShowing())
                            dialog.dismiss();
                        // The service must hand a BookingHistoryResponse to onSuccess; any other
                        // type fails this cast.
                        BookingHistoryResponse response = (BookingHistoryResponse) o;
                        bookingHistories = response.getBookingListData();
                        // Only a null list gets this toast; an empty list still builds the adapter
                        // and shows zero rows with no message.
                        if (bookingHistories == null) {
                            Toast.makeText(getApplicationContext(), "You haven't booked any product", Toast.LENGTH_SHORT).show();
                        } else {
                            // The layout manager, adapter and animator are set only after a
                            // successful non-null load, so until then the RecyclerView has no
                            // adapter.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(BookingHistoryActivity.this,
                                    LinearLayoutManager.VERTICAL, false);
                            adapter = new BookingHistoryAdapter(BookingHistoryActivity.this, bookingHistories);
                            recyclerView.setLayoutManager(layoutManager);
                            // Fixed size tells RecyclerView that changes in adapter contents do
                            // not alter its own size, so it need not re-measure itself.
                            recyclerView.setHasFixedSize(true);
                            recyclerView.setItemAnimator(new DefaultItemAnimator());
                            recyclerView.setAdapter(adapter);
                        }
                    }
                }, new OnFailedListener() {
                    @Override
                    public void onFailed(ErrorModel errorModel) {
                        if (dialog.isShowing())
                            dialog.dismiss();

                        // Shows the ErrorModel's error text and leaves the list without an
                        // adapter.
                        Toast.makeText(getApplicationContext(), errorModel.getErrors(), Toast.LENGTH_SHORT).show();
                    }
                });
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
        // Only a lost connection is reported, with both a dialog and a toast; regaining one does
        // nothing.
        if (!isConnected) {
            Helper.showDialog(this, "No connection!", "Please check your internet connection!", "Ok");
            Toast.makeText(this, getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
        }
    }
}
