/*
 * Jackson serializes this as the consultation request: contact fields, the query text and two int
 * ids. The underscore names of the ids match their JSON keys.
 */
package com.selnotro.cgdigital.app.contactus.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of a store consultation request for one product in one area.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreConsultation {

    @JsonProperty("name")
    private String name;

    @JsonProperty("email")
    private String email;

    /**
     * Sent under the JSON key "number". As a String it keeps leading zeros and symbols unchanged.
     */
    @JsonProperty("number")
    private String number;

    @JsonProperty("address")
    private String address;

    @JsonProperty("queries")
    private String queries;

    /**
     * The getter and setter names getProduct_id and setProduct_id give the same "product_id" name
     * as the annotation, so only one key is written. An unset id goes out as 0.
     */
    @JsonProperty("product_id")
    private int product_id;

    /**
     * Same as product_id: an int that defaults to 0 and reads as 0 when never set.
     */
    @JsonProperty("area_id")
    private int area_id;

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

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getQueries() {
        return queries;
    }

    public void setQueries(String queries) {
        this.queries = queries;
    }

    public int getProduct_id() {
        return product_id;
    }

    public void setProduct_id(int product_id) {
        this.product_id = product_id;
    }

    public int getArea_id() {
        return area_id;
    }

    public void setArea_id(int area_id) {
        this.area_id = area_id;
    }
}
