/*
 * Reads a reply whose "data" key holds a JSON array into a list of CouponList, next to the
 * BaseResponse fields, and skips any unmapped keys instead of failing.
 */
package com.selnotro.cgdigital.app.cart.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)

public class CouponListResponse extends BaseResponse {

    @JsonProperty("data")
    ArrayList<CouponList> couponLists;

    public ArrayList<CouponList> getCouponLists() {
        return couponLists;
    }

    public void setCouponLists(ArrayList<CouponList> couponLists) {
        this.couponLists = couponLists;
    }
}
