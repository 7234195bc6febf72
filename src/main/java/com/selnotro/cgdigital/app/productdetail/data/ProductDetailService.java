/*
 * Requests one product's detail through the app's Retrofit service, by product id or by slider id,
 * and passes the result to the caller's listeners. Each constructor fills only one of the two ids,
 * which decides which fetch method gives a meaningful request. Both fetch methods run
 * asynchronously and share one callback that routes successes, HTTP errors and transport failures.
 */
package com.selnotro.cgdigital.app.productdetail.data;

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
import com.selnotro.cgdigital.app.productdetail.model.ProductDetailResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Loads one product's detail, either by product id or by the id of the slider that links to it.
 */
public class ProductDetailService {

    private Context mContext;
    /**
     * Null when built with the product-id constructor, while productId stays 0 when built with the
     * slider-id one.
     */
    private String sliderId;
    private int productId;

    public ProductDetailService(Context mContext, String sliderId) {
        this.mContext = mContext;
        this.sliderId = sliderId;
    }

    public ProductDetailService(Context mContext, int productId) {
        this.mContext = mContext;
        this.productId = productId;
    }

    public void getProductDetailBySliderId(final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        Call<ProductDetailResponse> call = Api.getService(mContext).getProductDetailBySliderId(sliderId);
        // enqueue returns at once; Retrofit calls the listeners later, on the main thread on
        // Android.
        call.enqueue(callback(onSuccessListener, onErrorListener));
    }

    public void getProductDetail(final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        Call<ProductDetailResponse> call = Api.getService(mContext).getProductDetail(productId);
        call.enqueue(callback(onSuccessListener, onErrorListener));
    }

    private Callback<ProductDetailResponse> callback(final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        return new Callback<ProductDetailResponse>() {
            @Override
            public void onResponse(Call<ProductDetailResponse> call, Response<ProductDetailResponse> response) {
                if (response.isSuccessful()) {
                    // A successful code can still come with a null body, which is passed on
                    // unchanged.
                    onSuccessListener.onSuccess(response.body());
                } else {
                    // The error listener is told first; a 401 then also shows the unauthorized
                    // message and opens LoginActivity, while other codes stop at the listener.
                    onErrorListener.onFailed(ErrorUtils.parseError(response));
                    if (response.code() == 401) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProductDetailResponse> call, Throwable t) {
                t.printStackTrace();
                // No HTTP response exists in this case, so the ErrorModel is built by hand, with
                // the throwable's text as the errors and the fixed message "Error".
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);
            }
        };
    }
}
