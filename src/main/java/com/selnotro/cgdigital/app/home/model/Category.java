/*
 * Category record bound from JSON that also serves as a parent row of the expandable list library,
 * with its sub-categories as the children. The two library methods are marked ignored for Jackson,
 * so they do not turn into extra JSON properties.
 */
package com.selnotro.cgdigital.app.home.model;

import com.bignerdranch.expandablerecyclerview.model.Parent;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A category of the catalogue; its sub-categories are the children in the expandable list.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class Category implements Parent<SubCategory>, Serializable {

    /**
     * Defaults to 0 when the key is absent.
     */
    @JsonProperty("category_id")
    private int categoryId;

    @JsonProperty("category_name")
    private String categoryName;

    @JsonProperty("icon")
    private String icon;

    @JsonProperty("category_image_url")
    private String categoryImageUrl;

    /**
     * Null if the JSON has no sub_categories key.
     */
    @JsonProperty("sub_categories")
    private ArrayList<SubCategory> subCategories;

    public int getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(int categoryId) {
        this.categoryId = categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCategoryImageUrl() {
        return categoryImageUrl;
    }

    public void setCategoryImageUrl(String categoryImageUrl) {
        this.categoryImageUrl = categoryImageUrl;
    }

    public ArrayList<SubCategory> getSubCategories() {
        return subCategories;
    }

    public void setSubCategories(ArrayList<SubCategory> subCategories) {
        this.subCategories = subCategories;
    }

    /**
     * Without this, Jackson would write childList as a property when serializing.
     */
    @JsonIgnore
    @Override
    public List<SubCategory> getChildList() {
        // Hands out the same list object as getSubCategories, so an edit through one shows in the
        // other; a missing list stays null here too.
        return subCategories;
    }

    @JsonIgnore
    @Override
    public boolean isInitiallyExpanded() {
        // Every category starts collapsed.
        return false;
    }
}
