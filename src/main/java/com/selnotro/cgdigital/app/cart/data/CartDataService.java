/*
 * Wraps the cart and coupon network calls: each public method builds one Retrofit request through
 * Api.getService, enqueues it asynchronously and reports the outcome to the caller's two
 * listeners. A successful HTTP response hands its body to onSuccess. Any other status is turned
 * into an ErrorModel by ErrorUtils.parseError and passed to onFailed, and a 401 also shows the
 * unauthorized message and opens LoginActivity. A transport or conversion failure reaches
 * onFailure, which builds its own ErrorModel, so each request ends in exactly one of the two
 * listeners. The methods share only the stored Context.
 */
package com.selnotro.cgdigital.app.cart.data;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.selnotro.cgdigital.app.R;
import com.selnotro.cgdigital.app.api.Api;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.ErrorUtils;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.cart.model.CartModel;
import com.selnotro.cgdigital.app.cart.model.CartResponse;
import com.selnotro.cgdigital.app.cart.model.CouponListResponse;
import com.selnotro.cgdigital.app.cart.model.DeleteCartModel;
import com.selnotro.cgdigital.app.login.LoginActivity;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds no per-request state, so one instance can have several calls in flight at once. Their
 * results arrive in completion order, not in call order.
 */
public class CartDataService {

    /**
     * Kept for the life of the object and used for the service lookup, string resources, the Toast
     * and starting LoginActivity. Callbacks use it after the request finishes, so it stays
     * referenced until then.
     */
    private Context mContext;

    public CartDataService(Context context) {
        this.mContext = context;
    }

