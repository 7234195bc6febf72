/*
 * Jackson bean whose fields carry the same snake-case names as their JSON keys; it is Serializable
 * so DealerDetailActivity can receive it through an Intent extra, and StoreActivity's search reads
 * name, province, district and address from it. A field absent from the reply stays null, which
 * the search skips and the detail screen shows as empty text.
 */
package com.selnotro.cgdigital.app.store.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A dealer with its province, district and address.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Dealer implements Serializable {

    @JsonProperty("name")
    private String name;

    @JsonProperty("province_name")
    private String province_name;

    @JsonProperty("district_name")
    private String district_name;

    @JsonProperty("address")
    private String address;

    /**
     * The only field the search does not look at.
     */
    @JsonProperty("mobile_number")
    private String mobile_number;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProvince_name() {
        return province_name;
    }

    public void setProvince_name(String province_name) {
        this.province_name = province_name;
    }

    public String getDistrict_name() {
        return district_name;
    }

    public void setDistrict_name(String district_name) {
        this.district_name = district_name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getMobile_number() {
        return mobile_number;
    }

    public void setMobile_number(String mobile_number) {
        this.mobile_number = mobile_number;
    }
}
