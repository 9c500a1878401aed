/*
 * Receives the outcome of an image download task: a cached File, a decoded Bitmap, or a failure.
 */
package com.hh.zstseller.untils.task;

import android.graphics.Bitmap;

import java.io.File;

public interface ImageDownLoadCallBack {
    public void onDownLoadSuccess(File file);

    public void onDownLoadSuccess(Bitmap bitmap);

    public void onDownLoadFailed();
}
