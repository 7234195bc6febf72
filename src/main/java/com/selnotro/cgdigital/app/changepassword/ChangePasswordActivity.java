/*
 * Lets a signed-in user change their password. A button click first checks that the old and new
 * password fields are filled in, using the @NotEmpty annotations through FormValidator. It then
 * sends both values, along with the stored auth key, through ChangePasswordDataService while a
 * modal progress dialog is up. Either callback dismisses the dialog; success shows the server's
 * message and closes the screen, and failure shows the error text and leaves the screen open.
 * While the screen is resumed, it is the app's connectivity listener and warns when the network
 * drops.
 */
package com.selnotro.cgdigital.app.changepassword;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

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
import com.selnotro.cgdigital.app.changepassword.data.ChangePasswordDataService;
import com.selnotro.cgdigital.app.changepassword.model.ChangePasswordModel;
import com.selnotro.cgdigital.app.utils.Helper;
import com.selnotro.cgdigital.app.utils.PrefManager;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;

public class ChangePasswordActivity extends AppCompatActivity implements ConnectivityReceiver.ConnectivityReceiverListener {

    @BindView(R.id.input_old_password)
    @NotEmpty(messageId = R.string.error_field_required)
    EditText oldPassword;

    @BindView(R.id.input_new_password)
    @NotEmpty(messageId = R.string.error_field_required)
    EditText newPassword;

    ProgressDialog dialog;

    PrefManager prefManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_change_password);
        // This must run after setContentView, because the bound views are looked up in the layout
        // that was just inflated.
        ButterKnife.bind(this);

        // Needed before any click, since changePassword reads the auth key from it.
        prefManager=new PrefManager(this);
    }

    @OnClick(R.id.btnChangePassword)
    public void onButtonClicked(View view) {
        int id = view.getId();


        switch (id) {
            case R.id.btnChangePassword:
                // validate returns false and shows a popup for a failing field, so a blank field
                // never reaches the network call.
                if (FormValidator.validate(this, new SimpleErrorPopupCallback(this, true))) {
                    changePassword();
                }
                break;


        }

    }

    private void changePassword() {
        // A new dialog is made for each request, and it cannot be cancelled, so the user cannot
        // fire a second request while one is pending.
        dialog = new ProgressDialog(ChangePasswordActivity.this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        ChangePasswordModel model=new ChangePasswordModel();
        model.setNewPassword(newPassword.getText().toString());
        model.setOldPassword(oldPassword.getText().toString());

        // The stored auth key is passed as the authorization value; the service handles a 401
        // reply separately.
        new ChangePasswordDataService(this).changePassword(model,prefManager.getAuthKey(), new OnSuccessListener() {
            @Override
            public void onSuccess(Object response) {
                // The check keeps dismiss from being called on a dialog that is no longer shown.
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
                // The cast relies on the service passing the Retrofit body, which is a
                // BaseResponse.
                BaseResponse responseBody =(BaseResponse) response;

                Toast.makeText(getApplicationContext(), responseBody.getMessage(), Toast.LENGTH_SHORT).show();
                finish();
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                if(dialog.isShowing()){
                    dialog.dismiss();
                }
                // Only the error text is shown, and the screen stays open so the user can retry.
                Toast.makeText(ChangePasswordActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The listener is registered again on every resume, so whichever screen is in front
        // receives connectivity changes.
        MyApplication.getInstance().setConnectivityListener(this);
    }

    @Override
    public void onNetworkConnectionChanged(boolean isConnected) {
        // Only a lost connection is reported; regaining it does nothing.
        if (!isConnected) {
            Helper.showDialog(this,
                    "No connection!", "Please check your internet connection!", "Ok");
        }
    }
}
