/*
 * Binds the e-waste form's four text inputs and two spinners into an EwasteManagementActivity by
 * id, and clears them on unbind. No listeners are attached here, because the activity sets its own
 * spinner listeners, so unbind only nulls the fields. A second unbind throws.
 */
package com.selnotro.cgdigital.app.ewaste;

import android.view.View;
import android.widget.Spinner;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;
import com.google.android.material.textfield.TextInputEditText;

public class EwasteManagementActivity_ViewBinding implements Unbinder {
  private EwasteManagementActivity target;

  @UiThread
  public EwasteManagementActivity_ViewBinding(EwasteManagementActivity target) {
    // Searches from the window's decor view, so it must run after the activity's layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EwasteManagementActivity_ViewBinding(EwasteManagementActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view is not the
    // requested TextInputEditText or Spinner, so a layout mismatch shows up here instead of as a
    // null field.
    target.inputUserName = Utils.findRequiredViewAsType(source, R.id.input_user_name, "field 'inputUserName'", TextInputEditText.class);
    target.inputAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'inputAddress'", TextInputEditText.class);
    target.inputFullName = Utils.findRequiredViewAsType(source, R.id.input_full_name, "field 'inputFullName'", TextInputEditText.class);
    target.inputMobileNumber = Utils.findRequiredViewAsType(source, R.id.input_mobile_number, "field 'inputMobileNumber'", TextInputEditText.class);
    target.districts = Utils.findRequiredViewAsType(source, R.id.district, "field 'districts'", Spinner.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", Spinner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EwasteManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputUserName = null;
    target.inputAddress = null;
    target.inputFullName = null;
    target.inputMobileNumber = null;
    target.districts = null;
    target.state = null;
  }
}
