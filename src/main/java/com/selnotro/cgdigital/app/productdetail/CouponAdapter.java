/*
 * Shows each coupon as a row with its code and description. The row's collect button copies that
 * code to the system clipboard and confirms with a toast. The rows come from the list passed to
 * the constructor, so the item count tracks that list's size.
 */
package com.selnotro.cgdigital.app.productdetail;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.productdetail.model.Coupon;

import java.util.ArrayList;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.MyViewHolder> {

    /**
     * The empty list is replaced in the constructor, so the list the caller passes in is the one
     * used.
     */
    ArrayList<Coupon> coupons = new ArrayList<>();
    Context mContext;

    /**
     * Keeps the caller's list as given; changes to that list show only after the caller notifies
     * this adapter.
     */
    public CouponAdapter(Context mContext, ArrayList<Coupon> coupons) {
        this.mContext = mContext;
        this.coupons = coupons;
    }


    // Method to create a View for each item in the RecyclerView
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_coupon, null);

        return new MyViewHolder(view);
    }

    // Method to bind data to the View for each item in the RecyclerView
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Final, so the click listener captures this row's coupon; the listener is set again on
        // every bind, so a recycled holder copies the coupon it currently shows.
        final Coupon coupon = coupons.get(position);
        holder.code.setText(coupon.getCode());
        holder.description.setText(coupon.getDescription());
        holder.btnCollect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reaches the system clipboard through the clicked view's context.
                ClipboardManager clipboard = (ClipboardManager)v.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // "label" only describes the clip; the text pasted later is the coupon code alone.
                ClipData clip = ClipData.newPlainText("label", coupon.getCode());
                clipboard.setPrimaryClip(clip);
                // For code "SAVE10" the toast reads "Coupon code SAVE10 has been copied!!".
                Toast.makeText(mContext, "Coupon code "+coupon.getCode()+" has been copied!!", Toast.LENGTH_SHORT).show();
            }

        });

    }


    // Method that returns the number of items in the list
    @Override
    public int getItemCount() {
        // Equal to the number of rows; an empty list shows no rows.
        return coupons.size();
    }

    // Class for each coupon View
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView code;
        TextView description;
        Button btnCollect;

        public MyViewHolder(View view) {
            super(view);
            code=view.findViewById(R.id.code);
            description=view.findViewById(R.id.description);
            btnCollect=view.findViewById(R.id.btnCollect);
        }
    }
}
