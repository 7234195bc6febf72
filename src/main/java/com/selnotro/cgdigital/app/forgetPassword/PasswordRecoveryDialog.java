/*
 * Dialog that asks for an email and checks it against EMAIL_PATTERN on submit. If the email
 * passes, a blocking progress dialog is shown while ForgetPasswordDataService sends the reset
 * request. On success the progress dialog closes, the server's message is toasted and this dialog
 * closes. On failure only the progress dialog closes and the error text is toasted, leaving this
 * dialog open for another try. The email field and the submit click are wired by ButterKnife in
 * onCreate, so onSubmit cannot run before that.
 */
package com.selnotro.cgdigital.app.forgetPassword;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.BaseResponse;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PasswordRecoveryDialog extends Dialog {



    private static final String EMAIL_PATTERN =
            "^[a-zA-Z0-9#_~!$&'()*+,;=:.\"(),:;<>@\\[\\]\\\\]+@[a-zA-Z0-9-]+(\\.[a-zA-Z0-9-]+)*$";

    private Pattern pattern;
    private Matcher matcher;
    @BindView(R.id.edtEmail)
    public EditText edtEmail;

    private Context mContext;

    public PasswordRecoveryDialog(Context context) {
        super(context);
        mContext = context;
        // Compiled once per dialog; the matcher field is replaced on every validation.
        pattern = Pattern.compile(EMAIL_PATTERN);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.forgot_password_layout);
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ButterKnife.bind(this);
        setCancelable(true);
    }


    @OnClick(R.id.btnSubmit)
    public void onSubmit() {
        // The text is checked exactly as typed with no trimming, so a trailing space makes the
        // pattern fail.
        if (edtEmail.getText().toString().equals("") || !validateEmail(edtEmail.getText().toString())) {
            Toast.makeText(mContext, "Please enter valid email address", Toast.LENGTH_SHORT).show();
        }else{
            resetPassword();
        }


    }
    public boolean validateEmail(final String email) {
        matcher = pattern.matcher(email);
        return matcher.matches();
    }


    /**
     * Kept in a field so the callbacks, which run after resetPassword returns, can close it.
     */
    ProgressDialog dialog;

    private void resetPassword() {
        dialog =  new ProgressDialog(mContext);
        dialog.setMessage("Processing your request...");
        // Not cancelable, so only the success or failure callback closes it.
        dialog.setCancelable(false);
        dialog.show();

        ForgetPasswordModel forgetPasswordModel = new ForgetPasswordModel();
        forgetPasswordModel.setEmail(edtEmail.getText().toString());
        ForgetPasswordDataService forgetPasswordDataService = new ForgetPasswordDataService(mContext);
        forgetPasswordDataService.resetPassword(forgetPasswordModel, new OnSuccessListener() {
            @Override
            public void onSuccess(Object object) {
                BaseResponse baseResponse = (BaseResponse) object;
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

                Toast.makeText(mContext, baseResponse.getMessage(), Toast.LENGTH_SHORT).show();
                // Closes the recovery dialog itself only on success.
                dismiss();
            }
        }, new OnFailedListener() {
            @Override
            public void onFailed(ErrorModel errorModel) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // For a transport failure this shows the exception's text; for an HTTP error it
                // shows whatever ErrorUtils parsed.
                Toast.makeText(mContext, errorModel.getErrors(), Toast.LENGTH_SHORT).show();

            }
        });
    }

}
