/*
 * Declares the store's REST calls as a Retrofit interface: each method pairs an HTTP verb and a
 * path from APIConstants with the arguments that complete the request. Each method returns a Call,
 * which sends nothing until execute or enqueue is run on it. Arguments go out three ways: @Body
 * objects are serialized by the Retrofit instance's converter, @Path values replace the {id}-style
 * placeholders, and @Query values are appended to the URL. The user's session travels as a token
 * query parameter rather than a header, so every signed-in call takes it as an argument. Calls
 * with no dedicated reply model read a BaseResponse.
 */
package com.selnotro.cgdigital.app.api;

import com.selnotro.cgdigital.app.booking.model.BookingDetailResponse;
import com.selnotro.cgdigital.app.booking.model.BookingHistoryResponse;
import com.selnotro.cgdigital.app.cart.model.CartModel;
import com.selnotro.cgdigital.app.cart.model.CartResponse;
import com.selnotro.cgdigital.app.cart.model.CouponListResponse;
import com.selnotro.cgdigital.app.cart.model.DeleteCartModel;
import com.selnotro.cgdigital.app.changepassword.model.ChangePasswordModel;
import com.selnotro.cgdigital.app.checkout.model.AreaResponse;
import com.selnotro.cgdigital.app.checkout.model.BankResponse;
import com.selnotro.cgdigital.app.checkout.model.CheckoutDataResponse;
import com.selnotro.cgdigital.app.checkout.model.CheckoutRequestModel;
import com.selnotro.cgdigital.app.checkout.model.CheckoutResponse;
import com.selnotro.cgdigital.app.checkout.model.CityResponse;
import com.selnotro.cgdigital.app.checkout.model.LocationResponse;
import com.selnotro.cgdigital.app.checkout.model.ProvinceResponse;
import com.selnotro.cgdigital.app.contactus.model.BusinessEnquiryModel;
import com.selnotro.cgdigital.app.contactus.model.ContactUsResponse;
import com.selnotro.cgdigital.app.contactus.model.PostEnquiryModel;
import com.selnotro.cgdigital.app.contactus.model.StoreConsultation;
import com.selnotro.cgdigital.app.emi.model.EMIPartnerBankResponse;
import com.selnotro.cgdigital.app.emi.model.EMIProcessModel;
import com.selnotro.cgdigital.app.faqs.model.FAQsResponse;
import com.selnotro.cgdigital.app.favourite.model.FavouriteModel;
import com.selnotro.cgdigital.app.favourite.model.FavouriteResponse;
import com.selnotro.cgdigital.app.forgetPassword.ForgetPasswordModel;
import com.selnotro.cgdigital.app.gameprediction.PostPrediction;
import com.selnotro.cgdigital.app.gameprediction.model.GamePredictionResponse;
import com.selnotro.cgdigital.app.home.model.HomeResponse;
import com.selnotro.cgdigital.app.home.model.HomeResponseV2;
import com.selnotro.cgdigital.app.home.model.PopUpResponse;
import com.selnotro.cgdigital.app.home.model.SliderResponse;
import com.selnotro.cgdigital.app.login.model.LoginModel;
import com.selnotro.cgdigital.app.login.model.LoginResponse;
import com.selnotro.cgdigital.app.loyalty.model.LoyaltyPointResponse;
import com.selnotro.cgdigital.app.loyalty.model.LoyaltyStatementResponse;
import com.selnotro.cgdigital.app.loyalty.model.RedeemableProductResponse;
import com.selnotro.cgdigital.app.notificationservice.DeviceToken;
import com.selnotro.cgdigital.app.orderhistory.model.OrderCancelModel;
import com.selnotro.cgdigital.app.orderhistory.model.OrderHistoryDetailResponse;
import com.selnotro.cgdigital.app.orderhistory.model.OrderHistoryResponse;
import com.selnotro.cgdigital.app.productdetail.model.ProductDetailResponse;
import com.selnotro.cgdigital.app.productlist.model.ProductListResponse;
import com.selnotro.cgdigital.app.profile.ProfileModel;
import com.selnotro.cgdigital.app.register.model.OTP;
import com.selnotro.cgdigital.app.register.model.RegisterModel;
import com.selnotro.cgdigital.app.register.model.RegisterResponse;
import com.selnotro.cgdigital.app.review.model.ReviewModel;
import com.selnotro.cgdigital.app.store.model.ServiceCenterResponse;
import com.selnotro.cgdigital.app.store.model.StoreResponse;
import com.selnotro.cgdigital.app.warrantregistration.model.ModelNumberResponse;
import com.selnotro.cgdigital.app.warrantregistration.model.WarrantyModel;
import com.selnotro.cgdigital.app.warrantregistration.model.WarrantyRegistrationResponse;

