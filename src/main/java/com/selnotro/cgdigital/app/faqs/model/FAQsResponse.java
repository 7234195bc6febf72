/*
 * Jackson maps the JSON "data" array onto the list of FAQs, alongside whatever BaseResponse
 * declares.
 */
package com.selnotro.cgdigital.app.faqs.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

public class FAQsResponse extends BaseResponse {

    @JsonProperty("data")
    private ArrayList<FAQs> faQsArrayList;

    public ArrayList<FAQs> getFaQsArrayList() {
        return faQsArrayList;
    }

    public void setFaQsArrayList(ArrayList<FAQs> faQsArrayList) {
        this.faQsArrayList = faQsArrayList;
    }
}
