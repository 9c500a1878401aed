/*
 * Detects phone vendors from Build fields and system properties, and switches dark status bar
 * icons on MIUI and Flyme through reflection on their own window classes. Each switch returns
 * false on any exception, so callers can try the other vendor or a standard method.
 */
package com.hh.zstseller.untils;

import android.app.Activity;
import android.os.Build;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

/**
 * Vendor checks and the MIUI / Flyme dark status bar icon switches (reflection on their own
 * window APIs; a no-op elsewhere).
 */
public class OSHelper {

    /**
     * True when Build.MANUFACTURER or Build.BRAND contains the name, ignoring case.
     */
    public static boolean WitchPhone(String name) {
        // name must not be null; the match is a substring test, so "mi" also matches any brand
        // containing those letters.
        String n = name.toLowerCase();
        return String.valueOf(Build.MANUFACTURER).toLowerCase().contains(n)
                || String.valueOf(Build.BRAND).toLowerCase().contains(n);
    }

    public static boolean isMIUI() {
        // Reads the property through the hidden SystemProperties class; a null or empty result
        // means not MIUI.
        return !TextUtils.isEmpty(systemProperty("ro.miui.ui.version.name"));
    }

    public static boolean isFlyme() {
        return String.valueOf(Build.DISPLAY).toLowerCase().contains("flyme");
    }

    public static boolean setMiuiStatusBarDarkMode(Activity activity, boolean dark) {
        try {
            Window window = activity.getWindow();
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            // The field is static, so the object passed to getInt is ignored.
            int flag = params.getField("EXTRA_FLAG_STATUS_BAR_DARK_MODE").getInt(params);
            Method m = window.getClass().getMethod("setExtraFlags", int.class, int.class);
            // The second argument is the mask: the flag bit is set when dark and cleared when not,
            // leaving other extra flags unchanged.
            m.invoke(window, dark ? flag : 0, flag);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static boolean setMeizuStatusBarDarkIcon(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            // Read, modify and write only the dark icon bit, keeping other vendor flags.
            meizuFlags.setInt(lp, dark ? value | bit : value & ~bit);
            // The changed attributes take effect only once they are set back on the window.
            activity.getWindow().setAttributes(lp);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    private static String systemProperty(String key) {
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            return (String) c.getMethod("get", String.class).invoke(null, key);
        } catch (Exception e) {
            return null;
        }
    }
}