    /**
     * Sends a single item with the auth key; syncOfflineCartData uses the list form of the same
     * service call.
     */
    public void addToCart(CartModel cart, String authKey,
                          final OnSuccessListener onSuccess, final OnFailedListener onFailed){
        Api.getService(mContext).addToCart(cart,authKey).enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                // isSuccessful is true for status codes 200 through 299, and body() is handed to
                // the listener as is.
                if (response.isSuccessful()){
                    onSuccess.onSuccess(response.body());
                }else {
                    // Here the unauthorized Toast and LoginActivity start before onFailed runs.
                    // Every other method calls onFailed first, so a failure listener runs before
                    // the login screen is requested there, but after it here.
                    if (response.code()==401){
                        Toast.makeText(mContext,
                                mContext.getResources().getString(R.string.unauthorized),
                                Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                    // Runs for every non-2xx status, including 401, so the caller still gets its
                    // one callback after being sent to login.
                    onFailed.onFailed(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<CartResponse> call, Throwable t) {
                // onFailure means no HTTP response was obtained or it could not be converted. The
                // ErrorModel carries the exception's toString, such as its class name and message,
                // together with the fixed message "Error".
                t.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                onFailed.onFailed(errorModel);
            }
        });
    }

    /**
     * Sends only the item list, with no auth key.
     */
    public void getOfflineCart(ArrayList<CartModel> carts,
                               final OnSuccessListener onSuccess, final OnFailedListener onFailed){
        // The request carries no auth key, yet a 401 from the server is still handled like the
        // other calls, including opening LoginActivity.
        Api.getService(mContext).getCartOffline(carts).enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                if (response.isSuccessful()){
                    onSuccess.onSuccess(response.body());
                }else {
                    onFailed.onFailed(ErrorUtils.parseError(response));
                    if (response.code()==401){
                        Toast.makeText(mContext,
                                mContext.getResources().getString(R.string.unauthorized),
                                Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<CartResponse> call, Throwable t) {
                t.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                onFailed.onFailed(errorModel);
            }
        });
    }

    /**
     * Fetches the cart identified only by the auth key; the body is the same CartResponse type
     * returned by the update and delete calls.
     */
    public void getCartData(String authKey,
                            final OnSuccessListener onSuccess, final OnFailedListener onFailed){
        Api.getService(mContext).getCartItems(authKey).enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                if (response.isSuccessful()){
                    onSuccess.onSuccess(response.body());
                }else {
                    onFailed.onFailed(ErrorUtils.parseError(response));
                    if (response.code()==401){
                        Toast.makeText(mContext,
                                mContext.getResources().getString(R.string.unauthorized),
                                Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<CartResponse> call, Throwable t) {
                t.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                onFailed.onFailed(errorModel);
            }
        });
    }

    /**
     * Both authKey and couponCode are forwarded unchanged. This class does no checking of either.
     */
    public void updateCartData(CartModel cartModel, String authKey, String couponCode,
                               final OnSuccessListener onSuccess, final OnFailedListener onFailed){
        // Sends the changed item, the auth key and the coupon code in one request, so the coupon
        // goes along with every item update.
        Api.getService(mContext).updateCartItems(cartModel,authKey,couponCode)
                .enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                if (response.isSuccessful()){
                    onSuccess.onSuccess(response.body());
                }else {
                    onFailed.onFailed(ErrorUtils.parseError(response));
                    if (response.code()==401){
                        Toast.makeText(mContext,
                                mContext.getResources().getString(R.string.unauthorized),
                                Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<CartResponse> call, Throwable t) {
                t.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                onFailed.onFailed(errorModel);
            }
        });
    }

    public void deleteCartItems(DeleteCartModel deleteCartModel,
                                String authKey, String couponCode, final OnSuccessListener onSuccess,
                                final OnFailedListener onFailed){
        // Describes the removal with a DeleteCartModel instead of a CartModel, and sends the same
        // auth key and coupon code pair as updateCartData. The reply is a CartResponse like the
        // other cart calls.
        Api.getService(mContext).deleteCartItems(deleteCartModel,authKey,couponCode)
            .enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                    if (response.isSuccessful()){
                        onSuccess.onSuccess(response.body());
                    }else {
                        onFailed.onFailed(ErrorUtils.parseError(response));
                        if (response.code()==401){
                            Toast.makeText(mContext,
                                    mContext.getResources().getString(R.string.unauthorized),
                                    Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(intent);
                        }
                    }
                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    t.printStackTrace();
                    ErrorModel errorModel = new ErrorModel();
                    errorModel.setErrors(t.toString());
                    errorModel.setMessage("Error");
                    onFailed.onFailed(errorModel);
                }
            });
    }

    /**
     * redeemPoint travels as a String and is neither parsed nor checked here.
     */
    public void applyCoupon(String authKey, String couponCode, String redeemPoint,
                            final OnSuccessListener onSuccess, final OnFailedListener onFailed){
        // Sends the coupon code and the redeem point value together in one request, and the reply
        // is a CartResponse.
        Api.getService(mContext).applyCoupon(authKey,couponCode,redeemPoint)
            .enqueue(new Callback<CartResponse>() {
                @Override
                public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                    if (response.isSuccessful()){
                        onSuccess.onSuccess(response.body());
                    }else {
                        onFailed.onFailed(ErrorUtils.parseError(response));
                        if (response.code()==401){
                            Toast.makeText(mContext,
                                    mContext.getResources().getString(R.string.unauthorized),
                                    Toast.LENGTH_SHORT).show();

                            Intent intent = new Intent(mContext, LoginActivity.class);
                            mContext.startActivity(intent);
                        }
                    }
                }

                @Override
                public void onFailure(Call<CartResponse> call, Throwable t) {
                    t.printStackTrace();
                    ErrorModel errorModel = new ErrorModel();
                    errorModel.setErrors(t.toString());
                    errorModel.setMessage("Error");
                    onFailed.onFailed(errorModel);
                }
            });
    }

    public void syncOfflineCartData(ArrayList<CartModel> cartModels, String authKey,
                                    final OnSuccessListener onSuccess, final OnFailedListener onFailed){
        // Uses the list overload of addToCart on the service, sending all given items with the
        // auth key in one request instead of one request per item. A failure therefore reports
        // once for the whole list.
        Api.getService(mContext).addToCart(cartModels,authKey).enqueue(new Callback<CartResponse>() {
            @Override
            public void onResponse(Call<CartResponse> call, Response<CartResponse> response) {
                if (response.isSuccessful()){
                    onSuccess.onSuccess(response.body());
                }else {
                    onFailed.onFailed(ErrorUtils.parseError(response));
                    if (response.code()==401){
                        Toast.makeText(mContext,
                                mContext.getResources().getString(R.string.unauthorized),
                                Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<CartResponse> call, Throwable t) {
                t.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                onFailed.onFailed(errorModel);
            }
        });
    }

    public void getCouponList(String authKey,
                              final OnSuccessListener onSuccess, final OnFailedListener onFailed){
        // This is the only call whose body type is CouponListResponse. A caller that passes one
        // OnSuccessListener to several of these methods must handle both body types.
        Api.getService(mContext).getCouponList(authKey).enqueue(new Callback<CouponListResponse>() {
            @Override
            public void onResponse(Call<CouponListResponse> call,
                                   Response<CouponListResponse> response) {
                if (response.isSuccessful()){
                    onSuccess.onSuccess(response.body());
                }else {
                    onFailed.onFailed(ErrorUtils.parseError(response));
                    // Same 401 path as the other calls: the text comes from R.string.unauthorized
                    // and is shown with LENGTH_SHORT before LoginActivity starts.
                    if (response.code()==401){
                        Toast.makeText(mContext,
                                mContext.getResources().getString(R.string.unauthorized),
                                Toast.LENGTH_SHORT).show();

                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }

            @Override
            public void onFailure(Call<CouponListResponse> call, Throwable t) {
                // As in the cart calls, the printed stack trace only goes to the log, and the
                // listener receives the exception text in the ErrorModel's errors field.
                t.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                onFailed.onFailed(errorModel);
            }
        });
    }
}
