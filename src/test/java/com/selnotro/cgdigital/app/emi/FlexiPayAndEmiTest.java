/*
 * Robolectric tests of the two instalment paths: paying for the whole cart by card instalments,
 * which runs from the cart tab through bank and period choice, card details and terms to a
 * checkout that opens the card payment web page, and applying for instalments on one product from
 * its page. tap moves between screens with the Intent the previous screen started, so extras
 * travel as in the app, while bank and product build model objects from the server's data with the
 * server's own JSON mapper for tests that open a screen directly. loginAs returns the user's
 * stored record, and tests read orders, cart and applications back from it after each flow.
 * Several tests walk the validation in a fixed order, fixing one refused input per tap.
 */
package com.selnotro.cgdigital.app.emi;

import static com.selnotro.cgdigital.app.cart.CartFragmentTest.fillCart;
import static com.selnotro.cgdigital.app.checkout.CheckoutActivityTest.deliverTo;
import static com.selnotro.cgdigital.app.contactus.ProductEnquiryFormsTest.choose;
import static com.selnotro.cgdigital.app.contactus.ProductEnquiryFormsTest.items;
import static com.selnotro.cgdigital.app.productdetail.ProductDetailActivityTest.openProduct;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.emi.model.AccountHolderDetail;
import com.selnotro.cgdigital.app.emi.model.BankModel;
import com.selnotro.cgdigital.app.emi.model.EMIProcessModel;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.home.model.Product;
import com.selnotro.cgdigital.app.paymentmethod.NabilWebView;
import com.selnotro.cgdigital.app.productdetail.ProductDetailActivity;
import com.selnotro.cgdigital.app.utils.PrefManager;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import shopserver.ShopServer;

public class FlexiPayAndEmiTest extends ShopTestBase {

    /** Spinners tell their listener once, at layout, as on a device (the test base clears it). */
    @Before
    public void realSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    /** Taps the view and starts the screen the tap started, with its Intent. */
    private static <T extends Activity> T tap(Activity from, View view, Class<T> screen) {
        click(view);
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Checking the component first makes a wrong target fail here rather than when the
        // activity is built.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private BankModel bank(int index) throws Exception {
        // Converting through ShopServer.JSON gives the BankModel the app would read from the bank
        // list, ready to put in an Intent.
        return ShopServer.JSON.treeToValue(server.data.list("emi_banks").get(index), BankModel.class);
    }

    /** The product as its page passes it on. */
    private Product product(int id) throws Exception {
        return ShopServer.JSON.treeToValue(server.data.product(id), Product.class);
    }

    private static void fillCard(FlexiPayCardDetailActivity card, String digits) {
        card.accountHolderName.setText("Asha Shrestha");
        card.accountHolderEmail.setText("asha@example.com");
        card.accountHolderMobile.setText("9800000001");
        card.accountHolderAddress.setText("Baneshwor");
        // Only the card digits vary between callers; every other field is filled with a valid
        // value.
        card.firstFour.setText(digits);
    }

    @Test
    public void flexiPayFromTheCartPlacesAnEmiOrderAndOpensTheNabilCardPage() {
        // The returned node is the server's record for the user, read later for orders and cart.
        ObjectNode user = loginAs("asha@example.com");
        fillCart(user, 101, 1);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(Intent.ACTION_MAIN)).setup().get();
        ((BottomNavigationView) main.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.nav_cart);
        // The cart tab loads its totals after the tab switch; one unit of product 101 totals
        // 49500.
        idleUntil(() -> main.findViewById(R.id.grandTotal) != null
                && "Rs. 49500.0".equals(((TextView) main.findViewById(R.id.grandTotal)).getText().toString()));
        FlexiPayActivity banks = tap(main, main.findViewById(R.id.btnCheckoutViaFlexiPay), FlexiPayActivity.class);
        assertEquals("Coupon code and loyalty redemption is not applicable in Flexi Pay", ShadowToast.getTextOfLatestToast());

