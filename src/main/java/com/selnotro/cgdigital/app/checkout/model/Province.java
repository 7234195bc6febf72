/*
 * Holds one province's id and name and, for replies that nest them, its districts. It is the top
 * of the province, district and city tree.
 */
package com.selnotro.cgdigital.app.checkout.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A province, with its districts where the server sends them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Province implements Serializable {

    @JsonProperty("id")
    private int id;

    @JsonProperty("name")
    private String name;

    /**
     * Null when the reply lists provinces alone, as ProvinceResponse replies may. Check it before
     * descending into districts and cities.
     */
    @JsonProperty("districts")
    private ArrayList<Districts> districts;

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

    public ArrayList<Districts> getDistricts() {
        return districts;
    }

    public void setDistricts(ArrayList<Districts> districts) {
        this.districts = districts;
    }
}
