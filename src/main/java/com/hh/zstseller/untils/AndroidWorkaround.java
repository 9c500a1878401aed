/*
 * Reports whether the device draws its navigation buttons on screen.
 */
package com.hh.zstseller.untils;

import android.app.Activity;
import android.content.res.Resources;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

public class AndroidWorkaround {
    /**
     * True when the device shows an on-screen navigation bar.
     */
    public static boolean checkDeviceHasNavigationBar(Activity activity) {
        Resources res = activity.getResources();
        // Looks up a framework boolean resource by name; getIdentifier returns 0 when it does not
        // exist.
        int id = res.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            return res.getBoolean(id);
        }
        // Fallback: with neither a hardware menu key nor a back key, the buttons must be on
        // screen.
        return !ViewConfiguration.get(activity).hasPermanentMenuKey()
                && !KeyCharacterMap.deviceHasKey(KeyEvent.KEYCODE_BACK);
    }
}
