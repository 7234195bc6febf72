/*
 * Drives EwasteManagementActivity under Robolectric to check its linked province and district
 * spinners and the messages each input shows when focus leaves it. open() returns only once the
 * province spinner has an adapter. items() copies a spinner's adapter into a list for equality
 * checks. leave() imitates a user typing into one field and moving to another.
 */
package com.selnotro.cgdigital.app.ewaste;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import com.selnotro.cgdigital.app.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class EwasteManagementActivityTest extends ShopTestBase {

    /**
     * The same message is expected for an empty entry and for a lone space.
     */
    private static final String REQUIRED = "This field is required";

    private EwasteManagementActivity open() {
        EwasteManagementActivity activity = Robolectric.buildActivity(EwasteManagementActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), EwasteManagementActivity.class)).setup().get();
        // The tests read state's adapter straight away, and items() would fail on a null adapter,
        // so opening waits for it to be set.
        idleUntil(() -> activity.state.getAdapter() != null);
        return activity;
    }

    private static List<Object> items(Spinner spinner) {
        List<Object> items = new ArrayList<>();
        // Position 0 is read too, so every expected list starts with the placeholder entry.
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            items.add(spinner.getAdapter().getItem(i));
        }
        return items;
    }

    /** Types the text into the field, moves on to the next one and returns the field's error. */
    private static String leave(EditText field, String text, EditText next) {
        // Focus goes in, the text changes, then focus moves on, in that order; the error is read
        // only after focus has left.
        field.requestFocus();
        field.setText(text);
        next.requestFocus();
        return field.getError() == null ? null : field.getError().toString();
    }

    @Test
    public void offersTheProvincesAndTheDistrictsOfTheChosenOne() {
        EwasteManagementActivity activity = open();

        assertEquals(Arrays.asList("Select Province", "Koshi", "Bagmati", "Gandaki"), items(activity.state));
        // Position 2 is Bagmati, since 0 is the placeholder.
        activity.state.setSelection(2, false);
        // A count of four means the placeholder plus Bagmati's three districts.
        idleUntil(() -> activity.districts.getAdapter().getCount() == 4);
        assertEquals(Arrays.asList("Select Districts", "Kathmandu", "Lalitpur", "Bhaktapur"), items(activity.districts));
        activity.districts.setSelection(2, false);
        // Position 2 is Lalitpur, yet the expected id is 32, so the id comes from the loaded
        // district data and not from the position.
        idleUntil(() -> activity.districtId == 32);
    }

    @Test
    public void aProvinceChosenAgainShowsOnePlaceholder() {
        EwasteManagementActivity activity = open();
        // Bagmati, Koshi, then Bagmati again: returning to a province must replace the district
        // list rather than add to it.
        for (int province : new int[]{2, 1, 2}) {
            activity.state.setSelection(province, false);
            // Waiting for a district of each province (Morang for Koshi) makes each reload finish
            // before the next selection.
            idleUntil(() -> items(activity.districts).contains(province == 2 ? "Kathmandu" : "Morang"));
        }
        assertEquals(Arrays.asList("Select Districts", "Kathmandu", "Lalitpur", "Bhaktapur"), items(activity.districts));
        activity.districts.setSelection(2, false);
        idleUntil(() -> activity.districtId == 32);
    }

    @Test
    public void liveChecksShowTheirMessagesWhenTheUserMovesOn() {
        EwasteManagementActivity activity = open();

        assertEquals(REQUIRED, leave(activity.inputAddress, "", activity.inputFullName));
        assertEquals(REQUIRED, leave(activity.inputFullName, " ", activity.inputUserName));
        assertEquals("Please enter a valid e-mail address", leave(activity.inputUserName, "asha@", activity.inputMobileNumber));
        // Valid text entered again clears the earlier error, so getError returns null.
        assertNull(leave(activity.inputUserName, "asha@example.com", activity.inputMobileNumber));
        // Five digits fail the ten-digit rule; 9800000001 has exactly ten.
        assertEquals("Please enter a valid mobile number of 10 digits", leave(activity.inputMobileNumber, "98000", activity.inputAddress));
        assertNull(leave(activity.inputMobileNumber, "9800000001", activity.inputAddress));
        assertNull(leave(activity.inputAddress, "Baneshwor", activity.inputFullName));
    }
}
