/*
 * Sends checkout requests through Api.getService(mContext) and hands each reply to the caller's
 * listeners: a summary for a cart or for one pre-booked product, an order, a pre-booking and an
 * instalment order. All five methods share one callback shape. A 2xx body goes to onSuccess. Any
 * other HTTP status goes to onFailed as parsed by ErrorUtils, and a 401 then also shows a toast
 * and starts LoginActivity. A transport or conversion failure goes to onFailed as a locally built
 * ErrorModel. Each method only enqueues the call and returns, so results arrive later and only
 * through the listeners.
 */
package com.selnotro.cgdigital.app.checkout.data;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.Api;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.ErrorUtils;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.checkout.model.CheckoutDataResponse;
import com.selnotro.cgdigital.app.checkout.model.CheckoutRequestModel;
import com.selnotro.cgdigital.app.checkout.model.CheckoutResponse;
import com.selnotro.cgdigital.app.emi.model.EMIProcessModel;
import com.selnotro.cgdigital.app.login.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Wraps the order summary and order endpoints. A 401 also sends the user to LoginActivity.
 */
public class CheckoutDataService {
    /**
     * Used for three things: building the API service, reading the unauthorized message resource,
     * and starting LoginActivity. The anonymous callbacks reach it through this instance, so it
     * stays referenced until every pending call has answered.
     */
    private Context mContext;

    public CheckoutDataService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Summary of the cart with the given coupon and redeem values applied.
     */
    public void getCheckoutData(String authKey, String coupon, String redeem, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        // Arguments go to the service in the order coupon, redeem, authKey, as its signature takes
        // them. The call is enqueued asynchronously, and on Android Retrofit runs the callback on
        // the main thread, where the Toast below can be shown.
        Api.getService(mContext).getCheckoutSummary(coupon, redeem, authKey).enqueue(new Callback<CheckoutDataResponse>() {
            @Override
            public void onResponse(Call<CheckoutDataResponse> call, Response<CheckoutDataResponse> response) {
                // isSuccessful covers status codes 200 to 299. Retrofit gives a null body for a
                // 204 or 205 reply, so onSuccess can receive null.
                if (response.isSuccessful()) {
                    onSuccessListener.onSuccess(response.body());
                } else {
                    // The listener hears of the failure first, then the 401 check runs. The
                    // caller's error handling therefore always happens, including before the jump
                    // to the login screen.
                    onErrorListener.onFailed(ErrorUtils.parseError(response));
                    // Only 401 triggers the redirect. For example, a 403 or 500 reply reaches
                    // onFailed and nothing more happens.
                    if (response.code() == 401) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<CheckoutDataResponse> call, Throwable error) {
                // Retrofit calls onFailure when no usable HTTP reply exists, for example on a
                // timeout, a lost connection or a body the converter cannot read. The message is
                // always the fixed "Error", and errors holds the throwable's class name and
                // message.
                error.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(error.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);
            }
        });
    }

    /**
     * Summary for pre-booking one product; the id is the product's.
     */
    public void getBookingCheckoutData(String authKey, int productId, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        // The product id is passed first, ahead of authKey, as getOrderSummaryByBookingId expects.
        // Error and 401 handling are identical to getCheckoutData.
        Api.getService(mContext).getOrderSummaryByBookingId(productId, authKey).enqueue(new Callback<CheckoutDataResponse>() {
            @Override
            public void onResponse(Call<CheckoutDataResponse> call, Response<CheckoutDataResponse> response) {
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
            public void onFailure(Call<CheckoutDataResponse> call, Throwable error) {
                error.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(error.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);
            }
        });
    }

    public void postCheckout(String coupon, String redeem, String platform, CheckoutRequestModel checkoutRequestModel, String authKey, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        // The same coupon and redeem strings the summary was fetched with are passed here along
        // with the platform and the request body. Reply handling is identical to the summary
        // calls, but the type is CheckoutResponse.
        Api.getService(mContext).postCheckout(coupon, redeem, platform, checkoutRequestModel, authKey).enqueue(new Callback<CheckoutResponse>() {
            @Override
            public void onResponse(Call<CheckoutResponse> call, Response<CheckoutResponse> response) {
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
            public void onFailure(Call<CheckoutResponse> call, Throwable error) {
                error.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(error.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);
            }
        });
    }

    public void postPreBooking(int productId, String platform, CheckoutRequestModel checkoutRequestModel, String authKey, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        // The service takes authKey before platform, the reverse of this method's own parameter
        // order. Keep that mapping when editing either signature.
        Api.getService(mContext).postPreBooking(productId, checkoutRequestModel, authKey, platform).enqueue(new Callback<CheckoutResponse>() {
            @Override
            public void onResponse(Call<CheckoutResponse> call, Response<CheckoutResponse> response) {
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
            public void onFailure(Call<CheckoutResponse> call, Throwable error) {
                error.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(error.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);
            }
        });
    }

    /**
     * The reply's own status code tells whether the card was accepted, so callers read it.
     */
    public void postCheckoutViaFlexiPay(String platform, EMIProcessModel emiProcessModel, String authKey, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        // The body is an EMIProcessModel rather than a CheckoutRequestModel, and no coupon or
        // redeem values are sent. Success and failure routing are the same as postCheckout.
        Api.getService(mContext).postCheckoutViaFlexiPay(platform, emiProcessModel, authKey).enqueue(new Callback<CheckoutResponse>() {
            @Override
            public void onResponse(Call<CheckoutResponse> call, Response<CheckoutResponse> response) {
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
            public void onFailure(Call<CheckoutResponse> call, Throwable error) {
                error.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(error.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);
            }
        });
    }
}
