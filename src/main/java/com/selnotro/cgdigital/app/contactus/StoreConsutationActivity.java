/*
 * Collects a store consultation enquiry for one product and posts it to the server. On create it
 * binds the views and pre-fills name, email and mobile from saved preferences when an auth key
 * exists. It also fetches provinces with their districts and cities. Three chained spinners drive
 * each other: choosing a province fills the district spinner from that province's list, and
 * choosing a district fills the area spinner, recording districtId and areaId along the way. The
 * enquiry button checks that all three spinners hold a real choice, runs the annotation
 * validators, then sends the form with areaId and the product id, closing the screen on success.
 */
package com.selnotro.cgdigital.app.contactus;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotro.cgdigital.app.ConnectivityReceiver;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.BaseResponse;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.checkout.data.LocationDataService;
import com.selnotro.cgdigital.app.checkout.model.City;
import com.selnotro.cgdigital.app.checkout.model.Districts;
import com.selnotro.cgdigital.app.checkout.model.LocationResponse;
import com.selnotro.cgdigital.app.checkout.model.Province;
import com.selnotro.cgdigital.app.contactus.data.ContactUsDataService;
import com.selnotro.cgdigital.app.contactus.model.StoreConsultation;
import com.selnotro.cgdigital.app.home.model.Product;
import com.selnotro.cgdigital.app.utils.Helper;
import com.selnotro.cgdigital.app.utils.PrefManager;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.annotations.MinLength;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.annotations.RegExp;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

import java.util.ArrayList;

