/*
 * Collects a full EMI application for one product (card holder details, delivery contact, province
 * and district, and a customer note) and posts it to the server. onCreate reads the product, bank
 * and plan from the Intent, prefills name, mobile and email from PrefManager and starts the
 * location request; the province spinner gets its items only when that request succeeds. Spinner
 * listeners keep province, district, districtId and districtsArrayList current, and choosing a
 * province rebuilds the district spinner through populateDistrict. The apply button checks that
 * shared state, then the terms box, then the annotated fields, and only then calls postEMI, which
 * closes the screen on success.
 */
package com.selnotro.cgdigital.app.emi;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.BaseResponse;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.checkout.data.LocationDataService;
import com.selnotro.cgdigital.app.checkout.model.Address;
import com.selnotro.cgdigital.app.checkout.model.Districts;
import com.selnotro.cgdigital.app.checkout.model.LocationResponse;
import com.selnotro.cgdigital.app.checkout.model.Province;
import com.selnotro.cgdigital.app.emi.model.BankModel;
import com.selnotro.cgdigital.app.emi.model.EMIProcessModel;
import com.selnotro.cgdigital.app.home.model.Product;
import com.selnotro.cgdigital.app.utils.InputFilterMinMax;
import com.selnotro.cgdigital.app.utils.PrefManager;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.annotations.MaxLength;
import eu.inmite.android.lib.validations.form.annotations.MaxNumberValue;
import eu.inmite.android.lib.validations.form.annotations.MinLength;
import eu.inmite.android.lib.validations.form.annotations.MinNumberValue;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.annotations.RegExp;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

import java.util.ArrayList;

