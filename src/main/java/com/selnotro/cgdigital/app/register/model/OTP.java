/*
 * Jackson writes this as a single mobile key, and ignores unknown keys when reading.
 */
package com.selnotro.cgdigital.app.register.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the SMS code request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OTP {

    @JsonProperty("mobile")
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
