/*
 * Binds the two views of a CategoryIconTextAdapter row to its holder, and clears them again on
 * unbind.
 */
package com.selnotro.cgdigital.app.home.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class CategoryIconTextAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private CategoryIconTextAdapter.MyViewHolder target;

  public CategoryIconTextAdapter$MyViewHolder_ViewBinding(CategoryIconTextAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not an ImageView; the
    // quoted string names the field in that error.
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    CategoryIconTextAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
  }
}
