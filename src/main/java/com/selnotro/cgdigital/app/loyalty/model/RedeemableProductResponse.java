/*
 * Holds the reply to a redeemable products request, where "data" is a list of Product entries, on
 * top of the fields in BaseResponse.
 */
package com.selnotro.cgdigital.app.loyalty.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.selnotro.cgdigital.app.home.model.Product;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * Products that can be redeemed with loyalty points, under "data".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RedeemableProductResponse extends BaseResponse {

    /**
     * Reuses the full Product model, so each entry is parsed with Product's keys and defaults.
     */
    @JsonProperty("data")
    private ArrayList<Product> products;

    /**
     * Returns the stored list, or null when "data" was absent.
     */
    public ArrayList<Product> getProducts() {
        return products;
    }

    public void setProducts(ArrayList<Product> products) {
        this.products = products;
    }
}
