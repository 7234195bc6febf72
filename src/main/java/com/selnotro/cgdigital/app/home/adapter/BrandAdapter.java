/*
 * Shows Brand items in a RecyclerView with one row_brand row per entry, loading each brand's image
 * with Glide. The constructor keeps the caller's list by reference, so the item count and binding
 * read that same list and the caller must notify the adapter after changing it.
 */
package com.selnotro.cgdigital.app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.home.model.Brand;

import java.util.ArrayList;

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.MyViewHolder> {

    /**
     * The constructor always replaces this empty list with its argument, so a null argument would
     * make getItemCount throw.
     */
    ArrayList<Brand> brandList=new ArrayList<>();
    Context mContext;

    public BrandAdapter(Context mContext, ArrayList<Brand> brandList) {
        this.mContext = mContext;
        this.brandList = brandList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself; the parent is passed
        // only so the layout params of row_brand apply.
        View v= LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.row_brand,viewGroup,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        final Brand brand=brandList.get(position);
        // into() replaces whatever image a recycled holder showed before, so a reused row never
        // keeps the previous brand's picture.
        Glide.with(mContext).load(brand.getImage()).into(myViewHolder.image);
    }

    @Override
    public int getItemCount() {
        return brandList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{

        ImageView image;
        TextView name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The lookup runs once per holder rather than on every bind.
            image=itemView.findViewById(R.id.image);
        }
    }
}
