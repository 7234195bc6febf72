/*
 * Jackson writes the two passwords under old_password and new_password. A field left unset goes
 * out as null.
 */
package com.selnotro.cgdigital.app.changepassword.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

/**
 * Body of the change password request.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ChangePasswordModel {

    /**
     * Neither value is checked here, so empty or null strings are sent as given.
     */
    @JsonProperty("old_password")
    private String oldPassword;

    @JsonProperty("new_password")
    private String newPassword;

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }
}
