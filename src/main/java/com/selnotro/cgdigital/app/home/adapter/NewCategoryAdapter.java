/*
 * Shows categories as RecyclerView rows, each with a title and an image. The constructor takes the
 * category list, and onCreateViewHolder inflates row_new_category. MyViewHolder looks up the title
 * and image views once per row. onBindViewHolder fills them from the Category at each position and
 * loads its image URL with Glide.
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
import com.selnotro.cgdigital.app.home.model.Category;

import java.util.ArrayList;

public class NewCategoryAdapter extends RecyclerView.Adapter<NewCategoryAdapter.MyViewHolder> {

    Context mContext;

    ArrayList<Category> categories = new ArrayList<>();
    String brandId;

    public NewCategoryAdapter(Context mContext, ArrayList<Category> categories){
        this.mContext = mContext;
        // The adapter keeps the list it is given, so getItemCount and binding read that same list.
        this.categories = categories;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_new_category, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        Category category = categories.get(position);
        holder.title.setText(category.getCategoryName());
        // Glide.with(mContext) ties the asynchronous image load to that context.
        Glide.with(mContext).load(category.getCategoryImageUrl()).into(holder.image);
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    public class MyViewHolder extends  RecyclerView.ViewHolder{

        ImageView image;
        TextView title;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            // The views are found once per holder, so each rebind only sets text and image.
            title =itemView.findViewById(R.id.title);
            image = itemView.findViewById(R.id.image);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
        }
    }
}
