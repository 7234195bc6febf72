/*
 * Tests the profile screen, reached from the main screen's profile menu item. When logged in, the
 * screen shows the user's details read-only until the floating button enables editing. Saving
 * sends the edits to the test server, copies the address into local preferences and closes the
 * screen. When logged out, it shows a login card. Invalid input is stopped on the form, and a
 * server refusal leaves both the server record and the preferences unchanged.
 */
package com.selnotro.cgdigital.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.login.LoginActivity;
import com.selnotro.cgdigital.app.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProfileActivityTest extends ShopTestBase {

    /**
     * Builds and sets up the main screen, then goes through its profile menu item, so the screen
     * is reached the way a user reaches it.
     */
    private static ProfileActivity open() {
        return fromMenu(Robolectric.buildActivity(MainActivity.class).setup().get(), R.id.menu_profile, ProfileActivity.class);
    }

    @Test
    public void editedProfileIsSentAndStored() {
        // The returned node is the user's record held by the test server; the checks after the
        // update read it to see what the server stored.
        ObjectNode user = loginAs("asha@example.com");
        ProfileActivity screen = open();
        assertEquals("Asha Shrestha", screen.name.getText().toString());
        assertEquals("asha@example.com", screen.email.getText().toString());
        assertEquals("9800000001", screen.mobileNumber.getText().toString());
        assertEquals("Baneshwor, Kathmandu", screen.address.getText().toString());
        // The fields start disabled, and the floating button clicked next is what enables them.
        assertFalse(screen.name.isEnabled());

        click(screen.findViewById(R.id.fab));
        assertTrue(screen.address.isEnabled());
        assertEquals(View.VISIBLE, screen.updateProfile.getVisibility());
        screen.name.setText("Asha S. Shrestha");
        screen.address.setText("Patan, Lalitpur");
        click(screen.updateProfile);
        // Waiting for the toast means the server's answer has arrived and been handled before the
        // stored values are checked.
        awaitToast("Profile updated successfully.");

        assertEquals("Patan, Lalitpur", user.path("address").asText());
        assertEquals("Asha S. Shrestha", user.path("name").asText());
        // Checks the local preferences as well, so the screen must write the new address there
        // besides sending it.
        assertEquals("Patan, Lalitpur", new PrefManager(screen).getAddress());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void loggedOutShowsTheLoginCard() {
        ProfileActivity screen = open();
        assertEquals(View.VISIBLE, screen.loginRegisterContaier.getVisibility());
        assertEquals(View.GONE, screen.profileContainer.getVisibility());
        click(screen.findViewById(R.id.btnLogin));
        // The login button's target is read from the intent the activity tried to start.
        assertEquals(LoginActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void emptyShortOrTakenValuesAreRefused() {
        ObjectNode user = loginAs("asha@example.com");
        ProfileActivity screen = open();
        click(screen.findViewById(R.id.fab));
        // Each step fixes the field that failed before, so each click trips exactly one check: an
        // empty name, then a short mobile, then the server's duplicate rule.
        screen.name.setText("");
        click(screen.updateProfile);
        assertEquals("This field is required", screen.name.getError().toString());

        screen.name.setText("Asha");
        // Five digits fail the ten-digit rule.
        screen.mobileNumber.setText("98000");
        click(screen.updateProfile);
        assertEquals("Please enter a valid mobile number of 10 digits", screen.mobileNumber.getError().toString());

        // A well-formed number already held by another user passes the form checks, but the server
        // refuses it, so the name stays as it was in both stores and the screen stays open.
        screen.mobileNumber.setText("9800000002");
        click(screen.updateProfile);
        awaitToast("The mobile has already been taken.");
        assertEquals("Asha Shrestha", user.path("name").asText());
        assertEquals("Asha Shrestha", new PrefManager(screen).getName());
        assertFalse(screen.isFinishing());
    }
}
