/*
 * One side of a match as parsed by Jackson, holding a name and a logo string, with other keys
 * ignored. Being Serializable lets a Matches object that holds two Teams serialize too.
 */
package com.selnotro.cgdigital.app.gameprediction.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A team of a match.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Team implements Serializable {

    @JsonProperty("name")
    private String name;

    @JsonProperty("logo")
    private String logo;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
