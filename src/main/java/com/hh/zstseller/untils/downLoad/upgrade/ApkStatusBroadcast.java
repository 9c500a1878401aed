/*
 * Shows a toast whenever the system reports that an app was installed, removed or replaced; any
 * other action it receives is ignored.
 */
package com.hh.zstseller.untils.downLoad.upgrade;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.hh.zstseller.untils.helper.ToastHelper;

/**
 * 安装apk广播的监听
 */
public class ApkStatusBroadcast extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        // Comparing from the constant side lets a null action fall through without throwing.
        if (Intent.ACTION_PACKAGE_ADDED.equals(intent.getAction())) {
            ToastHelper.showToast("有应用被添加");
        } else if (Intent.ACTION_PACKAGE_REMOVED.equals(intent.getAction())) {
            ToastHelper.showToast("有应用被删除");
        } else if (Intent.ACTION_PACKAGE_REPLACED.equals(intent.getAction())) {
            ToastHelper.showToast("有应用被替换");
        }
    }
}
