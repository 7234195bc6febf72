/*
 * Maps nBank's result URLs to outcomes; no URL here gives the booking outcome.
 */
package com.selnotro.cgdigital.app.paymentmethod;

import com.selnotro.cgdigital.app.api.APIConstants;

/**
 * Pays through nBank, which serves orders only in a web page.
 */
public class NabilBankWebView extends PaymentWebViewActivity {

    @Override
    protected Outcome outcomeOf(String url) {
        // Either the EMI or the plain completion prefix counts as a finished order, and the EMI
        // prefix is tried first.
        if (startsWithAny(url, APIConstants.NBANK_COMPLETE_URL_EMI, APIConstants.NBANK_COMPLETE_URL)) {
            return Outcome.ORDER_COMPLETED;
        }
        if (startsWithAny(url, APIConstants.NBANK_CANCELLED_URL)) {
            return Outcome.CANCELLED;
        }
        if (startsWithAny(url, APIConstants.NBANK_DECLINED_URL)) {
            return Outcome.DECLINED;
        }
        return null;
    }
}
