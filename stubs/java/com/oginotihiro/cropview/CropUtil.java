// Stand-in for the CropView fork's CropUtil (not served by Maven Central): writes a cropped bitmap as JPEG to a Uri.
package com.oginotihiro.cropview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;

import java.io.IOException;
import java.io.OutputStream;

public class CropUtil {

    public static void saveOutput(Context context, Uri saveUri, Bitmap croppedImage, int quality) {
        OutputStream out = null;
        try {
            out = context.getContentResolver().openOutputStream(saveUri);
            if (out != null) {
                croppedImage.compress(Bitmap.CompressFormat.JPEG, quality, out);
            }
        } catch (IOException e) {
            Log.e("CropUtil", "Cannot write " + saveUri, e);
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
    }
}
