/*
 * Runnable that loads the image at url through Glide as a full-size Bitmap. It blocks the thread
 * that runs it and reports through the callback's Bitmap success method or onDownLoadFailed.
 */
package com.hh.zstseller.untils.task;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.hh.zstseller.untils.LogUtils;

public class DownLoadBitmapService implements Runnable {
    private String url;
    private Context context;
    private ImageDownLoadCallBack callBack;

    public DownLoadBitmapService(Context cxt, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context=cxt;
    }


    @Override
    public void run() {
        Bitmap bitmap = null;
        try {
            LogUtils.d(Thread.currentThread().getName());
            // get() blocks until the load finishes, so run belongs on a worker thread.
            bitmap = Glide.with(context).load(url)
                    .asBitmap()   //必须
                    .into(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
                    .get();
        } catch (Exception e) {
            // An ordinary exception is only logged; bitmap stays null and the check below reports
            // the failure.
            e.printStackTrace();
        } catch (Throwable e) {
            // Errors report the failure and are then rethrown.
            callBack.onDownLoadFailed();
            throw e;
        }
        if (bitmap != null) {
            callBack.onDownLoadSuccess(bitmap);
        } else {
            callBack.onDownLoadFailed();
        }
    }
}
