/*
 * Reads a Store from the launching Intent and copies three of its fields into the layout's text
 * views; the toolbar's up arrow closes the screen.
 */
package com.selnotro.cgdigital.app.store;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.store.model.Store;

/**
 * Shows the name, address and contact number of the store passed under "StoreDetail".
 */
public class StoreDetailActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_detail);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar() returns the toolbar only after setSupportActionBar, so that call
        // has to come first.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Store Detail");

        // Whoever starts this screen must put a Store under this key; without one, store is null
        // and the setText calls below throw.
        Store store = (Store) getIntent().getSerializableExtra("StoreDetail");
        TextView name = findViewById(R.id.store_name);
        TextView address = findViewById(R.id.address);
        TextView contactNumber = findViewById(R.id.contact_number);
        name.setText(store.getStoreName());
        address.setText(store.getAddress());
        contactNumber.setText(store.getContactNumber());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The id of the up arrow enabled in onCreate; finishing goes back to whichever screen
            // started this one.
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
