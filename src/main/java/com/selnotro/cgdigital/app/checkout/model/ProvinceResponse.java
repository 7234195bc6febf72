/*
 * Maps the "data" array to a list of Province. Status fields come from BaseResponse. Its structure
 * matches LocationResponse.
 */
package com.selnotro.cgdigital.app.checkout.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * Provinces to deliver to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProvinceResponse extends BaseResponse {

    /**
     * Null if "data" is absent and empty for an empty array. Nested districts may also be null
     * inside each Province.
     */
    @JsonProperty("data")
    private ArrayList<Province> provinces;

    public ArrayList<Province> getProvinces() {
        return provinces;
    }

    public void setProvinces(ArrayList<Province> provinces) {
        this.provinces = provinces;
    }
}
