/*
 * Holds one row of the loyalty ledger as Jackson reads it; every field is text, including the
 * point figures and the timestamp.
 */
package com.selnotro.cgdigital.app.loyalty.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One loyalty ledger entry: status "plus" or "minus", the points of the entry and the balance after
 * it.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoyaltyStatement {

    /**
     * Compared as raw text; the class does not restrict it to any set of values.
     */
    @JsonProperty("status")
    private String status;

    @JsonProperty("type")
    private String type;

    /**
     * Kept as a string, so totals have to be parsed before adding or comparing them.
     */
    @JsonProperty("total_points")
    private String totalPoints;

    /**
     * Like the total, a string that may be null when the key is absent.
     */
    @JsonProperty("loyalty_points")
    private String loyaltyPoints;

    /**
     * The server's timestamp text as sent, with no parsing into a date type.
     */
    @JsonProperty("created_at")
    private String createdAt;

    @JsonProperty("remarks")
    private String remarks;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getTotalPoints() {
        return totalPoints;
    }

    public void setTotalPoints(String totalPoints) {
        this.totalPoints = totalPoints;
    }

    public String getLoyaltyPoints() {
        return loyaltyPoints;
    }

    public void setLoyaltyPoints(String loyaltyPoints) {
        this.loyaltyPoints = loyaltyPoints;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }
}
