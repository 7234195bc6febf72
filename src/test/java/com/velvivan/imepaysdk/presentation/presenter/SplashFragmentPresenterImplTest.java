/*
 * Runs SplashFragmentPresenterImpl against a local ImePayServer that is started fresh before each
 * test and stopped after it, with a view that records every callback as a string in seen. The
 * helper validate clears seen, starts one validation and waits for three entries. It checks that
 * the first two switch loading on and then off, and returns the third as "responseCode message". A
 * success reports code 1 with the token that went out in the merchant post. Refusals report -1,
 * with ErrorCode x101 when the token step fails and x102 when the merchant post fails.
 */
package com.velvivan.imepaysdk.presentation.presenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.fasterxml.jackson.databind.JsonNode;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.velvivan.imepaysdk.presentation.abs.SplashFragmentContract;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import imepayserver.ImePayServer;

public class SplashFragmentPresenterImplTest extends ShopTestBase {

    private static final String MERCHANT_URL = "https://shop.example/imepay/recording";

    private ImePayServer imePay;
    /**
     * Filled by the view below: "loading true" or "loading false" for the dialog, and the response
     * code, a space and the message or token for the outcome.
     */
    private final List<String> seen = new ArrayList<>();
    private final SplashFragmentPresenterImpl presenter = new SplashFragmentPresenterImpl(
            new SplashFragmentContract.SplashFragmentViewContract() {
                @Override
                public void showLoadingDialog(boolean show, String message) {
                    seen.add("loading " + show);
                }

                @Override
                public void onApplicationValidated(String messageOrToken, int responseCode) {
                    seen.add(responseCode + " " + messageOrToken);
                }
            });

    @Before
    public void startImePay() throws Exception {
        imePay = ImePayServer.start("SHOP01", "shop", "secret", "SHOPMOD");
        System.setProperty("imepay.base.url", imePay.baseUrl());
    }

    @After
    public void stopImePay() {
        imePay.stop();
    }

    /** Validates with these values and returns the outcome the view was told. */
    private String validate(String password, String merchantCode, String merchantUrl, String module) {
        seen.clear();
        presenter.validateApplication("shop", password, merchantCode, merchantUrl, module, "1500", "ORDER-9");
        idleUntil(() -> seen.size() == 3);
        assertEquals(Arrays.asList("loading true", "loading false"), seen.subList(0, 2));
        return seen.get(2);
    }

    @Test
    public void aValidApplicationGetsItsTokenAfterTheMerchantPost() {
        String outcome = validate("secret", "SHOP01", MERCHANT_URL, "SHOPMOD");

        assertEquals(1, imePay.merchantPosts.size());
        JsonNode post = imePay.merchantPosts.get(0);
        assertEquals("1 " + post.path("TokenId").asText(), outcome);
        assertEquals(MERCHANT_URL, post.path("MerchantUrl").asText());
        assertEquals("1500", post.path("Amount").asText());
        // After an accepted post, tokens is empty here, while the refused post in the next test
        // leaves one entry in it.
        assertTrue(imePay.tokens.isEmpty());
    }

    @Test
    public void aRefusedTokenStopsBeforeTheMerchantPost() {
        assertEquals("-1 Unauthorized (ErrorCode: x101).", validate("wrong", "SHOP01", MERCHANT_URL, "SHOPMOD"));
        assertEquals("-1 Connection Forbidden (ErrorCode: x101).", validate("secret", "SHOP01", MERCHANT_URL, "OTHER"));
        assertEquals("-1 Token is not generated (ErrorCode: x101).", validate("secret", "NOPE", MERCHANT_URL, "SHOPMOD"));
        // Stopping the server here makes the next call fail to connect; stopImePay still runs
        // after the test.
        imePay.stop();
        assertEquals("-1 Connection could not be established (ErrorCode: x101).",
                validate("secret", "SHOP01", MERCHANT_URL, "SHOPMOD"));
        assertTrue(imePay.tokens.isEmpty());
        assertTrue(imePay.merchantPosts.isEmpty());
    }

    @Test
    public void aRefusedMerchantPostReportsTheServiceMessage() {
        // An empty merchant URL gets past the token step, as the one entry in tokens shows, and is
        // refused at the merchant post with x102.
        assertEquals("-1 Invalid merchant URL (ErrorCode: x102).", validate("secret", "SHOP01", "", "SHOPMOD"));
        assertEquals(1, imePay.tokens.size());

        // the screen goes away while the token is on its way: the merchant post goes out empty
        seen.clear();
        presenter.validateApplication("shop", "secret", "SHOP01", MERCHANT_URL, "SHOPMOD", "1500", "ORDER-9");
        presenter.onFragmentDestroy();
        // The view is still told all three steps after onFragmentDestroy, and the server refuses
        // the empty post without recording it in merchantPosts.
        idleUntil(() -> seen.size() == 3);
        assertEquals("-1 Unauthorized (ErrorCode: x102).", seen.get(2));
        assertTrue(imePay.merchantPosts.isEmpty());
    }
}
