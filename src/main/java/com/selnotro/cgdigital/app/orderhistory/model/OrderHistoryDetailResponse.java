/*
 * Holds the reply for a single order's detail: the JSON "data" object maps to one
 * OrderHistoryDetail, and the base fields come from BaseResponse. Unknown JSON keys are skipped
 * instead of causing a failure.
 */
package com.selnotro.cgdigital.app.orderhistory.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderHistoryDetailResponse extends BaseResponse implements Serializable {


    /**
     * Maps to a single object here, whereas the list reply maps the same key to an array.
     */
    @JsonProperty("data")
    private OrderHistoryDetail orderDetail;

    public OrderHistoryDetailResponse() {
    }

    public OrderHistoryDetail getOrderDetail() {
        return orderDetail;
    }

    public void setOrderDetail(OrderHistoryDetail orderDetail) {
        this.orderDetail = orderDetail;
    }
}
