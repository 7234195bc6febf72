/*
 * Sends the change-password request asynchronously through the Retrofit service and turns the
 * result into one of two callbacks. A 2xx reply gives its body to the success listener. Any other
 * status is parsed into an ErrorModel for the failure listener. A network or conversion failure
 * with no HTTP reply becomes an ErrorModel holding the exception text and the message "Error".
 * Callers therefore always receive something they can show through getErrors.
 */
package com.selnotro.cgdigital.app.changepassword.data;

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
import com.selnotro.cgdigital.app.changepassword.model.ChangePasswordModel;
import com.selnotro.cgdigital.app.login.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordDataService {

    private Context mContext;

    public ChangePasswordDataService(Context mContext) {
        this.mContext = mContext;

    }

    public void changePassword(ChangePasswordModel model, String authorization, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        Api.getService(mContext).changePassword(model,authorization).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // isSuccessful covers status codes from 200 to 299.
                if (response.isSuccessful()) {
                    onSuccessListener.onSuccess(response.body());
                } else {
                    // The failure listener is called first, so the caller dismisses its dialog
                    // before any login redirect.
                    onErrorListener.onFailed(ErrorUtils.parseError(response));

                    // On 401, the user is also told they are unauthorized and LoginActivity is
                    // opened from the stored context.
                    if(response.code()==401){
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized), Toast.LENGTH_SHORT).show();
                        Intent intent=new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {

                // This path runs when there is no HTTP reply at all; t.toString() includes the
                // exception class and message, and that text is what the caller shows.
                t.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);

            }
        });

    }




}
