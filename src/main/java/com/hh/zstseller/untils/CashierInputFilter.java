/*
 * Filters typing in a money field so that only digits and one decimal point get in, the fraction
 * has at most two places and the amount stays at or below 2000. Android passes each edit as source
 * replacing dest between dstart and dend. Returning "" rejects an insertion, and returning the
 * replaced part of dest plus source accepts it.
 */
package com.hh.zstseller.untils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CashierInputFilter implements InputFilter {
    /**
     * Matches only when the whole inserted text is digits and dots.
     */
    Pattern mPattern = Pattern.compile("([0-9]|\\.)*");
    private static final int MAX_VALUE = 2000;
    private static final int POINTER_LENGTH = 2;
    private static final String POINTER = ".";

    private static final String ZERO = "0";

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String oldText = source.toString();
        String destText = dest.toString();
        // Deletions arrive with an empty source; returning "" lets them through.
        if (TextUtils.isEmpty(oldText)) return "";
        // 验证非法字符
        Matcher matcher = mPattern.matcher(source);
        if (destText.contains(POINTER)) {
            if (!matcher.matches()) {
                return "";
            } else {
                if (source.toString().contains(POINTER)) {  //已经输入小数点的情况下，只能输入数字
                    return "";
                }
                // 验证小数位精度是否正确
                int index = destText.indexOf(POINTER);
                // Example: with dest "1.23" and the cursor at the end, index is 1 and dend is 4,
                // so length 3 exceeds 2 and a further digit is rejected; with "1.2" the length is
                // 2 and one more digit is allowed.
                int length = dend - index;
                if (length > POINTER_LENGTH) {
                    CharSequence newText = dest.subSequence(dstart, dend);
                    return newText;
                }
            }
        } else {
            if (!matcher.matches()) {
                return "";
            } else {
                if (POINTER.equals(source.toString()) && TextUtils.isEmpty(destText)) {
                    return "";
                }
                // With dest "0", anything but a point is rejected, so "05" cannot be typed; "0."
                // still can.
                if (!POINTER.equals(source.toString()) && ZERO.equals(destText)){
                    return "";
                }
            }
        }
        // Example: dest "200" plus source "1" parses as 2001, above 2000, so the digit is
        // rejected.
        if (Double.parseDouble(destText+oldText) > MAX_VALUE) {
            return dest.subSequence(dstart, dend);
        }
        CharSequence newText = dest.subSequence(dstart, dend) + oldText;
        return newText;
    }
}
