/*
 * Shows one supplier's page. onCreate reads the Supplier passed under "Supplier", sets its name as
 * the toolbar title and requests data for that name through HomeDataService's getHomeV2. A
 * non-cancelable progress dialog covers the request; the success callback dismisses it and hands
 * the response's dynamic views to DynamicParentRecyclerAdapter, and the failure callback dismisses
 * it and shows the errors in a toast. getSupplierData, both callbacks and onDestroy share the
 * dialog field. Without a supplier nothing is requested and the list stays empty.
 */
package com.selnotro.cgdigital.app.supplier;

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
import com.selnotro.cgdigital.app.home.adapter.DynamicParentRecyclerAdapter;
import com.selnotro.cgdigital.app.home.data.HomeDataService;
import com.selnotro.cgdigital.app.home.model.HomeResponseV2;
import com.selnotro.cgdigital.app.supplier.model.Supplier;
import com.selnotro.cgdigital.app.utils.PrefManager;

public class SupplierActivity extends AppCompatActivity {
    @BindView(R.id.recycler_parent)
    RecyclerView recyclerView;

    PrefManager prefManager=null;
    HomeResponseV2 homeResponseV2=null;
    ProgressDialog dialog=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_suplier);
        prefManager=new PrefManager(SupplierActivity.this);
        Toolbar toolbar=findViewById(R.id.toolbar);
        // Binding has to run after setContentView so that recycler_parent exists; it fills
        // recyclerView, which setData later uses.
        ButterKnife.bind(this);
        Supplier supplier= (Supplier) getIntent().getSerializableExtra("Supplier");
        setSupportActionBar(toolbar);
        // This relies on the toolbar having been installed as the action bar on the line above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if(supplier!=null){
            getSupportActionBar().setTitle(supplier.getName());
            getSupplierData(supplier.getName());
        }

    }

    private void getSupplierData(String supplierName) {
        dialog=new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        // Not cancelable, so the screen stays blocked until a callback or onDestroy dismisses the
        // dialog.
        dialog.setCancelable(false);
        dialog.show();
        // Concatenating with "" turns a null name into the text "null" instead of passing null.
        new HomeDataService(SupplierActivity.this).getHomeV2("" + supplierName, new OnSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
                // The cast assumes the service reports a HomeResponseV2 on success; any other type
                // throws ClassCastException here.
                homeResponseV2 = (HomeResponseV2) data;
                setData(homeResponseV2);
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
                Toast.makeText(SupplierActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void setData(HomeResponseV2 homeResponseV2) {
        // getData() and its dynamic views must be non-null. When the list is empty, no adapter is
        // set and the screen shows nothing.
        if (homeResponseV2.getData().getDynamicViews().size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(SupplierActivity.this, RecyclerView.VERTICAL, false);
            DynamicParentRecyclerAdapter adapter = new DynamicParentRecyclerAdapter(SupplierActivity.this, homeResponseV2.getData().getDynamicViews());
            recyclerView.setLayoutManager(layoutManager);
            // Fixed size tells RecyclerView that adapter changes do not change its own size, so it
            // can skip a full relayout.
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()){
            // The up arrow enabled in onCreate finishes this activity rather than navigating to a
            // parent screen.
            case android.R.id.home:
                finish();
                return true;

            default:return super.onOptionsItemSelected(item);
        }


    }

    @Override
    protected void onDestroy() {
        // A request still pending when the screen goes must not leave its dialog's window behind.
        if(dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