import java.util.ArrayList;
import java.util.Map;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

/**
 * List of api endpoints
 */
public interface APIService {
    /**
     * Two overloads named addToCart hit different paths: a single CartModel goes to add-to-cart,
     * while an ArrayList of them goes to sync-cart-data. Java picks the overload from the
     * argument's static type, so the list form never reaches add-to-cart.
     */
    @POST(APIConstants.ADD_TO_CART)
    Call<CartResponse> addToCart(@Body CartModel cartModel, @Query("token") String token);

    @POST(APIConstants.SYNC_CART_DATA)
    Call<CartResponse> addToCart(@Body ArrayList<CartModel> cartModels, @Query("token") String token);

    @POST(APIConstants.REGISTER)
    Call<RegisterResponse> register(@Body RegisterModel registerModel);

    @POST(APIConstants.LOGIN)
    Call<LoginResponse> doLogIn(@Body LoginModel loginModel);

    @POST(APIConstants.GET_OTP)
    Call<BaseResponse> getOtp(@Body OTP otp);

    @POST(APIConstants.RESET_PASSWORD)
    Call<BaseResponse> resetPassword(@Body ForgetPasswordModel forgetPassword);

    @POST(APIConstants.CHANGE_PASSWORD)
    Call<BaseResponse> changePassword(@Body ChangePasswordModel changePasswordModel, @Query("token") String accessToken);

    @POST(APIConstants.POST_ENQUIRY)
    Call<BaseResponse> postEnquiry(@Body PostEnquiryModel postEnquiryModel);

    @GET(APIConstants.FILTER_EVENT)
    Call<ProductListResponse> filterEvent(@Path("id") String id, @Query("brand") String brand, @Query("range") String range, @Query("cat") String cat, @Query("sub") String sub, @Query("type") String type, @Query("sort") String sort);

    @GET(APIConstants.CHECKOUT_SUMMARY)
    Call<CheckoutDataResponse> getCheckoutSummary(@Query("coupon") String coupon, @Query("redeem") String redeem, @Query("token") String token);

    @GET(APIConstants.GET_CART_ITEMS)
    Call<CartResponse> getCartItems(@Query("token") String token);

    /**
     * Posts the cart lines as a list body and takes no token, so the request carries the cart
     * contents itself rather than a session token.
     */
    @POST(APIConstants.GET_OFFLINE_CART)
    Call<CartResponse> getCartOffline(@Body ArrayList<CartModel> carts);

    /**
     * Reuses the get-cart path of getCartItems and returns the same CartResponse; only the extra
     * coupon and redeem queries tell the two calls apart.
     */
    @GET(APIConstants.APPLY_COUPON)
    Call<CartResponse> applyCoupon(@Query("token") String token, @Query("coupon") String coupon, @Query("redeem") String redeemProduct);

    @GET(APIConstants.GET_PROVINCES)
    Call<ProvinceResponse> getProvinces();

    /**
     * The int fills {id} in the path, so 3 requests get-cities-via-province/3. getAreasViaCity
     * below follows the same pattern with a city id.
     */
    @GET(APIConstants.GET_CITIES_VIA_PROVINCE)
    Call<CityResponse> getCitiesViaProvince(@Path("id") int provinceId);

    @GET(APIConstants.GET_AREAS_VIA_CITY)
    Call<AreaResponse> getAreasViaCity(@Path("id") int cityId);

