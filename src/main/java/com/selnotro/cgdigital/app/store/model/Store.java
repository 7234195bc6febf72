/*
 * Jackson bean passed to StoreDetailActivity as a Serializable extra, which shows all three
 * fields. storeName and contactNumber map to snake-case keys, so their Java names do not appear in
 * the JSON.
 */
package com.selnotro.cgdigital.app.store.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A shop outlet.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Store implements Serializable {

    @JsonProperty("store_name")
    private String storeName;

    @JsonProperty("address")
    private String address;

    @JsonProperty("contact_number")
    private String contactNumber;

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getContactNumber() {
        return contactNumber;
    }

    public void setContactNumber(String contactNumber) {
        this.contactNumber = contactNumber;
    }
}
