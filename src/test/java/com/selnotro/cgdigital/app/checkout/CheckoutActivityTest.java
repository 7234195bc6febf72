/*
 * Robolectric tests of CheckoutActivity against the fake server, started with the extras the cart
 * (CouponCode, RedeemPoint) or a product's Book Now (BookNow, BookedProductId) passes. Each test
 * seeds the cart and points with the cart test's helpers, picks a delivery location through the
 * province, city and area pickers, and ticks a payment method. It then checks the toast, the
 * screen started next and the order or booking the server stored. Some tests first edit the
 * server's payment option lists to change which methods the screen offers. pick and deliverTo are
 * public and static so other test classes can drive the same pickers.
 */
package com.selnotro.cgdigital.app.checkout;

import static com.selnotro.cgdigital.app.cart.CartFragmentTest.fillCart;
import static com.selnotro.cgdigital.app.cart.CartFragmentTest.givePoints;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.paymentmethod.KhaltiWebViewActivity;
import com.selnotro.cgdigital.app.paymentmethod.NabilBankWebView;
import com.selnotro.cgdigital.app.paymentmethod.esewa.EsewaPaymentWebActivity;
import com.selnotro.cgdigital.app.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

public class CheckoutActivityTest extends ShopTestBase {

    /**
     * The activity under test, replaced on each start call.
     */
    private Activity checkout;
    /**
     * Set only by tests that keep the login result; the others read the record through user().
     */
    private ObjectNode user;

