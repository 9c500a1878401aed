package com.getui.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * The push service class handed to PushManager.initialize; the push SDK it would host is not
 * available here, so it only stays idle while started.
 */
public class zstGTPushService extends Service {
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
