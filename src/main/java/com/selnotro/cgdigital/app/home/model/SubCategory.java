/*
 * Holds one sub-category as Jackson reads it, with its nested list of SubCategoryType entries
 * forming the next level of the category tree. Serializable lets it travel between screens, which
 * relies on SubCategoryType also being Serializable, as it is.
 */
package com.selnotro.cgdigital.app.home.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A sub-category and the types it is split into.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubCategory implements Serializable {

    /**
     * An int id; a missing key gives 0.
     */
    @JsonProperty("sub_category_id")
    private int subCategoryId;

    @JsonProperty("sub_category_name")
    private String subCategoryName;

    @JsonProperty("icon")
    private String icon;

    /**
     * Stays null, not empty, when the key is absent, so iterating it needs a null check.
     */
    @JsonProperty("sub_category_types")
    private ArrayList<SubCategoryType> subCategoryTypes;

    public int getSubCategoryId() {
        return subCategoryId;
    }

    public void setSubCategoryId(int subCategoryId) {
        this.subCategoryId = subCategoryId;
    }

    public String getSubCategoryName() {
        return subCategoryName;
    }

    public void setSubCategoryName(String subCategoryName) {
        this.subCategoryName = subCategoryName;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    /**
     * Returns the stored list itself rather than a copy.
     */
    public ArrayList<SubCategoryType> getSubCategoryTypes() {
        return subCategoryTypes;
    }

    public void setSubCategoryTypes(ArrayList<SubCategoryType> subCategoryTypes) {
        this.subCategoryTypes = subCategoryTypes;
    }
}
