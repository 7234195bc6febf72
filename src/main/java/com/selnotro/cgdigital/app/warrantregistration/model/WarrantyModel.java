/*
 * Body of a warranty registration request, mapped by Jackson to the snake_case keys in each
 * @JsonProperty. Unknown keys in incoming JSON are skipped instead of failing deserialization.
 */
package com.selnotro.cgdigital.app.warrantregistration.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * A registered warranty; image holds the photo of the bill or warranty card, base64-encoded.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WarrantyModel {

    /**
     * Every field is a plain string set one by one before posting; nothing is validated here.
     */
    @JsonProperty("model_number")
    private String modelNumber;

    @JsonProperty("serial_number")
    private String serialNumber;

    /**
     * Holds the date as text in the form the registration screen writes, not as a date type.
     */
    @JsonProperty("purchase_date")
    private String purchaseDate;

    @JsonProperty("place_of_purchase")
    private String placeOfPurchase;

    /**
     * Base64 JPEG text, or null when no photo was attached.
     */
    @JsonProperty("image")
    private String image;

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getPurchaseDate() {
        return purchaseDate;
    }

    public void setPurchaseDate(String purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    public String getPlaceOfPurchase() {
        return placeOfPurchase;
    }

    public void setPlaceOfPurchase(String placeOfPurchase) {
        this.placeOfPurchase = placeOfPurchase;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
