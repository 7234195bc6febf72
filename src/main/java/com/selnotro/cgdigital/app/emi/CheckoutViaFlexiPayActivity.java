/*
 * Shows the card-holder details of an EMI plan passed in through the launching intent and loads
 * the cart's order summary. It collects a shipping address, with the area chosen through a chain
 * of province, city and area picker screens. It then posts the updated EMI model to the checkout
 * service. The picker callbacks share provinceId, cityId and areaId, where 0 means nothing is
 * chosen yet, and each new choice resets the levels below it. On a 200 reply the cart count is set
 * to zero and a web view opens at the returned payment URL.
 */
package com.selnotro.cgdigital.app.emi;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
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
import com.selnotro.cgdigital.app.checkout.AreaActivity;
import com.selnotro.cgdigital.app.checkout.CartSummaryAdapter;
import com.selnotro.cgdigital.app.checkout.CityActivity;
import com.selnotro.cgdigital.app.checkout.ProvinceActivity;
import com.selnotro.cgdigital.app.checkout.data.CheckoutDataService;
import com.selnotro.cgdigital.app.checkout.model.Address;
import com.selnotro.cgdigital.app.checkout.model.Area;
import com.selnotro.cgdigital.app.checkout.model.CheckoutDataResponse;
import com.selnotro.cgdigital.app.checkout.model.CheckoutResponse;
import com.selnotro.cgdigital.app.checkout.model.City;
import com.selnotro.cgdigital.app.checkout.model.OrderSummary;
import com.selnotro.cgdigital.app.checkout.model.Province;
import com.selnotro.cgdigital.app.emi.model.EMIProcessModel;
import com.selnotro.cgdigital.app.paymentmethod.NabilWebView;
import com.selnotro.cgdigital.app.utils.Helper;
import com.selnotro.cgdigital.app.utils.PrefManager;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.annotations.MinLength;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.annotations.RegExp;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

/**
 * Registers itself as the application's connectivity listener on every resume, so a lost
 * connection while this screen is showing raises a dialog.
 */
