/*
 * Maps one bank entry, an int id and a bank_name, for the bank-transfer choice. Unknown keys are
 * ignored.
 */
package com.selnotro.cgdigital.app.checkout.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A bank the customer can pay into by bank transfer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BankDetail {

    /**
     * This id is an int, but CheckoutRequestModel.bankId is a String, so it needs converting when
     * copied into an order request.
     */
    @JsonProperty("id")
    private int id;

    @JsonProperty("bank_name")
    private String bankName;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
