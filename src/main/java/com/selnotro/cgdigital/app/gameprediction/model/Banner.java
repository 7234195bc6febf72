/*
 * Holds one tournament-page banner parsed by Jackson: an image, a link type with its link, and
 * nested brand and supplier objects. It is Serializable, so a banner can be passed to another
 * screen in an Intent.
 */
package com.selnotro.cgdigital.app.gameprediction.model;

import com.selnotro.cgdigital.app.home.model.Brand;
import com.selnotro.cgdigital.app.supplier.model.Supplier;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * A banner of the tournament page and where a tap on it leads.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Banner implements Serializable {

    /**
     * This is read from banner_id and kept as a String, while Matches in this package holds its id
     * as an int.
     */
    @JsonProperty("banner_id")
    private String id;

    @JsonProperty("image")
    private String image;

    /**
     * The text is kept as sent; nothing checks or limits its value during parsing.
     */
    @JsonProperty("link_type")
    private String linkType;

    @JsonProperty("link")
    private String link;

    /**
     * Java serialization walks nested fields, so Brand and Supplier must be Serializable for a
     * Banner to serialize.
     */
    @JsonProperty("brand")
    private Brand brand;

    @JsonProperty("supplier")
    private Supplier supplier;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public Supplier getSupplier() {
        return supplier;
    }

    public void setSupplier(Supplier supplier) {
        this.supplier = supplier;
    }
}
