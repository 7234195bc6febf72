/*
 * Collects an email, password, full name and mobile number, checks them with annotation-driven
 * form rules, and submits them as a registration request. onCreate inflates the layout, binds the
 * annotated fields and starts live validation. A register click runs a full validation and calls
 * register() only if every rule passes. register() shows a blocking progress dialog, builds the
 * request model and hands it to the data service; the success callback opens the login screen and
 * closes this one, while the failure callback keeps the form for another try. While resumed, the
 * activity also warns when the connection drops.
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

import com.selnotro.cgdigital.app.ConnectivityReceiver;
import com.selnotro.cgdigital.app.MyApplication;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.login.LoginActivity;
import com.selnotro.cgdigital.app.register.data.RegisterDataService;
import com.selnotro.cgdigital.app.register.model.RegisterModel;
import com.selnotro.cgdigital.app.register.model.RegisterResponse;
import com.selnotro.cgdigital.app.utils.Helper;
import com.google.android.material.textfield.TextInputEditText;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.annotations.MinLength;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.annotations.RegExp;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

public class RegisterActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener{
    @NotEmpty(messageId = R.string.error_field_required)
    @RegExp(value = "[a-zA-Z0-9\\+\\.\\_\\%\\-\\+]{1,256}\\@[a-zA-Z0-9][a-zA-Z0-9\\-]{0,64}(\\.[a-zA-Z0-9][a-zA-Z0-9\\-]{0,25})+",
            messageId = R.string.validation_valid_email)
    @BindView(R.id.input_user_name)
    public TextInputEditText inputUserName;

    @NotEmpty(messageId = R.string.error_field_required)
    @BindView(R.id.input_password)
    public TextInputEditText inputPassword;

    @NotEmpty(messageId = R.string.error_field_required)
    @BindView(R.id.input_full_name)
    public TextInputEditText inputFullName;

    /**
     * A 10-character value passes and a 9-character one fails; the rule counts characters, not
     * digits.
     */
    @MinLength(value = 10, messageId = R.string.validation_valid_mobile_number, order = 1)
    @NotEmpty(messageId = R.string.error_field_required)
    @BindView(R.id.input_mobile_number)
    public TextInputEditText inputMobileNumber;

    /**
     * Each register() call creates a new dialog here, and the callbacks read this field to dismiss
     * it.
     */
    ProgressDialog dialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // This must follow setContentView, because the binding looks up views in the inflated
        // layout. It must also precede the validator, which reads the annotated fields, and those
        // stay null until bound.
        ButterKnife.bind(this);
        FormValidator.startLiveValidation(this, findViewById(R.id.container), new SimpleErrorPopupCallback(this, false));

    }

    @OnClick({R.id.btnRegister})
    public void onButtonClicked(View view) {
        int id = view.getId();

        switch (id) {
            case R.id.btnRegister:
                // Validation covers every annotated field at once; if any rule fails, no request
                // is sent.
                if (FormValidator.validate(this, new SimpleErrorPopupCallback(this, true))) {
                    register();
                }
                break;
        }

    }

    private void register() {

        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        // The dialog can't be cancelled, so it stays until one of the two callbacks dismisses it.
        dialog.setCancelable(false);
        dialog.show();

        final RegisterModel model = new RegisterModel();
        model.setEmailAddress(inputUserName.getText().toString());
        model.setFullName(inputFullName.getText().toString());
        model.setMobileNumber(inputMobileNumber.getText().toString());
        model.setPassword(inputPassword.getText().toString());
        model.setPlatform("Android");

        RegisterDataService registerDataService = new RegisterDataService(this);
        registerDataService.register(model, new OnSuccessListener() {
            @Override
            public void onSuccess(Object response) {
                // The success listener receives only Object, so the response is cast to the type
                // this request returns.
                RegisterResponse res = (RegisterResponse) response;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                Toast.makeText(getApplicationContext(), res.getMessage(), Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(RegisterActivity.this, LoginActivity.class);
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
                Toast.makeText(RegisterActivity.this, error.getErrors(), Toast.LENGTH_SHORT).show();

            }
        });
    }


    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume, so the activity in front is the one notified of connectivity
        // changes.
        MyApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {

        // Only a lost connection is acted on, with both a dialog and a toast; regaining the
        // connection shows nothing.
        if (!isConnected) {
            Helper.showDialog(this,"No connection!","Please check your internet connection!","Ok");
            Toast.makeText(this, getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();

        }
    }
}
