/*
 * Runs a two-step merchant check for the splash view. validateApplication stores the session
 * values and asks the network interactor for a token, and ApplicationValidationCallback turns that
 * reply into a call to onTokenRecieved. On success the token is saved and postToMerchant sends a
 * second request, whose reply PostToMerchantCallback passes to onPostedToMerchant for the view.
 * Each failure reaches the view as a message with -1, tagged x101 for the token step or x102 for
 * the merchant step. The two steps share the session fields, so postToMerchant is only reached
 * after a token arrives.
 */
package com.velvivan.imepaysdk.presentation.presenter;

import com.nordera.httpclient.Callback;
import com.nordera.httpclient.HTTPResponse;
import com.velvivan.imepaysdk.network.SplashFragmentHTTPClient;
import com.velvivan.imepaysdk.presentation.abs.SplashFragmentContract;
import com.velvivan.imepaysdk.presentation.interactor.SplashFragmentInteractor;
import com.velvivan.imepaysdk.utils.GeneralUtils;

import org.json.JSONException;
import org.json.JSONObject;

import java.net.HttpURLConnection;

public class SplashFragmentPresenterImpl implements SplashFragmentContract, SplashFragmentInteractor {
    /* Instance of SplashFragmentViewContract is passed through the constructor */
    SplashFragmentViewContract splashFragmentViewContract;

    /* Network interactor instance */
    SplashNetworKInteractor splashNetworKInteractor;

    /**
     * validateApplication fills these fields and onTokenRecieved fills sessionToken.
     * postToMerchant reads all of them, so they must stay set between the two requests.
     */
    private String sessionAmount, sessionToken, sessionAuth, sessionModule, sessionRefId, sessionMerchantCode, sessionMerchantUrl;

    public SplashFragmentPresenterImpl(SplashFragmentViewContract splashFragmentViewContract) {
        this.splashFragmentViewContract = splashFragmentViewContract;
        // The HTTP client is given this presenter at construction, while each request gets its own
        // callback object below.
        splashNetworKInteractor = new SplashFragmentHTTPClient(this);
    }

    /*
     * Listens to the callback made on calling `getToken` on
     * SplashFragmentHTTPClient, listens to both success and error in response
     * from server and distributes the results to Application Splash view.
     * */
    private void onTokenRecieved(String tokenOrMessage, int responseCode) {
        // Here 1 means success, and the first argument then carries the token. Any other value
        // treats it as a message for the view.
        if (responseCode == 1) {
            // Saved before the second request because onPostedToMerchant hands this token, not the
            // server's message, to the view on success.
            sessionToken = tokenOrMessage;
            postToMerchant();
        } else {
            // The token step failed, so the second request is never sent. The dialog is closed
            // with the message, and the view is told of the failure.
            splashFragmentViewContract.showLoadingDialog(false, tokenOrMessage);
            splashFragmentViewContract.onApplicationValidated(tokenOrMessage, -1);  // -1 = failure
        }
    }

    /*
     * Listens to the callback made on calling `postToMerchant` on
     * SplashFragmentHTTPClient, listens to both success and error in response
     * from server and distributes the results to Application Splash view.
     * */
    private void onPostedToMerchant(String message, int responseCode) {
        splashFragmentViewContract.showLoadingDialog(false, message);
        if (responseCode == 1) {
            // On success the view gets the token saved in the first step. The description from the
            // second reply is only shown in the dialog.
            splashFragmentViewContract.onApplicationValidated(sessionToken, responseCode);
        } else {
            // Every shown caller passes -1 for failures, so the view gets the error message
            // together with -1.
            splashFragmentViewContract.onApplicationValidated(message, responseCode);
        }
    }

    @Override
    public void validateApplication(String merchantId,
                                    String password, String merchantCode, String merchantUrl, String module, String amount, String refId) {
        /* Provide a loading spinner on the userInterface */
        splashFragmentViewContract.showLoadingDialog(true, "");
        // The Authorization value is built from merchantId and password through GeneralUtils and
        // is reused unchanged for both requests.
        sessionAuth = "Basic " + GeneralUtils.getConvertedStringBase64(merchantId, password);
        // The module name is passed through the same GeneralUtils helper before it is sent.
        sessionModule = GeneralUtils.getConvertedStringBase64(module);
        sessionMerchantCode = merchantCode;
        sessionMerchantUrl = merchantUrl;
        sessionAmount = amount;
        sessionRefId = refId;
        // The reply comes back through ApplicationValidationCallback, which always ends in
        // onTokenRecieved for the cases it handles.
        splashNetworKInteractor.getToken(sessionAuth, sessionModule, sessionMerchantCode, sessionAmount, sessionRefId,
                new ApplicationValidationCallback());
    }

    /* Post merchant details through the network interactor */
    private void postToMerchant() {
        splashNetworKInteractor.postToMerchant(sessionToken, sessionAuth, sessionModule, sessionMerchantCode, sessionMerchantUrl, sessionAmount, sessionRefId, new PostToMerchantCallback());
    }

    @Override
    public void onFragmentDestroy() {
        // The fields are reset to empty strings, not null, so a reply arriving after this point
        // reads empty values rather than the old session.
        sessionToken = sessionAmount = sessionMerchantCode = sessionMerchantUrl = sessionAuth = sessionModule = sessionRefId = "";
    }

