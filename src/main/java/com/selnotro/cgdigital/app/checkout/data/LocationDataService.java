/*
 * Wraps five location lookups from the Api service in asynchronous Retrofit calls and turns each
 * outcome into one of two listener callbacks. Every method follows the same path. It enqueues the
 * call and hands the parsed body to onSuccessListener on a 2xx status. On any other status it
 * hands ErrorUtils' parsed error to onErrorListener. On a transport failure it builds an
 * ErrorModel from the Throwable. A 401 status also shows a toast and opens LoginActivity through
 * the stored context. The city and area lookups take the id of the parent level, which is passed
 * straight to the service.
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
import com.selnotro.cgdigital.app.checkout.model.AreaResponse;
import com.selnotro.cgdigital.app.checkout.model.CityResponse;
import com.selnotro.cgdigital.app.checkout.model.LocationResponse;
import com.selnotro.cgdigital.app.checkout.model.ProvinceResponse;
import com.selnotro.cgdigital.app.login.LoginActivity;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LocationDataService {
    /**
     * Held for the life of this object and captured by every pending callback. It is used to
     * obtain the service, to read the unauthorized string and to start LoginActivity.
     */
    private Context mContext;

    public LocationDataService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * The result is not returned. It arrives later through a Retrofit callback, and the success
     * listener receives the LocationResponse body typed as Object, so callers must cast it.
     */
    public void getLocations(final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        Api.getService(mContext).getLocations().enqueue(new Callback<LocationResponse>() {
            @Override
            public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
                // isSuccessful is true only for codes 200 to 299. Every other status, 401
                // included, goes to the error branch.
                if (response.isSuccessful()) {
                    onSuccessListener.onSuccess(response.body());
                } else {
                    // The error listener is called before the 401 check, so callers get the parsed
                    // error for every non-2xx status, including the unauthorized case.
                    onErrorListener.onFailed(ErrorUtils.parseError(response));
                    // An unauthorized reply additionally tells the user with a short toast and
                    // opens the login screen. This happens on top of the listener call, not
                    // instead of it.
                    if (response.code() == 401) {
                        Toast.makeText(mContext, mContext.getResources().getString(R.string.unauthorized), Toast.LENGTH_SHORT).show();
                        Intent intent = new Intent(mContext, LoginActivity.class);
                        mContext.startActivity(intent);
                    }
                }
            }

            // Reached when no HTTP response was obtained, for example a network error or a body
            // that could not be converted. The caller still gets an ErrorModel, so it has one
            // failure path for both kinds.
            @Override
            public void onFailure(Call<LocationResponse> call, Throwable error) {
                error.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                // errors carries the exception's toString, and message is always the fixed word
                // Error. Callers that display getErrors() show this text for transport failures.
                errorModel.setErrors(error.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);
            }
        });
    }

    /**
     * Same flow as getLocations, but against the service's getLocationWithArea call. It also
     * delivers a LocationResponse.
     */
    public void getLocationWithArea(final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        Api.getService(mContext).getLocationWithArea().enqueue(new Callback<LocationResponse>() {
            @Override
            public void onResponse(Call<LocationResponse> call, Response<LocationResponse> response) {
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
            public void onFailure(Call<LocationResponse> call, Throwable error) {
                error.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(error.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);
            }
        });
    }

    /**
     * Same flow as getLocations, except the success object is a ProvinceResponse.
     */
    public void getProvinces(final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        Api.getService(mContext).getProvinces().enqueue(new Callback<ProvinceResponse>() {
            @Override
            public void onResponse(Call<ProvinceResponse> call, Response<ProvinceResponse> response) {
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
            public void onFailure(Call<ProvinceResponse> call, Throwable error) {
                error.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(error.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);
            }
        });
    }

    /**
     * The id is passed unchanged to the service. The success object is a CityResponse, and 401 and
     * transport failures are handled as in getLocations.
     */
    public void getCitiesViaProvince(int id, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        Api.getService(mContext).getCitiesViaProvince(id).enqueue(new Callback<CityResponse>() {
            @Override
            public void onResponse(Call<CityResponse> call, Response<CityResponse> response) {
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
            public void onFailure(Call<CityResponse> call, Throwable error) {
                error.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(error.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);
            }
        });
    }

    /**
     * The id is passed unchanged to the service. The success object is an AreaResponse, and errors
     * follow the same two paths as the other lookups.
     */
    public void getAreasViaCity(int id, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {
        Api.getService(mContext).getAreasViaCity(id).enqueue(new Callback<AreaResponse>() {
            @Override
            public void onResponse(Call<AreaResponse> call, Response<AreaResponse> response) {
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
            public void onFailure(Call<AreaResponse> call, Throwable error) {
                error.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(error.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);
            }
        });
    }
}
