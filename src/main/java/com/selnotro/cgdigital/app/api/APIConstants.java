/*
 * Holds the string constants that APIService places in its @GET and @POST annotations, along with
 * absolute web addresses that mark how a payment ended. Endpoint paths are relative, written
 * without a leading slash, and some carry {id} or {view_all} placeholders that an @Path argument
 * fills at call time. Each payment address is written out in full, and its query string names the
 * outcome: order= for a cart checkout and booking= for a pre-booking. Annotation values must be
 * compile-time constants, which is why each field is a static final String literal.
 */
package com.selnotro.cgdigital.app.api;

/**
 * Api url endpoint data
 */
public class APIConstants {
    /**
     * When used as a Retrofit base URL, the relative paths below are appended after its last '/'.
     * The trailing slash therefore keeps the api/ segment, so LOGIN resolves to api/login on this
     * host; Retrofit rejects a base URL that does not end in '/'.
     */
    public static final String BASE_URL = "https://store.example/api/";

    /**
     * Site root without the api/ segment. The payment result addresses further down start with
     * this same prefix, but they are written out in full rather than built from it.
     */
    public static final String WEB_BASE_URL = "https://store.example/";

    public static final String ADD_TO_CART = "add-to-cart";

    public static final String REGISTER = "register";

    public static final String LOGIN = "login";

    public static final String GET_OTP = "get-sms-code";

    public static final String RESET_PASSWORD = "forgot-password";

    public static final String CHANGE_PASSWORD = "user/change-password";

    public static final String POST_ENQUIRY = "post-enquiry";

    public static final String FILTER_EVENT = "sliders/{id}";

    /**
     * Same path as GET_CATEGORIES_BY_BRAND, so both constants reach one endpoint. The methods
     * built on them differ only in the query parameters they send, and only this one sends range.
     */
    public static final String FILTER_PRODUCT_VIA_BRAND = "get-categories-by-brand";

    public static final String GET_CATEGORIES_BY_BRAND = "get-categories-by-brand";

    public static final String BOOKING_HISTORY_DETAIL = "get-bookings/{id}/details";

    public static final String SEARCH_PRODUCT = "search-products";

    public static final String FILTER_PRODUCT = "get-products";

    public static final String HOME = "home";

    public static final String HOME_V2 = "layouts";

    public static final String HOME_SUPPLIER = "layouts-supplier";

    public static final String HOME_V2_VIEW_ALL = "layouts/{id}";

    public static final String PRODUCT_DETAILS = "product-details";

    /**
     * Same path as FILTER_PRODUCT. APIService declares two getProductList overloads on it with
     * different response types: one sends a single product query, the other sends category, brand
     * and sort filters.
     */
    public static final String PRODUCT_LIST = "get-products";

    public static final String VIEW_ALL = "get-products/{view_all}";

    public static final String GET_CHECKOUT_BOOKING = "get-prebooking/{id}";

    public static final String GET_CART_ITEMS = "get-cart";

    public static final String GET_OFFLINE_CART = "get-cart-offline";

    public static final String DELETE_CART_ITEMS = "delete-cart";

    public static final String SYNC_CART_DATA = "sync-cart-data";

    public static final String BOOKING_CANCEL = "cancel-booking/{id}";

    public static final String CANCEL_ORDER = "cancel-order/{id}";

    public static final String UPDATE_CART_ITEMS = "update-cart";

    public static final String ADD_TO_WISHLIST = "add-to-wishlist";

    public static final String GET_WISHLIST = "get-wishlist";

    public static final String REMOVE_WISHLIST = "delete-wishlist";

    public static final String CHECKOUT_SUMMARY = "get-checkout";

    public static final String CHECKOUT = "post-checkout";

    public static final String CHECKOUT_VIA_FLEXIPAY = "post-checkout-flexipay";

    /**
     * Same path as GET_CART_ITEMS. Applying a coupon is a cart fetch that also sends coupon and
     * redeem query parameters, and it returns the same CartResponse.
     */
    public static final String APPLY_COUPON = "get-cart";

    public static final String GET_LOCATIONS = "get-locations";

    public static final String GET_LOCATIONS_WITH_AREA = "get-locations-with-areas";

    public static final String GET_PROVINCES = "get-provinces";

    /**
     * Filled by an int province id, so 3 gives get-cities-via-province/3. The area lookup below
     * works the same way with a city id.
     */
    public static final String GET_CITIES_VIA_PROVINCE = "get-cities-via-province/{id}";

    public static final String GET_AREAS_VIA_CITY = "get-areas-via-city/{id}";

    public static final String POST_REVIEW = "post-reviews";

    public static final String GET_MODEL_NUMBER = "get-product-model-numbers";

    public static final String POST_WARRANTY = "post-warranty";

    public static final String GET_WARRANTY = "get-warranty";

    /**
     * Same path and order value as the card order-completed address further down, plus
     * emi-purchase=yes, so the two addresses differ only in that trailing parameter.
     */
    public static final String NABIL_ORDER_COMPLETE_URL_EMI = "https://store.example/payment/nabil-card?order=completed&emi-purchase=yes";

    /**
     * This gateway's three order outcomes share one path and differ only in the order value:
     * completed, declined or cancelled. Its EMI variant adds emi-purchase=yes.
     */
    public static final String NBANK_COMPLETE_URL = "https://store.example/payment/nBank?order=completed";

    public static final String NBANK_COMPLETE_URL_EMI = "https://store.example/payment/nBank?order=completed&emi-purchase=yes";

    public static final String NBANK_DECLINED_URL = "https://store.example/payment/nBank?order=declined";

