/*
 * Sends four home-screen requests through the shared Api service: home data, the popup, versioned
 * home data, and products for a layout id. Every method follows the same path once its call is
 * enqueued. A successful reply hands its parsed body to the success listener. An error status is
 * parsed by ErrorUtils into an ErrorModel for the failure listener. A transport failure builds an
 * ErrorModel from the throwable with the message "Error". Retrofit calls either onResponse or
 * onFailure for a call, so each request reaches exactly one of the two listeners.
 */
package com.selnotro.cgdigital.app.home.data;

import android.content.Context;
import android.widget.Toast;

import com.selnotro.cgdigital.app.api.Api;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.ErrorUtils;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.home.model.HomeResponse;
import com.selnotro.cgdigital.app.home.model.HomeResponseV2;
import com.selnotro.cgdigital.app.home.model.PopUpResponse;
import com.selnotro.cgdigital.app.productlist.model.ProductListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeDataService {

    /**
     * Used both to obtain the API service and as the toast context, and held until every enqueued
     * callback has run.
     */
    private Context mContext;

    public HomeDataService(Context context){
        mContext = context;
    }

    /**
     * Enqueues the home-data request; on success the listener receives a HomeResponse.
     */
    public void getHome(final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener){
        Call<HomeResponse> call = Api.getService(mContext).getHomeData();
        call.enqueue(new Callback<HomeResponse>() {
            @Override
            public void onResponse(Call<HomeResponse> call, Response<HomeResponse> response) {
                if(response.isSuccessful()){
                    // Success means a 2xx status, and the body is handed on as returned, without a
                    // null check.
                    onSuccessListener.onSuccess(response.body());
                }else{
                    // A 503 also shows the server's status message as a toast.
                    if(response.code() == 503){
                        Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                        onErrorListener.onFailed(ErrorUtils.parseError(response));
                    }else {
                        // ErrorUtils reads the failed response into the model the failure listener
                        // expects.
                        ErrorModel apiError = ErrorUtils.parseError(response);
                        onErrorListener.onFailed(apiError);
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeResponse> call, Throwable t) {
                // A failure here has no HTTP response, so the throwable's text goes into errors
                // and the message is fixed to "Error".
                t.printStackTrace();
                ErrorModel apiError  = new ErrorModel();
                apiError.setErrors(t.toString());
                apiError.setMessage("Error");
                onErrorListener.onFailed(apiError);
            }
        });
    }

    /**
     * Same flow as getHome, for the popup request, delivering a PopUpResponse.
     */
    public void getPopUp(final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener){
        Call<PopUpResponse> call = Api.getService(mContext).getPopUp();
        call.enqueue(new Callback<PopUpResponse>() {
            @Override
            public void onResponse(Call<PopUpResponse> call, Response<PopUpResponse> response) {
                if(response.isSuccessful()){
                    onSuccessListener.onSuccess(response.body());
                }else{
                    if(response.code() == 503){
                        Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                        onErrorListener.onFailed(ErrorUtils.parseError(response));
                    }else {
                        ErrorModel apiError = ErrorUtils.parseError(response);
                        onErrorListener.onFailed(apiError);
                    }
                }
            }

            @Override
            public void onFailure(Call<PopUpResponse> call, Throwable t) {
                t.printStackTrace();
                ErrorModel apiError  = new ErrorModel();
                apiError.setErrors(t.toString());
                apiError.setMessage("Error");
                onErrorListener.onFailed(apiError);
            }
        });
    }

    /**
     * Passes the bearer token straight to the service call; the home fragment calls this with
     * null.
     */
    public void getHomeV2(String bearerToken, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener){
        Call<HomeResponseV2> call = Api.getService(mContext).getHomeDataV2(bearerToken);
        call.enqueue(new Callback<HomeResponseV2>() {
            @Override
            public void onResponse(Call<HomeResponseV2> call, Response<HomeResponseV2> response) {
                if(response.isSuccessful()){
                    onSuccessListener.onSuccess(response.body());
                }else{
                    if(response.code() == 503){
                        Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                        onErrorListener.onFailed(ErrorUtils.parseError(response));
                    }else {
                        ErrorModel apiError = ErrorUtils.parseError(response);
                        onErrorListener.onFailed(apiError);
                    }
                }
            }

            @Override
            public void onFailure(Call<HomeResponseV2> call, Throwable t) {
                t.printStackTrace();
                ErrorModel apiError  = new ErrorModel();
                apiError.setErrors(t.toString());
                apiError.setMessage("Error");
                onErrorListener.onFailed(apiError);
            }
        });
    }

    /**
     * Same flow again, with the layout id as the request parameter and a ProductListResponse as
     * the result.
     */
    public void getProductListByLayoutId(int layoutId, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener){
        Call<ProductListResponse> call = Api.getService(mContext).getProductListByLayoutId(layoutId);
        call.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                if(response.isSuccessful()){
                    onSuccessListener.onSuccess(response.body());
                }else{
                    if(response.code() == 503){
                        Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                        onErrorListener.onFailed(ErrorUtils.parseError(response));
                    }else {
                        ErrorModel apiError = ErrorUtils.parseError(response);
                        onErrorListener.onFailed(apiError);
                    }
                }
            }

            @Override
            public void onFailure(Call<ProductListResponse> call, Throwable t) {
                t.printStackTrace();
                ErrorModel apiError  = new ErrorModel();
                apiError.setErrors(t.toString());
                apiError.setMessage("Error");
                onErrorListener.onFailed(apiError);
            }
        });
    }

}
