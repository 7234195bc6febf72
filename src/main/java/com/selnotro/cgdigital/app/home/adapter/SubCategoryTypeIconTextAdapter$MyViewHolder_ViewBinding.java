/*
 * Connects the icon and title fields of a subcategory-type tile holder to the views with ids icon
 * and title, and nulls them on unbind. ButterKnife.bind finds this class by the holder's binary
 * name plus the _ViewBinding suffix.
 */
package com.selnotro.cgdigital.app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class SubCategoryTypeIconTextAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private SubCategoryTypeIconTextAdapter.MyViewHolder target;

    public SubCategoryTypeIconTextAdapter$MyViewHolder_ViewBinding(SubCategoryTypeIconTextAdapter.MyViewHolder target, View source) {
        this.target = target;

        target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    }

    @Override
    public void unbind() {
        SubCategoryTypeIconTextAdapter.MyViewHolder target = this.target;
        // The first unbind nulls target, so any further call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.icon = null;
        target.title = null;
    }
}
