/*
 * Maps one order from JSON: its id, order-level statuses, delivery and payment kind, money fields
 * as text, a nested BankDetail and two item lists. Items can come under "cart_data" in the new
 * format, which has per-item statuses, or under "old_orders_cart_data" in the old format. Each
 * list is null when its key is absent, so readers check both. Every member is a plain accessor
 * that Jackson drives through the @JsonProperty names, and unknown keys are skipped.
 */
package com.selnotro.cgdigital.app.orderhistory.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One order with its statuses, totals, bank details and items, in the new or the old item format.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class OrderHistoryDetail implements Serializable {

    /**
     * Primitive int, so an order without an "id" key reads as 0 rather than null.
     */
    @JsonProperty("id")
    private int id;

    @JsonProperty("order_status")
    private String orderStatus;

    @JsonProperty("payment_status")
    private String paymentStatus;

    @JsonProperty("delivery_status")
    private String deliveryStatus;

    /**
     * Keep the lower-case t the same in this field and in getDeliverytype/setDeliverytype. Jackson
     * links them by that implicit name, and a getter renamed to getDeliveryType would be
     * serialized as a second property, "deliveryType".
     */
    @JsonProperty("delivery_type")
    private String deliverytype;

    @JsonProperty("payment_method")
    private String paymentMethod;

    @JsonProperty("currency")
    private String currency;

    /**
     * Total, cash back, delivery charge, tds and redeem point are all kept as the server's text;
     * no arithmetic happens in this class.
     */
    @JsonProperty("total_amount")
    private String totalAmount;

    @JsonProperty("cash_back")
    private String cashback;

    @JsonProperty("delivery_charge")
    private String deliveryCharge;

    @JsonProperty("tds")
    private String tds;

    @JsonProperty("redeem_point")
    private String redeemPoint;

    @JsonProperty("bank_detail")
    private BankDetail bankDetail;

    @JsonProperty("cart_data")
    private ArrayList<OrderHistoryCartDataNew> cartData;

    @JsonProperty("old_orders_cart_data")
    private ArrayList<OrderCartDataOld> oldOrdersCartData;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public String getPaymentStatus() {
        return paymentStatus;
    }

    public void setPaymentStatus(String paymentStatus) {
        this.paymentStatus = paymentStatus;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getDeliverytype() {
        return deliverytype;
    }

    public void setDeliverytype(String deliverytype) {
        this.deliverytype = deliverytype;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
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

    public BankDetail getBankDetail() {
        return bankDetail;
    }

    public void setBankDetail(BankDetail bankDetail) {
        this.bankDetail = bankDetail;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this order;
     * the same holds for getOldOrdersCartData.
     */
    public ArrayList<OrderHistoryCartDataNew> getCartData() {
        return cartData;
    }

    public void setCartData(ArrayList<OrderHistoryCartDataNew> cartData) {
        this.cartData = cartData;
    }

    public ArrayList<OrderCartDataOld> getOldOrdersCartData() {
        return oldOrdersCartData;
    }

    public void setOldOrdersCartData(ArrayList<OrderCartDataOld> oldOrdersCartData) {
        this.oldOrdersCartData = oldOrdersCartData;
    }
}
