/*
 * Binds PageTypeActivity's toolbar and productList grid by id from a source view, and throws if
 * either view is missing or has the wrong type. The one-argument constructor uses the window's
 * decor view as the source, and unbind clears both fields and the target.
 */
package com.selnotro.cgdigital.app.home.activity;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

/**
 * Fills PageTypeActivity's toolbar and product grid from its content view.
 */
public class PageTypeActivity_ViewBinding implements Unbinder {
  private PageTypeActivity target;

  public PageTypeActivity_ViewBinding(PageTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PageTypeActivity_ViewBinding(PageTypeActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.productList, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PageTypeActivity target = this.target;
    // A second call to unbind throws, because the first call set the target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.recyclerView = null;
  }
}
