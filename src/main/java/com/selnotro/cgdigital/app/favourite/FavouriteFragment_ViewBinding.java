/*
 * Connects FavouriteFragment's annotated fields and its click method to views in the fragment's
 * layout, and undoes that on unbind.
 */
package com.selnotro.cgdigital.app.favourite;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class FavouriteFragment_ViewBinding implements Unbinder {
  private FavouriteFragment target;

  private View btnLoginView;

  private View btnRegisterView;

  @UiThread
  public FavouriteFragment_ViewBinding(final FavouriteFragment target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.cardLoginRegister = Utils.findRequiredViewAsType(source, R.id.cardLoginRegister, "field 'cardLoginRegister'", CardView.class);
    view = Utils.findRequiredView(source, R.id.btnLogin, "method 'onButtonClicked'");
    btnLoginView = view;
    // Both buttons route to the same onButtonClicked, which switches on the clicked view's id. The
    // debouncing listener ignores a click that follows another too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnRegister, "method 'onButtonClicked'");
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onButtonClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FavouriteFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of running again. The fields and
    // listeners are then nulled, so the binder stops linking fragment and views.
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
