/*
 * Sets up the toolbar and bottom navigation, then starts a home-data request behind a blocking
 * progress dialog. When an auth key is stored, it also fetches loyalty points into PrefManager.
 * The home response is kept in a field, and its categories are copied into
 * ApplicationSettings.categories for other screens; the Home tab can be built only after that
 * response arrives. Each incoming intent, whether the first one or a later one through
 * onNewIntent, can open booking or order history or jump to the Cart tab, and it refreshes the
 * cart badge from the stored count.
 */
package com.selnotro.cgdigital.app.home.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.badge.BadgeDrawable;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.booking.BookingHistoryActivity;
import com.selnotro.cgdigital.app.cart.CartFragment;
import com.selnotro.cgdigital.app.changepassword.ChangePasswordActivity;
import com.selnotro.cgdigital.app.contactus.ContactUsActivity;
import com.selnotro.cgdigital.app.ewaste.EwasteManagementActivity;
import com.selnotro.cgdigital.app.faqs.FAQsActivity;
import com.selnotro.cgdigital.app.favourite.FavouriteFragment;
import com.selnotro.cgdigital.app.gameprediction.GamePredictionActivity;
import com.selnotro.cgdigital.app.home.data.HomeDataService;
import com.selnotro.cgdigital.app.home.fragment.CategoryFragment;
import com.selnotro.cgdigital.app.home.fragment.HomeFragment;
import com.selnotro.cgdigital.app.home.model.Home;
import com.selnotro.cgdigital.app.home.model.HomeResponse;
import com.selnotro.cgdigital.app.loyalty.LoyaltyDataService;
import com.selnotro.cgdigital.app.loyalty.LoyaltyStatementActivity;
import com.selnotro.cgdigital.app.loyalty.RedeemActivity;
import com.selnotro.cgdigital.app.loyalty.model.LoyaltyPointResponse;
import com.selnotro.cgdigital.app.orderhistory.OrderHistoryActivity;
import com.selnotro.cgdigital.app.productlist.activity.ProductListActivity;
import com.selnotro.cgdigital.app.profile.ProfileActivity;
import com.selnotro.cgdigital.app.store.ServiceCenterActivity;
import com.selnotro.cgdigital.app.store.StoreActivity;
import com.selnotro.cgdigital.app.utils.ApplicationSettings;
import com.selnotro.cgdigital.app.utils.PrefManager;
import com.selnotro.cgdigital.app.warrantregistration.WarrantyListActivity;

