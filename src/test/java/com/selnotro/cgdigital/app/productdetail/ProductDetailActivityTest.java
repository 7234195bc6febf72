/*
 * Robolectric tests of the product detail page. The page loads from a "ProductId" extra or from a
 * banner's "SliderPR" extra, and loaded waits for the page's mProductDetail before any test reads
 * the views. The tests cover price, offers, slider, specification, combo items, video, add to
 * cart, coupon copying and the call flow. nextStarted reads the Intent the page launched, and the
 * tests follow it into the next screen. openProduct and loaded are also used by other test classes
 * in this package.
 */
package com.selnotro.cgdigital.app.productdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.login.LoginActivity;
import com.selnotro.cgdigital.app.utils.PrefManager;

import net.cachapa.expandablelayout.ExpandableLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.atomic.AtomicReference;

public class ProductDetailActivityTest extends ShopTestBase {

    /** Opens the page as a product card does ("ProductId") and waits for the product. */
    public static ProductDetailActivity openProduct(int productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("ProductId", productId);
        return loaded(Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get());
    }

    static ProductDetailActivity loaded(ProductDetailActivity activity) {
        // The product arrives asynchronously, so a view read before this field is set would still
        // show the layout's placeholders.
        idleUntil(() -> activity.mProductDetail != null);
        return activity;
    }




