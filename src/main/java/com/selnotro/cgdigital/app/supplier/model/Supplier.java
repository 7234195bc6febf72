/*
 * Jackson bean for one supplier; id is a primitive int, so a reply without it leaves 0, and logo
 * is kept as the server's string with no loading done here. Serializable lets it travel in an
 * Intent extra.
 */
package com.selnotro.cgdigital.app.supplier.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A supplier with its own storefront, found by name.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Supplier implements Serializable {

    @JsonProperty("id")
    private int id;

    @JsonProperty("name")
    private String name;

    @JsonProperty("logo")
    private String logo;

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

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
