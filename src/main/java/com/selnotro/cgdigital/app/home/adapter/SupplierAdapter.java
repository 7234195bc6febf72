/*
 * Shows suppliers as a list of logos, reusing the brand row layout, and opens the supplier screen
 * when a row is tapped. The adapter keeps the list reference passed to its constructor, so the row
 * count and contents follow that same list object. Each row binds only an image loaded through
 * Glide. Each tap looks the supplier up by the row's current position.
 */
package com.selnotro.cgdigital.app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.supplier.SupplierActivity;
import com.selnotro.cgdigital.app.supplier.model.Supplier;

import java.util.ArrayList;

public class SupplierAdapter extends RecyclerView.Adapter<SupplierAdapter.MyViewHolder> {

    /**
     * This initial empty list is replaced by the constructor's argument.
     */
    ArrayList<Supplier> suppliers = new ArrayList<Supplier>();
    Context mContext;

    public SupplierAdapter(Context context, ArrayList<Supplier> supplierList) {
        mContext = context;
        suppliers = supplierList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.row_brand, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Supplier supplier = suppliers.get(position);
        // Glide loads the logo asynchronously into the recycled ImageView, replacing whatever a
        // previous binding put there.
        Glide.with(mContext).load(supplier.getLogo()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return suppliers.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView image;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, SupplierActivity.class);
                    // The whole Supplier object is put into the intent, which the putExtra
                    // overload accepts only for a Serializable or Parcelable value.
                    intent.putExtra("Supplier", suppliers.get(getAdapterPosition()));
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
