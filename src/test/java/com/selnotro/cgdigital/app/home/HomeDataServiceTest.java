/*
 * Calls the home data service against the test server and checks that the parsed home holds the
 * banners, categories, brands, flash sale and featured products that the server data describes.
 * The reply comes back on a callback, so the test stores it in an atomic reference and waits until
 * it is set before reading any field.
 */
package com.selnotro.cgdigital.app.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.home.data.HomeDataService;
import com.selnotro.cgdigital.app.home.model.Home;
import com.selnotro.cgdigital.app.home.model.HomeResponse;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

public class HomeDataServiceTest extends ShopTestBase {

    @Test
    public void homeDataArrivesFromTheCatalogue() {
        AtomicReference<HomeResponse> reply = new AtomicReference<>();
        // The error callback throws, so a failed request turns its errors into a test failure.
        new HomeDataService(RuntimeEnvironment.getApplication()).getHome(o -> reply.set((HomeResponse) o), e -> {
            throw new AssertionError(e.getErrors());
        });
        idleUntil(() -> reply.get() != null);

        Home home = reply.get().getData();
        assertEquals(20, home.getBanners().size());
        assertEquals("TV & Audio", home.getCategories().get(0).getCategoryName());
        assertEquals("LED TV", home.getCategories().get(0).getSubCategories().get(0).getSubCategoryName());
        // The expected count comes from the server's own brand list, so it follows whatever the
        // test data holds.
        assertEquals(server.data.list("brands").size(), home.getBrands().size());
        // The end time is only required to lie in the future, so the check does not depend on the
        // exact clock.
        assertTrue(home.getFlashSales().getEndTime() > System.currentTimeMillis());
        assertEquals("Samsung 55 inch 4K UHD TV", home.getFeaturedProduct().get(1).getProductName());
    }
}
