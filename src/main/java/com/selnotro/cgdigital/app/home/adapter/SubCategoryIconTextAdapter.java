/*
 * Shows subcategories as icon-and-title tiles, each opening the product list for its subcategory.
 * onCreateViewHolder inflates grid_home_layout, and the holder binds icon and title through
 * ButterKnife. onBindViewHolder loads the icon with Glide and sets the name from the item at the
 * position. A tap reads the item at the holder's current position and starts ProductListActivity
 * with that subcategory id.
 */
package com.selnotro.cgdigital.app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.home.model.SubCategory;
import com.selnotro.cgdigital.app.productlist.activity.ProductListActivity;

import java.util.ArrayList;

public class SubCategoryIconTextAdapter extends RecyclerView.Adapter<SubCategoryIconTextAdapter.MyViewHolder> {

    Context mContext;
    /**
     * Replaced by the caller's own list in the constructor, not by a copy. getItemCount, binding
     * and clicks all read that same list.
     */
    ArrayList<SubCategory> listItems = new ArrayList<>();

    public SubCategoryIconTextAdapter( Context context,ArrayList<SubCategory> listItems) {
        this.mContext=context;
        this.listItems=listItems;

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.grid_home_layout, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int position) {
        SubCategory subCategory = listItems.get(position);
        Glide.with(mContext)
                .load(subCategory.getIcon())
                .into(myViewHolder.icon);
        // Title and icon are both set on every bind, so a reused tile never keeps an earlier
        // subcategory's text.
        myViewHolder.title.setText(subCategory.getSubCategoryName());
    }

    @Override
    public int getItemCount() {
        return listItems.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    System.out.println("clicked from bub category icon text");
                    Intent intent = new Intent(mContext, ProductListActivity.class);
                    // The subcategory id is concatenated with an empty string, so the product list
                    // screen receives it as a String extra under SubCategory, whatever the id's
                    // type.
                    intent.putExtra("SubCategory",""+listItems.get(getAdapterPosition()).getSubCategoryId());
                    mContext.startActivity(intent);
                }
            });
        }
    }
}
