/*
 * Jackson serializes this as the request body for an enquiry about a product: contact details,
 * organization, the enquiry text and a product_id. Unknown keys are ignored only when reading.
 */
package com.selnotro.cgdigital.app.contactus.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of a business enquiry or service lead about one product.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class BusinessEnquiryModel {

    @JsonProperty("name")
    private String name;

    @JsonProperty("email")
    private String email;

    /**
     * A String, so leading zeros or a plus sign in the number are kept exactly as typed.
     */
    @JsonProperty("phone")
    private String phone;

    @JsonProperty("organization")
    private String organization;

    /**
     * Free text with no length or content check in this class. Any limits must be enforced by the
     * form or the server.
     */
    @JsonProperty("enquiry")
    private String enquiry;

    /**
     * As an int, an unset product reads 0 rather than null. Set it from the product being enquired
     * about before posting.
     */
    @JsonProperty("product_id")
    private int productId;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOrganization() {
        return organization;
    }

    public void setOrganization(String organization) {
        this.organization = organization;
    }

    public String getEnquiry() {
        return enquiry;
    }

    public void setEnquiry(String enquiry) {
        this.enquiry = enquiry;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }
}
