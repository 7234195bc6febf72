/*
 * Maps the product detail reply: the inherited BaseResponse fields plus the ProductDetail under
 * "data", which stays null when that key is absent.
 */
package com.selnotro.cgdigital.app.productdetail.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * The product page's data under "data".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductDetailResponse extends BaseResponse {

    @JsonProperty("data")
    private ProductDetail productDetail;

    public ProductDetail getProductDetail() {
        return productDetail;
    }

    public void setProductDetail(ProductDetail productDetail) {
        this.productDetail = productDetail;
    }
}
