/*
 * Flash sale item bound from JSON, holding a flat copy of product fields, the sale's prices and
 * flags, an optional gift and a nested product object. Nothing here derives one value from
 * another: each field is stored exactly as the server sends it. Unknown keys are skipped.
 */
package com.selnotro.cgdigital.app.home.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A product on flash sale, with its sale prices beside the product itself.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FlashProduct implements Serializable {

    /**
     * An int, so a missing id reads as 0.
     */
    @JsonProperty("product_id")
    private int productId;

    @JsonProperty("product_name")
    private String productName;

    @JsonProperty("product_brand")
    private String productBrand;

    @JsonProperty("model_number")
    private String modelNumber;

    @JsonProperty("product_image")
    private String productImage;

    /**
     * Prices are strings, so any sum or comparison must parse them first; a value such as "1,299"
     * would not parse as a plain number.
     */
    @JsonProperty("product_mrp")
    private String productMRP;

    @JsonProperty("product_discounted_price")
    private String productDiscountedPrice;

    /**
     * Taken from the JSON, not worked out from the two prices.
     */
    @JsonProperty("discount_percentage")
    private String discountPercentage;

    /**
     * A float that reads 0 when the key is absent.
     */
    @JsonProperty("rating")
    private float rating;

    /**
     * Bound from the singular key earning_point, and held as text.
     */
    @JsonProperty("earning_point")
    private String earningPoints;

    /**
     * A whole-number flag rather than a boolean; missing means 0.
     */
    @JsonProperty("is_new_arrival")
    private int isNewArrival;

    /**
     * Null when the JSON has no free_product object.
     */
    @JsonProperty("free_product")
    private FreeProduct freeProduct;

    /**
     * A full product object next to the flat fields above; the two are decoded separately, so a
     * change to one does not reach the other.
     */
    @JsonProperty("product")
    private Product product;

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

    public String getProductBrand() {
        return productBrand;
    }

    public void setProductBrand(String productBrand) {
        this.productBrand = productBrand;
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

    public String getProductMRP() {
        return productMRP;
    }

    public void setProductMRP(String productMRP) {
        this.productMRP = productMRP;
    }

    public String getProductDiscountedPrice() {
        return productDiscountedPrice;
    }

    public void setProductDiscountedPrice(String productDiscountedPrice) {
        this.productDiscountedPrice = productDiscountedPrice;
    }

    public String getDiscountPercentage() {
        return discountPercentage;
    }

    public void setDiscountPercentage(String discountPercentage) {
        this.discountPercentage = discountPercentage;
    }

    public float getRating() {
        return rating;
    }

    public void setRating(float rating) {
        this.rating = rating;
    }

    public String getEarningPoints() {
        return earningPoints;
    }

    public void setEarningPoints(String earningPoints) {
        this.earningPoints = earningPoints;
    }

    public int getIsNewArrival() {
        return isNewArrival;
    }

    public void setIsNewArrival(int isNewArrival) {
        this.isNewArrival = isNewArrival;
    }

    public FreeProduct getFreeProduct() {
        return freeProduct;
    }

    public void setFreeProduct(FreeProduct freeProduct) {
        this.freeProduct = freeProduct;
    }

    public Product getProduct() {
        return product;
    }

    public void setProduct(Product product) {
        this.product = product;
    }
}