    @GET(APIConstants.GET_LOCATIONS)
    Call<LocationResponse> getLocations();

    @GET(APIConstants.GET_LOCATIONS_WITH_AREA)
    Call<LocationResponse> getLocationWithArea();

    @POST(APIConstants.POST_REVIEW)
    Call<BaseResponse> postReview(@Body ReviewModel reviewModel);

    /**
     * Argument order in the signature is free, because Retrofit places each value by its
     * annotation. Here id 42 fills the path, the token is appended as a query and the model
     * becomes the body; cancelBooking has the same shape.
     */
    @POST(APIConstants.CANCEL_ORDER)
    Call<BaseResponse> cancelOrder(@Path("id") int id, @Query("token") String token, @Body OrderCancelModel orderCancelModel);

    @GET(APIConstants.GET_EMI_PARTNER_BANKS)
    Call<EMIPartnerBankResponse> getEMIBank(@Path("id") int productId);

    @GET(APIConstants.GET_EMI_PARTNER_BANKS_BY_CART_VALUE)
    Call<EMIPartnerBankResponse> getEmiBankByCartValue(@Query("token") String accessToken);

    /**
     * Sends a platform query besides the token. The next method posts the same EMIProcessModel
     * body type but expects a CheckoutResponse.
     */
    @POST(APIConstants.POST_EMI_REQUEST)
    Call<BaseResponse> postEMIRequest(@Query("platform") String platform, @Body EMIProcessModel emiProcessModel, @Query("token") String accessToken);

    @POST(APIConstants.CHECKOUT_VIA_FLEXIPAY)
    Call<CheckoutResponse> postCheckoutViaFlexiPay(@Query("platform") String platform, @Body EMIProcessModel request, @Query("token") String accessToken);

    @GET(APIConstants.GET_COUPON_VIA_CART_PRODUCT)
    Call<CouponListResponse> getCouponList(@Query("token") String accessToken);

    @POST(APIConstants.POST_PREDICTION)
    Call<BaseResponse> postPrediction(@Query("token") String accessToken, @Body PostPrediction postPrediction);

    @GET(APIConstants.GET_BANK_LIST)
    Call<BankResponse> getBankList(@Query("token") String accessToken);

    @GET(APIConstants.GET_SERVICE_CENTER)
    Call<ServiceCenterResponse> getServiceCenter();

    /**
     * This method and postBusinessEnquiry send the same BusinessEnquiryModel body type, but they
     * post to different paths and only this one carries a token.
     */
    @POST(APIConstants.POST_SERVICE_LEAD)
    Call<BaseResponse> postServiceEnquiry(@Body BusinessEnquiryModel businessEnquiryModel, @Query("token") String accessToken);

    @POST(APIConstants.POST_BUSINESS_ENQUIRY)
    Call<BaseResponse> postBusinessEnquiry(@Body BusinessEnquiryModel businessEnquiryModel);

    @GET(APIConstants.GET_STORES)
    Call<StoreResponse> getStores();

    @POST(APIConstants.POST_STORE_CONSULTATION)
    Call<BaseResponse> postStoreConsultation(@Body StoreConsultation storeConsultation);

    /**
     * Adding to the wishlist returns a plain BaseResponse, while deleteWishList returns a
     * FavouriteResponse, the type getWishList also uses.
     */
    @POST(APIConstants.ADD_TO_WISHLIST)
    Call<BaseResponse> postWishlist(@Body FavouriteModel favouriteModel, @Query("token") String accessToken);

    @GET(APIConstants.GET_WISHLIST)
    Call<FavouriteResponse> getWishList(@Query("token") String accessToken);

    @POST(APIConstants.REMOVE_WISHLIST)
    Call<FavouriteResponse> deleteWishList(@Body FavouriteModel favouriteModel, @Query("token") String accessToken);

    /**
     * Both cart edits send the current coupon along with the token, and their reply is typed as a
     * CartResponse, the same as getCartItems.
     */
    @POST(APIConstants.DELETE_CART_ITEMS)
    Call<CartResponse> deleteCartItems(@Body DeleteCartModel deleteCartModel, @Query("token") String token, @Query("coupon") String coupons);