public class StoreConsutationActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {
    /**
     * Validators run in ascending order value; the mobile number must be non-empty and at least 3
     * characters long.
     */
    @BindView(R.id.mobileNumber)
    @MinLength(value = 3, messageId = R.string.error_invalid, order = 2)
    @NotEmpty(order = 2, messageId = R.string.error_field_required)
    EditText mobileNumber;
    @NotEmpty(order = 1, messageId = R.string.error_field_required)
    @BindView(R.id.fullName)
    EditText fullName;
    @BindView(R.id.message)
    EditText message;
    @BindView(R.id.address)
    @NotEmpty(messageId = R.string.error_field_required)
    EditText address;
    @BindView(R.id.tvEnquiryProduct)
    TextView tvEnquiry;
    @BindView(R.id.email)
    @RegExp(value = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+", order = 3, messageId = R.string.validation_valid_email)
    @NotEmpty(messageId = R.string.error_field_required)
    EditText email;
    @BindView(R.id.district)
    Spinner districts;
    @BindView(R.id.area)
    Spinner area;
    @BindView(R.id.state)
    Spinner state;
    /**
     * Filled by getLocations with the "Select Province" placeholder at index 0; the state listener
     * indexes into it, so it stays null until the location call succeeds.
     */
    ArrayList<Province> provinceArrayList;
    /**
     * The three selected names start empty; the button handler treats an empty name or the
     * placeholder text as no choice.
     */
    String province="";
    String district="";
    String city="";
    /**
     * Lists for the currently chosen province and district; their indexes must match the district
     * and area spinner positions, since ids are read by position.
     */
    ArrayList<Districts> districtsArrayList=new ArrayList<>();
    ArrayList<City> cityArrayList=new ArrayList<>();
    Product product;
    /**
     * districtId is set on selection, but only areaId goes into the request; areaId stays 0 until
     * an area is picked.
     */
    int districtId;
    int areaId;
    PrefManager prefManager=null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_consulation);
        ButterKnife.bind(this);
        prefManager=new PrefManager(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Apply for Store Consultation");
        // The product must arrive under "ProductDetail"; its name, model number and id are read
        // below.
        product = (Product) getIntent().getSerializableExtra("ProductDetail");

        // Fields are pre-filled only for a signed-in user, marked by a stored auth key.
        if (prefManager.getAuthKey() != null) {
            fullName.setText(prefManager.getName());
            email.setText(prefManager.getEmail());
            mobileNumber.setText(prefManager.getMobile());
        }
        // The request completes asynchronously; the spinner listeners below are registered before
        // its result fills the state spinner.
        getLocations();

        // Html.fromHtml renders the product name and model in bold with the given colour, followed
        // by plain hint text.
        String html = "<font>Store Consultation of</font> <font color=#1b3d78><b>"+product.getProductName()+" - "+product.getModelNumber()+"</b></font>"+
                " "+"If you want to have enquiry on other product please add you enquiry  message";

        tvEnquiry.setText(Html.fromHtml(html));

        state.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Spinner positions match provinceArrayList indexes because the "Select
                // Province" placeholder was added at index 0 of that same list.
                province = (String) parent.getItemAtPosition(position);
                // Keeping the province's own list in the field lets the district listener map
                // spinner positions back to district objects.
                districtsArrayList = provinceArrayList.get(position).getDistricts();
                populateDistrict(province, provinceArrayList.get(position).getDistricts());
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Toast.makeText(StoreConsutationActivity.this, "Please select the Province", Toast.LENGTH_LONG).show();
            }
        });
        districts.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                district = (String) parent.getItemAtPosition(position);
                // Position 0 is the "Select Districts" placeholder, so real district ids come from
                // position 1 onward.
                districtId = districtsArrayList.get(position).getId();
                // A district without a city list leaves cityArrayList and the area spinner as they
                // were.
                if (districtsArrayList.get(position).getCity() != null) {
                    cityArrayList = districtsArrayList.get(position).getCity();
                    populateArea(district, cityArrayList);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        area.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                city = (String) parent.getItemAtPosition(position);
                // The size guard leaves areaId unchanged while cityArrayList is empty.
                if(cityArrayList.size()>0)
                areaId = cityArrayList.get(position).getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
    }
    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick(R.id.btnEnquiry)
    public void onButtonClicked(View v) {
        if (v.getId() == R.id.btnEnquiry) {
            // Checks run province, then district, then city, and stop at the first that is empty
            // or still on its placeholder; only then do the field validators run.
            if (province.equalsIgnoreCase("Select Province") || province.equalsIgnoreCase("")) {
                Toast.makeText(this, "Please select your province", Toast.LENGTH_SHORT).show();
            } else if (district.equalsIgnoreCase("Select Districts") || district.equalsIgnoreCase("")) {
                Toast.makeText(this, "Please select your district", Toast.LENGTH_SHORT).show();
            } else if (city.equalsIgnoreCase("Select City")||city.equalsIgnoreCase(""))
                Toast.makeText(this, "Please select your city", Toast.LENGTH_SHORT).show();
            else {
                // The validator shows a popup for a failing field, and the request is sent only
                // when every annotated field passes.
                if (FormValidator.validate(this, new SimpleErrorPopupCallback(this, true))) {
                    postStoreConsultation();
                    Toast.makeText(this, "Enquiry", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Adds "Select City" at index 0 of the list passed in, which is cityArrayList itself, once, so
     * area spinner positions match cityArrayList indexes used for areaId; the placeholder
     * district's list already holds it.
     */
    private void populateArea(String district, ArrayList<City> city) {
        if (!district.trim().equalsIgnoreCase("Select Districts")
                && (city.isEmpty() || !"Select City".equals(city.get(0).getName()))) {
            City c = new City();
            c.setName("Select City");
            city.add(0,c);
        }
        // Spinner labels follow list order, so area position n corresponds to cityArrayList index
        // n.
        ArrayList<String> areaList = new ArrayList<>();
        for (City single : city) {
            areaList.add(single.getName());
        }

        ArrayAdapter<String> areaAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, areaList);
        areaAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        area.setAdapter(areaAdapter);
    }

    /**
     * Adds "Select Districts" at index 0 of the province's list, once, except for the placeholder
     * province, whose list already holds it.
     */
    private void populateDistrict(String name, ArrayList<Districts> districts) {
        // Checking index 0 prevents a second placeholder when the same province is chosen again,
        // because the insert changes the province's own list.
        if (!name.trim().equalsIgnoreCase("Select Province")
                && (districts.isEmpty() || !"Select Districts".equals(districts.get(0).getName()))) {
            Districts dist = new Districts();
            dist.setName("Select Districts");
            districts.add(0, dist);
        }

        // District labels follow list order, keeping spinner positions aligned with
        // districtsArrayList.
        ArrayList<String> districtList = new ArrayList<>();
        for (Districts dist : districts) {
            districtList.add(dist.getName());
        }

        ArrayAdapter<String> districtsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_item, districtList);
        districtsAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        this.districts.setAdapter(districtsAdapter);
    }

    /**
     * Shows a non-cancellable progress dialog that either callback dismisses.
     */
    private void getLocations() {
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Processing your request...");
        pd.setCancelable(false);
        pd.show();
        LocationDataService dataService = new LocationDataService(this);
        dataService.getLocationWithArea(new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                if (pd.isShowing())
                    pd.dismiss();

                LocationResponse response = (LocationResponse) result;
                provinceArrayList = response.getProvinces();
                // Builds a placeholder chain of province, district and city, each with id -1, so
                // choosing the placeholder province fills the lower spinners with placeholder
                // entries only.
                Province province = new Province();
                province.setName("Select Province");
                province.setId(-1);

                ArrayList<Districts> districts = new ArrayList<>();
                Districts placeholderDistrict = new Districts();
                placeholderDistrict.setName("Select Districts");
                placeholderDistrict.setId(-1);
                districts.add(placeholderDistrict);
                province.setDistricts(districts);

                ArrayList<City> cityList = new ArrayList<>();
                City city = new City();
                city.setName("Select City");
                city.setId(-1);
                cityList.add(city);
                placeholderDistrict.setCity(cityList);
                // Gives districtsArrayList an entry at index 0 before any province has been
                // selected.
                districtsArrayList.add(0, placeholderDistrict);

                // Inserted at index 0 so spinner position 0 shows "Select Province" and later
                // positions line up with the server's provinces.
                provinceArrayList.add(0, province);
                ArrayList<String> provinceList = new ArrayList<>();
                for (Province p : provinceArrayList) {
                    provinceList.add(p.getName());
                }

                ArrayAdapter<String> stateAdapter = new ArrayAdapter<String>(StoreConsutationActivity.this, android.R.layout.simple_spinner_item, provinceList);
                stateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                state.setAdapter(stateAdapter);
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel error) {
                if (pd.isShowing())
                    pd.dismiss();
                // The failure path only reports the server's error text and leaves the spinners
                // empty.
                Toast.makeText(StoreConsutationActivity.this, error.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds the request from the current field text; message carries no validator, so it may be
     * empty.
     */
    private void postStoreConsultation() {
        ProgressDialog pd = new ProgressDialog(this);
        pd.setMessage("Processing your request...");
        pd.setCancelable(false);
        pd.show();

        StoreConsultation consultation = new StoreConsultation();
        consultation.setEmail(email.getText().toString());
        consultation.setName(fullName.getText().toString());
        consultation.setNumber(mobileNumber.getText().toString());
        consultation.setQueries(message.getText().toString());
        consultation.setProduct_id(product.getProductId());
        consultation.setArea_id(areaId);
        consultation.setAddress(address.getText().toString());

        ContactUsDataService dataService = new ContactUsDataService(this);
        dataService.postStoreConsultation(consultation, new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                BaseResponse baseResponse = (BaseResponse) result;
                if (pd.isShowing())
                    pd.dismiss();
                // The screen closes before the toast, and the application context keeps the toast
                // valid after finish.
                finish();
                Toast.makeText(getApplicationContext(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel error) {
                if (pd.isShowing())
                    pd.dismiss();
                Toast.makeText(StoreConsutationActivity.this, error.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * The toolbar's up arrow closes this screen instead of navigating to a parent.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case android.R.id.home:
                finish();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Only a lost connection is reported, through a dialog; regaining it does nothing.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (!isConnected) {
            Helper.showDialog(StoreConsutationActivity.this, "No connection!",
                    "Please check your internet connection!", "Ok");
        }
    }
}
