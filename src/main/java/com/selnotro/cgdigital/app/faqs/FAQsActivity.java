/*
 * Shows the list of FAQs fetched from the server, and warns the user when the connection drops.
 * onCreate blocks the screen with a progress dialog and asks FAQsDataService for the list. The
 * success callback builds the FAQsAdapter and attaches it to the RecyclerView. The failure
 * callback shows the error text in a toast. Either callback dismisses the dialog, and onDestroy
 * dismisses it if the request has not come back yet. Between onResume and onPause the activity is
 * the application's connectivity listener.
 */
package com.selnotro.cgdigital.app.faqs;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.selnotro.cgdigital.app.ConnectivityReceiver;
import com.selnotro.cgdigital.app.MyApplication;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.faqs.data.FAQsDataService;
import com.selnotro.cgdigital.app.faqs.model.FAQs;
import com.selnotro.cgdigital.app.faqs.model.FAQsResponse;
import com.selnotro.cgdigital.app.utils.Helper;

import java.util.ArrayList;

public class FAQsActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Replaced by the list from the response on success; until then it stays empty and no adapter
     * is set.
     */
    ArrayList<FAQs> faqList = new ArrayList<>();
    /**
     * Created in onCreate and shared by both request callbacks and onDestroy. Each of them checks
     * isShowing before dismissing, so whichever runs later skips it.
     */
    ProgressDialog dialog;
    FAQsAdapter adapter;
    RecyclerView recyclerView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_faqs);
        recyclerView = findViewById(R.id.recycler_view);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // display back button toolbar
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // change title toolbar
        getSupportActionBar().setTitle("FAQs");

        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        // Not cancelable, so the screen stays blocked until one of the two callbacks below or
        // onDestroy dismisses the dialog.
        dialog.setCancelable(false);
        dialog.show();

        // parsing json from api
        FAQsDataService faQsDataService = new FAQsDataService(this);
        // The request runs asynchronously, so onCreate returns with the dialog up, and the list is
        // filled only when one of these two listeners is called back.
        faQsDataService.getFAQs(new OnSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                // The cast relies on FAQsDataService passing the response body, which is typed as
                // FAQsResponse.
                FAQsResponse faQsResponse = (FAQsResponse) data;
                faqList = faQsResponse.getFaQsArrayList();

                // set adapter
                adapter = new FAQsAdapter(FAQsActivity.this, faqList);
                // The layout manager, animator and adapter are all set here in the callback, so
                // the RecyclerView has none of them before data arrives.
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(FAQsActivity.this);
                recyclerView.setLayoutManager(mLayoutManager);
                recyclerView.setItemAnimator(new DefaultItemAnimator());
                recyclerView.setAdapter(adapter);
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // For a transport failure, FAQsDataService fills the errors text from the
                // exception's toString, so that is what the toast shows.
                Toast.makeText(FAQsActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Toolbar back button closes the screen
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // register connection status listener
        MyApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Set again on resume; cleared so that no change reaches this screen once it is left.
        MyApplication.getInstance().setConnectivityListener(null);
    }

    @Override
    protected void onDestroy() {
        // A request still pending when the screen goes must not leave its dialog's window behind.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection is reported; regaining it shows nothing and does not reload the
        // FAQs.
        if (!isConnected) {
            Helper.showDialog(this, "No connection!", "Please check your internet connection!", "Ok");
        }
    }
}
