package com.hh.zstseller.untils;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Lets through only edits that leave a plain decimal with at most two decimals, e.g. "12.34";
 * a third decimal, a second point or any other character is refused.
 */
public class DecimalInputFilter implements InputFilter {
    private static final Pattern DECIMAL = Pattern.compile("\\d*(\\.\\d{0,2})?");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        return DECIMAL.matcher(result).matches() ? null : "";
    }
}
