/*
 * Holds the tournament settings as Jackson reads them: a numeric status, a banner image, a title
 * and the terms text.
 */
package com.selnotro.cgdigital.app.home.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The prediction tournament: its home banner (shown when status is 1), title and terms.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Tournament implements Serializable {

    /**
     * An int, so a missing "status" key reads as 0, the same as a real 0.
     */
    @JsonProperty("status")
    private int status;

    @JsonProperty("banner")
    private String banner;

    @JsonProperty("title")
    private String title;

    /**
     * Kept as one string; any formatting is left to whatever shows it.
     */
    @JsonProperty("terms_and_condition")
    private String termsAndCondition;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTermsAndCondition() {
        return termsAndCondition;
    }

    public void setTermsAndCondition(String termsAndCondition) {
        this.termsAndCondition = termsAndCondition;
    }
}
