package com.selnotro.cgdigital.app.warrantregistration.data;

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
import com.selnotro.cgdigital.app.warrantregistration.model.WarrantyModel;
import com.selnotro.cgdigital.app.warrantregistration.model.WarrantyRegistrationResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps the warranty calls. On a 401 both tell the caller's failure listener and open the login
 * screen.
 */
public class WarrantyDataService {

    private Context mContext;

    public WarrantyDataService(Context context) {
        this.mContext = context;
    }

    /**
     * authKey is passed through to the service call unchanged. On a 401 the failure listener is
     * called and the user is sent to LoginActivity.
     */
    public void postWarranty(String authKey, WarrantyModel warrantyModel, OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        Api.getService(mContext).postWarranty(authKey, warrantyModel).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    // Retrofit can give a null body for a successful response with no content, so
                    // onSuccess may receive null.
                    onSuccessListener.onSuccess(response.body());
                } else if (response.code() == 401) {
                    onErrorListener.onFailed(ErrorUtils.parseError(response));
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    onErrorListener.onFailed(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // Network or conversion failures reach the caller as an ErrorModel with message
                // "Error", built the same way as in getWarranty.
                t.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);
            }
        });
    }


    public void getWarranty(String token, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        Api.getService(mContext).getWarranty(token).enqueue(new Callback<WarrantyRegistrationResponse>() {
            @Override
            public void onResponse(Call<WarrantyRegistrationResponse> call, Response<WarrantyRegistrationResponse> response) {
                // On a 401 the failure listener runs too, so the caller closes its dialog, and the
                // login screen is opened.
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
            public void onFailure(Call<WarrantyRegistrationResponse> call, Throwable t) {
                t.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);
            }
        });
    }

}