        idleUntil(() -> banks.selectBank.getAdapter() != null);
        // the cart's 49500 is below Himalayan Bank's minimum
        assertEquals("[Select Bank, Nabil Bank]", items(banks.selectBank).toString());
        // The null check after the next refused tap also covers this one, as no started Intent is
        // taken in between.
        click(banks.btnProceedForEmi);
        choose(banks.selectBank, "Nabil Bank");
        assertEquals("[Select EMI Period, 6 Months, 12 Months]", items(banks.spinnerDuration).toString());
        click(banks.btnProceedForEmi);
        // A bank with no period chosen is refused the same way.
        assertEquals("Please select your bank and EMI period", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(banks).getNextStartedActivity());
        // Going back to the placeholder and then to the same bank rebuilds the period list rather
        // than adding to it.
        choose(banks.selectBank, "Select Bank");
        choose(banks.selectBank, "Nabil Bank"); // again: still one placeholder
        assertEquals("[Select EMI Period, 6 Months, 12 Months]", items(banks.spinnerDuration).toString());
        choose(banks.spinnerDuration, "12 Months");
        FlexiPayCardDetailActivity card = tap(banks, banks.btnProceedForEmi, FlexiPayCardDetailActivity.class);

        TermsAndConditionActivity terms = tap(card, card.readTermsAndCondition, TermsAndConditionActivity.class);
        // The terms screen shows the bank's terms HTML through loadDataWithBaseURL.
        assertEquals("<p>EMI on Nabil credit cards. Processing fee 1%.</p>",
                shadowOf((WebView) terms.findViewById(R.id.readTermsAndCondition)).getLastLoadDataWithBaseURL().data);
        fillCard(card, "4520");
        card.termsAndCondition.setChecked(true);
        CheckoutViaFlexiPayActivity checkout = tap(card, card.btnApplyEMI, CheckoutViaFlexiPayActivity.class);

        idleUntil(() -> checkout.recyclerView.getAdapter() != null);
        // One cart line, the cart's grand total, and the bank, period and card digits carried from
        // the earlier screens.
        assertEquals(1, checkout.recyclerView.getAdapter().getItemCount());
        assertEquals("Rs. 49500.0", checkout.grandTotal.getText().toString());
        assertEquals("Nabil Bank", checkout.issuerBank.getText().toString());
        assertEquals("12", checkout.installmentDuration.getText().toString());
        assertEquals("4520", checkout.creditCardFirstSixDigit.getText().toString());
        deliverTo(checkout, "Bagmati", "Kathmandu", "Thamel");
        click(checkout.findViewById(R.id.btnCheckout));
        // Placing the order is asynchronous; peeking waits without taking the Intent, so the next
        // line still gets it.
        idleUntil(() -> shadowOf(checkout).peekNextStartedActivity() != null);
        Intent web = shadowOf(checkout).getNextStartedActivity();
        assertEquals(NabilWebView.class.getName(), web.getComponent().getClassName());
        // The card page opens at the server's pay link for the new order, passed as the "Link"
        // extra.
        assertEquals(server.rootUrl() + "pay/order-1", web.getStringExtra("Link"));

