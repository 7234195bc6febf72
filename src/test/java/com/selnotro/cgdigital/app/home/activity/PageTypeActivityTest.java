/*
 * Opens the page-type screen for slider 8 and the web view screen for a link. It checks that the
 * first lists the expected three products and that the second loads exactly the given URL into its
 * WebView.
 */
package com.selnotro.cgdigital.app.home.activity;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.selnotro.cgdigital.app.BrowseTestBase;
import com.selnotro.cgdigital.app.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class PageTypeActivityTest extends BrowseTestBase {

    @Test
    public void pageAndWebScreensShowWhatTheyAreGiven() {
        PageTypeActivity page = Robolectric.buildActivity(PageTypeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PageTypeActivity.class).putExtra("SliderId", "8")).setup().get();
        // Lets pending work finish so the product list is filled before it is read.
        settle();
        assertEquals(asList("LG 43 inch Smart LED TV", "Sony 50 inch Android TV", "LG 32 inch Smart TV"), shown(page));

        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), WebViewActivity.class)
                        .putExtra("Link", "https://store.example/offers")).setup().get();
        // Robolectric's WebView shadow records the last URL passed to it, which is what this
        // compares.
        assertEquals("https://store.example/offers", shadowOf((WebView) web.findViewById(R.id.webView)).getLastLoadedUrl());
    }
}
