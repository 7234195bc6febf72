/*
 * Tests the supplier storefront screen on a tall screen, so that all eight sections are laid out
 * at once. A supplier record from the test server is turned into a Supplier model and passed in
 * the intent. The outer list holds one row per section, and each row holds a nested list or a
 * banner slider; tapping them is checked against the intents that are started. The other tests
 * bind one reused row to different sections, and destroy the screen while its load is still
 * pending.
 */
package com.selnotro.cgdigital.app.supplier;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.slider.library.SliderLayout;
import com.selnotro.cgdigital.app.BrowseTestBase;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.gameprediction.GamePredictionActivity;
import com.selnotro.cgdigital.app.home.model.Brand;
import com.selnotro.cgdigital.app.productdetail.ProductDetailActivity;
import com.selnotro.cgdigital.app.supplier.model.Supplier;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import shopserver.ShopServer;

/** On a screen tall enough for every section: rows that scroll away are reused for others. */
@Config(qualifiers = "w360dp-h6000dp")
public class SupplierActivityTest extends BrowseTestBase {

    /**
     * Set by each test before section and items are called, since both look up views on it.
     */
    private SupplierActivity screen;

    /**
     * Waits until the outer list has laid out the row at this position, then returns that row's
     * view.
     */
    private View section(int position) {
        RecyclerView sections = screen.findViewById(R.id.recycler_parent);
        idleUntil(() -> sections.findViewHolderForAdapterPosition(position) != null);
        return sections.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The nested list inside a section's row, returned once its first row has been laid out, so
     * rows can be tapped at once.
     */
    private RecyclerView items(int section) {
        RecyclerView items = section(section).findViewById(R.id.child_recyclerview);
        idleUntil(() -> items.findViewHolderForAdapterPosition(0) != null);
        return items;
    }

    @Test
    public void storefrontSectionsOpenTheirScreens() throws Exception {
        // The server's record for supplier id 2 is converted with the server's own JSON mapper, so
        // the extra matches the stored data.
        Supplier smart = ShopServer.JSON.treeToValue(server.data.find("suppliers", "id", 2), Supplier.class);
        screen = Robolectric.buildActivity(SupplierActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SupplierActivity.class).putExtra("Supplier", smart)).setup().get();
        settle();
        assertEquals("Smart Supplies", screen.getSupportActionBar().getTitle().toString());
        // Eight sections, at positions 0 to 7, used in turn below.
        assertEquals(8, ((RecyclerView) screen.findViewById(R.id.recycler_parent)).getAdapter().getItemCount());

        tap(section(0).findViewById(R.id.viewAll));
        // The section 0 View all link opens a list holding these three products.
        assertEquals(asList("Samsung Galaxy A52", "Xiaomi Redmi Note 10", "Samsung Guru Music 2"), shown(openList(started(screen))));

        SliderLayout banners = section(1).findViewById(R.id.fullSlider);
        // Each of the three banner slides starts something different: one carries a slider id, one
        // carries a supplier, and one opens the game prediction screen.
        tapSlide(banners, 0);
        assertEquals("21", started(screen).getStringExtra("SliderId"));
        tapSlide(banners, 1);
        assertEquals("CG Electronics", ((Supplier) started(screen).getSerializableExtra("Supplier")).getName());
        tapSlide(banners, 2);
        assertEquals(GamePredictionActivity.class.getName(), started(screen).getComponent().getClassName());

        // Sections 2 to 7 hold, in order, brands, suppliers, categories, subcategories,
        // subcategory types and products; each tap must carry that kind's id or model.
        touch(items(2), 1);
        assertEquals("Xiaomi", ((Brand) started(screen).getSerializableExtra("Brand")).getName());
        click(items(3), 0);
        assertEquals(SupplierActivity.class.getName(), started(screen).getComponent().getClassName());
        click(items(4), 0);
        assertEquals("2", started(screen).getStringExtra("Category"));
        click(items(5), 1);
        assertEquals("22", started(screen).getStringExtra("SubCategory"));
        click(items(6), 1);
        assertEquals("212", started(screen).getStringExtra("SubCategoryType"));
        click(items(7), 0);
        Intent flash = started(screen);
        assertEquals(ProductDetailActivity.class.getName(), flash.getComponent().getClassName());
        assertEquals(101, flash.getIntExtra("ProductId", 0));
    }

    @Test
    public void aReusedRowShowsOnlyItsNewSection() throws Exception {
        Supplier smart = ShopServer.JSON.treeToValue(server.data.find("suppliers", "id", 2), Supplier.class);
        screen = Robolectric.buildActivity(SupplierActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SupplierActivity.class).putExtra("Supplier", smart)).setup().get();
        settle();
        RecyclerView sections = screen.findViewById(R.id.recycler_parent);
        RecyclerView.Adapter adapter = sections.getAdapter();
        // Makes a separate holder of view type 0 outside the list, so it can be bound to several
        // positions in a row, as recycling does.
        RecyclerView.ViewHolder row = adapter.createViewHolder(sections, 0);

        adapter.bindViewHolder(row, 1);
        // After the banner section, binding the list section must hide the banner container and
        // show the list, so each bind resets what the previous section set.
        adapter.bindViewHolder(row, 0);
        assertEquals(View.GONE, row.itemView.findViewById(R.id.containerOneBanner).getVisibility());
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.containerList).getVisibility());
        adapter.bindViewHolder(row, 1);
        // Binding the banner section again gives exactly three slides, so the slides are not added
        // on top of earlier ones.
        assertEquals(3, slideCount(row.itemView.findViewById(R.id.fullSlider)));
    }

    @Test
    public void leavingWhileTheStorefrontLoadsClosesTheDialog() throws Exception {
        Supplier smart = ShopServer.JSON.treeToValue(server.data.find("suppliers", "id", 2), Supplier.class);
        ActivityController<SupplierActivity> controller;
        // While the lock is held, the storefront request cannot be answered, so the screen is
        // destroyed with its load still pending.
        synchronized (server.data) { // the stand-in answers once the screen is gone
            controller = Robolectric.buildActivity(SupplierActivity.class,
                    new Intent(RuntimeEnvironment.getApplication(), SupplierActivity.class).putExtra("Supplier", smart)).setup();
            // The latest dialog right after setup is the one shown for the pending load;
            // destroying the screen must dismiss it.
            Dialog progress = ShadowDialog.getLatestDialog();
            controller.pause().stop().destroy();
            assertFalse(progress.isShowing());
        }
        // Once the lock is released, the late reply reaches the destroyed screen; waiting for its
        // adapter to be set shows that the reply is still handled.
        idleUntil(() -> ((RecyclerView) controller.get().findViewById(R.id.recycler_parent)).getAdapter() != null);
    }
}
