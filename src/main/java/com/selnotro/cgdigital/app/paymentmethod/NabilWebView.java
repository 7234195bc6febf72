/*
 * Maps Nabil card result URLs, for both orders and bookings, to the four outcomes the shared web
 * payment screen acts on.
 */
package com.selnotro.cgdigital.app.paymentmethod;

import com.selnotro.cgdigital.app.api.APIConstants;

/**
 * Pays through Nabil card (also the Flexi Pay EMI order) in a web page.
 */
public class NabilWebView extends PaymentWebViewActivity {

    @Override
    protected Outcome outcomeOf(String url) {
        // EMI and plain completions both end as a completed order.
        if (startsWithAny(url, APIConstants.NABIL_ORDER_COMPLETE_URL_EMI, APIConstants.NABIL_ORDER_COMPLETE_URL)) {
            return Outcome.ORDER_COMPLETED;
        }
        if (startsWithAny(url, APIConstants.NABIL_BOOKING_COMPLETE_URL)) {
            return Outcome.BOOKING_COMPLETED;
        }
        if (startsWithAny(url, APIConstants.NABIL_ORDER_CANCELLED_URL, APIConstants.NABIL_BOOKING_CANCELLED_URL)) {
            return Outcome.CANCELLED;
        }
        if (startsWithAny(url, APIConstants.NABIL_ORDER_DECLINED_URL, APIConstants.NABIL_BOOKING_DECLINED_URL)) {
            // Declined is checked last, after cancelled, so a URL matching prefixes from both
            // checks counts as cancelled.
            return Outcome.DECLINED;
        }
        return null;
    }
}
