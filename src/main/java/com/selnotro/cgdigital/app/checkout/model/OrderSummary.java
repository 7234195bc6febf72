/*
 * Jackson reads the checkout summary into this: the cart lines, a numeric cart total, several
 * money values kept as text, a redeem flag and the offered payment options. Unknown keys are
 * ignored, so new server fields do not break reading.
 */
package com.selnotro.cgdigital.app.checkout.model;

import com.selnotro.cgdigital.app.cart.model.CartItems;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * What the customer is about to pay for, with the payment methods offered.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderSummary {

    /**
     * Reuses the cart module's CartItems type for each line. The field is null when the key is
     * missing.
     */
    @JsonProperty("cart_items")
    private ArrayList<CartItems> cartItems;

    @JsonProperty("currency")
    private String currency;

    /**
     * The only amount held as a double. JSON number or numeric-string input both fill it under
     * Jackson's default coercion, and a missing key leaves 0.0.
     */
    @JsonProperty("cart_total")
    private double total;

    /**
     * Kept as a String. Jackson stores a JSON number here as its text, so arithmetic on it needs
     * parsing first, for example Double.parseDouble("1500.5") gives 1500.5. The same applies to
     * cash_back, delivery_charge, redeem_point and tds.
     */
    @JsonProperty("grand_total")
    private String grandTotal;

    @JsonProperty("cash_back")
    private String cashBack;

    @JsonProperty("delivery_charge")
    private String deliveryCharge;

    @JsonProperty("redeem_point")
    private String redeemPoint;

    @JsonProperty("tds")
    private String tds;

    /**
     * An int, so an absent key reads 0. Only the server's own values give it meaning.
     */
    @JsonProperty("full_redeem")
    private int fullRedeem;

    /**
     * Each option is a plain string, the same type as CheckoutRequestModel.paymentMethod. The
     * field is null if the key is missing and empty if none are offered.
     */
    @JsonProperty("payment_options")
    private ArrayList<String> paymentOptions;

    public ArrayList<CartItems> getCartItems() {
        return cartItems;
    }

    public void setCartItems(ArrayList<CartItems> cartItems) {
        this.cartItems = cartItems;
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

    public String getGrandTotal() {
        return grandTotal;
    }

    public void setGrandTotal(String grandTotal) {
        this.grandTotal = grandTotal;
    }

    public String getCashBack() {
        return cashBack;
    }

    public void setCashBack(String cashBack) {
        this.cashBack = cashBack;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getRedeemPoint() {
        return redeemPoint;
    }

    public void setRedeemPoint(String redeemPoint) {
        this.redeemPoint = redeemPoint;
    }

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

    public ArrayList<String> getPaymentOptions() {
        return paymentOptions;
    }

    public void setPaymentOptions(ArrayList<String> paymentOptions) {
        this.paymentOptions = paymentOptions;
    }
}
