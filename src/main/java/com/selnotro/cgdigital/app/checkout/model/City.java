/*
 * Holds one city entry, an int id and a name, read from CityResponse or nested in Districts.
 * Unknown keys are ignored.
 */
package com.selnotro.cgdigital.app.checkout.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A delivery city.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class City implements Serializable {

    /**
     * A missing id key leaves 0. Being Serializable, a City can also be placed in an Intent or a
     * Bundle.
     */
    @JsonProperty("id")
    private int id;

    @JsonProperty("name")
    private String name;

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
}