public class CheckoutViaFlexiPayActivity extends AppCompatActivity
        implements ConnectivityReceiver.ConnectivityReceiverListener {

    @BindView(R.id.creditCardFirstSixDigit)
    EditText creditCardFirstSixDigit;
    @BindView(R.id.creditCardHolderName)
    TextView creditCardHolderName;
    @BindView(R.id.creditCardHolderAddress)
    TextView creditCardHolderAddress;
    @BindView(R.id.creditCardHolderMobileNumber)
    TextView creditCardHolderMobile;
    @BindView(R.id.cardHolderEmail)
    TextView cardHolderEmail;
    @BindView(R.id.installmentDuration)
    TextView installmentDuration;
    @BindView(R.id.cardBank)
    TextView issuerBank;

    @BindView(R.id.llCashBack)
    LinearLayout llCashBack;
    @BindView(R.id.llGrandTotal)
    LinearLayout llGrandTotal;
    @BindView(R.id.nabilCard)
    CheckBox nabilCard;
    @BindView(R.id.cashback)
    TextView cashback;
    @BindView(R.id.deliveryCharge)
    TextView deliveryCharge;
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.grandTotal)
    TextView grandTotal;
    /**
     * The validation annotations are checked only when checkout is pressed, through
     * FormValidator.validate in onButtonClicked. Province, city and area are filled only by the
     * picker screens, so NotEmpty here means a picker must have returned a choice.
     */
    @BindView(R.id.etProvince)
    @NotEmpty(messageId = R.string.error_field_required, order = 5)
    EditText etProvince;
    @BindView(R.id.etCity)
    @NotEmpty(messageId = R.string.error_field_required, order = 6)
    EditText etCity;
    @BindView(R.id.area)
    @NotEmpty(messageId = R.string.error_field_required, order = 7)
    EditText etArea;
    @BindView(R.id.email)
    @NotEmpty(messageId = R.string.error_field_required)
    @RegExp(order = 2, messageId = R.string.validation_valid_email,
            value = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}" +
                    "\\@" +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}" +
                    "(" +
                    "\\." +
                    "[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25}" +
                    ")+")
    EditText email;
    @BindView(R.id.name)
    @NotEmpty(messageId = R.string.error_field_required, order = 1)
    EditText name;
    /**
     * A mobile such as "98123" has 5 characters and fails the minimum of 10 with the valid-mobile
     * message, while a 10-digit number passes.
     */
    @BindView(R.id.mobile)
    @NotEmpty(messageId = R.string.error_field_required)
    @MinLength(order = 3, value = 10, messageId = R.string.validation_valid_mobile_number)
    EditText mobile;
    @BindView(R.id.address)
    @NotEmpty(messageId = R.string.error_field_required, order = 4)
    EditText address;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.customerNote)
    EditText customerNote;

    /**
     * Shared by both network calls: each request assigns a fresh dialog here, and its callbacks
     * dismiss whichever dialog this field holds when they run.
     */
    ProgressDialog dialog;
    PrefManager mPref;
    /**
     * Null until the checkout-data request succeeds and setCartDetail stores the summary.
     */
    OrderSummary orderSummary = null;
    EMIProcessModel emiData = null;
    /**
     * 0 means not yet chosen. The city and area click handlers test these values before opening a
     * picker, and only areaId is copied into the EMI model at checkout.
     */
    int provinceId = 0, areaId = 0, cityId = 0;
    CartSummaryAdapter adapter;
    String couponCode = null;
    String bankId = null;
    /**
     * Registered in onCreate, because AndroidX only allows result launchers to be registered
     * before the activity is started.
     */
    ActivityResultLauncher<Intent> provinceResultLauncher, areaResultLauncher,
            cityResultLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout_via_flexi_pay);
        ButterKnife.bind(this);

        mPref = new PrefManager(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Checkout Via Flexi Pay");

        // The lines below dereference emiData and its account-holder detail, so the launching
        // intent must carry an EMIProcessModel under "EmiDetail".
        emiData = (EMIProcessModel) getIntent().getSerializableExtra("EmiDetail");
        String bankName = getIntent().getStringExtra("BankName");

        // Contact fields are pre-filled from the stored profile and stay editable. They are read
        // back into the shipping Address in postCheckout.
        mobile.setText(mPref.getMobile());
        email.setText(mPref.getEmail());
        name.setText(mPref.getName());
        // Only the first-six-digits view is an EditText. Its edited value is written back into
        // emiData at checkout, while the other holder fields are display-only.
        creditCardFirstSixDigit.setText(emiData.getAccountHolderDetail().getFirstSixCardNumber());
        creditCardHolderAddress.setText(emiData.getAccountHolderDetail().getAccountHolderAddress());
        creditCardHolderMobile.setText(emiData.getAccountHolderDetail().getAccountHolderMobile());
        cardHolderEmail.setText(emiData.getAccountHolderDetail().getAccountHolderEmail());
        creditCardHolderName.setText(emiData.getAccountHolderDetail().getAccountHolderName());
        issuerBank.setText(bankName);
        // Appending "" turns the duration into text. Passing a bare int to setText would make
        // Android treat it as a string resource id.
        installmentDuration.setText(emiData.getDuration() + "");
        // Flexi Pay takes no coupon and no loyalty redemption.
        getCheckoutData("", "");

        provinceResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            // There are no request codes
                            Intent data = result.getData();
                            // Each picker screen returns its choice as a Serializable extra named
                            // "Result".
                            Province province = (Province)
                                    data.getSerializableExtra("Result");
                            etProvince.setText(province.getName());
                            provinceId = province.getId();
                            // A new province invalidates the old city and area, so both are
                            // cleared and reset to 0. The city picker then opens at once,
                            // continuing the province, city, area sequence.
                            etCity.setText("");
                            cityId = 0;
                            etArea.setText("");
                            areaId = 0;
                            gotoCity();
                        }
                    }
                });
        etProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CheckoutViaFlexiPayActivity.this, ProvinceActivity.class);
                provinceResultLauncher.launch(intent);
            }
        });

        etArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the area picker needs a city id to pass as "CityId". Until one is
                // chosen, only a toast is shown.
                if (cityId == 0)
                    Toast.makeText(CheckoutViaFlexiPayActivity.this, "Please select city first!", Toast.LENGTH_SHORT).show();
                else gotoArea();
            }
        });

        etCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opening the city picker needs a province id to pass as "ProvinceId".
                if (provinceId == 0)
                    Toast.makeText(CheckoutViaFlexiPayActivity.this, "Please select province first!", Toast.LENGTH_SHORT).show();
                else gotoCity();
            }
        });

        cityResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            City city = (City) data.getSerializableExtra("Result");

                            // The old area belongs to the previous city, so it is cleared before
                            // the area picker opens automatically.
                            cityId = city.getId();
                            etCity.setText(city.getName());
                            etArea.setText("");
                            areaId = 0;
                            gotoArea();
                        }
                    }
                });

        areaResultLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == Activity.RESULT_OK) {
                            Intent data = result.getData();
                            Area area = (Area) data.getSerializableExtra("Result");
                            etArea.setText(area.getName());
                            areaId = area.getId();
                        }
                    }
                });
    }

    /**
     * Opens the city picker filtered by the current provinceId. The result is handled by
     * cityResultLauncher.
     */
    private void gotoCity() {
        Intent intent = new Intent(CheckoutViaFlexiPayActivity.this, CityActivity.class);
        intent.putExtra("ProvinceId", provinceId);
        cityResultLauncher.launch(intent);
    }

    private void gotoArea() {
        Intent intent = new Intent(CheckoutViaFlexiPayActivity.this, AreaActivity.class);
        intent.putExtra("CityId", cityId);
        areaResultLauncher.launch(intent);
    }

    /**
     * Loads the cart's order summary with this coupon and redeem. The progress dialog cannot be
     * cancelled and is dismissed on both success and failure.
     */
    private void getCheckoutData(String coupon, String redeem) {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        CheckoutDataService service = new CheckoutDataService(this);

        service.getCheckoutData(mPref.getAuthKey(), coupon, redeem, new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                if (dialog.isShowing())
                    dialog.dismiss();
                // The success result is cast to CheckoutDataResponse, so the service must deliver
                // that type for this call.
                CheckoutDataResponse res = (CheckoutDataResponse) result;
                setCartDetail(res.getOrderSummary());
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel error) {
                if (dialog.isShowing())
                    dialog.dismiss();
                Toast.makeText(CheckoutViaFlexiPayActivity.this, error.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Stores the summary, lists its cart items and fills the price labels.
     */
    private void setCartDetail(OrderSummary orderSummary) {
        this.orderSummary = orderSummary;
        LinearLayoutManager manager = new LinearLayoutManager(this, OrientationHelper.VERTICAL, false);
        adapter = new CartSummaryAdapter(this, orderSummary.getCartItems());

        recyclerView.setLayoutManager(manager);
        // Nested scrolling is off, so the list does not scroll on its own. Fixed size tells the
        // RecyclerView that its size does not change with adapter contents.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setAdapter(adapter);

        // Cashback and delivery charge keep their previous text when null. The delivery charge is
        // shown without the currency prefix.
        if (orderSummary.getCashBack() != null)
            cashback.setText(orderSummary.getCurrency() + " " + orderSummary.getCashBack());

        if (orderSummary.getDeliveryCharge() != null)
            deliveryCharge.setText(orderSummary.getDeliveryCharge());

        // Total and grand total are always written as currency, space, amount, for example "Rs"
        // and 1500 give "Rs 1500".
        total.setText(orderSummary.getCurrency() + " " + orderSummary.getTotal());
        grandTotal.setText(orderSummary.getCurrency() + " " + orderSummary.getGrandTotal());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @OnClick({R.id.btnCheckout})
    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.btnCheckout:
                // Checkout proceeds only when every annotated field passes. Otherwise the callback
                // shows the first error as a popup.
                if (FormValidator.validate(this, new SimpleErrorPopupCallback(this, true)))
                    postCheckout("Nabil Card");
                break;
        }
    }

    /**
     * Mutates the emiData received from the intent rather than a copy made here. The address name,
     * email and mobile come from the editable form fields, and of the location ids only areaId is
     * sent.
     */
    private void postCheckout(String paymentMode) {
        Address address = new Address();
        address.setAddress(this.address.getText().toString());
        address.setName(name.getText().toString());
        address.setEmail(email.getText().toString());
        address.setMobile(mobile.getText().toString());

        emiData.getAccountHolderDetail().setFirstSixCardNumber(creditCardFirstSixDigit.getText().toString());
        emiData.setShippingAddress(address);
        emiData.setCustomerNote(customerNote.getText().toString());
        emiData.setAreaId(areaId);


        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        CheckoutDataService service = new CheckoutDataService(this);
        service.postCheckoutViaFlexiPay("A", emiData, mPref.getAuthKey(), new OnSuccessListener() {
            @Override
            public void onSuccess(Object result) {
                if (dialog.isShowing())
                    dialog.dismiss();
                CheckoutResponse res = (CheckoutResponse) result;
                // Any non-200 status shows the server message as a toast. A 401 additionally marks
                // the card-digits field and focuses it. Concatenating with "" makes a null message
                // show as the text "null".
                if (res.getStatusCode() != 200) {
                    if (res.getStatusCode() == 401) {
                        creditCardFirstSixDigit.setError("Invalid Credit Card First 6 Digit");
                        creditCardFirstSixDigit.requestFocus();
                    }
                    Toast.makeText(CheckoutViaFlexiPayActivity.this, "" + res.getMessage(), Toast.LENGTH_SHORT).show();
                } else if (paymentMode.equalsIgnoreCase("Nabil Card")) {
                    // The local cart count is zeroed before payment is opened. This activity is
                    // not finished, so going back from the web view returns here.
                    mPref.setCartCount("0");
                    Intent intent = new Intent(CheckoutViaFlexiPayActivity.this, NabilWebView.class);
                    intent.putExtra("Link", res.getPaymentUrl());
                    startActivity(intent);
                }
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel error) {
                if (dialog.isShowing())
                    dialog.dismiss();
                Toast.makeText(CheckoutViaFlexiPayActivity.this, error.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Only calls super, because the picker results arrive through the registered launchers
     * instead.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MyApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection triggers the dialog. Regaining the connection does nothing.
        if (!isConnected) {
            Helper.showDialog(CheckoutViaFlexiPayActivity.this, "No connection!",
                    "Please check your internet connection!", "Ok");
        }
    }
}
