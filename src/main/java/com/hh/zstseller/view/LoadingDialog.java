package com.hh.zstseller.view;

import android.app.Activity;

/**
 * Static face of the shared loading indicator of untils.kyloading.LoadingDialog.
 */
public class LoadingDialog {

    public static void show(Activity activity) {
        com.hh.zstseller.untils.kyloading.LoadingDialog.getInstance().OpenLoading(activity, "加载中...");
    }

    public static void dismiss() {
        com.hh.zstseller.untils.kyloading.LoadingDialog.getInstance().CloseLoading();
    }
}
