/*
 * Robolectric tests of the cart tab in MainActivity against the fake server. Each test seeds the
 * user's server cart and loyalty ledger with the static helpers, opens the tab through the bottom
 * navigation, and checks rows, totals, toasts and what reached the server record. The expected
 * amounts are worked out from the product prices in the fake data, since the app shows the totals
 * the server returns. fillCart and givePoints are public and static so the checkout tests can
 * build the same state. Rows are read with getChildAt, which is why openCart can wait until every
 * adapter item has a laid-out row.
 */
package com.selnotro.cgdigital.app.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.checkout.CheckoutActivity;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.login.LoginActivity;
import com.selnotro.cgdigital.app.productdetail.ProductDetailActivity;
import com.selnotro.cgdigital.app.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class CartFragmentTest extends ShopTestBase {

    /**
     * Set by openCart; every helper below reads from the cart fragment's root view.
     */
    private MainActivity main;
    private View cart;

    /** Puts products into the user's server cart: id, quantity, id, quantity... */
    public static void fillCart(ObjectNode user, int... idAndQuantity) {
        // Reads the varargs two at a time; an odd count throws ArrayIndexOutOfBoundsException on
        // the missing quantity. Each pair adds a new entry, so repeating an id gives two entries,
        // not a larger quantity.
        for (int i = 0; i < idAndQuantity.length; i += 2) {
            user.withArray("cart").addObject().put("product_id", idAndQuantity[i]).put("quantity", idAndQuantity[i + 1]);
        }
    }

    /** Sets the user's loyalty balance on the server and, as the login leaves it, in the app. */
    public static void givePoints(ObjectNode user, int balance) {
        // putArray replaces any existing ledger with a single "plus" entry, so the server balance
        // is exactly the given number, stored as a string as the ledger keeps it.
        user.putArray("loyalty").addObject().put("status", "plus").put("loyalty_points", String.valueOf(balance));
        // The app checks redeem amounts against this saved copy; setting only the server side
        // would leave it with whatever the login stored.
        new PrefManager(RuntimeEnvironment.getApplication()).setLoyalty(String.valueOf(balance));
    }

    /** Starts the app and opens its cart tab, as a user does. */
    private void openCart(boolean waitForCart) {
        main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_cart);
        // The tab switch runs through a fragment transaction, so the fragment is in the container
        // only after the looper has run.
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CartFragment);
        cart = main.getSupportFragmentManager().findFragmentById(R.id.container).getView();
        // Callers pass false for an empty cart or a logged-out user, because the adapter may then
        // never be set and the wait would not end.
        if (waitForCart) {
            // Waits for the adapter and for every item to have a child view, so getChildAt indexes
            // match adapter positions.
            idleUntil(() -> list().getAdapter() != null && list().getChildCount() == list().getAdapter().getItemCount());
        }
    }

    private RecyclerView list() {
        return cart.findViewById(R.id.recycler_view);
    }

    private String text(int id) {
        return ((TextView) cart.findViewById(id)).getText().toString();
    }

    private String rowText(int row, int id) {
        return ((TextView) list().getChildAt(row).findViewById(id)).getText().toString();
    }

    /** Clicks a button and lets its debouncing listener take clicks again. */
    private void click(int id) {
        cart.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void cartShowsItemsAndTheTotalsTheServerComputed() {
        fillCart(loginAs("asha@example.com"), 101, 2, 108, 1, 106, 1);
        openCart(true);

        // Rows come in the order the cart was filled: 101, 108, 106.
        assertEquals(3, list().getChildCount());
        assertEquals("LG  43LM5600  LG 43 inch Smart LED TV", rowText(0, R.id.productName));
        assertEquals("2", rowText(0, R.id.quantity));
        assertEquals("Rs.55000", rowText(0, R.id.productPrice));
        assertEquals("Rs. 49500", rowText(0, R.id.discountedPrice));
        assertEquals("Free", rowText(0, R.id.shippingCharge));
        assertEquals("Rs.150", rowText(1, R.id.shippingCharge));
        assertEquals(View.VISIBLE, list().getChildAt(2).findViewById(R.id.freeProductImage).getVisibility());
        // 2 x 49500 + 3500 + 42750, delivery 150 for the phone
        assertEquals("Rs. 145250.0", text(R.id.subTotal));
        assertEquals("Rs. 150", text(R.id.deliveryCharge));
        assertEquals("Rs. 145400.0", text(R.id.grandTotal));
        assertEquals("1452.0", text(R.id.totalRewardPoints));
        // The badge counts units, not rows: 2 + 1 + 1 = 4.
        assertEquals(4, ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).getBadge(R.id.nav_cart).getNumber());
    }

    @Test
    public void anEmptyCartSaysSo() {
        loginAs("bikash@example.com");
        openCart(false);
        // With nothing in the cart only a toast appears, and the checkout bar stays hidden.
        awaitToast("Cart is Empty");
        assertEquals(View.GONE, cart.findViewById(R.id.containerCheckoutBtn).getVisibility());
    }

    @Test
    public void quantitiesChangeItemsGoAndOpen() {
        ObjectNode user = loginAs("asha@example.com");
        fillCart(user, 108, 1, 101, 1);
        openCart(true);

        // Row 1 is product 101; the increase goes to the server, and the row updates only after
        // the reply.
        list().getChildAt(1).findViewById(R.id.btnIncrease).performClick();
        idleUntil(() -> rowText(1, R.id.quantity).equals("2"));
        assertEquals(2, user.path("cart").get(1).path("quantity").asInt());
        // 2 x 49500 + 3500 for product 108 + 150 delivery = 102650.
        assertEquals("Rs. 102650.0", text(R.id.grandTotal));

        list().getChildAt(0).findViewById(R.id.btnDecrease).performClick();
        // The toast is there without idling the looper, so a quantity of 1 is refused before any
        // request.
        assertEquals("Quantity cannot be less than zero", ShadowToast.getTextOfLatestToast());

        list().getChildAt(0).findViewById(R.id.btnDelete).performClick();
        idleUntil(() -> list().getChildCount() == 1);
        assertEquals(1, user.path("cart").size());
        // Only product 101 remains, at quantity 2: 2 x 49500.
        assertEquals("Rs. 99000.0", text(R.id.subTotal));
        assertEquals(View.VISIBLE, list().getChildAt(0).findViewById(R.id.discountedPrice).getVisibility());

        // Tapping a row opens the product page with that row's product id.
        list().getChildAt(0).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(101, opened.getIntExtra("ProductId", 0));
    }

    @Test
    public void stockLimitsTheQuantityAndTheLastItemEmptiesTheCart() {
        ObjectNode user = loginAs("asha@example.com");
        fillCart(user, 114, 2);
        openCart(true);

        // The stock limit comes back from the server as a toast, and the stored quantity stays at
        // 2.
        list().getChildAt(0).findViewById(R.id.btnIncrease).performClick();
        awaitToast("Only 2 of Dell Vostro 14 Laptop left in stock");
        assertEquals(2, user.path("cart").get(0).path("quantity").asInt());

        list().getChildAt(0).findViewById(R.id.btnDelete).performClick();
        idleUntil(() -> list().getChildCount() == 0);
        // Deleting the last item hides the checkout bar and saves a cart count of "0".
        assertEquals(View.GONE, cart.findViewById(R.id.containerCheckoutBtn).getVisibility());
        assertEquals("0", new PrefManager(main).getCartCount());
    }

    @Test
    public void couponsAreSuggestedAppliedAndRefused() {
        fillCart(loginAs("asha@example.com"), 101, 1, 107, 1);
        openCart(true);
        AutoCompleteTextView code = cart.findViewById(R.id.applyCoupon);
        idleUntil(() -> code.getAdapter() != null);
        // The suggestion list holds the one coupon the server offers for this cart.
        assertEquals(1, code.getAdapter().getCount());
        assertEquals("SAVE500", code.getAdapter().getItem(0));

        // An empty code is refused without a request.
        click(R.id.verifyCoupon);
        assertEquals("Please enter coupon code!!", ShadowToast.getTextOfLatestToast());

        code.setText("SAVE500");
        click(R.id.verifyCoupon);
        // SAVE500 takes 500 off product 101, so 49000 plus 24300 for product 107 gives 73300.
        idleUntil(() -> text(R.id.subTotal).equals("Rs. 73300.0"));
        assertEquals("SAVE500Coupon Applied", rowText(0, R.id.couponDiscount));
        assertEquals("Rs.49000", rowText(0, R.id.couponPrice));

        // Neither refused code changes the totals the coupon set.
        code.setText("OLD100");
        click(R.id.verifyCoupon);
        awaitToast("This coupon has expired");
        code.setText("NOPE");
        click(R.id.verifyCoupon);
        awaitToast("Invalid coupon code");
        assertEquals("Rs. 73300.0", text(R.id.subTotal));
        // the refusals leave the cart shown, and the rules check against it
        EditText points = cart.findViewById(R.id.applyRedeem);
        points.setText("73500");
        click(R.id.btnRedeemPoint);
        assertEquals("Redeem Point is greater than the Grand Total!!", ShadowToast.getTextOfLatestToast());

        // Removing the coupon's product drops the coupon line from the row that stays.
        list().getChildAt(0).findViewById(R.id.btnDelete).performClick();
        idleUntil(() -> list().getChildCount() == 1);
        assertEquals(View.GONE, list().getChildAt(0).findViewById(R.id.couponDiscount).getVisibility());

        // emptied meanwhile by an order placed on another screen: no redeem against a cart that is gone
        server.data.find("users", "email", "asha@example.com").withArray("cart").removeAll();
        points.setText("");
        // The code field still holds "NOPE", so this request now meets the emptied server cart,
        // whose reply hides the redeem section.
        click(R.id.verifyCoupon);
        awaitToast("Cart is Empty");
        assertEquals(View.GONE, cart.findViewById(R.id.containerRedeem).getVisibility());
    }

    @Test
    public void loyaltyPointsAreRedeemedWithinTheirLimits() {
        ObjectNode user = loginAs("asha@example.com");
        fillCart(user, 108, 1);
        givePoints(user, 500);
        openCart(true);
        EditText points = cart.findViewById(R.id.applyRedeem);

        // The checks run in this order: empty input, then the grand total, then the saved balance.
        // 3600 fails the total check even though it is also above the 500 balance.
        click(R.id.btnRedeemPoint);
        assertEquals("Please enter redeemable points!!", ShadowToast.getTextOfLatestToast());
        points.setText("3600");
        click(R.id.btnRedeemPoint);
        assertEquals("Redeem Point is greater than the Grand Total!!", ShadowToast.getTextOfLatestToast());
        // 501 is one point above the saved balance.
        points.setText("501");
        click(R.id.btnRedeemPoint);
        assertEquals("Redeem Point is more than available loyalty point", ShadowToast.getTextOfLatestToast());

        points.setText("400");
        click(R.id.btnRedeemPoint);
        // The applied amount is shown with a leading space.
        idleUntil(() -> text(R.id.redeemPoint).equals(" 400"));
        // 60 is 15% of 400.
        assertEquals("60", text(R.id.tdsOnRedeemPoint));
        // 3500 + 150 delivery - 400 = 3250; the 60 is not added to the grand total.
        assertEquals("Rs. 3250.0", text(R.id.grandTotal));

        // points spent elsewhere meanwhile: the server refuses what the app still allows
        user.withArray("loyalty").addObject().put("status", "minus").put("loyalty_points", "300");
        // After the 300 spent elsewhere the server balance is 500 - 300 = 200, while the app's
        // saved balance is still 500.
        points.setText("500");
        click(R.id.btnRedeemPoint);
        awaitToast("You have only 200 loyalty points");
    }

    @Test
    public void checkoutOpensWithTheCouponAndPointsUnlessARuleRefuses() {
        ObjectNode user = loginAs("asha@example.com");
        fillCart(user, 104, 1, 101, 1);
        givePoints(user, 49500);
        openCart(true);
        // Product 104 is out of stock: its row says so and hides the increase button.
        assertEquals(View.VISIBLE, list().getChildAt(0).findViewById(R.id.textOutOfStock).getVisibility());
        assertEquals(View.GONE, list().getChildAt(0).findViewById(R.id.btnIncrease).getVisibility());

        click(R.id.btnCheckout);
        assertEquals("Please remove out of stock items from cart!!", ShadowToast.getTextOfLatestToast());
        list().getChildAt(0).findViewById(R.id.btnDelete).performClick();
        idleUntil(() -> list().getChildCount() == 1);
        assertEquals(View.VISIBLE, list().getChildAt(0).findViewById(R.id.btnIncrease).getVisibility());
        click(R.id.btnCheckout);
        // With no points applied, the RedeemPoint extra is an empty string rather than absent.
        assertEquals("", shadowOf(main).getNextStartedActivity().getStringExtra("RedeemPoint"));

        EditText points = cart.findViewById(R.id.applyRedeem);
        // 49300 is within the 49500 balance and within the total before the coupon.
        points.setText("49300");
        click(R.id.btnRedeemPoint);
        idleUntil(() -> text(R.id.redeemPoint).equals(" 49300"));
        points.setText("");
        ((EditText) cart.findViewById(R.id.applyCoupon)).setText("SAVE500");
        click(R.id.verifyCoupon);
        // The coupon brings the cart to 49000, below the 49300 already applied, and the checkout
        // button then refuses it.
        idleUntil(() -> text(R.id.subTotal).equals("Rs. 49000.0"));
        click(R.id.btnCheckout);
        assertEquals("Redeem Point is greater than the Cart Total!!", ShadowToast.getTextOfLatestToast());

        points.setText("1000");
        click(R.id.btnRedeemPoint);
        idleUntil(() -> text(R.id.redeemPoint).equals(" 1000"));
        click(R.id.btnCheckout);
        // The coupon code and the redeem value pass through unchanged, leading space included.
        Intent checkout = shadowOf(main).getNextStartedActivity();
        assertEquals(CheckoutActivity.class.getName(), checkout.getComponent().getClassName());
        assertEquals("SAVE500", checkout.getStringExtra("CouponCode"));
        assertEquals(" 1000", checkout.getStringExtra("RedeemPoint"));
    }

    @Test
    public void loggedOutTheCartAsksForALoginAndLoadsAfterIt() {
        // The cart exists on the server, but no one is logged in.
        fillCart(server.data.find("users", "email", "asha@example.com"), 101, 1);
        openCart(false);
        assertEquals(View.VISIBLE, cart.findViewById(R.id.cardLoginRegister).getVisibility());
        click(R.id.btnCheckout);
        assertEquals("Please login to checkout!!", ShadowToast.getTextOfLatestToast());
        click(R.id.verifyCoupon);
        assertEquals("Please login to apply to coupon code", ShadowToast.getTextOfLatestToast());

        click(R.id.btnLoginCart);
        // The login screen is started for a result. The test runs it and hands the result back to
        // MainActivity itself, because Robolectric does not route results between activities.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, request.intent).setup().get();
        ((TextView) login.findViewById(R.id.input_user_name)).setText("asha@example.com");
        ((TextView) login.findViewById(R.id.input_password)).setText("secret123");
        login.findViewById(R.id.btnLogin).performClick();
        idleUntil(login::isFinishing);
        shadowOf(main).receiveResult(request.intent, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());

        // After the result, the cart loads the newly logged-in user's server cart.
        idleUntil(() -> list().getAdapter() != null);
        assertEquals(View.GONE, cart.findViewById(R.id.cardLoginRegister).getVisibility());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNotNull(new PrefManager(main).getAuthKey());
        assertTrue(text(R.id.grandTotal).startsWith("Rs. 49500"));
    }
}
