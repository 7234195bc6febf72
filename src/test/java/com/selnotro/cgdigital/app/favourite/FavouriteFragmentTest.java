/*
 * Exercises the wishlist tab reached through MainActivity's bottom navigation, against a user's
 * JSON record that the tests edit and then read back. openFavourites keeps the created
 * MainActivity in main, so later checks can read its cart badge or the intents it started. rows()
 * waits until the list reports the expected count. The tests cover adding to the cart and removing
 * an item after a confirmation dialog, the login card shown when logged out and the list loaded
 * once a login result returns, and toggling the heart on a related product in
 * ProductDetailActivity.
 */
package com.selnotro.cgdigital.app.favourite;

import static com.selnotro.cgdigital.app.productdetail.ProductDetailActivityTest.openProduct;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.login.LoginActivity;
import com.selnotro.cgdigital.app.productdetail.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class FavouriteFragmentTest extends ShopTestBase {

    /**
     * Replaced by every openFavourites call; the last test opens twice, so main then refers to the
     * second activity.
     */
    private MainActivity main;

    /** MainActivity with its Favourite tab chosen in the bottom navigation. */
    private FavouriteFragment openFavourites() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_favourite);
        // Idling runs the work queued by the tab change before the fragment is looked up in the
        // container.
        shadowOf(main.getMainLooper()).idle();
        return (FavouriteFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** The list once it holds that many rows. */
    private static RecyclerView rows(FavouriteFragment favourites, int count) {
        // The null check comes first because the adapter is absent until the list has loaded.
        idleUntil(() -> favourites.recyclerView.getAdapter() != null && favourites.recyclerView.getAdapter().getItemCount() == count);
        return favourites.recyclerView;
    }

    @Test
    public void wishlistAddsAnItemToTheCartAndRemovesOneAfterTheConfirmation() {
        ObjectNode user = loginAs("asha@example.com");
        // The wishlist is written before the screen opens, so the first load sees products 101 and
        // 104.
        user.putArray("wishlist").add(101).add(104);
        RecyclerView list = rows(openFavourites(), 2);
        assertEquals("LG 43 inch Smart LED TV", text(row(list, 0), R.id.productName));
        // Row 1 (product 104) is out of stock: its label shows and its add-to-cart button is gone.
        assertEquals(View.VISIBLE, row(list, 1).findViewById(R.id.textOutOfStock).getVisibility());
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.btnAddToCart).getVisibility());

        click(row(list, 0).findViewById(R.id.btnAddToCart));
        awaitToast("Item Added Successfully");
        // The cart entry is read back from the user record to confirm the request carried product
        // 101.
        assertEquals(101, user.path("cart").get(0).path("product_id").asInt());
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        assertEquals(1, nav.getBadge(R.id.nav_cart).getNumber());

        click(row(list, 0).findViewById(R.id.favourite));
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("You are going to remove product from favourite list. Are you sure?",
                text(confirm.getWindow().getDecorView(), android.R.id.message));
        // Only the positive button removes the item; 104 is left both on screen and in the stored
        // wishlist.
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        idleUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("[104]", user.path("wishlist").toString());
    }

    @Test
    public void loggedOutShowsTheLoginCardAndLoggingInFromItLoadsTheList() {
        FavouriteFragment favourites = openFavourites();
        assertEquals(View.VISIBLE, favourites.cardLoginRegister.getVisibility());
        assertEquals(View.GONE, favourites.recyclerView.getVisibility());

        click(favourites.getView().findViewById(R.id.btnLogin));
        // The login button starts LoginActivity; the test then logs in and hands RESULT_OK back,
        // as the system would on return.
        Intent login = shadowOf(main).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // The wishlist holds product 106 before the result arrives, so the reload finds one row.
        loginAs("asha@example.com").putArray("wishlist").add(106);
        shadowOf(main).receiveResult(login, Activity.RESULT_OK, null);

        RecyclerView list = rows(favourites, 1);
        assertEquals(View.GONE, favourites.cardLoginRegister.getVisibility());
        assertEquals("Samsung Galaxy A52", text(row(list, 0), R.id.productName));
    }

    @Test
    public void theHeartOnAProductCardAddsItToTheWishlistAndTakesItOff() {
        ObjectNode user = loginAs("bikash@example.com");
        openFavourites();
        // With an empty wishlist, the fragment reports this through a toast.
        awaitToast("No Favourites product are available");

        ProductDetailActivity page = openProduct(106);
        RecyclerView related = page.findViewById(R.id.recycler_view);
        // The first related product's heart; the stored wishlist checked below shows it is product
        // 107.
        View heart = row(related, 0).findViewById(R.id.favourite);
        click(heart);
        idleUntil(() -> user.path("wishlist").size() == 1);
        // Reopening the tab with one row confirms that the added product reaches the list the
        // fragment loads.
        rows(openFavourites(), 1);
        assertEquals("[107]", user.path("wishlist").toString());
        // Switching the heart off removes it again.
        click(heart);
        // The wait reads the stored record, not the screen.
        idleUntil(() -> user.path("wishlist").size() == 0);
    }
}
