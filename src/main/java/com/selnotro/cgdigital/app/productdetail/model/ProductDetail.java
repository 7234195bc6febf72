/*
 * Maps a product page's data: the main Product under "product", the specification as one HTML
 * string and a list of related Products. Jackson maps the keys "product" and "related_products" to
 * the fields productDetail and relatedProduct.
 */
package com.selnotro.cgdigital.app.productdetail.model;

import com.selnotro.cgdigital.app.home.model.Product;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A product with its HTML specification and related products.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductDetail implements Serializable {

    @JsonProperty("product")
    private Product productDetail;

    /**
     * One string of markup, not parsed here.
     */
    @JsonProperty("specification")
    private String specification;

    /**
     * Null when the key is absent, and the getter returns this same list, not a copy.
     */
    @JsonProperty("related_products")
    private ArrayList<Product> relatedProduct;

    public Product getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(Product productDetail) {
        this.productDetail = productDetail;
    }

    public String getSpecification() {
        return specification;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public ArrayList<Product> getRelatedProduct() {
        return relatedProduct;
    }

    public void setRelatedProduct(ArrayList<Product> relatedProduct) {
        this.relatedProduct = relatedProduct;
    }
}
