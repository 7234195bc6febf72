package com.selnotro.cgdigital.app.cart.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A coupon that applies to products in the cart.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CouponList {

    @JsonProperty("code")
    private String code;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
