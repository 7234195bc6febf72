/*
 * Lists stores in a RecyclerView using the same row layout as the dealer list, showing store name,
 * address and contact number. A tap opens StoreDetailActivity with the tapped Store under
 * "StoreDetail". There is no filter method, so the adapter keeps the list reference given at
 * construction, shared with the caller.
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
import com.selnotro.cgdigital.app.store.StoreDetailActivity;
import com.selnotro.cgdigital.app.store.model.Store;

import java.util.ArrayList;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.MyViewHolder> {
    Context mContext;
    ArrayList<Store> stores = new ArrayList<>();

    public StoreAdapter(Context mContext, ArrayList<Store> stores) {
        this.mContext = mContext;
        this.stores = stores;
    }

    @Override
    public StoreAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_store_adapter, null);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(StoreAdapter.MyViewHolder holder, int position) {
        // The store is final so the click listener below can capture it; each bind sets a fresh
        // listener, so a recycled row opens the store it currently shows.
        final Store store = stores.get(position);
        holder.name.setText(store.getStoreName());
        holder.address.setText(store.getAddress());
        holder.contactNumber.setText(store.getContactNumber());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, StoreDetailActivity.class);
                intent.putExtra("StoreDetail", store);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return stores.size();
    }

    /**
     * The ids store_name, address and contact_number match the dealer rows, because both adapters
     * inflate row_store_adapter.
     */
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
