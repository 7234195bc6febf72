/*
 * Carries the login request that LoginActivity fills and Jackson writes as the JSON body, with
 * keys "email", "password" and "platform".
 */
package com.selnotro.cgdigital.app.login.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the login request: the user's e-mail, password and platform.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginModel {

    /**
     * Receives whatever the user typed as the user name, so it may hold a mobile number rather
     * than an e-mail address.
     */
    @JsonProperty("email")
    private String email;

    @JsonProperty("password")
    private String password;

    /**
     * LoginActivity always sets this to "Android".
     */
    @JsonProperty("platform")
    private String platform;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }
}
