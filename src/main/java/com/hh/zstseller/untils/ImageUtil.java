/*
 * Shows an image file in a full screen dialog. Before decoding, it reads only the bounds and picks
 * a sample size from the screen height, so large photos are decoded smaller. A file that cannot be
 * decoded, or an activity that is finishing, shows nothing.
 */
package com.hh.zstseller.untils;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Shows a local image full screen; a tap closes it.
 */
public class ImageUtil {
    public static void showImage(Activity activity, String path) {
        if (activity.isFinishing()) {
            return;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no bitmap is
        // made.
        BitmapFactory.decodeFile(path, options);
        int longest = Math.max(options.outWidth, options.outHeight);
        int limit = Math.max(activity.getResources().getDisplayMetrics().heightPixels, 1);
        // Example: a 4000 pixel side on a 1920 pixel screen gives 4000 / 1920 = 2, so half size.
        // An unreadable file gives a negative size here, and the sample size stays 1.
        options.inSampleSize = Math.max(1, longest / limit);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        // A null result means the file is missing or not an image, so no dialog is shown.
        if (bitmap == null) {
            return;
        }
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView image = new ImageView(activity);
        image.setBackgroundColor(Color.BLACK);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setImageBitmap(bitmap);
        // Tapping anywhere on the image closes the dialog.
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setContentView(image, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.show();
    }
}
