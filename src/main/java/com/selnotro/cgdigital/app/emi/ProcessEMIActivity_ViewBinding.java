/*
 * Wires the EMI application screen's views into the fields of a ProcessEMIActivity and connects
 * the apply button to its onButtonClicked handler. The constructor looks up each view by id under
 * a source view and casts it to the field's type. unbind later drops every reference, so the
 * activity no longer holds the view tree. The fields are usable only between construction and
 * unbind, and a second unbind throws.
 */
package com.selnotro.cgdigital.app.emi;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class ProcessEMIActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; that null is how unbind detects a repeated call.
   */
  private ProcessEMIActivity target;

  /**
   * Kept only so unbind can detach the click listener, because that listener captures the
   * activity.
   */
  private View btnApplyEmiView;

  @UiThread
  public ProcessEMIActivity_ViewBinding(ProcessEMIActivity target) {
    // Searches from the window's decor view, so every id below must already be in the activity's
    // content, which means this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProcessEMIActivity_ViewBinding(final ProcessEMIActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type. A layout change therefore fails here at bind time instead of later as a null field.
    target.readTermsAndCondition = Utils.findRequiredViewAsType(source, R.id.readTermsAndCondition, "field 'readTermsAndCondition'", TextView.class);
    target.districts = Utils.findRequiredViewAsType(source, R.id.district, "field 'districts'", Spinner.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", Spinner.class);
    target.imgViewBankLogo = Utils.findRequiredViewAsType(source, R.id.bankLogo, "field 'imgViewBankLogo'", ImageView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.mobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mobile'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.accountHolderEmail = Utils.findRequiredViewAsType(source, R.id.input_email, "field 'accountHolderEmail'", EditText.class);
    target.accountHolderAddress = Utils.findRequiredViewAsType(source, R.id.input_address, "field 'accountHolderAddress'", EditText.class);
    target.expiryMonth = Utils.findRequiredViewAsType(source, R.id.expiryMonth, "field 'expiryMonth'", EditText.class);
    target.expiryYear = Utils.findRequiredViewAsType(source, R.id.expiryYear, "field 'expiryYear'", EditText.class);
    target.accountHolderMobile = Utils.findRequiredViewAsType(source, R.id.input_mobile_number, "field 'accountHolderMobile'", EditText.class);
    target.accountHolderName = Utils.findRequiredViewAsType(source, R.id.input_user_name, "field 'accountHolderName'", EditText.class);
    target.firstFour = Utils.findRequiredViewAsType(source, R.id.input_first_four, "field 'firstFour'", EditText.class);
    target.customerNote = Utils.findRequiredViewAsType(source, R.id.customerNote, "field 'customerNote'", EditText.class);
    // The button is fetched untyped first because the same view both fills the field and receives
    // the click listener.
    view = Utils.findRequiredView(source, R.id.btnApplyEmi, "field 'btnApplyEMI' and method 'onButtonClicked'");
    target.btnApplyEMI = Utils.castView(view, R.id.btnApplyEmi, "field 'btnApplyEMI'", AppCompatButton.class);
    btnApplyEmiView = view;
    // Debouncing collapses rapid repeat taps, so one burst of clicks does not run onButtonClicked
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    target.termsAndCondition = Utils.findRequiredViewAsType(source, R.id.termsAndCondition, "field 'termsAndCondition'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local and nulled before anything is cleared, so any later unbind
    // throws instead of clearing again.
    ProcessEMIActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.readTermsAndCondition = null;
    target.districts = null;
    target.state = null;
    target.imgViewBankLogo = null;
    target.email = null;
    target.name = null;
    target.mobile = null;
    target.address = null;
    target.accountHolderEmail = null;
    target.accountHolderAddress = null;
    target.expiryMonth = null;
    target.expiryYear = null;
    target.accountHolderMobile = null;
    target.accountHolderName = null;
    target.firstFour = null;
    target.customerNote = null;
    target.btnApplyEMI = null;
    target.termsAndCondition = null;

    // Removing the listener cuts the path from the view back to the activity through the anonymous
    // listener.
    btnApplyEmiView.setOnClickListener(null);
    btnApplyEmiView = null;
  }
}
