/*
 * Holds the signed-in user's session and profile as Jackson reads them from the login reply;
 * LoginActivity copies each field into PrefManager straight after a successful login.
 */
package com.selnotro.cgdigital.app.login.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The signed-in user under "data" of the login reply: access token, profile, loyalty balance and
 * cart count.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginResponseData implements Serializable {

    /**
     * Saved by LoginActivity as the auth key, which later authorised calls take from PrefManager.
     */
    @JsonProperty("token")
    private String token;

    @JsonProperty("name")
    private String name;

    @JsonProperty("email")
    private String email;

    @JsonProperty("mobile")
    private String mobile;

    /**
     * Kept as one string rather than a structured address.
     */
    @JsonProperty("address")
    private String address;

    /**
     * Both the loyalty balance and the cart count are text, not numbers, and are passed to
     * PrefManager unchanged, so whatever reads them back has to parse them.
     */
    @JsonProperty("loyalty_point")
    private String loyaltyPoint;

    @JsonProperty("cart_count")
    private String cartCount;

    /**
     * Null if the reply lacked "token", in which case LoginActivity would store null as the auth
     * key.
     */
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getLoyaltyPoint() {
        return loyaltyPoint;
    }

    public void setLoyaltyPoint(String loyaltyPoint) {
        this.loyaltyPoint = loyaltyPoint;
    }

    public String getCartCount() {
        return cartCount;
    }

    public void setCartCount(String cartCount) {
        this.cartCount = cartCount;
    }
}
