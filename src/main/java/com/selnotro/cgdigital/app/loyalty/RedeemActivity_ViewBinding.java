/*
 * Binds RedeemActivity's recycler view, toolbar, swipe container and reward-points text to their
 * views by id through ButterKnife, and sets those fields to null on unbind.
 */
package com.selnotro.cgdigital.app.loyalty;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class RedeemActivity_ViewBinding implements Unbinder {
  private RedeemActivity target;

  public RedeemActivity_ViewBinding(RedeemActivity target) {
    // The one-argument form searches the activity's decor view, so it only finds the views once
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  public RedeemActivity_ViewBinding(RedeemActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the layout or the view there has a different
    // type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.rewardPoints = Utils.findRequiredViewAsType(source, R.id.rewardPoints, "field 'rewardPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    RedeemActivity target = this.target;
    // The first unbind clears target before the fields, so any later unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.toolbar = null;
    target.swipeContainer = null;
    target.rewardPoints = null;
  }
}
