/*
 * Holds the fixed IME Pay settings: the callback address, module, merchant code and name, login
 * details, and the address where checkout responses are recorded.
 */
package com.selnotro.cgdigital.app.paymentmethod.imepay;

public class IMEPayConstant {

    public static final String CALLBACK_URL="https://store.example/payment/imepay/success";
    public static final String MODULE = "YOUR_MODULE";
    public static final String MERCHANT_CODE = "YOUR_MERCHANT_CODE";
    public static final String MERCHANT_NAME = "Example Store";
    public static final String USER_NAME = "YOUR_USER_NAME";
    public static final String PASSWORD = "YOUR_PASSWORD";
    public static final String RECORDING_URL = "https://store.example/api/post-checkout/imePay/response-recording";


}
