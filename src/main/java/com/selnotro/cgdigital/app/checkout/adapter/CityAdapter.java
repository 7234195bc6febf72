/*
 * Shows each City by getName(). Layout, tapping and returning the chosen City come from
 * LocationAdapter, whose bound requires City to be Serializable.
 */
package com.selnotro.cgdigital.app.checkout.adapter;

import android.content.Context;

import com.selnotro.cgdigital.app.checkout.model.City;

import java.util.ArrayList;

/**
 * Rows of the city picker.
 */
public class CityAdapter extends LocationAdapter<City> {

    public CityAdapter(Context mContext, ArrayList<City> cities) {
        super(mContext, cities);
    }

    @Override
    String nameOf(City city) {
        return city.getName();
    }
}
