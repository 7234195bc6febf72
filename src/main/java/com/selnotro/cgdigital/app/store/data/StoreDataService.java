/*
 * Each public method builds a call from Api.getService and enqueues it with a Reply, the one place
 * that routes the outcome: a 2xx body to the success listener, a non-2xx reply parsed by
 * ErrorUtils to the failure listener, and a transport failure wrapped in an ErrorModel whose
 * message is "Error".
 */
package com.selnotro.cgdigital.app.store.data;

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

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The store locator's calls: the stores and dealers, and the service centres. Every outcome
 * reaches exactly one of the two listeners; a 401 also opens LoginActivity.
 */
public class StoreDataService {

    /**
     * Still used after the call returns: Reply shows the toast and starts LoginActivity with it
     * without a new-task flag, so it must be an Activity context.
     */
    private Context mContext;

    public StoreDataService(Context context) {
        mContext = context;
    }

    /** On success the listener receives the StoreResponse. */
    public void getStores(OnSuccessListener onSuccessListener, OnFailedListener onErrorListener) {
        Api.getService(mContext).getStores().enqueue(new Reply<>(onSuccessListener, onErrorListener));
    }

    /** On success the listener receives the ServiceCenterResponse. */
    public void getServiceCenters(OnSuccessListener onSuccessListener, OnFailedListener onErrorListener) {
        Api.getService(mContext).getServiceCenter().enqueue(new Reply<>(onSuccessListener, onErrorListener));
    }

    /**
     * Inner, non-static so it can reach mContext; T only matches the call's body type, and the
     * body is handed on as a plain Object.
     */
    private class Reply<T> implements Callback<T> {
        private final OnSuccessListener onSuccessListener;
        private final OnFailedListener onErrorListener;

        Reply(OnSuccessListener onSuccessListener, OnFailedListener onErrorListener) {
            this.onSuccessListener = onSuccessListener;
            this.onErrorListener = onErrorListener;
        }

        @Override
        public void onResponse(Call<T> call, Response<T> response) {
            if (response.isSuccessful()) {
                onSuccessListener.onSuccess(response.body());
            } else {
                // Parsed before the 401 check, so the listener runs first and the login screen
                // then opens on top of whatever it did.
                onErrorListener.onFailed(ErrorUtils.parseError(response));
                if (response.code() == 401) {
                    Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized), Toast.LENGTH_SHORT).show();
                    mContext.startActivity(new Intent(mContext, LoginActivity.class));
                }
            }
        }

        @Override
        public void onFailure(Call<T> call, Throwable t) {
            t.printStackTrace();
            ErrorModel errorModel = new ErrorModel();
            errorModel.setErrors(t.toString());
            errorModel.setMessage("Error");
            onErrorListener.onFailed(errorModel);
        }
    }
}
