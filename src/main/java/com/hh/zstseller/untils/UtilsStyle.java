package com.hh.zstseller.untils;

import android.app.Activity;
import android.view.View;

public class UtilsStyle {
    /**
     * Hides the navigation bar until the user swipes it back (immersive sticky).
     */
    public static void hideNavigationBar(Activity activity) {
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION);
    }
}
