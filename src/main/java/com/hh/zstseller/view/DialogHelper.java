/*
 * Builds an AlertDialog with a title, a message, a negative and a positive button, wrapping each
 * View.OnClickListener in a DialogInterface listener; createConfirmDialog just passes its
 * arguments to create.
 */
package com.hh.zstseller.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Two-button confirm dialogs. Each button closes the dialog and then calls its listener (with a
 * null view). The dialog is returned unshown.
 */
public class DialogHelper {

    /**
     * Same parameters and result as create.
     */
    public static AlertDialog createConfirmDialog(Activity activity, String title, String message, String cancelText,
            String okText, View.OnClickListener cancelListener, View.OnClickListener okListener) {
        return create(activity, title, message, cancelText, okText, cancelListener, okListener);
    }

    /**
     * Either listener may be null, and then its button only closes the dialog. The builder's
     * buttons dismiss the dialog themselves, so the wrappers never call dismiss.
     */
    public static AlertDialog create(Activity activity, String title, String message, String cancelText,
            String okText, final View.OnClickListener cancelListener, final View.OnClickListener okListener) {
        return new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton(cancelText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (cancelListener != null) {
                            // The listener receives null for its View, so it must not use its
                            // argument.
                            cancelListener.onClick(null);
                        }
                    }
                })
                .setPositiveButton(okText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (okListener != null) {
                            okListener.onClick(null);
                        }
                    }
                })
                .create();
    }
}
