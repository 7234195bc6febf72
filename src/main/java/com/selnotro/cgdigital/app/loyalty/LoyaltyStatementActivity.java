/*
 * Shows the loyalty statement for the stored auth key as a vertical list. onCreate sets up the
 * toolbar with an up button and then calls getHistory. getHistory shows a non-cancelable progress
 * dialog and asks LoyaltyDataService for the statement. Both callbacks dismiss the dialog. On
 * success a LoyaltyStatementAdapter is built over the returned list; a null list or a failure only
 * shows a toast. The dialog field is shared between getHistory and its callbacks.
 */
package com.selnotro.cgdigital.app.loyalty;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.loyalty.model.LoyaltyStatement;
import com.selnotro.cgdigital.app.loyalty.model.LoyaltyStatementResponse;
import com.selnotro.cgdigital.app.utils.PrefManager;

import java.util.ArrayList;

public class LoyaltyStatementActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    LoyaltyStatementAdapter adapter;
    ArrayList<LoyaltyStatement> loyaltyStatements;
    PrefManager prefManager;
    /**
     * Created anew by each getHistory call and read by that call's callbacks to dismiss it.
     */
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyalty_statement);

        Toolbar toolBar = findViewById(R.id.toolbar);
        toolBar.setTitle("Loyalty Statement");
        setSupportActionBar(toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        prefManager = new PrefManager(this);
        recyclerView = findViewById(R.id.recycler_view);

        // Runs after recyclerView is looked up, because the success callback attaches the adapter
        // to it.
        getHistory();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow arrives as android.R.id.home and simply closes this screen.
        if(id == android.R.id.home) {
            this.finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    private void getHistory() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        LoyaltyDataService dataService = new LoyaltyDataService(LoyaltyStatementActivity.this);
        dataService.getLoyaltyStatement(prefManager.getAuthKey(), new OnSuccessListener() {
            @Override
            public void onSuccess(Object resultObject) {
                if(dialog.isShowing()) {
                    dialog.dismiss();
                }

                // The cast relies on getLoyaltyStatement passing a LoyaltyStatementResponse body
                // to onSuccess.
                LoyaltyStatementResponse loyaltyStatementResponse = (LoyaltyStatementResponse) resultObject;
                loyaltyStatements = loyaltyStatementResponse.getLoyaltyStatement();

                // Only null counts as having no data; an empty list still gets an adapter and just
                // shows no rows.
                if(loyaltyStatements == null){
                    Toast.makeText(getApplicationContext(), "No Points Available!!", Toast.LENGTH_SHORT).show();
                }else{
                    RecyclerView.LayoutManager manager = new LinearLayoutManager(LoyaltyStatementActivity.this, LinearLayoutManager.VERTICAL, false);

                    adapter = new LoyaltyStatementAdapter(LoyaltyStatementActivity.this, loyaltyStatements);
                    recyclerView.setLayoutManager(manager);
                    // Tells the RecyclerView that adapter changes do not resize it, so it can skip
                    // a full relayout.
                    recyclerView.setHasFixedSize(true);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(adapter);
                }
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                if(dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Shows the error text, which is the throwable string for network failures or
                // whatever ErrorUtils.parseError produced for HTTP errors.
                Toast.makeText(getApplicationContext(), errorModel.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
