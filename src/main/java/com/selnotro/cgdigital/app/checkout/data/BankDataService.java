/*
 * Requests the bank list with the given auth key through the shared Retrofit service and routes
 * the outcome to the caller's listeners on the main thread, via the executor set in Api. A 2xx
 * reply passes the parsed body to the success listener. Any other status passes the parsed error
 * body to the failure listener, and a 401 also shows a toast and opens LoginActivity. A transport
 * failure becomes an ErrorModel with message "Error" and the exception text.
 */
package com.selnotro.cgdigital.app.checkout.data;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.Api;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.ErrorUtils;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.checkout.model.BankResponse;
import com.selnotro.cgdigital.app.login.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the banks a bank transfer can be paid into.
 */
public class BankDataService {
    /**
     * Also the Context used for the unauthorized toast and for starting LoginActivity.
     */
    private Context mContext;

    public BankDataService(Context mContext) {
        this.mContext = mContext;
    }

    public void getBanks(String authKey, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        Api.getService(mContext).getBankList(authKey).enqueue(new Callback<BankResponse>() {
            @Override
            public void onResponse(Call<BankResponse> call, Response<BankResponse> response) {
                if (response.isSuccessful()) {
                    onSuccessListener.onSuccess(response.body());
                } else {
                    onErrorListener.onFailed(ErrorUtils.parseError(response));
                    // The failure listener runs before the login screen opens, so the caller's own
                    // error handling and the unauthorized toast can both appear.
                    if (response.code() == 401) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<BankResponse> call, Throwable error) {
                error.printStackTrace();
                // No HTTP reply exists on this path, so the error text comes from the exception's
                // toString(), which is its class name and message.
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(error.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);
            }
        });
    }
}
