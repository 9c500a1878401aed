/*
 * Shows the soft keyboard when it is hidden and hides it when it is shown, through the input
 * method service; it does nothing when that service is missing.
 */
package com.hh.zstseller.untils;

import android.app.Activity;
import android.content.Context;
import android.view.inputmethod.InputMethodManager;

public class InputMethodUtils {
    /**
     * Toggles the soft keyboard.
     */
    public static void showOrHide(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }
}
