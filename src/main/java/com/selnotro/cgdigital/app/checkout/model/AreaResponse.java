/*
 * Maps the "data" array of the areas reply to a list of Area. The shared status fields come from
 * BaseResponse.
 */
package com.selnotro.cgdigital.app.checkout.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * Areas of one city.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AreaResponse extends BaseResponse {

    /**
     * Null when "data" is missing or null, and empty when the server sends an empty array. Check
     * for both before use.
     */
    @JsonProperty("data")
    private ArrayList<Area> areas;

    public ArrayList<Area> getAreas() {
        return areas;
    }

    public void setAreas(ArrayList<Area> areas) {
        this.areas = areas;
    }
}
