// Stand-in for EaseUI (Hyphenate's UI kit, app-modified copy; not served): plain working code, no resources.
package com.hyphenate.easeui.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.hyphenate.easeui.model.EaseImageCache;
import com.hyphenate.util.ImageUtils;

/** Decodes a local image off the UI thread, shows it and caches it under its path. */
public class EaseLoadLocalBigImgTask extends AsyncTask<Void, Void, Bitmap> {
    private final String path;
    private final ImageView photoView;
    private final ProgressBar pb;
    private final int width;
    private final int height;

    public EaseLoadLocalBigImgTask(Context context, String path, ImageView photoView, ProgressBar pb, int width, int height) {
        this.path = path;
        this.photoView = photoView;
        this.pb = pb;
        this.width = width;
        this.height = height;
    }

    @Override
    protected void onPreExecute() {
        pb.setVisibility(View.VISIBLE);
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        return ImageUtils.decodeScaleImage(path, width, height);
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        pb.setVisibility(View.GONE);
        if (bitmap != null) {
            EaseImageCache.getInstance().put(path, bitmap);
            photoView.setImageBitmap(bitmap);
        }
    }
}
