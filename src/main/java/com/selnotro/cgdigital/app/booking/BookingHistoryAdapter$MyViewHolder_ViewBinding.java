/*
 * Assigns a booking row's order id, status, total and status flag views to the matching
 * MyViewHolder fields, looking each up by id in the row view, and clears them again in unbind. The
 * flag is bound as a plain View with no cast.
 */
package com.selnotro.cgdigital.app.booking;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class BookingHistoryAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private BookingHistoryAdapter.MyViewHolder target;

  public BookingHistoryAdapter$MyViewHolder_ViewBinding(BookingHistoryAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.orderId = Utils.findRequiredViewAsType(source, R.id.orderId, "field 'orderId'", TextView.class);
    target.orderStatus = Utils.findRequiredViewAsType(source, R.id.orderStatus, "field 'orderStatus'", TextView.class);
    target.orderTotal = Utils.findRequiredViewAsType(source, R.id.total, "field 'orderTotal'", TextView.class);
    target.flag = Utils.findRequiredView(source, R.id.statusFlag, "field 'flag'");
  }

  @Override
  public void unbind() {
    BookingHistoryAdapter.MyViewHolder target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.orderId = null;
    target.orderStatus = null;
    target.orderTotal = null;
    target.flag = null;
  }
}
