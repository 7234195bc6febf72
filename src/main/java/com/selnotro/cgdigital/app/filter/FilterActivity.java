/*
 * Lets the user narrow a product list by price range and brands, then hands the choice back to the
 * calling activity. onCreate reads the starting PriceRange and an optional brand list from the
 * intent. While the user works, the seek bar listener keeps filterPriceRange and the two labels in
 * step with the thumbs, and the adapter callbacks add and remove entries in filterBrands. The
 * price and brand tab buttons swap which panel is visible. The Filter button turns the current
 * state into string extras and finishes with RESULT_OK, while Cancel and the toolbar home button
 * finish without setting a result.
 */
package com.selnotro.cgdigital.app.filter;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotro.cgdigital.app.ConnectivityReceiver;
import com.selnotro.cgdigital.app.MyApplication;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.filter.adapter.FilterAdapter;
import com.selnotro.cgdigital.app.filter.model.FilterBrand;
import com.selnotro.cgdigital.app.filter.model.FilterModel;
import com.selnotro.cgdigital.app.home.model.Brand;
import com.selnotro.cgdigital.app.productlist.model.PriceRange;
import com.selnotro.cgdigital.app.utils.Helper;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;
import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarFinalValueListener;
import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import java.util.ArrayList;

public class FilterActivity extends AppCompatActivity
        implements ConnectivityReceiver.ConnectivityReceiverListener {
    private static final int CATEGORY_REQUEST_CODE = 0;
    private static final int BRAND_REQUEST_CODE = 1;
    private static final int DISCOUNT_REQUEST_CODE = 2;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.priceRange)
    CrystalRangeSeekbar rangeBar;
    @BindView(R.id.minimumPrice)
    TextView minimumPrice;
    @BindView(R.id.maximumPrice)
    TextView maximumPrice;
    @BindView(R.id.btnPriceFilter)
    TextView btnPriceFilter;
    @BindView(R.id.btnBrandFilter)
    TextView brandFilter;
    @BindView(R.id.recycler_view_brand)
    RecyclerView recyclerBrand;
    @BindView(R.id.priceContainer)
    CardView priceContainer;
    /**
     * The same object read from the "PriceRange" extra; the seek bar listener overwrites its min
     * and max, and filterList reads them back.
     */
    PriceRange filterPriceRange;
    ArrayList<Brand> filterBrandList;
    ProgressDialog dialog;
    FilterAdapter brandAdapter;
    /**
     * Brands currently checked, in the order they were checked; the constructor creates the list,
     * so it is never null and stays empty until a row is checked.
     */
    ArrayList<FilterBrand> filterBrands;
    FilterBrand filterBrand;
    String categoryId;
    String subCategoryId;
    String subCategoryTypeId;

    public FilterActivity() {
        this.filterBrands = new ArrayList<>();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);
        ButterKnife.bind(this);
        setSupportActionBar(this.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Filter");
        // Marks the price tab as the selected one when the screen opens.
        this.btnPriceFilter.setBackgroundColor(getResources().getColor(R.color.colorAccent));
        PriceRange range = (PriceRange) getIntent().getSerializableExtra("PriceRange");
        this.categoryId = getIntent().getStringExtra("CategoryId");
        this.subCategoryId = getIntent().getStringExtra("SubCategoryId");
        this.subCategoryTypeId = getIntent().getStringExtra("SubCategoryTypeId");
        this.filterPriceRange = range;
        // Unchecked cast of a serialized extra. It is null when the caller passed no "BrandList";
        // in that case the brand tab button is hidden and no adapter is created.
        ArrayList<Brand> brands = (ArrayList<Brand>) getIntent().getSerializableExtra("BrandList");
        this.filterBrandList = brands;
        if (brands == null) {
            this.brandFilter.setVisibility(View.GONE);
        } else {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            // The adapter reports each check and uncheck through this listener; an uncheck removes
            // the first entry equal to the brand, as ArrayList.remove(Object) does.
            this.brandAdapter = new FilterAdapter(this, this.filterBrandList, new FilterAdapter.OnItemCheckListener() {
                public void onItemCheck(FilterBrand brand) {
                    FilterActivity.this.filterBrands.add(brand);
                }

                public void onItemUncheck(FilterBrand brand) {
                    FilterActivity.this.filterBrands.remove(brand);
                }
            });
            this.recyclerBrand.setLayoutManager(layoutManager);
            this.recyclerBrand.setHasFixedSize(true);
            // The cache is sized to the brand count, so every row view can stay cached off screen
            // instead of being rebound from the recycled pool while scrolling.
            this.recyclerBrand.setItemViewCacheSize(brands.size());
            this.recyclerBrand.setItemAnimator(new DefaultItemAnimator());
            this.recyclerBrand.setAdapter(this.brandAdapter);
        }
        // Both bounds are parsed from the PriceRange strings, so a non-numeric value throws
        // NumberFormatException here.
        this.rangeBar.setMaxValue(Float.parseFloat(range.getMax()));
        this.rangeBar.setMinValue(Float.parseFloat(range.getMin()));
        this.rangeBar.setOnRangeSeekbarChangeListener(new OnRangeSeekbarChangeListener() {
            // Runs as a thumb moves. The text form of whatever Number the seek bar supplies is
            // stored, so the result extra later uses that exact format.
            public void valueChanged(Number minValue, Number maxValue) {
                FilterActivity.this.minimumPrice.setText(String.valueOf(minValue));
                FilterActivity.this.maximumPrice.setText(String.valueOf(maxValue));
                FilterActivity.this.filterPriceRange.setMin(String.valueOf(minValue));
                FilterActivity.this.filterPriceRange.setMax(String.valueOf(maxValue));
            }
        });
        this.rangeBar.setOnRangeSeekbarFinalValueListener(new OnRangeSeekbarFinalValueListener() {
            public void finalValue(Number minValue, Number maxValue) {
            }
        });
    }

    @OnClick({R.id.btnPriceFilter, R.id.btnBrandFilter, R.id.btnCancel, R.id.btnFilter})
    public void onButtonClicked(View view) {
        // Branches on the clicked view's id; these four ids are the ones the binding wires to this
        // method.
        switch (view.getId()) {
            // Highlights the price tab, resets the brand tab to white, shows the price panel and
            // hides the brand list; the brand case below does the reverse.
            case R.id.btnPriceFilter:
                this.btnPriceFilter.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                this.brandFilter.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                this.priceContainer.setVisibility(View.VISIBLE);
                this.recyclerBrand.setVisibility(View.GONE);
                break;
            case R.id.btnBrandFilter:
                this.brandFilter.setBackgroundColor(getResources().getColor(R.color.colorAccent));
                this.btnPriceFilter.setBackgroundColor(getResources().getColor(R.color.colorWhite));
                this.priceContainer.setVisibility(View.GONE);
                this.recyclerBrand.setVisibility(View.VISIBLE);
                break;
            case R.id.btnFilter:
                filterList();
                break;
            case R.id.btnCancel:
                finish();
                break;
        }
    }

    /**
     * Builds the result extras. brandName joins the checked brand names with "---": with A, B and
     * C checked the loop appends "A---", then "B---", then "C", giving "A---B---C". One brand
     * gives its name alone, and none gives "".
     */
    private void filterList() {
        FilterModel filterModel = new FilterModel();
        filterModel.setPriceRange(this.filterPriceRange);
        filterModel.setBrandList(this.filterBrands);
        String brandName = "";
        int size = this.filterBrands.size();
        if (size == 1) {
            brandName = this.filterBrands.get(0).getName();
        } else {
            int cnt = 0;
            for (FilterBrand filterBrand : this.filterBrands) {
                cnt++;
                String name = filterBrand.getName();
                // cnt equals size only on the last brand, so no separator follows the final name.
                if (cnt != size) {
                    name = name + "---";
                }
                brandName = brandName + name;
            }
        }
        // The price extra has the form "min-max"; for example, min "100" and max "5000" give
        // "100-5000".
        String priceRange = this.filterPriceRange.getMin() + "-" + this.filterPriceRange.getMax();
        Log.i("PriceRange", priceRange);
        Log.i("BrandList", brandName);
        Intent returnIntent = new Intent();
        returnIntent.putExtra("PriceRange", priceRange);
        returnIntent.putExtra("BrandList", brandName);
        // The caller receives these two string extras in its activity result together with
        // RESULT_OK.
        setResult(RESULT_OK, returnIntent);
        finish();
    }

    protected void onResume() {
        super.onResume();
        // Registers this activity with the application-wide connectivity receiver each time it
        // comes to the front, so network changes reach onNetworkConnectionChanged.
        MyApplication.getInstance().setConnectivityListener(this);
    }

    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection shows the dialog; regaining the connection does nothing here.
        if (!isConnected) {
            Helper.showDialog(this, "No connection!", "Please check your internet connection!", "Ok");
        }
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in onCreate, closes the screen in the same way as
            // Cancel.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
