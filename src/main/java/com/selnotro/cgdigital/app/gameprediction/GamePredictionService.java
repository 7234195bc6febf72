/*
 * Wraps the two prediction endpoints of the shared Api service and turns each Retrofit callback
 * into the app's success or failure listeners. The constructor's context is used both to build the
 * service and to redirect to login on a 401, so it must be an Activity.
 */
package com.selnotro.cgdigital.app.gameprediction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.selnotro.cgdigital.app.api.Api;
import com.selnotro.cgdigital.app.api.BaseResponse;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.ErrorUtils;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.gameprediction.model.GamePredictionResponse;
import com.selnotro.cgdigital.app.login.LoginActivity;
import com.selnotro.cgdigital.app.utils.PrefManager;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GamePredictionService {

    private Context mContext;

    /**
     * Used to clear the key after a 401 and to supply the key to postPrediction.
     */
    PrefManager prefManager = null;

    public GamePredictionService(Context context) {
        this.mContext = context;
        prefManager = new PrefManager(mContext);
    }

    /**
     * Success requires HTTP 200 exactly; any other 2xx, such as 204, is parsed as an error.
     */
    public void getPrediction(String authKey, OnSuccessListener onSuccessListener, OnFailedListener onErrorListener) {
        Api.getService(mContext).getPrediction(authKey).enqueue(new Callback<GamePredictionResponse>() {
            @Override
            public void onResponse(Call<GamePredictionResponse> call, Response<GamePredictionResponse> response) {
                if (response.code() == 200) {
                    onSuccessListener.onSuccess(response.body());
                } else if (response.code() == 401) {
                    prefManager.setAuthKey(null);
                    // The cast on the following line throws ClassCastException if the service was
                    // built with a non-Activity context.
                    Intent i = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(i);
                    ((Activity) mContext).finish();
                } else {
                    onErrorListener.onFailed(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<GamePredictionResponse> call, Throwable t) {
                // Network or conversion failures become an ErrorModel whose errors field holds the
                // exception's toString and whose message is "Error".
                t.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);
            }
        });
    }

    /**
     * Reads the auth key from preferences rather than taking it as an argument, and treats any 2xx
     * as success.
     */
    public void postPrediction(PostPrediction postPrediction, OnSuccessListener onSuccessListener, OnFailedListener onErrorListener) {
        Api.getService(mContext).postPrediction(prefManager.getAuthKey(), postPrediction).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    onSuccessListener.onSuccess(response.body());
                } else {
                    // Every non-2xx response, 401 included, is passed to the failure listener;
                    // there is no login redirect here.
                    onErrorListener.onFailed(ErrorUtils.parseError(response));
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
