/*
 * Holds one EMI partner bank offer as Jackson reads it from JSON: bank id and logo, terms text,
 * down-payment settings, a minimum amount, the offered EMI periods and a nested partner bank
 * record. Each JSON key maps to a field through @JsonProperty, and keys with no matching field are
 * skipped instead of failing the read. Because the class is Serializable, the whole object can go
 * through Java serialization, but only if EMIPeriod and PartnerBankDetail are serializable as
 * well.
 */
package com.selnotro.cgdigital.app.emi.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)

public class BankModel implements Serializable {

    /**
     * Primitive fields stay 0 or false when their key is missing from the JSON, so a missing value
     * looks the same as an explicit zero.
     */
    @JsonProperty("id")
    int id;

    @JsonProperty("partner_bank_id")
    int partnerBankId;

    @JsonProperty("terms_and_condition")
    String termsAndCondition;

    /**
     * The JSON key is down_payment, not the is-prefixed field name. isDownPayment and
     * setDownPayment read and write this same field.
     */
    @JsonProperty("down_payment")
    boolean isDownPayment;

    @JsonProperty("down_payment_type")
    String downPaymentType;

    /**
     * Amount and percentage are both stored as received, next to the type string; nothing here
     * checks them against each other.
     */
    @JsonProperty("down_payment_amount")
    float downPaymentAmount;

    @JsonProperty("down_payment_percentage")
    float downPaymentPercentage;

    @JsonProperty("minimum_amount")
    float minimumAmount;

    @JsonProperty("bank_name")
    String bankName;

    @JsonProperty("bank_logo")
    String bankLogo;

    /**
     * Left null, not empty, when the key is absent, so code that iterates it needs a null check.
     */
    @JsonProperty("emi_periods")
    ArrayList<EMIPeriod> emiPeriods;

    /**
     * Filled from the partner_bank key. The plural-sounding field and accessor names do not affect
     * the JSON name, which the annotation fixes.
     */
    @JsonProperty("partner_bank")
    PartnerBankDetail partnerBanksDetail;

    public PartnerBankDetail getPartnerBanksDetail() {
        return partnerBanksDetail;
    }

    public void setPartnerBanksDetail(PartnerBankDetail partnerBanksDetail) {
        this.partnerBanksDetail = partnerBanksDetail;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getPartnerBankId() {
        return partnerBankId;
    }

    public void setPartnerBankId(int partnerBankId) {
        this.partnerBankId = partnerBankId;
    }

    public String getTermsAndCondition() {
        return termsAndCondition;
    }

    public void setTermsAndCondition(String termsAndCondition) {
        this.termsAndCondition = termsAndCondition;
    }

    public boolean isDownPayment() {
        return isDownPayment;
    }

    public void setDownPayment(boolean downPayment) {
        isDownPayment = downPayment;
    }

    public String getDownPaymentType() {
        return downPaymentType;
    }

    public void setDownPaymentType(String downPaymentType) {
        this.downPaymentType = downPaymentType;
    }

    public float getDownPaymentAmount() {
        return downPaymentAmount;
    }

    public void setDownPaymentAmount(float downPaymentAmount) {
        this.downPaymentAmount = downPaymentAmount;
    }

    public float getDownPaymentPercentage() {
        return downPaymentPercentage;
    }

    public void setDownPaymentPercentage(float downPaymentPercentage) {
        this.downPaymentPercentage = downPaymentPercentage;
    }

    public float getMinimumAmount() {
        return minimumAmount;
    }

    public void setMinimumAmount(float minimumAmount) {
        this.minimumAmount = minimumAmount;
    }

    public String getBankName() {
        return bankName;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public String getBankLogo() {
        return bankLogo;
    }

    public void setBankLogo(String bankLogo) {
        this.bankLogo = bankLogo;
    }

    public ArrayList<EMIPeriod> getEmiPeriods() {
        return emiPeriods;
    }

    public void setEmiPeriods(ArrayList<EMIPeriod> emiPeriods) {
        this.emiPeriods = emiPeriods;
    }
}
