// Stand-in for Glide 3 under the ProGuard name the decompiled com.im.chat.ui code uses (not served under it): hands each call on to Glide 3.7.0.
package com.a.a;

import android.content.Context;
import android.widget.ImageView;

import com.a.a.d.b.b_2;
import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.io.File;
import java.util.concurrent.Future;

public class g_2 {
    private final RequestManager manager;
    private DrawableTypeRequest<String> request;

    private g_2(RequestManager manager) {
        this.manager = manager;
    }

    /** Glide.with(context). */
    public static g_2 a(Context context) {
        return new g_2(Glide.with(context));
    }

    /** load(url). */
    public g_2 a(String url) {
        request = manager.load(url);
        return this;
    }

    /** diskCacheStrategy(strategy). */
    public g_2 a(b_2 strategy) {
        request.diskCacheStrategy(DiskCacheStrategy.valueOf(strategy.name()));
        return this;
    }

    /** into(view). */
    public void a(ImageView view) {
        request.into(view);
    }

    /** downloadOnly(width, height). */
    public Future<File> c(int width, int height) {
        return request.downloadOnly(width, height);
    }
}
