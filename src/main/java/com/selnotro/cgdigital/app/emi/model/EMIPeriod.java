/*
 * Holds one instalment option that Jackson parses from JSON: an id, a display name and a month
 * count, and it skips any keys it does not know. It is Serializable, so a period can be put into
 * an Intent extra or a Bundle.
 */
package com.selnotro.cgdigital.app.emi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * An instalment period a bank offers.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class EMIPeriod implements Serializable {

    @JsonProperty("id")
    private int id;

    @JsonProperty("name")
    private String name;

    /**
     * This stays 0 when the JSON has no "month" key, because an int field keeps its default.
     */
    @JsonProperty("month")
    private int month;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }
}
