/*
 * One table-driven test checks each payment web view's handling of its provider's result URLs.
 * Every row of RESULTS starts a fresh activity with the payment link in the "Link" extra, as
 * checkout starts it. The row then checks that the link itself loads without being intercepted,
 * and that the row's result URL is intercepted and finishes the screen. An outcome that starts
 * with "Payment" must only show that toast. Any other outcome must start MainActivity with a
 * boolean extra of that name, together with a thank-you toast.
 */
package com.selnotro.cgdigital.app.paymentmethod;

import static com.selnotro.cgdigital.app.api.APIConstants.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.webkit.WebView;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.paymentmethod.esewa.EsewaPaymentWebActivity;
import com.selnotro.cgdigital.app.paymentmethod.imepay.IMEPayWebViewActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

public class PaymentWebViewTest extends ShopTestBase {

    /** Each web view, a result URL its provider leads to, and what the user then sees. */
    private static final Object[][] RESULTS = {
            {EsewaPaymentWebActivity.class, ESEWA_COMPLETED, "CheckoutSuccess"},
            {EsewaPaymentWebActivity.class, ESEWA_BOOKING_COMPLETED, "PreBooking"},
            {EsewaPaymentWebActivity.class, ESEWA_CANCELLED, "Payment cancelled"},
            {EsewaPaymentWebActivity.class, ESEWA_BOOKING_CANCELLED, "Payment cancelled"},
            {IMEPayWebViewActivity.class, IME_ORDER_COMPLETE_URL, "CheckoutSuccess"},
            {IMEPayWebViewActivity.class, IME_BOOKING_COMPLETE_URL, "PreBooking"},
            {IMEPayWebViewActivity.class, IME_ORDER_CANCELLED_URL, "Payment cancelled"},
            {CGPayWebViewActivity.class, CGPAY_COMPLETED_URL, "CheckoutSuccess"},
            {CGPayWebViewActivity.class, CGPAY_BOOKING_URL, "PreBooking"},
            {CGPayWebViewActivity.class, CGPAY_CANCELLED_URL, "Payment cancelled"},
            {CGPayWebViewActivity.class, CGPAY_FAILED_URL, "Payment failed"},
            {ConnectIPSActivity.class, CONNECT_IPS_ORDER_COMPLETE_URL, "CheckoutSuccess"},
            {ConnectIPSActivity.class, CONNECT_IPS_BOOKING_COMPLETE_URL, "PreBooking"},
            {ConnectIPSActivity.class, CONNECT_IPS_FAILED_URL, "Payment failed"},
            {NabilWebView.class, NABIL_ORDER_COMPLETE_URL, "CheckoutSuccess"},
            {NabilWebView.class, NABIL_ORDER_COMPLETE_URL_EMI, "CheckoutSuccess"},
            {NabilWebView.class, NABIL_BOOKING_COMPLETE_URL, "PreBooking"},
            {NabilWebView.class, NABIL_ORDER_CANCELLED_URL, "Payment cancelled"},
            {NabilWebView.class, NABIL_BOOKING_DECLINED_URL, "Payment declined"},
            {NabilBankWebView.class, NBANK_COMPLETE_URL, "CheckoutSuccess"},
            {NabilBankWebView.class, NBANK_CANCELLED_URL, "Payment cancelled"},
            {NabilBankWebView.class, NBANK_DECLINED_URL, "Payment declined"},
    };

    @Test
    public void eachWebViewEndsOnItsProvidersResultUrls() {
        // The link points at the test server, so loading it does not reach any real provider.
        String link = server.rootUrl() + "pay/order-1";
        for (Object[] result : RESULTS) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> screen = (Class<? extends Activity>) result[0];
            // as the checkout starts it
            Activity payment = Robolectric.buildActivity(screen,
                    new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("Link", link)).setup().get();
            WebView web = payment.findViewById(R.id.webView);
            assertEquals(link, shadowOf(web).getLastLoadedUrl());
            // shouldOverrideUrlLoading returns false for the payment page itself, so the web view
            // keeps loading it and the screen stays open.
            assertFalse(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link));
            assertFalse(payment.isFinishing());

            // A result URL is taken over by the client, so it returns true and finishes the
            // activity in the same call.
            assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, (String) result[1]));
            assertTrue(payment.isFinishing());
            Intent home = shadowOf(payment).getNextStartedActivity();
            String outcome = (String) result[2];
            // Failed, cancelled and declined payments start nothing, and the user stays where
            // checkout left them, with only the toast.
            if (outcome.startsWith("Payment")) {
                assertEquals(outcome, ShadowToast.getTextOfLatestToast());
                assertNull(home);
            } else {
                // The URL is the assertion message, so a failure names the table row that broke.
                assertEquals(result[1] + "", MainActivity.class.getName(), home.getComponent().getClassName());
                assertTrue(result[1] + "", home.getBooleanExtra(outcome, false));
                // Booking outcomes and order outcomes are thanked differently, and the extra name
                // decides which text is expected.
                assertEquals(outcome.equals("PreBooking") ? "Thank you for booking" : "Thank you for ordering",
                        ShadowToast.getTextOfLatestToast());
            }
        }
    }
}
