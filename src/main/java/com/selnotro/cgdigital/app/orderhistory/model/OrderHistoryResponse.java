/*
 * Holds the order-list reply: the JSON "data" array becomes a list of OrderHistoryDetail, and the
 * base fields come from BaseResponse. Unknown keys are ignored.
 */
package com.selnotro.cgdigital.app.orderhistory.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderHistoryResponse extends BaseResponse{


    /**
     * Stays null if the reply has no "data" key.
     */
    @JsonProperty("data")
    ArrayList<OrderHistoryDetail> orderHistoryList;

    public ArrayList<OrderHistoryDetail> getOrderHistoryList() {
        return orderHistoryList;
    }

    public void setOrderHistoryList(ArrayList<OrderHistoryDetail> orderHistoryList) {
        this.orderHistoryList = orderHistoryList;
    }

    public OrderHistoryResponse(){

    }

}
