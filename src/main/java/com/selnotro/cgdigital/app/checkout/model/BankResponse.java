/*
 * Holds a bank list that Jackson reads from the response's "data" field, on top of the shared
 * BaseResponse fields. JSON fields this class does not declare are skipped instead of failing the
 * parse.
 */
package com.selnotro.cgdigital.app.checkout.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BankResponse extends BaseResponse {

    @JsonProperty("data")
    ArrayList<BankDetail> bankList;

    public BankResponse() {

    }

    public ArrayList<BankDetail> getBankList() {
        return bankList;
    }

    public void setData(ArrayList<BankDetail> bankList) {
        this.bankList = bankList;
    }
}
