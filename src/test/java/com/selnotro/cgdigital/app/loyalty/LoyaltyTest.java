/*
 * Checks the loyalty screens reached from the main menu. The cases are the statement rows with
 * their colours and balances, reuse of a statement row, the empty-statement toast, and the redeem
 * screen's balance, product list and search. Tests set the user's entries with loginAs first. open
 * then starts the main activity, waits until the stored balance is no longer "0", and only then
 * uses the menu.
 */
package com.selnotro.cgdigital.app.loyalty;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.ShopTestBase;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.productdetail.ProductDetailActivity;
import com.selnotro.cgdigital.app.utils.PrefManager;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoyaltyTest extends ShopTestBase {

    /** Starts the main screen, waits for the loyalty balance it fetches, and opens a menu item. */
    private static <T extends Activity> T open(int item, Class<T> screen) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The balance is fetched after start, so the wait ensures the item is opened only once the
        // balance has been stored.
        idleUntil(() -> !"0".equals(new PrefManager(main).getLoyalty()));
        return fromMenu(main, item, screen);
    }



    @Test
    public void statementShowsEarnedAndSpentRowsInTheirColours() {
        // Adds a minus entry of 120 after the user's 500-point welcome bonus.
        loginAs("asha@example.com").withArray("loyalty").addObject().put("status", "minus").put("type", "Redeemed")
                .put("loyalty_points", "120").put("remarks", "Order #7").put("created_at", "2026-02-01");
        LoyaltyStatementActivity screen = open(R.id.menu_loyalty_statement, LoyaltyStatementActivity.class);
        // The adapter is set only once the statement reply arrives.
        idleUntil(() -> screen.recyclerView.getAdapter() != null);
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());

        View earned = row(screen.recyclerView, 0);
        assertEquals("Welcome bonus", text(earned, R.id.statusFlag));
        assertEquals("500", text(earned, R.id.rewardPoints));
        // The last column is the running balance: 500 after the bonus, then 500 − 120 = 380.
        assertEquals("500", text(earned, R.id.loyaltyPoints));
        // Earned rows are expected in green and spent rows in red.
        assertEquals(Color.parseColor("#4CAF50"), ((TextView) earned.findViewById(R.id.rewardPoints)).getCurrentTextColor());
        View spent = row(screen.recyclerView, 1);
        assertEquals("120", text(spent, R.id.rewardPoints));
        assertEquals("380", text(spent, R.id.loyaltyPoints));
        assertEquals("Order #7", text(spent, R.id.remarks));
        assertEquals(Color.parseColor("#F44336"), ((TextView) spent.findViewById(R.id.rewardPoints)).getCurrentTextColor());
    }

    @Test
    public void aRowReusedForAStatementWithoutRemarksShowsNone() {
        loginAs("asha@example.com").withArray("loyalty").addObject().put("status", "plus").put("type", "Bonus")
                .put("loyalty_points", "10").put("created_at", "2026-02-02");
        LoyaltyStatementActivity screen = open(R.id.menu_loyalty_statement, LoyaltyStatementActivity.class);
        idleUntil(() -> screen.recyclerView.getAdapter() != null);
        RecyclerView.Adapter adapter = screen.recyclerView.getAdapter();
        // One holder is bound first to a row with remarks, then to the added entry without
        // remarks, so the remarks view must be emptied rather than keep the old text.
        RecyclerView.ViewHolder row = adapter.createViewHolder(screen.recyclerView, 0);
        adapter.bindViewHolder(row, 0);
        adapter.bindViewHolder(row, 1);
        assertEquals("", text(row.itemView, R.id.remarks));
    }

    @Test
    public void noEntriesShowTheToast() {
        loginAs("bikash@example.com");
        // With no entries the statement screen is started directly, and only its toast is checked.
        Robolectric.buildActivity(LoyaltyStatementActivity.class).setup();
        awaitToast("No Points Available!!");
    }

    @Test
    public void redeemListsTheBalanceAndProductsAndSearches() {
        loginAs("asha@example.com");
        RedeemActivity screen = open(R.id.menu_redeem, RedeemActivity.class);
        // The redeem screen shows the stored balance of 500.
        assertEquals("500", screen.rewardPoints.getText().toString());
        idleUntil(() -> screen.recyclerView.getAdapter() != null);
        assertEquals(2, screen.recyclerView.getAdapter().getItemCount());
        assertEquals("Samsung Guru Music 2", text(row(screen.recyclerView, 0), R.id.productName));

        SearchView search = (SearchView) screen.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        // Typing the query without submitting it already narrows the list, here to one product.
        search.setQuery("XIAOMI", false);
        assertEquals(1, screen.recyclerView.getAdapter().getItemCount());
        click(row(screen.recyclerView, 0));
        Intent product = shadowOf(screen).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), product.getComponent().getClassName());
        // The remaining row opens product detail for id 109.
        assertEquals(109, product.getIntExtra("ProductId", 0));
    }
}
