/*
 * Holds a sub-category row for the thoughtbot expandable list, finding the title view once in the
 * constructor so setSubCategoryTitle only has to set text.
 */
package com.selnotro.cgdigital.app.home.adapter;

import android.view.View;
import android.widget.TextView;

import com.selnotro.cgdigital.app.R;
import com.thoughtbot.expandablerecyclerview.viewholders.ChildViewHolder;

public class SubCategoryViewHolderNew extends ChildViewHolder {

    private TextView subCategoryTitle;

    public SubCategoryViewHolderNew(View itemView) {
        super(itemView);
        subCategoryTitle = itemView.findViewById(R.id.subCategoryTitle);
    }

    public void setSubCategoryTitle(String name) {
        subCategoryTitle.setText(name);
    }
}
