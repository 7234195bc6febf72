package com.selnotro.cgdigital.app;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.utils.PrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        System.clearProperty("robolectric.useRealSpinnerSelection");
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

    /**
     * Clicks the view and runs the main looper, so a Butterknife debounced button is enabled again
     * for the next click (its flag is static and would otherwise stay off into later tests).
     */
    protected static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the TextView with this id under the view. */
    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The row at this position of a list, laid out on a large screen. */
    protected static View row(RecyclerView list, int position) {
        list.measure(0, 0);
        list.layout(0, 0, 2000, 2000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /** Picks the main screen's options menu item and starts the screen it opens with its Intent. */
    protected static <T extends Activity> T fromMenu(MainActivity main, int item, Class<T> screen) {
        shadowOf(main).clickMenuItem(item);
        Intent intent = shadowOf(main).getNextStartedActivity();
        if (!screen.getName().equals(intent.getComponent().getClassName())) {
            fail("menu opened " + intent.getComponent());
        }
        return Robolectric.buildActivity(screen, intent).setup().get();
    }
}
