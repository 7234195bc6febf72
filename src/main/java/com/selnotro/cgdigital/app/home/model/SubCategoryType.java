/*
 * Holds one leaf entry of the category tree as Jackson reads it: an int id, a name and an icon
 * reference.
 */
package com.selnotro.cgdigital.app.home.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * The finest level of the category tree, under a sub-category.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubCategoryType implements Serializable {

    /**
     * Defaults to 0 when the key is missing.
     */
    @JsonProperty("sub_category_type_id")
    private int subCategoryTypeId;

    @JsonProperty("name")
    private String name;

    /**
     * Kept as plain text exactly as the server sends it.
     */
    @JsonProperty("icon")
    private String icon;

    public int getSubCategoryTypeId() {
        return subCategoryTypeId;
    }

    public void setSubCategoryTypeId(int subCategoryTypeId) {
        this.subCategoryTypeId = subCategoryTypeId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
