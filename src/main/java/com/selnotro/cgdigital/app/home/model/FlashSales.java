/*
 * Flash sale record bound from JSON: a start and end time as longs, and the list of sale items.
 */
package com.selnotro.cgdigital.app.home.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A flash sale: start and end in epoch milliseconds, and the products on sale.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FlashSales implements Serializable {

    /**
     * Longs, so a missing time reads as 0; no order between start and end is checked here.
     */
    @JsonProperty("start_time")
    private long startTime;

    @JsonProperty("end_time")
    private long endTime;

    /**
     * Null when the key is absent, not an empty list; element order follows the JSON array.
     */
    @JsonProperty("flash_products")
    private ArrayList<FlashProduct> flashProducts;

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public ArrayList<FlashProduct> getFlashProducts() {
        return flashProducts;
    }

    public void setFlashProducts(ArrayList<FlashProduct> flashProducts) {
        this.flashProducts = flashProducts;
    }
}
