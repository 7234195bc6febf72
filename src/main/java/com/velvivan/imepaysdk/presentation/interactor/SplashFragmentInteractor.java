package com.velvivan.imepaysdk.presentation.interactor;

import com.nordera.httpclient.Callback;

/**
 * The presenter's side of the application check; the network does its two requests.
 */
public interface SplashFragmentInteractor {

    interface SplashNetworKInteractor {

        /** auth is the Basic authorization, module in Base64. */
        void getToken(String auth, String module, String merchantCode, String amount, String refId,
                      Callback callback);

        void postToMerchant(String token, String auth, String module, String merchantCode, String merchantUrl,
                            String amount, String refId, Callback callback);
    }
}
