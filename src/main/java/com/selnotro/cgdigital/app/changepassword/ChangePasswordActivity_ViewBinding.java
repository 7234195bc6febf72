/*
 * Connects ChangePasswordActivity to its layout. The constructor finds the two password EditTexts
 * and the change-password button in the root view, and fails if any of them is missing or has the
 * wrong type. Button clicks go through a debouncing listener to onButtonClicked, and unbind clears
 * everything exactly once.
 */
package com.selnotro.cgdigital.app.changepassword;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View btnChangePasswordView;

  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    // With no root view given, the window's decor view is used, so the whole activity layout is
    // searched.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.input_old_password, "field 'oldPassword'", EditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.input_new_password, "field 'newPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnChangePassword, "method 'onButtonClicked'");
    btnChangePasswordView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so quick double taps do not start two
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second unbind throws, because the target is nulled on the first call.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.oldPassword = null;
    target.newPassword = null;

    // The click listener is removed so the button no longer holds a reference to the activity.
    btnChangePasswordView.setOnClickListener(null);
    btnChangePasswordView = null;
  }
}
