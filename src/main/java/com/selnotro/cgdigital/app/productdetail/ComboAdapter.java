package com.selnotro.cgdigital.app.productdetail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.productdetail.model.ComboProduct;
import com.selnotro.cgdigital.app.utils.PrefManager;

import java.util.ArrayList;

/**
 * Lists combo products. Tapping a row opens ProductDetailActivity for that row's product.
 */
public class ComboAdapter extends RecyclerView.Adapter<ComboAdapter.MyViewHolder> {

    ArrayList<ComboProduct> productList = new ArrayList<>();
    Context mContext;
    PrefManager prefManager;

    public ComboAdapter(Context mContext, ArrayList<ComboProduct> products) {
        this.mContext = mContext;
        // The caller's list is kept by reference, not copied. Later changes to it show up after a
        // notify call.
        productList = products;
        prefManager = new PrefManager(mContext);
    }


    // Method to create a View for each item in the RecyclerView
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so layout params on the row's root element are not applied.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_combo_product, null);

        return new MyViewHolder(view);
    }

    // Method to bind data to the View for each item in the RecyclerView
    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        final ComboProduct product = productList.get(position);
        holder.name.setText(product.getBrand() + " " + product.getModelNumber() + "\n" + product.getName());
        holder.mrp.setText("Rs." + product.getPrice());
        holder.discountedPrice.setText("Rs." + product.getDiscountedPrice());
        // With no discounted price the discount text is cleared and the MRP is shown plain, without
        // the strike-through a recycled holder may carry. Otherwise the MRP is struck through
        // beside the discounted price.
        if (product.getDiscountedPrice() == null) {
            holder.discountedPrice.setText("");
            holder.mrp.setText("Rs." + product.getPrice());
            holder.mrp.setPaintFlags(holder.mrp.getPaintFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            holder.discountedPrice.setText("Rs. " + product.getDiscountedPrice());
            holder.mrp.setPaintFlags(holder.mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ProductDetailActivity.class);
                // This key must match the one the receiving activity looks up.
                intent.putExtra("ProductId", product.getProductId());
                mContext.startActivity(intent);

            }
        });
        String itemImage = productList.get(position).getFeaturedImage();
        // Glide loads asynchronously and replaces whatever image a recycled holder showed before.
        Glide.with(mContext).load(itemImage).into(holder.image);

    }


    // Method that returns the number of items in the list
    @Override
    public int getItemCount() {
        return productList.size();
    }

    // Class for each product View
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        TextView name;
        TextView mrp;
        TextView discountedPrice;

        public MyViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.comboProductImage);
            name = view.findViewById(R.id.comboProductName);
            mrp = view.findViewById(R.id.mrp);
            discountedPrice = view.findViewById(R.id.discountedPrice);

        }

    }

}
