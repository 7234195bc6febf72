/*
 * Binds the web view that shows the terms and conditions into a TermsAndConditionActivity and
 * clears it again on unbind. The constructor must run after the layout is set, and unbind may run
 * only once.
 */
package com.selnotro.cgdigital.app.emi;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class TermsAndConditionActivity_ViewBinding implements Unbinder {
  private TermsAndConditionActivity target;

  @UiThread
  public TermsAndConditionActivity_ViewBinding(TermsAndConditionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TermsAndConditionActivity_ViewBinding(TermsAndConditionActivity target, View source) {
    this.target = target;

    // The layout's readTermsAndCondition id must be a WebView here, or binding throws with the
    // quoted field name.
    target.termsAndCondition = Utils.findRequiredViewAsType(source, R.id.readTermsAndCondition, "field 'termsAndCondition'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TermsAndConditionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.termsAndCondition = null;
  }
}
