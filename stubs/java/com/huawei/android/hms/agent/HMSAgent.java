// Stand-in for Huawei's HMSAgent (generated vendor source, not served; HMS can't be had here): connect and getToken report failure, no token.
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {
    /** HMS ConnectionResult.SERVICE_MISSING: no HMS core on this device. */
    private static final int SERVICE_MISSING = 1;

    public static boolean init(Application app) {
        return false;
    }

    public static void connect(Activity activity, final ConnectHandler handler) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                handler.onConnect(SERVICE_MISSING);
            }
        });
    }

    public static final class Push {
        public static void getToken(final GetTokenHandler handler) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    handler.onResult(SERVICE_MISSING);
                }
            });
        }
    }
}
