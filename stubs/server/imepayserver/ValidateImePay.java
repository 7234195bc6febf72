/*
 * Starts the IME Pay server, points the SDK at it through the imepay.base.url property, then idles
 * the Robolectric main looper until the view reports validation or about ten seconds (500 × 20 ms)
 * pass.
 */
package imepayserver;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.selnotro.cgdigital.app.paymentmethod.imepay.IMEPayConstant;
import com.velvivan.imepaysdk.presentation.abs.SplashFragmentContract;
import com.velvivan.imepaysdk.presentation.presenter.SplashFragmentPresenterImpl;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The README's example, run under Robolectric as the app is: starts the IME Pay stand-in for the
 * app's merchant (IMEPayConstant), points the SDK at it, validates an application and prints what
 * the view contract receives.
 */
@RunWith(RobolectricTestRunner.class)
public class ValidateImePay {

    private boolean validated;

    @Test
    public void validate() throws Exception {
        ImePayServer imePay = ImePayServer.start(IMEPayConstant.MERCHANT_CODE, IMEPayConstant.USER_NAME,
                IMEPayConstant.PASSWORD, IMEPayConstant.MODULE);
        System.setProperty("imepay.base.url", imePay.baseUrl());
        try {
            SplashFragmentContract presenter = new SplashFragmentPresenterImpl(
                    new SplashFragmentContract.SplashFragmentViewContract() {
                        @Override
                        public void showLoadingDialog(boolean show, String message) {
                            System.out.println("showLoadingDialog(" + show + ", \"" + message + "\")");
                        }

                        @Override
                        public void onApplicationValidated(String messageOrToken, int responseCode) {
                            System.out.println("onApplicationValidated(\"" + messageOrToken + "\", " + responseCode + ")");
                            validated = true;
                        }
                    });
            System.out.println("IME Pay stand-in at " + imePay.baseUrl());
            presenter.validateApplication(IMEPayConstant.USER_NAME, IMEPayConstant.PASSWORD,
                    IMEPayConstant.MERCHANT_CODE, IMEPayConstant.RECORDING_URL, IMEPayConstant.MODULE, "1500", "ORDER-1001");
            for (int i = 0; i < 500 && !validated; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(20);
            }
        } finally {
            imePay.stop();
        }
    }
}
