/*
 * Gift record bound from JSON with a name, an image address and a price; unknown keys are skipped.
 */
package com.selnotro.cgdigital.app.home.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Gift that comes with a product.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FreeProduct implements Serializable {

    @JsonProperty("name")
    private String name;

    @JsonProperty("image")
    private String image;

    /**
     * Held as text, like the prices in FlashProduct, so it must be parsed before any arithmetic.
     */
    @JsonProperty("price")
    private String price;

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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
