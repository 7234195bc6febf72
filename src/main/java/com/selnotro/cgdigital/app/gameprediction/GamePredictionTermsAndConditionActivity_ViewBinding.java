package com.selnotro.cgdigital.app.gameprediction;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

/**
 * Fills GamePredictionTermsAndConditionActivity's toolbar and web view from its content view.
 */
public class GamePredictionTermsAndConditionActivity_ViewBinding implements Unbinder {
  private GamePredictionTermsAndConditionActivity target;

  public GamePredictionTermsAndConditionActivity_ViewBinding(GamePredictionTermsAndConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GamePredictionTermsAndConditionActivity_ViewBinding(GamePredictionTermsAndConditionActivity target, View source) {
    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.termsAndCondition = Utils.findRequiredViewAsType(source, R.id.termsAndConditionView, "field 'termsAndCondition'", WebView.class);
  }

  @Override
  public void unbind() {
    GamePredictionTermsAndConditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.termsAndCondition = null;
  }
}
