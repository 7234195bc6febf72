/*
 * Profile screen that shows either a login/register card or the user's profile, chosen once in
 * onCreate by whether PrefManager holds an auth key. The profile fields are filled from
 * PrefManager. The floating button makes name, mobile and address editable and reveals the update
 * button. Update runs FormValidator over the annotated fields and posts them through
 * ProfileDataService behind a progress dialog. On success it writes the same values back to
 * PrefManager and closes the screen. While resumed, the activity is the app's connectivity
 * listener.
 */
package com.selnotro.cgdigital.app.profile;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotro.cgdigital.app.ConnectivityReceiver;
import com.selnotro.cgdigital.app.MyApplication;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.BaseResponse;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.login.LoginActivity;
import com.selnotro.cgdigital.app.register.RegisterActivity;
import com.selnotro.cgdigital.app.utils.Helper;
import com.selnotro.cgdigital.app.utils.PrefManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.annotations.MinLength;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

public class ProfileActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    /**
     * FormValidator.validate reads these annotations: name and address must be non-empty, and
     * mobileNumber must be non-empty and at least 10 characters long.
     */
    @BindView(R.id.input_full_name)
    @NotEmpty(messageId = R.string.error_field_required, order = 1)
            TextInputEditText name;
    /**
     * email is only displayed: it has no validation annotation and is not put into the update
     * request.
     */
    @BindView(R.id.input_email)
    TextInputEditText email;
    @BindView(R.id.input_address)
    @NotEmpty(messageId = R.string.error_field_required)
            TextInputEditText address;
    @BindView(R.id.input_mobile_number)
    @MinLength(value = 10, messageId = R.string.validation_valid_mobile_number, order = 2)
    @NotEmpty(messageId = R.string.error_field_required)
            TextInputEditText mobileNumber;
    @BindView(R.id.btnUpdateProfile)
    Button updateProfile;
    @BindView(R.id.cardLoginRegister)
    CardView loginRegisterContaier;
    @BindView(R.id.profileContainer)
    CardView profileContainer;

    PrefManager prefManager;
    /**
     * One dialog is reused for every update; onPause dismisses it so it is not left showing in the
     * background.
     */
    ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Binding looks the ids up in the window's view tree, so the content view must already be
        // set or the required views are not found.
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);

        dialog = new ProgressDialog(this);
        toolbar.setTitle("Profile");
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        setSupportActionBar(toolbar);

        prefManager = new PrefManager(this);

        // A null auth key is treated as logged out. Only the matching card is visible, and the
        // profile fields stay empty in that case.
        if (prefManager.getAuthKey() == null){
            loginRegisterContaier.setVisibility(View.VISIBLE);
            profileContainer.setVisibility(View.GONE);
        }else {
            loginRegisterContaier.setVisibility(View.GONE);
            profileContainer.setVisibility(View.VISIBLE);

            email.setText(prefManager.getEmail());
            name.setText(prefManager.getName());

            mobileNumber.setText(prefManager.getMobile());
            address.setText(prefManager.getAddress());
        }

        FloatingActionButton fab = findViewById(R.id.fab);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Enables only the three fields that updateProfile sends; email is left as it was.
                name.setEnabled(true);
                name.setFocusable(true);

                mobileNumber.setEnabled(true);
                mobileNumber.setFocusable(true);

                address.setEnabled(true);
                address.setFocusable(true);
                updateProfile.setVisibility(View.VISIBLE);
            }
        });
    }

    @OnClick({R.id.btnUpdateProfile,R.id.btnLogin,R.id.btnRegister})
    public void onButtonClicked(View view) {
        switch (view.getId()) {
            case R.id.btnUpdateProfile:
                // validate returns false when any annotated field fails and the popup callback
                // shows the error, so updateProfile runs only when every rule is met.
                if (FormValidator.validate(this, new SimpleErrorPopupCallback(this, true))) {
                    updateProfile();
                }
                break;
            case R.id.btnLogin:
                startActivity(new Intent(ProfileActivity.this,LoginActivity.class));
                break;
            case R.id.btnRegister:
                startActivity(new Intent(ProfileActivity.this, RegisterActivity.class));
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        dialog.dismiss();
    }

    /**
     * Sends the edited profile fields to the server and stores them locally on success
     */
    private void updateProfile(){

        // Non-cancelable so the fields cannot change while the request is in flight; the success
        // callback reads them again and needs the same values that were sent.
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        ProfileModel requestBody = new ProfileModel();
        requestBody.setAddress(address.getText().toString());
        requestBody.setMobile(mobileNumber.getText().toString());
        requestBody.setName(name.getText().toString());

        // The auth key travels separately from the body, which carries only address, mobile and
        // name.
        new ProfileDataService(this).postProfile(prefManager.getAuthKey(), requestBody, new OnSuccessListener() {
            @Override
            public void onSuccess(Object response) {
                // Guarded because onPause may already have dismissed the dialog before the reply
                // arrived.
                if(dialog.isShowing())
                    dialog.dismiss();
                // The cast holds because postProfile delivers the body of a Call<BaseResponse>;
                // its message is what the toast shows.
                BaseResponse data = (BaseResponse) response;
                prefManager.setName(name.getText().toString());
                prefManager.setMobile(mobileNumber.getText().toString());
                prefManager.setAddress(address.getText().toString());
                Toast.makeText(getApplicationContext(),data.getMessage(),Toast.LENGTH_SHORT).show();
                finish();
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                if(dialog.isShowing())
                    dialog.dismiss();
                // For transport failures getErrors holds the throwable's text; for HTTP errors it
                // holds what ErrorUtils parsed.
                Toast.makeText(ProfileActivity.this,errorModel.getErrors(),Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Navigate up
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Respond to the action bar's Up/Home button
        int id = item.getItemId();
        // android.R.id.home is the Up arrow enabled in onCreate; finishing returns to the previous
        // screen.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // register connection status listener
        MyApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection is reported, with both a dialog and a toast; regaining it does
        // nothing here.
        if (!isConnected) {
            Helper.showDialog(this,"No connection!","Please check your internet connection!","Ok");
            Toast.makeText(this, getResources().getString(R.string.internet_connection), Toast.LENGTH_SHORT).show();
        }
    }
}
