/*
 * Dynamic home page bound from JSON: a list of sections plus the version and popup blocks also
 * found in Home.
 */
package com.selnotro.cgdigital.app.home.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Home page built from dynamic sections, with the version and popup notices.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HomeV2 implements Serializable {

    /**
     * Sections keep the JSON array order, which is the order a reader meets them; null when the
     * key is absent.
     */
    @JsonProperty("dynamic_views")
    private ArrayList<DynamicView> dynamicViews;

    /**
     * Null when the reply has no version block.
     */
    @JsonProperty("app_version")
    private AppVersion appVersion;

    @JsonProperty("popup")
    private Popup popup;

    public ArrayList<DynamicView> getDynamicViews() {
        return dynamicViews;
    }

    public void setDynamicViews(ArrayList<DynamicView> dynamicViews) {
        this.dynamicViews = dynamicViews;
    }

    public AppVersion getAppVersion() {
        return appVersion;
    }

    public void setAppVersion(AppVersion appVersion) {
        this.appVersion = appVersion;
    }

    public Popup getPopup() {
        return popup;
    }

    public void setPopup(Popup popup) {
        this.popup = popup;
    }
}
