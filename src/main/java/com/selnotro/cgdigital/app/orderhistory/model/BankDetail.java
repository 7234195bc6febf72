/*
 * Holds the bank account details attached to an order as Jackson reads them, with every field as
 * plain text. Serializable lets it travel inside a Serializable order passed between screens.
 */
package com.selnotro.cgdigital.app.orderhistory.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The bank account an order's payment goes to.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BankDetail implements Serializable {

    @JsonProperty("account_holder")
    private String accountHolder;

    /**
     * Kept as a string, so leading zeros and separators survive as the server sent them.
     */
    @JsonProperty("account_number")
    private String accountNumber;

    /**
     * Only the branch name as text, with no code or address structure.
     */
    @JsonProperty("branch")
    private String branch;

    @JsonProperty("bank_name")
    private String bankName;

    public String getAccountHolder() {
        return accountHolder;
    }

    public void setAccountHolder(String accountHolder) {
        this.accountHolder = accountHolder;
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getBranch() {
        return branch;
    }

    public void setBranch(String branch) {
        this.branch = branch;
    }

    /**
     * Null when the reply lacks "bank_name".
     */
    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }
}
