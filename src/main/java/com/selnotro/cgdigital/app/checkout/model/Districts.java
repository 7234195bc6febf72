/*
 * Holds one district's id and name plus an optional list of City. It sits one level below Province
 * in LocationResponse's tree.
 */
package com.selnotro.cgdigital.app.checkout.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A district of a province, with its cities where the server sends them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Districts implements Serializable {

    @JsonProperty("id")
    private int id;

    @JsonProperty("name")
    private String name;

    /**
     * The JSON key and field are singular "city" but hold a list. The list is null when the reply
     * leaves cities out, so walk it only after a null check.
     */
    @JsonProperty("city")
    private ArrayList<City> city;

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

    public ArrayList<City> getCity() {
        return city;
    }

    public void setCity(ArrayList<City> city) {
        this.city = city;
    }
}
