/*
 * Holds one static application context, set by init, and a main-thread Handler. show drops the
 * toast before init or for empty text; otherwise it posts the toast to the main looper.
 */
package com.hh.zstseller.untils.helper;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Toasts through the application context set by init; callable from any thread.
 */
public class ToastHelper {
    private static Context context;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    public static void showToast(String msg) {
        show(msg, Toast.LENGTH_SHORT);
    }

    public static void showLongToast(String msg) {
        show(msg, Toast.LENGTH_LONG);
    }

    private static void show(final String msg, final int duration) {
        // Calls made before init, or with null or empty text, are dropped without any error.
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context, msg, duration).show();
            }
        });
    }
}
