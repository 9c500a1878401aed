/*
 * Runnable that downloads the image at url into Glide's disk cache at original size. It blocks its
 * thread until the download ends, then hands the cache File to onDownLoadSuccess(File) or calls
 * onDownLoadFailed.
 */
package com.hh.zstseller.untils.task;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.hh.zstseller.untils.LogUtils;

import java.io.File;

public class DownLoadImageService implements Runnable {
    private String url;
    private ImageDownLoadCallBack callBack;
    private File currentFile = null;
    private Context context;

    public DownLoadImageService(Context cxt, String url, ImageDownLoadCallBack callBack) {
        this.url = url;
        this.callBack = callBack;
        this.context=cxt;
    }

    @Override
    public void run() {
        File cacheFile = null;
        try {
            LogUtils.d(Thread.currentThread().getName());
            // 下载到 Glide 磁盘缓存，返回缓存文件
            cacheFile = Glide.with(context)
                    .load(url)
                    .downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get();
        } catch (Exception e) {
            // An ordinary exception is only logged; cacheFile stays null, so the check below
            // reports the failure.
            e.printStackTrace();
        } catch (Throwable e) {
            // Errors report the failure and are then rethrown.
            callBack.onDownLoadFailed();
            throw e;
        }
        if (cacheFile != null) {
            callBack.onDownLoadSuccess(cacheFile);
        } else {
            callBack.onDownLoadFailed();
        }
    }
}
