/*
 * Exercises the home fragment inside the main activity. It covers where each banner, slide,
 * button, brand, card and popup leads, the flash-sale countdown, pull-to-refresh, reuse of
 * recycled product cards, favourite toggles, and leaving during a refresh. openHome builds the
 * activity, waits for the home fragment and keeps the controller, activity and fragment in fields
 * that the helpers read, so every test calls it first. Most checks tap a view, then assert the
 * target class and extras of the intent that the activity started next. Server data is changed
 * before openHome or before a pull-to-refresh so that the fragment loads the change.
 */
package com.selnotro.cgdigital.app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.daimajia.slider.library.SliderLayout;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.selnotro.cgdigital.app.BrowseTestBase;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.gameprediction.GamePredictionActivity;
import com.selnotro.cgdigital.app.home.activity.CategoryActivity;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.home.activity.PageTypeActivity;
import com.selnotro.cgdigital.app.home.activity.WebViewActivity;
import com.selnotro.cgdigital.app.home.data.HomeDataService;
import com.selnotro.cgdigital.app.home.model.Brand;
import com.selnotro.cgdigital.app.home.model.HomeResponseV2;
import com.selnotro.cgdigital.app.productdetail.ProductDetailActivity;
import com.selnotro.cgdigital.app.productlist.activity.ProductListActivity;
import com.selnotro.cgdigital.app.utils.ApplicationSettings;
import com.selnotro.cgdigital.app.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cn.iwgang.countdownview.CountdownView;

public class HomeFragmentTest extends BrowseTestBase {

    /**
     * Kept so that a test can drive the lifecycle, as leaveDuringRefresh does to pause, stop and
     * destroy the activity.
     */
    private ActivityController<MainActivity> screen;
    private MainActivity main;
    private HomeFragment home;