/**
 * The start screen: loads the home data, then hosts the Home, Category, Cart and Favourite tabs.
 * The options menu reaches the account and service screens.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * handleIntent and updateBadgeCount use this, so it must be assigned before handleIntent runs
     * in onCreate.
     */
    private BottomNavigationView bottomNavigation;
    private PrefManager prefManager;
    /**
     * This is null until the home request succeeds, and while it is null showTab will not build
     * the Home tab.
     */
    private Home home;
    /**
     * It is kept as a field so that both home-data callbacks can dismiss it.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        prefManager = new PrefManager(this);

        bottomNavigation = findViewById(R.id.bottom_navigation);
        // Each tab tap builds a fresh fragment for that tab, and returning true marks the item as
        // selected.
        bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            showTab(item.getItemId());
            return true;
        });
        // The request is asynchronous, so onCreate goes on to handleIntent before any home data
        // exists.
        getHomeData();
        // Loyalty points are fetched only when an auth key is stored.
        if (prefManager.getAuthKey() != null) {
            getLoyaltyPoint();
        }
        // This runs after bottomNavigation is set up, because handleIntent selects tabs and
        // updates the badge on it.
        handleIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this newest intent instead of the one that
        // first launched the activity.
        setIntent(intent);
        handleIntent(intent);
    }

    private void handleIntent(Intent intent) {
        // PreBooking wins over CheckoutSuccess when both are true, because of the else-if.
        // NavigateTo "Cart" is checked separately and can apply as well.
        if (intent.getBooleanExtra("PreBooking", false)) {
            startActivity(new Intent(this, BookingHistoryActivity.class));
        } else if (intent.getBooleanExtra("CheckoutSuccess", false)) {
            // Selecting Home fires the navigation listener, so the Home tab is shown if home data
            // has arrived, and then order history opens on top.
            bottomNavigation.setSelectedItemId(R.id.nav_home);
            startActivity(new Intent(this, OrderHistoryActivity.class));
        }
        // Calling equals on the constant avoids a NullPointerException when the extra is absent.
        if ("Cart".equals(intent.getStringExtra("NavigateTo"))) {
            bottomNavigation.setSelectedItemId(R.id.nav_cart);
        }
        // This runs for every intent, so the badge follows the cart count stored in PrefManager.
        updateBadgeCount();
    }

    /**
     * The dialog cannot be cancelled, so the user waits until one of the two callbacks dismisses
     * it.
     */
    private void getHomeData() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        new HomeDataService(this).getHome(new OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                dialog.dismiss();
                // The cast expects the service to pass a HomeResponse to onSuccess.
                home = ((HomeResponse) o).getData();
                // Publishes the categories in a static field that CategoryActivity later reads.
                ApplicationSettings.categories = home.getCategories();
                // Home is redrawn only when it is still the selected tab. A user who has already
                // moved to another tab is not pulled back, and an empty Home container is filled.
                if (bottomNavigation.getSelectedItemId() == R.id.nav_home) {
                    showTab(R.id.nav_home);
                }
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                dialog.dismiss();
                // The error text is shown briefly, and since home stays null, no Home tab is
                // built.
                Toast.makeText(MainActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void getLoyaltyPoint() {
        // This is called only when onCreate found an auth key.
        new LoyaltyDataService(this).getLoyaltyPoint(prefManager.getAuthKey(), new OnSuccessListener() {
            @Override
            public void onSuccess(Object o) {
                prefManager.setLoyalty(((LoyaltyPointResponse) o).getLoyaltyPoint());
            }
        }, new OnFailedListener() {
            // A failure is ignored, so the loyalty value stored earlier is kept.
            @Override
            public void onFailed(ErrorModel errorModel) {
            }
        });
    }

    /**
     * The container's fragment is replaced by a new instance each time, so a tab keeps no state
     * between switches.
     */
    private void showTab(int itemId) {
        Fragment fragment;
        switch (itemId) {
            case R.id.nav_category:
                fragment = new CategoryFragment();
                break;
            case R.id.nav_cart:
                fragment = new CartFragment();
                break;
            case R.id.nav_favourite:
                fragment = new FavouriteFragment();
                break;
            // Home and any other unknown id land here. Without home data nothing is replaced, and
            // the previous fragment stays.
            default:
                if (home == null) {
                    return;
                }
                fragment = HomeFragment.newInstance(home);
                break;
        }
        // commit only schedules the transaction, so the new fragment appears on a later frame, not
        // at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    public void updateBadgeCount() {
        // The count is stored as a string, so "3" gives 3. Integer.parseInt throws if the value is
        // null or not a number.
        int count = Integer.parseInt(prefManager.getCartCount());
        BadgeDrawable badge = bottomNavigation.getOrCreateBadge(R.id.nav_cart);
        badge.setNumber(count);
        // An empty cart shows no badge: a count of 0 hides it, while 2 shows "2".
        badge.setVisible(count > 0);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main_menu, menu);
        // The search item's action view must be a SearchView, or this cast throws.
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The query serves as both the search keyword and the list's title.
                Intent intent = new Intent(MainActivity.this, ProductListActivity.class);
                intent.putExtra("Keyword", query);
                intent.putExtra("Title", query);
                startActivity(intent);
                // Returning true tells SearchView the submit was handled.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false lets SearchView handle typing on its own, so no search runs
                // while the user types.
                return false;
            }
        });
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Each menu id maps to one screen class, which is launched after the switch with no
        // extras.
        Class<?> screen;
        switch (item.getItemId()) {
            case R.id.menu_profile:
                screen = ProfileActivity.class;
                break;
            case R.id.menu_bookings:
                screen = BookingHistoryActivity.class;
                break;
            case R.id.menu_orders:
                screen = OrderHistoryActivity.class;
                break;
            case R.id.menu_loyalty_statement:
                screen = LoyaltyStatementActivity.class;
                break;
            case R.id.menu_redeem:
                screen = RedeemActivity.class;
                break;
            case R.id.menu_warranty:
                screen = WarrantyListActivity.class;
                break;
            case R.id.menu_predict:
                screen = GamePredictionActivity.class;
                break;
            case R.id.menu_contact_us:
                screen = ContactUsActivity.class;
                break;
            case R.id.menu_stores:
                screen = StoreActivity.class;
                break;
            case R.id.menu_service_centres:
                screen = ServiceCenterActivity.class;
                break;
            case R.id.menu_faqs:
                screen = FAQsActivity.class;
                break;
            case R.id.menu_ewaste:
                screen = EwasteManagementActivity.class;
                break;
            case R.id.menu_change_password:
                screen = ChangePasswordActivity.class;
                break;
            // Ids not listed above go to the superclass.
            default:
                return super.onOptionsItemSelected(item);
        }
        startActivity(new Intent(this, screen));
        return true;
    }
}
