/*
 * Jackson model for a product list reply. The JSON "data" object is read into a ProductData,
 * BaseResponse fields are inherited, and unrecognised keys are skipped instead of failing the
 * parse.
 */
package com.selnotro.cgdigital.app.productlist.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ProductListResponse extends BaseResponse implements Serializable {

    @JsonProperty("data")
    private ProductData data;

    public ProductData getData() {
        return data;
    }

    public void setData(ProductData data) {
        this.data = data;
    }
}
