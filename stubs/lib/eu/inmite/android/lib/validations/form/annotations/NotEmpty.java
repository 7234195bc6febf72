// Stand-in for the Komensky android-validation library (not served by any registry): written
// from this app's call sites.
package eu.inmite.android.lib.validations.form.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * The field's text must not be empty (after trimming, unless trim is false).
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface NotEmpty {

    boolean trim() default true;

    int messageId() default 0;

    int order() default 1000;
}
