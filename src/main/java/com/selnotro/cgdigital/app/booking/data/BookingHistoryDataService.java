/*
 * Wraps three booking endpoints of the Api service: the booking list, one booking's details and a
 * booking cancellation. Each method enqueues an asynchronous Retrofit call and turns its result
 * into exactly one listener call: the response body on a successful HTTP status, or an ErrorModel
 * otherwise. All three callbacks handle outcomes the same way, including sending the user to the
 * login screen on a 401 status, so a change to that handling applies to each of them.
 */
package com.selnotro.cgdigital.app.booking.data;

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
import com.selnotro.cgdigital.app.booking.model.BookingDetailResponse;
import com.selnotro.cgdigital.app.booking.model.BookingHistoryResponse;
import com.selnotro.cgdigital.app.login.LoginActivity;
import com.selnotro.cgdigital.app.orderhistory.model.OrderCancelModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BookingHistoryDataService {
    /**
     * Context used to build the API service, show the unauthorized toast and start the login
     * activity.
     */
    private Context mContext;

    public BookingHistoryDataService(Context context) {
        this.mContext = context;
    }

    /**
     * Fetches the booking list for the given auth key; the success listener receives a
     * BookingHistoryResponse.
     */
    public void getBookingHistory(String authKey, OnSuccessListener successListener, OnFailedListener failedListener) {
        Api.getService(mContext).getBookingHistory(authKey).enqueue(new Callback<BookingHistoryResponse>() {
            @Override
            public void onResponse(Call<BookingHistoryResponse> call, Response<BookingHistoryResponse> response) {
                // isSuccessful means a 2xx status; any other code, such as 401 or 500, goes to the
                // error branch.
                if (response.isSuccessful())
                    successListener.onSuccess(response.body());
                else {
                    // The failure listener is told first, and only after it returns does a 401
                    // also show a toast and open the login screen, so both happen for a rejected
                    // key.
                    failedListener.onFailed(ErrorUtils.parseError(response));
                    if(response.code() == 401) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<BookingHistoryResponse> call, Throwable t) {
                // Network and conversion failures arrive here without a response: the ErrorModel
                // gets the exception's toString as its errors and the fixed message "Error", and
                // no login redirect follows.
                t.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                failedListener.onFailed(errorModel);
            }
        });
    }

    /**
     * Fetches one booking by id; the success listener receives a BookingDetailResponse, and errors
     * are handled as in getBookingHistory.
     */
    public void getBookingHistoryDetail(int id, String authKey, OnSuccessListener successListener, OnFailedListener failedListener) {
        Api.getService(mContext).getBookingHistoryDetail(id, authKey).enqueue(new Callback<BookingDetailResponse>() {
            @Override
            public void onResponse(Call<BookingDetailResponse> call, Response<BookingDetailResponse> response) {
                if (response.isSuccessful())
                    successListener.onSuccess(response.body());
                else {
                    failedListener.onFailed(ErrorUtils.parseError(response));
                    if(response.code() == 401) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<BookingDetailResponse> call, Throwable t) {
                t.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                failedListener.onFailed(errorModel);
            }
        });
    }

    /**
     * Sends the cancellation reason as the request body for the given booking id; the success
     * listener receives a BaseResponse, whose message CancelBookingDialog shows.
     */
    public void cancelBooking(int id, String authKey, OrderCancelModel orderCancelModel, OnSuccessListener successListener, OnFailedListener failedListener) {
        Api.getService(mContext).cancelBooking(id, authKey, orderCancelModel).enqueue(new Callback<BaseResponse>() {
            @Override
            public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                if (response.isSuccessful())
                    successListener.onSuccess(response.body());
                else {
                    failedListener.onFailed(ErrorUtils.parseError(response));
                    if(response.code() == 401) {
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
                failedListener.onFailed(errorModel);
            }
        });
    }
}
