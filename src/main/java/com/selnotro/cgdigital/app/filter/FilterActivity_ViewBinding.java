/*
 * Links FilterActivity's annotated fields to views in its layout and routes clicks on the four
 * filter buttons to onButtonClicked. The constructor looks up each view by id and stores it on the
 * activity. Clickable views are also kept in fields here, so unbind can later null the activity
 * fields and detach every click listener. Binding must happen after the layout is set, and unbind
 * may be called only once.
 */
package com.selnotro.cgdigital.app.filter;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selnotro.cgdigital.app.R;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

public class FilterActivity_ViewBinding
        implements Unbinder {
    private FilterActivity target;
    /**
     * Kept so unbind can remove the listeners; btnFilter and btnCancel have no activity field, so
     * these fields are their only references.
     */
    private View btnPriceFilterView;
    private View brandFilterView;
    private View btnFilterView;
    private View btnCancelView;

    public FilterActivity_ViewBinding(FilterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous click listeners can call back into the activity.
     */
    public FilterActivity_ViewBinding(final FilterActivity target, View source) {
        this.target = target;

        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.rangeBar = Utils.findRequiredViewAsType(source, R.id.priceRange, "field 'rangeBar'", CrystalRangeSeekbar.class);
        target.minimumPrice = Utils.findRequiredViewAsType(source, R.id.minimumPrice, "field 'minimumPrice'", TextView.class);
        target.maximumPrice = Utils.findRequiredViewAsType(source, R.id.maximumPrice, "field 'maximumPrice'", TextView.class);
        // One lookup serves both the field and the click handler; the description names both, so
        // the error for a missing view says what needed it.
        View view = Utils.findRequiredView(source, R.id.btnPriceFilter, "field 'btnPriceFilter' and method 'onButtonClicked'");
        target.btnPriceFilter = Utils.castView(view, R.id.btnPriceFilter, "field 'btnPriceFilter'", TextView.class);
        this.btnPriceFilterView = view;
        // DebouncingOnClickListener ignores further clicks until the main thread has handled the
        // current one, so a fast double tap does not call onButtonClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onButtonClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnBrandFilter, "field 'brandFilter' and method 'onButtonClicked'");
        target.brandFilter = Utils.castView(view, R.id.btnBrandFilter, "field 'brandFilter'", TextView.class);
        this.brandFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onButtonClicked(clicked);
            }
        });
        target.recyclerBrand = Utils.findRequiredViewAsType(source, R.id.recycler_view_brand, "field 'recyclerBrand'", RecyclerView.class);
        target.priceContainer = Utils.findRequiredViewAsType(source, R.id.priceContainer, "field 'priceContainer'", CardView.class);
        // btnFilter is looked up only for its click handler; FilterActivity keeps no field for it.
        view = Utils.findRequiredView(source, R.id.btnFilter, "method 'onButtonClicked'");
        this.btnFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onButtonClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.btnCancel, "method 'onButtonClicked'");
        this.btnCancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View clicked) {
                target.onButtonClicked(clicked);
            }
        });
    }

    public void unbind() {
        FilterActivity target = this.target;
        // target is cleared first, so a second unbind throws here instead of running on already
        // nulled fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.rangeBar = null;
        target.minimumPrice = null;
        target.maximumPrice = null;
        target.btnPriceFilter = null;
        target.brandFilter = null;
        target.recyclerBrand = null;
        target.priceContainer = null;

        // Removing the listeners stops the views from holding the anonymous classes, which in turn
        // hold the activity.
        this.btnPriceFilterView.setOnClickListener(null);
        this.btnPriceFilterView = null;
        this.brandFilterView.setOnClickListener(null);
        this.brandFilterView = null;
        this.btnFilterView.setOnClickListener(null);
        this.btnFilterView = null;
        this.btnCancelView.setOnClickListener(null);
        this.btnCancelView = null;
    }
}
