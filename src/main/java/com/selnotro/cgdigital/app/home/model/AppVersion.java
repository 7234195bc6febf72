/*
 * Two whole numbers read from the version block of the home reply: the store's latest version code
 * and the update flag. No check here compares them with the installed version.
 */
package com.selnotro.cgdigital.app.home.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Latest app version on the store, and whether updating to it is compulsory (force_update not 0).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class AppVersion implements Serializable {

    /**
     * Both fields are ints, so a key missing from the JSON leaves 0.
     */
    @JsonProperty("version_code")
    private int versionCode;

    @JsonProperty("force_update")
    private int forceUpdate;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public int getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
    }
}
