/*
 * Runs checkout for a cart order or, when the BookNow extra is set, for a single pre-booked
 * product. onCreate prefills contact fields from PrefManager and requests an OrderSummary, which
 * setCartDetail turns into the item list, the totals and the set of visible payment checkboxes.
 * Province, city and area are chosen in that order through picker activities, and each pick clears
 * the levels below it. onCheckboxClicked keeps at most one payment box checked. The checkout
 * button validates the annotated fields and passes the chosen mode string to postCheckout, whose
 * callback opens a payment web view or MainActivity. Every request replaces one shared
 * ProgressDialog field and then dismisses it.
 */
package com.selnotro.cgdigital.app.checkout;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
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
import com.selnotro.cgdigital.app.cart.CartAdapter;
import com.selnotro.cgdigital.app.cart.model.CartData;
import com.selnotro.cgdigital.app.checkout.data.BankDataService;
import com.selnotro.cgdigital.app.checkout.data.CheckoutDataService;
import com.selnotro.cgdigital.app.checkout.model.Address;
import com.selnotro.cgdigital.app.checkout.model.Area;
import com.selnotro.cgdigital.app.checkout.model.BankDetail;
import com.selnotro.cgdigital.app.checkout.model.BankResponse;
import com.selnotro.cgdigital.app.checkout.model.CheckoutDataResponse;
import com.selnotro.cgdigital.app.checkout.model.CheckoutRequestModel;
import com.selnotro.cgdigital.app.checkout.model.CheckoutResponse;
import com.selnotro.cgdigital.app.checkout.model.City;
import com.selnotro.cgdigital.app.checkout.model.OrderSummary;
import com.selnotro.cgdigital.app.checkout.model.Province;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.paymentmethod.CGPayWebViewActivity;
import com.selnotro.cgdigital.app.paymentmethod.ConnectIPSActivity;
import com.selnotro.cgdigital.app.paymentmethod.KhaltiWebViewActivity;
import com.selnotro.cgdigital.app.paymentmethod.NabilBankWebView;
import com.selnotro.cgdigital.app.paymentmethod.NabilWebView;
import com.selnotro.cgdigital.app.paymentmethod.esewa.EsewaPaymentWebActivity;
import com.selnotro.cgdigital.app.paymentmethod.imepay.IMEPayWebViewActivity;
import com.selnotro.cgdigital.app.utils.Helper;
import com.selnotro.cgdigital.app.utils.PrefManager;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.annotations.MinLength;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.annotations.RegExp;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Also listens for connectivity changes through MyApplication. It registers in onResume and warns
 * in onNetworkConnectionChanged when the connection drops.
 */
