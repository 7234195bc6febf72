/*
 * Maps a store response's "data" object to a StoreType, ignoring unknown keys, alongside the
 * members inherited from BaseResponse.
 */
package com.selnotro.cgdigital.app.store.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class StoreResponse extends BaseResponse {

    /**
     * The field is public and also has accessors; the annotation on it binds it to the "data" key.
     */
    @JsonProperty("data")
    public StoreType storeType;

    public StoreType getStoreType() {
        return storeType;
    }

    public void setStoreType(StoreType storeType) {
        this.storeType = storeType;
    }
}
