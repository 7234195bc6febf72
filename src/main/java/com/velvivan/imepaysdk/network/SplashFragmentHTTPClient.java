/*
 * Sends the two POSTs of the merchant application check. getToken asks for a token for a merchant
 * code, amount and reference. postToMerchant sends those details again together with that token
 * and the merchant URL. Both build a JSON body from an ordered map and go through post, which adds
 * the Authorization, Module and JSON content-type headers. The reply goes to the caller's
 * Callback.
 */
package com.velvivan.imepaysdk.network;

import com.nordera.httpclient.Callback;
import com.nordera.httpclient.HTTPClient;
import com.velvivan.imepaysdk.presentation.interactor.SplashFragmentInteractor;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The two requests of the application check, posted to the IME Pay service. Its address is
 * BASE_URL unless the system property "imepay.base.url" names another one.
 */
public class SplashFragmentHTTPClient implements SplashFragmentInteractor.SplashNetworKInteractor {

    /**
     * Ends with a slash because the request paths are appended without one.
     */
    public static final String BASE_URL = "https://imepay.example/";

    /** Built by the presenter; the replies go to the callbacks it passes. */
    public SplashFragmentHTTPClient(SplashFragmentInteractor presenter) {
    }

    @Override
    public void getToken(String auth, String module, String merchantCode, String amount, String refId,
                         Callback callback) {
        // LinkedHashMap keeps the keys in insertion order when the body is built from it.
        Map<String, String> body = new LinkedHashMap<>();
        body.put("MerchantCode", merchantCode);
        body.put("Amount", amount);
        body.put("RefId", refId);
        post("api/GetToken", auth, module, body, callback);
    }

    @Override
    public void postToMerchant(String token, String auth, String module, String merchantCode, String merchantUrl,
                               String amount, String refId, Callback callback) {
        Map<String, String> body = new LinkedHashMap<>();
        // The token from the getToken reply is sent as TokenId.
        body.put("TokenId", token);
        body.put("MerchantCode", merchantCode);
        body.put("MerchantUrl", merchantUrl);
        body.put("Amount", amount);
        body.put("RefId", refId);
        post("api/PostToMerchant", auth, module, body, callback);
    }

    private static void post(String path, String auth, String module, Map<String, String> body, Callback callback) {
        Map<String, String> headers = new HashMap<>();
        headers.put("Authorization", auth);
        headers.put("Module", module);
        headers.put("Content-Type", "application/json");
        // The system property is read on every request, so setting it redirects later calls
        // without building a new client.
        HTTPClient.post(System.getProperty("imepay.base.url", BASE_URL) + path, headers,
                new JSONObject(body).toString(), callback);
    }
}
