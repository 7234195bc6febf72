/*
 * Loads partner banks for the signed-in user's token through EMIService and fills a bank spinner
 * and a duration spinner. It then passes the chosen bank, duration id and months to
 * FlexiPayCardDetailActivity. The flow matches EmiActivity without a product or a minimum-amount
 * check. setData puts a "Select Bank" placeholder at index 0, so spinner rows match
 * bankModelArrayList, and each bank selection rebuilds the duration spinner from that bank's own
 * list. The enqueued callback runs on the main thread only after onCreate returns, so the
 * listeners set later in onCreate are in place before the banks arrive.
 */
package com.selnotro.cgdigital.app.emi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.emi.model.BankModel;
import com.selnotro.cgdigital.app.emi.model.EMIPartnerBankResponse;
import com.selnotro.cgdigital.app.emi.model.EMIPeriod;
import com.selnotro.cgdigital.app.utils.PrefManager;

import java.util.ArrayList;
import java.util.List;

public class FlexiPayActivity extends AppCompatActivity {

    @BindView(R.id.banks)
    Spinner selectBank;
    @BindView(R.id.duration)
    Spinner spinnerDuration;

    @BindView(R.id.btnProceedForEMI)
    Button btnProceedForEmi;
    /**
     * The selected bank's own list object, so the placeholder added by populateEMIDuration stays
     * in that bank.
     */
    ArrayList<EMIPeriod> emiPeriods;
    /**
     * Holds the fetched banks with the placeholder at index 0, and is null until the request
     * succeeds.
     */
    ArrayList<BankModel> bankModelArrayList;
    /**
     * Supplies the auth token for the bank request.
     */
    PrefManager mPref;
    BankModel selectedBank;
    int durationId;
    int duration;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flexi_pay);

        ButterKnife.bind(this);
        mPref = new PrefManager(this);

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Flexi Pay EMI");

        getBankDetail();

        selectBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                String text = (String) parent.getItemAtPosition(position);
                // Every row, including the placeholder, is accepted here; the proceed button is
                // what rejects the placeholder.
                emiPeriods = bankModelArrayList.get(position).getEmiPeriods();
                selectedBank = bankModelArrayList.get(position);

                populateEMIDuration(text, emiPeriods);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(FlexiPayActivity.this, "Please select the Province", Toast.LENGTH_LONG).show();
            }
        });

        // remember the chosen EMI duration
        spinnerDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions match emiPeriods because the adapter was built from it. Example:
                // [Select EMI Period, 3, 6] gives the 3-month entry at position 1.
                durationId = emiPeriods.get(position).getId();
                duration = emiPeriods.get(position).getMonth();

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        btnProceedForEmi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extra keys "BankDetail", "DurationId" and "Duration" are the ones
                // FlexiPayCardDetailActivity reads. Until a real bank and duration are picked
                // (the placeholders have id -1 or month 0), nothing is started.
                if (selectedBank == null || selectedBank.getId() == -1 || duration == 0) {
                    Toast.makeText(FlexiPayActivity.this, "Please select your bank and EMI period", Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(FlexiPayActivity.this, FlexiPayCardDetailActivity.class);
                intent.putExtra("BankDetail", selectedBank);
                intent.putExtra("DurationId", durationId);
                intent.putExtra("Duration", duration);
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow arrives as android.R.id.home, and finishing returns to the
            // previous screen.
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Prepends "Select EMI Period" to the chosen bank's own list, changing it in place, once. The
     * "Select Bank" placeholder already has its "Select Duration" row.
     */
    private void populateEMIDuration(String bankName, ArrayList<EMIPeriod> emiPeriods) {
        // Example: a bank with [3, 6] becomes [Select EMI Period, 3, 6] on its first selection and
        // stays that way on later ones.
        if (!bankName.equalsIgnoreCase("Select Bank")
                && (emiPeriods.isEmpty() || !"Select EMI Period".equals(emiPeriods.get(0).getName()))) {
            EMIPeriod emiPeriod = new EMIPeriod();
            emiPeriod.setName("Select EMI Period");
            emiPeriods.add(0, emiPeriod);
        }

        List<String> emiList = new ArrayList<String>();
        for (EMIPeriod emi : emiPeriods) {
            emiList.add(emi.getName());
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, emiList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDuration.setAdapter(dataAdapter);
    }

    private void getBankDetail() {

        // The dialog is not cancelable, so the screen stays blocked until one of the two listeners
        // dismisses it.
        ProgressDialog loadingBar = new ProgressDialog(this);
        loadingBar.setMessage("Processing your request...");

        loadingBar.setCancelable(false);

        loadingBar.show();
        EMIService service = new EMIService(this);
        // An expired token takes EMIService's 401 path, which calls onFailed here and then opens
        // LoginActivity.
        service.getEmiBankByCartValue(mPref.getAuthKey(), new OnSuccessListener() {
            @Override
            public void onSuccess(Object object) {
                if (loadingBar.isShowing()) {
                    loadingBar.dismiss();
                }
                EMIPartnerBankResponse emiPartnerBankResponse = (EMIPartnerBankResponse) object;
                // setData changes the response's own list in place.
                setData(emiPartnerBankResponse.getBankModels());
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                if (loadingBar.isShowing()) {
                    loadingBar.dismiss();
                }
                // Only the errors text is shown; for a network failure it is the Throwable's
                // toString.
                Toast.makeText(FlexiPayActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });

    }

    private void setData(ArrayList<BankModel> bankModels) {

        bankModelArrayList = bankModels;

        BankModel defaultBankModel = new BankModel();
        defaultBankModel.setBankName("Select Bank");
        defaultBankModel.setId(-1);

        ArrayList<EMIPeriod> emiPeriods = new ArrayList<>();
        EMIPeriod emiPeriod = new EMIPeriod();
        emiPeriod.setName("Select Duration");
        emiPeriod.setId(-1);
        emiPeriods.add(emiPeriod);
        defaultBankModel.setEmiPeriods(emiPeriods);

        // After this, n fetched banks give n + 1 rows, and row 0 is the placeholder.
        bankModels.add(0, defaultBankModel);

        List<String> bankList = new ArrayList<String>();

        for (BankModel bankModel : bankModels) {
            bankList.add(bankModel.getBankName());
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, bankList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The bank spinner then selects row 0, the placeholder, whose listener fills the durations
        // with its single "Select Duration" row.
        selectBank.setAdapter(dataAdapter);
    }
}
