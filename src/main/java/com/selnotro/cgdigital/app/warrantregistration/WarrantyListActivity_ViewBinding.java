/*
 * Binds WarrantyListActivity's list and login/register card into its fields and routes clicks on
 * the login and register buttons to onButtonClicked, which switches on the view id. The
 * two-argument constructor does the lookups, using the window's decor view as the root when the
 * one-argument form is called, and unbind clears the fields and click listeners once, throwing on
 * a repeated call.
 */
package com.selnotro.cgdigital.app.warrantregistration;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class WarrantyListActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private WarrantyListActivity target;

  private View btnLoginView;

  private View btnRegisterView;

  @UiThread
  public WarrantyListActivity_ViewBinding(WarrantyListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WarrantyListActivity_ViewBinding(final WarrantyListActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.cardLoginRegister = Utils.findRequiredViewAsType(source, R.id.cardLoginRegister, "field 'cardLoginRegister'", CardView.class);
    // The login and register buttons are not fields of the activity, so their views are held here
    // only so that unbind can detach the listeners.
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onButtonClicked'");
    btnLoginView = view;
    // Debouncing drops a second click that arrives straight after the first, so a double tap does
    // not launch the login screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onButtonClicked'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WarrantyListActivity target = this.target;
    // The target is cleared before any field, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.cardLoginRegister = null;

    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
