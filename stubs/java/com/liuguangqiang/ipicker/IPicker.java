// Stand-in for IPicker (com.liuguangqiang.ipicker, not served by Maven Central): opens the system image picker through a small activity and hands up to the limit of picked images, copied to files, to the listener.
package com.liuguangqiang.ipicker;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class IPicker {
    private static int limit = 1;
    private static OnSelectedListener listener;

    public interface OnSelectedListener {
        void onSelected(List<String> paths);
    }

    public static void setLimit(int max) {
        limit = max;
    }

    public static void setOnSelectedListener(OnSelectedListener l) {
        listener = l;
    }

    /** Needs {@code <activity android:name="com.liuguangqiang.ipicker.IPicker$PickActivity"/>} in the manifest. */
    public static void open(Context context) {
        Intent intent = new Intent(context, PickActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static class PickActivity extends Activity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (savedInstanceState == null) {
                Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
                // EXTRA_ALLOW_MULTIPLE only asks the system picker for more than one image and
                // sets no count, so picks beyond the limit are dropped during the copy below,
                // unlike IPicker's own gallery screen, which caps the selection while it is made.
                pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, limit > 1);
                startActivityForResult(Intent.createChooser(pick, null), 1);
            }
        }

        @Override
        protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
            if (resultCode != RESULT_OK || data == null) {
                finish();
                return;
            }
            final List<Uri> uris = new ArrayList<>();
            ClipData clip = data.getClipData();
            for (int i = 0; clip != null && i < clip.getItemCount(); i++) {
                uris.add(clip.getItemAt(i).getUri());
            }
            if (uris.isEmpty() && data.getData() != null) {
                uris.add(data.getData());
            }
            new Thread(new Runnable() {
                @Override
                public void run() {
                    final List<String> paths = new ArrayList<>();
                    for (int i = 0; i < uris.size() && paths.size() < limit; i++) {
                        String path = copy(uris.get(i), i);
                        if (path != null) {
                            paths.add(path);
                        }
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (listener != null && !paths.isEmpty()) {
                                listener.onSelected(paths);
                            }
                            finish();
                        }
                    });
                }
            }).start();
        }

        private String copy(Uri uri, int index) {
            if ("file".equals(uri.getScheme())) {
                return uri.getPath();
            }
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
            File dir = new File(getCacheDir(), "ipicker");
            File file = new File(dir, System.currentTimeMillis() + "_" + index + "." + (ext == null ? "jpg" : ext));
            try (InputStream in = getContentResolver().openInputStream(uri)) {
                if (in == null || !(dir.isDirectory() || dir.mkdirs())) {
                    return null;
                }
                try (OutputStream out = new FileOutputStream(file)) {
                    byte[] buf = new byte[8192];
                    for (int n; (n = in.read(buf)) > 0; ) {
                        out.write(buf, 0, n);
                    }
                }
                return file.getPath();
            } catch (Exception e) {
                Log.w("IPicker", "cannot copy " + uri, e);
                return null;
            }
        }
    }
}
