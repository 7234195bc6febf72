/*
 * Registers a user with an email, password, full name, mobile number and a one-time code sent to
 * that number. Two buttons share one click handler. The get-code button checks only that the
 * mobile field is not empty, asks the data service to send a code and shows the reply in a toast.
 * The register button runs the form rules and submits all five values. A successful registration
 * opens the login screen and finishes this activity; any failure keeps the form filled for another
 * try.
 */
package com.selnotro.cgdigital.app.register;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.BaseResponse;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.login.LoginActivity;
import com.selnotro.cgdigital.app.register.data.RegisterDataService;
import com.selnotro.cgdigital.app.register.model.OTP;
import com.selnotro.cgdigital.app.register.model.RegisterModel;
import com.selnotro.cgdigital.app.register.model.RegisterResponse;
import com.google.android.material.textfield.TextInputEditText;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.annotations.MinLength;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

/**
 * Registration that also requests an OTP for the mobile number. The register button validates and
 * registers with the typed code; the get-code button requests the OTP.
 */
public class RegisterWithMobileActivity extends AppCompatActivity {
    /**
     * This field has no validation annotations, so the form rules never check it and its text is
     * sent as typed.
     */
    @BindView(R.id.input_user_name)
    public TextInputEditText inputUserName;

    @NotEmpty(messageId = R.string.error_field_required)
    @BindView(R.id.input_password)
    public TextInputEditText inputPassword;

    @NotEmpty(messageId = R.string.error_field_required)
    @BindView(R.id.input_full_name)
    public TextInputEditText inputFullName;

    @MinLength(value = 10, messageId = R.string.validation_valid_mobile_number, order = 1)
    @NotEmpty(messageId = R.string.error_field_required)
    @BindView(R.id.input_mobile_number)
    public TextInputEditText inputMobileNumber;

    /**
     * This field is not validated either, so an empty code passes validation and is sent as an
     * empty string.
     */
    @BindView(R.id.inputCode)
    public TextInputEditText inputCode;


    SmsBroadcastReceiver smsBroadcastReceiver;

    private final static int REQ_USER_CONSENT = 200;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register_with_mobile);
        ButterKnife.bind(this);
        // Live validation covers only the annotated fields, the same set the register click
        // checks.
        FormValidator.startLiveValidation(this, findViewById(R.id.container), new SimpleErrorPopupCallback(this, false));

    }

    @OnClick({R.id.btnRegister,R.id.btnGetOtp})
    public void onButtonClicked(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.btnRegister:
                if (FormValidator.validate(this, new SimpleErrorPopupCallback(this, true))) {
                    register();
                }
                break;
            case R.id.btnGetOtp:
                // Only emptiness is checked here and the form rules do not run, so a number
                // shorter than 10 characters, or one made of spaces, is still sent to request a
                // code.
                if(inputMobileNumber.getText().toString().isEmpty()){
                    inputMobileNumber.setError("Mobile Number is missing");
                }else{
                    getOtp(inputMobileNumber.getText().toString());
                }
                break;
        }

    }

    private void getOtp(String mobileNumber) {

        // Each request has its own dialog, so register() and getOtp() each dismiss their own.
        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        OTP model = new OTP();
        model.setMobile(mobileNumber);

        RegisterDataService registerDataService = new RegisterDataService(this);
        registerDataService.getOTP(model, new OnSuccessListener() {
            @Override
            public void onSuccess(Object response) {
                // The code request answers with a plain base response, and only its message is
                // shown.
                BaseResponse res = (BaseResponse) response;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // On success the user stays on this screen to type the received code before
                // registering.
                Toast.makeText(getApplicationContext(), res.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel error) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(RegisterWithMobileActivity.this, error.getErrors(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    private void register() {

        final ProgressDialog dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        final RegisterModel model = new RegisterModel();
        model.setEmailAddress(inputUserName.getText().toString());
        model.setFullName(inputFullName.getText().toString());
        model.setMobileNumber(inputMobileNumber.getText().toString());
        model.setPassword(inputPassword.getText().toString());
        model.setPlatform("Android");
        // The code is read when register is clicked, not when it was requested, so whatever is in
        // the field at that moment is sent.
        model.setCode(inputCode.getText().toString());

        RegisterDataService registerDataService = new RegisterDataService(this);
        registerDataService.register(model, new OnSuccessListener() {
            @Override
            public void onSuccess(Object response) {
                RegisterResponse res = (RegisterResponse) response;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(getApplicationContext(), res.getMessage(), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(RegisterWithMobileActivity.this, LoginActivity.class);
                startActivity(intent);
                // finish() removes this form from the back stack, so Back from the login screen
                // does not reopen it.
                finish();
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel error) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(RegisterWithMobileActivity.this, error.getErrors(), Toast.LENGTH_SHORT).show();

            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }
}
