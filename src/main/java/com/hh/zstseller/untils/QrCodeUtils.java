/*
 * Passes through to QRCodeUtil.createQRImage, so the result is a 600 pixel QR bitmap or null.
 */
package com.hh.zstseller.untils;

import android.app.Activity;
import android.graphics.Bitmap;

public class QrCodeUtils {
    public static Bitmap createQrBitmap(Activity activity, String content, Bitmap logo) {
        return QRCodeUtil.createQRImage(activity, content, logo);
    }
}
