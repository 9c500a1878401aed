/*
 * Adds an input filter after any filters already set, so those still apply, and this one strips
 * surrogate chars and U+2600 to U+27BF from each edit before it reaches the text.
 */
package com.hh.zstseller.view;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

/**
 * EditText that drops emoji: characters outside the Basic Multilingual Plane (surrogate pairs) and
 * the symbol blocks U+2600-U+27BF are not taken.
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = new InputFilter[old.length + 1];
        System.arraycopy(old, 0, filters, 0, old.length);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Stays null while every char passes, and returning null keeps the edit as typed.
                // At the first dropped char the prefix that passed is copied: for a, b, U+2600, c
                // in one edit the prefix is "ab", c is then appended, and "abc" is returned.
                StringBuilder kept = null;
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // Both halves of a surrogate pair match, so a whole supplementary character is
                    // dropped, not just half of it.
                    boolean emoji = Character.isSurrogate(c) || (c >= 0x2600 && c <= 0x27BF);
                    if (emoji && kept == null) {
                        kept = new StringBuilder(source.subSequence(start, i));
                    } else if (!emoji && kept != null) {
                        kept.append(c);
                    }
                }
                return kept;
            }
        };
        setFilters(filters);
    }
}
