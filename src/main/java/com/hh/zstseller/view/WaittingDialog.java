package com.hh.zstseller.view;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * One shared "please wait" dialog: loadDialog opens it (closing an earlier one), closeDialog
 * closes it from any thread.
 */
public class WaittingDialog {
    private static ProgressDialog dialog;

    public static void loadDialog(Activity activity) {
        closeDialog();
        dialog = new ProgressDialog(activity);
        dialog.setMessage("请稍候...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public static void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }
}
