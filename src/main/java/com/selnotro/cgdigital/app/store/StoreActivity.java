/*
 * Fills StoreListActivity's hooks for stores: load requests them through StoreDataService, show
 * adds three sections from the StoreType, and filter narrows only the dealer section. The
 * own-store and LG Shoppe adapters are created inline and not kept in fields, so the search never
 * touches them.
 */
package com.selnotro.cgdigital.app.store;

import android.os.Bundle;

import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.store.adapter.DealerAdapter;
import com.selnotro.cgdigital.app.store.adapter.StoreAdapter;
import com.selnotro.cgdigital.app.store.data.StoreDataService;
import com.selnotro.cgdigital.app.store.model.Dealer;
import com.selnotro.cgdigital.app.store.model.StoreResponse;
import com.selnotro.cgdigital.app.store.model.StoreType;

import java.util.ArrayList;

/**
 * The shop's own stores, the LG Shoppe stores and the dealers; a tap opens the store's or dealer's
 * detail. The search box narrows the dealers by name or place.
 */
public class StoreActivity extends StoreListActivity {

    ArrayList<Dealer> dealers;
    DealerAdapter dealerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("Stores");
        // search is already assigned here because the base onCreate sets it before this line runs.
        search.setHint("Search dealers");
    }

    @Override
    void load(OnSuccessListener onSuccessListener, OnFailedListener onFailedListener) {
        new StoreDataService(this).getStores(onSuccessListener, onFailedListener);
    }

    @Override
    void show(Object response) {
        StoreType stores = ((StoreResponse) response).getStoreType();
        addSection("Our Stores", new StoreAdapter(this, stores.getCgDigital()));
        addSection("LG Shoppe", new StoreAdapter(this, stores.getLgShoppe()));
        dealers = stores.getDealers();
        dealerAdapter = new DealerAdapter(this, dealers);
        addSection("Dealers", dealerAdapter);
    }

    /**
     * Compares against name, province, district and address; for example the query "hill" keeps a
     * dealer whose district is "North Hill", since both sides are lower-case. dealers holds the
     * full list, so each call starts again from every dealer.
     */
    @Override
    void filter(String query) {
        if (dealers == null) {
            return;
        }
        ArrayList<Dealer> found = new ArrayList<>();
        for (Dealer dealer : dealers) {
            if (matches(query, dealer.getName(), dealer.getProvince_name(), dealer.getDistrict_name(), dealer.getAddress())) {
                found.add(dealer);
            }
        }
        dealerAdapter.filterList(found);
    }
}
