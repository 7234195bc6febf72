/*
 * Wraps the contact-us network calls: each public method enqueues one asynchronous request through
 * the service returned by Api.getService and sends the outcome to the caller's two listeners. A
 * successful HTTP response passes its body to the success listener. Any other HTTP response is
 * turned into an error by ErrorUtils.parseError and sent to the failure listener; a 401 also shows
 * an unauthorized toast and launches LoginActivity from the stored context. Transport failures,
 * where no HTTP response arrives, are reported through a locally built ErrorModel. The methods
 * share only the context and need no particular call order.
 */
package com.selnotro.cgdigital.app.contactus.data;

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
import com.selnotro.cgdigital.app.contactus.model.BusinessEnquiryModel;
import com.selnotro.cgdigital.app.contactus.model.ContactUsResponse;
import com.selnotro.cgdigital.app.contactus.model.PostEnquiryModel;
import com.selnotro.cgdigital.app.contactus.model.StoreConsultation;
import com.selnotro.cgdigital.app.login.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContactUsDataService {

    /**
     * Held for the object's lifetime and used both to build the API service and, on a 401
     * response, to show the toast and start LoginActivity.
     */
    private Context mContext;

    public ContactUsDataService(final Context context) {
        mContext = context;
    }


    /**
     * Fetches the contact-us details; on success the listener receives the ContactUsResponse body,
     * which can be null if the server sent no body.
     */
    public void getContacUs(final OnSuccessListener successListener, final OnFailedListener errorListener) {
        // enqueue returns at once and the callback runs later, so the listeners are invoked only
        // after this method has returned.
        Api.getService(mContext).contactUs().enqueue(new Callback<ContactUsResponse>() {
            @Override
            public void onResponse(Call<ContactUsResponse> call, Response<ContactUsResponse> response) {
                // isSuccessful is true for status codes 200 to 299; anything else, for example 404
                // or 500, takes the error branch.
                if (response.isSuccessful()) {
                    successListener.onSuccess(response.body());
                } else {
                    // The failure listener is notified before the 401 check, so the caller still
                    // gets the parsed error when login is opened afterwards.
                    errorListener.onFailed(ErrorUtils.parseError(response));
                    // Only 401 triggers the login redirect; other error codes such as 403 or 500
                    // just reach the listener.
                    if (response.code() == 401) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }

            // Runs when no HTTP response was obtained, for example a network or conversion error;
            // the ErrorModel carries the throwable's text in errors and the fixed message Error.
            @Override
            public void onFailure(Call<ContactUsResponse> call, Throwable t) {
                t.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                errorListener.onFailed(errorModel);
            }
        });
    }

    /**
     * Posts the general enquiry form and reports the BaseResponse body, with the same success,
     * error and 401 handling as getContacUs.
     */
    public void postEnquiry(PostEnquiryModel postEnquiryModel, final OnSuccessListener successListener, final OnFailedListener errorListener) {
        Api.getService(mContext).postEnquiry(postEnquiryModel).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    successListener.onSuccess(response.body());
                } else {
                    errorListener.onFailed(ErrorUtils.parseError(response));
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
                errorListener.onFailed(errorModel);
            }
        });
    }

    /**
     * Same flow for a business enquiry body.
     */
    public void postBusinessEnquiry(BusinessEnquiryModel businessEnquiryModel, final OnSuccessListener successListener, final OnFailedListener errorListener) {
        Api.getService(mContext).postBusinessEnquiry(businessEnquiryModel).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    successListener.onSuccess(response.body());
                } else {
                    errorListener.onFailed(ErrorUtils.parseError(response));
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
                errorListener.onFailed(errorModel);
            }
        });
    }

    /**
     * Same flow for a store consultation request.
     */
    public void postStoreConsultation(StoreConsultation storeConsultation, final OnSuccessListener successListener, final OnFailedListener errorListener) {
        Api.getService(mContext).postStoreConsultation(storeConsultation).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    successListener.onSuccess(response.body());
                } else {
                    errorListener.onFailed(ErrorUtils.parseError(response));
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
                errorListener.onFailed(errorModel);
            }
        });
    }

    /**
     * Sends the enquiry body together with the auth key to the service. On 401 it also opens
     * LoginActivity.
     */
    public void postServiceEnquiry(BusinessEnquiryModel businessEnquiryModel, String authKey, final OnSuccessListener successListener, final OnFailedListener errorListener) {
        // The auth key is passed to the service call as a separate argument next to the body; the
        // response handling matches the other methods.
        Api.getService(mContext).postServiceEnquiry(businessEnquiryModel,authKey).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()) {
                    successListener.onSuccess(response.body());
                } else {
                    errorListener.onFailed(ErrorUtils.parseError(response));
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
                errorListener.onFailed(errorModel);
            }
        });
    }

}
