package com.selnotro.cgdigital.app.checkout.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

/**
 * Binds the name of one area row.
 */
public class AreaAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private AreaAdapter.MyViewHolder target;

  public AreaAdapter$MyViewHolder_ViewBinding(AreaAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.locationName, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    AreaAdapter.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
