/*
 * Connects BusinessEnquiryActivity's annotated fields to the views with matching ids and routes
 * taps on the enquiry button to onButtonClicked. The constructor looks each view up under the
 * given root, by default the window's decor view, and assigns it to the target's field. unbind
 * clears those fields and the click listener, and it can succeed only once.
 */
package com.selnotro.cgdigital.app.contactus;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class BusinessEnquiryActivity_ViewBinding implements Unbinder {
  private BusinessEnquiryActivity target;

  private View btnEnquiryView;

  public BusinessEnquiryActivity_ViewBinding(BusinessEnquiryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws, naming the field or method in its message, when the id is absent
   * from the view tree or the view has another type.
   */
  public BusinessEnquiryActivity_ViewBinding(final BusinessEnquiryActivity target, View source) {
    this.target = target;

    View view;
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumber, "field 'mobileNumber'", EditText.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", EditText.class);
    target.organization = Utils.findRequiredViewAsType(source, R.id.organization, "field 'organization'", EditText.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    target.tvEnquiry = Utils.findRequiredViewAsType(source, R.id.tvEnquiryProduct, "field 'tvEnquiry'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btnEnquiry, "method 'onButtonClicked'");
    btnEnquiryView = view;
    // DebouncingOnClickListener ignores a click that follows another too quickly, which limits
    // double submissions.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BusinessEnquiryActivity target = this.target;
    // target is nulled by the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileNumber = null;
    target.fullName = null;
    target.organization = null;
    target.message = null;
    target.tvEnquiry = null;
    target.email = null;

    // The button is kept in a field only so that its listener can be removed here.
    btnEnquiryView.setOnClickListener(null);
    btnEnquiryView = null;
  }
}
