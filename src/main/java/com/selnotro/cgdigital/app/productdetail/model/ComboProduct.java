/*
 * Maps one product of a combo from JSON. Jackson renames the server's product_* keys to shorter
 * field names and skips unknown keys. Prices and the image stay as text, and the class is
 * Serializable so a combo list can be serialized whole.
 */
package com.selnotro.cgdigital.app.productdetail.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A product bundled in a combo; the discounted price is null when there is none.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ComboProduct implements Serializable {

    /**
     * Primitive int, so a missing "product_id" reads as 0.
     */
    @JsonProperty("product_id")
    private int productId;

    /**
     * Read from "product_brand"; the field and its accessors use the short name brand.
     */
    @JsonProperty("product_brand")
    private String brand;

    @JsonProperty("model_number")
    private String modelNumber;

    @JsonProperty("product_name")
    private String name;

    /**
     * Filled from "product_mrp", not from a key named price.
     */
    @JsonProperty("product_mrp")
    private String price;

    @JsonProperty("product_discounted_price")
    private String discountedPrice;

    /**
     * Filled from "product_image" and kept as the server's text, with no URL check here.
     */
    @JsonProperty("product_image")
    private String featuredImage;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getDiscountedPrice() {
        return discountedPrice;
    }

    public void setDiscountedPrice(String discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    public String getFeaturedImage() {
        return featuredImage;
    }

    public void setFeaturedImage(String featuredImage) {
        this.featuredImage = featuredImage;
    }
}
