// Stand-in for the Komensky android-validation library (not served by any registry): written
// from this app's call sites.
package eu.inmite.android.lib.validations.form.callback;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import eu.inmite.android.lib.validations.form.ValidationFail;

import java.util.List;

/**
 * Shows the first failure's message on its view with TextView.setError (a toast for views without
 * text), focusing that view when asked, and clears the errors of the views that passed.
 */
public class SimpleErrorPopupCallback implements IValidationCallback {

    private final Context context;
    private final boolean focusFirstFail;

    public SimpleErrorPopupCallback(Context context, boolean focusFirstFail) {
        this.context = context;
        this.focusFirstFail = focusFirstFail;
    }

    @Override
    public void validationComplete(boolean result, ValidationFail firstFail, List<View> passedViews) {
        for (View view : passedViews) {
            if (view instanceof TextView && ((TextView) view).getError() != null) {
                ((TextView) view).setError(null);
            }
        }
        if (firstFail == null) {
            return;
        }
        View view = firstFail.getView();
        String message = firstFail.getMessage(context);
        if (focusFirstFail) {
            view.requestFocus();
        }
        if (view instanceof TextView) {
            ((TextView) view).setError(message);
        } else {
            Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
        }
    }
}
