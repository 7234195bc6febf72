/*
 * Input filter that keeps an edit only when the text it would leave behind parses as an int
 * between min and max, inclusive.
 */
package com.selnotro.cgdigital.app.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only when the resulting text is a whole number within [min, max].
 */
public class InputFilterMinMax implements InputFilter {

    private final int min;
    private final int max;

    /**
     * The bounds arrive as strings and are parsed here, so a bound that is not an integer throws
     * NumberFormatException when the filter is built.
     */
    public InputFilterMinMax(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Rebuilds the text the edit would leave. With dest "12" and a "3" typed at the end the
        // result is "123", which is refused when max is 100.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Returning null keeps the edit, so the field can be emptied even though empty text is not
        // a number in range.
        if (result.isEmpty()) {
            return null;
        }
        try {
            int input = Integer.parseInt(result);
            if (input >= min && input <= max) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        // An empty replacement cancels the edit. This covers values out of range and text that is
        // not an int, such as "-" alone or digits that overflow int.
        return "";
    }
}
