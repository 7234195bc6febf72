/*
 * Jackson serializes this as the checkout request body: the chosen payment method, two nested
 * Address objects, a note, an area id and a bank id. CheckoutDataService posts it for both normal
 * orders and pre-bookings.
 */
package com.selnotro.cgdigital.app.checkout.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * An order or pre-booking as it is posted at checkout.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckoutRequestModel {

    @JsonProperty("payment_method")
    private String paymentMethod;

    /**
     * billing_data and shipping_data are separate Address objects. If the same instance is set for
     * both, a change to one shows up in the other.
     */
    @JsonProperty("billing_data")
    private Address billingAddress;

    @JsonProperty("shipping_data")
    private Address shippingAddress;

    @JsonProperty("customer_note")
    private String customerNote;

    /**
     * As an int, an area that was never set reads 0 rather than null. The server cannot tell "not
     * chosen" from id 0 unless the caller always sets it.
     */
    @JsonProperty("area_id")
    private int areaId;

    /**
     * A String here, while BankDetail.id and AccountHolderDetail.bankId are ints. A caller filling
     * this from a BankDetail must convert, for example String.valueOf(7) gives "7".
     */
    @JsonProperty("bank_id")
    private String bankId;

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public Address getBillingAddress() {
        return billingAddress;
    }

    public void setBillingAddress(Address billingAddress) {
        this.billingAddress = billingAddress;
    }

    public Address getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(Address shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public String getCustomerNote() {
        return customerNote;
    }

    public void setCustomerNote(String customerNote) {
        this.customerNote = customerNote;
    }

    public int getAreaId() {
        return areaId;
    }

    public void setAreaId(int areaId) {
        this.areaId = areaId;
    }

    public String getBankId() {
        return bankId;
    }

    public void setBankId(String bankId) {
        this.bankId = bankId;
    }
}
