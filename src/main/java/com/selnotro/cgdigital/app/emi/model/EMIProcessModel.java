/*
 * Carries an EMI request in JSON form: the chosen duration and its id, account holder details, the
 * shipping address, a customer note, an area id and a product id. Fields are mapped by their
 * @JsonProperty names, so the JSON keys stay fixed even if fields or accessors are renamed. Java
 * serialization of this object also needs AccountHolderDetail and Address to be serializable.
 */
package com.selnotro.cgdigital.app.emi.model;

import com.selnotro.cgdigital.app.checkout.model.Address;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

public class EMIProcessModel implements Serializable {

    /**
     * Int fields that are never set go out as 0; they are not omitted.
     */
    @JsonProperty("duration")
    int duration;

    @JsonProperty("account_holder_detail")
    AccountHolderDetail accountHolderDetail;

    @JsonProperty("shipping_data")
    Address shippingAddress;

    @JsonProperty("customer_note")
    String customerNote;

    @JsonProperty("emi_duration_id")
    int emiDurationId;

    @JsonProperty("area_id")
    int areaId;

    /** The product of an EMI application (ProcessEMIActivity); 0 for a Flexi Pay cart. */
    @JsonProperty("product_id")
    int productId;

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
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

    /**
     * product_id has no getter but still reaches the JSON, because Jackson treats the annotated
     * field itself as a property.
     */
    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getEmiDurationId() {
        return emiDurationId;
    }

    public void setEmiDurationId(int emiDurationId) {
        this.emiDurationId = emiDurationId;
    }

    public Address getShippingAddress() {
        return shippingAddress;
    }

    public void setShippingAddress(Address shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public AccountHolderDetail getAccountHolderDetail() {
        return accountHolderDetail;
    }

    public void setAccountHolderDetail(AccountHolderDetail accountHolderDetail) {
        this.accountHolderDetail = accountHolderDetail;
    }
}
