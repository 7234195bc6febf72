/*
 * Links DiscountActivity's disocunt10to20 field to the chkDiscount10to20 checkbox, and unbind
 * clears it. The single-argument constructor searches the window's decor view, so the content view
 * must be set before binding.
 */
package com.selnotro.cgdigital.app.filter;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class DiscountActivity_ViewBinding
        implements Unbinder {
    private DiscountActivity target;

    public DiscountActivity_ViewBinding(DiscountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DiscountActivity_ViewBinding(DiscountActivity target, View source) {
        this.target = target;

        // A required lookup: ButterKnife throws if the layout has no chkDiscount10to20 view or
        // that view is not a CheckBox.
        target.disocunt10to20 = Utils.findRequiredViewAsType(source, R.id.chkDiscount10to20, "field 'disocunt10to20'", CheckBox.class);
    }

    public void unbind() {
        DiscountActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.disocunt10to20 = null;
    }
}
