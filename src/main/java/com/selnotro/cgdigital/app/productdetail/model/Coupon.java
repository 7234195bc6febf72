/*
 * Maps one coupon from JSON, with its code and description text, skipping unknown keys. It is
 * Serializable, so CouponCodeFragment can put a list of coupons into its arguments Bundle.
 */
package com.selnotro.cgdigital.app.productdetail.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A coupon code offered on a product.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Coupon implements Serializable {

    @JsonProperty("code")
    private String code;

    @JsonProperty("description")
    private String description;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
