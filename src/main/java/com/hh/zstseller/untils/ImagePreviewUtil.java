/*
 * Forwards to ImageUtil.showImage, which opens the file full screen.
 */
package com.hh.zstseller.untils;

import android.app.Activity;

public class ImagePreviewUtil {
    public static void show(Activity activity, String path) {
        ImageUtil.showImage(activity, path);
    }
}
