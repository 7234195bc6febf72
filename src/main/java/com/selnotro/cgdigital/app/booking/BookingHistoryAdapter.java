/*
 * Shows bookings as rows in a RecyclerView and opens the detail screen for a tapped row.
 * onBindViewHolder writes each booking's id, status and total into a recycled MyViewHolder and
 * colours its flag by status. Each holder sets its click listener once, when it is created. On a
 * click it reads the booking at its current adapter position, so a recycled row opens whichever
 * booking it shows at that moment.
 */
package com.selnotro.cgdigital.app.booking;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.booking.model.BookingListData;
import com.selnotro.cgdigital.app.utils.PrefManager;

import java.util.ArrayList;

public class BookingHistoryAdapter extends RecyclerView.Adapter<BookingHistoryAdapter.MyViewHolder> {
    /**
     * The empty default is replaced by the constructor argument, so the adapter holds the caller's
     * list, which getItemCount needs to be non-null.
     */
    ArrayList<BookingListData> bookingHistories = new ArrayList<>();
    Context mContext;
    PrefManager prefManager;


    public BookingHistoryAdapter(Context mContext, ArrayList<BookingListData> bookingHistories) {
        this.mContext = mContext;
        this.bookingHistories = bookingHistories;
        prefManager = new PrefManager(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_order_history, null);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        BookingListData booking = bookingHistories.get(position);
        // For example, id 42 with status "Accepted" gives "Order Id: 42" and "Order Status:
        // Accepted"; status matching ignores case, but the text is shown as received.
        holder.orderId.setText("Order Id: " + booking.getId());
        // Flag colour by status: pending blue, rejected red, accepted green. Other statuses get the
        // layout's grey, so a recycled row does not keep another status's colour.
        if (booking.getStatus().equalsIgnoreCase("pending")) {
            holder.flag.setBackgroundColor(Color.parseColor("#005ba3"));
        } else if (booking.getStatus().equalsIgnoreCase("rejected")) {
            holder.flag.setBackgroundColor(Color.parseColor("#F44336"));
        } else if (booking.getStatus().equalsIgnoreCase("accepted")) {
            holder.flag.setBackgroundColor(Color.parseColor("#02ab48"));
        } else {
            holder.flag.setBackgroundColor(Color.parseColor("#9E9E9E"));
        }
        holder.orderStatus.setText("Order Status: " + booking.getStatus());
        // Currency and amount are joined by one space, as in the detail screen's grand total.
        holder.orderTotal.setText(booking.getCurrency() + " " + booking.getTotalAmount());
    }

    @Override
    public int getItemCount() {
        return bookingHistories.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.orderId)
        TextView orderId;
        @BindView(R.id.orderStatus)
        TextView orderStatus;
        @BindView(R.id.total)
        TextView orderTotal;
        @BindView(R.id.statusFlag)
        View flag;

        public MyViewHolder(View view) {
            super(view);
            // Binding happens once per holder, so the same views are reused for every booking
            // bound to it.
            ButterKnife.bind(this, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, BookingDetailActivity.class);
                    // BookingId is the extra key that BookingDetailActivity reads in onCreate.
                    intent.putExtra("BookingId", bookingHistories.get(getAdapterPosition()).getId());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
