/*
 * Reads a Dealer from the starting Intent's "DealerDetail" extra and copies five of its strings
 * into the layout's text views; the toolbar's up arrow finishes the activity. The caller must put
 * a Dealer under that exact key, since a missing extra leaves dealer null and the first setText
 * call throws.
 */
package com.selnotro.cgdigital.app.store;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.store.model.Dealer;

/**
 * Shows the name, location, address and mobile number of the dealer passed under "DealerDetail".
 */
public class DealerDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dealer_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Dealer Detail");

        Dealer dealer = (Dealer) getIntent().getSerializableExtra("DealerDetail");
        TextView name = findViewById(R.id.dealer_name);
        TextView province = findViewById(R.id.province);
        TextView district = findViewById(R.id.district);
        TextView address = findViewById(R.id.address);
        TextView mobileNumber = findViewById(R.id.mobile_number);
        name.setText(dealer.getName());
        province.setText(dealer.getProvince_name());
        district.setText(dealer.getDistrict_name());
        address.setText(dealer.getAddress());
        mobileNumber.setText(dealer.getMobile_number());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is the up arrow enabled in onCreate; finishing returns to whichever screen started
        // this one rather than to a fixed parent.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
