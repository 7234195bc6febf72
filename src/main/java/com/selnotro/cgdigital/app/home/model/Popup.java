/*
 * Notice record bound from JSON: title, short text and image, a raw link type and link, the ids of
 * its target, and two int values. The category-level ids are strings while the product id is an
 * int, so a missing category id reads as null but a missing product id reads as 0. Unknown keys
 * are skipped.
 */
package com.selnotro.cgdigital.app.home.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Home page notice, shown once when status is 1. Its ids are text, as the list screen reads them.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Popup implements Serializable {

    @JsonProperty("title")
    private String title;

    @JsonProperty("short_description")
    private String shortDescription;

    @JsonProperty("image")
    private String image;

    /**
     * Stored as sent; nothing here checks it.
     */
    @JsonProperty("link_type")
    private String linkType;

    @JsonProperty("link")
    private String link;

    /**
     * Text, so a value such as "07" keeps its leading zero.
     */
    @JsonProperty("category_id")
    private String categoryId;

    /**
     * Bound from sub_category_id, though the field is named subCategory; the accessors follow the
     * field name.
     */
    @JsonProperty("sub_category_id")
    private String subCategory;

    /**
     * Likewise bound from sub_category_type_id.
     */
    @JsonProperty("sub_category_type_id")
    private String subCategoryType;

    /**
     * An int, unlike the ids above; 0 when absent.
     */
    @JsonProperty("product_id")
    private int productId;

    /**
     * An int, so a missing status reads as 0.
     */
    @JsonProperty("status")
    private int status;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public void setShortDescription(String shortDescription) {
        this.shortDescription = shortDescription;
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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getSubCategory() {
        return subCategory;
    }

    public void setSubCategory(String subCategory) {
        this.subCategory = subCategory;
    }

    public String getSubCategoryType() {
        return subCategoryType;
    }

    public void setSubCategoryType(String subCategoryType) {
        this.subCategoryType = subCategoryType;
    }

    public int getProductId() {
        return productId;
    }

    public void setProductId(int productId) {
        this.productId = productId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
