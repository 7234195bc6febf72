/*
 * Tests of the change-password screen reached from MainActivity's menu: a successful change is
 * proven by logging in with the new password, and a refused one by reading the password back from
 * the fake server's user record.
 */
package com.selnotro.cgdigital.app.changepassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class ChangePasswordActivityTest extends ShopTestBase {

    /**
     * Builds a fresh MainActivity and opens the screen from its menu entry.
     */
    private static ChangePasswordActivity open() {
        return fromMenu(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.menu_change_password,
                ChangePasswordActivity.class);
    }

    /**
     * Reads asha's password as the fake server stores it.
     */
    private String password() {
        return server.data.find("users", "email", "asha@example.com").path("password").asText();
    }

    @Test
    public void newPasswordIsTheOneThatLogsIn() {
        loginAs("asha@example.com");
        ChangePasswordActivity screen = open();
        screen.oldPassword.setText("secret123");
        screen.newPassword.setText("fresh789");
        click(screen.findViewById(R.id.btnChangePassword));
        awaitToast("Password changed successfully.");
        // The screen closes itself after a successful change.
        assertTrue(screen.isFinishing());

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        login.inputUserName.setText("asha@example.com");
        login.inputPassword.setText("fresh789");
        click(login.findViewById(R.id.btnLogin));
        awaitToast("Logged in successfully");
        assertTrue(login.isFinishing());
    }

    @Test
    public void emptyFieldsOrAWrongOldPasswordChangeNothing() {
        loginAs("asha@example.com");
        ChangePasswordActivity screen = open();
        screen.newPassword.setText("fresh789");
        click(screen.findViewById(R.id.btnChangePassword));
        // The missing old password is flagged on the field itself, without a request.
        assertEquals("This field is required", screen.oldPassword.getError().toString());

        screen.oldPassword.setText("wrong");
        click(screen.findViewById(R.id.btnChangePassword));
        // Taken right after the click, this is the request's progress dialog; once it closes, the
        // server has answered.
        Dialog progress = ShadowDialog.getLatestDialog();
        idleUntil(() -> !progress.isShowing());
        awaitToast("The old password is incorrect.");
        assertFalse(screen.isFinishing());
        // The refused attempt leaves the server's password as it was.
        assertEquals("secret123", password());
    }
}
