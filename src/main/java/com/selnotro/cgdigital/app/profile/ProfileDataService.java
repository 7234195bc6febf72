/*
 * Sends a profile update for an auth key through the Retrofit service and reports the outcome to
 * two listeners. A 2xx reply passes its BaseResponse body to onSuccess. Any other status goes to
 * onFailed after ErrorUtils parses it, and a 401 also shows the unauthorized message and opens
 * LoginActivity from the stored context. A call that gets no response passes onFailed an
 * ErrorModel built from the throwable.
 */
package com.selnotro.cgdigital.app.profile;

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

public class ProfileDataService {

    private Context mContext;

    public ProfileDataService(Context context) {
        mContext = context;
    }

    public void postProfile(String authKey,final ProfileModel model, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener){
        Call<BaseResponse> call = Api.getService(mContext)
                .postProfile(authKey, model);

        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()){
                    onSuccessListener.onSuccess(response.body());
                }else {
                    // onFailed runs before the 401 handling, so the caller's own failure handling
                    // happens before the login screen is started.
                    onErrorListener.onFailed(ErrorUtils.parseError(response));

                    if (response.code() == 401){
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized),Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                t.printStackTrace();
                ErrorModel apiError = new ErrorModel();
                apiError.setErrors(t.toString());
                apiError.setMessage("Error");
                onErrorListener.onFailed(apiError);
            }
        });
    }
}
