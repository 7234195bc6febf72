/*
 * Jackson bean for the review a user posts: the same name, summary, review and three rating keys
 * as Review, plus product_id and without posted_on. productId is a primitive int, so a bean whose
 * id was never set holds 0 rather than null, while the string fields are null until set.
 */
package com.selnotro.cgdigital.app.review.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of a new review of one product.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ReviewModel {

    @JsonProperty("product_id")
    private int productId;

    @JsonProperty("name")
    private String name;

    @JsonProperty("summary")
    private String summary;

    @JsonProperty("review")
    private String review;

    /**
     * Ratings travel as strings here too, in the same form Review reads back.
     */
    @JsonProperty("quality")
    private String quality;

    @JsonProperty("value")
    private String value;

    @JsonProperty("price")
    private String price;

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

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
