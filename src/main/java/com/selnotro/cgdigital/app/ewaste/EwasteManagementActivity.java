/*
 * Runs the e-waste collection request form. Its text inputs are checked live by annotation-driven
 * validation, and two linked spinners let the chosen province decide which districts are offered.
 * On create it binds the views, sets up the toolbar and fetches locations behind a blocking
 * progress dialog; on success the provinces, with a placeholder in front, fill the province
 * spinner. Choosing a province fills the district spinner from that province's districts, and
 * choosing a district records its name and id. Spinner positions are used directly as list
 * indexes, so each list and its adapter must keep the same order.
 */
package com.selnotro.cgdigital.app.ewaste;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.checkout.data.LocationDataService;
import com.selnotro.cgdigital.app.checkout.model.Districts;
import com.selnotro.cgdigital.app.checkout.model.LocationResponse;
import com.selnotro.cgdigital.app.checkout.model.Province;
import com.google.android.material.textfield.TextInputEditText;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.annotations.MinLength;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.annotations.RegExp;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

import java.util.ArrayList;

public class EwasteManagementActivity extends AppCompatActivity {

    /**
     * Despite its name, this input must be non-empty and match an email-shaped pattern; the live
     * validator reads these annotations from the field.
     */
    @BindView(R.id.input_user_name)
    @RegExp(messageId = R.string.validation_valid_email, value = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
    @NotEmpty(messageId = R.string.error_field_required)
    public TextInputEditText inputUserName;

    @BindView(R.id.input_address)

    @NotEmpty(messageId = R.string.error_field_required)
    public TextInputEditText inputAddress;

    @BindView(R.id.input_full_name)

    @NotEmpty(messageId = R.string.error_field_required)
    public TextInputEditText inputFullName;

    /**
     * Must be non-empty and at least 10 characters long.
     */
    @BindView(R.id.input_mobile_number)
    @MinLength(messageId = R.string.validation_valid_mobile_number, order = 1, value = 10)
    @NotEmpty(messageId = R.string.error_field_required)
    public TextInputEditText inputMobileNumber;

    @BindView(R.id.district)
    Spinner districts;

    @BindView(R.id.state)
    Spinner state;

    /**
     * Names of the current selections. They stay empty until a spinner reports a choice.
     */
    String province = "";
    String district = "";

    /**
     * Stays 0 until a district is chosen, and is -1 when the placeholder province's own
     * placeholder district is chosen.
     */
    int districtId;

    ArrayList<Province> provinceArrayList;
    /**
     * Holds the selected province's districts in the same order as the district spinner, so a
     * spinner position indexes straight into it.
     */
    ArrayList<Districts> districtsArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ewaste_management);
        // Binding must come before startLiveValidation, which works on the annotated fields filled
        // here.
        ButterKnife.bind(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("E-waste Collection Request");

        // Only starts the request. The province spinner gets its items in the success callback, so
        // provinceArrayList is set before any selection can arrive.
        getLocations();
        FormValidator.startLiveValidation(this, findViewById(R.id.container), new SimpleErrorPopupCallback(this, false));


        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                province = (String) parent.getItemAtPosition(position);
                // A position maps into provinceArrayList because the province adapter was built
                // from that list in the same order, with the placeholder at index 0.
                districtsArrayList = provinceArrayList.get(position).getDistricts();
                // The same district list goes to populateDistrict, so when getDistricts returns
                // the stored list, the placeholder it inserts also shifts districtsArrayList and
                // positions stay aligned.
                populateDistrict(province, provinceArrayList.get(position).getDistricts());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(EwasteManagementActivity.this, "Please select the Province", Toast.LENGTH_LONG).show();
            }
        });
        districts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                district = (String) parent.getItemAtPosition(position);
                // Example: with districts A and B, populateDistrict makes the list placeholder, A,
                // B, so position 2 yields B's id.
                districtId = districtsArrayList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Fills the district spinner. For any province other than the placeholder (matched after
     * trimming, ignoring case), a "Select Districts" entry is put at index 0 of the passed list
     * itself, once. The placeholder province already carries its own.
     */
    private void populateDistrict(String province, ArrayList<Districts> districts) {

        // The second test stops a second placeholder from being added when the same province is
        // selected again, because its list already starts with one.
        if (!province.trim().equalsIgnoreCase("Select Province")
                && (districts.isEmpty() || !"Select Districts".equals(districts.get(0).getName()))) {
            Districts placeholderDistrict = new Districts();
            placeholderDistrict.setName("Select Districts");
            districts.add(0, placeholderDistrict);
        }
        // Names are copied in list order, so adapter position n is list index n.
        ArrayList<String> districtNames = new ArrayList<>();
        for (Districts district : districts) {
            districtNames.add(district.getName());
        }
        //creating spinner district adapter
        ArrayAdapter<String> districtSpinnerArrayAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, districtNames);
        districtSpinnerArrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        //setting adapter to spinner
        this.districts.setAdapter(districtSpinnerArrayAdapter);
    }


    //This api is used to fetch districts and states
    private void getLocations() {
        // Not cancelable, so the form cannot be used before locations arrive; each callback
        // dismisses it.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();


        LocationDataService locationDataService = new LocationDataService(this);
        locationDataService.getLocations(new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                if (dialog.isShowing()) dialog.dismiss();

                LocationResponse data = (LocationResponse) result;
                // The placeholder is inserted into this received list itself, so provinceArrayList
                // and the adapter built below agree at every index.
                provinceArrayList = data.getProvinces();

                // The placeholder province has id -1 and a single "Select Districts" entry with id
                // -1; populateDistrict recognises it by name and adds nothing to it.
                Province item = new Province();
                item.setName("Select Province");
                item.setId(-1);
                ArrayList<Districts> placeholderDistricts = new ArrayList<>();
                Districts district = new Districts();
                district.setName("Select Districts");
                district.setId(-1);
                placeholderDistricts.add(district);
                item.setDistricts(placeholderDistricts);
                provinceArrayList.add(0, item);

                //Creating the ArrayAdapter instance having the province list
                ArrayList<String> provinces = new ArrayList<>();
                for (Province province : provinceArrayList) {
                    provinces.add(province.getName());
                }
                ArrayAdapter<String> stateAdapter = new ArrayAdapter<>(EwasteManagementActivity.this, android.R.layout.simple_spinner_item, provinces);
                stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                //Setting the ArrayAdapter data on the Spinner
                state.setAdapter(stateAdapter);

            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel error) {
                if (dialog.isShowing()) dialog.dismiss();

                // On failure the error is only shown, and neither spinner gets any items.
                Toast.makeText(EwasteManagementActivity.this, error.getErrors(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            // The toolbar's up arrow closes this screen instead of navigating to a parent.
            case android.R.id.home: {
                this.finish();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }
}
