/*
 * Collects a user name and password, checks that neither is empty, then posts them through
 * Api.getService(this).doLogIn and waits for the reply asynchronously. On success it copies the
 * token and profile from LoginResponseData into PrefManager, where later screens such as
 * OrderHistoryActivity read the auth key. It then ends with RESULT_OK, first restarting
 * MainActivity as a fresh task when the starter passed "ClearActivityStack". On an error reply or
 * a failed call it only shows a toast and stays open, so the user can try again.
 */
package com.selnotro.cgdigital.app.login;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.textfield.TextInputEditText;
import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.Api;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.ErrorUtils;
import com.selnotro.cgdigital.app.forgetPassword.PasswordRecoveryDialog;
import com.selnotro.cgdigital.app.home.activity.MainActivity;
import com.selnotro.cgdigital.app.login.model.LoginModel;
import com.selnotro.cgdigital.app.login.model.LoginResponse;
import com.selnotro.cgdigital.app.login.model.LoginResponseData;
import com.selnotro.cgdigital.app.register.RegisterActivity;
import com.selnotro.cgdigital.app.register.RegisterWithMobileActivity;
import com.selnotro.cgdigital.app.utils.PrefManager;

import eu.inmite.android.lib.validations.form.FormValidator;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.callback.SimpleErrorPopupCallback;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Logs in with mobile or e-mail and password, stores the user's details and returns RESULT_OK to
 * the screen that asked for the login.
 */
public class LoginActivity extends AppCompatActivity {

    /**
     * The order values rank the two checks, so FormValidator judges the user name before the
     * password.
     */
    @NotEmpty(messageId = R.string.error_field_required, order = 1)
    public TextInputEditText inputUserName;

    @NotEmpty(messageId = R.string.error_field_required, order = 2)
    public TextInputEditText inputPassword;

    /**
     * Created anew for each login attempt and dismissed on every callback path.
     */
    private ProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        setTitle("Login");
        inputUserName = findViewById(R.id.input_user_name);
        inputPassword = findViewById(R.id.input_password);

        findViewById(R.id.btnLogin).setOnClickListener(v -> {
            // The request is sent only when both fields pass, so the server never receives an
            // empty user name or password.
            if (FormValidator.validate(this, new SimpleErrorPopupCallback(this, true))) {
                login();
            }
        });
        // These three buttons lead to the two registration screens and the password recovery
        // dialog without touching the login state.
        findViewById(R.id.btnRegister).setOnClickListener(v -> startActivity(new Intent(this, RegisterActivity.class)));
        findViewById(R.id.btnRegisterWithMobile).setOnClickListener(v -> startActivity(new Intent(this, RegisterWithMobileActivity.class)));
        findViewById(R.id.btnForgotPassword).setOnClickListener(v -> new PasswordRecoveryDialog(this).show());
    }

    /**
     * Shows a non-cancelable progress dialog first, which blocks a second tap from sending a
     * duplicate request while one is pending.
     */
    private void login() {
        dialog = new ProgressDialog(this);
        dialog.setMessage("Processing your request...");
        dialog.setCancelable(false);
        dialog.show();

        LoginModel model = new LoginModel();
        // The user name text goes into the email field whether it holds an e-mail or a mobile
        // number, so the server must accept either under that key.
        model.setEmail(inputUserName.getText().toString());
        model.setPassword(inputPassword.getText().toString());
        model.setPlatform("Android");

        // enqueue runs the call in the background, and Retrofit on Android delivers both callbacks
        // on the main thread, so they can touch views and show toasts directly.
        Api.getService(this).doLogIn(model).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Dismissed before anything else so the dialog closes on both the success and the
                // error branch.
                dialog.dismiss();
                if (response.isSuccessful()) {
                    // The body is read without a null check, so this path expects every 2xx reply
                    // to carry a body with "data".
                    LoginResponseData data = response.body().getData();
                    PrefManager prefManager = new PrefManager(LoginActivity.this);
                    // The stored token becomes the auth key that later requests send, for example
                    // the order history call.
                    prefManager.setAuthKey(data.getToken());
                    prefManager.setName(data.getName());
                    prefManager.setEmail(data.getEmail());
                    prefManager.setMobile(data.getMobile());
                    prefManager.setAddress(data.getAddress());
                    prefManager.setLoyalty(data.getLoyaltyPoint());
                    prefManager.setCartCount(data.getCartCount());
                    Toast.makeText(LoginActivity.this, response.body().getMessage(), Toast.LENGTH_SHORT).show();
                    // When the starter asked for it, MainActivity is opened with NEW_TASK and
                    // CLEAR_TASK so that the screens behind the login are dropped; the result is
                    // still set afterwards.
                    if (getIntent().getBooleanExtra("ClearActivityStack", false)) {
                        Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        startActivity(intent);
                    }
                    // RESULT_OK tells a caller that used startActivityForResult that the user is
                    // now logged in.
                    setResult(RESULT_OK);
                    finish();
                } else {
                    // A non-2xx reply is turned into an ErrorModel, and its error text is shown
                    // while the form stays filled in.
                    ErrorModel errorModel = ErrorUtils.parseError(response);
                    Toast.makeText(LoginActivity.this, errorModel.getErrors(), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                dialog.dismiss();
                // Reached when no reply arrives or the reply cannot be converted; the exception
                // text itself is shown to the user.
                Toast.makeText(LoginActivity.this, t.toString(), Toast.LENGTH_SHORT).show();
            }
        });
    }
}
