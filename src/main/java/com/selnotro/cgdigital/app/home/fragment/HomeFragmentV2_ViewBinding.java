/*
 * Binds the five annotated views of HomeFragmentV2 from its inflated layout and releases them on
 * unbind. Each lookup uses findRequiredViewAsType, which throws when the id is absent or the view
 * has another type, so the layout passed in must hold all five ids. unbind nulls the target before
 * clearing the fields, so a second call throws. CallSuper requires any overriding subclass to call
 * this unbind.
 */
package com.selnotro.cgdigital.app.home.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.selnotro.cgdigital.app.R;

public class HomeFragmentV2_ViewBinding implements Unbinder {
  private HomeFragmentV2 target;

  @UiThread
  public HomeFragmentV2_ViewBinding(HomeFragmentV2 target, View source) {
    this.target = target;

    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.containerFlashSales = Utils.findRequiredViewAsType(source, R.id.flashSales, "field 'containerFlashSales'", LinearLayout.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.cv_countdownViewTest1, "field 'countdownView'", CountdownView.class);
    target.startEndTextView = Utils.findRequiredViewAsType(source, R.id.startEndText, "field 'startEndTextView'", TextView.class);
    target.recyclerParent = Utils.findRequiredViewAsType(source, R.id.recycler_parent, "field 'recyclerParent'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field nulled first, so the fields can still be
    // cleared through the local while any later unbind fails fast.
    HomeFragmentV2 target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeContainer = null;
    target.containerFlashSales = null;
    target.countdownView = null;
    target.startEndTextView = null;
    target.recyclerParent = null;
  }
}