public class CheckoutActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    public static final String BOOK_NOW = "book_now";
    /**
     * ORDER_NOW is the starting value of orderType. Which flow runs is decided by the preBooking
     * flag read from the intent, not by orderType.
     */
    public static final String ORDER_NOW = "buy_now";

    /**
     * FormValidator.validate in onButtonClicked reads these annotations when the checkout button
     * is pressed. The order values rank the fields from name (1) to area (7).
     */
    @NotEmpty(messageId = R.string.error_field_required, order = 1)
    @BindView(R.id.name)
    EditText name;

    @NotEmpty(messageId = R.string.error_field_required)
    @RegExp(value = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+", messageId = R.string.validation_valid_email, order = 2)
    @BindView(R.id.email)
    EditText email;

    /**
     * MinLength counts characters only. "9800000000" passes, while "98000" fails with the
     * mobile-number message. These annotations do not require the characters to be digits.
     */
    @MinLength(value = 10, messageId = R.string.validation_valid_mobile_number, order = 3)
    @NotEmpty(messageId = R.string.error_field_required)
    @BindView(R.id.mobile)
    EditText mobile;

    /**
     * Street address text. postCheckout copies it into the shipping Address.
     */
    @NotEmpty(messageId = R.string.error_field_required, order = 4)
    @BindView(R.id.address)
    EditText address;

    /**
     * Filled from the province picker result. The validator sees only this text, while provinceId
     * holds the chosen id that the city picker needs.
     */
    @NotEmpty(messageId = R.string.error_field_required, order = 5)
    @BindView(R.id.etProvince)
    EditText etProvince;

    /**
     * Filled from the city picker. cityId, not this text, decides whether the area picker may
     * open, and a new province pick clears both.
     */
    @NotEmpty(messageId = R.string.error_field_required, order = 6)
    @BindView(R.id.etCity)
    EditText etCity;

    /**
     * Filled from the area picker. Of the three location ids, areaId is the only one postCheckout
     * sends.
     */
    @NotEmpty(messageId = R.string.error_field_required, order = 7)
    @BindView(R.id.area)
    EditText etArea;

    @BindView(R.id.containerPaymentMethod)
    CardView containerPaymentMethod;

    /**
     * setCartDetail shows the payment boxes the server lists, and a city pick may hide cash on
     * delivery again. onCheckboxClicked unchecks the other boxes when one is checked.
     * onButtonClicked reads the boxes in a fixed priority to choose the payment mode.
     */
    @BindView(R.id.cashOnDelivery)
    CheckBox cashOnDelivery;

    @BindView(R.id.bankDeposit)
    CheckBox bankDeposit;

    @BindView(R.id.nabilCard)
    CheckBox nabilCard;

    @BindView(R.id.esewa)
    CheckBox esewa;

    @BindView(R.id.imePay)
    CheckBox imePay;

    @BindView(R.id.chkConnectIPS)
    CheckBox connectIPS;

    @BindView(R.id.cgPay)
    CheckBox cgPay;

    @BindView(R.id.khalti)
    CheckBox chkKhalti;

    @BindView(R.id.chkNabilBank)
    CheckBox chkNabilBank;

    @BindView(R.id.paymentRedeem)
    CheckBox paymentRedeem;

    /**
     * Lists bank names once getBankList has loaded them. Its selection listener sets bankId.
     */
    @BindView(R.id.banks)
    Spinner spinnerBank;

    /**
     * Bank panel. Checking bank deposit shows it, and checking any other box hides it.
     */
    @BindView(R.id.lLBankDeposit)
    LinearLayout lLBankDeposit;

    /**
     * Redeem-point rows. Both are hidden in booking mode, where llPrepayment is shown instead.
     */
    @BindView(R.id.llRedeemedPoint)
    LinearLayout llRedeemedPoint;

    @BindView(R.id.llTDSRedeemedPoint)
    LinearLayout llTDSRedeemedPoint;

    @BindView(R.id.tdsOnRedeemPoint)
    TextView tdsOnRedeemPoint;

    @BindView(R.id.deliveryCharge)
    TextView deliveryCharge;

    @BindView(R.id.llGrandTotal)
    LinearLayout llGrandTotal;

    @BindView(R.id.grandTotal)
    TextView grandTotal;

    @BindView(R.id.customerNote)
    EditText customerNote;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.total)
    TextView total;

    @BindView(R.id.redeemPoint)
    TextView redeemedPoint;

    @BindView(R.id.llCashBack)
    LinearLayout llCashBack;

    @BindView(R.id.cashback)
    TextView cashback;

    /**
     * Prepayment row, visible only in booking mode. prepaymentValue shows "Rs. " followed by the
     * first item's prepayment.
     */
    @BindView(R.id.llPrepayment)
    LinearLayout llPrepayment;

    @BindView(R.id.prepaymentValue)
    TextView prepaymentValue;

    /**
     * Shared by every request. Each request method creates a new dialog and stores it here, and
     * its callbacks dismiss whatever dialog this field holds when they run. The isShowing check
     * makes a repeated dismiss harmless.
     */
    ProgressDialog dialog;
    String orderType = ORDER_NOW;


    /**
     * Supplies the name, email and mobile prefills, the auth key sent with every request, and the
     * cart count that a successful checkout resets to "0".
     */
    PrefManager mPref;

    /**
     * Only one adapter is created per summary: bookingSummaryAdapter in booking mode, adapter
     * otherwise.
     */
    BookingSummaryAdapter bookingSummaryAdapter;
    CartSummaryAdapter adapter;
    CartAdapter cartAdapter;
    /**
     * The last summary passed to setCartDetail. It is null until the first load succeeds.
     */
    OrderSummary orderSummary = null;

    ArrayList<Province> provinceArrayList;
    ArrayList<City> cityArrayList = new ArrayList<>();
    /**
     * Null until getBankList succeeds. After that it holds the server's banks with a "Select Bank"
     * placeholder (id -1) at index 0. The bank-deposit case fetches only while this is null, so a
     * failed load is retried on the next check.
     */
    ArrayList<BankDetail> banksArraylist = null;

    /**
     * Registered in onCreate because the Activity Result API requires registration before the
     * activity reaches STARTED. Registering later, for example inside a click handler, throws.
     */
    ActivityResultLauncher<Intent> provinceResultLauncher, cityResultLauncher, areaResultLauncher;
    public static final int REQUEST_PROVINCE = 1001;
    public static final int REQUEST_CITY = 1002;
    public static final int REQUEST_AREA = 1003;


    /**
     * setCartDetail sets this to true when the summary offers cash on delivery. The city result
     * reads it, so a city pick can show the box only if the server offered it.
     */
    boolean codAvailable = false;
    /**
     * Coupon from the calling screen, or null if the caller gave none. It is sent unchanged with
     * the summary request and with the cart checkout.
     */
    String couponCode = null;
    /**
     * Spinner choice as a string. It is null before any selection, "-1" for the placeholder, and
     * the bank's id otherwise. It is sent with every checkout, whatever the payment mode.
     */
    String bankId = null;
    /**
     * Starts as the caller's RedeemPoint extra and is used for the summary request. setCartDetail
     * then replaces it with the summary's value, which postCheckout sends for cart orders.
     */
    String redeemPoint = null;
    /**
     * Cart items from the caller's CartData extra. The list on screen is built from the server
     * summary's items instead.
     */
    ArrayList<CartData> cartData = new ArrayList<>();
    boolean isFullRedeem = false;

    /**
     * True when the caller set BookNow. It selects the booking summary, the booking list adapter
     * and postPreBooking instead of the cart path.
     */
    boolean preBooking = false;
    int bookedProductId = 0;
    /**
     * Location ids, where 0 means nothing has been chosen yet. The click listeners use 0 to block
     * the city picker until a province is picked, and the area picker until a city is picked.
     * cityId relies on the int default of 0.
     */
    int provinceId = 0;
    int cityId;
    int areaId = 0;

    /**
     * Binds the views, reads the intent extras and starts the summary request for the chosen flow.
     * It then wires the three location pickers and the bank spinner.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_checkout);
        // Must run before any use of the @BindView fields, which are null until bound. The
        // prefills and visibility changes below depend on it.
        ButterKnife.bind(this);
        mPref = new PrefManager(this);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar returns the toolbar's bar here only because setSupportActionBar ran
        // just before it.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Checkout");


        // A missing String extra comes back as null and is passed on to the server unchanged.
        cartData = (ArrayList<CartData>) getIntent().getSerializableExtra("CartData");
        couponCode = getIntent().getStringExtra("CouponCode");
        redeemPoint = getIntent().getStringExtra("RedeemPoint");

        // A false or missing BookNow selects the cart flow. BookedProductId defaults to 0.
        preBooking = getIntent().getBooleanExtra("BookNow", false);
        bookedProductId = getIntent().getIntExtra("BookedProductId", 0);
        // These rows are hidden here, before the summary arrives, and setCartDetail applies the
        // same visibility again when it does.
        if (preBooking) {
            llTDSRedeemedPoint.setVisibility(View.GONE);
            llRedeemedPoint.setVisibility(View.GONE);
            llPrepayment.setVisibility(View.VISIBLE);
        }
        // Prefilled from stored profile values. The user may edit them, and postCheckout reads the
        // edited text.
        mobile.setText(mPref.getMobile());
        email.setText(mPref.getEmail());
        name.setText(mPref.getName());


        // Cart mode sends the coupon and redeem point, while booking mode sends only the product
        // id. Both paths end in setCartDetail.
        if (!preBooking)
            getCheckoutData(couponCode, redeemPoint);
        else
            getBookingCheckoutData(bookedProductId);
        // Province picker result. A new province makes the chosen city and area invalid, so both
        // texts are cleared and both ids reset to 0. The city picker then opens straight away for
        // the new provinceId. A cancelled picker leaves everything unchanged.
        provinceResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            // On RESULT_OK the picker must return a Province under the "Result"
                            // extra.
                            Province province = (Province) result.getData().getSerializableExtra("Result");
                            etProvince.setText(province.getName());
                            provinceId = province.getId();
                            etCity.setText("");
                            cityId = 0;
                            etArea.setText("");
                            areaId = 0;
                            gotoCity();
                        }
                    }
                });
        // The province picker has no precondition and can always open.
        etProvince.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(CheckoutActivity.this, ProvinceActivity.class);
                provinceResultLauncher.launch(intent);
            }
        });


        // A city is needed first. While cityId is 0, a toast asks for it instead of opening the
        // area picker.
        etArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (cityId == 0) {
                    Toast.makeText(CheckoutActivity.this, "Please select city first!", Toast.LENGTH_SHORT).show();
                } else {
                    gotoArea();
                }
            }
        });
        // A province is needed first. While provinceId is 0, a toast shows; otherwise gotoCity
        // opens the picker for that province.
        etCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (provinceId == 0) {
                    Toast.makeText(CheckoutActivity.this, "Please select province first!", Toast.LENGTH_SHORT).show();
                } else {
                    gotoCity();
                }
            }
        });
        // City picker result. It stores the city's id and name, sets cash-on-delivery visibility,
        // clears the area and opens the area picker for the new city. For example, with
        // codAvailable true, picking "Pokhara" hides the box and picking "Lalitpur" shows it.
        cityResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            City city = (City) result.getData().getSerializableExtra("Result");
                            cityId = city.getId();
                            etCity.setText(city.getName());
                            // Cash on delivery shows only when the server offered it and the city
                            // name contains one of these three strings. Names are lower-cased
                            // first, so case does not matter and "Kathmandu Metro" also matches.
                            if (codAvailable && (city.getName().toLowerCase().contains("bhaktapur") || city.getName().toLowerCase().contains("kathmandu") || city.getName().toLowerCase().contains("lalitpur")))
                                cashOnDelivery.setVisibility(View.VISIBLE);
                            else
                                cashOnDelivery.setVisibility(View.GONE);
                            // The previous area belonged to the old city, so it is cleared before
                            // the area picker opens.
                            etArea.setText("");
                            areaId = 0;
                            gotoArea();
                        }
                    }
                });
        // Area picker result. It sets the text the validator checks and the areaId that
        // postCheckout sends.
        areaResultLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                new ActivityResultCallback<ActivityResult>() {
                    @Override
                    public void onActivityResult(ActivityResult result) {
                        if (result.getResultCode() == RESULT_OK) {
                            Area area = (Area) result.getData().getSerializableExtra("Result");
                            etArea.setText(area.getName());
                            areaId = area.getId();
                        }
                    }
                });

        // For example, with the list [Select Bank, A(id 3), B(id 7)], position 2 gives bankId "7",
        // and position 0 gives "-1", which onButtonClicked refuses for bank transfer.
        spinnerBank.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // The position indexes banksArraylist directly because the adapter's strings were
                // built from that list in the same order, placeholder included. Changing one list
                // without the other breaks the mapping.
                bankId = String.valueOf(banksArraylist.get(position).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Opens the city picker with ProvinceId so it can list that province's cities. It is called
     * after a province pick, and from the city field once provinceId is set.
     */
    private void gotoCity() {
        Intent intent = new Intent(CheckoutActivity.this, CityActivity.class);
        intent.putExtra("ProvinceId", provinceId);
        cityResultLauncher.launch(intent);
    }

    /**
     * Opens the area picker with CityId. It is reached after a city pick, and from the area field
     * once cityId is set.
     */
    private void gotoArea() {
        Intent intent = new Intent(this, AreaActivity.class);
        intent.putExtra("CityId", cityId);
        areaResultLauncher.launch(intent);

    }

    /**
     * Loads the banks for the bank-deposit panel behind a dialog that cannot be cancelled. On
     * success it puts a "Select Bank" entry with id -1 at index 0 of the returned list, then
     * builds the spinner strings from that list in the same order, so spinner positions match list
     * indexes. On failure banksArraylist stays null and the error text is shown in a toast.
     */
    private void getBankList() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();
        BankDataService dataService = new BankDataService(this);
        dataService.getBanks(mPref.getAuthKey(), new OnSuccessListener() {
            @Override
            public void onSuccess(Object object) {
                if (dialog.isShowing())
                    dialog.dismiss();
                BankResponse dataResponse = (BankResponse) object;
                banksArraylist = dataResponse.getBankList();
                BankDetail bankDetail = new BankDetail();
                bankDetail.setBankName("Select Bank");
                bankDetail.setId(-1);

                // Inserting at index 0 moves every server bank up by one position. The strings are
                // built after this step, so the placeholder sits at the same position in both
                // lists.
                banksArraylist.add(0, bankDetail);
                ArrayList<String> strBankList = new ArrayList<>();
                for (BankDetail detail : banksArraylist)
                    strBankList.add(detail.getBankName());
                ArrayAdapter<String> bankAdapter = new ArrayAdapter<String>(CheckoutActivity.this, android.R.layout.simple_spinner_item, strBankList);
                bankAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                spinnerBank.setAdapter(bankAdapter);


            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                if (dialog.isShowing())
                    dialog.dismiss();
                Toast.makeText(CheckoutActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the booking summary for one product, with the same dialog handling as
     * getCheckoutData. Success hands the OrderSummary to setCartDetail, while failure only shows a
     * toast and leaves the screen without a summary.
     */
    private void getBookingCheckoutData(int productId) {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();
        CheckoutDataService dataService = new CheckoutDataService(this);
        dataService.getBookingCheckoutData(mPref.getAuthKey(), productId, new OnSuccessListener() {
            @Override
            public void onSuccess(Object object) {
                if (dialog.isShowing())
                    dialog.dismiss();
                CheckoutDataResponse checkoutDataResponse = (CheckoutDataResponse) object;
                setCartDetail(checkoutDataResponse.getOrderSummary());

            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                if (dialog.isShowing())
                    dialog.dismiss();
                Toast.makeText(CheckoutActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Fetches the cart summary using the stored auth key. couponCode and redeemPoint may be null
     * and are passed as given. The returned summary decides the totals and the payment options.
     */
    private void getCheckoutData(String couponCode, String redeemPoint) {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();
        CheckoutDataService dataService = new CheckoutDataService(this);
        dataService.getCheckoutData(mPref.getAuthKey(), couponCode, redeemPoint, new OnSuccessListener() {
            @Override
            public void onSuccess(Object object) {
                if (dialog.isShowing())
                    dialog.dismiss();
                CheckoutDataResponse checkoutDataResponse = (CheckoutDataResponse) object;
                setCartDetail(checkoutDataResponse.getOrderSummary());
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                if (dialog.isShowing())
                    dialog.dismiss();
                Toast.makeText(CheckoutActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });


    }

    /**
     * Applies a loaded summary. It chooses the list adapter by mode and fills cashback, delivery,
     * redeem, total and grand total. It then shows each payment box whose name appears in the
     * summary's options. It only makes boxes visible and never hides one.
     */
    private void setCartDetail(OrderSummary orderSummary) {
        this.orderSummary = orderSummary;
        // Repeats the booking visibility from onCreate, so the summary is always shown in the
        // booking layout.
        if (preBooking) {

            llTDSRedeemedPoint.setVisibility(View.GONE);
            llRedeemedPoint.setVisibility(View.GONE);
            llPrepayment.setVisibility(View.VISIBLE);
            // Booking mode reads the prepayment from the first cart item. The booking summary must
            // therefore hold at least one item.
            prepaymentValue.setText("Rs. " + orderSummary.getCartItems().get(0).getPrePaymentValue());
            // Both branches set up the RecyclerView the same way and differ only in the adapter.
            // setHasFixedSize tells RecyclerView that changes to its items do not change its own
            // size.
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CheckoutActivity.this, RecyclerView.VERTICAL, false);
            bookingSummaryAdapter = new BookingSummaryAdapter(CheckoutActivity.this, orderSummary.getCartItems());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(bookingSummaryAdapter);


        } else {
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(CheckoutActivity.this, RecyclerView.VERTICAL, false);
            adapter = new CartSummaryAdapter(CheckoutActivity.this, orderSummary.getCartItems());
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setNestedScrollingEnabled(false);
            recyclerView.setHasFixedSize(true);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(adapter);

        }

        // Cashback is written only when present, as the currency, a space and the amount.
        // Otherwise the text stays as the layout set it.
        if (orderSummary.getCashBack() != null) {
            cashback.setText(orderSummary.getCurrency() + " " + orderSummary.getCashBack());

        }
        // The delivery charge is written as given, with no currency prefix, and only when it is
        // not null.
        if (orderSummary.getDeliveryCharge() != null)
            deliveryCharge.setText(orderSummary.getDeliveryCharge());
        // Any NullPointerException in these three lines sets both fields to "0" instead of
        // stopping setCartDetail. On success redeemPoint takes the summary's value, which the cart
        // checkout sends later.
        try {
            redeemedPoint.setText(orderSummary.getRedeemPoint());
            tdsOnRedeemPoint.setText(orderSummary.getTds());
            redeemPoint = orderSummary.getRedeemPoint();

        } catch (NullPointerException ex) {
            redeemedPoint.setText("0");
            tdsOnRedeemPoint.setText("0");
        }
        // A non-zero full-redeem value shows a toast. A NullPointerException here is swallowed, so
        // the method still reaches the totals and the payment options.
        try {

            if (orderSummary.getFullRedeem() != 0) {
                Toast.makeText(CheckoutActivity.this, "Full Redeemed", Toast.LENGTH_SHORT).show();
            }

        } catch (NullPointerException ex) {

        }


        // For example, currency "NPR" and total "1500" give "NPR 1500". The grand total uses the
        // same format.
        total.setText(orderSummary.getCurrency() + " " + orderSummary.getTotal());
        grandTotal.setText(orderSummary.getCurrency() + " " + orderSummary.getGrandTotal());
        // Each option is compared with fixed names, ignoring case. The later tests trim spaces
        // first, but the cash-on-delivery test does not. Names that match no branch are ignored,
        // and boxes that are not listed keep their layout visibility. Cash on delivery also sets
        // codAvailable, which the city result reads later.
        for (String paymentMethod : orderSummary.getPaymentOptions()) {
            if (paymentMethod.equalsIgnoreCase("Cash On Delivery")) {
                cashOnDelivery.setVisibility(View.VISIBLE);
                codAvailable = true;
            } else if (paymentMethod.trim().equalsIgnoreCase("Esewa")) {
                esewa.setVisibility(View.VISIBLE);
            } else if (paymentMethod.trim().equalsIgnoreCase("IMEPay")) {
                imePay.setVisibility(View.VISIBLE);
            } else if (paymentMethod.trim().equalsIgnoreCase("CGPay")) {
                cgPay.setVisibility(View.VISIBLE);
            } else if (paymentMethod.trim().equalsIgnoreCase("Bank Transfer")) {
                bankDeposit.setVisibility(View.VISIBLE);
            } else if (paymentMethod.trim().equalsIgnoreCase("Nabil Card")) {
                nabilCard.setVisibility(View.VISIBLE);
            } else if (paymentMethod.trim().equalsIgnoreCase("Connect IPS")) {
                connectIPS.setVisibility(View.VISIBLE);
            } else if (paymentMethod.trim().equalsIgnoreCase("Loyalty Full Redeem")) {
                paymentRedeem.setVisibility(View.VISIBLE);
            } else if (paymentMethod.trim().equalsIgnoreCase("nBank")) {
                chkNabilBank.setVisibility(View.VISIBLE);
            } else if (paymentMethod.trim().equalsIgnoreCase("Khalti")) {
                chkKhalti.setVisibility(View.VISIBLE);
            }
        }


    }

    /**
     * The toolbar's up arrow finishes this activity and returns to the screen that started it.
     * Other items go to the default handling.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Receives the clicked CheckBox after its state has already changed. Checking any of the ten
     * boxes unchecks the other nine, so at most one stays checked. Unchecking a box does nothing
     * else, so the bank panel keeps its current visibility.
     */
    public void onCheckboxClicked(View view) {
        // Is the view now checked?
        boolean checked = ((CheckBox) view).isChecked();

        // Check which checkbox was clicked
        switch (view.getId()) {
            case R.id.cashOnDelivery:
                if (checked) {
                    nabilCard.setChecked(false);
                    esewa.setChecked(false);
                    imePay.setChecked(false);
                    bankDeposit.setChecked(false);
                    connectIPS.setChecked(false);
                    paymentRedeem.setChecked(false);
                    cgPay.setChecked(false);
                    chkKhalti.setChecked(false);
                    chkNabilBank.setChecked(false);
                    lLBankDeposit.setVisibility(View.GONE);
                }
                break;

            // Bank deposit is the only box that shows the bank panel, and the first time it is
            // checked it loads the bank list.
            case R.id.bankDeposit:
                if (checked) {

                    bankDeposit.setChecked(true);
                    cashOnDelivery.setChecked(false);
                    nabilCard.setChecked(false);
                    esewa.setChecked(false);
                    imePay.setChecked(false);
                    connectIPS.setChecked(false);
                    paymentRedeem.setChecked(false);
                    cgPay.setChecked(false);
                    chkKhalti.setChecked(false);
                    chkNabilBank.setChecked(false);
                    lLBankDeposit.setVisibility(View.VISIBLE);
                    // The banks are fetched once, and later checks reuse the loaded list and
                    // spinner. After a failed load the list is still null, so the next check tries
                    // again.
                    if (banksArraylist == null)
                        getBankList();
                }
                break;
            case R.id.nabilCard:
                if (checked) {
                    cashOnDelivery.setChecked(false);
                    esewa.setChecked(false);
                    imePay.setChecked(false);
                    bankDeposit.setChecked(false);
                    connectIPS.setChecked(false);
                    paymentRedeem.setChecked(false);
                    cgPay.setChecked(false);
                    chkKhalti.setChecked(false);
                    chkNabilBank.setChecked(false);
                    lLBankDeposit.setVisibility(View.GONE);
                }
                break;
            case R.id.chkNabilBank:
                if (checked) {
                    cashOnDelivery.setChecked(false);
                    nabilCard.setChecked(false);
                    esewa.setChecked(false);
                    bankDeposit.setChecked(false);
                    connectIPS.setChecked(false);
                    paymentRedeem.setChecked(false);
                    imePay.setChecked(false);
                    chkKhalti.setChecked(false);
                    lLBankDeposit.setVisibility(View.GONE);
                    cgPay.setChecked(false);
                }
                break;
            case R.id.esewa:
                if (checked) {
                    cashOnDelivery.setChecked(false);
                    nabilCard.setChecked(false);
                    imePay.setChecked(false);
                    bankDeposit.setChecked(false);
                    connectIPS.setChecked(false);
                    paymentRedeem.setChecked(false);
                    cgPay.setChecked(false);
                    chkKhalti.setChecked(false);
                    chkNabilBank.setChecked(false);
                    lLBankDeposit.setVisibility(View.GONE);


                }
                break;
            case R.id.imePay:
                if (checked) {
                    cashOnDelivery.setChecked(false);
                    nabilCard.setChecked(false);
                    esewa.setChecked(false);
                    bankDeposit.setChecked(false);
                    connectIPS.setChecked(false);
                    paymentRedeem.setChecked(false);
                    cgPay.setChecked(false);
                    chkKhalti.setChecked(false);
                    chkNabilBank.setChecked(false);
                    lLBankDeposit.setVisibility(View.GONE);
                }
                break;
            case R.id.chkConnectIPS:
                if (checked) {
                    cashOnDelivery.setChecked(false);
                    esewa.setChecked(false);
                    imePay.setChecked(false);
                    bankDeposit.setChecked(false);
                    nabilCard.setChecked(false);
                    paymentRedeem.setChecked(false);
                    cgPay.setChecked(false);
                    lLBankDeposit.setVisibility(View.GONE);
                    chkNabilBank.setChecked(false);
                    chkKhalti.setChecked(false);
                }
                break;
            case R.id.paymentRedeem:
                if (checked) {
                    cashOnDelivery.setChecked(false);
                    esewa.setChecked(false);
                    imePay.setChecked(false);
                    bankDeposit.setChecked(false);
                    nabilCard.setChecked(false);
                    connectIPS.setChecked(false);
                    cgPay.setChecked(false);
                    chkKhalti.setChecked(false);
                    chkNabilBank.setChecked(false);

                    lLBankDeposit.setVisibility(View.GONE);


                }
                break;

            case R.id.cgPay:
                if (checked) {
                    cashOnDelivery.setChecked(false);
                    nabilCard.setChecked(false);
                    esewa.setChecked(false);
                    bankDeposit.setChecked(false);
                    connectIPS.setChecked(false);
                    paymentRedeem.setChecked(false);
                    imePay.setChecked(false);
                    chkKhalti.setChecked(false);
                    chkNabilBank.setChecked(false);
                    lLBankDeposit.setVisibility(View.GONE);


                }
                break;

            case R.id.khalti:
                if (checked) {
                    cashOnDelivery.setChecked(false);
                    nabilCard.setChecked(false);
                    esewa.setChecked(false);
                    bankDeposit.setChecked(false);
                    connectIPS.setChecked(false);
                    paymentRedeem.setChecked(false);
                    imePay.setChecked(false);
                    lLBankDeposit.setVisibility(View.GONE);
                    chkNabilBank.setChecked(false);
                    cgPay.setChecked(false);
                }
                break;
        }
    }


    /**
     * Validates the annotated fields, then maps the checked box to the mode string that the server
     * and postCheckout expect. The else-if order sets the priority, though at most one box is
     * checked after onCheckboxClicked. If no box is checked, nothing is sent and no message
     * appears.
     */
    @OnClick({R.id.btnCheckout})
    public void onButtonClicked(View v) {

        if (v.getId() == R.id.btnCheckout) {

            // validate returns false if any annotated field fails its rules, and the popup
            // callback shows the error message.
            boolean isValid = FormValidator.validate(this, new SimpleErrorPopupCallback(this, true));
            if (isValid) {
                if (cashOnDelivery.isChecked()) {
                    postCheckout("Cash On Delivery");
                } else if (bankDeposit.isChecked()) {
                    // Bank transfer needs a real bank. A null bankId (the spinner never reported a
                    // selection) or "-1" (the placeholder) stops here with a toast, while a value
                    // such as "7" continues.
                    if (bankId != null && !bankId.equalsIgnoreCase("-1"))
                        postCheckout("Bank Transfer");
                    else
                        Toast.makeText(this, "Please select your preferred bank", Toast.LENGTH_SHORT).show();
                } else if (nabilCard.isChecked()) {
                    postCheckout("Nabil Card");
                } else if (chkNabilBank.isChecked()) {
                    postCheckout("nBank");
                } else if (esewa.isChecked()) {
                    // Some mode strings differ in case from the option names in setCartDetail, for
                    // example "eSewa" against "Esewa". postCheckout compares them with
                    // equalsIgnoreCase, so they still reach their branches.
                    postCheckout("eSewa");
                } else if (imePay.isChecked()) {
                    postCheckout("imePay");
                } else if (connectIPS.isChecked()) {
                    postCheckout("Connect IPS");
                } else if (paymentRedeem.isChecked()) {
                    postCheckout("Loyalty Full Redeem");
                } else if (cgPay.isChecked()) {
                    postCheckout("CGPay");
                } else if (chkKhalti.isChecked()) {
                    postCheckout("Khalti");
                }
            }
        }
    }

    /**
     * Builds the request from the form. The shipping Address takes the name, email, mobile and
     * street text, the billing address is null, and areaId, bankId and the note go alongside. It
     * posts through postPreBooking in booking mode and through postCheckout otherwise, then routes
     * on strPaymentMode.
     */
    private void postCheckout(final String strPaymentMode) {
        Address address = new Address();
        address.setAddress(this.address.getText().toString());
        address.setName(name.getText().toString());
        address.setEmail(email.getText().toString());
        address.setMobile(mobile.getText().toString());


        CheckoutRequestModel checkoutRequestModel = new CheckoutRequestModel();
        checkoutRequestModel.setPaymentMethod(strPaymentMode);
        checkoutRequestModel.setBillingAddress(null);
        checkoutRequestModel.setShippingAddress(address);
        checkoutRequestModel.setCustomerNote(customerNote.getText().toString());
        checkoutRequestModel.setAreaId(areaId);
        // bankId is sent for every mode. It holds whatever the spinner last set, or null if the
        // spinner never reported a selection.
        checkoutRequestModel.setBankId(bankId);


        // Replaces the shared dialog, which the callbacks below dismiss.
        dialog = new ProgressDialog(CheckoutActivity.this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        CheckoutDataService dataService = new CheckoutDataService(CheckoutActivity.this);
        // Booking sends the booked product id. Cart orders send couponCode and redeemPoint, with
        // redeemPoint as updated by setCartDetail.
        if (preBooking) {
            dataService.postPreBooking(bookedProductId, "A", checkoutRequestModel, mPref.getAuthKey(), new OnSuccessListener() {
                @Override
                public void onSuccess(Object object) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                    CheckoutResponse checkoutResponse = (CheckoutResponse) object;
                    // Every matched mode first resets the stored cart count to "0". Online modes
                    // open their web-view activity with the server's paymentUrl under "Link". Cash
                    // on delivery, bank transfer and full redeem show a thank-you toast and open
                    // MainActivity with PreBooking set. finish is not called, so this screen stays
                    // below the next one.
                    if (strPaymentMode.equalsIgnoreCase("eSewa")) {
                        mPref.setCartCount("0");
                        Intent intent = new Intent(CheckoutActivity.this, EsewaPaymentWebActivity.class);
                        intent.putExtra("Link", checkoutResponse.getPaymentUrl());
                        startActivity(intent);
                    } else if (strPaymentMode.equalsIgnoreCase("Cash on Delivery")) {
                        mPref.setCartCount("0");
                        Toast.makeText(CheckoutActivity.this, "Thank you for booking", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(CheckoutActivity.this, MainActivity.class);
                        intent.putExtra("PreBooking", true);
                        startActivity(intent);
                    } else if (strPaymentMode.equalsIgnoreCase("Bank Transfer")) {
                        mPref.setCartCount("0");
                        Toast.makeText(CheckoutActivity.this, "Thank you for booking. Bank Details has been forwarded to you via email", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(CheckoutActivity.this, MainActivity.class);
                        intent.putExtra("PreBooking", true);
                        startActivity(intent);
                    } else if (strPaymentMode.equalsIgnoreCase("Nabil Card")) {
                        mPref.setCartCount("0");
                        Intent intent = new Intent(CheckoutActivity.this, NabilWebView.class);
                        intent.putExtra("Link", checkoutResponse.getPaymentUrl());
                        startActivity(intent);
                    } else if (strPaymentMode.equalsIgnoreCase("imePay")) {
                        mPref.setCartCount("0");
                        Intent intent = new Intent(CheckoutActivity.this, IMEPayWebViewActivity.class);
                        intent.putExtra("Link", checkoutResponse.getPaymentUrl());
                        startActivity(intent);
                    } else if (strPaymentMode.equalsIgnoreCase("CGPay")) {
                        mPref.setCartCount("0");
                        Intent intent = new Intent(CheckoutActivity.this, CGPayWebViewActivity.class);
                        intent.putExtra("Link", checkoutResponse.getPaymentUrl());
                        startActivity(intent);
                    } else if (strPaymentMode.equalsIgnoreCase("Connect IPS")) {
                        mPref.setCartCount("0");
                        Intent intent = new Intent(CheckoutActivity.this, ConnectIPSActivity.class);
                        intent.putExtra("Link", checkoutResponse.getPaymentUrl());
                        startActivity(intent);
                    } else if (strPaymentMode.equalsIgnoreCase("Loyalty Full Redeem")) {
                        mPref.setCartCount("0");
                        Toast.makeText(CheckoutActivity.this, "Thank you for ordering", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(CheckoutActivity.this, MainActivity.class);
                        intent.putExtra("PreBooking", true);
                        startActivity(intent);
                    } else if (strPaymentMode.equalsIgnoreCase("nBank")) {
                        mPref.setCartCount("0");
                        Intent intent = new Intent(CheckoutActivity.this, NabilBankWebView.class);
                        intent.putExtra("Link", checkoutResponse.getPaymentUrl());
                        startActivity(intent);
                    } else if (strPaymentMode.equalsIgnoreCase("Khalti")) {
                        mPref.setCartCount("0");
                        Intent intent = new Intent(CheckoutActivity.this, KhaltiWebViewActivity.class);
                        intent.putExtra("Link", checkoutResponse.getPaymentUrl());
                        startActivity(intent);
                    }
                }
            }, new OnFailedListener() {
                @Override
                public void onFailed(ErrorModel errorModel) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                    Toast.makeText(CheckoutActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // Routes the same way as the booking branch, but the three offline modes open
            // MainActivity with CheckoutSuccess instead of PreBooking. The branch order differs,
            // yet each mode string matches only one branch.
            dataService.postCheckout(couponCode, redeemPoint, "A", checkoutRequestModel, mPref.getAuthKey(), new OnSuccessListener() {
                @Override
                public void onSuccess(Object object) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                    CheckoutResponse checkoutResponse = (CheckoutResponse) object;
                    if (strPaymentMode.equalsIgnoreCase("eSewa")) {
                        mPref.setCartCount("0");
                        Intent intent = new Intent(CheckoutActivity.this, EsewaPaymentWebActivity.class);
                        intent.putExtra("Link", checkoutResponse.getPaymentUrl());
                        startActivity(intent);
                    } else if (strPaymentMode.equalsIgnoreCase("Cash on Delivery")) {
                        mPref.setCartCount("0");
                        Toast.makeText(CheckoutActivity.this, "Thank you for ordering", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(CheckoutActivity.this, MainActivity.class);
                        intent.putExtra("CheckoutSuccess", true);
                        startActivity(intent);
                    } else if (strPaymentMode.equalsIgnoreCase("Bank Transfer")) {
                        mPref.setCartCount("0");
                        Toast.makeText(CheckoutActivity.this, "Thank you for ordering. Bank Details has been forwarded to you via email", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(CheckoutActivity.this, MainActivity.class);
                        intent.putExtra("CheckoutSuccess", true);
                        startActivity(intent);
                    } else if (strPaymentMode.equalsIgnoreCase("Nabil Card")) {
                        mPref.setCartCount("0");
                        Intent intent = new Intent(CheckoutActivity.this, NabilWebView.class);
                        intent.putExtra("Link", checkoutResponse.getPaymentUrl());
                        startActivity(intent);
                    } else if (strPaymentMode.equalsIgnoreCase("imePay")) {
                        mPref.setCartCount("0");
                        Intent intent = new Intent(CheckoutActivity.this, IMEPayWebViewActivity.class);
                        intent.putExtra("Link", checkoutResponse.getPaymentUrl());
                        startActivity(intent);
                    } else if (strPaymentMode.equalsIgnoreCase("CGPay")) {
                        mPref.setCartCount("0");
                        Intent intent = new Intent(CheckoutActivity.this, CGPayWebViewActivity.class);
                        intent.putExtra("Link", checkoutResponse.getPaymentUrl());
                        startActivity(intent);
                    } else if (strPaymentMode.equalsIgnoreCase("nBank")) {
                        mPref.setCartCount("0");
                        Intent intent = new Intent(CheckoutActivity.this, NabilBankWebView.class);
                        intent.putExtra("Link", checkoutResponse.getPaymentUrl());
                        startActivity(intent);
                    } else if (strPaymentMode.equalsIgnoreCase("Connect IPS")) {
                        mPref.setCartCount("0");
                        Intent intent = new Intent(CheckoutActivity.this, ConnectIPSActivity.class);
                        intent.putExtra("Link", checkoutResponse.getPaymentUrl());
                        startActivity(intent);
                    } else if (strPaymentMode.equalsIgnoreCase("Loyalty Full Redeem")) {
                        mPref.setCartCount("0");
                        Toast.makeText(CheckoutActivity.this, "Thank you for ordering", Toast.LENGTH_LONG).show();
                        Intent intent = new Intent(CheckoutActivity.this, MainActivity.class);
                        intent.putExtra("CheckoutSuccess", true);
                        startActivity(intent);
                    } else if (strPaymentMode.equalsIgnoreCase("Khalti")) {
                        mPref.setCartCount("0");
                        Intent intent = new Intent(CheckoutActivity.this, KhaltiWebViewActivity.class);
                        intent.putExtra("Link", checkoutResponse.getPaymentUrl());
                        startActivity(intent);
                    }
                }
            }, new OnFailedListener() {
                @Override
                public void onFailed(ErrorModel errorModel) {
                    if (dialog.isShowing())
                        dialog.dismiss();
                    Toast.makeText(CheckoutActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * The request code that onActivityResult treats as a payment result carrying the
     * "com.esewa.android.sdk.paymentConfirmation" extra.
     */
    private static final int REQUEST_ESEWA_PAYMENT_CODE = 100;

    /**
     * Handles only REQUEST_ESEWA_PAYMENT_CODE. RESULT_OK clears the cart count, shows a thank-you
     * toast and opens MainActivity with the flag for the current flow. Result code 2 shows the
     * confirmation message in a toast, and any other code is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_ESEWA_PAYMENT_CODE) {
            if (resultCode == RESULT_OK) {

                mPref.setCartCount("0");
                Toast.makeText(this, "Thank you for ordering", Toast.LENGTH_LONG).show();
                // Both branches read the returned intent, so the result must carry one.
                String message = data.getStringExtra("com.esewa.android.sdk.paymentConfirmation");
                Log.i("Sucess Data", message);
                try {
                    mPref.setCartCount("0");
                    // MainActivity starts before the JSON parse, so a message that is not valid
                    // JSON only prints a stack trace and the navigation still happens. The parsed
                    // object is not kept.
                    Intent intent = new Intent(CheckoutActivity.this, MainActivity.class);
                    if (preBooking)
                        intent.putExtra("PreBooking", true);
                    else
                        intent.putExtra("CheckoutSuccess", true);
                    startActivity(intent);
                    new JSONObject(message);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                Log.e("PAYMENT", message);

            } else if (resultCode == 2) {
                String message = data.getStringExtra("com.esewa.android.sdk.paymentConfirmation");
                Toast.makeText(this, message, Toast.LENGTH_SHORT).show();


                Log.e("PAYMENT ERROR", message);
            }
        }
    }

    /**
     * Registers on every resume, so this screen receives connectivity changes while it is in
     * front.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // register connection status listener
        MyApplication.getInstance().setConnectivityListener(this);
    }

    /**
     * Only a lost connection shows a dialog. A restored connection does nothing.
     */
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (!isConnected)
            Helper.showDialog(this, "No connection!", "Please check your internet connection!", "Ok");
    }
}
