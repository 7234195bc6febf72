package com.selnotro.cgdigital.app.api;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Error body of an unsuccessful response; "errors" is the text shown to the user.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorModel {

    @JsonProperty("message")
    private String message;

    @JsonProperty("errors")
    private String errors;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrors() {
        return errors;
    }

    public void setErrors(String errors) {
        this.errors = errors;
    }
}