    /* `getToken()`'s Callback */
    public class ApplicationValidationCallback implements Callback {
        @Override
        public void onSuccess(HTTPResponse response) {
            String tokenId = "";
            // The server's ResponseCode is mapped as follows: 0 passes the token on with 1, 1
            // sends a fixed error, and -1 marks a parse failure. Any other value, such as 2,
            // matches no case, so nothing is passed on.
            int responseCode = -1; // -1 forced here for when there is a parsing error
            try {
                JSONObject jsonObject = new JSONObject(response.getResponseBody());
                responseCode = jsonObject.getInt("ResponseCode");
                // If ResponseCode parses but TokenId is missing, getString throws. The catch then
                // resets the code to -1, so a half-read reply counts as unparsed.
                tokenId = jsonObject.getString("TokenId");
            } catch (JSONException e) {
                e.printStackTrace();
                tokenId = "";
                responseCode = -1;
            }
            switch (responseCode) {
                case 0: /* Success */
                    // For example, a body of {"ResponseCode":0,"TokenId":"abc"} leads to
                    // onTokenRecieved("abc", 1), which saves "abc" and starts postToMerchant.
                    onTokenRecieved(tokenId, 1);
                    break;
                case 1: /* Error */
                    onTokenRecieved("Token is not generated" + " (ErrorCode: x101)" + ".", -1);
                    break;
                case -1: /* It's being forced to -1, as an additional condition */
                    onTokenRecieved("Response could not be parsed (ErrorCode: x101).", -1);
                    break;
            }
        }

        @Override
        public void onFailed(int responseCode) {
            // The argument is an HTTP status code. 401, 403 and 500 get their own text, and any
            // other code, such as 404, gets the general support message.
            String failedMessage = "";
            switch (responseCode) {
                case HttpURLConnection.HTTP_UNAUTHORIZED: /* 401 */
                    failedMessage = "Unauthorized (ErrorCode: x101).";
                    break;
                case HttpURLConnection.HTTP_FORBIDDEN:  /* 403 */
                    failedMessage = "Connection Forbidden (ErrorCode: x101).";
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR:   /* 500 */
                    failedMessage = "Internal Server Error (ErrorCode: x101).";
                    break;
                default:
                    failedMessage = "Your request could not be processed. Please contact IME pay support if you are getting this message frequently." + " (ErrorCode: x101)" + ".";
            }
            onTokenRecieved(failedMessage, -1); // response code is always -1 here
        }

        @Override
        public void onConnectionNotEstablished(String message) {
            // The incoming message is not used, and the view always sees this fixed text for a
            // connection failure in the token step.
            String failedMessage = "Connection could not be established (ErrorCode: x101).";
            onTokenRecieved(failedMessage, -1);
        }
    }

    /* `postToMerchant()`'s Callback */
    public class PostToMerchantCallback implements Callback {
        @Override
        public void onSuccess(HTTPResponse response) {
            String description = "";
            int responseCode = -1; // -1 forced here for when there is a parsing error
            try {
                JSONObject jsonObject = new JSONObject(response.getResponseBody());
                responseCode = jsonObject.getInt("ResponseCode");
                // Read under the same rules as the token reply, except that the server's
                // description is kept for display.
                description = jsonObject.getString("ResponseDescription");
            } catch (JSONException e) {
                e.printStackTrace();
                description = "";
                responseCode = -1;
            }
            switch (responseCode) {
                case 0: /* Success */
                    // The description is only shown in the dialog. onPostedToMerchant sends the
                    // saved token to the view.
                    onPostedToMerchant(description, 1);
                    break;
                case 1: /* Error */
                    // For example, {"ResponseCode":1,"ResponseDescription":"Invalid"} becomes
                    // "Invalid (ErrorCode: x102)." with -1.
                    onPostedToMerchant(description + " (ErrorCode: x102)" + ".", -1);
                    break;
                case -1: /* It's being forced to -1, as an additional condition */
                    onPostedToMerchant("Response could not be parsed (ErrorCode: x102).", -1);
                    break;
            }
        }

        @Override
        public void onFailed(int responseCode) {
            String failedMessage = "";
            switch (responseCode) {
                case HttpURLConnection.HTTP_UNAUTHORIZED: /* 401 */
                    failedMessage = "Unauthorized (ErrorCode: x102).";
                    break;
                case HttpURLConnection.HTTP_FORBIDDEN:  /* 403 */
                    failedMessage = "Connection Forbidden (ErrorCode: x102).";
                    break;
                case HttpURLConnection.HTTP_INTERNAL_ERROR:   /* 500 */
                    failedMessage = "Internal Server Error (ErrorCode: x102).";
                    break;
                default:
                    failedMessage = "Your request could not be processed. Please contact IME pay support if you are getting this message frequently." + " (ErrorCode: x102)" + ".";
            }
            // Each branch ends here, so the dialog is closed and the view gets the message with
            // -1.
            onPostedToMerchant(failedMessage, -1); // response code is always -1 here
        }

        @Override
        public void onConnectionNotEstablished(String message) {
            // As in the token step, the passed message is ignored in favour of a fixed x102 text.
            String failedMessage = "Connection could not be established (ErrorCode: x102).";
            onPostedToMerchant(failedMessage, -1);
        }
    }
}
