/*
 * Builds a fresh EditText whose only filter is CashierInputFilter before each test, feeds it keys
 * and compares the text the filter let through.
 */
package com.hh.zstseller.untils;

import static org.junit.Assert.assertEquals;

import android.text.InputFilter;
import android.widget.EditText;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The money-input rule: digits and one point, two decimals, no leading point or zero, at most 2000. */
@RunWith(RobolectricTestRunner.class)
public class CashierInputFilterTest {
    private EditText input;

    @Before
    public void setUp() {
        input = new EditText(RuntimeEnvironment.getApplication());
        input.setFilters(new InputFilter[]{new CashierInputFilter()});
    }

    /**
     * Appends key by key, so each key is judged against the text already accepted; a key of
     * several characters arrives as one paste. The field is not reset between calls, so calls
     * within one test add up.
     */
    private String type(String... keys) {
        for (String key : keys) {
            input.getText().append(key);
        }
        return input.getText().toString();
    }

    @Test
    public void acceptsAnAmountWithTwoDecimals() {
        assertEquals("199.05", type("1", "9", "9", ".", "0", "5"));
    }

    @Test
    public void refusesLettersASecondPointAndAThirdDecimal() {
        assertEquals("1.25", type("1", "a", ".", ".", "2", "5", "7"));
    }

    @Test
    public void refusesAPastedDecimalWhenTheAmountHasAPoint() {
        assertEquals("1.5", type("1", ".", "5", "2.5"));
    }

    @Test
    public void refusesALeadingPointAndADigitAfterALoneZero() {
        assertEquals("0.5", type(".", "0", "3", ".", "5"));
    }

    @Test
    public void refusesAnAmountAboveTheLimit() {
        // 2001 would pass 2000, so the 1 is dropped; the second call then appends 0 to the kept
        // 200, giving exactly 2000, so the limit itself is allowed.
        assertEquals("200", type("2", "0", "0", "1"));
        assertEquals("2000", type("0"));
    }
}
