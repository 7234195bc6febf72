/*
 * Jackson maps a cart JSON object onto this bean: each field is bound to a snake_case key through
 * @JsonProperty, and keys not declared here are skipped instead of failing the parse. Amounts come
 * in mixed types: the grand total and loyalty total are float, the cart total is double, and the
 * delivery charge and item count are kept as strings. Because the class is Serializable, each
 * CartItems in the list must also be serializable for Java serialization of a whole cart to
 * succeed.
 */
package com.selnotro.cgdigital.app.cart.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)

public class CartData implements Serializable {

    /**
     * Bound to "grand_total" as a float, separate from the double "cart_total" held in total.
     */
    @JsonProperty("grand_total")
   float grandTotal;

    /**
     * "redeem_point" is kept as text, not as a number.
     */
    @JsonProperty("redeem_point")
    String redeemPoint;
    @JsonProperty("full_redeem")
    int fullRedeem;

    @JsonProperty("tds")
    private String tds;

    public String getTds() {
        return tds;
    }

    public void setTds(String tds) {
        this.tds = tds;
    }

    public int getFullRedeem() {
        return fullRedeem;
    }

    public void setFullRedeem(int fullRedeem) {
        this.fullRedeem = fullRedeem;
    }

    public String getRedeemPoint() {
        return redeemPoint;
    }

    public void setRedeemPoint(String redeemPoint) {
        this.redeemPoint = redeemPoint;
    }

    public float getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(float grandTotal) {
        this.grandTotal = grandTotal;
    }

    /**
     * The JSON key is "loyalty_point_total" but the Java name is totalRewardPoint, so look for
     * that key in the payload.
     */
    @JsonProperty("loyalty_point_total")
     private float totalRewardPoint;

    public float getTotalRewardPoint() {
        return totalRewardPoint;
    }

    public void setTotalRewardPoint(float totalRewardPoint) {
        this.totalRewardPoint = totalRewardPoint;
    }

    /**
     * "delivery_charge" is held as a String, so callers must parse it before doing any arithmetic.
     */
    @JsonProperty("delivery_charge")

    private String shippingCharge;

    public String getShippingCharge() {
        return shippingCharge;
    }

    public void setShippingCharge(String shippingCharge) {
        this.shippingCharge = shippingCharge;
    }



    @JsonProperty("currency")

    private String currency;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    @JsonProperty("cart_total")

    private double total;

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    /**
     * The item count arrives as text and is stored as a String.
     */
    @JsonProperty("cart_count")

    private String cartCount;

    public String getCartCount() {
        return cartCount;
    }

    public void setCartCount(String cartCount) {
        this.cartCount = cartCount;
    }

    /**
     * The line items of the cart, read from the "cart_items" array.
     */
    @JsonProperty("cart_items")
    ArrayList<CartItems> cartItems;

    public ArrayList<CartItems> getCartItems() {
        return cartItems;
    }

    public void setCartItems(ArrayList<CartItems> cartItems) {
        this.cartItems = cartItems;
    }
}
