/*
 * Jackson target for one booking. It keeps the id, both status strings, the coupon, the currency
 * and the money values exactly as the server sends them, with the booked products in cart_data.
 * Unknown keys are ignored.
 */
package com.selnotro.cgdigital.app.booking.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * A booking with its status, amounts and booked product.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BookingDetail {

    /**
     * Primitive, so it reads 0 when id is missing.
     */
    @JsonProperty("id")
    private int id;

    /**
     * Booking and payment status are kept as raw strings, and no value is checked against a known
     * set here.
     */
    @JsonProperty("booking_status")
    private String bookingStatus;

    @JsonProperty("payment_status")
    private String paymentStatus;

    @JsonProperty("coupon_code")
    private String couponCode;

    @JsonProperty("currency")
    private String currency;

    /**
     * cash_back, delivery_charge and total_amount stay strings. Any arithmetic has to parse them
     * first and handle null or non-numeric text. The Java name cashback differs from the key, and
     * the mapping comes only from the annotation.
     */
    @JsonProperty("cash_back")
    private String cashback;

    @JsonProperty("delivery_charge")
    private String deliveryCharge;

    @JsonProperty("total_amount")
    private String totalAmount;

    /**
     * Stays null when the key is absent.
     */
    @JsonProperty("cancelled_reason")
    private String cancelledReason;

    /**
     * Null rather than empty when cart_data is missing, so check it before iterating.
     */
    @JsonProperty("cart_data")
    private ArrayList<BookingHistoryCartData> cartData;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBookingStatus() {
        return bookingStatus;
    }

    public void setBookingStatus(String bookingStatus) {
        this.bookingStatus = bookingStatus;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getCashback() {
        return cashback;
    }

    public void setCashback(String cashback) {
        this.cashback = cashback;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getCancelledReason() {
        return cancelledReason;
    }

    public void setCancelledReason(String cancelledReason) {
        this.cancelledReason = cancelledReason;
    }

    /**
     * Returns the stored list itself, so changes made through it change this booking.
     */
    public ArrayList<BookingHistoryCartData> getCartData() {
        return cartData;
    }

    public void setCartData(ArrayList<BookingHistoryCartData> cartData) {
        this.cartData = cartData;
    }
}
