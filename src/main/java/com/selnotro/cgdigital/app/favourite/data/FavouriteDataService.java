/*
 * Wraps three wishlist endpoints of the Api service, add, fetch and delete, each as an
 * asynchronous Retrofit call that reports back through the caller's OnSuccessListener or
 * OnFailedListener. All three handle results the same way: a 2xx response hands the parsed body to
 * the success listener, any other HTTP status is turned into an ErrorModel by ErrorUtils and
 * passed to the failure listener, and a 401 also shows the unauthorized message and opens
 * LoginActivity. A transport failure builds an ErrorModel from the exception. The constructor's
 * Context is used to obtain the service, show toasts and start the login screen.
 */
package com.selnotro.cgdigital.app.favourite.data;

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
import com.selnotro.cgdigital.app.favourite.model.FavouriteModel;
import com.selnotro.cgdigital.app.favourite.model.FavouriteResponse;
import com.selnotro.cgdigital.app.login.LoginActivity;

import java.io.Serializable;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FavouriteDataService implements Serializable {
    private Context mContext;

    public FavouriteDataService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Posts the model to the wishlist endpoint; the success listener receives a BaseResponse, so
     * callers cast to that type rather than FavouriteResponse.
     */
    public void addFavourite(FavouriteModel model,
                             String authKey,
                             final OnSuccessListener successListener,
                             final OnFailedListener errorListener) {
        Call<BaseResponse> call = Api.getService(mContext).postWishlist(model, authKey);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                // Only the HTTP status is checked here; a status code inside the body is left to
                // the caller, as the adapter does.
                if (response.isSuccessful()) {
                    successListener.onSuccess(response.body());
                } else {
                    ErrorModel error = ErrorUtils.parseError(response);
                    // The failure listener runs before the 401 redirect, so callers can close
                    // their dialogs before LoginActivity opens.
                    errorListener.onFailed(error);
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
                ErrorModel error = new ErrorModel();
                // The errors field gets the exception's toString, its class name followed by its
                // message when it has one, and the message is fixed to "Error" for every transport
                // failure.
                error.setErrors(t.toString());
                error.setMessage("Error");
                errorListener.onFailed(error);
            }
        });
    }

    /**
     * Fetches the current wishlist; the success listener receives a FavouriteResponse or whatever
     * body Retrofit parsed.
     */
    public void getFavourite(String authKey, OnSuccessListener successListener, OnFailedListener errorListener) {
        Api.getService(mContext).getWishList(authKey).enqueue(new Callback<FavouriteResponse>() {
            @Override
            public void onResponse(Call<FavouriteResponse> call, Response<FavouriteResponse> response) {
                if (response.isSuccessful()) {
                    successListener.onSuccess(response.body());
                } else {
                    ErrorModel error = ErrorUtils.parseError(response);
                    errorListener.onFailed(error);

                    // Same 401 handling as addFavourite: toast the unauthorized string, then start
                    // LoginActivity.
                    if (response.code() == 401) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<FavouriteResponse> call, Throwable t) {
                t.printStackTrace();
                ErrorModel error = new ErrorModel();
                error.setErrors(t.toString());
                error.setMessage("Error");
                errorListener.onFailed(error);
            }
        });
    }

    /**
     * Sends the model, whose product id names the item to delete. The FavouriteResponse passed on
     * success is the one the adapter reads the remaining wishlist from.
     */
    public void deleteWishList(FavouriteModel model, String authKey, final OnSuccessListener successListener,
                               final OnFailedListener errorListener) {
        Call<FavouriteResponse> call = Api.getService(mContext).deleteWishList(model, authKey);
        call.enqueue(new Callback<FavouriteResponse>() {
            @Override
            public void onResponse(Call<FavouriteResponse> call, Response<FavouriteResponse> response) {
                if (response.isSuccessful()) {
                    successListener.onSuccess(response.body());
                } else {
                    ErrorModel error = ErrorUtils.parseError(response);
                    errorListener.onFailed(error);

                    if (response.code() == 401) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<FavouriteResponse> call, Throwable t) {
                t.printStackTrace();
                ErrorModel error = new ErrorModel();
                error.setErrors(t.toString());
                error.setMessage("Error");
                errorListener.onFailed(error);
            }
        });
    }
}
