/*
 * Wraps a response whose data key holds a list of BankModel entries, on top of the fields
 * inherited from BaseResponse. Unknown keys are ignored when reading, and a missing data key
 * leaves the list null.
 */
package com.selnotro.cgdigital.app.emi.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)

public class EMIPartnerBankResponse extends BaseResponse{

    @JsonProperty("data")
    ArrayList<BankModel> bankModels;

    @JsonProperty("data")
    public ArrayList<BankModel> getBankModels() {
        return bankModels;
    }

    public void setBankModels(ArrayList<BankModel> bankModels) {
        this.bankModels = bankModels;
    }
}
