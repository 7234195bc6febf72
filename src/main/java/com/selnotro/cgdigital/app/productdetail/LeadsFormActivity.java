/*
 * Lets a user send an enquiry about one product. The product comes from the launching intent and
 * is named in a header. Name, email and mobile are prefilled from stored preferences. On submit,
 * annotation-based validation runs first. If it passes and an auth key is stored, a blocking
 * progress dialog shows while the form, with the product id, is posted through
 * ContactUsDataService. Success closes the screen and toasts the server message; failure keeps the
 * screen and toasts the error text.
 */
package com.selnotro.cgdigital.app.productdetail;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.Html;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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
import com.selnotro.cgdigital.app.utils.PrefManager;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.annotations.RegExp;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

public class LeadsFormActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener{
    /**
     * Supplies the stored profile values for prefill and the auth key that gates submission.
     */
    PrefManager prefManager;

    /**
     * Validated fields use order values 1 to 4 for full name, mobile, email pattern and message;
     * organization has no rules and may stay empty.
     */
    @BindView(R.id.mobileNumber)
    @NotEmpty(messageId = R.string.error_field_required, order = 2)
    EditText mobileNumber;
    @BindView(R.id.fullName)
    @NotEmpty(messageId = R.string.error_field_required, order = 1)
    EditText fullName;
    @BindView(R.id.organization)
    EditText organization;
    @BindView(R.id.message)
    @NotEmpty(messageId = R.string.error_field_required, order = 4)
    EditText message;
    @BindView(R.id.tvEnquiryProduct)
    TextView tvEnquiry;
    @BindView(R.id.email)
    @NotEmpty(messageId = R.string.error_field_required)
    @RegExp(value = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+", order = 3, messageId = R.string.validation_valid_email)
    EditText email;

    /**
     * Read from the intent in onCreate; supplies the header text and the product id sent with the
     * enquiry.
     */
    Product product;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leads_form);
        // Must run before the field uses below, since it fills the annotated view fields.
        ButterKnife.bind(this);
        prefManager=new PrefManager(this);
        email.setText(""+prefManager.getEmail());
        mobileNumber.setText(""+prefManager.getMobile());
        fullName.setText(""+prefManager.getName());

        setSupportActionBar(findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle("Enquiry");
        // Callers must put a Product under "ProductDetail"; without it, the header line below
        // fails on a null product.
        product=(Product)getIntent().getSerializableExtra("ProductDetail");
        // For name "TV" and model "X1" the header reads "You are going to submit enquiry of TV -
        // X1", with the product part bold and colored.
        String htmlString= "<font>You are going to submit enquiry of</font> <font color=#1b3d78><b>"+product.getProductName()+" - "+product.getModelNumber();
        tvEnquiry.setText(Html.fromHtml(htmlString));


    }


    @Override
    protected void onPause() {
        super.onPause();
    }

    @OnClick(R.id.btnEnquiry)
    public void onButtonClicked(View v) {
        switch (v.getId()) {
            case R.id.btnEnquiry:
                // Returns true only when every annotated rule passes; otherwise the callback shows
                // the failing field's message.
                if (FormValidator.validate(this, new SimpleErrorPopupCallback(this, true)))
                {
                    // Without a stored auth key, nothing is sent and no message is shown.
                    if(prefManager.getAuthKey()!=null)
                        postServiceEnquiry(prefManager.getAuthKey());

                }
                break;

        }
    }

    /**
     * The dialog is not cancelable, so the user cannot dismiss it while the request runs; each
     * listener closes it.
     */
    private void postServiceEnquiry(String authKey) {

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        // Reads the fields as they stand at submit time, so edits made after tapping do not reach
        // the request.
        BusinessEnquiryModel data = new BusinessEnquiryModel();
        data.setEmail(email.getText().toString());
        data.setName(fullName.getText().toString());
        data.setPhone(mobileNumber.getText().toString());
        data.setEnquiry(message.getText().toString());
        data.setOrganization(organization.getText().toString());
        data.setProductId(product.getProductId());

        new ContactUsDataService(this).postServiceEnquiry(data,authKey, new OnSuccessListener() {
            @Override
            public void onSuccess(Object obj) {
                BaseResponse baseResponse = (BaseResponse) obj;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // The screen closes before the toast; the application context keeps the toast
                // valid after the activity ends.
                finish();
                Toast.makeText(getApplicationContext(), baseResponse.getMessage()
                        , Toast.LENGTH_LONG).show();
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // Shows the error's errors text, which for a transport failure is the exception's
                // description.
                Toast.makeText(LeadsFormActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });

    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow closes the screen, like back.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        if (!isConnected) {
            Helper.showDialog(this, "No connection!", "Please check your internet connection!", "Ok");
        }
    }
}
