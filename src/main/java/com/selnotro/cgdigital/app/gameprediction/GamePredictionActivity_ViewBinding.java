/*
 * Binds the activity's annotated view fields by resource ID and routes clicks on the login and
 * register buttons to onButtonClicked. ButterKnife.bind(this) in onCreate builds it against the
 * window's decor view, and unbind reverses every assignment and listener.
 */
package com.selnotro.cgdigital.app.gameprediction;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;
import com.daimajia.slider.library.SliderLayout;

public class GamePredictionActivity_ViewBinding implements Unbinder {
  private GamePredictionActivity target;

  /**
   * Button views are kept only so unbind can remove their click listeners.
   */
  private View btnLoginView;

  private View btnRegisterView;

  @UiThread
  public GamePredictionActivity_ViewBinding(GamePredictionActivity target) {
    // Uses the window's decor view as the root, so any ID anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GamePredictionActivity_ViewBinding(final GamePredictionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException naming the field when the ID is missing
    // from the layout or the view has a different type, so a layout change fails fast during
    // onCreate.
    target.mDemoSlider = Utils.findRequiredViewAsType(source, R.id.slider, "field 'mDemoSlider'", SliderLayout.class);
    target.recyclerPrediction = Utils.findRequiredViewAsType(source, R.id.recycler_prediction, "field 'recyclerPrediction'", RecyclerView.class);
    target.containerPrediction = Utils.findRequiredViewAsType(source, R.id.containerPrediction, "field 'containerPrediction'", LinearLayout.class);
    target.cardLoginRegister = Utils.findRequiredViewAsType(source, R.id.cardLoginRegister, "field 'cardLoginRegister'", CardView.class);
    target.gameTitle = Utils.findRequiredViewAsType(source, R.id.tvGameTitle, "field 'gameTitle'", TextView.class);
    target.recyclerPredictionHistory = Utils.findRequiredViewAsType(source, R.id.recycler_prediction_history, "field 'recyclerPredictionHistory'", RecyclerView.class);
    target.containerHistory = Utils.findRequiredViewAsType(source, R.id.containerHistory, "field 'containerHistory'", LinearLayout.class);
    target.containerMatches = Utils.findRequiredViewAsType(source, R.id.containerMatches, "field 'containerMatches'", LinearLayout.class);
    target.containerInfo = Utils.findRequiredViewAsType(source, R.id.containerInfo, "field 'containerInfo'", LinearLayout.class);
    target.swipeContainer = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'swipeContainer'", SwipeRefreshLayout.class);
    target.noData = Utils.findRequiredViewAsType(source, R.id.tvNoData, "field 'noData'", TextView.class);
    target.tvTAndC = Utils.findRequiredViewAsType(source, R.id.termsAndCondition, "field 'tvTAndC'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerTv, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onButtonClicked'");
    btnLoginView = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous click's handling
    // has been reset on the next frame, so a quick double tap calls onButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onButtonClicked'");
    btnRegisterView = view;
    // Both buttons share the same handler; onButtonClicked tells them apart by view ID.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GamePredictionActivity target = this.target;
    // Calling unbind a second time throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDemoSlider = null;
    target.recyclerPrediction = null;
    target.containerPrediction = null;
    target.cardLoginRegister = null;
    target.gameTitle = null;
    target.recyclerPredictionHistory = null;
    target.containerHistory = null;
    target.containerMatches = null;
    target.containerInfo = null;
    target.swipeContainer = null;
    target.noData = null;
    target.tvTAndC = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the buttons no longer hold the
    // activity through these callbacks.
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
