/*
 * Maps a product listing reply: the Products, one PriceRange and the Brands, under the keys
 * "products", "price_range" and "brands". Each is null when its key is missing. The getters return
 * the stored lists themselves, so edits a caller makes show up in this object.
 */
package com.selnotro.cgdigital.app.productlist.model;

import com.selnotro.cgdigital.app.home.model.Brand;
import com.selnotro.cgdigital.app.home.model.Product;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product listing with the price range and brands to filter it by.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductData implements Serializable {

    @JsonProperty("products")
    private ArrayList<Product> productList;

    @JsonProperty("price_range")
    private PriceRange priceRange;

    @JsonProperty("brands")
    private ArrayList<Brand> brandList;

    public ArrayList<Product> getProductList() {
        return productList;
    }

    public void setProductList(ArrayList<Product> productList) {
        this.productList = productList;
    }

    public PriceRange getPriceRange() {
        return priceRange;
    }

    public void setPriceRange(PriceRange priceRange) {
        this.priceRange = priceRange;
    }

    public ArrayList<Brand> getBrandList() {
        return brandList;
    }

    public void setBrandList(ArrayList<Brand> brandList) {
        this.brandList = brandList;
    }
}
