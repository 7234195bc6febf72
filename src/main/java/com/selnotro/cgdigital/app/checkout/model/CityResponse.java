/*
 * Maps the "data" array of the cities reply to a list of City. Status fields come from
 * BaseResponse.
 */
package com.selnotro.cgdigital.app.checkout.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * Cities of one province.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CityResponse extends BaseResponse {

    /**
     * Null if "data" is absent or null, and an empty list for an empty array. Callers should
     * handle both.
     */
    @JsonProperty("data")
    private ArrayList<City> cities;

    public ArrayList<City> getCities() {
        return cities;
    }

    public void setCities(ArrayList<City> cities) {
        this.cities = cities;
    }
}
