/*
 * Plain Jackson bean whose six private fields map to the keys email, full_name, mobile, password,
 * platform and code. Three Java names (emailAddress, fullName, mobileNumber) differ from their
 * keys, so a Java field can be renamed without changing the request body, while editing an
 * annotation does change it. Every field is a String and stays null until its setter is called.
 */
package com.selnotro.cgdigital.app.register.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the registration request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RegisterModel {

    @JsonProperty("email")
    private String emailAddress;

    @JsonProperty("full_name")
    private String fullName;

    @JsonProperty("mobile")
    private String mobileNumber;

    @JsonProperty("password")
    private String password;

    @JsonProperty("platform")
    private String platform;

    @JsonProperty("code")
    private String code;

    public String getEmailAddress() {
        return emailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        this.emailAddress = emailAddress;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getMobileNumber() {
        return mobileNumber;
    }

    public void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
