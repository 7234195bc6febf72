package com.velvivan.imepaysdk.presentation.abs;

/**
 * The application check that the splash screen asks of its presenter, and what the presenter
 * tells the screen.
 */
public interface SplashFragmentContract {

    /** Gets a token for the merchant, then posts the merchant's details with it. */
    void validateApplication(String merchantId, String password, String merchantCode, String merchantUrl,
                             String module, String amount, String refId);

    void onFragmentDestroy();

    /** The screen. */
    interface SplashFragmentViewContract {

        void showLoadingDialog(boolean show, String message);

        /** The token with 1 when the application is valid, else the message with -1. */
        void onApplicationValidated(String messageOrToken, int responseCode);
    }
}
