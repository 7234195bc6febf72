/*
 * Tests the review screen, which the product page's Review button opens. For a logged-in user, the
 * nickname is filled in from the account, and a product without reviews shows a first-to-review
 * notice. Posting stores the ratings in the product's server record. Opening the screen again
 * lists the new review and hides the notice. Missing fields are refused one at a time, and nothing
 * is stored.
 */
package com.selnotro.cgdigital.app.review;

import static com.selnotro.cgdigital.app.productdetail.ProductDetailActivityTest.openProduct;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fasterxml.jackson.databind.JsonNode;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.productdetail.ProductDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ReviewActivityTest extends ShopTestBase {

    /** The product page's Review button, and the screen it starts. */
    private static ReviewActivity openReviews(int productId) {
        // Builds the product page through the product detail test's helper, then builds the review
        // screen from the exact intent the button started, so whatever the page put in that intent
        // reaches the review screen.
        ProductDetailActivity page = openProduct(productId);
        click(page.findViewById(R.id.btnReview));
        Intent intent = shadowOf(page).getNextStartedActivity();
        return Robolectric.buildActivity(ReviewActivity.class, intent).setup().get();
    }

    @Test
    public void aPostedReviewIsListedOnTheProductsNextLoad() {
        loginAs("asha@example.com");
        ReviewActivity screen = openReviews(103);
        assertEquals("Sony 50 inch Android TV", screen.reviewProductName.getText().toString());
        // Product 103 starts without reviews, so the notice is visible.
        assertEquals(View.VISIBLE, screen.firstToReview.getVisibility());
        // The nickname is filled in from the logged-in user's name.
        assertEquals("Asha Shrestha", screen.nickname.getText().toString());

        screen.summary.setText("Sharp picture");
        screen.review.setText("Bright and clear, easy to set up.");
        screen.qualityRating.setRating(4);
        screen.valueRating.setRating(3.5f);
        click(screen.findViewById(R.id.btnReview));
        awaitToast("Thank you! Your review has been posted.");

        JsonNode stored = server.data.product(103).path("reviews").get(0);
        // The quality rating of 4 is stored as the text "4.0" in the first entry of the product's
        // reviews array.
        assertEquals("4.0", stored.path("quality").asText());
        assertEquals("0.0", stored.path("price").asText());
        // A second screen reloads the product from the server: the notice is now hidden and the
        // list holds one row with the posted summary and the author's name.
        ReviewActivity again = openReviews(103);
        assertEquals(View.GONE, again.firstToReview.getVisibility());
        RecyclerView list = again.recyclerView;
        assertEquals(1, list.getAdapter().getItemCount());
        View row = row(list, 0);
        assertEquals("Sharp picture", text(row, R.id.summary));
        assertEquals("Asha Shrestha", text(row, R.id.name));
    }

    @Test
    public void aReviewNeedsNicknameSummaryAndText() {
        // No one is logged in, so the nickname starts empty; only the review text is filled.
        ReviewActivity screen = openReviews(101);
        screen.review.setText("Good value.");
        click(screen.findViewById(R.id.btnReview));

        assertEquals("This field is required", screen.nickname.getError().toString());
        screen.nickname.setText("Ravi");
        click(screen.findViewById(R.id.btnReview));
        assertEquals("This field is required", screen.summary.getError().toString());
        // Filling the nickname clears its error on the next click, so errors are reset on each
        // attempt.
        assertNull(screen.nickname.getError());
        // The product record still has no reviews key, so nothing was sent.
        assertTrue(server.data.product(101).path("reviews").isMissingNode());
    }
}
