package com.hh.zstseller.untils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.view.CoustonProgressDialog;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class BitmapUtil {

    /**
     * Re-encodes an image as JPEG into the cache folder, lowering the quality until it is at most
     * maxKb kilobytes (or the quality reaches 10). Returns the original file when it is already
     * small enough or cannot be decoded, and null for a null file.
     */
    public static File compressImage(File file, int maxKb) {
        if (file == null || file.length() <= maxKb * 1024L) {
            return file;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(file.getPath());
        if (bitmap == null) {
            return file;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        while (out.size() > maxKb * 1024L && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        bitmap.recycle();
        File dir = CsipSharedPreferences.ZstSellerApp.applicationContext.getExternalCacheDir();
        if (dir == null) {
            dir = CsipSharedPreferences.ZstSellerApp.applicationContext.getCacheDir();
        }
        File target = new File(dir, "compress_" + System.currentTimeMillis() + "_" + file.getName());
        try (FileOutputStream fos = new FileOutputStream(target)) {
            out.writeTo(fos);
            return target;
        } catch (IOException e) {
            return file;
        }
    }

    /**
     * Draws a view that has been laid out (see layoutView) into a bitmap of its size.
     */
    public static Bitmap createViewBitmap(View view) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Measures and lays out a detached view at exactly width x height pixels.
     */
    public static void layoutView(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Deletes the files under path (recursively); with deleteThisPath the folder itself too.
     */
    public static void deleteFolderFile(String path, boolean deleteThisPath) {
        File file = new File(path);
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFolderFile(child.getAbsolutePath(), true);
            }
        }
        if (deleteThisPath || !file.isDirectory()) {
            file.delete();
        }
    }

    public static String getRealFilePath(Context context, Uri uri) {
        return ImageFilePath.getPath(context, uri);
    }

    /**
     * Writes the bitmap as dir + name + ".jpg", creating the folder when needed.
     */
    public static boolean saveBitmapToSDCard(Bitmap bitmap, String dir, String name) {
        File folder = new File(dir);
        if (!folder.exists() && !folder.mkdirs()) {
            return false;
        }
        try (FileOutputStream fos = new FileOutputStream(new File(folder, name + ".jpg"))) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Adds the bitmap to the system gallery, closes CoustonProgressDialog and toasts the result.
     */
    public static boolean saveImageToGallery(Activity activity, Bitmap bitmap) {
        boolean ok = false;
        if (bitmap != null) {
            try {
                ok = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap,
                        "zst_" + System.currentTimeMillis(), null) != null;
            } catch (Exception e) {
                LogUtils.e("saveImageToGallery: " + e.getMessage());
            }
        }
        CoustonProgressDialog.closeDialog();
        ToastHelper.showToast(ok ? "图片已保存到相册" : "图片保存失败");
        return ok;
    }
}
