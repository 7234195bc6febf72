/*
 * Lists the cities of one province for the user to pick. onCreate binds views, sets up the toolbar
 * with an up arrow, reads the ProvinceId extra and requests that province's cities. A blocking
 * progress dialog covers the request: the success callback builds a CityAdapter over the returned
 * cities and attaches it to the RecyclerView, while the failure callback shows the error text as a
 * toast. The dialog field is shared by the request, both callbacks and onDestroy, which dismisses
 * it if the screen closes first.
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
import com.selnotro.cgdigital.app.checkout.adapter.CityAdapter;
import com.selnotro.cgdigital.app.checkout.data.LocationDataService;
import com.selnotro.cgdigital.app.checkout.model.City;
import com.selnotro.cgdigital.app.checkout.model.CityResponse;

import java.util.ArrayList;

public class CityActivity extends AppCompatActivity {
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    CityAdapter adapter = null;
    int cityId = 0;
    /**
     * Set from the response in the success callback. The adapter is built from a second
     * getCities() call on the same response.
     */
    ArrayList<City> cities = null;
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Select City");

        // A missing extra defaults to 0, and that value is still sent as the province id.
        int provinceId = getIntent().getIntExtra("ProvinceId", 0);
        getCityByProvinceId(provinceId);
    }

    private void getCityByProvinceId(int provinceId) {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        // The dialog is not cancelable, so the user cannot close it while waiting. Only the
        // callbacks or onDestroy dismiss it.
        dialog.setCancelable(false);
        dialog.show();
        LocationDataService dataService = new LocationDataService(this);
        dataService.getCitiesViaProvince(provinceId, new OnSuccessListener() {
            @Override
            public void onSuccess(Object object) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The success payload is cast to CityResponse, so any other type throws
                // ClassCastException here.
                CityResponse cityResponse = (CityResponse) object;
                cities = cityResponse.getCities();
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(CityActivity.this, LinearLayoutManager.VERTICAL, false);
                adapter = new CityAdapter(CityActivity.this, cityResponse.getCities());
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel error) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The text returned by getErrors is shown directly as the toast message.
                Toast.makeText(CityActivity.this, error.getErrors(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();


        // The toolbar's up arrow only finishes this screen, returning to the previous one.
        if (id == android.R.id.home) {
            finish();
            return true;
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
