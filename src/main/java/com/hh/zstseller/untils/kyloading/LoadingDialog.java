/*
 * Shows and hides a loading dialog through one lazily created shared instance. Each OpenLoading
 * call builds a fresh KyLoadingBuilder and keeps it in builder, so CloseLoading dismisses only the
 * most recently opened dialog.
 */
package com.hh.zstseller.untils.kyloading;

import android.content.Context;

public class LoadingDialog {
    KyLoadingBuilder builder;
    private static LoadingDialog instance;

    public static LoadingDialog getInstance(){
        if(instance == null){
            instance = new LoadingDialog();
        }
        return instance;
    }
    public void OpenLoading(Context context, int drawId, String Message){
        builder = new KyLoadingBuilder(context);
        builder.setIcon(drawId);
        builder.setText(Message);
        builder.show();
    }
    public void OpenLoading(Context context, String Message){
        builder = new KyLoadingBuilder(context);
        builder.setText(Message);
        builder.show();
    }
    /**
     * Does nothing if OpenLoading has never been called.
     */
    public void CloseLoading(){
        if(builder != null){
            builder.dismiss();
        }
    }
}
