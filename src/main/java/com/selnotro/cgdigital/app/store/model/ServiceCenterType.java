/*
 * Holds the service-center "data" object as two lists, keyed "home_appliances" and "mobile", which
 * Jackson fills through the setters; any other key is ignored. Implementing Serializable lets it
 * be written by Java serialization only if ServiceCenter is serializable as well.
 */
package com.selnotro.cgdigital.app.store.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;
import java.util.ArrayList;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ServiceCenterType implements Serializable {

    /**
     * Either list is null, not empty, when its key is missing from the JSON.
     */
    @JsonProperty("home_appliances")
    private ArrayList<ServiceCenter> homeApplianceList;

    @JsonProperty("mobile")
    private ArrayList<ServiceCenter> cgMobiles;

    public ArrayList<ServiceCenter> getHomeApplianceList() {
        return homeApplianceList;
    }

    public void setHomeApplianceList(ArrayList<ServiceCenter> homeApplianceList) {
        this.homeApplianceList = homeApplianceList;
    }

    public ArrayList<ServiceCenter> getCgMobiles() {
        return cgMobiles;
    }

    public void setCgMobiles(ArrayList<ServiceCenter> cgMobiles) {
        this.cgMobiles = cgMobiles;
    }
}
