/*
 * Jackson maps the customer's contact and street details to and from the keys name, email, mobile
 * and address. Unknown keys are skipped when reading.
 */
package com.selnotro.cgdigital.app.checkout.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Name, contact and street address of the customer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Address implements Serializable {

    /**
     * CheckoutRequestModel nests one of these under billing_data and another under shipping_data.
     * Being Serializable, it can also travel in an Intent extra or a Bundle.
     */
    @JsonProperty("name")
    private String name;

    @JsonProperty("email")
    private String email;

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

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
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
