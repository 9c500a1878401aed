/*
 * Debug and error logging that is silent unless ProfileDo.DEBUG is set.
 */
package com.hh.zstseller.untils;

import android.util.Log;

import com.hh.zstseller.ProfileDo;

/**
 * Logs under one tag, only while ProfileDo.DEBUG is set.
 */
public class LogUtils {
    private static final String TAG = "zstseller";

    public static void d(String msg) {
        if (ProfileDo.DEBUG) {
            // String.valueOf means a null message is logged as "null" instead of throwing.
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void e(String msg) {
        if (ProfileDo.DEBUG) {
            Log.e(TAG, String.valueOf(msg));
        }
    }
}
