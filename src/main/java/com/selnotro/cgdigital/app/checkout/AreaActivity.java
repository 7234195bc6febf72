/*
 * Shows the areas of one city in a list. The city id comes from the "CityId" intent extra, and 0
 * is used when the extra is absent. A modal progress dialog covers the screen while
 * LocationDataService.getAreasViaCity runs. On success, the RecyclerView gets a vertical layout
 * and an AreaAdapter over the returned areas; on failure, the error text is shown and the list
 * stays empty. The toolbar's up button closes the screen, and onDestroy dismisses a dialog that is
 * still showing.
 */
package com.selnotro.cgdigital.app.checkout;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.checkout.adapter.AreaAdapter;
import com.selnotro.cgdigital.app.checkout.data.LocationDataService;
import com.selnotro.cgdigital.app.checkout.model.Area;
import com.selnotro.cgdigital.app.checkout.model.AreaResponse;

import java.util.ArrayList;

public class AreaActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;


    /**
     * Keeps the list from the last successful response; it is null until the response arrives.
     */
    ArrayList<Area> areas;
    AreaAdapter adapter = null;
    ProgressDialog dialog;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_area);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Select Area");

        // With no "CityId" extra the request is made for id 0.
        getAreaByCityId(getIntent().getIntExtra("CityId", 0));
    }

    private void getAreaByCityId(int id) {


        // The dialog is stored in a field so onDestroy can dismiss it if the screen closes first.
        dialog = new ProgressDialog(AreaActivity.this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();
        new LocationDataService(this).getAreasViaCity(id, new OnSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                AreaResponse areaResponse = (AreaResponse) data;
                areas = areaResponse.getAreas();

                // The layout manager and adapter are attached only here, so the RecyclerView has
                // no adapter until the response arrives.
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(AreaActivity.this, LinearLayoutManager.VERTICAL, false);
                adapter = new AreaAdapter(AreaActivity.this, areaResponse.getAreas());
                recyclerView.setLayoutManager(mLayoutManager);
                // setHasFixedSize tells RecyclerView that item changes do not resize the list view
                // itself.
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);

            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // On failure, no adapter is set.
                Toast.makeText(AreaActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home, and it just closes this screen.
            case android.R.id.home: {
                finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);

    }

    @Override
    protected void onDestroy() {
        // The request may still be pending: its dialog goes with the screen.
        if (dialog != null && dialog.isShowing()) dialog.dismiss();
        super.onDestroy();
    }
}
