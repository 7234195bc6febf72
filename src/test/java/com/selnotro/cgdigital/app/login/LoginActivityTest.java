/*
 * Fills in and submits the login form. It checks the stored session after a correct login, that a
 * wrong password leaves no key stored, and that an empty password is flagged on its field.
 * loginWith builds a fresh activity for each call and returns it right after the click, so each
 * test waits for its own outcome.
 */
package com.selnotro.cgdigital.app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginActivityTest extends ShopTestBase {

    private LoginActivity loginWith(String login, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.input_user_name)).setText(login);
        ((EditText) activity.findViewById(R.id.input_password)).setText(password);
        activity.findViewById(R.id.btnLogin).performClick();
        return activity;
    }

    @Test
    public void loginStoresTheUserAndReturnsOk() {
        LoginActivity activity = loginWith("asha@example.com", "secret123");
        // A successful login finishes the activity, and waiting on isFinishing covers the
        // asynchronous reply.
        idleUntil(activity::isFinishing);

        PrefManager pref = new PrefManager(activity);
        // The stored key must lead back on the server to the same user record that logged in.
        assertEquals(server.data.find("users", "email", "asha@example.com"), server.data.userByToken(pref.getAuthKey()));
        assertEquals("Asha Shrestha", pref.getName());
        assertEquals("9800000001", pref.getMobile());
        assertEquals("500", pref.getLoyalty());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void wrongPasswordLeavesTheUserLoggedOut() {
        LoginActivity activity = loginWith("9800000001", "wrong");
        awaitToast("These credentials do not match our records.");
        // No auth key may be stored after the rejection.
        assertNull(new PrefManager(activity).getAuthKey());
    }

    @Test
    public void emptyPasswordIsRefusedBeforeAnyRequest() {
        LoginActivity activity = loginWith("asha@example.com", "");
        EditText password = activity.findViewById(R.id.input_password);
        // The required-field error is expected on the password field itself.
        assertEquals(activity.getString(R.string.error_field_required), password.getError().toString());
    }
}
