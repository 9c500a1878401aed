/*
 * Declares the upgrade contract: setup with a context, version checks from an activity or in the
 * background, handling of a newer version once found, and release of resources.
 */
package com.hh.zstseller.untils.downLoad.upgrade;

import android.app.Activity;
import android.content.Context;

public interface AppUpgrade {
    /**
     * 初始化
     *
     * @param context 上下文
     */
    void init(Context context);

    /**
     * 检查更新
     */
    void checkLatestVersion(Activity activity);

    /**
     * 后台检查是否为最新版本
     */
    void checkLatestVersionBackground();

    /**
     * 发现最新版本
     */
    void foundLatestVersion(Activity activity);

    /**
     * 释放资源
     */
    void unInit();
}
