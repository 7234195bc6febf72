/*
 * Jackson bean for one service centre; Serializable so it can be passed in an Intent or Bundle.
 * ServiceCenterActivity's search reads only name, location and region, so phone, email and contact
 * person never affect which centres are shown.
 */
package com.selnotro.cgdigital.app.store.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A service centre with its contact person.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceCenter implements Serializable {

    @JsonProperty("name")
    private String name;

    @JsonProperty("location")
    private String location;

    /**
     * A null region is skipped by the search rather than failing it.
     */
    @JsonProperty("region")
    private String region;

    @JsonProperty("phone")
    private String phone;

    @JsonProperty("email")
    private String email;

    /**
     * The one field whose Java name differs from its JSON key.
     */
    @JsonProperty("contact_person")
    private String contactPerson;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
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

    public String getContactPerson() {
        return contactPerson;
    }

    public void setContactPerson(String contactPerson) {
        this.contactPerson = contactPerson;
    }
}
