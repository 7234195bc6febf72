// Stand-in for the Komensky android-validation library (not served by any registry): written
// from this app's call sites.
package eu.inmite.android.lib.validations.form;

import android.view.View;
import android.view.ViewParent;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.TextView;

import eu.inmite.android.lib.validations.form.annotations.MaxLength;
import eu.inmite.android.lib.validations.form.annotations.MaxNumberValue;
import eu.inmite.android.lib.validations.form.annotations.MinLength;
import eu.inmite.android.lib.validations.form.annotations.MinNumberValue;
import eu.inmite.android.lib.validations.form.annotations.NotEmpty;
import eu.inmite.android.lib.validations.form.annotations.RegExp;
import eu.inmite.android.lib.validations.form.callback.IValidationCallback;

import java.lang.annotation.Annotation;
import java.lang.reflect.Field;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Pattern;

/**
 * Checks the views held in a target's annotated fields. A TextView is checked by its text, an
 * AdapterView (Spinner) by its selected item's text; other views and hidden views are skipped.
 * Fields are taken by their lowest rule order, then in declaration order; within a field the
 * rules run by order and the first that fails is that field's failure.
 */
public final class FormValidator {

    private FormValidator() {
    }

    /**
     * Checks every annotated field of target, hands the first failure to callback and returns
     * whether all passed.
     */
    public static boolean validate(Object target, IValidationCallback callback) {
        ValidationFail firstFail = null;
        List<View> passedViews = new ArrayList<>();
        for (CheckedField field : fieldsOf(target)) {
            View view = field.viewIn(target);
            if (view == null || !isVisible(view)) {
                continue;
            }
            String text = textOf(view);
            if (text == null) {
                continue;
            }
            ValidationFail fail = field.check(view, text);
            if (fail == null) {
                passedViews.add(view);
            } else if (firstFail == null) {
                firstFail = fail;
            }
        }
        boolean result = firstFail == null;
        if (callback != null) {
            callback.validationComplete(result, firstFail, passedViews);
        }
        return result;
    }

    /**
     * From now on checks an annotated field of target inside formContainer each time it loses
     * focus, and hands that field's result to callback.
     */
    public static void startLiveValidation(final Object target, final View formContainer,
                                           final IValidationCallback callback) {
        if (formContainer == null) {
            throw new IllegalArgumentException("formContainer must not be null");
        }
        final List<CheckedField> fields = fieldsOf(target);
        formContainer.getViewTreeObserver().addOnGlobalFocusChangeListener(new ViewTreeObserver.OnGlobalFocusChangeListener() {
            @Override
            public void onGlobalFocusChanged(View oldFocus, View newFocus) {
                if (oldFocus == null || !isInside(oldFocus, formContainer) || !isVisible(oldFocus)) {
                    return;
                }
                for (CheckedField field : fields) {
                    if (field.viewIn(target) != oldFocus) {
                        continue;
                    }
                    String text = textOf(oldFocus);
                    if (text == null) {
                        return;
                    }
                    ValidationFail fail = field.check(oldFocus, text);
                    List<View> passedViews = new ArrayList<>();
                    if (fail == null) {
                        passedViews.add(oldFocus);
                    }
                    callback.validationComplete(fail == null, fail, passedViews);
                    return;
                }
            }
        });
    }

    private static List<CheckedField> fieldsOf(Object target) {
        List<Class<?>> classes = new ArrayList<>();
        for (Class<?> c = target.getClass(); c != null && !isFrameworkClass(c); c = c.getSuperclass()) {
            classes.add(0, c);
        }
        List<CheckedField> fields = new ArrayList<>();
        for (Class<?> c : classes) {
            for (Field field : c.getDeclaredFields()) {
                List<Rule> rules = new ArrayList<>();
                for (Annotation annotation : field.getDeclaredAnnotations()) {
                    Rule rule = ruleFor(annotation);
                    if (rule != null) {
                        rules.add(rule);
                    }
                }
                if (!rules.isEmpty()) {
                    field.setAccessible(true);
                    fields.add(new CheckedField(field, rules));
                }
            }
        }
        Collections.sort(fields, new Comparator<CheckedField>() {
            @Override
            public int compare(CheckedField a, CheckedField b) {
                return Integer.compare(a.order, b.order);
            }
        });
        return fields;
    }

