/*
 * Request body written by Jackson: a product id and an integer quantity, both 0 until set.
 */
package com.selnotro.cgdigital.app.cart.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A product and its quantity, sent to add to or update the cart.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CartModel {

    @JsonProperty("product_id")
    private int productId;

    /**
     * This is an int, unlike the string quantity in CartItems, so a string quantity must be parsed
     * before it is set.
     */
    @JsonProperty("quantity")
    private int quantity;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }
}
