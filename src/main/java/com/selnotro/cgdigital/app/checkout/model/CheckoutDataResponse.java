/*
 * Maps the "data" object of a checkout response onto an OrderSummary, next to the BaseResponse
 * fields. Jackson ignores any JSON fields this class does not declare.
 */
package com.selnotro.cgdigital.app.checkout.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckoutDataResponse extends BaseResponse {

    @JsonProperty("data")
    private OrderSummary orderSummary;

    public OrderSummary getOrderSummary() {
        return orderSummary;
    }

    public void setOrderSummary(OrderSummary orderSummary) {
        this.orderSummary = orderSummary;
    }
}
