/*
 * Province picker screen. On creation it binds its views, sets up a toolbar with an up arrow, and
 * loads provinces through LocationDataService behind a progress dialog that cannot be cancelled.
 * On success the list goes into a ProvinceAdapter, whose row tap sets the result and finishes this
 * activity. On failure the dialog closes and the error text is shown as a toast.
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
import com.selnotro.cgdigital.app.checkout.adapter.ProvinceAdapter;
import com.selnotro.cgdigital.app.checkout.data.LocationDataService;
import com.selnotro.cgdigital.app.checkout.model.ProvinceResponse;

/**
 * Lists the provinces; a tap returns the chosen one as "Result".
 */
public class ProvinceActivity extends AppCompatActivity {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    /**
     * Not annotated, so ButterKnife leaves it alone, and onCreate looks it up by id instead.
     */
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_province);
        // Must follow setContentView, because binding looks up views in the layout just set.
        // toolbar is null before this call.
        ButterKnife.bind(this);
        recyclerView = findViewById(R.id.recycler_view);

        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar's bar only after setSupportActionBar, so these
        // calls depend on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setTitle("Select Province");

        getProvinces();
    }

    private void getProvinces() {
        // The user cannot dismiss it, so only the success or failure callback closes it.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();
        new LocationDataService(this).getProvinces(new OnSuccessListener() {
            @Override
            public void onSuccess(Object object) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                ProvinceResponse provinceResponse = (ProvinceResponse) object;
                // The list is configured only once data arrives. Until then the RecyclerView has
                // no adapter and shows nothing.
                recyclerView.setLayoutManager(new LinearLayoutManager(ProvinceActivity.this, LinearLayoutManager.VERTICAL, false));
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(new ProvinceAdapter(ProvinceActivity.this, provinceResponse.getProvinces()));
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel error) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(ProvinceActivity.this, error.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow reports as android.R.id.home. Finishing here sets no result, so
        // the caller receives RESULT_CANCELED.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
