/*
 * Renders one sub-category row of an expandable category list and sends a tap on it to the next
 * screen. The constructor sets a click listener that looks the tapped entry up again in the
 * category list it was given, by parent and child adapter position, so that list must stay in step
 * with what the adapter shows. A sub-category with at least one sub-category type opens the
 * type-picker screen. Any other sub-category opens a product list filtered by its id. A non-null
 * brand id also sets the by-brand flag on either screen.
 */
package com.selnotro.cgdigital.app.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.ChildViewHolder;
import com.bumptech.glide.Glide;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.home.activity.SubCategoryTypeActivity;
import com.selnotro.cgdigital.app.home.model.Category;
import com.selnotro.cgdigital.app.home.model.SubCategory;
import com.selnotro.cgdigital.app.productlist.activity.ProductListActivity;

import java.util.ArrayList;

public class SubCategoryViewHolder extends ChildViewHolder {

    ImageView imageSubCategory;
    TextView subCategoryTitle;
    Context mContext;
    /**
     * Brand forwarded to whichever screen a tap opens; null leaves the by-brand flag unset.
     */
    String brandId;
    ArrayList<SubCategory> subCategories;
    ArrayList<Category> categoryList;

    public SubCategoryViewHolder(Context context, ArrayList<Category> categoryList, View itemView, String brandId) {
        super(itemView);
        this.mContext = context;
        this.brandId = brandId;
        subCategoryTitle = itemView.findViewById(R.id.subCategoryTitle);
        imageSubCategory = itemView.findViewById(R.id.imageSubCategory);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Both positions are read when the tap happens, not when the row is bound, so a
                // recycled row resolves to the entry it currently shows.
                ArrayList<SubCategory> subCategories =  categoryList.get(getParentAdapterPosition()).getSubCategories();

                // Only a non-empty type list leads to the type picker; a size of zero falls
                // through to the product list.
                if(subCategories.get(getChildAdapterPosition()).getSubCategoryTypes().size() > 0)
                {
                    Intent subCategoryIntent = new Intent(mContext, SubCategoryTypeActivity.class);
                    subCategoryIntent.putExtra("CategoryImage", categoryList.get(getParentAdapterPosition()).getCategoryImageUrl());
                    subCategoryIntent.putExtra("Icon", categoryList.get(getParentAdapterPosition()).getSubCategories().get(getChildAdapterPosition()).getIcon());
                    // BrandId is put even when it is null; only the flag below depends on it being
                    // set.
                    subCategoryIntent.putExtra("BrandId", brandId);
                    if (brandId != null)
                        subCategoryIntent.putExtra("IsGetProductByBrand", true);

                    subCategoryIntent.putExtra("SubCategoryType", categoryList.get(getParentAdapterPosition()).getSubCategories().get(getChildAdapterPosition()).getSubCategoryTypes());

                    mContext.startActivity(subCategoryIntent);
                }
                else
                {
                    Intent productListIntent = new Intent(mContext, ProductListActivity.class);

                    int subCategoryId = categoryList.get(getParentAdapterPosition()).getSubCategories().get(getChildAdapterPosition()).getSubCategoryId();
                    productListIntent.putExtra("Title", categoryList.get(getParentAdapterPosition()).getSubCategories().get(getChildAdapterPosition()).getSubCategoryName());
                    // The id travels as a string extra, so id 42 arrives as "42".
                    productListIntent.putExtra("SubCategory", "" + subCategoryId);
                    if (brandId != null)
                        productListIntent.putExtra("IsGetProductByBrand", true);

                    productListIntent.putExtra("BrandId", brandId);
                    mContext.startActivity(productListIntent);
                }

            }
        });
    }

    /**
     * Uses only the sub-category's name and icon and the given context; the holder, positions and
     * item view arguments play no part.
     */
    public void bind(SubCategory subCategory, SubCategoryViewHolder holder, int parentPosition, int childPosition, View itemView, Context context) {
        subCategoryTitle.setText(subCategory.getSubCategoryName());
        Glide.with(context).load(subCategory.getIcon()).into(imageSubCategory);
    }


}
