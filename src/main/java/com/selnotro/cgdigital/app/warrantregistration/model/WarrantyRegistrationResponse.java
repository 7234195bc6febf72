/*
 * Jackson model for the warranty list reply. The JSON "data" array maps to a list of WarrantyModel
 * and unknown properties are skipped. The no-argument constructor lets Jackson build the object
 * before it fills the private field.
 */
package com.selnotro.cgdigital.app.warrantregistration.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WarrantyRegistrationResponse extends BaseResponse {
    @JsonProperty("data")
    private ArrayList<WarrantyModel> warrantyModel;

    public WarrantyRegistrationResponse() {

    }

    public ArrayList<WarrantyModel> getWarrantyModel() {
        return warrantyModel;
    }

    public void setWarrantyModel(ArrayList<WarrantyModel> warrantyModel) {
        this.warrantyModel = warrantyModel;
    }
}
