/*
 * Jackson reads the shop's contact details into these String fields. Being Serializable, the
 * object can be handed between screens through an Intent or a Bundle.
 */
package com.selnotro.cgdigital.app.contactus.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The shop's contact details; lat and lon hold decimal degrees, as JSON numbers or numeric strings.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ContactUs implements Serializable {

    @JsonProperty("address")
    private String address;

    @JsonProperty("phone")
    private String phone;

    @JsonProperty("email")
    private String email;

    /**
     * post_box and post_code are text, so codes with leading zeros survive, which a numeric type
     * would lose.
     */
    @JsonProperty("post_box")
    private String postBox;

    @JsonProperty("post_code")
    private String postCode;

    /**
     * lat and lon must be parsed before use on a map, for example Double.parseDouble("27.7") gives
     * 27.7. A null value throws NullPointerException and non-numeric text throws
     * NumberFormatException.
     */
    @JsonProperty("lat")
    private String lat;

    @JsonProperty("lon")
    private String lon;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPostBox() {
        return postBox;
    }

    public void setPostBox(String postBox) {
        this.postBox = postBox;
    }

    public String getPostCode() {
        return postCode;
    }

    public void setPostCode(String postCode) {
        this.postCode = postCode;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLon() {
        return lon;
    }

    public void setLon(String lon) {
        this.lon = lon;
    }
}
