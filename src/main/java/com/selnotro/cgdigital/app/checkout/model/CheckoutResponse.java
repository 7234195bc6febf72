package com.selnotro.cgdigital.app.checkout.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Reply to a placed order: the payment page to open for online methods.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CheckoutResponse extends BaseResponse {

    @JsonProperty("payment_url")
    private String paymentUrl;

    public String getPaymentUrl() {
        return paymentUrl;
    }

    public void setPaymentUrl(String paymentUrl) {
        this.paymentUrl = paymentUrl;
    }
}
