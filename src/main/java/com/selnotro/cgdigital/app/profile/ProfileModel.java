/*
 * Holds the name, mobile and address sent in a profile update, each as text; Jackson writes them
 * under the same key names and skips unknown keys when reading.
 */
package com.selnotro.cgdigital.app.profile;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the profile update; the e-mail cannot be changed.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProfileModel {

    /**
     * An unset field stays null and, with Jackson's default settings, is written as JSON null.
     */
    @JsonProperty("name")
    private String name;

    @JsonProperty("mobile")
    private String mobile;

    @JsonProperty("address")
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
