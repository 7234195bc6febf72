/*
 * Holds a slider id and a sort value given at construction, and on each slider call asks the API
 * for that slider's products in the background. The result reaches one of the two listeners: the
 * decoded body on success, or an error model otherwise. Both listeners must be non-null.
 */
package com.selnotro.cgdigital.app.home.data;

import android.content.Context;

import com.selnotro.cgdigital.app.api.Api;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.ErrorUtils;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.home.model.SliderResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Fetches the products linked to one banner or slide, optionally sorted.
 */
public class SliderDataService {

    private Context mContext;
    private String sliderId;
    /**
     * Passed to the request unchanged; nothing here checks its value.
     */
    private String sort;

    public SliderDataService(Context context, String sliderId, String sort) {
        mContext = context;
        this.sliderId = sliderId;
        this.sort = sort;
    }

    public void slider(final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        Call<SliderResponse> call = Api.getService(mContext).getSliderData(sliderId, sort);
        // Asynchronous: slider returns at once, and the listeners run later.
        call.enqueue(new Callback<SliderResponse>() {
            @Override
            public void onResponse(Call<SliderResponse> call, Response<SliderResponse> response) {
                if (response.isSuccessful()) {
                    onSuccessListener.onSuccess(response.body());
                } else {
                    // A reply with a non-2xx status is turned into an error model built from its
                    // body.
                    onErrorListener.onFailed(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<SliderResponse> call, Throwable t) {
                t.printStackTrace();
                // Network or decoding failures have no server body, so the error holds the
                // exception text under a fixed message.
                ErrorModel apiError = new ErrorModel();
                apiError.setErrors(t.toString());
                apiError.setMessage("Error");
                onErrorListener.onFailed(apiError);
            }
        });
    }
}
