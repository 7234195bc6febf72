/*
 * Robolectric tests of the order history: orders are placed through the checkout's data service,
 * and then My Orders is opened from the main menu, an order is opened and the order is cancelled.
 * place and openOrders feed the tests. openOrders and open each build the next activity from the
 * Intent that the previous screen started, so each screen is reached as a user would reach it. The
 * tests check the JSON nodes of the user that loginAs returns, and those nodes are where cancelled
 * or shipped statuses show up. Helpers such as idleUntil, click, row, text and awaitToast come
 * from ShopTestBase.
 */
package com.selnotro.cgdigital.app.orderhistory;

import static com.selnotro.cgdigital.app.cart.CartFragmentTest.fillCart;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.checkout.data.CheckoutDataService;
import com.selnotro.cgdigital.app.checkout.model.Address;
import com.selnotro.cgdigital.app.checkout.model.CheckoutRequestModel;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.concurrent.atomic.AtomicBoolean;

public class OrderHistoryTest extends ShopTestBase {

    /**
     * Orders the product (or books it) through the checkout's data service as the checkout screen
     * posts it: cash on delivery to Thamel.
     */
    public static void place(ObjectNode user, int productId, boolean booking) {
        // The name, email and mobile come from the logged-in user's JSON node, so the shipping
        // address matches the account the order is posted for.
        Address address = new Address();
        address.setName(user.path("name").asText());
        address.setEmail(user.path("email").asText());
        address.setMobile(user.path("mobile").asText());
        address.setAddress("House 12");
        CheckoutRequestModel order = new CheckoutRequestModel();
        order.setPaymentMethod("Cash On Delivery");
        order.setShippingAddress(address);
        order.setAreaId(3112);
        // The auth key stored in the app's preferences is sent as the order's token, so the order
        // is placed for whoever is logged in at the time.
        String token = new PrefManager(RuntimeEnvironment.getApplication()).getAuthKey();
        CheckoutDataService service = new CheckoutDataService(RuntimeEnvironment.getApplication());
        AtomicBoolean placed = new AtomicBoolean();
        // A booking is posted for the product id directly and skips the cart. A normal order first
        // puts one unit of the product in the cart and then checks the cart out.
        if (booking) {
            service.postPreBooking(productId, "A", order, token, o -> placed.set(true), e -> fail(e.getErrors()));
        } else {
            fillCart(user, productId, 1);
            service.postCheckout("", "", "A", order, token, o -> placed.set(true), e -> fail(e.getErrors()));
        }
        // Both posts answer through callbacks, so this waits until the success callback has set
        // the flag. An error callback fails the test with the server's errors.
        idleUntil(placed::get);
    }

    /** My Orders, as the main menu opens it, once it has loaded that many orders. */
    private static ActivityController<OrderHistoryActivity> openOrders(int count) {
        // Starts from the main screen and taps the My Orders menu item, then builds the order
        // history activity from the Intent that the tap started.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        shadowOf(main).clickMenuItem(R.id.menu_orders);
        ActivityController<OrderHistoryActivity> orders =
                Robolectric.buildActivity(OrderHistoryActivity.class, shadowOf(main).getNextStartedActivity()).setup();
        // && binds tighter than ||, so a count of 0 returns at once without waiting for an
        // adapter. Any other count waits until the adapter exists and holds exactly that many
        // rows.
        idleUntil(() -> count == 0 || list(orders).getAdapter() != null && list(orders).getAdapter().getItemCount() == count);
        return orders;
    }

    private static RecyclerView list(ActivityController<OrderHistoryActivity> orders) {
        return orders.get().findViewById(R.id.recycler_view);
    }

    /** Taps the order's row and opens its detail with the Intent the tap started. */
    private static OrderHistoryDetailActivity open(ActivityController<OrderHistoryActivity> orders, int position) {
        // Tapping the row makes the list start the detail activity. Building from that Intent
        // hands the detail screen whatever extras the row put on it.
        click(row(list(orders), position));
        Intent detail = shadowOf(orders.get()).getNextStartedActivity();
        return Robolectric.buildActivity(OrderHistoryDetailActivity.class, detail).setup().get();
    }

