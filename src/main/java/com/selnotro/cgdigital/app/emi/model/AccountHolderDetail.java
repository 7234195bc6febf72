/*
 * Jackson maps the instalment payer's contact details, the first six card digits and an int bank
 * id. Being Serializable, it can pass through an Intent extra between the EMI screens.
 */
package com.selnotro.cgdigital.app.emi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The card holder who pays in instalments, and the card's bank.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AccountHolderDetail implements Serializable {

    /**
     * The holder's name, email, mobile and address are separate from the order's Address objects,
     * so they may differ from the billing contact.
     */
    @JsonProperty("account_holder_name")
    private String accountHolderName;

    @JsonProperty("account_holder_email")
    private String accountHolderEmail;

    @JsonProperty("account_holder_mobile")
    private String accountHolderMobile;

    @JsonProperty("account_holder_address")
    private String accountHolderAddress;

    /**
     * Stored as a String, so digits are kept exactly as entered. This class does not check that
     * the value is six characters long or numeric.
     */
    @JsonProperty("first_six_card_number")
    private String firstSixCardNumber;

    /**
     * An int like BankDetail.id, unlike the String bank_id in CheckoutRequestModel. A bank never
     * chosen reads 0.
     */
    @JsonProperty("bank_id")
    private int bankId;

    public String getAccountHolderName() {
        return accountHolderName;
    }

    public void setAccountHolderName(String accountHolderName) {
        this.accountHolderName = accountHolderName;
    }

    public String getAccountHolderEmail() {
        return accountHolderEmail;
    }

    public void setAccountHolderEmail(String accountHolderEmail) {
        this.accountHolderEmail = accountHolderEmail;
    }

    public String getAccountHolderMobile() {
        return accountHolderMobile;
    }

    public void setAccountHolderMobile(String accountHolderMobile) {
        this.accountHolderMobile = accountHolderMobile;
    }

    public String getAccountHolderAddress() {
        return accountHolderAddress;
    }

    public void setAccountHolderAddress(String accountHolderAddress) {
        this.accountHolderAddress = accountHolderAddress;
    }

    public String getFirstSixCardNumber() {
        return firstSixCardNumber;
    }

    public void setFirstSixCardNumber(String firstSixCardNumber) {
        this.firstSixCardNumber = firstSixCardNumber;
    }

    public int getBankId() {
        return bankId;
    }

    public void setBankId(int bankId) {
        this.bankId = bankId;
    }
}
