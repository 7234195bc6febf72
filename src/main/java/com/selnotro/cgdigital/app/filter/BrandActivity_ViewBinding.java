/*
 * Links BrandActivity's recyclerView field to the recycler_view view in its layout, and unbind
 * clears that link again. The single-argument constructor searches the window's decor view, so the
 * activity's content view must already be set.
 */
package com.selnotro.cgdigital.app.filter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;

public class BrandActivity_ViewBinding
        implements Unbinder {
    private BrandActivity target;

    public BrandActivity_ViewBinding(BrandActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BrandActivity_ViewBinding(BrandActivity target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    }

    public void unbind() {
        BrandActivity target = this.target;
        // target is cleared before the fields, so a second unbind call reaches this check and
        // throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
    }
}