        JsonNode order = user.path("orders").get(0);
        assertEquals("Nabil Card", order.path("payment_method").asText());
        assertEquals("Nabil Bank", order.path("emi_bank").asText());
        assertEquals(12, order.path("emi_months").asInt());
        // The delivery choice made above is stored as area id 3112.
        assertEquals(3112, order.path("area_id").asInt());
        assertEquals(0, user.path("cart").size());
        // The server empties the cart, and the app's saved cart count drops to "0" as well.
        assertEquals("0", new PrefManager(checkout).getCartCount());
    }

    @Test
    public void cardDetailsNeedTheTermsAndAValidForm() throws Exception {
        FlexiPayCardDetailActivity card = Robolectric.buildActivity(FlexiPayCardDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), FlexiPayCardDetailActivity.class)
                        .putExtra("BankDetail", bank(0)).putExtra("DurationId", 1).putExtra("Duration", 6)).setup().get();
        fillCard(card, "45");
        click(card.btnApplyEMI);
        // Terms are checked before any field, so the too-short digits are not reported yet.
        assertEquals("Please agree terms and condition", ShadowToast.getTextOfLatestToast());

        card.termsAndCondition.setChecked(true);
        click(card.btnApplyEMI);
        // "45" gives 2 of the 4 digits needed.
        assertEquals("Please enter 4 digits", String.valueOf(card.firstFour.getError()));
        card.firstFour.setText("4520");
        card.accountHolderEmail.setText("asha@");
        click(card.btnApplyEMI);
        assertEquals("Please enter a valid e-mail address", String.valueOf(card.accountHolderEmail.getError()));
        card.accountHolderEmail.setText("asha@example.com");
        card.accountHolderMobile.setText("");
        click(card.btnApplyEMI);
        assertEquals("This field is required", String.valueOf(card.accountHolderMobile.getError()));
        // None of the refused taps started the checkout.
        assertNull(shadowOf(card).getNextStartedActivity());
    }

    @Test
    public void theCheckoutMarksWrongCardDigitsAndShowsTheServersOtherRefusals() {
        ObjectNode user = loginAs("asha@example.com");
        fillCart(user, 101, 1);
        EMIProcessModel emi = new EMIProcessModel();
        emi.setEmiDurationId(2);
        emi.setDuration(12);
        AccountHolderDetail holder = new AccountHolderDetail();
        holder.setAccountHolderName("Asha Shrestha");
        holder.setFirstSixCardNumber("411111");
        holder.setBankId(1);
        // Card digits 411111 for bank id 1, which the server refuses further down.
        emi.setAccountHolderDetail(holder);
        // as the card details screen starts it
        CheckoutViaFlexiPayActivity checkout = Robolectric.buildActivity(CheckoutViaFlexiPayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), CheckoutViaFlexiPayActivity.class)
                        .putExtra("BankName", "Nabil Bank").putExtra("EmiDetail", emi)).setup().get();
        idleUntil(() -> checkout.recyclerView.getAdapter() != null);
        click(checkout.findViewById(R.id.btnCheckout));
        // The delivery address is checked on the device before anything is sent.
        assertEquals("This field is required", String.valueOf(checkout.address.getError()));

        deliverTo(checkout, "Koshi", "Biratnagar", "Bargachhi");
        click(checkout.findViewById(R.id.btnCheckout));
        awaitToast("Invalid credit card first 6 digits for Nabil Bank");
        // The server's refusal of the card digits shows both as a toast and as an error on the
        // digits field.
        assertEquals("Invalid Credit Card First 6 Digit", String.valueOf(checkout.creditCardFirstSixDigit.getError()));

        user.withArray("cart").removeAll();
        // With product 108 in the cart the total falls below the 20000 minimum the server reports,
        // so valid digits still fail.
        fillCart(user, 108, 1);
        checkout.creditCardFirstSixDigit.setText("452011");
        click(checkout.findViewById(R.id.btnCheckout));
        awaitToast("For this bank minimum order value must be 20000");
        // Neither refusal created an order or moved on from the checkout.
        assertEquals(0, user.path("orders").size());
        assertNull(shadowOf(checkout).getNextStartedActivity());
    }

    /** EmiActivity from the product page's EMI button, with its banks loaded. */
    private static EmiActivity openEmi(int productId) {
        ProductDetailActivity page = openProduct(productId);
        View button = page.findViewById(R.id.btnEmi);
        assertEquals(View.VISIBLE, button.getVisibility());
        EmiActivity emi = tap(page, button, EmiActivity.class);
        // The banks load after the screen starts, so the spinner has no adapter at first.
        idleUntil(() -> emi.selectBank.getAdapter() != null);
        return emi;
    }

    private static void fillApplication(ProcessEMIActivity form, String digits) {
        idleUntil(() -> form.state.getAdapter() != null);
        form.address.setText("Baneshwor");
        form.accountHolderName.setText("Asha Shrestha");
        form.accountHolderEmail.setText("asha@example.com");
        form.accountHolderMobile.setText("9800000001");
        form.accountHolderAddress.setText("Baneshwor");
        form.firstFour.setText(digits);
        form.expiryMonth.setText("08");
        form.expiryYear.setText("27");
        // Province, district and terms are left for each test to set, as they are what the
        // validation order checks.
        form.customerNote.setText("Call after 5 pm");
    }

    @Test
    public void emiForOneProductSendsTheApplicationForTheChosenBankAndPeriod() throws Exception {
        ObjectNode user = loginAs("asha@example.com");
        EmiActivity emi = openEmi(101);
        // The product page path shows the price without decimals, unlike the cart's "Rs. 49500.0".
        assertEquals("Rs. 49500", emi.price.getText().toString());
        // Unlike the cart path, a bank whose minimum is above the price is still listed; choosing
        // it is refused by a dialog instead.
        assertEquals("[Select Bank, Nabil Bank, Himalayan Bank]", items(emi.selectBank).toString());
        choose(emi.selectBank, "Nabil Bank");
        choose(emi.spinnerDuration, "6 Months");
        ProcessEMIActivity form = tap(emi, emi.btnProceedForEmi, ProcessEMIActivity.class);
        fillApplication(form, "4520");
        // The separate mobile field must show the same number as the one typed for the holder.
        assertEquals("9800000001", form.mobile.getText().toString());
        choose(form.state, "Bagmati");
        choose(form.districts, "Lalitpur");
        form.termsAndCondition.setChecked(true);
        click(form.btnApplyEMI);
        awaitToast("Your EMI application has been received. Nabil Bank will contact you.");

        assertTrue(form.isFinishing());
        JsonNode application = user.path("emi_applications").get(0);
        assertEquals(101, application.path("product_id").asInt());
        assertEquals(1, application.path("bank_id").asInt());
        // Choosing "6 Months" of the first bank is sent as emi_duration_id 1.
        assertEquals(1, application.path("emi_duration_id").asInt());
        // The typed digits are stored as first_six_card_number inside the holder detail.
        assertEquals("4520", application.path("account_holder_detail").path("first_six_card_number").asText());
        assertEquals("Call after 5 pm", application.path("customer_note").asText());
    }

    @Test
    public void aBankWhoseMinimumIsAboveThePriceSaysSo() {
        loginAs("asha@example.com");
        EmiActivity emi = openEmi(101);
        choose(emi.selectBank, "Himalayan Bank");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The price of 49500 is below this bank's minimum of 50000.0, so a dialog shows and the
        // periods stay at the placeholder.
        assertEquals("For this bank minimum order value must be 50000.0",
                text(dialog.getWindow().getDecorView(), android.R.id.message));
        assertEquals("[Select Duration]", items(emi.spinnerDuration).toString());

        // after a bank whose periods were listed, too: the choice goes back to no bank
        choose(emi.selectBank, "Nabil Bank");
        choose(emi.selectBank, "Himalayan Bank");
        // The bank choice returns to the placeholder even after a bank whose periods were listed.
        assertEquals("Select Bank", emi.selectBank.getSelectedItem());
        assertEquals("[Select Duration]", items(emi.spinnerDuration).toString());
        click(emi.btnProceedForEmi);
        assertEquals("Please select your bank and EMI period", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(emi).getNextStartedActivity());
    }

    @Test
    public void aProductWithoutAnOfferPriceGoesByItsMrpWhicheverBankIsPicked() {
        loginAs("asha@example.com");
        EmiActivity emi = openEmi(103);
        // Without an offer price the MRP of 89000 is shown and compared, which meets both banks'
        // minimums, so each lists periods.
        assertEquals("Rs. 89000", emi.price.getText().toString());
        choose(emi.selectBank, "Himalayan Bank");
        choose(emi.selectBank, "Nabil Bank");
        choose(emi.selectBank, "Himalayan Bank"); // again: still one placeholder
        // The 12 and 24 months belong to the last chosen bank, after a single placeholder.
        assertEquals("[Select EMI Period, 12 Months, 24 Months]", items(emi.spinnerDuration).toString());
    }

    @Test
    public void theApplicationNeedsProvinceDistrictTermsAValidFormAndTheBanksCard() throws Exception {
        ObjectNode user = loginAs("asha@example.com");
        // as EmiActivity's Proceed starts it
        ProcessEMIActivity form = Robolectric.buildActivity(ProcessEMIActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), ProcessEMIActivity.class)
                        .putExtra("Product", product(101))
                        .putExtra("BankDetail", bank(0)).putExtra("DurationId", 2).putExtra("Duration", 12)).setup().get();
        fillApplication(form, "4111");
        click(form.btnApplyEMI);
        // Province, district and terms come first, each by toast, then the field checks, then the
        // server.
        assertEquals("Please select your province", ShadowToast.getTextOfLatestToast());
        choose(form.state, "Koshi");
        click(form.btnApplyEMI);
        assertEquals("Please select your district", ShadowToast.getTextOfLatestToast());
        choose(form.districts, "Morang");
        click(form.btnApplyEMI);
        assertEquals("Please agree terms and condition", ShadowToast.getTextOfLatestToast());
        form.termsAndCondition.setChecked(true);
        form.expiryYear.setText("19");
        click(form.btnApplyEMI);
        // An expiry year of "19" is refused as a field error, and "27" passes.
        assertEquals("Please enter a valid year", String.valueOf(form.expiryYear.getError()));

        form.expiryYear.setText("27");
        click(form.btnApplyEMI);
        // The last refusal comes by toast once the form is valid; the form stays open and no
        // application is stored.
        awaitToast("The card's first digits are not of a Nabil Bank card");
        assertFalse(form.isFinishing());
        assertTrue(user.path("emi_applications").isMissingNode());
    }
}
