/*
 * Holds checkout totals and options as Jackson reads them from a JSON object, with each field
 * mapped to its snake_case key and unknown keys skipped. Most amounts arrive as strings and are
 * kept unparsed; only cart_total is read as a number and full_redeem as an integer. It implements
 * Serializable, as does CheckoutBookingResponse, which wraps it.
 */
package com.selnotro.cgdigital.app.booking.model;

import com.selnotro.cgdigital.app.cart.model.CartItems;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckoutBooking implements Serializable {

    /**
     * Payment methods offered, kept as the plain strings of the "payment_options" array.
     */
    @JsonProperty("payment_options")
    private ArrayList<String> paymentOptions;
    @JsonProperty("delivery_charge")
    private String deliveryCharge;
    @JsonProperty("currency")
    private String currency;
    /**
     * The only amount kept as a number: JSON such as 1499.5 becomes the double 1499.5, while
     * grand_total keeps whatever text the server sends.
     */
    @JsonProperty("cart_total")
    private double total;
    @JsonProperty("cart_count")
    private String cartCount;
    /**
     * Nested cart contents from "cart_items", bound to CartItems by the same Jackson mapping.
     */
    @JsonProperty("cart_items")
    CartItems cartItems;

    @JsonProperty("cash_back")
    private String cashBack;
    @JsonProperty("grand_total")
    private String grandTotal;

    @JsonProperty("tds")
    private String tds;

    @JsonProperty("redeem_point")
    private String redeemPoint;
    /**
     * Integer read from "full_redeem"; if the key is missing it keeps Java's default of 0.
     */
    @JsonProperty("full_redeem")
    private int fullRedeem;

    public CartItems getCartItems() {
        return cartItems;
    }

    public void setCartItems(CartItems cartItems) {
        this.cartItems = cartItems;
    }

    public String getTds() {
        return tds;
    }

    public void setTds(String tds) {
        this.tds = tds;
    }

    public String getRedeemPoint() {
        return redeemPoint;
    }

    public void setRedeemPoint(String redeemPoint) {
        this.redeemPoint = redeemPoint;
    }

    public int getFullRedeem() {
        return fullRedeem;
    }

    public void setFullRedeem(int fullRedeem) {
        this.fullRedeem = fullRedeem;
    }

    public ArrayList<String> getPaymentOptions() {
        return paymentOptions;
    }

    public void setPaymentOptions(ArrayList<String> paymentOptions) {
        this.paymentOptions = paymentOptions;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public double getTotal() {
        return total;
    }

    public void setTotal(double total) {
        this.total = total;
    }

    public String getCartCount() {
        return cartCount;
    }

    public void setCartCount(String cartCount) {
        this.cartCount = cartCount;
    }

    public String getCashBack() {
        return cashBack;
    }

    public void setCashBack(String cashBack) {
        this.cashBack = cashBack;
    }

    public String getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }
}
