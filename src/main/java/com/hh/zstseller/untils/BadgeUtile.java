/*
 * Each call clamps the count, finds the app's launcher activity and tells the launcher through one
 * of two channels. resetBadgeCount just sends 0.
 */
package com.hh.zstseller.untils;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Launcher icon badge through the launchers' own broadcast / provider APIs; ignored by
 * launchers that have none.
 */
public class BadgeUtile {
    public static void setBadgeCount(Context context, int count) {
        // Clamped to 0–99: −5 becomes 0 and 150 becomes 99.
        count = Math.max(0, Math.min(count, 99));
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName component = launch == null ? null : launch.getComponent();
        // Without a launchable activity there is no class name to report, so nothing is sent.
        if (component == null) {
            return;
        }
        try {
            // For the two brand strings matched by OSHelper.WitchPhone, it calls the launcher
            // settings provider's change_badge method; every other device gets a broadcast.
            if (OSHelper.WitchPhone("huawei") || OSHelper.WitchPhone("honor")) {
                Bundle extra = new Bundle();
                extra.putString("package", context.getPackageName());
                extra.putString("class", component.getClassName());
                extra.putInt("badgenumber", count);
                context.getContentResolver().call(android.net.Uri.parse("content://com.huawei.android.launcher.settings/badge/"),
                        "change_badge", null, extra);
            } else {
                Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
                intent.putExtra("badge_count", count);
                intent.putExtra("badge_count_package_name", context.getPackageName());
                intent.putExtra("badge_count_class_name", component.getClassName());
                context.sendBroadcast(intent);
            }
        } catch (Exception e) {
            LogUtils.e("badge: " + e.getMessage());
        }
    }

    public static void resetBadgeCount(Context context) {
        setBadgeCount(context, 0);
    }
}
