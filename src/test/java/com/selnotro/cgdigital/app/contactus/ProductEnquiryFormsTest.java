/*
 * Robolectric tests of the two forms a product page opens: the business enquiry and the store
 * consultation. openFrom opens product 101's page, taps one of its buttons and builds the started
 * screen from the very Intent the page sent, so the form gets the product as the page passes it.
 * items and choose read and set spinner entries, and choose also runs pending main-looper work so
 * that a selection's listener, and any list it loads, has finished before the test goes on; other
 * test classes reuse both. Success is checked in the server's stored data, and refusals by a field
 * error or toast together with the absence of any stored record.
 */
package com.selnotro.cgdigital.app.contactus;

import static com.selnotro.cgdigital.app.productdetail.ProductDetailActivityTest.openProduct;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.Spinner;

import com.fasterxml.jackson.databind.JsonNode;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.productdetail.ProductDetailActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class ProductEnquiryFormsTest extends ShopTestBase {

    /** Spinners tell their listener once, at layout, as on a device (not also on setSelection). */
    @Before
    public void realSpinnerSelection() {
        System.setProperty("robolectric.useRealSpinnerSelection", "true");
    }

    @After
    public void shadowSpinnerSelection() {
        // Clearing the property keeps the real selection mode from carrying over into tests that
        // expect the shadow behaviour.
        System.clearProperty("robolectric.useRealSpinnerSelection");
    }

    /** The screen that a button of product 101's page starts. */
    private static <T extends Activity> T openFrom(int button, Class<T> screen) {
        ProductDetailActivity page = openProduct(101);
        click(page.findViewById(button));
        return Robolectric.buildActivity(screen, shadowOf(page).getNextStartedActivity()).setup().get();
    }

    public static List<String> items(Spinner spinner) {
        List<String> items = new ArrayList<>();
        for (int i = 0; i < spinner.getAdapter().getCount(); i++) {
            // The cast requires an adapter whose entries are Strings.
            items.add((String) spinner.getAdapter().getItem(i));
        }
        return items;
    }

    public static void choose(Spinner spinner, String item) {
        // The item must be in the list, as indexOf gives -1 otherwise.
        spinner.setSelection(items(spinner).indexOf(item));
        // With real spinner selection the listener runs from the looper, so a dependent list is
        // loaded only after this idle.
        shadowOf(spinner.getContext().getMainLooper()).idle();
    }

    @Test
    public void businessEnquiryIsSentAboutTheProduct() {
        BusinessEnquiryActivity form = openFrom(R.id.btnEnquiry, BusinessEnquiryActivity.class);
        // The product's name in the header shows the form was opened for product 101.
        assertTrue(form.tvEnquiry.getText().toString().contains("LG 43 inch Smart LED TV - 43LM5600"));
        form.fullName.setText("Ravi Karki");
        form.mobileNumber.setText("9811111111");
        form.email.setText("ravi@example.com");
        form.message.setText("Do you deliver to Pokhara?");
        click(form.findViewById(R.id.btnEnquiry));
        awaitToast("Thank you! We have received your enquiry and will contact you soon.");

        assertTrue(form.isFinishing());
        // The first stored enquiry must carry the product id that came from the page and the typed
        // message.
        JsonNode enquiry = server.data.root.path("business_enquiries").get(0);
        assertEquals(101, enquiry.path("product_id").asInt());
        assertEquals("Do you deliver to Pokhara?", enquiry.path("enquiry").asText());
    }

    @Test
    public void businessEnquiryRefusesAMissingNameAndABadEmail() {
        BusinessEnquiryActivity form = openFrom(R.id.btnEnquiry, BusinessEnquiryActivity.class);
        form.mobileNumber.setText("9811111111");
        form.email.setText("abc");
        form.message.setText("Price?");
        click(form.findViewById(R.id.btnEnquiry));
        // With both a missing name and a bad email, the name's error is asserted first; the email
        // error is checked only once a name is given.
        assertEquals("This field is required", form.fullName.getError().toString());

        form.fullName.setText("Ravi Karki");
        click(form.findViewById(R.id.btnEnquiry));
        assertEquals("Please enter a valid e-mail address", form.email.getError().toString());
        // No enquiry reaches the server while any field is refused.
        assertTrue(server.data.root.path("business_enquiries").isMissingNode());
    }

    @Test
    public void storeConsultationIsSentForTheChosenCity() {
        // The consultation needs a signed-in user, and the stored record takes its email from that
        // login.
        loginAs("asha@example.com");
        StoreConsutationActivity form = openFrom(R.id.btnStoreConsultation, StoreConsutationActivity.class);
        idleUntil(() -> form.state.getAdapter() != null);
        assertEquals("[Select Province, Koshi, Bagmati, Gandaki]", items(form.state).toString());
        // Cities stay at the placeholder until a district is chosen, and districts follow the
        // province.
        assertEquals("[Select City]", items(form.area).toString());

        choose(form.state, "Bagmati");
        assertEquals("[Select Districts, Kathmandu, Lalitpur, Bhaktapur]", items(form.districts).toString());
        choose(form.districts, "Lalitpur");
        assertEquals("[Select City, Lalitpur]", items(form.area).toString());
        choose(form.area, "Lalitpur");
        form.address.setText("Jawalakhel");
        click(form.findViewById(R.id.btnEnquiry));
        awaitToast("Thank you! A store will contact you to fix your consultation.");

        JsonNode consultation = server.data.root.path("store_consultations").get(0);
        // The chosen city is sent as its area id, 321 in the server's data, with the product id
        // from the page.
        assertEquals(321, consultation.path("area_id").asInt());
        assertEquals("asha@example.com", consultation.path("email").asText());
        assertEquals(101, consultation.path("product_id").asInt());
    }

    @Test
    public void storeConsultationAsksForProvinceDistrictCityAndAddress() {
        loginAs("asha@example.com");
        StoreConsutationActivity form = openFrom(R.id.btnStoreConsultation, StoreConsutationActivity.class);
        idleUntil(() -> form.state.getAdapter() != null);
        click(form.findViewById(R.id.btnEnquiry));
        // Checks run in the order province, district, city, each by toast, and only then the
        // address field error, so each tap fixes one gap.
        assertEquals("Please select your province", ShadowToast.getTextOfLatestToast());
        choose(form.state, "Koshi");
        click(form.findViewById(R.id.btnEnquiry));
        assertEquals("Please select your district", ShadowToast.getTextOfLatestToast());
        choose(form.districts, "Morang");
        click(form.findViewById(R.id.btnEnquiry));
        assertEquals("Please select your city", ShadowToast.getTextOfLatestToast());
        choose(form.area, "Biratnagar");
        click(form.findViewById(R.id.btnEnquiry));
        assertEquals("This field is required", form.address.getError().toString());
        // None of the refused taps stored a consultation.
        assertTrue(server.data.root.path("store_consultations").isMissingNode());
    }
}
