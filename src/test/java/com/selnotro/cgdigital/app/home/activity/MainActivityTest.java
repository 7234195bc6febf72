/*
 * Drives the main activity under Robolectric and checks what it shows and what it starts. The
 * cases are the home fragment with the server's data on launch, the cart tab and its badge, the
 * NavigateTo extra both at creation and on a new intent, the loyalty refresh after login, the
 * pre-booking redirect, search, and a menu entry. Fragment swaps and server replies are
 * asynchronous, so most tests wait with idleUntil on a condition rather than asserting straight
 * after setup.
 */
package com.selnotro.cgdigital.app.home.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.booking.BookingHistoryActivity;
import com.selnotro.cgdigital.app.cart.CartFragment;
import com.selnotro.cgdigital.app.home.fragment.HomeFragment;
import com.selnotro.cgdigital.app.productlist.activity.ProductListActivity;
import com.selnotro.cgdigital.app.utils.ApplicationSettings;
import com.selnotro.cgdigital.app.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;

public class MainActivityTest extends ShopTestBase {

    /**
     * Returns the fragment that currently fills the container view, or null while none is
     * attached.
     */
    private Fragment shown(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void startsOnTheHomeWithTheServersData() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> shown(activity) instanceof HomeFragment);

        assertEquals("CG Digital", activity.getSupportActionBar().getTitle().toString());
        TextView quote = activity.findViewById(R.id.blockQuote);
        // The expected quote is read from the server's home data, so the check follows the test
        // data.
        assertEquals(server.data.root.path("home").path("block_quote").asText(), quote.getText().toString());
        // Loading the home also fills the static category list in ApplicationSettings.
        assertEquals("TV & Audio", ApplicationSettings.categories.get(0).getCategoryName());
    }

    @Test
    public void cartTabShowsTheCartAndTheBadgeTheStoredCount() {
        // The count is stored before the activity is built, and the badge is then expected to show
        // it as the number 3.
        new PrefManager(org.robolectric.RuntimeEnvironment.getApplication()).setCartCount("3");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigation);

        navigation.setSelectedItemId(R.id.nav_cart);
        idleUntil(() -> shown(activity) instanceof CartFragment);
        assertEquals(3, navigation.getBadge(R.id.nav_cart).getNumber());
        assertTrue(navigation.getBadge(R.id.nav_cart).isVisible());
    }

    @Test
    public void navigateToCartOpensTheCartTabAlsoWhenRunning() {
        // First case: the extra is on the intent that creates the activity.
        Intent intent = new Intent().putExtra("NavigateTo", "Cart");
        MainActivity started = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        idleUntil(() -> shown(started) instanceof CartFragment);

        // Second case: an activity already showing the home receives the extra later through the
        // controller's newIntent.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idleUntil(() -> shown(controller.get()) instanceof HomeFragment);
        controller.newIntent(new Intent().putExtra("NavigateTo", "Cart"));
        idleUntil(() -> shown(controller.get()) instanceof CartFragment);
        // The first activity must not have been switched back to the home in the meantime.
        assertFalse(shown(started) instanceof HomeFragment);
    }

    @Test
    public void loggedInItRefreshesTheStoredLoyaltyPoints() {
        // The added plus entry of 120 points sits on top of the user's 500, so the wait ends only
        // once the activity has fetched the balance and stored the new total of 620.
        loginAs("asha@example.com").withArray("loyalty").addObject().put("status", "plus").put("loyalty_points", "120");
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrefManager pref = new PrefManager(activity);
        idleUntil(() -> "620".equals(pref.getLoyalty()));
    }

    @Test
    public void preBookingOpensMyBookings() {
        // With both flags set, the booking history is expected to be started straight from
        // creation, with no waiting.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("PreBooking", true).putExtra("CheckoutSuccess", true)).setup().get();
        assertEquals(BookingHistoryActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void searchStartsTheProductListWithTheKeyword() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        SearchView search = (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();

        // Passing true submits the query, and submitting is what starts the product list.
        search.setQuery("samsung", true);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductListActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("samsung", next.getStringExtra("Keyword"));
    }

    @Test
    public void menuReachesTheScreensNothingElseStarts() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The item is fed straight to onOptionsItemSelected, and the expected screen is compared
        // by its full class name.
        activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_faqs));
        assertEquals("com.selnotro.cgdigital.app.faqs.FAQsActivity",
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
