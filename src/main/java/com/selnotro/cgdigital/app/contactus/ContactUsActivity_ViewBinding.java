/*
 * Implements ButterKnife's Unbinder for ContactUsActivity. The constructor looks up each contact
 * TextView and writes it into the activity's fields, and unbind later nulls those fields. Binding
 * must run after the layout is set, and unbind may run only once per binding.
 */
package com.selnotro.cgdigital.app.contactus;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

/**
 * Binds ContactUsActivity's five contact TextViews from its content view. Every id is required,
 * so a missing one throws while binding.
 */
public class ContactUsActivity_ViewBinding implements Unbinder {
  private ContactUsActivity target;

  /**
   * Searches the window's decor view, so the activity must already have called setContentView or
   * every lookup fails.
   */
  public ContactUsActivity_ViewBinding(ContactUsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup passes a description such as "field 'address'" that ButterKnife puts in its
   * exception message. A view with the wrong type fails the same way a missing one does.
   */
  public ContactUsActivity_ViewBinding(ContactUsActivity target, View source) {
    this.target = target;

    target.address = Utils.findRequiredViewAsType(source, R.id.contactus_address, "field 'address'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.contactus_phone, "field 'phone'", TextView.class);
    target.email = Utils.findRequiredViewAsType(source, R.id.contactus_email, "field 'email'", TextView.class);
    target.postBox = Utils.findRequiredViewAsType(source, R.id.contactus_postBoxNumber, "field 'postBox'", TextView.class);
    target.postalCode = Utils.findRequiredViewAsType(source, R.id.postalCode, "field 'postalCode'", TextView.class);
  }

  @Override
  public void unbind() {
    ContactUsActivity target = this.target;
    // A second unbind call throws here instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding drops its own reference before clearing the views, so the activity's fields are
    // released together.
    this.target = null;

    target.address = null;
    target.phone = null;
    target.email = null;
    target.postBox = null;
    target.postalCode = null;
  }
}
