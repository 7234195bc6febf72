// Stand-in for the Komensky android-validation library (not served by any registry): written
// from this app's call sites.
package eu.inmite.android.lib.validations.form.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field's text must be a number not below value (itself a number written as text).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface MinNumberValue {

    String value();

    int messageId() default 0;

    int order() default 1000;
}
