/*
 * Tests the store list and service centre screens, which share StoreListActivity. Its sections
 * container holds pairs of views: a heading TextView, then the RecyclerView listing that heading's
 * entries. Each screen is opened from a main screen menu item, and the helper reads one view's
 * text from each row under a heading. Tapping a store or a dealer starts its detail screen. Search
 * filters each section by name or place, ignores case, and restores the full list when cleared.
 */
package com.selnotro.cgdigital.app.store;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.store.model.Dealer;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StoreActivityTest extends ShopTestBase {

    /** Opens the screen behind a menu item of the main screen, as the user does. */
    private <T extends StoreListActivity> T openFromMenu(int itemId, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(main).clickMenuItem(itemId);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, intent).setup().get();
        // Waits until the loaded sections have been added, since the checks below read them.
        idleUntil(() -> activity.sections.getChildCount() > 0);
        return activity;
    }

    /** The texts of one view in each row of the list under the section's heading. */
    private static List<String> column(StoreListActivity activity, String heading, int viewId) {
        // Steps by two because even children are headings and each odd child is the list under the
        // heading before it, for example headings at 0, 2 and 4 and their lists at 1, 3 and 5.
        for (int i = 0; i < activity.sections.getChildCount(); i += 2) {
            if (((TextView) activity.sections.getChildAt(i)).getText().toString().equals(heading)) {
                RecyclerView list = (RecyclerView) activity.sections.getChildAt(i + 1);
                List<String> texts = new ArrayList<>();
                // Reads only the rows currently attached to the list, in display order.
                for (int row = 0; row < list.getChildCount(); row++) {
                    texts.add(((TextView) list.getChildAt(row).findViewById(viewId)).getText().toString());
                }
                return texts;
            }
        }
        // An unknown heading fails the test instead of returning an empty column.
        throw new AssertionError("no section " + heading);
    }

    @Test
    public void listsStoresAndDealersAndOpensTheirDetails() {
        StoreActivity activity = openFromMenu(R.id.menu_stores, StoreActivity.class);

        assertEquals(Arrays.asList("CG Digital Durbarmarg", "CG Digital Pokhara"), column(activity, "Our Stores", R.id.store_name));
        assertEquals(Arrays.asList("LG Shoppe Putalisadak"), column(activity, "LG Shoppe", R.id.store_name));
        assertEquals(Arrays.asList("Koshi, Morang, Main Road, Biratnagar", "Bagmati, Lalitpur, Mangal Bazar, Lalitpur"),
                column(activity, "Dealers", R.id.address));

        // Child 1 is the list under the first heading, the stores; row 1 is the second store.
        RecyclerView stores = (RecyclerView) activity.sections.getChildAt(1);
        stores.getChildAt(1).performClick();
        Intent detail = shadowOf(activity).getNextStartedActivity();
        StoreDetailActivity storeDetail = Robolectric.buildActivity(StoreDetailActivity.class, detail).setup().get();
        assertEquals("061-520001", ((TextView) storeDetail.findViewById(R.id.contact_number)).getText().toString());

        // Child 5 is the list under the third heading, the dealers.
        RecyclerView dealers = (RecyclerView) activity.sections.getChildAt(5);
        dealers.getChildAt(0).performClick();
        detail = shadowOf(activity).getNextStartedActivity();
        // The tapped dealer travels to the detail screen as a serializable extra named
        // DealerDetail.
        assertEquals("Everest Electronics", ((Dealer) detail.getSerializableExtra("DealerDetail")).getName());
        DealerDetailActivity dealerDetail = Robolectric.buildActivity(DealerDetailActivity.class, detail).setup().get();
        assertEquals("9852000001", ((TextView) dealerDetail.findViewById(R.id.mobile_number)).getText().toString());
    }

    @Test
    public void searchNarrowsTheDealersByNameOrPlace() {
        StoreActivity activity = openFromMenu(R.id.menu_stores, StoreActivity.class);

        // An upper-case place name still matches, so the search ignores case; idling the main
        // looper lets the filter apply before the lists are read.
        activity.search.setText("LALITPUR");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Valley Traders"), column(activity, "Dealers", R.id.store_name));
        // The store section keeps both entries, so this search only narrowed the dealers.
        assertEquals(2, column(activity, "Our Stores", R.id.store_name).size());
        activity.search.setText("everest");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList("Everest Electronics"), column(activity, "Dealers", R.id.store_name));
        // An empty search brings back every dealer.
        activity.search.setText("");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, column(activity, "Dealers", R.id.store_name).size());
    }

    @Test
    public void listsServiceCentresAndSearchNarrowsBoth() {
        ServiceCenterActivity activity = openFromMenu(R.id.menu_service_centres, ServiceCenterActivity.class);

        assertEquals(Arrays.asList("CG Care Teku"), column(activity, "Home Appliances", R.id.name));
        assertEquals(Arrays.asList("Sita Rai", "Hari Gurung"), column(activity, "Mobile", R.id.contact_person));
        // The address column shows the address and the region on separate lines.
        assertEquals("Chipledhunga, Pokhara\nWestern", column(activity, "Mobile", R.id.address).get(1));

        activity.search.setText("pokhara");
        shadowOf(Looper.getMainLooper()).idle();
        // A section can filter down to zero rows, and its heading remains, since the lookup still
        // finds it instead of failing.
        assertEquals(0, column(activity, "Home Appliances", R.id.name).size());
        assertEquals(Arrays.asList("Mobile Care Pokhara"), column(activity, "Mobile", R.id.name));
    }
}
