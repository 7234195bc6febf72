/*
 * Holds a cart reply: the "data" object becomes a CartData, the fields inherited from BaseResponse
 * carry the rest, and unknown keys are ignored.
 */
package com.selnotro.cgdigital.app.cart.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)

public class CartResponse extends BaseResponse implements Serializable {

    @JsonProperty("data")
    private CartData cartData;

    public CartData getCartData() {
        return cartData;
    }

    public void setCartData(CartData cartData) {
        this.cartData = cartData;
    }
}
