// Stand-in for the Komensky android-validation library (not served by any registry): written
// from this app's call sites.
package eu.inmite.android.lib.validations.form;

import android.content.Context;
import android.view.View;

/**
 * One failed rule: the view it was checked on and the message to show for it.
 */
public class ValidationFail {

    private final View view;
    private final int messageId;
    private final String defaultMessage;

    public ValidationFail(View view, int messageId, String defaultMessage) {
        this.view = view;
        this.messageId = messageId;
        this.defaultMessage = defaultMessage;
    }

    public View getView() {
        return view;
    }

    /**
     * The rule's message resource, or the rule's default text when it names none.
     */
    public String getMessage(Context context) {
        return messageId != 0 ? context.getString(messageId) : defaultMessage;
    }
}
