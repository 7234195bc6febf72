/*
 * Connects PasswordRecoveryDialog's edtEmail field and submit button to views found in the dialog,
 * and routes submit clicks through a debouncing listener to onSubmit. unbind clears both links.
 * Constructing it with only the dialog searches the window's decor view, so the layout must
 * already be set or the required-view lookups throw.
 */
package com.selnotro.cgdigital.app.forgetPassword;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class PasswordRecoveryDialog_ViewBinding implements Unbinder {
  private PasswordRecoveryDialog target;

  private View btnSubmit;

  @UiThread
  public PasswordRecoveryDialog_ViewBinding(PasswordRecoveryDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PasswordRecoveryDialog_ViewBinding(final PasswordRecoveryDialog target, View source) {
    this.target = target;

    target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.btnSubmit, "method 'onSubmit'");
    btnSubmit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onSubmit();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PasswordRecoveryDialog target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtEmail = null;

    // Removing the listener stops a late click from calling onSubmit on a dialog that has been
    // unbound.
    btnSubmit.setOnClickListener(null);
    btnSubmit = null;
  }
}
