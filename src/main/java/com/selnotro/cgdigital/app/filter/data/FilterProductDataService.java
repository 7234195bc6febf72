/*
 * Sends product filter queries to the backend through the shared Api service and hands the results
 * back asynchronously through the listeners it is given. Each method builds a Retrofit call from
 * its filter strings and enqueues it. A successful response passes its ProductListResponse body to
 * the success listener, an HTTP error status is turned into an ErrorModel by ErrorUtils, and a
 * transport failure becomes an ErrorModel holding the exception text with the message "Error".
 * filterProductViaBrand and filterEvent differ from filterProduct in that a 403 response reaches
 * neither listener.
 */
package com.selnotro.cgdigital.app.filter.data;

import android.content.Context;

import com.selnotro.cgdigital.app.api.Api;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.ErrorUtils;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.productlist.model.ProductListResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FilterProductDataService {
    private Context mContext;

    public FilterProductDataService(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Nothing is returned here; the result arrives later through one of the two listeners, after
     * this method has already returned.
     */
    public void filterProduct(String brand, String range, String categoryId, String subCategoryId, String subCategoryTypeId
            ,String sort, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {

        Call<ProductListResponse> call = Api.getService(mContext).filterProduct(brand, range, categoryId, subCategoryId, subCategoryTypeId, sort);
        call.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                if (response.isSuccessful()) {
                    // On a success status with no content the body can be null, and it is passed
                    // on as is.
                    onSuccessListener.onSuccess(response.body());
                } else {
                    onErrorListener.onFailed(ErrorUtils.parseError(response));

                }
            }

            @Override
            public void onFailure(Call<ProductListResponse> call, Throwable t) {
                // This path covers cases where no usable HTTP response arrived, such as a lost
                // connection, so the throwable's toString is the only detail kept.
                t.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);
            }


        });

    }
    public void filterProductViaBrand(String brand, String range, String categoryId, String subCategoryId, String subCategoryTypeId,
                              String sort, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {

      Call<ProductListResponse> c = Api.getService(mContext).filterProductViaBrand(brand, range, categoryId,
                subCategoryId, subCategoryTypeId, sort);
      c.enqueue(new Callback<ProductListResponse>() {
          @Override
          public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
              if (response.isSuccessful()) {
                  onSuccessListener.onSuccess(response.body());
              } else if (response.code() != 403) {
                  onErrorListener.onFailed(ErrorUtils.parseError(response));
              }
          }

          @Override
          public void onFailure(Call<ProductListResponse> call, Throwable t) {
              t.printStackTrace();
              ErrorModel errorModel = new ErrorModel();
              errorModel.setErrors(t.toString());
              errorModel.setMessage("Error");
              onErrorListener.onFailed(errorModel);
          }
      });
    }
    /**
     * Takes the same filters as filterProduct, with sliderId added in front, and sends them
     * through the service's filterEvent request.
     */
    public void filterEvent(String sliderId, String brand, String range,
                            String categoryId, String subCategoryId, String subCategoryTypeId, String sort,
                            final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener) {

        Call<ProductListResponse> c = Api.getService(mContext).filterEvent(sliderId, brand, range,
                categoryId, subCategoryId, subCategoryTypeId, sort);
        c.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                if (response.isSuccessful()) {
                    onSuccessListener.onSuccess(response.body());
                } else if (response.code() != 403) {
                    onErrorListener.onFailed(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<ProductListResponse> call, Throwable t) {
                t.printStackTrace();
                ErrorModel errorModel = new ErrorModel();
                errorModel.setErrors(t.toString());
                errorModel.setMessage("Error");
                onErrorListener.onFailed(errorModel);
            }
        });
    }
}
