/*
 * Takes an optional Brand from the "Brand" extra, titles the toolbar with its name, and shows the
 * shared category list from ApplicationSettings.categories in an expandable list. The adapter
 * receives the brand id as a string, or null when no brand came.
 */
package com.selnotro.cgdigital.app.home.activity;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.home.adapter.ExpandableCategoryAdapter;
import com.selnotro.cgdigital.app.home.model.Brand;
import com.selnotro.cgdigital.app.home.model.SubCategory;
import com.selnotro.cgdigital.app.utils.ApplicationSettings;

import java.util.ArrayList;

/**
 * The category tree for one brand; the lists it opens show only that brand's products.
 */
public class CategoryActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        // Binding must follow setContentView, so that the toolbar and list fields are found in the
        // inflated layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        // getSupportActionBar returns a bar here only because the previous line set the toolbar as
        // the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Brand brand = (Brand) getIntent().getSerializableExtra("Brand");
        String brandId = null;
        if (brand != null) {
            // Concatenating with an empty string turns the int id into text, so id 7 becomes "7".
            // Without a brand, brandId stays null and the default title is kept.
            brandId = "" + brand.getId();
            getSupportActionBar().setTitle(brand.getName());
        }

        // The categories come from the static field that MainActivity fills once home data loads.
        // If that load has not finished, this screen gets whatever value the field held before.
        ExpandableCategoryAdapter adapter = new ExpandableCategoryAdapter(this,
                ApplicationSettings.categories, new ArrayList<SubCategory>(), brandId);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
