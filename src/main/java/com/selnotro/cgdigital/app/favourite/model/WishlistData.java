/*
 * Wishlist payload with a currency string and the favourite items parsed from the JSON "wishlists"
 * array. Unknown keys are ignored, and being Serializable lets the object be placed in an Intent
 * or Bundle extra.
 */
package com.selnotro.cgdigital.app.favourite.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WishlistData implements Serializable {

    @JsonProperty("currency")
    private String currency;
    /**
     * Stays null, not empty, when the JSON has no "wishlists" key, so getFavItems can return null.
     */
    @JsonProperty("wishlists")
    ArrayList<FavData> favItems;


    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }


    public ArrayList<FavData> getFavItems() {
        return favItems;
    }

    public void setFavItems(ArrayList<FavData> favItems) {
        this.favItems = favItems;
    }

}
