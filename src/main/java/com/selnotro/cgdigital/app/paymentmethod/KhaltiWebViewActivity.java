/*
 * Maps Khalti's result URLs to outcomes for the shared web payment screen.
 */
package com.selnotro.cgdigital.app.paymentmethod;

import com.selnotro.cgdigital.app.api.APIConstants;

/**
 * Pays through Khalti in a web page.
 */
public class KhaltiWebViewActivity extends PaymentWebViewActivity {

    @Override
    protected Outcome outcomeOf(String url) {
        if (startsWithAny(url, APIConstants.KHALTI_SUCCESS)) {
            return Outcome.ORDER_COMPLETED;
        }
        if (startsWithAny(url, APIConstants.KHALTI_BOOKING_SUCCESS)) {
            return Outcome.BOOKING_COMPLETED;
        }
        // Both failure prefixes, for orders and bookings, end the screen with the cancelled
        // outcome.
        if (startsWithAny(url, APIConstants.KHALTI_FAILED, APIConstants.KHALTI_BOOKING_FAILED)) {
            return Outcome.CANCELLED;
        }
        return null;
    }
}
