/*
 * Keeps only the gift's image value from free_product and ignores other keys. It is Serializable
 * so it can travel inside a serialised CartItems.
 */
package com.selnotro.cgdigital.app.cart.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Gift product that comes with a cart line.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FreeProduct implements Serializable {

    @JsonProperty("image")
    private String image;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
