/*
 * Maps Connect IPS result URLs to outcomes for the shared web payment screen; it has completed and
 * failed prefixes but no cancelled one.
 */
package com.selnotro.cgdigital.app.paymentmethod;

import com.selnotro.cgdigital.app.api.APIConstants;

/**
 * Pays through Connect IPS in a web page.
 */
public class ConnectIPSActivity extends PaymentWebViewActivity {

    @Override
    protected Outcome outcomeOf(String url) {
        if (startsWithAny(url, APIConstants.CONNECT_IPS_ORDER_COMPLETE_URL)) {
            return Outcome.ORDER_COMPLETED;
        }
        if (startsWithAny(url, APIConstants.CONNECT_IPS_BOOKING_COMPLETE_URL)) {
            return Outcome.BOOKING_COMPLETED;
        }
        if (startsWithAny(url, APIConstants.CONNECT_IPS_FAILED_URL, APIConstants.CONNECT_IPS_BOOKING_FAILED_URL)) {
            return Outcome.FAILED;
        }
        // Any other URL returns null, so the WebView keeps loading it and the screen stays open.
        return null;
    }
}
