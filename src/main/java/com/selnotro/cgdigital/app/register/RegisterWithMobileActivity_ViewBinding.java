/*
 * Connects a RegisterWithMobileActivity to its layout. It finds five input fields under a root
 * view, writes them into the activity and hooks both buttons to the activity's click handler.
 * unbind later clears every field and listener, and it can run only once.
 */
package com.selnotro.cgdigital.app.register;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Binds five input fields and two buttons. Both buttons call the same onButtonClicked, which
 * branches on the view id.
 */
public class RegisterWithMobileActivity_ViewBinding implements Unbinder {
  private RegisterWithMobileActivity target;

  private View btnRegisterView;

  private View btnGetOtpView;

  public RegisterWithMobileActivity_ViewBinding(RegisterWithMobileActivity target) {
    // The search root defaults to the window's decor view, which holds the layout only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterWithMobileActivity_ViewBinding(final RegisterWithMobileActivity target,
      View source) {
    this.target = target;

    View view;
    target.inputUserName = Utils.findRequiredViewAsType(source, R.id.input_user_name, "field 'inputUserName'", TextInputEditText.class);
    target.inputPassword = Utils.findRequiredViewAsType(source, R.id.input_password, "field 'inputPassword'", TextInputEditText.class);
    // The binding order has no effect, since each field is looked up on its own; a lookup throws
    // if its id is absent or has another view type.
    target.inputCode = Utils.findRequiredViewAsType(source, R.id.inputCode, "field 'inputCode'", TextInputEditText.class);
    target.inputFullName = Utils.findRequiredViewAsType(source, R.id.input_full_name, "field 'inputFullName'", TextInputEditText.class);
    target.inputMobileNumber = Utils.findRequiredViewAsType(source, R.id.input_mobile_number, "field 'inputMobileNumber'", TextInputEditText.class);
    // The local view is reused for each button, and each button is also kept in a field so unbind
    // can reach it.
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onButtonClicked'");
    btnRegisterView = view;
    // Debouncing drops taps that arrive before the previous click was handled, so a double tap
    // does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGetOtp, "method 'onButtonClicked'");
    btnGetOtpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterWithMobileActivity target = this.target;
    // Calling unbind a second time fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputUserName = null;
    target.inputPassword = null;
    target.inputCode = null;
    target.inputFullName = null;
    target.inputMobileNumber = null;

    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
    // Both listeners are removed so that neither button keeps a reference to the activity.
    btnGetOtpView.setOnClickListener(null);
    btnGetOtpView = null;
  }
}
