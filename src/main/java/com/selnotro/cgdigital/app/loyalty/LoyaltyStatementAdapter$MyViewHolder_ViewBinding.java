/*
 * Binds the six TextView fields of a LoyaltyStatementAdapter row to their views by id through
 * ButterKnife, and clears them again on unbind.
 */
package com.selnotro.cgdigital.app.loyalty;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class LoyaltyStatementAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private LoyaltyStatementAdapter.MyViewHolder target;

  public LoyaltyStatementAdapter$MyViewHolder_ViewBinding(LoyaltyStatementAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when a view with that id is missing or has another type, so the
    // row layout must contain all six views.
    target.date = Utils.findRequiredViewAsType(source, R.id.date, "field 'date'", TextView.class);
    // The holder's flag field is bound to the statusFlag view.
    target.flag = Utils.findRequiredViewAsType(source, R.id.statusFlag, "field 'flag'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.remarks = Utils.findRequiredViewAsType(source, R.id.remarks, "field 'remarks'", TextView.class);
    target.loyaltyPoints = Utils.findRequiredViewAsType(source, R.id.loyaltyPoints, "field 'loyaltyPoints'", TextView.class);
    target.rewardPoints = Utils.findRequiredViewAsType(source, R.id.rewardPoints, "field 'rewardPoints'", TextView.class);
  }

  @Override
  public void unbind() {
    LoyaltyStatementAdapter.MyViewHolder target = this.target;
    // target is cleared before the fields, so a second unbind reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.date = null;
    target.flag = null;
    target.type = null;
    target.remarks = null;
    target.loyaltyPoints = null;
    target.rewardPoints = null;
  }
}
