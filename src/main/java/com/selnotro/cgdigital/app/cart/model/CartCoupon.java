package com.selnotro.cgdigital.app.cart.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Coupon applied to one cart line: its code and the line's price after it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CartCoupon implements Serializable {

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
