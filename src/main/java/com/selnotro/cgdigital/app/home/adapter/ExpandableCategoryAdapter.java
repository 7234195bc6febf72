/*
 * Builds a two-level list with the bignerdranch ExpandableRecyclerAdapter: Category items are
 * parents and SubCategory items are their children. The library requires each parent to supply its
 * own child list, and it flattens parents and children into adapter positions. Parent rows are
 * inflated from category_view and filled by CategoryViewHolder.bind. Child rows come from
 * row_sub_category, and each child holder receives the context, the full category list and
 * brandId. Child binding also hands the parent and child indices to the holder.
 */
package com.selnotro.cgdigital.app.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bignerdranch.expandablerecyclerview.ExpandableRecyclerAdapter;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.home.model.Category;
import com.selnotro.cgdigital.app.home.model.SubCategory;

import java.util.ArrayList;

public class ExpandableCategoryAdapter extends ExpandableRecyclerAdapter<Category, SubCategory, CategoryViewHolder, SubCategoryViewHolder> {

    Context context;
    private ArrayList<Category> categoryList;
    private ArrayList<SubCategory> subCategories;
    private LayoutInflater mInflater;
    /**
     * Given unchanged to every child holder as it is created.
     */
    String brandId;
    /**
     * Holds the child row inflated most recently; each onCreateChildViewHolder call overwrites it,
     * and onBindChildViewHolder passes it on to bind.
     */
    View subCategoryView;

    public ExpandableCategoryAdapter(Context context, ArrayList<Category> categoryList, ArrayList<SubCategory> subCategoryList, String brandId) {
        // The base class takes the parent list and reads each parent's children from it to work
        // out the flat positions.
        super(categoryList);
        this.categoryList = categoryList;
        this.context = context;
        subCategories = subCategoryList;
        // One inflater, built from the constructor's context, serves both row types.
        mInflater = LayoutInflater.from(context);
        this.brandId = brandId;
    }


    @NonNull
    @Override
    public CategoryViewHolder onCreateParentViewHolder(@NonNull ViewGroup parentViewGroup, int viewType) {
        View categoryView = mInflater.inflate(R.layout.category_view, parentViewGroup, false);
        return new CategoryViewHolder(categoryView);

    }

    @NonNull
    @Override
    public SubCategoryViewHolder onCreateChildViewHolder(@NonNull ViewGroup childViewGroup, int viewType) {
        subCategoryView = mInflater.inflate(R.layout.row_sub_category, childViewGroup, false);
        // The same categoryList reference as the base class holds, so the holder sees the same
        // parents.
        return new SubCategoryViewHolder(context, categoryList, subCategoryView,brandId);
    }

    @Override
    public void onBindParentViewHolder(@NonNull CategoryViewHolder parentViewHolder, int parentPosition, @NonNull Category category) {
        // The adapter supplies its context so the holder can load the icon with Glide.
        parentViewHolder.bind(category,context);

    }

    @Override
    public void onBindChildViewHolder(@NonNull SubCategoryViewHolder childViewHolder,
                                      int parentPosition, int childPosition, @NonNull SubCategory subCategory) {

        // parentPosition indexes the parents, and childPosition indexes within that parent's
        // children; for example, the second child of the first category arrives as 0 and 1.
        childViewHolder.bind(subCategory,childViewHolder, parentPosition, childPosition,subCategoryView,context);


    }


}
