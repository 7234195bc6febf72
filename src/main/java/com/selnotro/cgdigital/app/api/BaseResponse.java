/*
 * Jackson maps the shared status_code and message keys onto this base, and typed responses extend
 * it to add their own data field. Unknown keys are skipped.
 */
package com.selnotro.cgdigital.app.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Status and message that every api response carries beside its "data".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseResponse implements Serializable {

    /**
     * Primitive, so it reads 0 when the key is absent.
     */
    @JsonProperty("status_code")
    private int statusCode;

    @JsonProperty("message")
    private String message;

    public int getStatusCode() {
        return statusCode;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
