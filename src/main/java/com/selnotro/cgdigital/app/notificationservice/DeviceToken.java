/*
 * Carries the single "device_token" value in the JSON body that registers this device for push
 * notifications.
 */
package com.selnotro.cgdigital.app.notificationservice;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body that registers the device's push notification token.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class DeviceToken {

    @JsonProperty("device_token")
    private String deviceToken;

    public String getDeviceToken() {
        return deviceToken;
    }

    public void setDeviceToken(String deviceToken) {
        this.deviceToken = deviceToken;
    }
}
