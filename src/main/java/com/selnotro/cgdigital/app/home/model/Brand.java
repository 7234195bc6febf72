/*
 * Brand record bound from JSON with an id, a name and an image address; unknown keys are skipped.
 */
package com.selnotro.cgdigital.app.home.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A brand of the catalogue.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Brand implements Serializable {

    /**
     * An int, so a missing id reads as 0, which cannot be told apart from a real id of 0.
     */
    @JsonProperty("id")
    private int id;

    @JsonProperty("name")
    private String name;

    @JsonProperty("image")
    private String image;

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

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
