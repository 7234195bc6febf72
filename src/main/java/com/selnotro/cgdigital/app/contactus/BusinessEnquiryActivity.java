/*
 * Shows a form for an enquiry about one product passed in by the starting intent, checks the input
 * and posts it to the server. The product arrives under the "ProductDetail" extra and is read in
 * onCreate. Its name and model number fill the header text, and its id goes into the request.
 * Pressing the enquiry button runs the annotated validation rules. Only if they all pass does it
 * build a BusinessEnquiryModel from the fields and send it through ContactUsDataService behind a
 * blocking progress dialog. Success closes the screen and toasts the server's message, while
 * failure keeps the form open and toasts the error text.
 */
package com.selnotro.cgdigital.app.contactus;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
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
import com.selnotro.cgdigital.app.contactus.data.ContactUsDataService;
import com.selnotro.cgdigital.app.contactus.model.BusinessEnquiryModel;
import com.selnotro.cgdigital.app.home.model.Product;
import com.selnotro.cgdigital.app.utils.Helper;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.annotations.RegExp;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

public class BusinessEnquiryActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * The order values rank the checks: fullName 1, mobileNumber 2, the email pattern 3, message
     * 4. organization carries no rule and may be left empty.
     */
    @NotEmpty(messageId = R.string.error_field_required, order = 2)
    @BindView(R.id.mobileNumber)
    EditText mobileNumber;
    @NotEmpty(messageId = R.string.error_field_required, order = 1)
    @BindView(R.id.fullName)
    EditText fullName;
    @BindView(R.id.organization)
    EditText organization;
    @NotEmpty(messageId = R.string.error_field_required, order = 4)
    @BindView(R.id.message)
    EditText message;
    @BindView(R.id.tvEnquiryProduct)
    TextView tvEnquiry;
    /**
     * The pattern needs a run of allowed local-part characters, an @, a domain label starting with
     * a letter or digit, and at least one dot-separated label after it.
     */
    @NotEmpty(messageId = R.string.error_field_required)
    @RegExp(messageId = R.string.validation_valid_email, order = 3, value = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+")
    @BindView(R.id.email)
    EditText email;

    /**
     * Set from the intent in onCreate and read again in postBusinessEnquiry for the product id.
     */
    Product product;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_business_enquiry);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Business Enquiry");

        // The extra must hold a Product, because getProductName and getModelNumber are called on
        // it just below.
        this.product = (Product) getIntent().getSerializableExtra("ProductDetail");

        String enquiry = "<font>You are going to submit enquiry of</font> <font color=#1b3d78><b>" +
                product.getProductName() + " - " + product.getModelNumber() + "</b></font> " +
                "If you want to have enquiry on other services or product please add you queries in message";


        // Html.fromHtml renders the font colour and bold tags, so the product name and model
        // number stand out from the surrounding text.
        tvEnquiry.setText(Html.fromHtml(enquiry));


    }

    @Override
    protected void onPause() {
        super.onPause();

    }



    /**
     * The binding class attaches the click listener that calls this method. The switch only acts
     * on the enquiry button id.
     */
    @OnClick(R.id.btnEnquiry)
    public void onButtonClicked(View v) {
        switch (v.getId()) {
            case R.id.btnEnquiry:
                // validate returns true only when every annotated rule passes. Failures are passed
                // to the callback and nothing is sent.
                if (FormValidator.validate(BusinessEnquiryActivity.this, new SimpleErrorPopupCallback(BusinessEnquiryActivity.this, true))) {

                    postBusinessEnquiry();
                    // Shown as soon as postBusinessEnquiry returns, whatever the outcome of the
                    // request.
                    Toast.makeText(this, "Enquiry", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }

    private void postBusinessEnquiry() {

        // The dialog cannot be cancelled, so the user waits until one of the two listeners
        // dismisses it.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        // Field values are sent as typed. organization can be an empty string, since no rule
        // covers it.
        BusinessEnquiryModel enquiryModel = new BusinessEnquiryModel();
        enquiryModel.setEmail(email.getText().toString());
        enquiryModel.setName(fullName.getText().toString());
        enquiryModel.setPhone(mobileNumber.getText().toString());
        enquiryModel.setEnquiry(message.getText().toString());
        enquiryModel.setOrganization(organization.getText().toString());
        enquiryModel.setProductId(product.getProductId());


        new ContactUsDataService(BusinessEnquiryActivity.this).postBusinessEnquiry(enquiryModel, new OnSuccessListener() {
            @Override
            public void onSuccess(Object object) {
                // The success object is cast to BaseResponse so its message can be shown.
                BaseResponse baseResponse = (BaseResponse) object;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                // finish runs before the toast, so the toast uses the application context rather
                // than this closing activity.
                finish();
                Toast.makeText(getApplicationContext(), baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel error) {

                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // On failure the activity stays open with the input intact, so the user can
                // correct it and press the button again.
                Toast.makeText(BusinessEnquiryActivity.this, error.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow, enabled in onCreate, closes this screen.
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            finish();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection is reported, as a dialog; regaining the connection does nothing
        // here.
        if (!isConnected) {
            Helper.showDialog(this, "No connection!", "Please check your internet connection!", "Ok");
        }
    }


}
