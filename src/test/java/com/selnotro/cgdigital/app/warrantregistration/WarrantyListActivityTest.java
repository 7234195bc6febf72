/*
 * Tests the warranty list and the registration form its add button opens. When logged out, the
 * list shows a login card, and logging in through the login screen loads the user's warranties. An
 * expired session closes the dialog, shows a toast and starts the login screen. A valid form is
 * sent to the test server and listed once the form's result reaches the list. Missing fields,
 * unknown models and already-registered products are refused, and nothing is stored.
 */
package com.selnotro.cgdigital.app.warrantregistration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.fasterxml.jackson.databind.JsonNode;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.login.LoginActivity;
import com.selnotro.cgdigital.app.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WarrantyListActivityTest extends ShopTestBase {

    private static WarrantyListActivity open() {
        // A plain intent with no extras is enough, since the screen finds the login state by
        // itself.
        return Robolectric.buildActivity(WarrantyListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WarrantyListActivity.class)).setup().get();
    }

    /**
     * Reads the serial number of each laid-out row, in display order.
     */
    private static List<String> serialNumbers(WarrantyListActivity activity) {
        List<String> serials = new ArrayList<>();
        for (int i = 0; i < activity.recyclerView.getChildCount(); i++) {
            serials.add(((TextView) activity.recyclerView.getChildAt(i).findViewById(R.id.serialNumber)).getText().toString());
        }
        return serials;
    }

    /** Opens the registration form from the list's add button, with its model numbers loaded. */
    private static WarrantRegistration openForm(WarrantyListActivity list) {
        list.findViewById(R.id.fab).performClick();
        WarrantRegistration form = Robolectric.buildActivity(WarrantRegistration.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
        // Waits until the model number list has loaded from the server, since the form checks the
        // typed model against it.
        idleUntil(() -> form.modelNumbers != null);
        return form;
    }

    private static void fill(WarrantRegistration form, String model, String serial) {
        form.modelNumber.setText(model);
        form.serialNumber.setText(serial);
        form.purchaseDate.performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // The picker's month index starts at zero, so 10 shows as month 11 in the purchase date
        // field.
        picker.updateDate(2026, 10, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the date listener write the purchase date before the test
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
        form.placeOfPuchase.setText("CG Digital Pokhara");
    }

    @Test
    public void loggedOutShowsTheLoginCardAndLoggingInLoadsTheWarranties() {
        WarrantyListActivity activity = open();
        assertEquals(View.VISIBLE, activity.cardLoginRegister.getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());

        activity.findViewById(R.id.btnLogin).performClick();
        Intent loginIntent = shadowOf(activity).getNextStartedActivity();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup().get();
        ((EditText) login.findViewById(R.id.input_user_name)).setText("asha@example.com");
        ((EditText) login.findViewById(R.id.input_password)).setText("secret123");
        login.findViewById(R.id.btnLogin).performClick();
        // Waits until the login screen has handled the server's answer and closed.
        idleUntil(login::isFinishing);
        // Hands the login screen's result to the list screen, as the system does on return; this
        // is what makes the list load.
        shadowOf(activity).receiveResult(loginIntent, shadowOf(login).getResultCode(), null);

        idleUntil(() -> activity.recyclerView.getChildCount() > 0);
        assertEquals(View.GONE, activity.cardLoginRegister.getVisibility());
        View row = activity.recyclerView.getChildAt(0);
        assertEquals("43LM5600", ((TextView) row.findViewById(R.id.modelNumber)).getText().toString());
        assertEquals("LG43LM-0001", ((TextView) row.findViewById(R.id.serialNumber)).getText().toString());
        assertEquals("2026-03-14", ((TextView) row.findViewById(R.id.purchaseDate)).getText().toString());
        assertEquals("CG Digital Durbarmarg", ((TextView) row.findViewById(R.id.purchasePlace)).getText().toString());
    }

    @Test
    public void anExpiredSessionClosesTheDialogAndAsksToLogIn() {
        // An auth key that the server does not accept makes the list request fail as an expired
        // session.
        new PrefManager(RuntimeEnvironment.getApplication()).setAuthKey("expired-token");
        WarrantyListActivity activity = open();
        awaitToast("Your session has expired. Please login again.");
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRegisteredWarrantyIsSentAndThenListed() {
        JsonNode user = loginAs("asha@example.com");
        WarrantyListActivity activity = open();
        // The seeded user has one warranty.
        idleUntil(() -> activity.recyclerView.getChildCount() == 1);

        WarrantRegistration form = openForm(activity);
        // Fourteen model numbers are loaded into the autocomplete, and item 1 is the model used
        // below.
        assertEquals(14, form.modelNumbers.size());
        assertEquals("UA55AU7700", ((AutoCompleteTextView) form.modelNumber).getAdapter().getItem(1));
        fill(form, "UA55AU7700", "SN-55-0042");
        assertEquals("2026-11-02", form.purchaseDate.getText().toString());
        form.btnUploadWarranty.performClick();
        awaitToast("Warranty registered successfully");
        assertTrue(form.isFinishing());
        // The new warranty is the second entry in the user's server record, stored under
        // snake_case keys.
        JsonNode stored = user.path("warranties").get(1);
        assertEquals("UA55AU7700", stored.path("model_number").asText());
        assertEquals("2026-11-02", stored.path("purchase_date").asText());
        assertEquals("CG Digital Pokhara", stored.path("place_of_purchase").asText());

        // Passing the form's result back makes the list reload; it then shows two rows, with the
        // new serial last.
        shadowOf(activity).receiveResult(form.getIntent(), shadowOf(form).getResultCode(), null);
        idleUntil(() -> activity.recyclerView.getChildCount() == 2);
        assertEquals(Arrays.asList("LG43LM-0001", "SN-55-0042"), serialNumbers(activity));
    }

    @Test
    public void theFormRefusesMissingFieldsUnknownModelsAndARegisteredProduct() {
        JsonNode user = loginAs("asha@example.com");
        WarrantRegistration form = openForm(open());

        // An empty form fails on the model number first.
        form.btnUploadWarranty.performClick();
        assertEquals("This field is required", form.modelNumber.getError().toString());
        // A model that is not in the loaded list is refused on the form.
        fill(form, "NOT-A-MODEL", "SN-1");
        form.btnUploadWarranty.performClick();
        assertEquals("Please choose a model number from the list", form.modelNumber.getError().toString());

        // The seeded warranty's model and serial pass the form checks, but the server refuses
        // them, so the user keeps one warranty and the form stays open.
        fill(form, "43LM5600", "LG43LM-0001");
        form.btnUploadWarranty.performClick();
        awaitToast("This product's warranty is already registered");
        assertFalse(form.isFinishing());
        assertEquals(1, user.path("warranties").size());
    }
}
