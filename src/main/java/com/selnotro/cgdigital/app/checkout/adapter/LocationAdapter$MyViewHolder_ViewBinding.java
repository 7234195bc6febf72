/*
 * At construction, fills a location row holder's name field with the TextView whose id is
 * locationName. ButterKnife throws if that view is missing or is not a TextView.
 */
package com.selnotro.cgdigital.app.checkout.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

/**
 * Binds the name of one location row.
 */
public class LocationAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LocationAdapter.MyViewHolder target;

  public LocationAdapter$MyViewHolder_ViewBinding(LocationAdapter.MyViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.locationName, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    LocationAdapter.MyViewHolder target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
