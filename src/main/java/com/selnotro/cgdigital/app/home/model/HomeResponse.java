package com.selnotro.cgdigital.app.home.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply of the home page call; the page itself sits under "data".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeResponse extends BaseResponse {

    @JsonProperty("data")
    private Home data;

    public Home getData() {
        return data;
    }

    public void setData(Home data) {
        this.data = data;
    }
}
