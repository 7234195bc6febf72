/*
 * Maps "data" to a list of Province, each able to carry Districts and then City lists. The whole
 * location tree can therefore come in one reply.
 */
package com.selnotro.cgdigital.app.checkout.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * Provinces with their districts (and, for some requests, the districts' cities).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LocationResponse extends BaseResponse {

    /**
     * Same key and element type as ProvinceResponse. Only how deeply the nested lists are filled
     * differs between the replies.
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
