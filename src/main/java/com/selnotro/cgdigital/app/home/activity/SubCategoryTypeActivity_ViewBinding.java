/*
 * Looks up the activity's toolbar, header image and list by id and stores them in its fields, then
 * clears them again on unbind. Construction must come after the activity's layout is set, since
 * the lookups search the window's views, and unbind may run only once.
 */
package com.selnotro.cgdigital.app.home.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

/**
 * Fills SubCategoryTypeActivity's toolbar, header image and list from its content view.
 */
public class SubCategoryTypeActivity_ViewBinding implements Unbinder {
  private SubCategoryTypeActivity target;

  public SubCategoryTypeActivity_ViewBinding(SubCategoryTypeActivity target) {
    // Binds against the whole window tree, so any view in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public SubCategoryTypeActivity_ViewBinding(SubCategoryTypeActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or its view is not of the given class; the quoted
    // name goes into that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.categoryImage = Utils.findRequiredViewAsType(source, R.id.categoryImage, "field 'categoryImage'", ImageView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubCategoryTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind hits the check above and throws instead of
    // passing silently.
    this.target = null;

    target.toolbar = null;
    target.categoryImage = null;
    target.recyclerView = null;
  }
}
