package com.hh.zstseller.untils;

/**
 * Reads the app's stored preference strings.
 */
public class SpUtils {
    public static String getString(String key, String defValue) {
        return CsipSharedPreferences.getString(key, defValue);
    }
}
