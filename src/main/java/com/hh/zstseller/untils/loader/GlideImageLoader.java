/*
 * Banner image loader that sends each path through Glide. A string path containing ".gif" is
 * played as an animated GIF; any other path gets a cross-faded static load.
 */
package com.hh.zstseller.untils.loader;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {
    @Override
    public void displayImage(Context context, Object path, final ImageView imageView) {
        int isgif = -1;
        // A non-String path makes the cast throw. The exception is swallowed, so isgif stays -1
        // and the path takes the static branch; an Integer resource id is one example.
        try {
            isgif = ((String) path).indexOf(".gif");
        } catch (Exception e) {
        }
        if (isgif == -1) {
            // The application context ties the request to the app's lifetime rather than to the
            // calling screen.
            Glide.with(context.getApplicationContext())
                    .load(path)
                    .crossFade()
                    .into(new GlideDrawableImageViewTarget(imageView) {
                        @Override
                        public void onResourceReady(GlideDrawable drawable, GlideAnimation<? super GlideDrawable> anim) {
                            super.onResourceReady(drawable, anim);
                        }
                    });

        } else {
            // For GIFs the source data is what gets cached on disk.
            Glide.with(context.getApplicationContext())
                    .load(path).asGif()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .into(imageView);
        }

    }
}
