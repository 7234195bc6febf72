/*
 * Fills StoreListActivity's hooks for service centres: load asks StoreDataService for them, show
 * turns the ServiceCenterResponse into two adapter sections, and filter rebuilds each section's
 * list from the full lists kept in centers. The adapters are only fed filtered copies, so the
 * lists in centers stay whole and clearing the search brings every entry back.
 */
package com.selnotro.cgdigital.app.store;

import android.os.Bundle;

import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.store.adapter.ServiceCenterAdapter;
import com.selnotro.cgdigital.app.store.data.StoreDataService;
import com.selnotro.cgdigital.app.store.model.ServiceCenter;
import com.selnotro.cgdigital.app.store.model.ServiceCenterResponse;
import com.selnotro.cgdigital.app.store.model.ServiceCenterType;

import java.util.ArrayList;

/**
 * The service centres for home appliances and for mobiles; the search box narrows both by name or
 * place.
 */
public class ServiceCenterActivity extends StoreListActivity {

    /**
     * Null until show runs; filter checks it because the search box can change before the reply
     * arrives.
     */
    ServiceCenterType centers;
    ServiceCenterAdapter homeAppliances;
    ServiceCenterAdapter mobiles;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getSupportActionBar().setTitle("Service Centres");
    }

    @Override
    void load(OnSuccessListener onSuccessListener, OnFailedListener onFailedListener) {
        new StoreDataService(this).getServiceCenters(onSuccessListener, onFailedListener);
    }

    @Override
    void show(Object response) {
        centers = ((ServiceCenterResponse) response).getServiceCenterType();
        homeAppliances = new ServiceCenterAdapter(this, centers.getHomeApplianceList());
        addSection("Home Appliances", homeAppliances);
        mobiles = new ServiceCenterAdapter(this, centers.getCgMobiles());
        addSection("Mobile", mobiles);
    }

    @Override
    void filter(String query) {
        if (centers == null) {
            return;
        }
        homeAppliances.filterList(found(query, centers.getHomeApplianceList()));
        mobiles.filterList(found(query, centers.getCgMobiles()));
    }

    /**
     * Keeps the original order. With an empty query every centre that has at least one non-null
     * name, location or region matches, since any string contains the empty string.
     */
    private static ArrayList<ServiceCenter> found(String query, ArrayList<ServiceCenter> all) {
        ArrayList<ServiceCenter> found = new ArrayList<>();
        for (ServiceCenter center : all) {
            if (matches(query, center.getName(), center.getLocation(), center.getRegion())) {
                found.add(center);
            }
        }
        return found;
    }
}
