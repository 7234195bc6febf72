/*
 * Shows a product listing in a two-column grid, choosing one of several remote sources from the
 * launching intent's extras and reloading that same source on swipe-to-refresh. getProducts picks
 * the source. Each fetch method shows a non-cancelable progress dialog and calls a data service.
 * On success it stores the products, price range and brand list in fields and hands the products
 * to setValues, which builds fresh adapters. The filter button sends the stored price range and
 * brand list to FilterActivity, whose result triggers a filtered request, while the sort bottom
 * sheet's selection re-fetches with a sort key.
 */
package com.selnotro.cgdigital.app.productlist.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotro.cgdigital.app.ConnectivityReceiver;
import com.selnotro.cgdigital.app.MyApplication;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.filter.FilterActivity;
import com.selnotro.cgdigital.app.filter.data.FilterProductDataService;
import com.selnotro.cgdigital.app.home.adapter.ProductGridAdapter;
import com.selnotro.cgdigital.app.home.data.HomeDataService;
import com.selnotro.cgdigital.app.home.data.SliderDataService;
import com.selnotro.cgdigital.app.home.model.Brand;
import com.selnotro.cgdigital.app.home.model.Product;
import com.selnotro.cgdigital.app.home.model.SliderResponse;
import com.selnotro.cgdigital.app.productlist.ButtomSheetDismissListner;
import com.selnotro.cgdigital.app.productlist.SortBottomSheetFragment;
import com.selnotro.cgdigital.app.productlist.adapter.ProductListAdapter;
import com.selnotro.cgdigital.app.productlist.data.ProductListDataService;
import com.selnotro.cgdigital.app.productlist.model.PriceRange;
import com.selnotro.cgdigital.app.productlist.model.ProductListResponse;
import com.selnotro.cgdigital.app.utils.Helper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ProductListActivity extends AppCompatActivity implements ButtomSheetDismissListner,
        ConnectivityReceiver.ConnectivityReceiverListener {

    @BindView(R.id.btnFilter)
    Button btnFilter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.btnSort)
    Button btnSort;
  @BindView(R.id.swipe_container)
  SwipeRefreshLayout swipeContainer;
  @BindView(R.id.containerFooter)
  LinearLayout containerFooter;

  /**
   * Built in setValues and used by the change-view button and the search box; it stays null until
   * a fetch has delivered a non-empty list, which is why the change-view case checks it.
   */
  ProductListAdapter productListAdapter;

  /**
   * Looked up by id in onCreate rather than bound; the view-all and search paths hide it when
   * their result is empty.
   */
  Button btnChangeView;
  RecyclerView recyclerView;
  /**
   * Replaced by every successful fetch. The search box always filters this full list, so a new
   * query narrows the latest response, not the previous match. It starts empty, so searching
   * before a load matches nothing.
   */
  ArrayList<Product> productList = new ArrayList<>();
  /**
   * Read once from the intent in onCreate. getProducts, sortProductList and the filter callback
   * test these in fixed orders, so a field is consulted only when the fields checked before it are
   * null or unset.
   */
  String subCategoryId, sliderId, categoryId, subCategoryTypeId, brandId, flashsales, title, viewAll;
  ProductListResponse productListResponse;
  /**
   * Filter options passed to FilterActivity. They stay null until a slider, brand, category,
   * search or filter response supplies them; the layout and view-all paths never change them.
   */
  PriceRange mPriceRange;
  ArrayList<Brand> mBrandList;

  public static int filterRequestCode = 1;
  ProductGridAdapter productGridAdapter;
  /**
   * Registered in onCreate because an activity-result launcher must be registered before the
   * activity reaches the started state.
   */
  ActivityResultLauncher<Intent> activityResultLauncher;
  boolean isByBrand = false;
  String keyword;
  /**
   * Zero means no layout listing; getProducts treats any non-zero value as a request for the
   * layout source.
   */
  int layoutId = 0;

  /**
   * Shared by every fetch; each call replaces it, and the callbacks read the field when they run,
   * so they act on the most recently created dialog.
   */
  ProgressDialog dialog;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_product_list);
    ButterKnife.bind(this);
    setSupportActionBar(toolbar);
    // The action bar exists here because the toolbar was installed on the line before.
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);
    recyclerView = findViewById(R.id.productList);
    // Applies the brand and price range chosen in FilterActivity
    activityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultCallback<ActivityResult>() {
      @Override
      public void onActivityResult(ActivityResult result) {
        // Only an OK result triggers a request; a cancelled filter screen leaves the current
        // listing as it is.
        if(result.getResultCode()== Activity.RESULT_OK){
          String brand = result.getData().getStringExtra("BrandList");
          String priceRange = result.getData().getStringExtra("PriceRange");
          // The order is slider event, then keyword search, then category filter, then brand
          // filter. For example, a screen opened with a BrandId extra and no slider or keyword
          // goes to filterProductByBrand with that id, and the brand picked on the filter screen
          // is not sent.
          if(sliderId!=null){
            filterEvent(brand, priceRange, null);
          }else{
            if(keyword!=null){
              Map<String, String> params = new HashMap<>();
              // An empty string from the filter screen means nothing was chosen, so that key is
              // left out and the search carries only the keywords plus whatever was chosen.
              if(!brand.equalsIgnoreCase(""))
                params.put("brand", brand);
              if(!priceRange.equalsIgnoreCase(""))
                params.put("range", priceRange);
              params.put("keywords", keyword);
              searchProduct(null, params);
            }else if (brandId == null){
              filterProduct(brand, priceRange, null);
            }else{
              filterProductByBrand(brandId, priceRange, null);
            }
          }
        }
      }
    });
    btnChangeView = findViewById(R.id.changeView);

    // A string extra that was not supplied comes back null, and the branching in getProducts
    // depends on that null.
    subCategoryId = getIntent().getStringExtra("SubCategory");
    sliderId = getIntent().getStringExtra("SliderId");
    categoryId = getIntent().getStringExtra("Category");
    subCategoryTypeId = getIntent().getStringExtra("SubCategoryType");
    brandId = getIntent().getStringExtra("BrandId");
    keyword = getIntent().getStringExtra("Keyword");
    isByBrand = getIntent().getBooleanExtra("IsGetProductByBrand", false);
    viewAll = getIntent().getStringExtra("ViewAll");
    title = getIntent().getStringExtra("Title");
    // Defaults to 0 when absent, which selects no layout listing.
    layoutId = getIntent().getIntExtra("LayoutId", 0);
    if(title!=null){
      getSupportActionBar().setTitle(title);
    }
    // Runs the initial load. A refresh repeats the same source choice with a null sort and no
    // filter, so a sort or filter applied earlier is not reapplied.
    getProducts();

    swipeContainer.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override
      public void onRefresh() {
        getProducts();
      }
    });

  }

  /**
   * Picks one source in this order: slider event, layout id, by-brand flag, plain category listing
   * (no keyword and no view-all), view-all, and finally keyword search. For example, an intent
   * carrying both Keyword and ViewAll takes the view-all branch, because that branch is tested
   * first.
   */
  private void getProducts() {
    if (sliderId != null) {
      // The slider, layout and by-brand branches make their request without the connectivity check
      // that the other branches use.
      getEventData(sliderId, null);
    }else if(layoutId!=0){
      // Sort and filter are hidden for layout listings because sortProductList and the filter
      // callback have no branch for a layout id.
      btnSort.setVisibility(View.GONE);
      btnFilter.setVisibility(View.GONE);
      getProductListByLayoutId(layoutId);
    }else if(isByBrand){
      getProductListByBrand(brandId,categoryId,subCategoryId,subCategoryTypeId,null);
    }else if (keyword==null && viewAll==null){
      if (ConnectivityReceiver.isConnected()) {
        // The footer holding the sort and filter buttons is shown only when the category request
        // is actually sent.
        containerFooter.setVisibility(View.VISIBLE);
        System.out.println("eta ho product pull gareko page");
        getProductList(categoryId, subCategoryId, subCategoryTypeId, brandId, null);
      } else {
        containerFooter.setVisibility(View.GONE);
        // No request will run to clear the refresh indicator, so it is cleared here.
        swipeContainer.setRefreshing(false);
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
      }
    }else if (viewAll!= null){
      btnSort.setVisibility(View.GONE);
      btnFilter.setVisibility(View.GONE);
      if(ConnectivityReceiver.isConnected()){
        getProductList(viewAll);
      }else{
        swipeContainer.setRefreshing(false);
        Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
      }
    }
    else if(ConnectivityReceiver.isConnected()){
      // Filter is shown for searches because the filter callback has a keyword branch that re-runs
      // the search with brand and range.
      btnFilter.setVisibility(View.VISIBLE);
      Map<String, String> params = new HashMap<>();
      params.put("keywords", keyword);
      searchProduct(null, params);
    }else{
      swipeContainer.setRefreshing(false);
      Toast.makeText(getApplicationContext(), getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
    }
  }

  private void getProductListByLayoutId(int layoutId) {
    // Non-cancelable so the screen stays blocked until a callback dismisses it.
    dialog = new ProgressDialog(ProductListActivity.this);
    dialog.setMessage("Processing your request...");
    dialog.setCancelable(false);
    dialog.show();
    new HomeDataService(this).getProductListByLayoutId(layoutId, new OnSuccessListener() {
      @Override
      public void onSuccess(Object data) {
        if (dialog.isShowing()) {
          dialog.dismiss();
        }
        swipeContainer.setRefreshing(false);
        ProductListResponse productListResponse = (ProductListResponse) data;
        swipeContainer.setRefreshing(false);
        // This path has no null or empty check and does not update the price range or brand list;
        // an empty list produces an empty grid with no message.
        productList = productListResponse.getData().getProductList();
        setValues(productList);
      }
    }, new OnFailedListener() {
      @Override
      public void onFailed(ErrorModel errorModel) {
        // A failure shows no message here, and the refresh indicator is cleared only while the
        // dialog is still showing.
        if (dialog.isShowing()) {
          dialog.dismiss();
          swipeContainer.setRefreshing(false);
        }
      }
    });
  }

  /**
   * sort is null for the initial load and a sort key when called from sortProductList; it goes to
   * the SliderDataService constructor.
   */
  private void getEventData(String sliderId, String sort) {
    dialog = new ProgressDialog(ProductListActivity.this);
    dialog.setMessage("Processing your request...");
    dialog.setCancelable(false);
    dialog.show();
    new SliderDataService(this, sliderId, sort).slider(new OnSuccessListener() {
      @Override
      public void onSuccess(Object data) {
        if (dialog.isShowing()) {
          dialog.dismiss();
        }
        swipeContainer.setRefreshing(false);
        SliderResponse response = (SliderResponse) data;
        // If getData() is null, the exception is caught before any field changes, so productList
        // keeps its previous contents and the check below decides from those.
        try {
          productList = response.getData().getProductList();
          if (productList == null || productList.size() <= 0) {
            containerFooter.setVisibility(View.GONE);
          }
          mPriceRange = response.getData().getPriceRange();
          mBrandList = response.getData().getBrandList();
        } catch (NullPointerException e) {
          e.printStackTrace();
        }
        // On an empty result the previous adapter is not replaced, so whatever was last displayed
        // stays on screen beside the message.
        if (productList == null || productList.size() <= 0) {
          containerFooter.setVisibility(View.GONE);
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
          swipeContainer.setRefreshing(false);
        }
        // Unlike the layout path, a failed event request reports the server's error text.
        Toast.makeText(ProductListActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * Used for the initial by-brand load with a null sort and again from sortProductList with a sort
   * key; all four ids go to the service unchanged.
   */
  private void getProductListByBrand(String brandId, String categoryId, String subCategoryId, String subCategoryTypeId, String sort) {
    dialog = new ProgressDialog(ProductListActivity.this);
    dialog.setMessage("Processing your request...");
    dialog.setCancelable(false);
    dialog.show();
    new ProductListDataService(this).getCategoriesViaBrand(brandId, categoryId, subCategoryId, subCategoryTypeId, sort, new OnSuccessListener() {

      @Override
      public void onSuccess(Object data) {
        if (dialog.isShowing()) {
          dialog.dismiss();
        }
        swipeContainer.setRefreshing(false);
        try {
          productListResponse = (ProductListResponse) data;
          productList = productListResponse.getData().getProductList();
          // Only a null list hides the footer here; the check below also covers an empty list.
          if (productList == null) {
            containerFooter.setVisibility(View.GONE);
          }
          mPriceRange = productListResponse.getData().getPriceRange();
          mBrandList = productListResponse.getData().getBrandList();
        } catch (NullPointerException e) {
          e.printStackTrace();
        }
        if (productList == null || productList.size() <=0 ) {
          containerFooter.setVisibility(View.GONE);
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
        Toast.makeText(ProductListActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * Serves the view-all listing. It has no try block, so a response without data is not caught
   * here.
   */
  private void getProductList(String viewAllId){
      dialog = new ProgressDialog(ProductListActivity.this);
      dialog.setMessage("Processing your request...");
      dialog.setCancelable(false);
      dialog.show();
      new ProductListDataService(this).viewAll(viewAllId, new OnSuccessListener() {

        @Override
        public void onSuccess(Object data) {
          if (dialog.isShowing()) {
            dialog.dismiss();
          }
          swipeContainer.setRefreshing(false);
          productListResponse = (ProductListResponse) data;
          productList = productListResponse.getData().getProductList();
          // An empty view-all result hides sort, filter and change view, leaving nothing but the
          // message.
          if(productList.size()<=0){
            btnSort.setVisibility(View.GONE);
            btnFilter.setVisibility(View.GONE);
            btnChangeView.setVisibility(View.GONE);
            Toast.makeText(getApplicationContext(), "No Products are found", Toast.LENGTH_SHORT).show();
          }else{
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
          Toast.makeText(ProductListActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
        }
      });
  }
  /**
   * The caller builds params: it always holds "keywords", and the filter callback may add "brand"
   * and "range". sort is null except when called from sortProductList.
   */
  private void searchProduct(String sort, Map<String, String> params){
    dialog = new ProgressDialog(ProductListActivity.this);
    dialog.setMessage("Processing your request...");
    dialog.setCancelable(false);
    dialog.show();
    new ProductListDataService(this).searchProduct(sort, params, new OnSuccessListener() {
      @Override
      public void onSuccess(Object data) {
        if (dialog.isShowing()) {
          dialog.dismiss();
        }
        swipeContainer.setRefreshing(false);
        productListResponse = (ProductListResponse) data;
        productList = productListResponse.getData().getProductList();
        // Storing these lets the filter screen offer the price range and brands of the search
        // results.
        mPriceRange = productListResponse.getData().getPriceRange();
        mBrandList = productListResponse.getData().getBrandList();
        // An empty search hides all three buttons, so the user cannot sort or filter an empty
        // result.
        if(productList.size()<=0){
          btnChangeView.setVisibility(View.GONE);
          btnFilter.setVisibility(View.GONE);
          btnSort.setVisibility(View.GONE);
          Toast.makeText(getApplicationContext(), "No Products are found", Toast.LENGTH_SHORT).show();
        }else{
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
        Toast.makeText(ProductListActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * brandId is optional. A null sort asks for the default order.
   */
  private void getProductList(String categoryId, String subCategoryId, String subCategoryTypeId, String brandId, String sort) {
    // Serves the plain category listing and is also the fallback in sortProductList for any
    // listing that is not a slider, brand or keyword listing.
    dialog = new ProgressDialog(ProductListActivity.this);
    dialog.setMessage("Processing your request...");
    dialog.setCancelable(false);
    dialog.show();
    new ProductListDataService(this).getProductList(categoryId, subCategoryId, subCategoryTypeId, brandId, sort, new OnSuccessListener() {

      @Override
      public void onSuccess(Object data) {
        if (dialog.isShowing()) {
          dialog.dismiss();
        }
        swipeContainer.setRefreshing(false);

        // Same guard as the event path: a null getData() leaves productList and the filter options
        // as they were before this response.
        try {
          productListResponse = (ProductListResponse) data;
          productList = productListResponse.getData().getProductList();
          if (productList == null || productList.size() <= 0) {
            containerFooter.setVisibility(View.GONE);
          }
          mPriceRange = productListResponse.getData().getPriceRange();
          mBrandList = productListResponse.getData().getBrandList();
        } catch (NullPointerException e) {
          e.printStackTrace();
        }
        if (productList == null || productList.size() <= 0) {
          containerFooter.setVisibility(View.GONE);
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
        Toast.makeText(ProductListActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * Rebuilds both adapters over the same list and shows the grid adapter in a two-column grid, so
   * every reload returns to grid view even if the list view was chosen before.
   */
  private void setValues(ArrayList<Product> productList) {
    productGridAdapter = new ProductGridAdapter(this, productList);
    // The change-view button's adapter starts in its grid rows, like the grid shown first.
    productListAdapter = new ProductListAdapter(this, productList);
    productListAdapter.toggleItemViewType();
    recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    // Tells the RecyclerView that its own size does not change with the adapter's contents.
    recyclerView.setHasFixedSize(true);
    // Sizes the view cache to the item count, so rows are kept once bound; 40 products keep up to
    // 40 cached views.
    recyclerView.setItemViewCacheSize(productList.size());
    recyclerView.setItemAnimator(new DefaultItemAnimator());
    recyclerView.setAdapter(productGridAdapter);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    switch (item.getItemId()) {
      // The toolbar's up arrow closes this screen.
      case android.R.id.home:
        finish();
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }

  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.product_list_menu, menu);
    MenuItem searchItem = menu.findItem(R.id.action_search);
    // The cast requires the menu item to declare the androidx SearchView as its action view.
    SearchView searchView = (SearchView) searchItem.getActionView();
    searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
      @Override
      public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit to the SearchView's default handling; filtering happens
        // only as the text changes.
        return false;
      }

      @Override
      public boolean onQueryTextChange(String query) {
        // Matching lowercases both sides and uses contains, so an empty query matches every
        // product and "tv" matches a name such as "LED TV 32".
        String userInput = query.toLowerCase();
        ArrayList<Product> newList = new ArrayList<>();
        for (Product product : productList) {
          String productName = product.getProductName().toLowerCase();
          // A missing brand becomes an empty string, which matches only an empty query; name and
          // model are read without such a guard.
          String productBrand = product.getProductBrand() != null ? product.getProductBrand().toLowerCase() : "";
          String productModel = product.getModelNumber().toLowerCase();

          if (productName.contains(userInput) || productBrand.contains(userInput) || productModel.contains(userInput)) {
            newList.add(product);
          }
          // Both adapters receive the same list, so switching views keeps the match. The call sits
          // inside the loop: after the last product both hold every match, and an empty
          // productList leaves both adapters unchanged.
          productGridAdapter.setFilter(newList);
          productListAdapter.setFilter(newList);
        }
        // True marks the text change as handled.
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

  @OnClick({R.id.btnFilter, R.id.btnSort, R.id.changeView})
  public void onButtonClicked(View view) {
    switch (view.getId()) {
      case R.id.btnFilter:
        // FilterActivity receives the stored options, which may still be null before any response,
        // plus the category ids; its result comes back through activityResultLauncher.
        Intent intent = new Intent(this, FilterActivity.class);
        intent.putExtra("PriceRange", mPriceRange);
        intent.putExtra("BrandList", mBrandList);
        intent.putExtra("CategoryId", categoryId);
        intent.putExtra("SubCategoryId", subCategoryId);
        intent.putExtra("SubCategoryTypeId", subCategoryTypeId);
        activityResultLauncher.launch(intent);
        break;
      case R.id.btnSort:
        // The chosen sort reaches buttomSheetDismiss, which this activity provides through
        // ButtomSheetDismissListner.
        SortBottomSheetFragment bottomSheetFragment = new SortBottomSheetFragment();
        bottomSheetFragment.show(getSupportFragmentManager(), bottomSheetFragment.getTag());
        break;
      case R.id.changeView:
        // Before the first non-empty load the adapter is null and the click does nothing.
        if (productListAdapter != null) {
          // The toggle's return value chooses the layout: true gives a single-column list, false a
          // two-column grid. The list adapter then replaces the grid adapter from setValues in
          // either case.
          boolean listEnabled = productListAdapter.toggleItemViewType();
          recyclerView.setLayoutManager(listEnabled
                  ? new LinearLayoutManager(this)
                  : new GridLayoutManager(this, 2));
          recyclerView.setAdapter(productListAdapter);
          productListAdapter.notifyDataSetChanged();
          break;
        }
    }
  }

  /**
   * Called from the filter callback for slider listings; sort is always null there, so the event's
   * earlier sort is not kept.
   */
  private void filterEvent(String brand, String priceRange, String sort) {
    dialog = new ProgressDialog(ProductListActivity.this);
    dialog.setMessage("Processing your request...");
    dialog.setCancelable(false);
    dialog.show();
    // An empty brand means none was chosen and is sent as null; the price range is sent as given,
    // even when empty.
    if (brand.equalsIgnoreCase("")) {
      brand = null;
    }
    FilterProductDataService dataService = new FilterProductDataService(this);
    // Combines the slider id with the category ids held by the activity.
    dataService.filterEvent(sliderId, brand, priceRange, categoryId, subCategoryId, subCategoryTypeId, sort, new OnSuccessListener() {
      @Override
      public void onSuccess(Object data) {
        if (dialog.isShowing()) {
          dialog.dismiss();
        }
        // Neither the refresh indicator nor the footer on an empty result is touched on this path,
        // unlike getEventData.
        ProductListResponse response = (ProductListResponse) data;
        try {
          productList = response.getData().getProductList();
          if (productList == null) {
            containerFooter.setVisibility(View.GONE);
          }
          mPriceRange = response.getData().getPriceRange();
          mBrandList = response.getData().getBrandList();
        } catch (NullPointerException e) {
          e.printStackTrace();
        }
        if (productList == null || productList.size() <= 0) {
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
        Toast.makeText(ProductListActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * brandId here is the brand id of the listing, not a selection from the filter screen. It is
   * passed through without the empty-to-null step.
   */
  private void filterProductByBrand(String brandId, String priceRange, String sort) {
    // Uses the listing's own brand id together with the chosen price range and the current
    // category ids.
    dialog = new ProgressDialog(ProductListActivity.this);
    dialog.setMessage("Processing your request...");
    dialog.setCancelable(false);
    dialog.show();
    FilterProductDataService dataService = new FilterProductDataService(this);
    dataService.filterProductViaBrand(brandId, priceRange, categoryId, subCategoryId, subCategoryTypeId, sort, new OnSuccessListener() {
      @Override
      public void onSuccess(Object data) {
        if (dialog.isShowing()) {
          dialog.dismiss();
        }
        ProductListResponse response = (ProductListResponse) data;
        try {
          productList = response.getData().getProductList();
          // As in the other filter paths, an empty result shows the message and keeps the previous
          // adapter.
          if (productList == null) {
            containerFooter.setVisibility(View.GONE);
          }
          mPriceRange = response.getData().getPriceRange();
          mBrandList = response.getData().getBrandList();
        } catch (NullPointerException e) {
          e.printStackTrace();
        }
        if (productList == null || productList.size() <= 0) {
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
        Toast.makeText(ProductListActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  /**
   * Filters a category listing by the chosen brand and price range with a null sort.
   */
  private void filterProduct(String brand, String priceRange, String sort) {
    dialog = new ProgressDialog(ProductListActivity.this);
    dialog.setMessage("Processing your request...");
    dialog.setCancelable(false);
    dialog.show();

    // Empty means no brand was chosen, so null is sent; the price range is not converted.
    if (brand.equalsIgnoreCase("")) {
      brand = null;
    }
    FilterProductDataService dataService = new FilterProductDataService(this);
    dataService.filterProduct(brand, priceRange, categoryId, subCategoryId, subCategoryTypeId, sort, new OnSuccessListener() {
      @Override
      public void onSuccess(Object data) {
        if (dialog.isShowing()) {
          dialog.dismiss();
        }
        ProductListResponse response = (ProductListResponse) data;
        try {
          productList = response.getData().getProductList();
          if (productList == null) {
            containerFooter.setVisibility(View.GONE);
          }
          mPriceRange = response.getData().getPriceRange();
          mBrandList = response.getData().getBrandList();
        } catch (NullPointerException e) {
          e.printStackTrace();
        }
        // The refresh indicator is left as it is here, since a filter request does not start a
        // refresh.
        if (productList == null || productList.size() <= 0) {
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
        Toast.makeText(ProductListActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Registers this activity on every resume so connectivity changes reach
    // onNetworkConnectionChanged.
    MyApplication.getInstance().setConnectivityListener(this);
  }

  @Override
  public void buttomSheetDismiss(View view) {
    // Maps the tapped sheet row to the sort key the services expect; an id not listed triggers no
    // request.
    switch (view.getId()) {
      case R.id.containerRating:
        sortProductList("Rating");
        break;
      case R.id.containerDiscount:
        sortProductList("Discount");
        break;
      case R.id.containerPriceLowToHigh:
        sortProductList("low-to-high");
        break;
      case R.id.containerPriceHighToLow:
        sortProductList("high-to-low");
        break;
      case R.id.containerReleasedDate:
        sortProductList("new");
        break;
    }
  }

  /**
   * Re-fetches with a sort key in the order slider, brand flag, keyword, category. It has no
   * layout or view-all branch, so those listings land in the category call, and it drops any
   * filter applied earlier: after filtering a category by price, choosing Rating re-fetches the
   * category sorted by rating only.
   */
  private void sortProductList(String sort) {
    if (sliderId != null) {
      getEventData(sliderId, sort);
    } else if (isByBrand) {
      getProductListByBrand(brandId, categoryId, subCategoryId, subCategoryTypeId, sort);
    } else if(keyword!=null){
      Map<String, String> params = new HashMap<>();
      params.put("keywords", keyword);
      searchProduct(sort, params);
    }else {
      getProductList(categoryId, subCategoryId, subCategoryTypeId, brandId, sort);
    }
  }

  @Override
  public void onNetworkConnectionChanged(boolean isConnected) {
    // The blocking dialog and the toast appear only when the connection is lost.
    if (isConnected == false) {
      Helper.showDialog(this, "No connection!",
              "Please check your internet connection!", "Ok");
      // A restored connection does nothing here; the listing reloads only on swipe-to-refresh or a
      // new action.
      Toast.makeText(this, getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
    }
  }
}
