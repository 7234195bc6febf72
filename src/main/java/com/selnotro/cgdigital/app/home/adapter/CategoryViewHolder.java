/*
 * Header holder for the bignerdranch expandable list. It looks up the title and thumbnail views
 * once, and bind fills them from a Category. ExpandableCategoryAdapter calls bind for each parent
 * row.
 */
package com.selnotro.cgdigital.app.home.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ParentViewHolder;
import com.bumptech.glide.Glide;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.home.model.Category;

public class CategoryViewHolder extends ParentViewHolder {

    TextView categoryName;
    ImageView imageView;
    public CategoryViewHolder(View itemView) {
        super(itemView);
        categoryName=itemView.findViewById(R.id.categoryTitle);
        imageView=itemView.findViewById(R.id.categoryThumbnail);
    }

    /**
     * The context is passed in because the holder keeps none; Glide needs one to start the icon
     * load.
     */
    public void bind(Category category, Context context) {
        Glide.with(context).load(category.getIcon()).into(imageView);
        categoryName.setText(category.getCategoryName());
    }


}
