/*
 * Wraps three Retrofit calls for EMI partner banks and EMI requests, each run asynchronously with
 * enqueue and reported through one success listener and one failure listener. The methods share
 * one shape: a 2xx response hands the parsed body to onSuccess, and any other HTTP status goes to
 * onFailed through ErrorUtils.parseError. A 401 also shows the unauthorized toast and opens
 * LoginActivity. Network and conversion failures reach onFailure, which builds an ErrorModel by
 * hand so callers get a model in that case too. The one stored Context serves all three calls.
 */
package com.selnotro.cgdigital.app.emi;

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
import com.selnotro.cgdigital.app.emi.model.EMIPartnerBankResponse;
import com.selnotro.cgdigital.app.emi.model.EMIProcessModel;
import com.selnotro.cgdigital.app.login.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class EMIService {
    /**
     * Used to build the Api service and, inside the callbacks, to read the unauthorized string and
     * start LoginActivity.
     */
    private Context mContext;

    public EMIService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Fetches the partner banks for one product. The body is an EMIPartnerBankResponse, which
     * EmiActivity casts back from the Object handed to onSuccess.
     */
    public void getEMIBank(int productId, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {

        Api.getService(mContext)
                .getEMIBank(productId)
                .enqueue(new Callback<EMIPartnerBankResponse>() {
                    @Override
                    public void onResponse(Call<EMIPartnerBankResponse> call, Response<EMIPartnerBankResponse> response) {
                        // isSuccessful means an HTTP code from 200 to 299. The body may still be
                        // null and is passed on as it is.
                        if (response.isSuccessful()) {
                            onSuccessListener.onSuccess(response.body());
                        } else {
                            // The failure listener runs before the 401 check, so the caller
                            // dismisses its dialog and shows its toast first, and only then is the
                            // login screen opened.
                            onErrorListener.onFailed(ErrorUtils.parseError(response));

                            if (response.code() == 401) {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(intent);
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<EMIPartnerBankResponse> call, Throwable t) {
                        // Reached on I/O errors, a cancelled call, or a body that could not be
                        // converted. The Throwable's text becomes the errors field, which both
                        // activities show as their toast.
                        t.printStackTrace();
                        ErrorModel errorModel = new ErrorModel();
                        errorModel.setErrors(t.toString());
                        errorModel.setMessage("Error");
                        onErrorListener.onFailed(errorModel);
                    }
                });
    }

    /**
     * Sends the EMI request with the auth token and the platform. The body is BaseResponse, and
     * errors and 401 are handled as in getEMIBank.
     */
    public void postEMIRequest(String authToken,EMIProcessModel emiProcessModel, String platform, final OnSuccessListener onSuccessListener,final OnFailedListener onErrorListener) {
        // The Api method takes the platform first and the auth token last, which is a different
        // order from this method's own parameters.
        Api.getService(mContext)
                .postEMIRequest(platform, emiProcessModel, authToken)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if(response.isSuccessful()){
                            onSuccessListener.onSuccess(response.body());
                        }else{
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

    /**
     * Fetches partner banks using only the auth token, with no product id. FlexiPayActivity calls
     * it and casts the body the same way as getEMIBank's callers.
     */
    public void getEmiBankByCartValue(String authToken, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {

        Api.getService(mContext)
                .getEmiBankByCartValue(authToken)
                .enqueue(new Callback<EMIPartnerBankResponse>() {
                    @Override
                    public void onResponse(Call<EMIPartnerBankResponse> call, Response<EMIPartnerBankResponse> response) {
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
                    public void onFailure(Call<EMIPartnerBankResponse> call, Throwable t) {
                        t.printStackTrace();
                        ErrorModel errorModel = new ErrorModel();
                        errorModel.setErrors(t.toString());
                        errorModel.setMessage("Error");
                        onErrorListener.onFailed(errorModel);
                    }
                });
    }
}
