/*
 * Maps a response's "data" object to a ServiceCenterType, skipping unknown JSON keys; the
 * remaining members come from BaseResponse.
 */
package com.selnotro.cgdigital.app.store.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceCenterResponse extends BaseResponse {

    /**
     * The field stays null when the response has no "data" key.
     */
    @JsonProperty("data")
    private ServiceCenterType serviceCenterType;


    public ServiceCenterType getServiceCenterType() {
        return serviceCenterType;
    }

    public void setServiceCenterType(ServiceCenterType serviceCenterType) {
        this.serviceCenterType = serviceCenterType;
    }
}
