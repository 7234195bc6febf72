/*
 * Connects the row views of a DynamicParentRecyclerAdapter.MyViewHolder to the fields the adapter
 * reads, and clears them again on request. The constructor looks up each view by its resource id
 * inside the inflated row and stores it in the holder. unbind drops the holder and nulls every one
 * of those fields. Each lookup goes through Utils.findRequiredViewAsType, so a row layout that
 * lacks any of these ids, or holds a view of another type under one, fails when the holder is
 * built rather than when a field is first read.
 */
package com.selnotro.cgdigital.app.home.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.selnotro.cgdigital.app.R;
import com.daimajia.slider.library.SliderLayout;

public class DynamicParentRecyclerAdapter$MyViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields get filled. unbind sets this to null, which is how a second unbind is
     * detected.
     */
    private DynamicParentRecyclerAdapter.MyViewHolder target;

    /**
     * source must be the row view the holder was built from, because every id is searched under
     * it. Each lookup is independent, so their order does not matter.
     */
    public DynamicParentRecyclerAdapter$MyViewHolder_ViewBinding(DynamicParentRecyclerAdapter.MyViewHolder target, View source) {
        this.target = target;

        // The description string names the field in the exception thrown when the id is missing or
        // the view has another type.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.child_recyclerview, "field 'recyclerView'", RecyclerView.class);
        target.subTitle = Utils.findRequiredViewAsType(source, R.id.subTitle, "field 'subTitle'", TextView.class);
        target.fullSlider = Utils.findRequiredViewAsType(source, R.id.fullSlider, "field 'fullSlider'", SliderLayout.class);
        // The ids cross over: leftSlider takes R.id.sliderLeft while bigLeftSlider takes
        // R.id.leftSlider, so a layout edit must keep these pairings.
        target.leftSlider = Utils.findRequiredViewAsType(source, R.id.sliderLeft, "field 'leftSlider'", SliderLayout.class);
        target.rightSlider = Utils.findRequiredViewAsType(source, R.id.sliderRight, "field 'rightSlider'", SliderLayout.class);
        target.bigLeftSlider = Utils.findRequiredViewAsType(source, R.id.leftSlider, "field 'bigLeftSlider'", SliderLayout.class);
        target.rightTopSlider = Utils.findRequiredViewAsType(source, R.id.rightTop, "field 'rightTopSlider'", SliderLayout.class);
        target.rightBottom = Utils.findRequiredViewAsType(source, R.id.rightBottom, "field 'rightBottom'", SliderLayout.class);
        target.containerOneBanner = Utils.findRequiredViewAsType(source, R.id.containerOneBanner, "field 'containerOneBanner'", LinearLayout.class);
        target.containerTwoBanner = Utils.findRequiredViewAsType(source, R.id.containerTwoBanner, "field 'containerTwoBanner'", CardView.class);
        target.containerList = Utils.findRequiredViewAsType(source, R.id.containerList, "field 'containerList'", LinearLayout.class);
        target.containerThreeBanner = Utils.findRequiredViewAsType(source, R.id.containerThreeBanner, "field 'containerThreeBanner'", LinearLayout.class);
        target.containerFlashSales = Utils.findRequiredViewAsType(source, R.id.flashSales, "field 'containerFlashSales'", LinearLayout.class);
        target.countdownView = Utils.findRequiredViewAsType(source, R.id.cv_countdownViewTest1, "field 'countdownView'", CountdownView.class);
        target.startEndTextView = Utils.findRequiredViewAsType(source, R.id.startEndText, "field 'startEndTextView'", TextView.class);
        target.viewAll = Utils.findRequiredViewAsType(source, R.id.viewAll, "field 'viewAll'", TextView.class);
    }

    @Override
    public void unbind() {
        DynamicParentRecyclerAdapter.MyViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding may be unbound
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets go of the row's views, so the holder no longer keeps them
        // reachable.
        target.title = null;
        target.recyclerView = null;
        target.subTitle = null;
        target.fullSlider = null;
        target.leftSlider = null;
        target.rightSlider = null;
        target.bigLeftSlider = null;
        target.rightTopSlider = null;
        target.rightBottom = null;
        target.containerOneBanner = null;
        target.containerTwoBanner = null;
        target.containerList = null;
        target.containerThreeBanner = null;
        target.containerFlashSales = null;
        target.countdownView = null;
        target.startEndTextView = null;
        target.viewAll = null;
    }
}
