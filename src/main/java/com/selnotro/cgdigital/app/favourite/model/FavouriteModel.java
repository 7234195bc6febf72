package com.selnotro.cgdigital.app.favourite.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body naming the product to add to or remove from the wishlist.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class FavouriteModel {

    @JsonProperty("product_id")
    private int productId;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
