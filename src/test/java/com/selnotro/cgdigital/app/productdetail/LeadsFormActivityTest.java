/*
 * Tests the enquiry path that a product page offers in place of add to cart. The enquiry button
 * starts LeadsFormActivity with the logged-in user's name filled in. An empty message is refused
 * on the form, and a filled-in message stores a service lead on the test server. Without a login,
 * the page sends the user to LoginActivity instead.
 */
package com.selnotro.cgdigital.app.productdetail;

import static com.selnotro.cgdigital.app.productdetail.ProductDetailActivityTest.openProduct;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.fasterxml.jackson.databind.JsonNode;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class LeadsFormActivityTest extends ShopTestBase {

    @Test
    public void enquiryForDetailOfAServiceSendsAServiceLead() {
        loginAs("asha@example.com");
        ProductDetailActivity page = openProduct(115);
        // For product 115 the page hides add to cart and shows the enquiry button.
        assertEquals(View.GONE, page.btnAddToCart.getVisibility());
        assertEquals(View.VISIBLE, page.btnEnquiryForDetail.getVisibility());
        click(page.btnEnquiryForDetail);
        Intent intent = shadowOf(page).getNextStartedActivity();
        assertEquals(LeadsFormActivity.class.getName(), intent.getComponent().getClassName());
        LeadsFormActivity form = Robolectric.buildActivity(LeadsFormActivity.class, intent).setup().get();
        assertEquals("Asha Shrestha", form.fullName.getText().toString());

        click(form.findViewById(R.id.btnEnquiry));
        // The check on the empty message happens on the form, and no service_leads array exists on
        // the server afterwards.
        assertEquals("This field is required", form.message.getError().toString());
        assertTrue(server.data.root.path("service_leads").isMissingNode());

        form.message.setText("Please install it next Sunday.");
        click(form.findViewById(R.id.btnEnquiry));
        awaitToast("Thank you! Our service team will contact you soon.");
        JsonNode lead = server.data.root.path("service_leads").get(0);
        assertEquals(115, lead.path("product_id").asInt());
        // The lead carries the product, the logged-in user's id and email, so the server can link
        // it to the account.
        assertEquals(1, lead.path("user_id").asInt());
        assertEquals("asha@example.com", lead.path("email").asText());
    }

    @Test
    public void enquiryForDetailAsksForLoginFirst() {
        ProductDetailActivity page = openProduct(115);
        click(page.btnEnquiryForDetail);
        assertEquals("Please Login first!", ShadowToast.getTextOfLatestToast());
        Intent login = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // A default of true means the assertion passes only if the extra is present and set to
        // false.
        assertFalse(login.getBooleanExtra("ClearActivityStack", true));
    }
}
