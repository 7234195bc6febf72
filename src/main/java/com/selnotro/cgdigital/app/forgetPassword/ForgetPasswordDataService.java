/*
 * Sends a password reset request for the email in a ForgetPasswordModel and reports the outcome
 * asynchronously. A success status passes the BaseResponse body to the success listener. Any error
 * status first goes to the failure listener as an ErrorModel, and a 401 also shows an unauthorized
 * toast and starts LoginActivity from the stored context. A transport failure becomes an
 * ErrorModel carrying the exception text.
 */
package com.selnotro.cgdigital.app.forgetPassword;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.Api;
import com.selnotro.cgdigital.app.api.BaseResponse;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.ErrorUtils;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.login.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForgetPasswordDataService {
    private Context mContext;

    public ForgetPasswordDataService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * @param forgetPasswordModel model containing email
     */
    public void resetPassword(ForgetPasswordModel forgetPasswordModel, final OnSuccessListener onSuccessListener,
                              final OnFailedListener onErrorListener) {
        // The callbacks below run after resetPassword has returned.
        Call<BaseResponse> call = Api.getService(mContext).resetPassword(forgetPasswordModel);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    onSuccessListener.onSuccess(response.body());
                } else {
                    onErrorListener.onFailed(ErrorUtils.parseError(response));
                    // The failure listener has already run by this point, so its handling and the
                    // login screen both happen on a 401.
                    if (response.code() == 401) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized), Toast.LENGTH_SHORT).show();
                        Intent i = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(i);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                t.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);
            }
        });
    }

}
