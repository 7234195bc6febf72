/*
 * Serialises to an object with a single product_id key. An unset id goes out as 0, since the field
 * is a primitive int.
 */
package com.selnotro.cgdigital.app.cart.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The product to remove from the cart.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeleteCartModel {

    @JsonProperty("product_id")
    private int productId;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
