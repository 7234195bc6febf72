/*
 * Summary entry for one booking in a list: id, status, currency and total, read by Jackson with
 * unknown keys skipped.
 */
package com.selnotro.cgdigital.app.booking.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * One booking in the customer's booking list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookingListData {

    /**
     * Reads 0 when id is missing.
     */
    @JsonProperty("id")
    private int id;

    /**
     * Read from the key status, not booking_status as in BookingDetail, so the two models do not
     * map the same JSON.
     */
    @JsonProperty("status")
    private String status;

    @JsonProperty("currency")
    private String currency;

    /**
     * The total is a string, so parse it before comparing or summing.
     */
    @JsonProperty("total_amount")
    private String totalAmount;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }
}
