/*
 * Jackson model for the model-number reply. The JSON "data" array of strings maps to modelNumber,
 * unknown properties are skipped, and the no-argument constructor lets Jackson create it.
 */
package com.selnotro.cgdigital.app.warrantregistration.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ModelNumberResponse extends BaseResponse {

    @JsonProperty("data")
    ArrayList<String> modelNumber;

    public ModelNumberResponse() {

    }


    public ArrayList<String> getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(ArrayList<String> modelNumber) {
        this.modelNumber = modelNumber;
    }
}
