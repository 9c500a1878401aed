// Stand-in for Xiaomi MiPush's Logger (vendor jar, not served): keeps the app's logger; the stand-in has nothing to log.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    private static LoggerInterface logger;

    public static void setLogger(Context context, LoggerInterface newLogger) {
        logger = newLogger;
    }
}
