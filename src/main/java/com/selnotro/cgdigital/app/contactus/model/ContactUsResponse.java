/*
 * Jackson-mapped response for the contact-us request: the JSON data field is bound to a ContactUs
 * object, inherited BaseResponse fields are kept, and unknown JSON properties are ignored instead
 * of failing deserialization.
 */
package com.selnotro.cgdigital.app.contactus.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ContactUsResponse extends BaseResponse implements Serializable {

    @JsonProperty("data")
    private ContactUs contactUs;

    public ContactUs getContactUs() {
        return contactUs;
    }

    public void setContactUs(ContactUs contactUs) {
        this.contactUs = contactUs;
    }

}
