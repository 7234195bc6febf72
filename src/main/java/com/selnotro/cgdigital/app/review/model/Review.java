/*
 * Jackson bean for one review as received; all seven fields are strings, including posted_on and
 * the three ratings quality, value and price, so a screen that needs numbers must parse them and
 * cope with null or malformed text. Unknown keys in the reply are skipped rather than failing the
 * read. It is Serializable so a Review can travel in an Intent extra or Bundle.
 */
package com.selnotro.cgdigital.app.review.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A posted product review; the three ratings are numeric strings such as "4.5".
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Review implements Serializable {

    @JsonProperty("name")
    private String name;

    @JsonProperty("summary")
    private String summary;

    @JsonProperty("review")
    private String review;

    /**
     * Kept as the server's text; no date parsing happens here.
     */
    @JsonProperty("posted_on")
    private String postedOn;

    @JsonProperty("quality")
    private String quality;

    @JsonProperty("value")
    private String value;

    @JsonProperty("price")
    private String price;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getReview() {
        return review;
    }

    public void setReview(String review) {
        this.review = review;
    }

    public String getPostedOn() {
        return postedOn;
    }

    public void setPostedOn(String postedOn) {
        this.postedOn = postedOn;
    }

    public String getQuality() {
        return quality;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
