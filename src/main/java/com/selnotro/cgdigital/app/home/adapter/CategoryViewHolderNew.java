/*
 * Group header holder for CategoryAdapter on the thoughtbot library. It caches the category title
 * view, and the library calls expand and collapse when a group opens or closes. Each of those
 * calls forwards to a private animate hook.
 */
package com.selnotro.cgdigital.app.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.selnotro.cgdigital.app.R;
import com.thoughtbot.expandablerecyclerview.models.ExpandableGroup;
import com.thoughtbot.expandablerecyclerview.viewholders.GroupViewHolder;

public class CategoryViewHolderNew extends GroupViewHolder {

    TextView categoryName;

    public CategoryViewHolderNew(View itemView) {
        super(itemView);
        categoryName=itemView.findViewById(R.id.categoryTitle);
    }


    public void setCategoryTitle(ExpandableGroup group) {
        categoryName = itemView.findViewById(R.id.categoryTitle);
    }
    @Override
    public void expand() {
        animateExpand();
    }

    @Override
    public void collapse() {
        animateCollapse();
    }
    private void animateExpand() {

    }

    private void animateCollapse() {

    }
}