    @POST(APIConstants.UPDATE_CART_ITEMS)
    Call<CartResponse> updateCartItems(@Body CartModel cartModel, @Query("token") String token, @Query("coupon") String coupons);

    @POST(APIConstants.BOOKING_CANCEL)
    Call<BaseResponse> cancelBooking(@Path("id") int id, @Query("token") String token, @Body OrderCancelModel orderCancelModel);

    /**
     * Pre-booking puts the id in the path and sends token and platform queries. It uses the same
     * CheckoutRequestModel body and CheckoutResponse reply as postCheckout.
     */
    @POST(APIConstants.POST_PRE_BOOKING)
    Call<CheckoutResponse> postPreBooking(@Path("id") int id, @Body CheckoutRequestModel checkoutRequestModel, @Query("token") String token, @Query("platform") String platform);

    /**
     * Cart checkout has no path id; coupon and redeem go as queries, the same pair sent for the
     * checkout summary.
     */
    @POST(APIConstants.CHECKOUT)
    Call<CheckoutResponse> postCheckout(@Query("coupon") String coupon, @Query("redeem") String redeem, @Query("platform") String platform, @Body CheckoutRequestModel checkoutRequestModel, @Query("token") String token);

    @POST(APIConstants.POST_WARRANTY)
    Call<BaseResponse> postWarranty(@Query("token") String accessToken, @Body WarrantyModel warrantyModel);

    @GET(APIConstants.GET_WARRANTY)
    Call<WarrantyRegistrationResponse> getWarranty(@Query("token") String accessToken);

    @GET(APIConstants.GET_MODEL_NUMBER)
    Call<ModelNumberResponse> getModelNumber();

    @GET(APIConstants.GET_TOURNEMENT)
    Call<GamePredictionResponse> getPrediction(@Query("token") String accessToken);

    /**
     * Two methods share the bannerLayouts/{id} path with different declared replies. The converter
     * parses the body into whichever type the called method declares, and only this method adds a
     * sort query.
     */
    @GET(APIConstants.SLIDERS)
    Call<SliderResponse> getSliderData(@Path("id") String id, @Query("sort") String sort);

    @GET(APIConstants.SLIDERS)
    Call<ProductDetailResponse> getProductDetailBySliderId(@Path("id") String sliderId);

    @GET(APIConstants.FILTER_PRODUCT)
    Call<ProductListResponse> filterProduct(@Query("brand") String brand, @Query("range") String range, @Query("category_id") String categoryId, @Query("sub_category") String subCategory, @Query("sub_category_type") String subCategoryType, @Query("sort") String sort);

    @GET(APIConstants.FILTER_PRODUCT_VIA_BRAND)
    Call<ProductListResponse> filterProductViaBrand(@Query("brand") String brand, @Query("range") String range, @Query("cat") String cat, @Query("sub") String sub, @Query("type") String type, @Query("sort") String sort);

    /**
     * Each map entry becomes one more query parameter after sort, in the map's iteration order.
     * For example, sort "s" with a map holding a=1 and b=2 gives search-products?sort=s&a=1&b=2.
     * Retrofit rejects a null map and null keys or values.
     */
    @GET(APIConstants.SEARCH_PRODUCT)
    Call<ProductListResponse> searchProduct(@Query("sort") String sort, @QueryMap Map<String, String> allQuery);

    /**
     * Same path as filterProductViaBrand; this form sends the same filters without range.
     */
    @GET(APIConstants.GET_CATEGORIES_BY_BRAND)
    Call<ProductListResponse> getCategoriesByBrand(@Query("brand") String brand, @Query("cat") String cat, @Query("sub") String sub, @Query("type") String type, @Query("sort") String sort);

    @GET(APIConstants.HOME)
    Call<HomeResponse> getHomeData();

