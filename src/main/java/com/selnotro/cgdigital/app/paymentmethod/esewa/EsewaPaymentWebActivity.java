/*
 * Maps eSewa's result URLs to outcomes for the shared web payment screen; only completion and
 * cancellation are recognised here, with no failed or declined URL.
 */
package com.selnotro.cgdigital.app.paymentmethod.esewa;

import com.selnotro.cgdigital.app.api.APIConstants;
import com.selnotro.cgdigital.app.paymentmethod.PaymentWebViewActivity;

/**
 * Pays through eSewa in a web page.
 */
public class EsewaPaymentWebActivity extends PaymentWebViewActivity {

    @Override
    protected Outcome outcomeOf(String url) {
        if (startsWithAny(url, APIConstants.ESEWA_COMPLETED)) {
            return Outcome.ORDER_COMPLETED;
        }
        if (startsWithAny(url, APIConstants.ESEWA_BOOKING_COMPLETED)) {
            return Outcome.BOOKING_COMPLETED;
        }
        if (startsWithAny(url, APIConstants.ESEWA_CANCELLED, APIConstants.ESEWA_BOOKING_CANCELLED)) {
            return Outcome.CANCELLED;
        }
        // Null keeps any other page loading inside the WebView.
        return null;
    }
}
