/*
 * Wires SortBottomSheetFragment's five sort containers, found in the given root view, so their
 * taps reach the fragment's onButtonClicked. The constructor keeps a reference to each view so
 * that unbind can detach it later. unbind clears the target and every listener, and may run only
 * once.
 */
package com.selnotro.cgdigital.app.productlist;

import android.view.View;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

/**
 * One instance covers one binding of one fragment to one view tree; it must be unbound before the
 * fragment's views are dropped.
 */
public class SortBottomSheetFragment_ViewBinding implements Unbinder {
  private SortBottomSheetFragment target;

  private View priceLowToHighView;
  private View priceHighToLowView;
  private View discountView;
  private View releasedDateView;
  private View ratingView;

  public SortBottomSheetFragment_ViewBinding(SortBottomSheetFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the text names what needed
    // the view in that error.
    view = Utils.findRequiredView(source, R.id.containerPriceLowToHigh, "method 'onButtonClicked'");
    priceLowToHighView = view;
    // DebouncingOnClickListener ignores repeat clicks that arrive before the first one has been
    // handled, so a double tap cannot report two sort choices.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerPriceHighToLow, "method 'onButtonClicked'");
    priceHighToLowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerDiscount, "method 'onButtonClicked'");
    discountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerReleasedDate, "method 'onButtonClicked'");
    releasedDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onButtonClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.containerRating, "method 'onButtonClicked'");
    ratingView = view;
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
    // A null target means unbind already ran, so a second call fails instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener stops the views from keeping the fragment reachable after unbinding.
    priceLowToHighView.setOnClickListener(null);
    priceLowToHighView = null;
    priceHighToLowView.setOnClickListener(null);
    priceHighToLowView = null;
    discountView.setOnClickListener(null);
    discountView = null;
    releasedDateView.setOnClickListener(null);
    releasedDateView = null;
    ratingView.setOnClickListener(null);
    ratingView = null;
  }
}
