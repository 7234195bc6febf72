/*
 * Wraps a CheckoutBooking under the JSON key "data" alongside BaseResponse's fields, ignoring
 * unknown keys.
 */
package com.selnotro.cgdigital.app.booking.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckoutBookingResponse extends BaseResponse implements Serializable {
    /**
     * Null when the response carries no "data" object.
     */
    @JsonProperty("data")
    CheckoutBooking data;

    public CheckoutBooking getData() {
        return data;
    }

    public void setData(CheckoutBooking data) {
        this.data = data;
    }
}