    public static final String NBANK_CANCELLED_URL = "https://store.example/payment/nBank?order=cancelled";

    public static final String GET_EMI_PARTNER_BANKS = "get-emi-banks/{id}";

    public static final String GET_EMI_PARTNER_BANKS_BY_CART_VALUE = "get-emi-banks-by-user";

    public static final String POST_EMI_REQUEST = "post-emi";

    public static final String POST_PRE_BOOKING = "post-prebooking/{id}";

    public static final String POST_PREDICTION = "tournament/match";

    public static final String GET_COUPON_VIA_CART_PRODUCT = "app-get-coupons-via-cart-products";

    public static final String ESEWA_COMPLETED = "https://store.example/payment/esewa?order=completed";

    public static final String ESEWA_CANCELLED = "https://store.example/payment/esewa?order=cancelled";

    public static final String CGPAY_COMPLETED_URL = "https://store.example/payment/cg-pay?order=completed";

    public static final String CGPAY_FAILED_URL = "https://store.example/payment/cg-pay?order=failure";

    public static final String CGPAY_CANCELLED_URL = "https://store.example/payment/cg-pay?order=cancelled";

    /**
     * Booking addresses sit under payment/booking/ and use booking= rather than order=, so no
     * booking address of a gateway equals any of its order addresses.
     */
    public static final String ESEWA_BOOKING_COMPLETED = "https://store.example/payment/booking/esewa?booking=completed";

    public static final String ESEWA_BOOKING_CANCELLED = "https://store.example/payment/booking/esewa?booking=cancelled";

    public static final String GET_BANK_LIST = "bank-transfer/get-banks";

    public static final String GET_SERVICE_CENTER = "get-service-centers";

    public static final String POST_SERVICE_LEAD = "post-service-lead";

    public static final String POST_BUSINESS_ENQUIRY = "business-enquiry";

    public static final String GET_STORES = "get-stores";

    public static final String POST_STORE_CONSULTATION = "post-stock-consultation";

    public static final String BOOKING_HISTORY = "get-bookings";

    public static final String GET_TOURNEMENT = "tournament";

    public static final String SLIDERS = "bannerLayouts/{id}";

    public static final String GET_POPUP = "pop-up";

    public static final String GET_ORDER_HISTORY = "get-orders";

    public static final String GET_ORDER_HISTORY_DETAIL = "get-orders/{id}/details";

    public static final String KHALTI_SUCCESS = "https://store.example/payment/khalti?order=completed";

    /**
     * Despite the constant's name, the outcome value is order=cancelled, and this is the only
     * non-success order address declared for this gateway.
     */
    public static final String KHALTI_FAILED = "https://store.example/payment/khalti?order=cancelled";

    public static final String KHALTI_BOOKING_SUCCESS = "https://store.example/payment/booking/khalti?booking=completed";

    public static final String KHALTI_BOOKING_FAILED = "https://store.example/payment/booking/khalti?booking=cancelled";

    /**
     * This gateway marks a non-success order with order=failure, where others in this class use
     * cancelled or declined, so each gateway's outcome words must be matched as written.
     */
    public static final String CONNECT_IPS_ORDER_COMPLETE_URL = "https://store.example/payment/connect-ips?order=completed";

    public static final String CONNECT_IPS_FAILED_URL = "https://store.example/payment/connect-ips?order=failure";

    public static final String IME_ORDER_COMPLETE_URL = "https://store.example/payment/imepay?order=completed";

    public static final String IME_ORDER_CANCELLED_URL = "https://store.example/payment/imepay?order=cancelled";

    public static final String CONNECT_IPS_BOOKING_COMPLETE_URL = "https://store.example/payment/booking/connect-ips?booking=completed";

    public static final String CONNECT_IPS_BOOKING_FAILED_URL = "https://store.example/payment/booking/connect-ips?booking=failure";

    public static final String IME_BOOKING_COMPLETE_URL = "https://store.example/payment/booking/imepay?booking=completed";

    public static final String IME_BOOKING_CANCELLED_URL = "https://store.example/payment/booking/imepay?booking=cancelled";

    public static final String CGPAY_BOOKING_URL = "https://store.example/payment/booking/cg-pay?booking=completed";

    public static final String CGPAY_BOOKING_FAILED_URL = "https://store.example/payment/booking/cg-pay?booking=failure";

    public static final String CGPAY_BOOKING_CANCELLED_URL = "https://store.example/payment/booking/cg-pay?booking=cancelled";

    public static final String NABIL_BOOKING_COMPLETE_URL = "https://store.example/payment/booking/nabil-card?booking=completed";

    public static final String NABIL_BOOKING_CANCELLED_URL = "https://store.example/payment/booking/nabil-card?booking=cancelled";

    public static final String NABIL_BOOKING_DECLINED_URL = "https://store.example/payment/booking/nabil-card?booking=declined";

    public static final String NABIL_ORDER_COMPLETE_URL = "https://store.example/payment/nabil-card?order=completed";

    public static final String NABIL_ORDER_CANCELLED_URL = "https://store.example/payment/nabil-card?order=cancelled";

    public static final String NABIL_ORDER_DECLINED_URL = "https://store.example/payment/nabil-card?order=declined";

    public static final String REDEEM = "redeem-products";

    public static final String LOYALTY_STATEMENT = "loyalty-history";

    public static final String GET_LOYALTY_POINT = "get-loyalty-point";

    public static final String UPDATE_PROFILE ="update-profile";

    public static final String UPDATE_DEVICE_TOKEN = "post-notification-device-token";

    public static final String GET_CONTACT_US = "get-contact-us";

    public static final String FAQs = "get-faqs";


}
