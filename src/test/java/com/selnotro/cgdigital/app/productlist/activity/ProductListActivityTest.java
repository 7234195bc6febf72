/*
 * Robolectric tests of the product list screen, built on BrowseTestBase helpers such as openList,
 * shown, tap, settle and started. The screen is opened with the extras that category, banner,
 * view-all and keyword taps put on its Intent. The tests check which products each source lists,
 * the toolbar search filter, the grid and list toggle, favourites, pull to refresh and the sort
 * sheet. search and sortBy work the toolbar and the bottom sheet as a user would, and return what
 * shown then reads.
 */
package com.selnotro.cgdigital.app.productlist.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ToggleButton;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ArrayNode;
import com.selnotro.cgdigital.app.BrowseTestBase;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.home.fragment.HomeFragment;
import com.selnotro.cgdigital.app.productlist.SortBottomSheetFragment;
import com.selnotro.cgdigital.app.utils.ApplicationSettings;
import com.selnotro.cgdigital.app.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class ProductListActivityTest extends BrowseTestBase {

    /**
     * This is category 2 in the order the list first shows it, and the view toggle and filter
     * tests compare against it.
     */
    private static final List<String> MOBILES = asList("Samsung Galaxy A52", "Xiaomi Redmi Note 10",
            "Samsung Guru Music 2", "Xiaomi 20000mAh Power Bank");

    /** The list a category, banner or view-all tap opens (the extras those taps put). */
    private static Intent listOf(String extra, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class).putExtra(extra, value);
    }

    private static SearchView search(Activity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // The search view exists only once its menu item is expanded, so the item is expanded
        // before the view is fetched.
        toolbar.getMenu().findItem(R.id.action_search).expandActionView();
        return (SearchView) toolbar.getMenu().findItem(R.id.action_search).getActionView();
    }

    @Test
    public void eachSourceListsItsProducts() {
        assertEquals(MOBILES, shown(openList(listOf("Category", "2"))));
        assertEquals(asList("Samsung 55 inch 4K UHD TV", "Samsung Galaxy A52", "LG 260L Double Door Refrigerator"),
                shown(openList(listOf("SliderId", "4"))));
        assertEquals(asList("Sony 5.1 Home Theatre"), shown(openList(listOf("SliderId", "27"))));
        assertEquals(asList("LG 43 inch Smart LED TV", "Sony 50 inch Android TV", "Samsung Galaxy A52",
                "Xiaomi Redmi Note 10", "LG 7kg Front Load Washing Machine"), shown(openList(listOf("ViewAll", "new"))));
    }

    @Test
    public void keywordSearchFromTheHomeListsMatchesAndTheToolbarNarrowsThem() {
        // isPopUpShown is a static field, so this value stays set for any later code in the same
        // process that reads it.
        ApplicationSettings.isPopUpShown = true;
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        // Submitting on the home screen starts the product list with the keyword, and
        // started(main) picks up that Intent. A match is made without regard to letter case, as
        // "SAMSUNG" shows.
        search(main).setQuery("SAMSUNG", true);
        ProductListActivity list = openList(started(main));
        assertEquals(asList("Samsung 55 inch 4K UHD TV", "Samsung Galaxy A52", "Samsung Guru Music 2",
                "Samsung 192L Single Door Refrigerator"), shown(list));

        // When the query is not submitted, the loaded list is filtered in place. "sm-b310" keeps
        // Samsung Guru Music 2 even though the text is not in its name.
        search(list).setQuery("sm-b310", false);
        assertEquals(asList("Samsung Guru Music 2"), shown(list));
        search(list).setQuery("Refrigerator", false);
        assertEquals(asList("Samsung 192L Single Door Refrigerator"), shown(list));
    }

    @Test
    public void theViewButtonSwitchesToTheListThenBackToTheGrid() {
        ProductListActivity list = openList(listOf("Category", "2"));
        RecyclerView products = list.findViewById(R.id.productList);
        // The button swaps the layout manager between a linear list and a grid of 2 spans. The
        // products and their order stay the same in both, and the filter still applies.
        tap(list.findViewById(R.id.changeView));
        assertEquals(LinearLayoutManager.class, products.getLayoutManager().getClass());
        assertEquals(MOBILES, shown(list));
        tap(list.findViewById(R.id.changeView));
        assertEquals(2, ((GridLayoutManager) products.getLayoutManager()).getSpanCount());
        assertEquals(MOBILES, shown(list));
        search(list).setQuery("xiaomi", false);
        assertEquals(asList("Xiaomi Redmi Note 10", "Xiaomi 20000mAh Power Bank"), shown(list));
    }

    /** Taps the heart of the row at this position and returns whether it shows checked then. */
    private static boolean heart(ProductListActivity list, int position) {
        // The row is looked up again after settle, since the view that was tapped may have been
        // rebound by then.
        tap(row(list.findViewById(R.id.productList), position).findViewById(R.id.favourite));
        settle();
        return ((ToggleButton) row(list.findViewById(R.id.productList), position).findViewById(R.id.favourite)).isChecked();
    }

    @Test
    public void theHeartShowsOnlyASavedFavouriteAndStaysWithItsProduct() {
        ProductListActivity list = openList(listOf("Category", "2"));
        assertFalse(heart(list, 0)); // logged out, in the grid
        tap(list.findViewById(R.id.changeView));
        assertFalse(heart(list, 0)); // logged out, in the list
        // The stored token is one the server rejects, so the tap is refused and the heart does not
        // stay checked.
        new PrefManager(list).setAuthKey("expired-token");
        assertFalse(heart(list, 0)); // refused
        // withArray returns the user's wishlist node, and the later size checks read the server's
        // copy of the list.
        ArrayNode wishlist = loginAs("asha@example.com").withArray("wishlist");
        assertTrue(heart(list, 0));
        search(list).setQuery("xiaomi", false);
        // After filtering to xiaomi, row 0 is a different product and shows unchecked, so the
        // checked state follows the product and not the row position.
        assertFalse(((ToggleButton) row(list.findViewById(R.id.productList), 0).findViewById(R.id.favourite)).isChecked());
        assertTrue(heart(list, 0));
        assertEquals(2, wishlist.size());
        // Tapping a checked heart removes that product, and the wishlist goes from 2 to 1.
        assertFalse(heart(list, 0)); // unchecked: removed again
        assertEquals(1, wishlist.size());
    }

    @Test
    public void aSearchWithoutMatchesSaysSoAndHidesSortAndFilter() {
        ProductListActivity list = openList(listOf("Keyword", "walkman"));
        // A keyword with no matches shows the toast and hides sort and filter, since there is
        // nothing to order.
        awaitToast("No Products are found");
        assertEquals(View.GONE, list.findViewById(R.id.btnSort).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.btnFilter).getVisibility());
    }

    @Test
    public void pullToRefreshReloadsTheList() {
        ProductListActivity list = openList(listOf("ViewAll", "featured").putExtra("Title", "Featured Product"));
        assertEquals(6, shown(list).size());
        // Marking product 103 featured on the server changes only what the next load returns, and
        // the pull to refresh must fetch it again.
        server.data.product(103).put("featured", true);
        pullToRefresh(list.findViewById(R.id.swipe_container));
        assertEquals("Sony 50 inch Android TV", shown(list).get(2));
    }

    private static SortBottomSheetFragment sheet(ProductListActivity list) {
        // The sheet is found by type among the attached fragments, and null means it is not
        // showing.
        for (Fragment fragment : list.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SortBottomSheetFragment) {
                return (SortBottomSheetFragment) fragment;
            }
        }
        return null;
    }

    private static List<String> sortBy(ProductListActivity list, int option) {
        tap(list.findViewById(R.id.btnSort));
        // The sort sheet is shown asynchronously, and it must be gone again before the list is
        // read, so that shown sees the reordered list.
        idleUntil(() -> sheet(list) != null);
        tap(sheet(list).getView().findViewById(option));
        settle();
        idleUntil(() -> sheet(list) == null);
        return shown(list);
    }

    @Test
    public void eachSortReordersTheSameList() {
        ProductListActivity list = openList(listOf("Category", "2"));
        // All five sorts run on the same opened list, so each result is a reordering of the same
        // four products.
        assertEquals(asList("Samsung Galaxy A52", "Xiaomi Redmi Note 10", "Xiaomi 20000mAh Power Bank",
                "Samsung Guru Music 2"), sortBy(list, R.id.containerRating));
        assertEquals(asList("Xiaomi Redmi Note 10", "Xiaomi 20000mAh Power Bank", "Samsung Galaxy A52",
                "Samsung Guru Music 2"), sortBy(list, R.id.containerDiscount));
        assertEquals(asList("Xiaomi 20000mAh Power Bank", "Samsung Guru Music 2", "Xiaomi Redmi Note 10",
                "Samsung Galaxy A52"), sortBy(list, R.id.containerPriceLowToHigh));
        // Only the first two places are checked for price high to low, and they match the list's
        // first two.
        assertEquals(MOBILES.subList(0, 2), sortBy(list, R.id.containerPriceHighToLow).subList(0, 2));
        assertEquals(asList("Samsung Guru Music 2", "Xiaomi 20000mAh Power Bank", "Samsung Galaxy A52",
                "Xiaomi Redmi Note 10"), sortBy(list, R.id.containerReleasedDate));
    }
}