    private static AlertDialog confirmCancel(OrderHistoryDetailActivity detail) {
        click(detail.btnCancelOrder);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's message is checked here, so every test that cancels also proves that the
        // confirmation appeared before anything was sent.
        assertEquals("Are you sure? You are going to cancel the order!!", shadowOf(confirm).getMessage());
        return confirm;
    }

    @Test
    public void myOrdersListsTheOrdersNewestFirstAndOpensOne() {
        ObjectNode user = loginAs("asha@example.com");
        // Order 1 is product 108 and order 2 is product 101. Newest first means row 0 is order 2
        // and row 1 is order 1.
        place(user, 108, false);
        place(user, 101, false);
        ActivityController<OrderHistoryActivity> orders = openOrders(2);
        View newest = row(list(orders), 0);
        assertEquals("Order Id: 2", text(newest, R.id.orderId));
        assertEquals("Order Status: Pending", text(newest, R.id.orderStatus));
        assertEquals("Rs. 49500", text(newest, R.id.total));

        // Position 1 is the older order, id 1, which has a total of Rs. 3650 and one item. It is
        // still pending, so its cancel button is visible.
        OrderHistoryDetailActivity detail = open(orders, 1);
        assertEquals("1", detail.orderId.getText().toString());
        assertEquals("Rs. 3650", detail.grandTotal.getText().toString());
        assertEquals("Cash On Delivery", detail.paymentMethod.getText().toString());
        assertEquals("0", detail.redeemPoint.getText().toString());
        assertEquals(1, detail.recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, detail.btnCancelOrder.getVisibility());
    }

    @Test
    public void aPlacedOrderOpensMyOrders() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("CheckoutSuccess", true)).setup().get();
        assertEquals(OrderHistoryActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aPendingOrderIsCancelledAfterTheConfirmation() {
        ObjectNode user = loginAs("asha@example.com");
        place(user, 108, false);
        ActivityController<OrderHistoryActivity> orders = openOrders(1);
        OrderHistoryDetailActivity detail = open(orders, 0);
        // The neutral button only closes the dialog, and the order stays Pending in the server
        // data.
        click(confirmCancel(detail).getButton(DialogInterface.BUTTON_NEUTRAL));
        assertEquals("Pending", user.path("orders").get(0).path("order_status").asText());

        // The positive button cancels the order. The detail screen then shows the toast and
        // finishes, and both the order and its cart item turn Cancelled.
        click(confirmCancel(detail).getButton(DialogInterface.BUTTON_POSITIVE));
        awaitToast("Your order has been cancelled");
        assertTrue(detail.isFinishing());
        JsonNode order = user.path("orders").get(0);
        assertEquals("Cancelled", order.path("order_status").asText());
        assertEquals("Cancelled", order.path("cart_data").get(0).path("order_status").asText());

        // Pausing and resuming the list reloads it. The wait lasts until row 0 shows the new
        // status, and a cancelled order's detail hides the cancel button.
        orders.pause().resume();
        idleUntil(() -> text(row(list(orders), 0), R.id.orderStatus).equals("Order Status: Cancelled"));
        assertEquals(View.GONE, open(orders, 0).btnCancelOrder.getVisibility());
    }

    @Test
    public void onlyAPendingOrderIsCancelledAndNoOrdersSaysSo() {
        ObjectNode user = loginAs("asha@example.com");
        place(user, 108, false);
        OrderHistoryDetailActivity detail = open(openOrders(1), 0);
        // the shop ships it while the user looks at it
        ((ObjectNode) user.path("orders").get(0)).put("order_status", "Shipped");
        click(confirmCancel(detail).getButton(DialogInterface.BUTTON_POSITIVE));
        awaitToast("Only a pending order can be cancelled");
        assertFalse(detail.isFinishing());
        assertEquals("Shipped", user.path("orders").get(0).path("order_status").asText());

        loginAs("bikash@example.com");
        // A user with no orders passes 0, so openOrders does not wait for rows, and the toast is
        // the only result checked.
        openOrders(0);
        awaitToast("You haven't ordered any product");
    }
}
