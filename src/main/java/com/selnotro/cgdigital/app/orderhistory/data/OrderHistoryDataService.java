/*
 * Sends three authenticated order requests (the order list, one order's detail, and a
 * cancellation) through the shared API service, and turns each Retrofit outcome into one of two
 * caller-supplied listener calls. A 2xx reply hands the parsed body to the success listener. A
 * non-2xx reply hands a parsed ErrorModel to the failure listener, and a 401 also shows a toast
 * and opens the login screen. A transport failure with no HTTP reply wraps the throwable's text in
 * a new ErrorModel. The stored context is used for every call and every UI action.
 */
package com.selnotro.cgdigital.app.orderhistory.data;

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
import com.selnotro.cgdigital.app.orderhistory.model.OrderCancelModel;
import com.selnotro.cgdigital.app.orderhistory.model.OrderHistoryDetailResponse;
import com.selnotro.cgdigital.app.orderhistory.model.OrderHistoryResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OrderHistoryDataService {


    /**
     * Used to build the API service, look up the unauthorized string, show toasts and start the
     * login activity, so it must stay valid until the callbacks run.
     */
    private Context mContext;

    public OrderHistoryDataService(Context context) {
        mContext = context;

    }

    /**
     * Returns at once; the listeners fire later from Retrofit's callback, and the success listener
     * receives the body as Object, so callers cast it to OrderHistoryResponse.
     */
    public void getOrderHistory(String authKey, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {

        Api.getService(mContext).getOrderHistory(authKey)
                .enqueue(new Callback<OrderHistoryResponse>() {
                    @Override
                    public void onResponse(Call<OrderHistoryResponse> call, Response<OrderHistoryResponse> response) {
                        // isSuccessful covers only 2xx codes; every other status goes to the else
                        // branch even when the server sent a body.
                        if (response.isSuccessful())
                            onSuccessListener.onSuccess(response.body());
                        else {
                            // The failure listener is told first, so the caller can react (for
                            // example, close a progress dialog) before the login screen opens.
                            onErrorListener.onFailed(ErrorUtils.parseError(response));
                            // Only 401 leads to login; other error codes reach the failure
                            // listener alone.
                            if (response.code() == 401) {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(intent);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<OrderHistoryResponse> call, Throwable t) {
                        // Runs when no HTTP reply exists, such as on a connection or conversion
                        // error, so there is no status code and no server error body to parse.
                        t.printStackTrace();
                        ErrorModel error = new ErrorModel();
                        error.setErrors(t.toString());
                        error.setMessage("Error");
                        onErrorListener.onFailed(error);

                    }
                });

    }

    /**
     * The id picks the order; the success listener gets an OrderHistoryDetailResponse.
     */
    public void getOrderHistoryDetail(int id,String authKey, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {

        Api.getService(mContext).getOrderHistoryDetail(id,authKey)
                .enqueue(new Callback<OrderHistoryDetailResponse>() {
                    @Override
                    public void onResponse(Call<OrderHistoryDetailResponse> call, Response<OrderHistoryDetailResponse> response) {
                        if (response.isSuccessful())
                            onSuccessListener.onSuccess(response.body());
                        else {
                            onErrorListener.onFailed(ErrorUtils.parseError(response));
                            if (response.code() == 401) {
                                Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized), Toast.LENGTH_SHORT).show();
                                Intent intent = new Intent(mContext, LoginActivity.class);
                                mContext.startActivity(intent);
                            }
                        }

                    }

                    @Override
                    public void onFailure(Call<OrderHistoryDetailResponse> call, Throwable t) {
                        t.printStackTrace();
                        ErrorModel error = new ErrorModel();
                        error.setErrors(t.toString());
                        error.setMessage("Error");
                        onErrorListener.onFailed(error);

                    }
                });

    }


    /**
     * Sends orderCancelModel as the request body for order id; the success listener gets a
     * BaseResponse rather than an order model.
     */
    public void cancelOrder(int id, String authKey, OrderCancelModel orderCancelModel, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {

        Api.getService(mContext).cancelOrder(id,authKey,orderCancelModel)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response.isSuccessful())
                            onSuccessListener.onSuccess(response.body());
                        else {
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
                        ErrorModel error = new ErrorModel();
                        error.setErrors(t.toString());
                        error.setMessage("Error");
                        onErrorListener.onFailed(error);

                    }
                });

    }


}
