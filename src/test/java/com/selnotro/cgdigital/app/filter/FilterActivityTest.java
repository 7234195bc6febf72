/*
 * Drives the filter screen as a child of ProductListActivity and checks how its answer changes the
 * products shown. openFilter opens a list, taps its filter button and builds FilterActivity from
 * the intent the list asked to start. tick, dragMaximumTo and close then act on that filter. close
 * passes the result back to the list and settles before the list is read. The fields list, filter
 * and request are overwritten by every openFilter, so the helpers always act on the latest pair,
 * which matters in the test that opens three lists in turn.
 */
package com.selnotro.cgdigital.app.filter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.cgdigital.app.BrowseTestBase;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.productlist.activity.ProductListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

public class FilterActivityTest extends BrowseTestBase {

    private ProductListActivity list;
    private FilterActivity filter;
    private Intent request;

    private static Intent listOf(String extra, String value) {
        return new Intent(RuntimeEnvironment.getApplication(), ProductListActivity.class).putExtra(extra, value);
    }

    private void openFilter(Intent listIntent) {
        list = openList(listIntent);
        tap(list.findViewById(R.id.btnFilter));
        // Building the filter from the list's own request intent means the filter reads exactly
        // the extras the list put in.
        request = shadowOf(list).getNextStartedActivityForResult().intent;
        filter = Robolectric.buildActivity(FilterActivity.class, request).setup().get();
    }

    /** Ticks (or unticks) the brand boxes at these rows of the brand tab. */
    private void tick(int... rows) {
        tap(filter.findViewById(R.id.btnBrandFilter));
        RecyclerView brands = filter.findViewById(R.id.recycler_view_brand);
        // Rows exist only after the brand tab is shown and the brands are bound; a holder at
        // position 0 shows they can be clicked.
        idleUntil(() -> brands.findViewHolderForAdapterPosition(0) != null);
        for (int row : rows) {
            // performClick toggles the box, so a row listed twice ends up unticked.
            brands.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.chkFilter).performClick();
        }
    }

    /** Drags the upper thumb of the price bar to this share of its width; returns the price shown. */
    private long dragMaximumTo(float share) {
        tap(filter.findViewById(R.id.btnPriceFilter));
        View bar = filter.findViewById(R.id.priceRange);
        long now = SystemClock.uptimeMillis();
        // Pressing at width - 1 grabs the right-hand, upper thumb.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, bar.getWidth() - 1, 5, 0));
        // The move and release land at share of the width, for example x = 400 on a 1000-pixel bar
        // for 0.4; the events are 50 ms apart.
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, bar.getWidth() * share, 5, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, bar.getWidth() * share, 5, 0));
        return Long.parseLong(((TextView) filter.findViewById(R.id.maximumPrice)).getText().toString());
    }

    /** Taps Apply (or Cancel) and hands the filter's answer back to the list, as Android does. */
    private Intent close(int button) {
        tap(filter.findViewById(button));
        // Apply and Cancel must both finish the filter before its result is read.
        assertTrue(filter.isFinishing());
        ShadowActivity result = shadowOf(filter);
        // The filter's result code and intent go to the list against the original request, as
        // onActivityResult would receive them.
        shadowOf(list).receiveResult(request, result.getResultCode(), result.getResultIntent());
        settle();
        return result.getResultIntent();
    }

    @Test
    public void untickedBrandsAreDroppedAndTheListKeepsTheTickedOnes() {
        openFilter(listOf("Category", "2"));
        // Row 1 is ticked and then unticked, leaving Samsung as the only ticked brand.
        tick(0, 1, 1); // Samsung, Xiaomi, Xiaomi again
        // Samsung's row reused for Xiaomi shows Xiaomi's own box
        RecyclerView brands = filter.findViewById(R.id.recycler_view_brand);
        RecyclerView.ViewHolder row = brands.findViewHolderForAdapterPosition(0);
        ((RecyclerView.Adapter) brands.getAdapter()).bindViewHolder(row, 1);
        assertFalse(((CheckBox) row.itemView.findViewById(R.id.chkFilter)).isChecked());
        ((RecyclerView.Adapter) brands.getAdapter()).bindViewHolder(row, 0);
        Intent answer = close(R.id.btnFilter);
        assertEquals("Samsung", answer.getStringExtra("BrandList"));
        // The untouched price range spans all of category 2 and is still sent.
        assertEquals("2880-42750", answer.getStringExtra("PriceRange"));
        assertEquals(asList("Samsung Galaxy A52", "Samsung Guru Music 2"), shown(list));
    }

    @Test
    public void thePriceRangeNarrowsTheList() {
        openFilter(listOf("Category", "2"));
        long maximum = dragMaximumTo(0.4f);
        // The bounds leave room for pixel rounding while still cutting off the dearer products.
        assertTrue(maximum > 3500 && maximum < 24300);
        assertEquals("2880-" + maximum, close(R.id.btnFilter).getStringExtra("PriceRange"));
        assertEquals(asList("Samsung Guru Music 2", "Xiaomi 20000mAh Power Bank"), shown(list));
    }

    @Test
    public void cancelLeavesTheListAsItWas() {
        openFilter(listOf("Category", "2"));
        tick(0);
        close(R.id.btnCancel);
        // Cancel gives RESULT_CANCELED, and all four products of category 2 stay listed.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(filter).getResultCode());
        assertEquals(4, shown(list).size());
    }

    @Test
    public void applyGoesThroughTheRequestOfTheListsSource() {
        // Each kind of list (slider, keyword, brand subcategory) must be queried again from its
        // own source with the filter applied.
        openFilter(listOf("SliderId", "1")); // TV & Audio: LG, Samsung, Sony
        tick(2);
        close(R.id.btnFilter);
        assertEquals(asList("Sony 50 inch Android TV", "Sony 5.1 Home Theatre"), shown(list));

        openFilter(listOf("Keyword", "tv"));
        tick(2);
        close(R.id.btnFilter);
        assertEquals(asList("Sony 50 inch Android TV"), shown(list));

        // The brand subcategory list is narrowed by price alone.
        openFilter(listOf("SubCategory", "11").putExtra("BrandId", "1").putExtra("IsGetProductByBrand", true));
        dragMaximumTo(0.7f);
        close(R.id.btnFilter);
        assertEquals(asList("LG 32 inch Smart TV", "LG TV Installation Service"), shown(list));
    }
}
