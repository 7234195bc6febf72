/*
 * Shows a list of dealers in a RecyclerView. Each row gives the dealer's name, a "province,
 * district, address" line and a mobile number, and tapping a row opens DealerDetailActivity with
 * that Dealer passed as the "DealerDetail" extra. A single list field is read by both
 * onBindViewHolder and getItemCount. filterList swaps that field for another list and redraws
 * every row, so a filtered list replaces the whole set rather than editing it.
 */
package com.selnotro.cgdigital.app.store.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.store.DealerDetailActivity;
import com.selnotro.cgdigital.app.store.model.Dealer;

import java.util.ArrayList;

public class DealerAdapter extends RecyclerView.Adapter<DealerAdapter.MyViewHolder> {
    Context mContext;
    /**
     * The constructor replaces this empty list with the caller's own list reference, so later
     * changes the caller makes to that list show up here; a null argument would fail at
     * getItemCount.
     */
    ArrayList<Dealer> dealers = new ArrayList<>();

    public DealerAdapter(Context mContext, ArrayList<Dealer> dealers) {
        this.mContext = mContext;
        this.dealers = dealers;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with a null root means the layout params of the row's XML root are not
        // resolved against the parent RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_store_adapter, null);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final Dealer dealer = dealers.get(position);
        holder.name.setText(dealer.getName());
        // String concatenation joins the three parts, so province "P", district "D" and address
        // "A" give "P, D, A"; a null part prints as "null".
        holder.address.setText(dealer.getProvince_name() + ", " + dealer.getDistrict_name() + ", " + dealer.getAddress());
        holder.contactNumber.setText(dealer.getMobile_number());
        // A new listener is set on every bind, replacing the one left on a recycled row, so a
        // reused row opens the dealer it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DealerDetailActivity.class);
                // The detail screen reads the Dealer captured for this row under the key
                // "DealerDetail".
                intent.putExtra("DealerDetail", dealer);
                mContext.startActivity(intent);
            }
        });

    }

    public void filterList(ArrayList<Dealer> filteredDealers) {
        // The reference is replaced, not copied. notifyDataSetChanged rebinds every row because no
        // per-item change is reported.
        this.dealers = filteredDealers;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return dealers.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView name, address, contactNumber;

        public MyViewHolder(View view) {
            super(view);
            name = view.findViewById(R.id.store_name);
            address = view.findViewById(R.id.address);
            contactNumber = view.findViewById(R.id.contact_number);
        }
    }
}
