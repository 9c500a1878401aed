/*
 * Forwards debug messages unchanged to LogUtils.d.
 */
package com.hh.zstseller.untils.downLoad.utils;

import com.hh.zstseller.untils.LogUtils;

public class LogUtil {
    public static void d(String msg) {
        LogUtils.d(msg);
    }
}
