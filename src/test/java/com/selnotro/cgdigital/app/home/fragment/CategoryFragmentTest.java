/*
 * Walks the category tree, once from the category tab and once from a brand on the home. It taps
 * rows down to product lists and checks which screen each row starts and what that screen lists. A
 * category row expands in place and adds its subcategories to the adapter. One subcategory row
 * starts the product list directly, while another starts the sub-category type screen. tapRow and
 * openType follow each started intent by building it into a real activity.
 */
package com.selnotro.cgdigital.app.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.cgdigital.app.BrowseTestBase;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.home.activity.CategoryActivity;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.home.activity.SubCategoryTypeActivity;
import com.selnotro.cgdigital.app.productlist.activity.ProductListActivity;
import com.selnotro.cgdigital.app.utils.ApplicationSettings;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

public class CategoryFragmentTest extends BrowseTestBase {

    private MainActivity main;

    private void openMain() {
        // Marking the popup as shown keeps the home from adding it during these tests.
        ApplicationSettings.isPopUpShown = true;
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
    }

    /** Taps the row and returns the screen it opened. */
    private static Intent tapRow(Activity activity, RecyclerView list, int position) {
        // Waits until the row at that position is bound, because the click needs its view holder.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        click(list, position);
        return started(activity);
    }

    /** Opens the types screen as the sub-category row did, taps a type and shows its list. */
    private ProductListActivity openType(Intent types, int position, String expectedTitle) {
        assertEquals(SubCategoryTypeActivity.class.getName(), types.getComponent().getClassName());
        SubCategoryTypeActivity screen = Robolectric.buildActivity(SubCategoryTypeActivity.class, types).setup().get();
        Intent list = tapRow(screen, screen.findViewById(R.id.recycler_view), position);
        assertEquals(expectedTitle, list.getStringExtra("Title"));
        return openList(list);
    }

    @Test
    public void categoryTabOpensTypesOrProducts() {
        openMain();
        main.findViewById(R.id.nav_category).performClick();
        idleUntil(() -> main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof CategoryFragment);
        RecyclerView tree = main.findViewById(R.id.recycler_category);
        assertEquals(4, tree.getAdapter().getItemCount());
        click(tree, 0); // TV & Audio: LED TV, Home Theatre
        // Expanding the first of four categories adds its two subcategories, so the count goes
        // from 4 to 6, and rows 1 and 2 are now those subcategories.
        idleUntil(() -> tree.getAdapter().getItemCount() == 6);

        Intent homeTheatre = tapRow(main, tree, 2);
        assertEquals(ProductListActivity.class.getName(), homeTheatre.getComponent().getClassName());
        // Row 2 starts the list directly and passes subcategory id 12.
        assertEquals("12", homeTheatre.getStringExtra("SubCategory"));
        assertEquals(Arrays.asList("Sony 5.1 Home Theatre"), shown(openList(homeTheatre)));

        // Row 1 goes through the type screen, and its first type leads to a list of only the two
        // matching products.
        ProductListActivity smartTvs = openType(tapRow(main, tree, 1), 0, "Smart TV");
        assertEquals(Arrays.asList("LG 43 inch Smart LED TV", "LG 32 inch Smart TV"), shown(smartTvs));
    }

    @Test
    public void brandTreeListsOnlyThatBrandsProducts() {
        openMain();
        HomeFragment home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.container);
        // The brand strip is driven with touch, and index 1 is the brand whose screen title is
        // checked below.
        touch(home.getView().findViewById(R.id.brand), 1);
        // The started intent is built into the brand's category screen so that its tree can be
        // walked.
        CategoryActivity samsung = Robolectric.buildActivity(CategoryActivity.class, started(main)).setup().get();
        assertEquals("Samsung", samsung.getSupportActionBar().getTitle().toString());
        RecyclerView tree = samsung.findViewById(R.id.recycler_view);
        click(tree, 1); // Mobiles: Smartphones, Accessories
        idleUntil(() -> tree.getAdapter().getItemCount() == 6);

        Intent types = tapRow(samsung, tree, 2);
        // Inside a brand tree the type intent carries the brand id and the by-brand flag, which
        // limit the final list to that brand's products.
        assertEquals("2", types.getStringExtra("BrandId"));
        assertTrue(types.getBooleanExtra("IsGetProductByBrand", false));
        assertEquals(Arrays.asList("Samsung Galaxy A52"), shown(openType(types, 0, "Android Phones")));
    }
}