    private void openHome(boolean popupShown) {
        // False lets the home show its popup on load, and true marks the popup as already shown.
        ApplicationSettings.isPopUpShown = popupShown;
        screen = Robolectric.buildActivity(MainActivity.class).setup();
        main = screen.get();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** Clicks the view and returns the screen it started (null: none). */
    private Intent tap(int id) {
        // Looks the id up in the fragment's own view, not in the activity's.
        tap(home.getView().findViewById(id));
        return started(main);
    }

    private Intent tapBanner(int number) {
        // Banners are found by resource name at run time, so number 7 resolves to the id named
        // banner7.
        return tap(main.getResources().getIdentifier("banner" + number, "id", main.getPackageName()));
    }

    /**
     * Asserts that the intent targets the given screen and hands the intent back, so its extras
     * can be checked in the same expression.
     */
    private static Intent assertOpens(Class<?> screen, Intent intent) {
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void bannersRouteByTheirLinkType() {
        openHome(true);
        // Banners 1 to 4 all start the product list with their own slider id, and the later
        // banners go to the detail, brand, web and page screens according to their link type.
        assertEquals("1", assertOpens(ProductListActivity.class, tapBanner(1)).getStringExtra("SliderId"));
        assertEquals("2", tapBanner(2).getStringExtra("SliderId"));
        assertEquals("3", tapBanner(3).getStringExtra("SliderId"));
        assertEquals("4", tapBanner(4).getStringExtra("SliderId"));
        assertEquals("5", assertOpens(ProductDetailActivity.class, tapBanner(5)).getStringExtra("SliderPR"));
        assertEquals("LG", ((Brand) assertOpens(CategoryActivity.class, tapBanner(6)).getSerializableExtra("Brand")).getName());
        assertEquals("https://store.example/offers", assertOpens(WebViewActivity.class, tapBanner(7)).getStringExtra("Link"));
        assertEquals("8", assertOpens(PageTypeActivity.class, tapBanner(8)).getStringExtra("SliderId"));
        // Banner 19 is also a web link and is checked only by its link.
        assertEquals("https://store.example/exchange", tapBanner(19).getStringExtra("Link"));
    }

    @Test
    public void slidesRouteByTheirLinkType() {
        openHome(true);
        SliderLayout slider = home.getView().findViewById(R.id.slider);
        // Five slides are expected, and slides 1 to 4 are then tapped and checked the same way as
        // the banners.
        assertEquals(5, slideCount(slider));
        tapSlide(slider, 1);
        assertEquals("4", assertOpens(ProductListActivity.class, started(main)).getStringExtra("SliderId"));
        tapSlide(slider, 2);
        assertEquals("5", assertOpens(ProductDetailActivity.class, started(main)).getStringExtra("SliderPR"));
        tapSlide(slider, 3);
        assertEquals("LG", ((Brand) assertOpens(CategoryActivity.class, started(main)).getSerializableExtra("Brand")).getName());
        tapSlide(slider, 4);
        assertEquals("https://store.example/offers", assertOpens(WebViewActivity.class, started(main)).getStringExtra("Link"));
    }

    @Test
    public void buttonsBrandsTournamentAndCardsOpenTheirScreens() {
        openHome(true);
        Intent exclusive = assertOpens(ProductListActivity.class, tap(R.id.btnViewAllCGExclusive));
        // The exclusive button passes both a list key and a title, while the other two buttons are
        // checked only for their key.
        assertEquals("best_deals", exclusive.getStringExtra("ViewAll"));
        assertEquals("CG Exclusive", exclusive.getStringExtra("Title"));
        assertEquals("featured", tap(R.id.btnViewAllFeaturedProduct).getStringExtra("ViewAll"));
        assertEquals("new", tap(R.id.btnViewAllNewArrival).getStringExtra("ViewAll"));
        assertOpens(GamePredictionActivity.class, tap(R.id.ivTournament));

        touch(home.getView().findViewById(R.id.brand), 1);
        assertEquals("Samsung", ((Brand) assertOpens(CategoryActivity.class, started(main)).getSerializableExtra("Brand")).getName());
        click(home.getView().findViewById(R.id.featuredProduct), 0);
        // The first featured card and the second flash-sale card open product detail with ids 101
        // and 106.
        assertEquals(101, assertOpens(ProductDetailActivity.class, started(main)).getIntExtra("ProductId", 0));
        click(home.getView().findViewById(R.id.recyclerFlashSales), 1);
        assertEquals(106, started(main).getIntExtra("ProductId", 0));
    }

    @Test
    public void flashSaleCountsDownToItsEnd() {
        openHome(true);
        assertEquals("Ends In", ((TextView) home.getView().findViewById(R.id.startEndText)).getText().toString());
        CountdownView countdown = home.getView().findViewById(R.id.cv_countdownViewTest1);
        long before = countdown.getRemainTime();
        // The sale is expected to end within three hours, so the remaining time lies above 179 and
        // at most 180 minutes when the screen opens.
        assertTrue(before > 179 * 60_000L && before <= 180 * 60_000L);
        // Advancing the main looper by ten seconds runs the countdown's ticks, and the check
        // allows one second of slack.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertTrue(before - countdown.getRemainTime() >= 9_000);
    }

    private void pullToRefresh() {
        pullToRefresh(home.getView().findViewById(R.id.swipe_container));
    }

    @Test
    public void popupShowsOnceAndOpensItsLink() {
        openHome(false);
        // The popup is added as a child fragment of the home under the tag "popup".
        HomePopupFragment popup = (HomePopupFragment) home.getChildFragmentManager().findFragmentByTag("popup");
        assertEquals("Festival offer", ((TextView) popup.getView().findViewById(R.id.title)).getText().toString());
        popup.getView().findViewById(R.id.viewDetail).performClick();
        // The popup's link leads to the product list for subcategory 11.
        assertEquals("11", assertOpens(ProductListActivity.class, started(main)).getStringExtra("SubCategory"));
        popup.getView().findViewById(R.id.cancel).performClick();
        // Cancel removes the popup fragment, and the wait covers that removal.
        idleUntil(() -> home.getChildFragmentManager().findFragmentByTag("popup") == null);

        // The popup is now marked as shown, so a refresh must not add it again.
        pullToRefresh();
        assertNull(home.getChildFragmentManager().findFragmentByTag("popup"));

        // Switches the popup to a product link and clears the shown flag, so the next refresh adds
        // a fresh popup that opens product 106.
        ObjectNode stored = (ObjectNode) server.data.root.path("home").path("popup");
        stored.put("link_type", "pr").put("product_id", 106);
        ApplicationSettings.isPopUpShown = false;
        pullToRefresh();
        tap(((HomePopupFragment) home.getChildFragmentManager().findFragmentByTag("popup")).getView().findViewById(R.id.viewDetail));
        assertEquals(106, assertOpens(ProductDetailActivity.class, started(main)).getIntExtra("ProductId", 0));
    }

    @Test
    public void pullToRefreshShowsTheFreshHome() {
        openHome(true);
        // The link is changed only after the home has loaded, so banner 7 can carry the new link
        // only through the refresh.
        server.data.find("banners", "banner_id", "7").put("link", "https://store.example/sale");
        pullToRefresh();
        // Still five slides after the refresh, so the slides were replaced rather than added to
        // the old ones.
        assertEquals(5, slideCount(home.getView().findViewById(R.id.slider)));
        assertEquals("https://store.example/sale", tapBanner(7).getStringExtra("Link"));
    }

    /** The product rows of the home, one for each kind of product card. */
    private RecyclerView[] productRows() {
        return new RecyclerView[]{home.getView().findViewById(R.id.featuredProduct),
                home.getView().findViewById(R.id.cgExclusive), home.getView().findViewById(R.id.recyclerFlashSales)};
    }

    @Test
    public void aReusedProductCardShowsOnlyItsOwnProduct() {
        // the booked, discounted 110 and the new, undiscounted 108 in every product row
        server.data.product(110).put("best_deals", true);
        // Making 108 new, featured and a best deal puts it in the featured and exclusive rows, and
        // 110 joins the exclusive row.
        server.data.product(108).put("is_new_arrival", 1).put("featured", true).put("best_deals", true);
        ((ArrayNode) server.data.root.path("home").path("flash_sales").path("product_ids")).add(110).add(108);
        openHome(true);
        for (RecyclerView row : productRows()) {
            List<String> names = names(row);
            // Positions are found by product name, since each row holds its products in its own
            // order.
            int booked = names.indexOf("LG 260L Double Door Refrigerator"), plain = names.indexOf("Samsung Guru Music 2");
            // A single holder is bound first to the booked product and then to the plain one, as a
            // recycled card would be.
            RecyclerView.ViewHolder holder = row.getAdapter().createViewHolder(row, 0);
            View card = holder.itemView;
            row.getAdapter().bindViewHolder(holder, booked);
            row.getAdapter().bindViewHolder(holder, plain);
            // After the rebind nothing left over from the booked product may show: there is no
            // booking bar and no strike-through on the MRP, and the new flag is visible.
            assertEquals(View.GONE, card.findViewById(R.id.llBooking).getVisibility());
            assertEquals(0, ((TextView) card.findViewById(R.id.mrp)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
            assertEquals(View.VISIBLE, card.findViewById(R.id.isNew).getVisibility());
            // Binding back to the booked product must bring its discounted price and percentage
            // back, so each bind has to set both visibilities.
            row.getAdapter().bindViewHolder(holder, booked);
            assertEquals(View.VISIBLE, card.findViewById(R.id.discountedPrice).getVisibility());
            assertEquals(View.VISIBLE, card.findViewById(R.id.discountPercentage).getVisibility());
        }
    }

    @Test
    public void favouriteTogglesAddAndRemoveAndAReusedCardShowsItsOwn() {
        // The user's wishlist on the server is kept so that adds and removes can be counted
        // directly.
        ArrayNode wishlist = loginAs("asha@example.com").withArray("wishlist");
        PrefManager pref = new PrefManager(RuntimeEnvironment.getApplication());
        // The valid token is saved so that it can be restored after the expired-key case in each
        // pass.
        String token = pref.getAuthKey();
        openHome(true);
        for (RecyclerView row : productRows()) {
            RecyclerView.ViewHolder holder = row.getAdapter().createViewHolder(row, 0);
            ToggleButton favourite = holder.itemView.findViewById(R.id.favourite);
            row.getAdapter().bindViewHolder(holder, 0);
            favourite.performClick();
            settle();
            // Checking the first product adds exactly one wishlist entry once the request settles.
            assertEquals(1, wishlist.size());
            // Rebinding the holder to product 1 must clear the toggle, and binding product 0 again
            // must restore it.
            row.getAdapter().bindViewHolder(holder, 1);
            assertFalse(favourite.isChecked());
            row.getAdapter().bindViewHolder(holder, 0);
            assertTrue(favourite.isChecked());
            favourite.performClick();
            settle();
            // Unchecking removes the entry, which leaves the wishlist empty for the next row.
            assertEquals(0, wishlist.size());

            // With an invalid key the add is refused, and the toggle is expected to fall back to
            // unchecked.
            pref.setAuthKey("expired");
            favourite.performClick();
            settle();
            assertFalse(favourite.isChecked());
            pref.setAuthKey(token);
        }
    }

    /** Pulls to refresh and leaves the screen before the reply arrives; the reply then comes. */
    private static void leaveDuringRefresh(ActivityController<MainActivity> screen, SwipeRefreshLayout swipe) {
        // The teardown is queued before the pull, so it runs on the main looper while the refresh
        // is pending, ahead of the reply.
        new Handler(Looper.getMainLooper()).post(() -> screen.pause().stop().destroy());
        pullToRefresh(swipe);
        // No loading dialog may be left showing once the reply reaches the destroyed screen.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void aRefreshAnsweredAfterTheUserLeftIsDropped() {
        openHome(true);
        // The first pass covers the home fragment itself.
        leaveDuringRefresh(screen, home.getView().findViewById(R.id.swipe_container));

        // The second pass swaps the container of a fresh activity for HomeFragmentV2, built from a
        // v2 reply fetched here.
        openHome(true);
        AtomicReference<HomeResponseV2> layouts = new AtomicReference<>();
        new HomeDataService(main).getHomeV2(null, o -> layouts.set((HomeResponseV2) o), e -> {
            throw new AssertionError(e.getErrors());
        });
        idleUntil(() -> layouts.get() != null);
        HomeFragmentV2 dynamic = HomeFragmentV2.newInstance(layouts.get().getData());
        // commitNow attaches the fragment at once, so its view exists on the next line.
        main.getSupportFragmentManager().beginTransaction().replace(R.id.container, dynamic).commitNow();
        leaveDuringRefresh(screen, dynamic.getView().findViewById(R.id.swipe_container));
    }
}
