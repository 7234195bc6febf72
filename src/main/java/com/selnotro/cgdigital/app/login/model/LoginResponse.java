/*
 * Carries a login reply: the fields of BaseResponse plus a LoginResponseData payload, with unknown
 * JSON properties ignored so that extra server fields do not fail parsing.
 */
package com.selnotro.cgdigital.app.login.model;

import com.selnotro.cgdigital.app.api.BaseResponse;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class LoginResponse extends BaseResponse implements Serializable {

    private LoginResponseData data;

    public LoginResponseData getData() {
        return data;
    }

    public void setData(LoginResponseData data) {
        this.data = data;
    }
}
