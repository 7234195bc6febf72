/*
 * Finds the RecyclerView and Toolbar in the AreaActivity layout and assigns them to the activity's
 * fields, failing if either is missing or has the wrong type. unbind nulls both, and it may be
 * called only once.
 */
package com.selnotro.cgdigital.app.checkout;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class AreaActivity_ViewBinding implements Unbinder {
  private AreaActivity target;

  public AreaActivity_ViewBinding(AreaActivity target) {
    // With no root view given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public AreaActivity_ViewBinding(AreaActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  public void unbind() {
    AreaActivity target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
  }
}
