/*
 * Jackson target for one product inside a booking's cart_data list. It keeps the name, image,
 * price and prepayment as the strings the server sends and ignores unknown keys.
 */
package com.selnotro.cgdigital.app.booking.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The product booked, with its price and the prepayment made.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookingHistoryCartData {

    @JsonProperty("product_name")
    private String productName;

    @JsonProperty("product_image")
    private String productImage;

    /**
     * Price and prepayment are strings, so parse them before any sum. Either may be null when its
     * key is absent.
     */
    @JsonProperty("product_price")
    private String productPrice;

    @JsonProperty("prepayment_value")
    private String prepaymentValue;

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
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

    public String getPrepaymentValue() {
        return prepaymentValue;
    }

    public void setPrepaymentValue(String prepaymentValue) {
        this.prepaymentValue = prepaymentValue;
    }
}
