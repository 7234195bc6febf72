/*
 * Holds the reply to a loyalty ledger request, where "data" is a list of LoyaltyStatement rows, on
 * top of the fields in BaseResponse.
 */
package com.selnotro.cgdigital.app.loyalty.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

/**
 * The user's loyalty ledger under "data".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class LoyaltyStatementResponse extends BaseResponse {

    /**
     * Null rather than empty when the reply has no "data" key.
     */
    @JsonProperty("data")
    private ArrayList<LoyaltyStatement> loyaltyStatement;

    /**
     * Returns the stored list itself, not a copy.
     */
    public ArrayList<LoyaltyStatement> getLoyaltyStatement() {
        return loyaltyStatement;
    }

    public void setLoyaltyStatement(ArrayList<LoyaltyStatement> loyaltyStatement) {
        this.loyaltyStatement = loyaltyStatement;
    }
}