public class ProcessEMIActivity extends AppCompatActivity {
    @BindView(R.id.readTermsAndCondition)
    TextView readTermsAndCondition;
    @BindView(R.id.bankLogo)
    ImageView imgViewBankLogo;
    BankModel bankModel;
    /**
     * Default to 0 when the Intent lacks them, and pass unchanged into the model.
     */
    int durationId, duration;
    @BindView(R.id.input_email)
    @NotEmpty(messageId = R.string.error_field_required)
    @RegExp(value = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+", messageId = R.string.validation_valid_email, order = 2)
    EditText accountHolderEmail;
    @BindView(R.id.input_address)
    @NotEmpty(messageId = R.string.error_field_required)
    EditText accountHolderAddress;
    @BindView(R.id.input_mobile_number)
    @NotEmpty(messageId = R.string.error_field_required)
    EditText accountHolderMobile;

    @BindView(R.id.input_user_name)
    @NotEmpty(messageId = R.string.error_field_required)
    EditText accountHolderName;
    @BindView(R.id.input_first_four)
    @NotEmpty(messageId = R.string.error_field_required)
    @MinLength(value = 4, messageId = R.string.validation_valid_card_number_count)
    EditText firstFour;
    @BindView(R.id.btnApplyEmi)
    AppCompatButton btnApplyEMI;
    @BindView(R.id.termsAndCondition)
    CheckBox termsAndCondition;

    PrefManager mPref;
    /**
     * Prefilled from PrefManager in onCreate; the validator checks it first (order 1).
     */
    @BindView(R.id.name)
    @NotEmpty(messageId = R.string.error_field_required, order = 1)
    EditText name;
    /**
     * Required and at least 10 characters; "98765" fails with the mobile number message.
     */
    @BindView(R.id.mobile)
    @NotEmpty(messageId = R.string.error_field_required)
    @MinLength(value = 10, messageId = R.string.validation_valid_mobile_number, order = 3)
    EditText mobile;
    @BindView(R.id.email)
    @RegExp(value = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+", messageId = R.string.validation_valid_email, order = 2)
    @NotEmpty(messageId = R.string.error_field_required)
    EditText email;
    @BindView(R.id.address)
    @NotEmpty(messageId = R.string.error_field_required)
    EditText address;
    /**
     * Null until getLocations succeeds; after that index 0 is the placeholder and each spinner
     * position n maps to get(n).
     */
    ArrayList<Province> provinceArrayList;
    /**
     * Both stay empty until a spinner reports a selection; onButtonClicked treats "" the same as
     * the placeholder names.
     */
    String province = "";
    String district = "";
    int districtId;
    /**
     * Replaced with the selected province's own list, the same object populateDistrict may add a
     * header to, so district spinner positions index it directly.
     */
    ArrayList<Districts> districtsArrayList = new ArrayList<>();
    @BindView(R.id.state)
    Spinner state;
    @BindView(R.id.district)
    Spinner districts;
    /**
     * Required and at least four characters, so a note of "ok" is rejected.
     */
    @BindView(R.id.customerNote)
    @NotEmpty(messageId = R.string.error_field_required)
    @MinLength(value = 4, messageId = R.string.validation_valid_card_number_count)
    EditText customerNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_process_emi);
        ButterKnife.bind(this);
        mPref = new PrefManager(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Apply for EMI");
        product = (Product) getIntent().getSerializableExtra("Product");
        bankModel = (BankModel) getIntent().getSerializableExtra("BankDetail");
        durationId = getIntent().getIntExtra("DurationId", 0);
        duration = getIntent().getIntExtra("Duration", 0);
        // Prefilled values stay editable; whatever the fields hold at submit time is what gets
        // sent.
        mobile.setText(mPref.getMobile());
        email.setText(mPref.getEmail());
        name.setText(mPref.getName());
        // The input filter takes 0 to 12 so that "08" can be typed; the annotations on
        // expiryMonth then ask for 1 to 12.
        expiryMonth.setFilters(new InputFilter[]{new InputFilterMinMax("0", "12")});

        Glide.with(this)
                .load(bankModel.getBankLogo())
                .into(imgViewBankLogo);

        //get Location
        getLocations();

        // Once getLocations sets the adapter, the spinner normally reports position 0, the
        // placeholder, whose district list holds only "Select Districts".
        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                province = (String) parent.getItemAtPosition(position);
                // position indexes provinceArrayList because the spinner's names were built from
                // it in the same order.
                districtsArrayList = provinceArrayList.get(position).getDistricts();
                populateDistrict(province, provinceArrayList.get(position).getDistricts());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(ProcessEMIActivity.this, "Please select the Province", Toast.LENGTH_LONG).show();
            }
        });

        districts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                district = (String) parent.getItemAtPosition(position);
                // This index is valid because the province listener sets districtsArrayList before
                // populateDistrict fills the adapter from that same list; the placeholder
                // province's entry gives -1.
                districtId = districtsArrayList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        readTermsAndCondition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ProcessEMIActivity.this, TermsAndConditionActivity.class);
                i.putExtra("TermsAndCondition", bankModel.getTermsAndCondition());
                startActivity(i);
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            // The toolbar's Up arrow closes the screen without sending anything.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    Product product;
    /**
     * The validator accepts 1 to 12 in at most two characters: "0" fails the minimum and "123"
     * fails the length.
     */
    @BindView(R.id.expiryMonth)
    @MaxNumberValue(value = "12", messageId = R.string.validation_month)
    @MinNumberValue(value = "1", messageId = R.string.validation_month)
    @MaxLength(messageId = R.string.validation_month, value = 2, order = 2)
    EditText expiryMonth;
    /**
     * Two-digit year from 20 to 45; "19" and "46" both fail with the year message.
     */
    @BindView(R.id.expiryYear)
    @MaxNumberValue(value = "45", messageId = R.string.validation_year)
    @MinNumberValue(value = "20", messageId = R.string.validation_year)
    @MaxLength(messageId = R.string.validation_year, value = 2, order = 2)
    EditText expiryYear;

    @OnClick({R.id.btnApplyEmi})
    public void onButtonClicked(View v) {
        switch (v.getId()) {
            case R.id.btnApplyEmi:
                // Checks run in order and stop at the first failure, so one tap shows at most one
                // message: province, then district, then terms, then the validator.
                if (province.equalsIgnoreCase("Select Province") || province.equalsIgnoreCase("")) {
                    Toast.makeText(this, "Please select your province", Toast.LENGTH_SHORT).show();
                } else if (district.equalsIgnoreCase("Select Districts") || district.equalsIgnoreCase("")) {
                    Toast.makeText(this, "Please select your district", Toast.LENGTH_SHORT).show();
                } else if (!termsAndCondition.isChecked()) {
                    Toast.makeText(this, "Please agree terms and condition", Toast.LENGTH_SHORT).show();
                } else if (FormValidator.validate(this, new SimpleErrorPopupCallback(this, true))) {
                    // Runs only after the spinner and terms checks pass; the validator shows a
                    // popup on the first failing field.
                    postEMI();
                }
                break;
        }
    }

    /**
     * Builds the application from this screen's fields, as FlexiPayCardDetailActivity.processEMI
     * does, with the product and the delivery details; sends it, shows the server's message and
     * closes the screen.
     */
    private void postEMI() {
        // Starts from the same card holder model as the FlexiPay screen, then adds the product id,
        // a shipping Address and the note.
        EMIProcessModel emiProcessModel = FlexiPayCardDetailActivity.emiModel(durationId, duration, bankModel,
                accountHolderName, accountHolderEmail, accountHolderMobile, accountHolderAddress, firstFour);
        // product comes from the "Product" extra and is read without a null check, so the
        // launching Intent must supply it.
        emiProcessModel.setProductId(product.getProductId());
        // The shipping address is filled from the delivery fields (name, email, mobile, address),
        // separately from the card holder's own fields.
        Address shipping = new Address();
        shipping.setAddress(address.getText().toString());
        shipping.setName(name.getText().toString());
        shipping.setEmail(email.getText().toString());
        shipping.setMobile(mobile.getText().toString());
        emiProcessModel.setShippingAddress(shipping);
        emiProcessModel.setCustomerNote(customerNote.getText().toString());

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        // A non-cancelable dialog blocks further taps until one of the callbacks dismisses it.
        dialog.setCancelable(false);
        dialog.show();
        // The stored auth key and the literal "A" go with the model to EMIService.
        new EMIService(this).postEMIRequest(mPref.getAuthKey(), emiProcessModel, "A", new OnSuccessListener() {
            @Override
            public void onSuccess(Object object) {
                dialog.dismiss();
                // Success assumes a BaseResponse, shows its message and closes the screen.
                Toast.makeText(ProcessEMIActivity.this, ((BaseResponse) object).getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                dialog.dismiss();
                // On failure the screen stays open with all fields intact, so the user can submit
                // again.
                Toast.makeText(ProcessEMIActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The header is inserted once, only for a real province, since the placeholder province already
     * holds its own "Select Districts" entry. The passed list itself is changed.
     */
    private void populateDistrict(String province, ArrayList<Districts> districtsArrayList) {

        // Example: a province with districts [A, B] becomes [Select Districts, A, B] on first
        // selection; selecting it again finds the header at index 0 and adds nothing.
        if (!province.trim().equalsIgnoreCase("Select Province")
                && (districtsArrayList.isEmpty() || !"Select Districts".equals(districtsArrayList.get(0).getName()))) {
            Districts districts = new Districts();
            districts.setName("Select Districts");
            districtsArrayList.add(0, districts);
        }

        // Names are copied in list order so a spinner position equals an index into the same list.
        ArrayList<String> districtsString = new ArrayList<>();

        for (Districts districts : districtsArrayList) {
            districtsString.add(districts.getName());
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, districtsString);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        // A new adapter replaces the old district choices whenever the province changes.
        districts.setAdapter(arrayAdapter);
    }


    /**
     * Shows a blocking dialog, requests the location list, and on success builds the province
     * spinner with a placeholder first.
     */
    private void getLocations() {
        //show Dialog
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();
        LocationDataService locationDataService = new LocationDataService(this);
        locationDataService.getLocations(new OnSuccessListener() {
            @Override
            public void onSuccess(Object data) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                LocationResponse locationResponse = (LocationResponse) data;
                provinceArrayList = locationResponse.getProvinces();
                // The placeholder gets id -1 and its own one-entry district list, so selecting it
                // still gives the district spinner a "Select Districts" entry.
                Province placeholderProvince = new Province();
                placeholderProvince.setName("Select Province");
                placeholderProvince.setId(-1);
                ArrayList<Districts> districtsArrayList = new ArrayList<>();
                Districts placeholderDistrict = new Districts();
                placeholderDistrict.setName("Select Districts");
                placeholderDistrict.setId(-1);
                districtsArrayList.add(placeholderDistrict);
                placeholderProvince.setDistricts(districtsArrayList);
                // Inserted at index 0 of the response's own list, shifting every real province by
                // one so spinner positions still match list indexes.
                provinceArrayList.add(0, placeholderProvince);
                ArrayList<String> provinceString = new ArrayList<>();
                for (Province province : provinceArrayList) {
                    provinceString.add(province.getName());
                }
                ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(ProcessEMIActivity.this, android.R.layout.simple_spinner_item, provinceString);
                arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                state.setAdapter(arrayAdapter);
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // On failure provinceArrayList stays null and the province spinner empty, so
                // province stays "" and apply keeps asking for a province.
                Toast.makeText(ProcessEMIActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();

            }
        });
    }
}
