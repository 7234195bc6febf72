/*
 * Tests the two registration screens that the login screen's buttons open: the plain form and the
 * form that asks for a texted code. A successful registration adds a user to the test server,
 * starts the login screen and closes the form. Taken e-mails or mobiles, invalid fields and a
 * wrong code are refused, and the user count stays at the two seeded users. Every test starts from
 * the login screen, so the button wiring is checked on the way in.
 */
package com.selnotro.cgdigital.app.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class RegisterTest extends ShopTestBase {

    /** Opens the screen the login screen's button starts. */
    private static <T extends Activity> T fromLogin(int button, Class<T> screen) {
        // A fresh login screen is built on each call, so each registration attempt starts from its
        // own screen.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        click(login.findViewById(button));
        Intent intent = shadowOf(login).getNextStartedActivity();
        // Checks that the button opens the expected screen, then builds that screen from the same
        // intent, so any extras it carries come through.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Fills every field with a fixed name and the given values; callers change one value to trip
     * one check.
     */
    private static RegisterActivity filled(String email, String mobile, String password) {
        RegisterActivity screen = fromLogin(R.id.btnRegister, RegisterActivity.class);
        screen.inputFullName.setText("Chandra Rai");
        screen.inputUserName.setText(email);
        screen.inputMobileNumber.setText(mobile);
        screen.inputPassword.setText(password);
        return screen;
    }

    /**
     * Counts the user records on the test server; the tests expect two, the seeded users, whenever
     * nothing was created.
     */
    private int users() {
        return server.data.list("users").size();
    }

    @Test
    public void registerCreatesTheUserAndOpensLogin() {
        RegisterActivity screen = filled("chandra@example.com", "9800000003", "pass1234");
        click(screen.findViewById(R.id.btnRegister));
        awaitToast("Registration successful. Please log in.");

        // Looking the new record up by e-mail and then by mobile shows that both were stored, and
        // that the password was kept as typed.
        assertEquals("Chandra Rai", server.data.find("users", "email", "chandra@example.com").path("name").asText());
        assertEquals("pass1234", server.data.find("users", "mobile", "9800000003").path("password").asText());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void takenEmailOrMobileIsRefused() {
        // Only the e-mail is already in use here; the mobile is new, so the refusal can only come
        // from the e-mail.
        RegisterActivity screen = filled("asha@example.com", "9800000003", "pass1234");
        click(screen.findViewById(R.id.btnRegister));
        awaitToast("The e-mail has already been taken.");

        // A second screen opened from login, this time with a new e-mail but a taken mobile.
        screen = filled("chandra@example.com", "9800000002", "pass1234");
        click(screen.findViewById(R.id.btnRegister));
        awaitToast("The mobile has already been taken.");
        // Neither attempt added a record.
        assertEquals(2, users());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void formChecksStopTheRequest() {
        // The checks run in turn: the empty password is caught first, then an e-mail with nothing
        // after the at sign, then a five-digit mobile.
        RegisterActivity screen = filled("chandra@example.com", "9800000003", "");
        click(screen.findViewById(R.id.btnRegister));
        assertEquals("This field is required", screen.inputPassword.getError().toString());

        screen.inputPassword.setText("pass1234");
        screen.inputUserName.setText("chandra@");
        click(screen.findViewById(R.id.btnRegister));
        assertEquals("Please enter a valid e-mail address", screen.inputUserName.getError().toString());

        screen.inputUserName.setText("chandra@example.com");
        screen.inputMobileNumber.setText("98765");
        click(screen.findViewById(R.id.btnRegister));
        assertEquals("Please enter a valid mobile number of 10 digits", screen.inputMobileNumber.getError().toString());
        // Nothing was started and no user was added, so the form checks stop the request before it
        // is sent.
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertEquals(2, users());
    }

    @Test
    public void getOtpRecordsACodeForTheMobile() {
        RegisterWithMobileActivity screen = fromLogin(R.id.btnRegisterWithMobile, RegisterWithMobileActivity.class);
        screen.inputMobileNumber.setText("9800000009");
        click(screen.findViewById(R.id.btnGetOtp));
        awaitToast("A verification code has been sent to 9800000009.");
        // The server records the sent code under sms_codes, keyed by mobile; the test only
        // requires six digits.
        assertTrue(server.data.root.path("sms_codes").path("9800000009").asText().matches("\\d{6}"));
    }

    @Test
    public void emptyMobileGetsNoCode() {
        RegisterWithMobileActivity screen = fromLogin(R.id.btnRegisterWithMobile, RegisterWithMobileActivity.class);
        click(screen.findViewById(R.id.btnGetOtp));
        assertEquals("Mobile Number is missing", screen.inputMobileNumber.getError().toString());
        // No dialog appeared, so the empty-mobile check runs before any dialog is shown.
        assertNull(ShadowDialog.getLatestDialog());
    }

    /** Asks a code for the mobile, then registers with the code typed (null: the one sent). */
    private RegisterWithMobileActivity registeredWithMobile(String email, String code) {
        RegisterWithMobileActivity screen = fromLogin(R.id.btnRegisterWithMobile, RegisterWithMobileActivity.class);
        screen.inputFullName.setText("Chandra Rai");
        screen.inputUserName.setText(email);
        screen.inputMobileNumber.setText("9800000003");
        screen.inputPassword.setText("pass1234");
        click(screen.findViewById(R.id.btnGetOtp));
        awaitToast("A verification code has been sent to 9800000003.");
        // With null, the code the server recorded for this mobile is typed, so the success path
        // uses the real code.
        screen.inputCode.setText(code != null ? code : server.data.root.path("sms_codes").path("9800000003").asText());
        click(screen.findViewById(R.id.btnRegister));
        return screen;
    }

    @Test
    public void registerWithMobileCreatesTheUserAndOpensLogin() {
        RegisterWithMobileActivity screen = registeredWithMobile("chandra@example.com", null);
        awaitToast("Registration successful. Please log in.");

        assertEquals("9800000003", server.data.find("users", "email", "chandra@example.com").path("mobile").asText());
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wrongCodeIsRefused() {
        // A five-digit code cannot match the six-digit code the server recorded.
        RegisterWithMobileActivity screen = registeredWithMobile("chandra@example.com", "12345");
        awaitToast("The verification code is invalid.");
        assertEquals(2, users());
        assertFalse(screen.isFinishing());
    }

    @Test
    public void failedRegistrationWithMobileLeavesNoDialogUp() {
        // The code is valid, but the e-mail is taken, so the refusal comes after the code step.
        RegisterWithMobileActivity screen = registeredWithMobile("asha@example.com", null);
        awaitToast("The e-mail has already been taken.");

        // Every dialog shown during the attempt must be closed once the failure is reported.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
        assertFalse(screen.isFinishing());
    }
}