    /** Opens the checkout as the cart's Checkout button does, and waits for its summary. */
    private void openCheckout(String coupon, String redeem) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class)
                .putExtra("CouponCode", coupon).putExtra("RedeemPoint", redeem);
        start(intent);
    }

    /**
     * Waits until every summary item has a row, which happens once the screen has loaded its
     * server summary.
     */
    private void start(Intent intent) {
        checkout = Robolectric.buildActivity(CheckoutActivity.class, intent).setup().get();
        RecyclerView list = checkout.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
    }

    private String text(int id) {
        return field(id).getText().toString();
    }

    private void click(int id) {
        checkout.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int visibility(int id) {
        return checkout.findViewById(id).getVisibility();
    }

    private void pick(Class<? extends Activity> picker, String name) {
        pick(checkout, picker, name);
    }

    /** Runs the picker a checkout has just started, taps the named row and hands its result back. */
    public static void pick(Activity checkout, Class<? extends Activity> picker, String name) {
        // The picker must be the next activity started for a result, and its class is asserted
        // before it runs.
        ShadowActivity.IntentForResult request = shadowOf(checkout).getNextStartedActivityForResult();
        // Drops the same start from the plain started-activity queue, so later
        // getNextStartedActivity calls see the screen the order opens rather than this picker.
        shadowOf(checkout).getNextStartedActivity();
        assertEquals(picker.getName(), request.intent.getComponent().getClassName());
        Activity screen = Robolectric.buildActivity(picker, request.intent).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_view);
        idleUntil(() -> list.getAdapter() != null && list.getChildCount() == list.getAdapter().getItemCount());
        // Every row whose locationName matches is tapped; if none matches, the screen never
        // finishes and the assertion below fails.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.locationName)).getText().toString().equals(name)) {
                list.getChildAt(i).performClick();
            }
        }
        assertTrue(screen.isFinishing());
        // Hands the result back so the checkout fills the field; a province or city result also
        // starts the next picker.
        shadowOf(checkout).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

    private void deliverTo(String province, String city, String area) {
        deliverTo(checkout, province, city, area);
    }

    /** Picks the delivery location on a checkout screen and fills its address. */
    public static void deliverTo(Activity checkout, String province, String city, String area) {
        // The province field starts the first picker, and each result starts the next one, so the
        // three picks must come in this order.
        ShopTestBase.click(checkout.findViewById(R.id.etProvince));
        pick(checkout, ProvinceActivity.class, province);
        pick(checkout, CityActivity.class, city);
        pick(checkout, AreaActivity.class, area);
        ((TextView) checkout.findViewById(R.id.address)).setText("House 12");
    }

    /**
     * Waits for the server's toast, then returns what the checkout started after it.
     */
    private Intent placeOrder(String toast) {
        click(R.id.btnCheckout);
        awaitToast(toast);
        return shadowOf(checkout).getNextStartedActivity();
    }

    /** Places the order and returns the payment page it opens. */
    private Intent placeOnlineOrder() {
        click(R.id.btnCheckout);
        // An online order shows no toast, so the wait is for the payment screen to be queued.
        idleUntil(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        return shadowOf(checkout).getNextStartedActivity();
    }

    @Test
    public void summaryShowsTheServersTotalsPaymentOptionsAndTheProfile() {
        user = loginAs("asha@example.com");
        fillCart(user, 101, 1, 108, 1);
        givePoints(user, 500);
        openCheckout("SAVE500", " 100");

        // Two items: 49000 for product 101 after the coupon + 3500 = 52500.
        assertEquals(2, ((RecyclerView) checkout.findViewById(R.id.recycler_view)).getChildCount());
        assertEquals("Rs. 52500.0", text(R.id.total));
        assertEquals("150", text(R.id.deliveryCharge));
        assertEquals("100", text(R.id.redeemPoint));
        assertEquals("15", text(R.id.tdsOnRedeemPoint));
        // 52500 + 150 delivery - 100 points = 52550; the 15 (15% of 100) is shown but not added.
        assertEquals("Rs. 52550.0", text(R.id.grandTotal));
        for (int id : new int[]{R.id.cashOnDelivery, R.id.bankDeposit, R.id.esewa, R.id.imePay, R.id.cgPay,
                R.id.nabilCard, R.id.chkConnectIPS, R.id.chkNabilBank}) {
            assertEquals(View.VISIBLE, visibility(id));
        }
        // The redeem-only option appears only when points cover the whole order, and Khalti only
        // when the server offers it.
        assertEquals(View.GONE, visibility(R.id.paymentRedeem));
        assertEquals(View.GONE, visibility(R.id.khalti));
        assertEquals("Asha Shrestha", text(R.id.name));
        assertEquals("asha@example.com", text(R.id.email));
        assertEquals("9800000001", text(R.id.mobile));
    }

    @Test
    public void aReusedSummaryRowShowsOnlyItsOwnItem() {
        fillCart(loginAs("asha@example.com"), 104, 1, 101, 1, 108, 1);
        openCheckout("SAVE500", "");
        RecyclerView list = checkout.findViewById(R.id.recycler_view);
        CartSummaryAdapter adapter = (CartSummaryAdapter) list.getAdapter();
        // One holder is bound to several positions, as RecyclerView reuses rows, to check that
        // each bind resets what the previous item set.
        CartSummaryAdapter.MyViewHolder row = adapter.onCreateViewHolder(list, 0);
        adapter.onBindViewHolder(row, 0);
        // Row 0 is the out-of-stock product 104 and row 2 is 108 without a coupon, so both the
        // out-of-stock label and the strike-through must be cleared.
        adapter.onBindViewHolder(row, 2);
        assertEquals(View.GONE, row.textOutOfStock.getVisibility());
        assertEquals(0, row.price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
        // Row 1 is product 101 with SAVE500 and shows a discounted price; binding row 2 after it
        // must hide the coupon line.
        adapter.onBindViewHolder(row, 1);
        assertEquals(View.VISIBLE, row.discountedPrice.getVisibility());
        adapter.onBindViewHolder(row, 2);
        assertEquals(View.GONE, row.couponDiscount.getVisibility());

        // a booking summary's row, reused the same way
        BookingSummaryAdapter booking = new BookingSummaryAdapter(checkout, adapter.cartList);
        BookingSummaryAdapter.MyViewHolder bookingRow = booking.onCreateViewHolder(list, 0);
        booking.onBindViewHolder(bookingRow, 1);
        booking.onBindViewHolder(bookingRow, 2);
        assertEquals(0, bookingRow.price.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG);
    }

    @Test
    public void deliveryLocationIsPickedProvinceCityAreaAndCashOnDeliveryFollowsTheCity() {
        fillCart(loginAs("asha@example.com"), 108, 1);
        openCheckout("", "");
        // City and area are refused until the level above them is picked.
        click(R.id.etCity);
        assertEquals("Please select province first!", ShadowToast.getTextOfLatestToast());
        click(R.id.area);
        assertEquals("Please select city first!", ShadowToast.getTextOfLatestToast());

        deliverTo("Bagmati", "Lalitpur", "Jawalakhel");
        assertEquals("Bagmati", text(R.id.etProvince));
        assertEquals("Lalitpur", text(R.id.etCity));
        assertEquals("Jawalakhel", text(R.id.area));
        assertEquals(View.VISIBLE, visibility(R.id.cashOnDelivery));

        // Changing the province clears city and area and starts the city picker again.
        click(R.id.etProvince);
        pick(ProvinceActivity.class, "Gandaki");
        assertEquals("", text(R.id.etCity));
        assertEquals("", text(R.id.area));
        pick(CityActivity.class, "Pokhara");
        // Cash on delivery is offered for Lalitpur but not for Pokhara.
        assertEquals(View.GONE, visibility(R.id.cashOnDelivery));
        assertEquals("", text(R.id.area));
    }

    @Test
    public void theFormRefusesAnIncompleteOrder() {
        fillCart(loginAs("asha@example.com"), 108, 1);
        openCheckout("", "");
        click(R.id.esewa);
        // With nothing filled the address is flagged first, and the province only once the address
        // is set; later steps break one field at a time.
        assertRefused(R.id.address, "This field is required");
        field(R.id.address).setText("House 12");
        assertRefused(R.id.etProvince, "This field is required");

        deliverTo("Bagmati", "Kathmandu", "Thamel");
        // Nine digits, one short of the required ten.
        field(R.id.mobile).setText("980000000");
        assertRefused(R.id.mobile, "Please enter a valid mobile number of 10 digits");
        field(R.id.email).setText("asha@");
        assertRefused(R.id.email, "Please enter a valid e-mail address");
        field(R.id.name).setText("");
        assertRefused(R.id.name, "This field is required");
        // No refused attempt reached the server or opened another screen.
        assertEquals(0, user().withArray("orders").size());
        assertNull(shadowOf(checkout).getNextStartedActivity());
    }

    private TextView field(int id) {
        return checkout.findViewById(id);
    }

    private void assertRefused(int id, String error) {
        click(R.id.btnCheckout);
        assertEquals(error, String.valueOf(field(id).getError()));
    }

    private ObjectNode user() {
        return server.data.find("users", "email", "asha@example.com");
    }

    @Test
    public void oneBoxIsCheckedAtATimeAndABankTransferNeedsItsBank() {
        fillCart(loginAs("asha@example.com"), 108, 1);
        openCheckout("", "");
        deliverTo("Bagmati", "Kathmandu", "Thamel");
        click(R.id.esewa);
        click(R.id.imePay);
        // Ticking a method clears the one ticked before.
        assertFalse(((CheckBox) checkout.findViewById(R.id.esewa)).isChecked());
        click(R.id.bankDeposit);
        assertFalse(((CheckBox) checkout.findViewById(R.id.imePay)).isChecked());
        assertEquals(View.VISIBLE, visibility(R.id.lLBankDeposit));
        Spinner banks = checkout.findViewById(R.id.banks);
        idleUntil(() -> banks.getAdapter() != null);
        assertEquals(3, banks.getAdapter().getCount());
        assertEquals("Himalayan Bank", banks.getAdapter().getItem(2));

        // The spinner still sits at its default position 0, which counts as no bank, so the order
        // is refused until position 2 is chosen.
        click(R.id.btnCheckout);
        assertEquals("Please select your preferred bank", ShadowToast.getTextOfLatestToast());
        banks.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        Intent home = placeOrder("Thank you for ordering. Bank Details has been forwarded to you via email");
        assertTrue(home.getBooleanExtra("CheckoutSuccess", false));
        JsonNode order = user().path("orders").get(0);
        // The chosen bank's account details are copied into the stored order.
        assertEquals("Bank Transfer", order.path("payment_method").asText());
        assertEquals("0190023450011", order.path("bank_detail").path("account_number").asText());
    }

    @Test
    public void cashOnDeliveryPlacesTheOrderEmptiesTheCartAndEarnsPoints() {
        user = loginAs("asha@example.com");
        fillCart(user, 101, 2, 108, 1);
        givePoints(user, 500);
        openCheckout("SAVE500", " 200");
        deliverTo("Bagmati", "Kathmandu", "Baneshwor");
        click(R.id.cashOnDelivery);
        // placeOrder returns the MainActivity start that follows the success toast.
        Intent home = placeOrder("Thank you for ordering");

        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertTrue(home.getBooleanExtra("CheckoutSuccess", false));
        assertEquals(0, user.path("cart").size());
        JsonNode order = user.path("orders").get(0);
        assertEquals("Cash On Delivery", order.path("payment_method").asText());
        // 2 x 49000 (SAVE500 on each unit) + 3500 + 150 delivery - 200 points = 101450.
        assertEquals("101450", order.path("total_amount").asText());
        assertEquals("SAVE500", order.path("cart_data").get(0).path("coupon").path("coupon").asText());
        assertEquals(3111, order.path("area_id").asInt());
        assertEquals("House 12", order.path("shipping_data").path("address").asText());
        assertEquals(10, server.data.product(101).path("quantity").asInt());
        // Entry 0 is the givePoints balance, entry 1 the 200 points spent and entry 2 the points
        // this order earned.
        JsonNode ledger = user.path("loyalty");
        assertEquals("200", ledger.get(1).path("loyalty_points").asText());
        assertEquals("minus", ledger.get(1).path("status").asText());
        assertEquals("1025", ledger.get(2).path("loyalty_points").asText());
        assertEquals("0", new PrefManager(checkout).getCartCount());
    }

    @Test
    public void cashOnDeliveryStaysHiddenInTheValleyWhenTheServerDoesNotOfferIt() {
        // Removing the first server payment option hides cash on delivery even for a Kathmandu
        // address.
        options("payment_options").remove(0);
        fillCart(loginAs("asha@example.com"), 108, 1);
        openCheckout("", "");
        deliverTo("Bagmati", "Kathmandu", "Thamel");
        assertEquals(View.GONE, visibility(R.id.cashOnDelivery));
    }

    /** The payment methods the server offers for orders or ("booking_payment_options") bookings. */
    private ArrayNode options(String which) {
        // Returns the live server node, so adding or removing entries changes what the next
        // checkout load sees; a missing node fails the cast.
        return (ArrayNode) server.data.root.path("checkout").path(which);
    }

    @Test
    public void theServerRefusesCashOnDeliveryOutsideItsCities() {
        fillCart(loginAs("asha@example.com"), 108, 1);
        openCheckout("", "");
        // Ticked before any location is picked; the refusal for Pokhara then comes from the
        // server, and the cart keeps its item.
        click(R.id.cashOnDelivery);
        deliverTo("Gandaki", "Pokhara", "Lakeside");
        click(R.id.btnCheckout);
        awaitToast("Cash on delivery is not available in Pokhara");
        assertEquals(1, user().path("cart").size());
    }

    @Test
    public void anOnlinePaymentOpensItsWebViewWithThePaymentLink() {
        fillCart(loginAs("asha@example.com"), 108, 1);
        openCheckout("", "");
        deliverTo("Koshi", "Biratnagar", "Bargachhi");
        click(R.id.esewa);
        Intent web = placeOnlineOrder();
        assertEquals(EsewaPaymentWebActivity.class.getName(), web.getComponent().getClassName());
        // The link is the payment URL the server returned for the first order.
        assertEquals(server.rootUrl() + "pay/order-1", web.getStringExtra("Link"));
        JsonNode order = user().path("orders").get(0);
        assertEquals("eSewa", order.path("payment_method").asText());
        // The order is stored before payment, marked Unpaid.
        assertEquals("Unpaid", order.path("payment_status").asText());
    }

    @Test
    public void khaltiAndABookingsNBankOpenTheirPaymentPages() {
        // Khalti and nBank are offered only once added here, which makes the Khalti box and, in
        // booking mode, the Nabil bank box appear.
        options("payment_options").add("Khalti");
        options("booking_payment_options").add("nBank");
        fillCart(loginAs("asha@example.com"), 108, 1);
        openCheckout("", "");
        deliverTo("Koshi", "Biratnagar", "Bargachhi");
        click(R.id.khalti);
        Intent web = placeOnlineOrder();
        assertEquals(KhaltiWebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals(server.rootUrl() + "pay/order-1", web.getStringExtra("Link"));

        // The same test then reopens the checkout in booking mode with the Book Now extras.
        start(new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class)
                .putExtra("BookNow", true).putExtra("BookedProductId", 110));
        deliverTo("Koshi", "Biratnagar", "Bargachhi");
        click(R.id.chkNabilBank);
        assertEquals(NabilBankWebView.class.getName(), placeOnlineOrder().getComponent().getClassName());
    }

    @Test
    public void pointsCoveringTheWholeOrderPayItAlone() {
        user = loginAs("asha@example.com");
        fillCart(user, 107, 1);
        givePoints(user, 30000);
        // 24300 is product 107's price, as 73300 - 49000 in the cart's coupon test shows, so the
        // points cover the order and only the redeem option remains.
        openCheckout("", " 24300");
        assertEquals("Full Redeemed", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, visibility(R.id.paymentRedeem));
        assertEquals(View.GONE, visibility(R.id.esewa));
        deliverTo("Koshi", "Biratnagar", "Traffic Chowk");
        click(R.id.paymentRedeem);
        Intent home = placeOrder("Thank you for ordering");
        assertTrue(home.getBooleanExtra("CheckoutSuccess", false));
        // The order is marked Paid, and the 24300 points leave the ledger as its second entry.
        assertEquals("Paid", user.path("orders").get(0).path("payment_status").asText());
        assertEquals("24300", user.path("loyalty").get(1).path("loyalty_points").asText());
    }

    @Test
    public void bookNowPreBooksTheProductWithItsPrepayment() {
        loginAs("asha@example.com");
        // as the product page's Book Now starts it
        start(new Intent(RuntimeEnvironment.getApplication(), CheckoutActivity.class)
                .putExtra("BookNow", true).putExtra("BookedProductId", 110));

        // Product 110 is booked with a 5000 prepayment; the Nabil bank box stays hidden because
        // the server does not offer it for bookings.
        assertEquals("Rs. 5000", text(R.id.prepaymentValue));
        assertEquals(View.GONE, visibility(R.id.chkNabilBank));
        deliverTo("Bagmati", "Bhaktapur", "Suryabinayak");
        click(R.id.cashOnDelivery);
        Intent home = placeOrder("Thank you for booking");
        // A booking returns to MainActivity flagged PreBooking.
        assertTrue(home.getBooleanExtra("PreBooking", false));
        JsonNode booking = user().path("bookings").get(0);
        assertEquals("pending", booking.path("status").asText());
        assertEquals("Cash On Delivery", booking.path("payment_method").asText());
        assertEquals("5000", booking.path("cart_data").get(0).path("prepayment_value").asText());
        assertEquals("55800", booking.path("total_amount").asText());
        // The booking is stored as pending with the full 55800 total, and no order is created.
        assertEquals(0, user().path("orders").size());
    }
}
