/*
 * Holds one home slider entry as Jackson reads it: an image, a link type with its link, and an
 * optional nested Brand. Unknown keys are skipped, and Serializable lets a Slider travel in an
 * Intent or Bundle as long as Brand is Serializable too.
 */
package com.selnotro.cgdigital.app.home.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A slide of the home page's main slider and where a tap on it leads.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Slider implements Serializable {

    /**
     * Bound to "slider_id" by its annotation like the private fields, and also reachable through
     * the getter and setter below.
     */
    @JsonProperty("slider_id")
    public String sliderId;

    @JsonProperty("image")
    private String image;

    /**
     * Kept as raw text; the class itself does not check it against any set of values.
     */
    @JsonProperty("link_type")
    private String linkType;

    @JsonProperty("link")
    private String link;

    /**
     * Nested object that stays null when the slide carries no "brand" entry.
     */
    @JsonProperty("brand")
    private Brand brand;

    public String getSliderId() {
        return sliderId;
    }

    public void setSliderId(String sliderId) {
        this.sliderId = sliderId;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getLinkType() {
        return linkType;
    }

    public void setLinkType(String linkType) {
        this.linkType = linkType;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public Brand getBrand() {
        return brand;
    }

    public void setBrand(Brand brand) {
        this.brand = brand;
    }
}
