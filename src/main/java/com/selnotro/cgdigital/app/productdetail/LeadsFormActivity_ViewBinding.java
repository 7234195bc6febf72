/*
 * Connects LeadsFormActivity's view fields to their layout views by id and routes enquiry-button
 * clicks to the activity's onButtonClicked. The views are looked up under a root view given at
 * construction. Unbind clears the fields and the button listener, and it can run only once.
 */
package com.selnotro.cgdigital.app.productdetail;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class LeadsFormActivity_ViewBinding implements Unbinder {
  private LeadsFormActivity target;

  private View btnEnquiryView;

  public LeadsFormActivity_ViewBinding(LeadsFormActivity target) {
    // Uses the activity's window decor view as the search root, so the content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public LeadsFormActivity_ViewBinding(final LeadsFormActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type.
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumber, "field 'mobileNumber'", EditText.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", EditText.class);
    target.organization = Utils.findRequiredViewAsType(source, R.id.organization, "field 'organization'", EditText.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    target.tvEnquiry = Utils.findRequiredViewAsType(source, R.id.tvEnquiryProduct, "field 'tvEnquiry'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnEnquiry, "method 'onButtonClicked'");
    btnEnquiryView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, which
    // guards against double submission.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    LeadsFormActivity target = this.target;
    // A second unbind throws because the target was cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileNumber = null;
    target.fullName = null;
    target.organization = null;
    target.message = null;
    target.tvEnquiry = null;
    target.email = null;

    // Removes the listener, so the button no longer refers back to the activity.
    btnEnquiryView.setOnClickListener(null);
    btnEnquiryView = null;
  }
}
