/*
 * Holds the fixed client identifiers and the server callback address used for eSewa payments.
 */
package com.selnotro.cgdigital.app.paymentmethod.esewa;

public class EsewaConstant {

    public static final String CLIENT_ID = "JjRFMwgUAhEYCVM1ARVTJxEdS0krJ0w2OEg6IjcsMCgnKik=";
    public static final String SECRET_KEY = "SxSYGx4OYQtmWTEBOhZyYCWVKS==";

    public static final String CALL_BACK_URL = "https://store.example/api/payment-gateway/esewa";
}
