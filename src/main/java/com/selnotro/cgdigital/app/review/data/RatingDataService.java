/*
 * Sends a ReviewModel to the API and turns the asynchronous Retrofit outcome into one call on
 * either the success or the failure listener. HTTP error responses are parsed into an ErrorModel,
 * and a 401 also shows a toast and opens LoginActivity. Transport failures become an ErrorModel
 * built from the exception's text.
 */
package com.selnotro.cgdigital.app.review.data;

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
import com.selnotro.cgdigital.app.review.model.ReviewModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RatingDataService {

    private Context mContext;

    public RatingDataService(Context mContext) {
        this.mContext = mContext;
    }


    public void postReview(ReviewModel reviewModel, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener){

        // enqueue runs the request in the background, and Retrofit on Android delivers the
        // callbacks on the main thread, so the listeners can update views.
        Call<BaseResponse> call = Api.getService(mContext).postReview(reviewModel);
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful()){
                    onSuccessListener.onSuccess(response.body());

                }else {

                    // The failure listener runs before the 401 handling, so the caller's dismissal
                    // and toast come first.
                    onErrorListener.onFailed(ErrorUtils.parseError(response));
                    if (response.code()==401) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized),Toast.LENGTH_SHORT).show();
                        // Opens the login screen using the constructor's context, which
                        // ReviewActivity passes as itself.
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);

                    }
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                t.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                // errors holds Throwable.toString, which gives the exception class and its
                // message; this is the text ReviewActivity shows in its toast.
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);

            }
        });
    }



}
