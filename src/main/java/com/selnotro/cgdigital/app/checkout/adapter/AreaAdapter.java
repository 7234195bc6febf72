/*
 * Shows each Area by getName(). Layout, tapping and returning the chosen Area come from
 * LocationAdapter, whose bound requires Area to be Serializable.
 */
package com.selnotro.cgdigital.app.checkout.adapter;

import android.content.Context;

import com.selnotro.cgdigital.app.checkout.model.Area;

import java.util.ArrayList;

/**
 * Rows of the area picker.
 */
public class AreaAdapter extends LocationAdapter<Area> {

    public AreaAdapter(Context mContext, ArrayList<Area> areas) {
        super(mContext, areas);
    }

    @Override
    String nameOf(Area area) {
        return area.getName();
    }
}
