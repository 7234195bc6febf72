/*
 * Tests HTTPClient.post against a local payment server, started fresh for each test with merchant
 * code M1, user merchant, password pw and module MOD. Each test posts ORDER and runs the main
 * looper until a callback records an outcome. It then checks which callback ran, on which thread,
 * and with what data. record keeps both the outcome and the calling thread, so delivery on the
 * main thread can be asserted.
 */
package com.nordera.httpclient;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.selnotro.cgdigital.app.ShopTestBase;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import imepayserver.ImePayServer;

public class HTTPClientTest extends ShopTestBase {

    /**
     * A token request body. The success test later finds RefId R-7 stored with the token the
     * server issued.
     */
    private static final String ORDER = "{\"MerchantCode\":\"M1\",\"Amount\":\"250\",\"RefId\":\"R-7\"}";

    private ImePayServer imePay;
    private String outcome;
    private HTTPResponse response;
    private int failedCode;
    private Thread thread;

    private final Callback callback = new Callback() {
        @Override
        public void onSuccess(HTTPResponse r) {
            record("success");
            response = r;
        }

        @Override
        public void onFailed(int responseCode) {
            record("failed");
            failedCode = responseCode;
        }

        @Override
        public void onConnectionNotEstablished(String message) {
            record("no connection: " + message);
        }
    };

    /**
     * Each callback stores its outcome here together with the thread it ran on.
     */
    private void record(String what) {
        outcome = what;
        thread = Thread.currentThread();
    }

    @Before
    public void startImePay() throws Exception {
        imePay = ImePayServer.start("M1", "merchant", "pw", "MOD");
    }

    @After
    public void stopImePay() {
        imePay.stop();
    }

    private static Map<String, String> headers(String password) {
        Map<String, String> headers = new HashMap<>();
        // Basic credentials, merchant:password in Base64. Any password other than pw is wrong for
        // the server started in startImePay.
        headers.put("Authorization", "Basic " + base64("merchant:" + password));
        headers.put("Module", base64("MOD"));
        return headers;
    }

    private static String base64(String text) {
        // The java.util.Base64 basic encoder produces one line with no wrapping.
        return Base64.getEncoder().encodeToString(text.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void aTwoHundredReplyArrivesOnTheMainThreadWithItsCodeAndBody() throws Exception {
        HTTPClient.post(imePay.baseUrl() + "api/GetToken", headers("pw"), ORDER, callback);
        // Still null right after post, which shows the callback is not run synchronously.
        assertEquals(null, outcome);
        idleUntil(() -> outcome != null);

        assertEquals("success", outcome);
        assertSame(Looper.getMainLooper().getThread(), thread);
        assertEquals(200, response.getResponseCode());
        JSONObject body = new JSONObject(response.getResponseBody());
        // HTTP 200 comes with ResponseCode 0 in the body. The issued TokenId is a key of
        // imePay.tokens holding the order that asked for it.
        assertEquals(0, body.getInt("ResponseCode"));
        assertEquals("R-7", imePay.tokens.get(body.getString("TokenId")).path("RefId").asText());
    }

    @Test
    public void anyOtherStatusGivesOnlyItsCode() {
        HTTPClient.post(imePay.baseUrl() + "api/GetToken", headers("wrong"), ORDER, callback);
        idleUntil(() -> outcome != null);

        assertEquals("failed", outcome);
        // A wrong password comes back as status 401 through onFailed, and no token is issued.
        assertEquals(401, failedCode);
        assertTrue(imePay.tokens.isEmpty());
    }

    @Test
    public void aRefusedConnectionIsReportedWithItsMessage() throws Exception {
        int port;
        // Binding port 0 gets a free port. Closing the socket leaves nothing listening there, so
        // the connection is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            port = socket.getLocalPort();
        }
        HTTPClient.post("http://127.0.0.1:" + port + "/api/GetToken", headers("pw"), ORDER, callback);
        idleUntil(() -> outcome != null);

        // The outcome is also the assertion message, so a failure shows what came back instead.
        assertTrue(outcome, outcome.startsWith("no connection: Connection refused"));
        assertSame(Looper.getMainLooper().getThread(), thread);
    }
}
