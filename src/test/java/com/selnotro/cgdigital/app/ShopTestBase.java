package com.selnotro.cgdigital.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.selnotro.cgdigital.app.utils.PrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

import shopserver.ShopServer;

/**
 * Starts the shop server stand-in for each test and points the app at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {

    protected ShopServer server;

    @Before
    public void startServer() throws Exception {
        server = ShopServer.start();
        System.setProperty("api.base.url", server.baseUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds (HTTP replies arrive on other threads). */
    protected static void idleUntil(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits until a toast with this text has been shown. */
    protected static void awaitToast(String text) {
        idleUntil(() -> ShadowToast.showedToast(text));
    }

    /** Logs the user with this e-mail in, as the login screen leaves it: token and details stored. */
    protected ObjectNode loginAs(String email) {
        ObjectNode user = server.data.find("users", "email", email);
        PrefManager pref = new PrefManager(RuntimeEnvironment.getApplication());
        pref.setAuthKey(server.data.login(user));
        pref.setName(user.path("name").asText());
        pref.setEmail(email);
        pref.setMobile(user.path("mobile").asText());
        pref.setAddress(user.path("address").asText());
        return user;
    }
}
