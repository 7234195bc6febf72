/*
 * Shows the signed-in user's registered warranties in a vertical list, or a login/register card
 * when PrefManager holds no auth key. onCreate picks one of these two states, and with a key it
 * calls getWarrantyList, which shows a blocking progress dialog, fetches through
 * WarrantyDataService and passes the returned list to setValues, which builds a fresh adapter. A
 * RESULT_OK from the login screen makes the activity check the key again and load the list if a
 * key is now stored, and a RESULT_OK from the registration form reloads the list. onResume
 * registers this activity with MyApplication as the connectivity listener, and a lost connection
 * is reported by a dialog and a toast.
 */
package com.selnotro.cgdigital.app.warrantregistration;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotro.cgdigital.app.ConnectivityReceiver;
import com.selnotro.cgdigital.app.MyApplication;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.login.LoginActivity;
import com.selnotro.cgdigital.app.register.RegisterActivity;
import com.selnotro.cgdigital.app.utils.Helper;
import com.selnotro.cgdigital.app.utils.PrefManager;
import com.selnotro.cgdigital.app.warrantregistration.data.WarrantyDataService;
import com.selnotro.cgdigital.app.warrantregistration.model.WarrantyModel;
import com.selnotro.cgdigital.app.warrantregistration.model.WarrantyRegistrationResponse;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

public class WarrantyListActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {


    private static final int LOGIN_REQUEST_CODE = 99;
    /**
     * Assigned only when onCreate finds no auth key, which is also the only state in which
     * onCreate shows the card holding the login button that launches it.
     */
    ActivityResultLauncher<Intent> activityResultLauncher;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.cardLoginRegister)
    CardView cardLoginRegister;

    PrefManager mPref;
    /**
     * Replaced by each getWarrantyList call; both service callbacks dismiss whichever dialog is
     * current at that moment.
     */
    ProgressDialog dialog;
    WarrantyListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_warranty_list);
        // Fills the @BindView fields and wires onButtonClicked, so it has to run after
        // setContentView and before cardLoginRegister or recyclerView are used below.
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        toolbar.setTitle("Warranty List");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setSupportActionBar(toolbar);

        mPref = new PrefManager(this);
        // A non-null key is taken as signed in; nothing else about the key is checked here.
        if (mPref.getAuthKey() != null) {

            cardLoginRegister.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
            getWarrantyList();
        } else {
            cardLoginRegister.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            // Launchers have to be registered while the activity is being created, before it
            // starts, which is why this happens in onCreate and not in the click handler.
            activityResultLauncher = registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // Only RESULT_OK is acted on, so backing out of the login screen
                            // leaves the card as it is.
                            if (result.getResultCode() == Activity.RESULT_OK) {
                                // The key is read again from PrefManager rather than from the
                                // result intent, so a RESULT_OK with no stored key keeps the login
                                // card on screen.
                                if (mPref.getAuthKey() != null) {
                                    cardLoginRegister.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    getWarrantyList();
                                } else {
                                    cardLoginRegister.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                }
                            }

                        }
                    });
        }

        // The registration form answers RESULT_OK once a warranty is registered; the list is then
        // reloaded so that it shows the new entry.
        final ActivityResultLauncher<Intent> registrationLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            getWarrantyList();
                        }
                    }
                });
        // Unlike the login card, the button is wired the same way whether or not a key exists.
        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {


            @Override
            public void onClick(View view) {
                // The registration form opens whatever the login state.
                Intent i = new Intent(WarrantyListActivity.this, WarrantRegistration.class);
                registrationLauncher.launch(i);
            }
        });


    }

    private void getWarrantyList() {

        // Non-cancelable, so the user cannot dismiss it and has to wait until the success or
        // failure callback closes it.
        dialog = new ProgressDialog(WarrantyListActivity.this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();
        WarrantyDataService dataService = new WarrantyDataService(WarrantyListActivity.this);
        // The current auth key goes with the request; the two listeners below are the only paths
        // that end the progress dialog.
        dataService.getWarranty(mPref.getAuthKey(), new OnSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                // The isShowing check keeps the dismiss call from running on a dialog that is no
                // longer shown.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The service is expected to deliver a WarrantyRegistrationResponse; any other
                // type would throw a ClassCastException on this cast.
                WarrantyRegistrationResponse response = (WarrantyRegistrationResponse) data;

                setValues(response.getWarrantyModel());
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The error text from ErrorModel is shown as is, and the list keeps whatever it
                // showed before.
                Toast.makeText(WarrantyListActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void setValues(ArrayList<WarrantyModel> warrantyModelList) {
        LinearLayoutManager verticalLayoutmanager
                = new LinearLayoutManager(WarrantyListActivity.this, LinearLayoutManager.VERTICAL, false);

        // Each reload builds a new layout manager and adapter, so the whole list is replaced
        // rather than updated item by item.
        adapter = new WarrantyListAdapter(WarrantyListActivity.this, warrantyModelList);
        recyclerView.setLayoutManager(verticalLayoutmanager);
        // Tells RecyclerView that changes in the adapter's content do not change the view's own
        // size, which saves layout passes.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void onResume() {
        super.onResume();
        // register connection status listener
        MyApplication.getInstance().setConnectivityListener(WarrantyListActivity.this);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home/up arrow enabled in onCreate simply closes the screen.
            case android.R.id.home:
                // app icon in action bar clicked; close this screen
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @OnClick({R.id.btnLogin, R.id.btnRegister})
    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.btnLogin:
                Intent intent = new Intent(WarrantyListActivity.this, LoginActivity.class);
                // The login screen is started through the launcher so that its result can switch
                // the screen from the card to the list.
                activityResultLauncher.launch(intent);
                break;
            case R.id.btnRegister:
                // Registration is started without a result callback, so returning from it does not
                // reload the list.
                startActivity(new Intent(WarrantyListActivity.this, RegisterActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected)  {
        // Only a lost connection is handled; when the connection comes back nothing reloads.
        if(!isConnected)
        {
            Helper.showDialog(WarrantyListActivity.this,"No connection!", "Please check your internet connection!", "Ok");
                Toast.makeText(WarrantyListActivity.this, getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();

        }
    }
}
