/*
 * Both methods forward to LogUtils.d, so they log only in debug builds.
 */
package com.hh.zstseller.untils;

public class LogUtil {
    public static void print(String msg) {
        LogUtils.d(msg);
    }

    public static void log(String msg) {
        LogUtils.d(msg);
    }
}
