/*
 * Fetches loyalty statements and loyalty point totals over Retrofit, enqueuing each request with
 * the given auth key and reporting the outcome through the caller's success or failure listener. A
 * successful HTTP reply hands its parsed body to the success listener. An unsuccessful one goes
 * through ErrorUtils.parseError to the failure listener, and a 401 also shows a toast and starts
 * LoginActivity. When no reply is obtained, an ErrorModel is built from the throwable. The Context
 * given at construction obtains the service and shows the toast and login screen, so it must stay
 * usable until the callbacks run.
 */
package com.selnotro.cgdigital.app.loyalty;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.Api;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.ErrorUtils;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.login.LoginActivity;
import com.selnotro.cgdigital.app.loyalty.model.LoyaltyPointResponse;
import com.selnotro.cgdigital.app.loyalty.model.LoyaltyStatementResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoyaltyDataService {

    private Context mContext;

    public LoyaltyDataService(Context context) {
        this.mContext = context;
    }

    public void getLoyaltyStatement(String key, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        Call<LoyaltyStatementResponse> call = Api.getService(mContext).getLoyaltyStatement(key);
        call.enqueue(new Callback<LoyaltyStatementResponse>() {
            @Override
            public void onResponse(Call<LoyaltyStatementResponse> call, Response<LoyaltyStatementResponse> response) {
                if (response.isSuccessful()) {
                    // Retrofit's body() can be null for a successful reply with no content, and
                    // the listener receives it unchanged.
                    onSuccessListener.onSuccess(response.body());
                } else {
                    // The failure listener runs before the 401 check, so the caller hears of the
                    // error even when the login screen is about to open.
                    onErrorListener.onFailed(ErrorUtils.parseError(response));

                    if (response.code() == 401) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        // The login screen opens on top of whatever screen supplied mContext; that
                        // screen is not finished here.
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<LoyaltyStatementResponse> call, Throwable t) {
                // Reached when no HTTP reply was produced, such as on an I/O failure or a body
                // that could not be converted.
                t.printStackTrace();

                ErrorModel errorModel = new ErrorModel();
                // The throwable's text becomes the error string that callers such as
                // LoyaltyStatementActivity show in a toast.
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);
            }
        });
    }

    /**
     * Follows the same flow as getLoyaltyStatement, including the 401 redirect, but for the
     * loyalty point endpoint.
     */
    public void getLoyaltyPoint(String key, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        Call<LoyaltyPointResponse> call = Api.getService(mContext).getLoyaltyPoint(key);
        call.enqueue(new Callback<LoyaltyPointResponse>() {
            @Override
            public void onResponse(Call<LoyaltyPointResponse> call, Response<LoyaltyPointResponse> response) {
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
            public void onFailure(Call<LoyaltyPointResponse> call, Throwable t) {
                t.printStackTrace();

                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);
            }
        });
    }
}
