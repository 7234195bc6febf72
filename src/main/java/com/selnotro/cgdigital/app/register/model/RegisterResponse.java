/*
 * Adds no members to BaseResponse; it only gives that response a distinct, Serializable type.
 */
package com.selnotro.cgdigital.app.register.model;

import com.selnotro.cgdigital.app.api.BaseResponse;

import java.io.Serializable;

public class RegisterResponse extends BaseResponse implements Serializable{

}
