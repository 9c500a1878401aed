// Stand-in for Banner 1.4's image loader base (com.youth.banner, not served by Maven Central): the app's GlideImageLoader fills in displayImage.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {
    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
