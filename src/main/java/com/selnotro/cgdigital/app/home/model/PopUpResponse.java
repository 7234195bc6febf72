/*
 * Wraps the pop-up reply: the fields of BaseResponse plus one Popup bound from data.
 */
package com.selnotro.cgdigital.app.home.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply of the pop-up call; the popup sits under "data".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PopUpResponse extends BaseResponse {

    /**
     * Null when the reply has no data key, so check it before reading status.
     */
    @JsonProperty("data")
    private Popup data;

    public Popup getData() {
        return data;
    }

    public void setData(Popup data) {
        this.data = data;
    }
}
