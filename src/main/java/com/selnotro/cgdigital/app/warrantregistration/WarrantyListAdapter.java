/*
 * Adapts a list of WarrantyModel entries to RecyclerView rows, each inflated from row_warranty and
 * showing the place of purchase, purchase date, serial number and model number. MyViewHolder looks
 * up the four TextViews once per row view, and onBindViewHolder fills them from the entry at the
 * given position.
 */
package com.selnotro.cgdigital.app.warrantregistration;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.warrantregistration.model.WarrantyModel;

import java.util.ArrayList;

public class WarrantyListAdapter extends RecyclerView.Adapter<WarrantyListAdapter.MyViewHolder> {


    /**
     * The list passed in by the caller is kept by reference, and getItemCount reads its size on
     * every call.
     */
    ArrayList<WarrantyModel> warrantyModels;
    Context mContext = null;


    public WarrantyListAdapter(Context mContext, ArrayList<WarrantyModel> warrantyList) {
        this.mContext = mContext;
        this.warrantyModels = warrantyList;

    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing false keeps the row out of the parent, since RecyclerView attaches it itself,
        // while the parent still supplies the layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_warranty, parent, false);
        return new WarrantyListAdapter.MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // Rows are recycled, so all four fields are set on every bind to overwrite the values of
        // the previous entry.
        WarrantyModel model = warrantyModels.get(position);
        holder.purchasePlace.setText(model.getPlaceOfPurchase());
        holder.purchaseDate.setText(model.getPurchaseDate());
        holder.serialNumber.setText(model.getSerialNumber());
        holder.modelNumber.setText(model.getModelNumber());

    }

    @Override
    public int getItemCount() {
        return warrantyModels.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Looked up once when the holder is created, so each bind avoids calling findViewById
         * again.
         */
        TextView modelNumber, serialNumber, purchaseDate, purchasePlace;

        public MyViewHolder(View itemView) {
            super(itemView);
            modelNumber = itemView.findViewById(R.id.modelNumber);
            serialNumber = itemView.findViewById(R.id.serialNumber);
            purchaseDate = itemView.findViewById(R.id.purchaseDate);
            purchasePlace = itemView.findViewById(R.id.purchasePlace);
        }
    }
}
