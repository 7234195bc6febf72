/*
 * Opens the password recovery dialog from LoginActivity's forgot-password button and checks a
 * known, a malformed and an unknown address. A known address closes the dialog and leaves one
 * reset entry on the user's server record. A malformed one is refused at once with a toast. An
 * unknown one gets the server's message, and the dialog stays open.
 */
package com.selnotro.cgdigital.app.forgetPassword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class PasswordRecoveryDialogTest extends ShopTestBase {

    private PasswordRecoveryDialog open() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(R.id.btnForgotPassword));
        // The cast fails if the click showed any other dialog last.
        return (PasswordRecoveryDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void knownEmailGetsAResetAndTheDialogCloses() {
        PasswordRecoveryDialog dialog = open();
        dialog.edtEmail.setText("bikash@example.com");
        click(dialog.findViewById(R.id.btnSubmit));
        awaitToast("We have e-mailed your password reset link.");

        assertFalse(dialog.isShowing());
        // The reset is confirmed in the server data as well as by the toast.
        assertEquals(1, server.data.find("users", "email", "bikash@example.com").path("password_resets").size());
    }

    @Test
    public void badOrUnknownEmailIsRefused() {
        PasswordRecoveryDialog dialog = open();
        dialog.edtEmail.setText("bikash example.com");
        click(dialog.findViewById(R.id.btnSubmit));
        // Read without awaitToast: the format check answers in the same call.
        assertEquals("Please enter valid email address", ShadowToast.getTextOfLatestToast());

        dialog.edtEmail.setText("nobody@example.com");
        click(dialog.findViewById(R.id.btnSubmit));
        awaitToast("We can't find a user with that e-mail address.");
        // An unknown address leaves the dialog open for another try.
        assertTrue(dialog.isShowing());
    }
}
