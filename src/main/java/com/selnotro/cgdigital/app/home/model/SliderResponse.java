/*
 * Wraps the product data that a slider or banner request returns, on top of the shared fields that
 * BaseResponse declares.
 */
package com.selnotro.cgdigital.app.home.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.selnotro.cgdigital.app.productlist.model.ProductData;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Products a slider or banner links to, under "data".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SliderResponse extends BaseResponse {

    /**
     * Null when the reply has no "data" key, so callers must check it before reading products.
     */
    @JsonProperty("data")
    private ProductData data;

    public ProductData getData() {
        return data;
    }

    public void setData(ProductData data) {
        this.data = data;
    }
}
