/*
 * Robolectric tests of the contact screen: each test opens it through open(), then checks the
 * shown details, the map marker and camera, or the call flow. One map check serves both the
 * fragment in the layout and a fragment made after the details are shown, so the marker must
 * appear whichever comes first. The call test relies on the permission request the screen starts
 * on opening, and grants CALL_PHONE through the shadow application before the second tap.
 */
package com.selnotro.cgdigital.app.contactus;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.atomic.AtomicReference;

public class ContactUsActivityTest extends ShopTestBase {

    /**
     * Action of the Intent that Robolectric records when an activity asks for a runtime
     * permission; the screen starts one as soon as it is set up.
     */
    private static final String PERMISSION_REQUEST = "android.content.pm.action.REQUEST_PERMISSIONS";

    private ContactUsActivity open() {
        ContactUsActivity activity = Robolectric.buildActivity(ContactUsActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ContactUsActivity.class)).setup().get();
        // The details arrive after setup, so reading a field before the address has text would see
        // empty views.
        idleUntil(() -> activity.address.getText().length() > 0);
        return activity;
    }

    @Test
    public void showsTheContactDetailsAndTheShopOnTheMap() {
        ContactUsActivity activity = open();

        assertEquals("Bhrikutimandap, Kathmandu", activity.address.getText().toString());
        assertEquals("01-5970000 Ext 101", activity.phone.getText().toString());
        assertEquals("info@example.com", activity.email.getText().toString());
        assertEquals("1234", activity.postBox.getText().toString());
        assertEquals("44600", activity.postalCode.getText().toString());
        assertShowsTheShop((SupportMapFragment) activity.getSupportFragmentManager().findFragmentById(R.id.map));
    }

    private static void assertShowsTheShop(SupportMapFragment fragment) {
        // The map comes through a callback, so an AtomicReference holds it for the lambda and for
        // the wait that follows.
        AtomicReference<GoogleMap> map = new AtomicReference<>();
        fragment.getMapAsync(map::set);
        idleUntil(() -> map.get() != null);
        assertEquals(1, map.get().getMarkers().size());
        Marker marker = map.get().getMarkers().get(0);
        // Coordinates must match to within 1e-9 degrees, while the zoom of 15 must match exactly.
        assertEquals(27.7041, marker.getPosition().latitude, 1e-9);
        assertEquals(85.318, marker.getPosition().longitude, 1e-9);
        assertEquals(" CG Digital Park", marker.getTitle());
        assertEquals(15f, map.get().getCameraPosition().zoom, 0f);
    }

    @Test
    public void aMapReadyAfterTheDetailsShowsTheShop() {
        ContactUsActivity activity = open();
        SupportMapFragment late = new SupportMapFragment();
        // The activity itself is the map-ready callback here, and its details are already shown,
        // so the map arrives second.
        late.getMapAsync(activity);
        assertShowsTheShop(late);
    }

    @Test
    public void callsTheNumberWithoutItsExtensionOnceTheCallPermissionIsGranted() {
        ContactUsActivity activity = open();
        // Taking the permission request here leaves only Intents started by the taps for the later
        // checks.
        assertEquals(PERMISSION_REQUEST, shadowOf(activity).getNextStartedActivity().getAction());

        activity.phone.performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The shown "01-5970000 Ext 101" is cut to "01-5970000" for both the question and the
        // dialled URI.
        assertEquals("Do you want to call 01-5970000?", ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Without CALL_PHONE, confirming the dialog starts nothing.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        activity.phone.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:01-5970000", call.getDataString());
    }
}
