/*
 * Connects ProductListActivity's toolbar, footer, refresh container and buttons to views in its
 * layout. It also routes taps on the filter, sort and change-view controls to the activity's
 * onButtonClicked. Fields and listeners are set in the constructor, and unbind clears them once
 * the activity is done with its views.
 */
package com.selnotro.cgdigital.app.productlist.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class ProductListActivity_ViewBinding implements Unbinder {
  private ProductListActivity target;

  private View btnFilterView;
  private View btnSortView;
  private View changeViewView;

  @UiThread
  public ProductListActivity_ViewBinding(ProductListActivity target) {
    // With no source given, the window's decor view is searched, which covers the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProductListActivity_ViewBinding(final ProductListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the stated class.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.btnFilter, "field 'btnFilter' and method 'onButtonClicked'");
    // btnFilter is both stored on the activity and given a click handler, so the raw view is kept
    // separately for unbind.
    target.btnFilter = Utils.castView(view, R.id.btnFilter, "field 'btnFilter'", Button.class);
    btnFilterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSort, "field 'btnSort' and method 'onButtonClicked'");
    target.btnSort = Utils.castView(view, R.id.btnSort, "field 'btnSort'", Button.class);
    btnSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.containerFooter = Utils.findRequiredViewAsType(source, R.id.containerFooter, "field 'containerFooter'", LinearLayout.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    // changeView gets only a click handler and no activity field, so only this class holds a
    // reference to it.
    view = Utils.findRequiredView(source, R.id.changeView, "method 'onButtonClicked'");
    changeViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and this.target cleared first, so a repeated call hits the
    // exception below.
    ProductListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the bound views.
    target.toolbar = null;
    target.btnFilter = null;
    target.btnSort = null;
    target.containerFooter = null;
    target.swipeContainer = null;

    btnFilterView.setOnClickListener(null);
    btnFilterView = null;
    btnSortView.setOnClickListener(null);
    btnSortView = null;
    changeViewView.setOnClickListener(null);
    changeViewView = null;
  }
}
