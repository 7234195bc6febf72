/*
 * Connects a RegisterActivity to its layout. The constructor finds the four input fields and the
 * register button under a root view, writes the fields into the activity and routes button clicks
 * to onButtonClicked. unbind reverses all of this, once.
 */
package com.selnotro.cgdigital.app.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;
import com.google.android.material.textfield.TextInputEditText;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View btnRegisterView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // With no root given, the search starts from the window's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or has another view type; the quoted label names the
    // field in that error.
    target.inputUserName = Utils.findRequiredViewAsType(source, R.id.input_user_name, "field 'inputUserName'", TextInputEditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", TextInputEditText.class);
    target.inputFullName = Utils.findRequiredViewAsType(source, R.id.input_full_name, "field 'inputFullName'", TextInputEditText.class);
    target.inputMobileNumber = Utils.findRequiredViewAsType(source, R.id.input_mobile_number, "field 'inputMobileNumber'", TextInputEditText.class);
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onButtonClicked'");
    btnRegisterView = view;
    // The debouncing listener drops taps that arrive before the previous click has been handled,
    // so a double tap does not start two registrations.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputUserName = null;
    target.inputPassword = null;
    target.inputFullName = null;
    target.inputMobileNumber = null;

    // Removing the listener drops the button's reference back to the activity.
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
