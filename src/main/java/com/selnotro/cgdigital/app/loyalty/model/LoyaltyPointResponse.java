/*
 * Holds the reply to a loyalty balance request, where "data" is a single value rather than an
 * object; BaseResponse supplies the shared reply fields.
 */
package com.selnotro.cgdigital.app.loyalty.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The user's current loyalty point balance, sent as "data".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoyaltyPointResponse extends BaseResponse {

    /**
     * Mapped from "data" and kept as text, so a caller parses it before any arithmetic.
     */
    @JsonProperty("data")
    private String loyaltyPoint;

    public String getLoyaltyPoint() {
        return loyaltyPoint;
    }

    public void setLoyaltyPoint(String loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }
}
