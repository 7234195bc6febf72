/*
 * Shows a vertical, scrolling list of brands through BrandAdapter. The constructor creates the
 * brands list before onCreate runs, so the adapter built in onCreate always gets a non-null list.
 * Only the shown layout setup happens here: view binding, toolbar, layout manager, animator and
 * adapter.
 */
package com.selnotro.cgdigital.app.filter;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.home.adapter.BrandAdapter;
import com.selnotro.cgdigital.app.home.model.Brand;

import java.util.ArrayList;

public class BrandActivity extends AppCompatActivity {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    BrandAdapter brandAdapter;
    ArrayList<Brand> brands;

    public BrandActivity() {
        this.brands = new ArrayList<>();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand);
        // Binding has to follow setContentView so the recycler_view lookup finds the inflated
        // layout; recyclerView is null until this call.
        ButterKnife.bind(this);
        setSupportActionBar(findViewById(R.id.toolbar));
        // false keeps items in normal, non-reversed order.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        this.brandAdapter = new BrandAdapter(this, this.brands);
        this.recyclerView.setLayoutManager(layoutManager);
        // Lets RecyclerView skip re-measuring itself when adapter contents change, which assumes
        // its size does not depend on the item count.
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setItemAnimator(new DefaultItemAnimator());
        this.recyclerView.setAdapter(this.brandAdapter);
    }
}
