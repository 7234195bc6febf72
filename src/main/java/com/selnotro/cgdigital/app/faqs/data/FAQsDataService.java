/*
 * Fetches the FAQ list through the app's Retrofit service and reports the outcome to one of two
 * listeners, success or failure.
 */
package com.selnotro.cgdigital.app.faqs.data;

import android.content.Context;

import com.selnotro.cgdigital.app.api.Api;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.ErrorUtils;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.faqs.model.FAQsResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FAQsDataService {
    private Context mContext;

    public FAQsDataService(Context mContext) {
        this.mContext = mContext;
    }

    public void getFAQs(final OnSuccessListener onSuccessListener,final OnFailedListener onErrorListener){
        // enqueue runs the call in the background, and Retrofit on Android delivers the callback
        // on the main thread, which lets the listeners update views.
        Call<FAQsResponse> call = Api.getService(mContext).getFAQs();
        call.enqueue(new Callback<FAQsResponse>() {
            @Override
            public void onResponse(Call<FAQsResponse> call, Response<FAQsResponse> response) {
                // isSuccessful covers HTTP 2xx codes. Any other code goes to the error listener
                // with an ErrorModel that ErrorUtils builds from the response.
                if(response.isSuccessful()){
                    onSuccessListener.onSuccess(response.body());
                }else {
                    onErrorListener.onFailed(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<FAQsResponse> call, Throwable t) {
                t.printStackTrace();
                // A network or conversion failure has no response, so the ErrorModel is built by
                // hand from the throwable's text.
                ErrorModel model = new ErrorModel();
                model.setErrors(t.toString());
                model.setMessage("Error");
                onErrorListener.onFailed(model);
            }
        });
    }
}
