/*
 * Binds FlexiPayActivity's bank spinner, duration spinner and proceed button by layout id, and
 * clears them on unbind. findRequiredViewAsType throws if a view is absent or has another type, so
 * the layout must hold all three. unbind throws if it is called twice, because the first call sets
 * target to null.
 */
package com.selnotro.cgdigital.app.emi;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class FlexiPayActivity_ViewBinding implements Unbinder {
  private FlexiPayActivity target;

  public FlexiPayActivity_ViewBinding(FlexiPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FlexiPayActivity_ViewBinding(FlexiPayActivity target, View source) {
    this.target = target;

    target.selectBank = Utils.findRequiredViewAsType(source, R.id.banks, "field 'selectBank'", Spinner.class);
    target.spinnerDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'spinnerDuration'", Spinner.class);
    target.btnProceedForEmi = Utils.findRequiredViewAsType(source, R.id.btnProceedForEMI, "field 'btnProceedForEmi'", Button.class);
  }

  @Override
  public void unbind() {
    FlexiPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectBank = null;
    target.spinnerDuration = null;
    target.btnProceedForEmi = null;
  }
}
