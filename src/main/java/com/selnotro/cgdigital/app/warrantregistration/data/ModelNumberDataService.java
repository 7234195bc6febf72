/*
 * Fetches the list of model numbers through the shared Api service and sends the reply to the
 * caller's listeners. A 2xx body goes to the success listener. A 401 shows a toast and opens
 * LoginActivity. Any other status, or a transport failure, goes to the failure listener as an
 * ErrorModel.
 */
package com.selnotro.cgdigital.app.warrantregistration.data;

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
import com.selnotro.cgdigital.app.warrantregistration.model.ModelNumberResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModelNumberDataService {

    private Context mContext;

    public ModelNumberDataService(Context context) {
        this.mContext = context;
    }

    /**
     * The call is queued asynchronously, so this method returns at once and the listeners run
     * later. On a 401 neither listener is called, so the caller hears nothing back for that case.
     */
    public void getModelNumber(OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        Api.getService(mContext).getModelNumber().enqueue(new Callback<ModelNumberResponse>() {
            @Override
            public void onResponse(Call<ModelNumberResponse> call, Response<ModelNumberResponse> response) {
                if (response.isSuccessful()) {
                    onSuccessListener.onSuccess(response.body());
                } else if (response.code() == 401) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized), Toast.LENGTH_SHORT).show();
                    Intent intent = new Intent(mContext, LoginActivity.class);
                    mContext.startActivity(intent);
                } else {
                    onErrorListener.onFailed(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<ModelNumberResponse> call, Throwable t) {
                // The throwable's toString becomes the errors text and the message is fixed to
                // "Error", so the failure listener gets a filled ErrorModel even when no HTTP
                // reply exists.
                t.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);


            }
        });
    }

}
