// Stand-in for PhotoPicker's ImageCaptureManager (me.iwf.photopicker, not served by Maven Central): camera intent writing to a new file in the app's pictures dir; keeps that file's path.
package me.iwf.photopicker.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ImageCaptureManager {
    public static final int REQUEST_TAKE_PHOTO = 1;
    private static final String KEY_PHOTO_PATH = "mCurrentPhotoPath";
    private final Context context;
    private String mCurrentPhotoPath;

    public ImageCaptureManager(Context context) {
        this.context = context;
    }

    private File createImageFile() throws IOException {
        // This stub puts the photo in the app's own pictures folder, or under internal storage
        // when that is unavailable, whereas PhotoPicker writes it to the shared public pictures
        // folder.
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = new File(context.getFilesDir(), Environment.DIRECTORY_PICTURES);
        }
        if (!dir.isDirectory() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date()) + ".jpg";
        File file = new File(dir, name);
        mCurrentPhotoPath = file.getAbsolutePath();
        return file;
    }

    /** The file:// output Uri relies on the app having relaxed StrictMode's file-Uri check. */
    public Intent dispatchTakePictureIntent() throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(createImageFile()));
        return intent;
    }

    public Uri getmCurrenPhotoUri() {
        return mCurrentPhotoPath == null ? null : Uri.fromFile(new File(mCurrentPhotoPath));
    }

    public void onSaveInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && mCurrentPhotoPath != null) {
            savedInstanceState.putString(KEY_PHOTO_PATH, mCurrentPhotoPath);
        }
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_PHOTO_PATH)) {
            mCurrentPhotoPath = savedInstanceState.getString(KEY_PHOTO_PATH);
        }
    }
}
