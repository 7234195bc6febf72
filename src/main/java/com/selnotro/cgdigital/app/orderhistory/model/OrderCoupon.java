/*
 * Maps the nested coupon object of an ordered item: the code under "coupon" and a value under
 * "value", both as text, with unknown keys skipped.
 */
package com.selnotro.cgdigital.app.orderhistory.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The coupon applied to an ordered item and the item's price after it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderCoupon implements Serializable {

    /**
     * Shares its key name with the parent item's "coupon" key, and only the nesting tells the two
     * apart.
     */
    @JsonProperty("coupon")
    private String coupon;

    @JsonProperty("value")
    private String value;

    public String getCoupon() {
        return coupon;
    }

    public void setCoupon(String coupon) {
        this.coupon = coupon;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
