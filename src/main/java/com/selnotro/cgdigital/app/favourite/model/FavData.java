/*
 * Mirrors one wishlist entry from the server's JSON, which Jackson maps through the snake_case key
 * in each @JsonProperty while skipping unknown keys. Prices, earning points and stock are kept as
 * strings exactly as sent, so any arithmetic or comparison must parse them first. The class is
 * Serializable, so an entry can travel in an Intent or Bundle; serializing it fails unless the
 * nested FreeProduct is Serializable too.
 */
package com.selnotro.cgdigital.app.favourite.model;

import com.selnotro.cgdigital.app.home.model.FreeProduct;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * One wishlist product. The stock is a numeric string; the discount price and free gift are null
 * when there is none.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FavData implements Serializable {

    /**
     * This stays 0 when the JSON has no product_id, because an int field keeps its default.
     */
    @JsonProperty("product_id")
    private int productId;

    @JsonProperty("product_name")
    private String productName;

    /**
     * The JSON key is product_brand while the field and its accessors say brand, so renaming one
     * side does not rename the other.
     */
    @JsonProperty("product_brand")
    private String brand;

    @JsonProperty("model_number")
    private String modelNumber;

    @JsonProperty("product_image")
    private String productImage;

    /**
     * This is filled from product_mrp, so productPrice holds the list price, not the discounted
     * one.
     */
    @JsonProperty("product_mrp")
    private String productPrice;

    @JsonProperty("product_discounted_price")
    private String productDiscountPrice;

    @JsonProperty("earning_point")
    private String earningPoint;

    /**
     * Integer.parseInt turns text such as "5" into 5, but it throws on null or on non-numeric
     * text.
     */
    @JsonProperty("available_quantity")
    private String availableQuantity;

    /**
     * Check this for null before reading it, because products without a gift leave it unset.
     */
    @JsonProperty("free_product")
    private FreeProduct free;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public String getProductImage() {
        return productImage;
    }

    public void setProductImage(String productImage) {
        this.productImage = productImage;
    }

    public String getProductPrice() {
        return productPrice;
    }

    public void setProductPrice(String productPrice) {
        this.productPrice = productPrice;
    }

    public String getProductDiscountPrice() {
        return productDiscountPrice;
    }

    public void setProductDiscountPrice(String productDiscountPrice) {
        this.productDiscountPrice = productDiscountPrice;
    }

    public String getEarningPoint() {
        return earningPoint;
    }

    public void setEarningPoint(String earningPoint) {
        this.earningPoint = earningPoint;
    }

    public String getAvailableQuantity() {
        return availableQuantity;
    }

    public void setAvailableQuantity(String availableQuantity) {
        this.availableQuantity = availableQuantity;
    }

    public FreeProduct getFree() {
        return free;
    }

    public void setFree(FreeProduct free) {
        this.free = free;
    }
}
