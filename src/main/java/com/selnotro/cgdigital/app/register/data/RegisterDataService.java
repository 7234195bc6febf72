/*
 * Wraps two Retrofit calls, register and getOTP, each built from Api.getService with the stored
 * Context and enqueued so the reply arrives later on a callback. Both share the same reply
 * handling: a 2xx reply hands its body to the success listener, any other status goes to the
 * failure listener as parsed by ErrorUtils.parseError, and a transport failure becomes an
 * ErrorModel with message "Error". A 401 also shows the unauthorized string and starts
 * LoginActivity, after the failure listener has run. Both listeners must be non-null, since each
 * branch calls one without checking.
 */
package com.selnotro.cgdigital.app.register.data;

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
import com.selnotro.cgdigital.app.register.model.OTP;
import com.selnotro.cgdigital.app.register.model.RegisterModel;
import com.selnotro.cgdigital.app.register.model.RegisterResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sends account registrations and SMS code requests through Api and reports the outcome to the
 * caller's listeners.
 */
public class RegisterDataService {

    /**
     * startActivity is called on this without FLAG_ACTIVITY_NEW_TASK, so the platform requires it
     * to be an Activity context.
     */
    private Context mContext;

    public RegisterDataService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Posts registerModel as the request body; on success the listener gets the RegisterResponse
     * body, which Retrofit leaves null when the reply has none.
     */
    public void register(RegisterModel registerModel, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        Call<RegisterResponse> call = Api.getService(mContext).register(registerModel);
        call.enqueue(new Callback<RegisterResponse>() {
            @Override
            public void onResponse(Call<RegisterResponse> call, Response<RegisterResponse> response) {
                if (response.isSuccessful()) {
                    onSuccessListener.onSuccess(response.body());
                } else {
                    onErrorListener.onFailed(ErrorUtils.parseError(response));
                    // Checked after the listener has already been told, so for a 404 or 500 only
                    // the listener runs.
                    if (response.code() == 401) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<RegisterResponse> call, Throwable t) {
                // Reached when no HTTP reply arrived at all; the Throwable's text becomes the
                // errors field the caller can show.
                t.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);
            }
        });
    }

    public void getOTP(OTP otp, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        Call<BaseResponse> call = Api.getService(mContext).getOtp(otp);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    onSuccessListener.onSuccess(response.body());
                } else {
                    onErrorListener.onFailed(ErrorUtils.parseError(response));
                    if (response.code() == 401) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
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
