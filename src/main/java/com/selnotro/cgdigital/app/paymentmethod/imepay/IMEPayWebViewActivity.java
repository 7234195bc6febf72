/*
 * Maps IME Pay's result URLs to outcomes for the shared web payment screen; only completion and
 * cancellation, for orders and bookings, are recognised.
 */
package com.selnotro.cgdigital.app.paymentmethod.imepay;

import com.selnotro.cgdigital.app.api.APIConstants;
import com.selnotro.cgdigital.app.paymentmethod.PaymentWebViewActivity;

/**
 * Pays through IME Pay in a web page.
 */
public class IMEPayWebViewActivity extends PaymentWebViewActivity {

    @Override
    protected Outcome outcomeOf(String url) {
        if (startsWithAny(url, APIConstants.IME_ORDER_COMPLETE_URL)) {
            return Outcome.ORDER_COMPLETED;
        }
        if (startsWithAny(url, APIConstants.IME_BOOKING_COMPLETE_URL)) {
            return Outcome.BOOKING_COMPLETED;
        }
        if (startsWithAny(url, APIConstants.IME_ORDER_CANCELLED_URL, APIConstants.IME_BOOKING_CANCELLED_URL)) {
            return Outcome.CANCELLED;
        }
        // Null keeps any other page loading in the WebView, with the screen open.
        return null;
    }
}
