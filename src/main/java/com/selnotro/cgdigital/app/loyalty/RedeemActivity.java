/*
 * Lists products redeemable with loyalty points in a two-column grid, under the stored loyalty
 * balance. onCreate binds views with ButterKnife, shows the balance from PrefManager and calls
 * getProducts, which also runs on each swipe-to-refresh. getProducts shows a progress dialog and
 * fetches redeemable products through ProductListDataService. Both callbacks dismiss the dialog
 * and stop the refresh spinner, and a non-empty result goes to setValues, which builds a fresh
 * ProductGridAdapter. The search action filters the current productList by name, brand or model
 * number and pushes the matches to that adapter.
 */
package com.selnotro.cgdigital.app.loyalty;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.home.adapter.ProductGridAdapter;
import com.selnotro.cgdigital.app.home.model.Product;
import com.selnotro.cgdigital.app.loyalty.model.RedeemableProductResponse;
import com.selnotro.cgdigital.app.productlist.data.ProductListDataService;
import com.selnotro.cgdigital.app.utils.PrefManager;

import java.util.ArrayList;

public class RedeemActivity extends AppCompatActivity {

    ProductGridAdapter productGridAdapter;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    RedeemableProductResponse productListResponse;
    ProgressDialog dialog;
    @BindView(R.id.swipe_container)
    SwipeRefreshLayout swipeContainer;
    /**
     * Each successful fetch replaces this list, and the search filter reads whichever list is
     * current.
     */
    ArrayList<Product> productList = new ArrayList<>();
    PrefManager prefManager = null;
    @BindView(R.id.rewardPoints)
    TextView rewardPoints;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redem);
        // Must come after setContentView so that the annotated views exist when they are looked
        // up.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        prefManager = new PrefManager(this);

        // Shows the balance saved in preferences rather than a freshly fetched value; appending ""
        // turns whatever getLoyalty returns into text for setText.
        rewardPoints.setText(prefManager.getLoyalty() + "");

        getProducts();
        swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh also opens the progress dialog, and each callback stops the spinner
                // again.
                getProducts();
            }
        });
    }

    private void getProducts() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        ProductListDataService dataService = new ProductListDataService(this);
        dataService.getRedeemalbeProducts(prefManager.getAuthKey(), new OnSuccessListener() {
            @Override
            public void onSuccess(Object resultObject) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                swipeContainer.setRefreshing(false);
                productListResponse = (RedeemableProductResponse) resultObject;
                productList = productListResponse.getProducts();

                // productList must be non-null here. An empty list only shows a toast and leaves
                // any earlier grid in place.
                if (productList.size() <= 0) {
                    Toast.makeText(getApplicationContext(), "No Products are found", Toast.LENGTH_SHORT).show();
                } else {
                    setValues(productList);
                }
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                swipeContainer.setRefreshing(false);
                Toast.makeText(RedeemActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setValues(ArrayList<Product> products) {
        // A new adapter is built for each fetch, and onQueryTextChange filters through whichever
        // adapter was set last.
        productGridAdapter = new ProductGridAdapter(this, products);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        recyclerView.setHasFixedSize(true);
        // Caches as many off-screen items as there are products, so with 40 products up to 40
        // views are kept and scrolling back need not rebind them.
        recyclerView.setItemViewCacheSize(products.size());
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(productGridAdapter);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.product_list_menu, menu);
        MenuItem myActionMenuItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) myActionMenuItem.getActionView();

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Returning false leaves submission to the SearchView's default handling;
                // filtering happens on each text change instead.
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Matching is case-insensitive because both the query and the fields are
                // lowercased, so "Tv" matches a name containing "TV".
                String textFilter = newText.toLowerCase();
                ArrayList<Product> filteredList = new ArrayList<>();
                for (Product product : productList) {

                    final String name = product.getProductName().toLowerCase();
                    // Brand may be null and then falls back to an empty string, which matches only
                    // an empty query; name and model number are lowercased without a check and
                    // must be non-null.
                    String brand = "";

                    if (product.getProductBrand() != null) {
                        brand = product.getProductBrand().toLowerCase();
                    }

                    final String model = product.getModelNumber().toLowerCase();

                    if (name.contains(textFilter) || brand.contains(textFilter) || model.contains(textFilter)) {
                        filteredList.add(product);
                    }

                    // Called inside the loop, so the adapter receives the growing filtered list
                    // after each product and the last call carries the full result; with an empty
                    // productList no call is made and the grid keeps its items.
                    productGridAdapter.setFilter(filteredList);
                }
                return true;
            }
        });

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
