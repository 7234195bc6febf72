/*
 * Binds SupplierActivity's recyclerView field to the view with id recycler_parent, searching the
 * window's decor view when no source view is given. The lookup fails if that view is missing or is
 * not a RecyclerView. unbind clears the field so the activity no longer holds the view.
 */
package com.selnotro.cgdigital.app.supplier;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class SupplierActivity_ViewBinding implements Unbinder {
  private SupplierActivity target;

  public SupplierActivity_ViewBinding(SupplierActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SupplierActivity_ViewBinding(SupplierActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_parent, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SupplierActivity target = this.target;
    // target is nulled after the first unbind, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