    /**
     * Each call consumes the next Intent the activity started, so two calls in a row return two
     * different launches.
     */
    static Intent nextStarted(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void productPageShowsPriceGiftFlashSaleAndSpecification() {
        ProductDetailActivity page = openProduct(106);
        View root = page.findViewById(android.R.id.content);

        assertEquals("Samsung Galaxy A52", text(root, R.id.productName));
        assertEquals("Offered Price Rs. 42750", text(root, R.id.discountedPrice));
        assertEquals("Save 5%", text(root, R.id.discountedPercentage));
        assertEquals("Get free Galaxy Buds with Samsung Galaxy A52", text(root, R.id.freeProductName));
        assertEquals(View.VISIBLE, page.containerFree.getVisibility());
        assertEquals("Ends In", text(root, R.id.startEndText));
        assertEquals(View.VISIBLE, page.containerFlashSales.getVisibility());
        assertEquals(View.GONE, page.textOutOfStock.getVisibility());
        assertEquals(View.VISIBLE, page.btnCollectCoupon.getVisibility());
        assertEquals(View.GONE, page.youTubePlayerView.getVisibility());
        SliderLayout slider = page.findViewById(R.id.slider);
        // The slider's current position is set directly, so the check is on the image URL at each
        // position and not on auto-scrolling.
        slider.setCurrentPosition(0);
        assertTrue(slider.getCurrentSlider().getUrl().endsWith("images/product-106.png"));
        slider.setCurrentPosition(2);
        assertTrue(slider.getCurrentSlider().getUrl().endsWith("images/product-106-b.png"));
        // The other phones of its sub-category.
        assertEquals(2, page.recyclerView.getAdapter().getItemCount());

        // The specification starts collapsed, and a tap on its header expands it. The long
        // description works the same way through its container.
        assertFalse(page.expandableLayoutSpecification.isExpanded());
        click(page.expandSpecification);
        assertTrue(page.expandableLayoutSpecification.isExpanded());
        click(page.containerLongDescription);
        assertTrue(((ExpandableLayout) page.findViewById(R.id.expandableLayoutLongDescription)).isExpanded());
    }

    @Test
    public void bannerOpensItsProductAndThePlayerGetsTheVideo() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        // A banner passes its id as a string in "SliderPR" and not a product id, and the page
        // resolves which product to load.
        intent.putExtra("SliderPR", "5");
        ProductDetailActivity page = loaded(Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get());

        assertEquals("Samsung 55 inch 4K UHD TV", page.productName.getText().toString());
        AtomicReference<YouTubePlayer> player = new AtomicReference<>();
        ((YouTubePlayerView) page.findViewById(R.id.youtube_player_view)).addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
            @Override
            public void onReady(YouTubePlayer youTubePlayer) {
                player.set(youTubePlayer);
            }
        });
        idleUntil(() -> player.get() != null);
        assertEquals("dQw4w9WgXcQ", player.get().getVideoId());
    }

    @Test
    public void comboListsItsItemsAndATapOpensOne() {
        ProductDetailActivity page = openProduct(105);

        assertEquals(View.VISIBLE, page.isBundled.getVisibility());
        assertEquals(View.VISIBLE, page.containerCombo.getVisibility());
        assertEquals(View.GONE, page.btnCollectCoupon.getVisibility());
        RecyclerView combo = page.comboRecyclerView;
        // Product 105 is a bundle. Its two items are listed in the combo list, and the coupon
        // button is hidden.
        assertEquals(2, combo.getAdapter().getItemCount());
        View first = row(combo, 0);
        assertTrue(text(first, R.id.comboProductName).contains("Samsung 192L Single Door Refrigerator"));
        click(first);

        Intent opened = nextStarted(page);
        assertEquals(ProductDetailActivity.class.getName(), opened.getComponent().getClassName());
        // Tapping a combo row opens that item's own detail page with its id in "ProductId", which
        // is 111 for the first row.
        assertEquals(111, opened.getIntExtra("ProductId", 0));

        // the refrigerator's row reused for the washing machine, which has no offer price
        RecyclerView.ViewHolder holder = combo.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) combo.getAdapter()).bindViewHolder(holder, 1);
        // Binding position 1 into the holder used for position 0 tests row reuse. The item without
        // an offer price must clear the strike-through flag left from the first row.
        assertEquals(0, ((TextView) holder.itemView.findViewById(R.id.mrp)).getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Test
    public void addToCartFromABannerAddsTheLoadedProductAndOpensTheCart() {
        ObjectNode user = loginAs("asha@example.com");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("SliderPR", "5");
        ProductDetailActivity page = loaded(Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get());

        click(page.btnAddToCart);
        awaitToast("Your product has been added to cart successfully!!");

        // The cart gets product 102, the one the banner resolved to, and not the banner's own "5".
        assertEquals(102, user.path("cart").get(0).path("product_id").asInt());
        Intent cart = nextStarted(page);
        assertEquals("Cart", cart.getStringExtra("NavigateTo"));
        MainActivity main = Robolectric.buildActivity(MainActivity.class, cart).setup().get();
        BottomNavigationView nav = main.findViewById(R.id.bottom_navigation);
        assertEquals(R.id.nav_cart, nav.getSelectedItemId());
        // The started Intent carries "NavigateTo" = "Cart", and MainActivity built from it selects
        // the cart tab and shows a badge of 1.
        assertEquals(1, nav.getBadge(R.id.nav_cart).getNumber());
    }

    @Test
    public void addToCartAsksForLoginAndRefusesWhatIsOutOfStock() {
        ProductDetailActivity page = openProduct(101);
        click(page.btnAddToCart);
        // Logged out, add to cart only shows the toast and starts LoginActivity, with no request
        // to change the cart.
        assertEquals("Please Login first!", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), nextStarted(page).getComponent().getClassName());

        loginAs("asha@example.com");
        ProductDetailActivity soldOut = openProduct(104);
        assertEquals(View.VISIBLE, soldOut.textOutOfStock.getVisibility());
        click(soldOut.btnAddToCart);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Product is not in the stock."));
        // Product 104 shows out of stock, and tapping add to cart leaves the user's cart missing
        // on the server.
        assertTrue(server.data.find("users", "email", "asha@example.com").path("cart").isMissingNode());
    }

    @Test
    public void collectCopiesTheCouponCode() {
        ProductDetailActivity page = openProduct(106);
        click(page.btnCollectCoupon);
        // The popup is added as a fragment with the tag "popup", so the test waits until the
        // fragment manager has it.
        idleUntil(() -> page.getSupportFragmentManager().findFragmentByTag("popup") != null);

        CouponCodeFragment popup = (CouponCodeFragment) page.getSupportFragmentManager().findFragmentByTag("popup");
        RecyclerView list = popup.getView().findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("SAVE500", text(row, R.id.code));
        click(row.findViewById(R.id.btnCollect));

        ClipboardManager clipboard = (ClipboardManager) page.getSystemService(Context.CLIPBOARD_SERVICE);
        // Collecting puts the code on the system clipboard as the first item of the primary clip,
        // and confirms it with a toast.
        assertEquals("SAVE500", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("Coupon code SAVE500 has been copied!!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void callAsksForThePermissionThenCallsTheEnquiryNumberOfTheHomeData() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        PrefManager pref = new PrefManager(main);
        // The enquiry number comes from the home data that MainActivity loads into preferences, so
        // the test waits until it is no longer empty before the product page reads it.
        idleUntil(() -> !pref.getEnquiryNumber().isEmpty());
        ProductDetailActivity page = openProduct(101);

        click(page.btnCall);
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Do you want to call CG Digital?", text(confirm.getWindow().getDecorView(), android.R.id.message));
        click(confirm.getButton(DialogInterface.BUTTON_POSITIVE));
        // Without the permission, confirming the dialog requests CALL_PHONE, and Robolectric
        // records that as a started activity with the permission-request action.
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(page).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", nextStarted(page).getAction());

        // Once the permission is granted, the same tap and confirmation start ACTION_CALL with the
        // enquiry number as a tel: URI.
        shadowOf(page.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        click(page.btnCall);
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = nextStarted(page);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:9801234567", call.getDataString());
    }
}
