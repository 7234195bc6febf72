/*
 * Holds the single reason text sent with a cancellation; when JSON is read into it, Jackson skips
 * unknown keys instead of failing.
 */
package com.selnotro.cgdigital.app.orderhistory.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of an order or booking cancellation.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderCancelModel {

    @JsonProperty("reason")
    private String reason;

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
