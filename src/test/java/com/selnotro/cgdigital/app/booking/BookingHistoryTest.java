/*
 * Robolectric tests drive the My Bookings list and the booking detail screen against the fake
 * server that ShopTestBase provides. They read and edit the logged-in user's JSON record to set up
 * bookings and to check what the app wrote back. Detail screens are opened through openDetail,
 * which keeps the activity controller in a field so a test can recreate the same screen in the
 * middle of a flow. Some tests change a booking's status on the server record while a screen is
 * already open, to check how the app reacts.
 */
package com.selnotro.cgdigital.app.booking;

import static com.selnotro.cgdigital.app.orderhistory.OrderHistoryTest.place;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.checkout.CheckoutActivity;
import com.selnotro.cgdigital.app.home.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class BookingHistoryTest extends ShopTestBase {

    /**
     * Controller of the detail screen that openDetail built last; a test recreates the screen
     * through it to simulate a configuration change.
     */
    private ActivityController<BookingDetailActivity> shown;

    /**
     * Waits until the order id field shows the requested id, the sign that the detail was fetched
     * and bound, so callers can read the fields right away.
     */
    private BookingDetailActivity openDetail(int id) {
        // as a row of My Bookings starts it
        shown = Robolectric.buildActivity(BookingDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BookingDetailActivity.class).putExtra("BookingId", id)).setup();
        BookingDetailActivity detail = shown.get();
        idleUntil(() -> detail.orderId.getText().toString().equals(String.valueOf(id)));
        return detail;
    }

    /**
     * Status colour of a list row, read from the flag view's plain colour background; a background
     * of any other drawable type fails the cast.
     */
    private static int flag(View row) {
        return ((ColorDrawable) row.findViewById(R.id.statusFlag).getBackground()).getColor();
    }

    @Test
    public void myBookingsListsTheBookingsWithTheirStatusColoursAndOpensOne() {
        ObjectNode user = loginAs("asha@example.com");
        place(user, 110, true);
        place(user, 110, true);
        // The three calls give the user three bookings; marking the first accepted and the second
        // rejected leaves the third pending.
        place(user, 110, true);
        ((ObjectNode) user.path("bookings").get(0)).put("status", "accepted");
        ((ObjectNode) user.path("bookings").get(1)).put("status", "rejected");
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        BookingHistoryActivity bookings = fromMenu(main, R.id.menu_bookings, BookingHistoryActivity.class);
        RecyclerView list = bookings.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getAdapter() != null);

        // The list runs newest first: row 0 is the third booking (id 3, still pending), row 1 the
        // rejected one and row 2 the accepted first booking, so the colours map pending to
        // #005ba3, rejected to #F44336 and accepted to #02ab48.
        assertEquals("Order Id: 3", text(row(list, 0), R.id.orderId));
        assertEquals("Order Status: pending", text(row(list, 0), R.id.orderStatus));
        assertEquals("Rs. 55800", text(row(list, 0), R.id.total));
        assertEquals(Color.parseColor("#005ba3"), flag(row(list, 0)));
        assertEquals(Color.parseColor("#F44336"), flag(row(list, 1)));
        assertEquals(Color.parseColor("#02ab48"), flag(row(list, 2)));
        // Tapping a row starts the detail with that booking's id, here 1 for the bottom row.
        click(row(list, 2));
        assertEquals(1, shadowOf(bookings).getNextStartedActivity().getIntExtra("BookingId", 0));
    }

    @Test
    public void aPendingBookingShowsItsDetailAndIsCancelledWithAReason() {
        ObjectNode user = loginAs("asha@example.com");
        place(user, 110, true);
        BookingDetailActivity detail = openDetail(1);
        assertEquals("pending", detail.orderStatus.getText().toString());
        assertEquals("LG 260L Double Door Refrigerator", detail.productName.getText().toString());
        assertEquals("5000", detail.prePaymentValue.getText().toString());
        assertEquals("Rs. 55800", detail.grandTotal.getText().toString());
        // While the booking is pending it can only be cancelled; Buy Now stays hidden.
        assertEquals(View.GONE, detail.btnBuyNow.getVisibility());

        click(detail.btnCancelBooking);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // the screen turns while the reason is asked for
        detail = shown.recreate().get();
        // The reason dialog is looked up in the recreated activity's fragment manager, so it must
        // survive the recreation under the tag "dialog".
        CancelBookingDialog reason = (CancelBookingDialog) detail.getSupportFragmentManager().findFragmentByTag("dialog");
        // An empty reason is refused with a toast before anything is sent.
        click(reason.btnSubmit);
        assertEquals("Please enter the reason!!", ShadowToast.getTextOfLatestToast());
        reason.edtReason.setText("Found it cheaper");
        click(reason.btnSubmit);
        awaitToast("Your booking has been cancelled");
        // A successful cancel closes the detail, and the server record now reads cancelled.
        assertTrue(detail.isFinishing());
        JsonNode booking = user.path("bookings").get(0);
        assertEquals("cancelled", booking.path("status").asText());

        // Reopened, a cancelled booking hides its cancel button and shows the stored reason.
        BookingDetailActivity cancelled = openDetail(1);
        assertEquals(View.GONE, cancelled.btnCancelBooking.getVisibility());
        assertEquals(View.VISIBLE, cancelled.llCancelReason.getVisibility());
        assertEquals("Found it cheaper", cancelled.cancelReason.getText().toString());
    }

    @Test
    public void onlyAPendingBookingIsCancelledAnAcceptedOneIsBought() {
        ObjectNode user = loginAs("asha@example.com");
        place(user, 110, true);
        BookingDetailActivity detail = openDetail(1);
        // the shop accepts it while the user looks at it
        ((ObjectNode) user.path("bookings").get(0)).put("status", "accepted").put("booking_status", "accepted");
        // The screen still offers cancel from its earlier load, so the refusal has to come from
        // the server, which leaves the status unchanged.
        click(detail.btnCancelBooking);
        click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        CancelBookingDialog reason = (CancelBookingDialog) detail.getSupportFragmentManager().findFragmentByTag("dialog");
        reason.edtReason.setText("Changed my mind");
        click(reason.btnSubmit);
        awaitToast("Only a pending booking can be cancelled");
        assertEquals("accepted", user.path("bookings").get(0).path("status").asText());

        BookingDetailActivity accepted = openDetail(1);
        assertEquals(View.GONE, accepted.btnCancelBooking.getVisibility());
        // Once accepted, the booking is bought through the checkout.
        click(accepted.btnBuyNow);
        assertEquals(CheckoutActivity.class.getName(), shadowOf(accepted).getNextStartedActivity().getComponent().getClassName());

        // A user with no bookings gets only a toast on My Bookings.
        loginAs("bikash@example.com");
        Robolectric.buildActivity(BookingHistoryActivity.class).setup();
        awaitToast("You haven't booked any product");
    }
}