    private static boolean isFrameworkClass(Class<?> c) {
        String name = c.getName();
        return name.startsWith("java.") || name.startsWith("android.") || name.startsWith("androidx.");
    }

    private static String textOf(View view) {
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            return text == null ? "" : text.toString();
        }
        if (view instanceof AdapterView) {
            Object item = ((AdapterView<?>) view).getSelectedItem();
            return item == null ? "" : item.toString();
        }
        return null;
    }

    private static boolean isVisible(View view) {
        View v = view;
        while (true) {
            if (v.getVisibility() != View.VISIBLE) {
                return false;
            }
            ViewParent parent = v.getParent();
            if (!(parent instanceof View)) {
                return true;
            }
            v = (View) parent;
        }
    }

    private static boolean isInside(View view, View container) {
        View v = view;
        while (v != null) {
            if (v == container) {
                return true;
            }
            ViewParent parent = v.getParent();
            v = parent instanceof View ? (View) parent : null;
        }
        return false;
    }

    private static Rule ruleFor(Annotation annotation) {
        if (annotation instanceof NotEmpty) {
            final NotEmpty a = (NotEmpty) annotation;
            return new Rule(a.order(), a.messageId(), "This field is required") {
                @Override
                boolean passes(String text) {
                    return !(a.trim() ? text.trim() : text).isEmpty();
                }
            };
        }
        if (annotation instanceof MinLength) {
            final MinLength a = (MinLength) annotation;
            return new Rule(a.order(), a.messageId(), "Enter at least " + a.value() + " characters") {
                @Override
                boolean passes(String text) {
                    return text.length() >= a.value();
                }
            };
        }
        if (annotation instanceof MaxLength) {
            final MaxLength a = (MaxLength) annotation;
            return new Rule(a.order(), a.messageId(), "Enter at most " + a.value() + " characters") {
                @Override
                boolean passes(String text) {
                    return text.length() <= a.value();
                }
            };
        }
        if (annotation instanceof RegExp) {
            final RegExp a = (RegExp) annotation;
            final Pattern pattern = Pattern.compile(a.value());
            return new Rule(a.order(), a.messageId(), "Invalid value") {
                @Override
                boolean passes(String text) {
                    return pattern.matcher(text).matches();
                }
            };
        }
        if (annotation instanceof MinNumberValue) {
            final MinNumberValue a = (MinNumberValue) annotation;
            final BigDecimal bound = new BigDecimal(a.value());
            return new Rule(a.order(), a.messageId(), "Enter a number not below " + a.value()) {
                @Override
                boolean passes(String text) {
                    BigDecimal number = numberOf(text);
                    return number != null && number.compareTo(bound) >= 0;
                }
            };
        }
        if (annotation instanceof MaxNumberValue) {
            final MaxNumberValue a = (MaxNumberValue) annotation;
            final BigDecimal bound = new BigDecimal(a.value());
            return new Rule(a.order(), a.messageId(), "Enter a number not above " + a.value()) {
                @Override
                boolean passes(String text) {
                    BigDecimal number = numberOf(text);
                    return number != null && number.compareTo(bound) <= 0;
                }
            };
        }
        return null;
    }

    private static BigDecimal numberOf(String text) {
        try {
            return new BigDecimal(text.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private abstract static class Rule {

        final int order;
        final int messageId;
        final String defaultMessage;

        Rule(int order, int messageId, String defaultMessage) {
            this.order = order;
            this.messageId = messageId;
            this.defaultMessage = defaultMessage;
        }

        abstract boolean passes(String text);
    }

    private static final class CheckedField {

        final Field field;
        final List<Rule> rules;
        final int order;

        CheckedField(Field field, List<Rule> rules) {
            this.field = field;
            this.rules = new ArrayList<>(rules);
            Collections.sort(this.rules, new Comparator<Rule>() {
                @Override
                public int compare(Rule a, Rule b) {
                    return Integer.compare(a.order, b.order);
                }
            });
            this.order = this.rules.get(0).order;
        }

        View viewIn(Object target) {
            try {
                Object value = field.get(target);
                return value instanceof View ? (View) value : null;
            } catch (IllegalAccessException e) {
                return null;
            }
        }

        ValidationFail check(View view, String text) {
            for (Rule rule : rules) {
                if (!rule.passes(text)) {
                    return new ValidationFail(view, rule.messageId, rule.defaultMessage);
                }
            }
            return null;
        }
    }
}