    /**
     * Both home calls read a HomeResponseV2. The supplier form uses its own path, while
     * getHomeDataV2 sends supplier as a query that Retrofit drops when it is null.
     */
    @GET(APIConstants.HOME_SUPPLIER)
    Call<HomeResponseV2> getSupplierHome();

    @GET(APIConstants.HOME_V2)
    Call<HomeResponseV2> getHomeDataV2(@Query("supplier") String supplier);

    @GET(APIConstants.HOME_V2_VIEW_ALL)
    Call<ProductListResponse> getProductListByLayoutId(@Path("id") int layoutId);

    /**
     * This method sends product_id to product-details. The int getProductList below sends product
     * to get-products and reads a ProductDetailResponse, while its String overload on the same
     * path reads a ProductListResponse.
     */
    @GET(APIConstants.PRODUCT_DETAILS)
    Call<ProductDetailResponse> getProductDetail(@Query("product_id") int id);

    @GET(APIConstants.PRODUCT_LIST)
    Call<ProductDetailResponse> getProductList(@Query("product") int id);

    @GET(APIConstants.PRODUCT_LIST)
    Call<ProductListResponse> getProductList(@Query("category_id") String categoryId, @Query("sub_category") String subCategory, @Query("sub_category_type") String subCategoryType, @Query("brand") String brand, @Query("sort") String sort);

    @GET(APIConstants.VIEW_ALL)
    Call<ProductListResponse> viewAll(@Path("view_all") String viewAll);

    /**
     * Reads the same CheckoutDataResponse as getCheckoutSummary, but selects it by a booking id in
     * the path instead of coupon and redeem queries.
     */
    @GET(APIConstants.GET_CHECKOUT_BOOKING)
    Call<CheckoutDataResponse> getOrderSummaryByBookingId(@Path("id") int id, @Query("token") String token);

    /**
     * Each history list has a detail call that puts the chosen id between get-bookings/ or
     * get-orders/ and /details, so 42 gives get-orders/42/details.
     */
    @GET(APIConstants.BOOKING_HISTORY)
    Call<BookingHistoryResponse> getBookingHistory(@Query("token") String accessToken);

    @GET(APIConstants.BOOKING_HISTORY_DETAIL)
    Call<BookingDetailResponse> getBookingHistoryDetail(@Path("id") int id, @Query("token") String token);

    @GET(APIConstants.GET_ORDER_HISTORY)
    Call<OrderHistoryResponse> getOrderHistory(@Query("token") String accessToken);

    @GET(APIConstants.GET_ORDER_HISTORY_DETAIL)
    Call<OrderHistoryDetailResponse> getOrderHistoryDetail(@Path("id") int id, @Query("token") String token);

    @GET(APIConstants.GET_POPUP)
    Call<PopUpResponse> getPopUp();

    /**
     * The three loyalty calls each send only the token.
     */
    @GET(APIConstants.REDEEM)
    Call<RedeemableProductResponse> getRedeemableProducts(@Query("token") String accessToken);

    @GET(APIConstants.LOYALTY_STATEMENT)
    Call<LoyaltyStatementResponse> getLoyaltyStatement(@Query("token") String accessToken);

    @GET(APIConstants.GET_LOYALTY_POINT)
    Call<LoyaltyPointResponse> getLoyaltyPoint(@Query("token") String accessToken);

    @POST(APIConstants.UPDATE_PROFILE)
    Call<BaseResponse> postProfile(@Query("token") String accessToken, @Body ProfileModel profileModel);

    /**
     * Two methods post to the same device-token path with a DeviceToken body. The first sends no
     * token query; the second adds the user's token.
     */
    @POST(APIConstants.UPDATE_DEVICE_TOKEN)
    Call<BaseResponse> updateDeviceToken(@Body DeviceToken deviceToken);

    @POST(APIConstants.UPDATE_DEVICE_TOKEN)
    Call<BaseResponse> updateUserDeviceToken(@Body DeviceToken deviceToken, @Query("token") String accessToken);

    @GET(APIConstants.GET_CONTACT_US)
    Call<ContactUsResponse> contactUs();

    @GET(APIConstants.FAQs)
    Call<FAQsResponse> getFAQs();

}
