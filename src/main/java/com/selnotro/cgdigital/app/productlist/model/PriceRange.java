/*
 * Maps a listing's price bounds under "min" and "max", kept as text; callers parse them and must
 * handle null when a key is absent.
 */
package com.selnotro.cgdigital.app.productlist.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Lowest and highest price of a listing, as numeric text.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PriceRange implements Serializable {

    @JsonProperty("min")
    private String min;

    @JsonProperty("max")
    private String max;

    public String getMin() {
        return min;
    }

    public void setMin(String min) {
        this.min = min;
    }

    public String getMax() {
        return max;
    }

    public void setMax(String max) {
        this.max = max;
    }
}
