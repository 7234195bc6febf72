/*
 * Holds a parsed server response whose JSON "data" object becomes wishlist data. The remaining
 * fields come from BaseResponse, and unknown JSON keys are ignored instead of failing the parse.
 */
package com.selnotro.cgdigital.app.favourite.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FavouriteResponse extends BaseResponse {

    @JsonProperty("data")
    private WishlistData wishlistData;


    public WishlistData getWishlistData() {
        return wishlistData;
    }

    public void setWishlistData(WishlistData wishlistData) {
        this.wishlistData = wishlistData;
    }

}
