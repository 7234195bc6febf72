/*
 * Builds its whole screen from the launching Intent. Glide loads the category image URL into the
 * header, a serialized SubCategoryType list fills a three-column grid, and an icon and a brand id
 * string are handed to the adapter. No network request is made here, so the opening screen must
 * put the list in the extra.
 */
package com.selnotro.cgdigital.app.home.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.home.adapter.SubCategoryTypeAdapter;
import com.selnotro.cgdigital.app.home.model.SubCategoryType;

import java.util.ArrayList;

/**
 * The types of one sub-category under its category's image; a type opens its product list.
 */
public class SubCategoryTypeActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.categoryImage)
    ImageView categoryImage;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sub_category_type);
        // Binding must follow setContentView, so that the three bound views are found in the
        // inflated layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Glide loads the image asynchronously, and a missing extra passes null as the source.
        Glide.with(this).load(getIntent().getStringExtra("CategoryImage")).into(categoryImage);

        // Only the ArrayList part of this cast is checked. Elements of another type would fail
        // later, when the adapter reads them, and a missing extra gives null.
        ArrayList<SubCategoryType> subCategoryTypes =
                (ArrayList<SubCategoryType>) getIntent().getSerializableExtra("SubCategoryType");
        // A missing BrandId passes null to the adapter, just as CategoryActivity passes null when
        // opened without a brand.
        SubCategoryTypeAdapter adapter = new SubCategoryTypeAdapter(this, subCategoryTypes,
                getIntent().getStringExtra("Icon"), getIntent().getStringExtra("BrandId"));
        // The grid uses three columns, so seven types fill two full rows and put one item on a
        // third.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
