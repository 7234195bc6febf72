/*
 * Connects FlexiPayCardDetailActivity's bound fields to views under a root view and routes the
 * apply button's clicks to its onButtonClicked; unbind undoes both. The one-argument constructor
 * uses the window's decor view as root, so it must run after setContentView. Each required lookup
 * fails at once when the id is absent or the view has another type, rather than leaving a null
 * field. The button is kept in view7f0a00af so unbind can detach its listener.
 */
package com.selnotro.cgdigital.app.emi;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class FlexiPayCardDetailActivity_ViewBinding implements Unbinder {
  private FlexiPayCardDetailActivity target;

  private View view7f0a00af;

  @UiThread
  public FlexiPayCardDetailActivity_ViewBinding(FlexiPayCardDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FlexiPayCardDetailActivity_ViewBinding(final FlexiPayCardDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.readTermsAndCondition = Utils.findRequiredViewAsType(source, R.id.readTermsAndCondition, "field 'readTermsAndCondition'", TextView.class);
    target.imgViewBankLogo = Utils.findRequiredViewAsType(source, R.id.bankLogo, "field 'imgViewBankLogo'", ImageView.class);
    target.accountHolderEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'accountHolderEmail'", EditText.class);
    target.accountHolderAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'accountHolderAddress'", EditText.class);
    target.accountHolderMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile_number, "field 'accountHolderMobile'", EditText.class);
    target.accountHolderName = Utils.findRequiredViewAsType(source, R.id.input_user_name, "field 'accountHolderName'", EditText.class);
    target.firstFour = Utils.findRequiredViewAsType(source, R.id.input_first_four, "field 'firstFour'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnApplyEmi, "field 'btnApplyEMI' and method 'onButtonClicked'");
    target.btnApplyEMI = Utils.castView(view, R.id.btnApplyEmi, "field 'btnApplyEMI'", AppCompatButton.class);
    // Kept so unbind can remove the listener without looking the view up again.
    view7f0a00af = view;
    // DebouncingOnClickListener drops clicks that follow too closely on one already being handled,
    // so a quick double tap reaches onButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    target.termsAndCondition = Utils.findRequiredViewAsType(source, R.id.termsAndCondition, "field 'termsAndCondition'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FlexiPayCardDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readTermsAndCondition = null;
    target.imgViewBankLogo = null;
    target.accountHolderEmail = null;
    target.accountHolderAddress = null;
    target.accountHolderMobile = null;
    target.accountHolderName = null;
    target.firstFour = null;
    target.btnApplyEMI = null;
    target.termsAndCondition = null;

    // Detaching the listener drops the button's path back to the activity through the anonymous
    // listener.
    view7f0a00af.setOnClickListener(null);
    view7f0a00af = null;
  }
}
