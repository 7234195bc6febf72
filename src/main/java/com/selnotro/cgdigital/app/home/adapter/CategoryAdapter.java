/*
 * Builds a two-level list on the thoughtbot expandable library: each ExpandableGroup becomes a
 * category_view header, and its items become row_sub_category rows. The base class keeps the
 * expand and collapse state and maps flat positions to a group or a child. This adapter only
 * creates the holders and hands each group to its header holder through setCategoryTitle.
 */
package com.selnotro.cgdigital.app.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.selnotro.cgdigital.app.R;
import com.thoughtbot.expandablerecyclerview.ExpandableRecyclerViewAdapter;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;

import java.util.List;

public class CategoryAdapter extends ExpandableRecyclerViewAdapter<CategoryViewHolderNew, SubCategoryViewHolderNew> {


    /**
     * The groups go straight to the base class, which owns them and the expansion state.
     */
    public CategoryAdapter(List<? extends ExpandableGroup> groups) {
        super(groups);
    }

    @Override
    public CategoryViewHolderNew onCreateGroupViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.category_view, parent, false);
        return new CategoryViewHolderNew(view);
    }

    @Override
    public SubCategoryViewHolderNew onCreateChildViewHolder(ViewGroup parent, int viewType) {
        // One child holder type serves the items of every group.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_sub_category, parent, false);
        return new SubCategoryViewHolderNew(view);
    }

    @Override
    public void onBindChildViewHolder(SubCategoryViewHolderNew holder, int flatPosition, ExpandableGroup group, int childIndex) {

    }

    @Override
    public void onBindGroupViewHolder(CategoryViewHolderNew holder, int flatPosition, ExpandableGroup group) {
        // flatPosition counts headers and visible children together, so it is not an index into
        // the groups list.
        holder.setCategoryTitle(group);
    }
}
