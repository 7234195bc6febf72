// Stand-in for the Komensky android-validation library (not served by any registry): written
// from this app's call sites.
package eu.inmite.android.lib.validations.form.callback;

import android.view.View;

import eu.inmite.android.lib.validations.form.ValidationFail;

import java.util.List;

/**
 * Receives the outcome of FormValidator: firstFail is the first failure in field order (null when
 * result is true), passedViews the checked views that passed.
 */
public interface IValidationCallback {

    void validationComplete(boolean result, ValidationFail firstFail, List<View> passedViews);
}
