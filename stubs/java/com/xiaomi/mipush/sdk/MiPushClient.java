// Stand-in for Xiaomi MiPush (vendor jar, not served; push can't be had here): registration does nothing and registers no client.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
