/*
 * Wraps five product endpoints of the Retrofit service from Api.getService. Each method builds a
 * call from its arguments, enqueues it and reports back through the caller's two listeners instead
 * of returning a value. A 2xx reply passes its body to onSuccess. Any other HTTP status is parsed
 * into an ErrorModel by ErrorUtils.parseError and given to onFailed, except that viewAll,
 * searchProduct and getCategoriesViaBrand pass on a 403 to neither listener. A call that gets no
 * response becomes an ErrorModel whose errors text is the throwable's toString and whose message
 * is "Error".
 */
package com.selnotro.cgdigital.app.productlist.data;

import android.content.Context;
import android.util.Log;

import com.selnotro.cgdigital.app.api.Api;
import com.selnotro.cgdigital.app.api.ErrorModel;
import com.selnotro.cgdigital.app.api.ErrorUtils;
import com.selnotro.cgdigital.app.api.interfaces.OnFailedListener;
import com.selnotro.cgdigital.app.api.interfaces.OnSuccessListener;
import com.selnotro.cgdigital.app.loyalty.model.RedeemableProductResponse;
import com.selnotro.cgdigital.app.productlist.model.ProductListResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductListDataService {

    /**
     * Used only to obtain the service on each request, and held for as long as this object lives.
     */
    private Context mContext;

    public ProductListDataService(Context context) {
        mContext = context;
    }

    /**
     * Requests a product list filtered by category, subcategory, subcategory type and brand,
     * ordered by sort. The arguments go to the service unchanged, with no checking here. The
     * result arrives asynchronously, and on Android Retrofit runs these callbacks on the main
     * thread, so listeners may update views.
     */
    public void getProductList(String categoryId,String subCategoryId,String subCategoryTypeId,String brandId,String sort,final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener){
        Call<ProductListResponse> res = Api.getService(mContext)
                .getProductList(categoryId,subCategoryId,subCategoryTypeId,brandId,sort);

        res.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                // isSuccessful is true only for 2xx codes. body() can still be null there, for
                // example on an empty 204, and is passed on as it is.
                if(response.isSuccessful()){
                    onSuccessListener.onSuccess(response.body());
                }else {
                    onErrorListener.onFailed(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<ProductListResponse> call, Throwable t) {

                // onFailure covers network errors and exceptions while building the request or
                // reading the response, so there is no server status to parse.
                t.printStackTrace();
                ErrorModel apiError = new ErrorModel();
                apiError.setErrors(t.toString());
                apiError.setMessage("Error");
                onErrorListener.onFailed(apiError);
            }
        });
    }

    /**
     * Fetches the redeemable products for the given auth key with the same rules as
     * getProductList, so a 403 reaches onFailed like any other error status.
     */
    public void getRedeemalbeProducts(String authKey, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener){
        Call<RedeemableProductResponse> res = Api.getService(mContext)
                .getRedeemableProducts(authKey);

        res.enqueue(new Callback<RedeemableProductResponse>() {
            @Override
            public void onResponse(Call<RedeemableProductResponse> call, Response<RedeemableProductResponse> response) {
                if(response.isSuccessful()){
                    onSuccessListener.onSuccess(response.body());
                }else {
                    onErrorListener.onFailed(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<RedeemableProductResponse> call, Throwable t) {

                t.printStackTrace();
                ErrorModel apiError = new ErrorModel();
                apiError.setErrors(t.toString());
                apiError.setMessage("Error");
                onErrorListener.onFailed(apiError);
            }
        });
    }

    /**
     * Loads a product list for one view-all id. A 403 reaches neither listener, so nothing is
     * called back for that status.
     */
    public void viewAll(String viewAllId,final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener){
        Call<ProductListResponse> res = Api.getService(mContext)
                .viewAll(viewAllId);

        res.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                if(response.isSuccessful()){
                    onSuccessListener.onSuccess(response.body());
                }else if (response.code() != 403){
                    onErrorListener.onFailed(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<ProductListResponse> call, Throwable t) {

                t.printStackTrace();
                ErrorModel apiError = new ErrorModel();
                apiError.setErrors(t.toString());
                apiError.setMessage("Error");
                onErrorListener.onFailed(apiError);
            }
        });
    }

    /**
     * Searches with sort plus the params map, which goes to the service unchanged; 403 is handled
     * as in viewAll.
     */
    public void searchProduct(String sort,Map<String, String> params, final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener){
        Call<ProductListResponse> res = Api.getService(mContext)
                .searchProduct(sort,params);

        res.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                if(response.isSuccessful()){
                    onSuccessListener.onSuccess(response.body());
                }else if (response.code() != 403){
                    onErrorListener.onFailed(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<ProductListResponse> call, Throwable t) {

                t.printStackTrace();
                ErrorModel apiError = new ErrorModel();
                apiError.setErrors(t.toString());
                apiError.setMessage("Error");
                onErrorListener.onFailed(apiError);
            }
        });
    }

    /**
     * As in viewAll, a 403 calls neither listener.
     */
    public void getCategoriesViaBrand(String brandId,String categoryId,String subCategoryId,String subCategoryTypeId,String sort,final OnSuccessListener onSuccessListener, final OnFailedListener onErrorListener){
        Call<ProductListResponse> res = Api.getService(mContext)
                .getCategoriesByBrand(brandId,categoryId,subCategoryId,subCategoryTypeId,sort);
        // Logs the brand id at info level before the request is enqueued; a null id prints as the
        // text null.
        Log.i("BrandId","BrandId "+brandId);
        res.enqueue(new Callback<ProductListResponse>() {
            @Override
            public void onResponse(Call<ProductListResponse> call, Response<ProductListResponse> response) {
                if(response.isSuccessful()){
                    onSuccessListener.onSuccess(response.body());
                }else if (response.code() != 403){
                    onErrorListener.onFailed(ErrorUtils.parseError(response));
                }
            }

            @Override
            public void onFailure(Call<ProductListResponse> call, Throwable t) {

                t.printStackTrace();
                ErrorModel apiError = new ErrorModel();
                apiError.setErrors(t.toString());
                apiError.setMessage("Error");
                onErrorListener.onFailed(apiError);
            }
        });
    }

}
