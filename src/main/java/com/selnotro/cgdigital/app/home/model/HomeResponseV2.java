/*
 * Wraps the layouts reply: the fields of BaseResponse plus the dynamic home page bound from data.
 */
package com.selnotro.cgdigital.app.home.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply of the layouts call; the sections sit under "data".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeResponseV2 extends BaseResponse {

    /**
     * Null when the reply has no data key.
     */
    @JsonProperty("data")
    private HomeV2 data;

    public HomeV2 getData() {
        return data;
    }

    public void setData(HomeV2 data) {
        this.data = data;
    }
}
