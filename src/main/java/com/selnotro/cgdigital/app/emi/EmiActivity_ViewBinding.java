/*
 * Binds EmiActivity's four annotated views by their layout ids and clears them again on unbind.
 * ButterKnife.bind finds this class through the activity's class name. findRequiredViewAsType
 * throws when a view is missing or has another type, so the layout must hold all four. unbind may
 * run only once: a second call throws, because the first sets target to null.
 */
package com.selnotro.cgdigital.app.emi;

import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class EmiActivity_ViewBinding implements Unbinder {
  private EmiActivity target;

  public EmiActivity_ViewBinding(EmiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EmiActivity_ViewBinding(EmiActivity target, View source) {
    this.target = target;

    target.selectBank = Utils.findRequiredViewAsType(source, R.id.banks, "field 'selectBank'", Spinner.class);
    target.spinnerDuration = Utils.findRequiredViewAsType(source, R.id.duration, "field 'spinnerDuration'", Spinner.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.btnProceedForEmi = Utils.findRequiredViewAsType(source, R.id.btnProceedForEMI, "field 'btnProceedForEmi'", Button.class);
  }

  @Override
  public void unbind() {
    EmiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectBank = null;
    target.spinnerDuration = null;
    target.price = null;
    target.btnProceedForEmi = null;
  }
}
