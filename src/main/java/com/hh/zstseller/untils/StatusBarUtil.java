/*
 * Makes the status bar a solid colour drawn over the layout, with optional dark icons. It does
 * nothing before Lollipop.
 */
package com.hh.zstseller.untils;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class StatusBarUtil {
    /**
     * Colours the status bar and lets the content draw under it; darkIcons asks for dark status
     * bar icons (Android 6+).
     */
    public static void setStatusBarTranslucent(Activity activity, int color, boolean darkIcons) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            return;
        }
        Window window = activity.getWindow();
        // The translucent flag must be cleared, because setStatusBarColor has no visible effect
        // while it is set.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        // Light status bar mode exists only from Android 6; before that, darkIcons is ignored.
        if (darkIcons && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        // This replaces every system UI flag, so flags set earlier, such as a hidden navigation
        // bar, are cleared.
        window.getDecorView().setSystemUiVisibility(flags);
    }
}
