/*
 * Reads a Product from the intent, shows its price, requests that product's banks through
 * EMIService, and drives two chained spinners. setData puts a placeholder at index 0 of the
 * fetched list, so a bank spinner position is also its index in bankModelArrayList. Choosing a
 * bank checks the bank's minimum against the price, then rebuilds the duration spinner from that
 * bank's own period list. The duration listener stores the chosen id and months, which the proceed
 * button reads. Listeners are installed later in onCreate than the request, but the enqueued
 * callback runs on the main thread only after onCreate returns, so they are in place first.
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
import android.widget.TextView;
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
import com.selnotro.cgdigital.app.home.model.Product;
import com.selnotro.cgdigital.app.utils.Helper;
import com.selnotro.cgdigital.app.utils.PrefManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick a partner bank and duration for one product, then hands the choice and the
 * product to ProcessEMIActivity.
 */
public class EmiActivity extends AppCompatActivity {

    @BindView(R.id.banks)
    Spinner selectBank;
    @BindView(R.id.duration)
    Spinner spinnerDuration;
    @BindView(R.id.price)
    TextView price;
    @BindView(R.id.btnProceedForEMI)
    Button btnProceedForEmi;
    /**
     * The selected bank's own list object, not a copy, so the placeholder populateEMIDuration
     * inserts stays inside that bank.
     */
    ArrayList<EMIPeriod> emiPeriods;
    /**
     * Holds the fetched banks with the placeholder at index 0, and is null until the request
     * succeeds.
     */
    ArrayList<BankModel> bankModelArrayList;
    PrefManager mPref;
    BankModel selectedBank;
    int durationId;
    int duration;
    /**
     * Comes from the "ProductDetail" extra. onCreate reads its id and prices at once, so the extra
     * must be present.
     */
    Product mProductDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emi);

        ButterKnife.bind(this);
        mPref = new PrefManager(this);

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Online EMI");

        // getSerializableExtra returns null when the extra is missing, and the next line would
        // then throw.
        mProductDetail = (Product) getIntent().getSerializableExtra("ProductDetail");
        int productId = mProductDetail.getProductId();
        // A product without an offer price sells at its MRP.
        final String productPrice = mProductDetail.getProductDiscountedPrice() != null
                ? mProductDetail.getProductDiscountedPrice() : mProductDetail.getProductMRP();
        // This is the same string that the bank listener later parses as a number.
        price.setText("Rs. " + productPrice);

        getBankDetail(productId);

        selectBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // The adapter holds bank names, so the item is a String; the BankModel itself
                // comes from the same position in bankModelArrayList.
                String text = (String) parent.getItemAtPosition(position);
                emiPeriods = bankModelArrayList.get(position).getEmiPeriods();
                selectedBank = bankModelArrayList.get(position);

                // The product's price must parse as a float, or this throws. For
                // example, a minimum of 50000 against "45000" shows the dialog and puts the bank
                // spinner back on its placeholder, whose selection empties the durations.
                if(selectedBank.getMinimumAmount() > Float.parseFloat(productPrice)){
                    Helper.showDialog(EmiActivity.this,"Cannot process for EMI","For this bank minimum order value must be "+selectedBank.getMinimumAmount(),"OK");
                    selectBank.setSelection(0);
                }else {
                    populateEMIDuration(text, emiPeriods);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(EmiActivity.this, "Please select the Province", Toast.LENGTH_LONG).show();
            }
        });

        // remember the chosen EMI duration
        spinnerDuration.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Positions match emiPeriods because the adapter was built from that list,
                // placeholder included. Example: a bank with periods for 3 and 6 months becomes
                // [Select EMI Period, 3, 6], so position 2 gives the 6-month entry.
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
                // Needs a real bank and duration: selectedBank is null before the first bank
                // selection, the placeholders have id -1 or month 0, and duration stays 0 until a
                // duration row is picked.
                if (selectedBank == null || selectedBank.getId() == -1 || duration == 0) {
                    Toast.makeText(EmiActivity.this, "Please select your bank and EMI period", Toast.LENGTH_SHORT).show();
                    return;
                }
                // BankModel must be Serializable or Parcelable for this putExtra to compile.
                Intent intent = new Intent(EmiActivity.this,ProcessEMIActivity.class);
                intent.putExtra("Product",mProductDetail);
                intent.putExtra("BankDetail",selectedBank);
                intent.putExtra("DurationId",durationId);
                intent.putExtra("Duration",duration);
                startActivity(intent);
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow arrives as android.R.id.home, and finishing returns to the screen
        // that started this one.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * For a real bank, this prepends "Select EMI Period" to that bank's own list, changing it in
     * place, once: a bank picked again keeps its one placeholder. The "Select Bank" placeholder is
     * skipped because setData already gave it a "Select Duration" entry.
     */
    private void populateEMIDuration(String bankName, ArrayList<EMIPeriod> emiPeriods) {
        // Example: the first time a bank with [3, 6] is chosen, its first name is not the
        // placeholder, so the list becomes [Select EMI Period, 3, 6]. Choosing that bank again
        // finds the placeholder at index 0 and adds nothing.
        if(!bankName.equalsIgnoreCase("Select Bank")
                && (emiPeriods.isEmpty() || !"Select EMI Period".equals(emiPeriods.get(0).getName()))) {
            EMIPeriod emiPeriod = new EMIPeriod();
            emiPeriod.setName("Select EMI Period");
            emiPeriods.add(0, emiPeriod);
        }

        // Names are copied in order, so each spinner row maps to the EMIPeriod at the same index.
        List<String> emiList = new ArrayList<String>();
        for (EMIPeriod emi : emiPeriods) {
            emiList.add(emi.getName());
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, emiList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDuration.setAdapter(dataAdapter);
    }

    private void getBankDetail(int productId) {

        // The dialog is not cancelable, so the screen stays blocked until one of the two listeners
        // dismisses it.
        ProgressDialog loadingBar = new ProgressDialog(this);
        loadingBar.setMessage("Processing your request...");

        loadingBar.setCancelable(false);

        loadingBar.show();
        EMIService service = new EMIService(this);
        service.getEMIBank(productId, new OnSuccessListener() {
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
                Toast.makeText(EmiActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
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

        // After this, a response with n banks gives n + 1 spinner rows, and row 0 is the
        // placeholder.
        bankModels.add(0, defaultBankModel);

        List<String> bankList = new ArrayList<String>();

        for (BankModel bankModel : bankModels) {
            bankList.add(bankModel.getBankName());
        }

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, bankList);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // The bank spinner then selects row 0, the placeholder, and its listener fills the
        // durations with the single "Select Duration" row.
        selectBank.setAdapter(dataAdapter);
    }
}
