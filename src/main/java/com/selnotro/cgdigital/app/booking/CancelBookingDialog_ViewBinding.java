/*
 * Binds the dialog's reason field and submit button to the views in its layout, and clears them
 * again on unbind.
 */
package com.selnotro.cgdigital.app.booking;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class CancelBookingDialog_ViewBinding implements Unbinder {
  private CancelBookingDialog target;

  @UiThread
  public CancelBookingDialog_ViewBinding(CancelBookingDialog target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the view is missing from the layout or
    // has another type.
    target.edtReason = Utils.findRequiredViewAsType(source, R.id.edtReason, "field 'edtReason'", EditText.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.btnSubmit, "field 'btnSubmit'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CancelBookingDialog target = this.target;
    // The target is cleared before the fields, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtReason = null;
    target.btnSubmit = null;
  }
}
