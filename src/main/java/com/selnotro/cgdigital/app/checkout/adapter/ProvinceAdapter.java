/*
 * Shows each Province by getName(). Layout, tapping and returning the chosen Province come from
 * LocationAdapter, whose bound requires Province to be Serializable.
 */
package com.selnotro.cgdigital.app.checkout.adapter;

import android.content.Context;

import com.selnotro.cgdigital.app.checkout.model.Province;

import java.util.ArrayList;

/**
 * Rows of the province picker.
 */
public class ProvinceAdapter extends LocationAdapter<Province> {

    public ProvinceAdapter(Context mContext, ArrayList<Province> provinces) {
        super(mContext, provinces);
    }

    @Override
    String nameOf(Province province) {
        return province.getName();
    }
}
