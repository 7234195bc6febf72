/*
 * Maps CGPay's result URLs to outcomes; orders and bookings each have their own completed,
 * cancelled and failed prefixes.
 */
package com.selnotro.cgdigital.app.paymentmethod;

import com.selnotro.cgdigital.app.api.APIConstants;

/**
 * Pays through CGPay in a web page.
 */
public class CGPayWebViewActivity extends PaymentWebViewActivity {

    @Override
    protected Outcome outcomeOf(String url) {
        // Checks run top to bottom and the first matching prefix decides; null lets the page load.
        if (startsWithAny(url, APIConstants.CGPAY_COMPLETED_URL)) {
            return Outcome.ORDER_COMPLETED;
        }
        if (startsWithAny(url, APIConstants.CGPAY_BOOKING_URL)) {
            return Outcome.BOOKING_COMPLETED;
        }
        if (startsWithAny(url, APIConstants.CGPAY_CANCELLED_URL, APIConstants.CGPAY_BOOKING_CANCELLED_URL)) {
            return Outcome.CANCELLED;
        }
        if (startsWithAny(url, APIConstants.CGPAY_FAILED_URL, APIConstants.CGPAY_BOOKING_FAILED_URL)) {
            return Outcome.FAILED;
        }
        return null;
    }
}
