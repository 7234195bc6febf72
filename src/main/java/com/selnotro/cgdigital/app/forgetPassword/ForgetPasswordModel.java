/*
 * Jackson writes the email field under the "email" key, and it skips unknown keys when reading.
 */
package com.selnotro.cgdigital.app.forgetPassword;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the password reset request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ForgetPasswordModel {

    @JsonProperty("email")
    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
