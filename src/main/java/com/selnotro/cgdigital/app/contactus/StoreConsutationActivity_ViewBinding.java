/*
 * Connects the activity's annotated fields and click handler to views. Each field is looked up by
 * id under the source view with a required lookup, which fails if the view is missing or of the
 * wrong type. The enquiry button gets a debounced listener that calls onButtonClicked. unbind
 * clears every field and the listener, and a second call throws.
 */
package com.selnotro.cgdigital.app.contactus;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class StoreConsutationActivity_ViewBinding implements Unbinder {
  private StoreConsutationActivity target;

  private View btnEnquiry;

  public StoreConsutationActivity_ViewBinding(StoreConsutationActivity target) {
    // The one-argument form uses the window's decor view as the root, so ids are searched across
    // the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public StoreConsutationActivity_ViewBinding(final StoreConsutationActivity target, View source) {
    this.target = target;

    View view;
    target.mobileNumber = Utils.findRequiredViewAsType(source, R.id.mobileNumber, "field 'mobileNumber'", EditText.class);
    target.fullName = Utils.findRequiredViewAsType(source, R.id.fullName, "field 'fullName'", EditText.class);
    target.message = Utils.findRequiredViewAsType(source, R.id.message, "field 'message'", EditText.class);
    target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", EditText.class);
    target.tvEnquiry = Utils.findRequiredViewAsType(source, R.id.tvEnquiryProduct, "field 'tvEnquiry'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.districts = Utils.findRequiredViewAsType(source, R.id.district, "field 'districts'", Spinner.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", Spinner.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", Spinner.class);
    view = Utils.findRequiredView(source, R.id.btnEnquiry, "method 'onButtonClicked'");
    // The button is kept so unbind can remove its listener.
    btnEnquiry = view;
    // Debouncing ignores clicks that follow too quickly after an accepted one, so a rapid double
    // tap calls onButtonClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    StoreConsutationActivity target = this.target;
    // A null target marks an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mobileNumber = null;
    target.fullName = null;
    target.message = null;
    target.address = null;
    target.tvEnquiry = null;
    target.email = null;
    target.districts = null;
    target.area = null;
    target.state = null;

    btnEnquiry.setOnClickListener(null);
    btnEnquiry = null;
  }
}
