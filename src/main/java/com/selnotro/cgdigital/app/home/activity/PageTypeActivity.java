/*
 * Reads a slider id from the "SliderId" extra and requests that slider's data behind a progress
 * dialog the user cannot cancel. On success it takes the product list from the response and fills
 * a two-column grid. A missing or empty list only shows a toast and leaves the grid empty, while a
 * failure closes the dialog and shows the error text.
 */
package com.selnotro.cgdigital.app.home.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.home.adapter.ProductGridAdapter;
import com.selnotro.cgdigital.app.home.data.SliderDataService;
import com.selnotro.cgdigital.app.home.model.Product;
import com.selnotro.cgdigital.app.home.model.SliderResponse;

import java.util.ArrayList;

/**
 * The page behind a banner of link type "p": the products of that banner in a two-column grid.
 */
public class PageTypeActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.productList)
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_page_type);
        // Binding must follow setContentView, so that the toolbar and grid are found in the
        // inflated layout.
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // If the extra is missing, null is passed on as the slider id.
        getPageProducts(getIntent().getStringExtra("SliderId"));
    }

    private void getPageProducts(String sliderId) {
        // The dialog is final so that both anonymous callbacks can capture it.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();
        new SliderDataService(this, sliderId, null).slider(new OnSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                // Dismissing only while the dialog is showing avoids acting on one that is already
                // gone.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                SliderResponse response = (SliderResponse) data;
                // This stays null when the response has no data, and the check below treats that
                // like an empty list.
                ArrayList<Product> products = null;
                if (response.getData() != null) {
                    products = response.getData().getProductList();
                }
                // Null and size 0 both stop here. For example, a response whose data holds an
                // empty list shows the toast and sets no adapter.
                if (products == null || products.size() == 0) {
                    Toast.makeText(PageTypeActivity.this, "No Products are found", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The layout manager and adapter are set only on this path, so the grid stays
                // blank whenever no products arrive.
                recyclerView.setLayoutManager(new GridLayoutManager(PageTypeActivity.this, 2));
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(new ProductGridAdapter(PageTypeActivity.this, products));
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The message is shown, but no adapter is set, so the grid stays empty.
                Toast.makeText(PageTypeActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
