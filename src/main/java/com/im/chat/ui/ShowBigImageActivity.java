/*
 * Shows every image message of one chat conversation in a full-screen swipeable pager, starting on
 * the image the caller passed in. onCreate picks the conversation (the group id when chattype is
 * 1), collects the image bodies from its messages and opens the pager at the page whose local path
 * matches the "localUrl" extra. Each page shows the full local image if it exists. Otherwise it
 * shows the thumbnail plus a progress download button, or the default image. A download writes to
 * a temp file and renames it when done. A save first stores the image path in pendingSaveUrl and
 * may wait for the storage permission result before writing a JPEG copy to external storage. Back
 * reports RESULT_OK only after a downloaded image has decoded.
 */
package com.im.chat.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dd.processbutton.ProcessButton;
import com.dd.processbutton.iml.ActionProcessButton;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.LogUtil;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMMessageBody;
import com.hyphenate.easeui.model.EaseImageCache;
import com.hyphenate.easeui.utils.EaseLoadLocalBigImgTask;
import com.hyphenate.easeui.widget.photoview.EasePhotoView;
import com.hyphenate.easeui.widget.photoview.PhotoViewAttacher;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.ImageUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShowBigImageActivity extends Activity {
    ViewPager viewPager;
    private ImagePagerAdapter adapter;
    /**
     * Page view captured when a save has to wait for the permission dialog;
     * onRequestPermissionsResult hands it back to the adapter.
     */
    private EasePhotoView pendingPhotoView;
    private String conversationId;
    private int defaultImageRes = R.drawable.ease_default_image;
    /**
     * Set to true only when a downloaded full image decodes successfully; onBackPressed uses it to
     * decide between RESULT_OK and no result.
     */
    private boolean imageLoaded;
    /**
     * Built once in onCreate, in message order, with one entry per image message, so index i of
     * localUrls and thumbnailUrls belongs to messageBodies index i.
     */
    List<EMMessageBody> messageBodies=new ArrayList<>();
    List<String> localUrls=new ArrayList<>();
    List<String> thumbnailUrls=new ArrayList<>();
    /**
     * Must match the code passed to requestPermissions in the save click handler, or the result
     * falls through to the default branch.
     */
    private final int permissionRequestCode = 401;
    /**
     * Holds the local path of the image to save across the asynchronous permission request,
     * because the save itself may run later from onRequestPermissionsResult.
     */
    private String pendingSaveUrl = null;
    // switches the pager to the page given in the message
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The message's what field is used directly as the zero-based page index.
            int position = msg.what;
            viewPager.setCurrentItem(position);
        }
    };

    /**
     * Downloads the full image for one page into a temp file beside localPath, reports progress on
     * the page's button, and on success renames, decodes and shows it. All view work is posted
     * with runOnUiThread because the chat SDK calls back asynchronously.
     */
    @SuppressLint("NewApi")
    private void downloadImage(final String remoteFilePath, Map<String, String> headers, final ImageView imageView, final String localPath, final ProcessButton processbutton) {
        final String st = getResources().getString(R.string.Download_the_pictures);
        File file = new File(localPath);
        // For a localPath of /x/img.jpg the temp path is /x/temp_img.jpg. A partial download
        // therefore never exists under localPath, which instantiateItem tests to decide whether
        // the full image is present.
        final String tmpFile = file.getParent() + "/temp_" + file.getName();

        EMCallBack callback = new EMCallBack() {
            @Override
            public void onError(int error, String msg) {
                EMLog.e("ShowBigImage", "offline file transfer error:" + msg);
                File file = new File(tmpFile);
                // Removes the partial temp file so a retry starts clean.
                if (file.exists() && file.isFile())
                    file.delete();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The activity may have closed while the download ran, so views are
                        // touched only while it is still alive.
                        if (!ShowBigImageActivity.this.isFinishing() && !ShowBigImageActivity.this.isDestroyed()) {
                            imageView.setImageResource(defaultImageRes);
                        }
                    }
                });
            }

            @Override
            public void onProgress(final int progress, String status) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!ShowBigImageActivity.this.isFinishing() && !ShowBigImageActivity.this.isDestroyed()) {
                            processbutton.setProgress(progress);
                        }
                    }
                });
            }

            @Override
            public void onSuccess() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The rename must come before decoding, because the decode reads from
                        // localPath rather than from the temp file.
                        new File(tmpFile).renameTo(new File(localPath));

                        DisplayMetrics metrics = new DisplayMetrics();
                        getWindowManager().getDefaultDisplay().getMetrics(metrics);
                        int screenWidth = metrics.widthPixels;
                        int screenHeight = metrics.heightPixels;

                        // Decodes down toward the screen size to limit bitmap memory; a null
                        // result falls back to the default image.
                        Bitmap bitmap = ImageUtils.decodeScaleImage(localPath, screenWidth, screenHeight);
                        if (bitmap == null) {
                            imageView.setImageResource(defaultImageRes);
                        } else {
                            imageView.setImageBitmap(bitmap);
                            // Caches by local path, so loadLocalImage can find the bitmap for this
                            // file without decoding it again.
                            EaseImageCache.getInstance().put(localPath, bitmap);
                            imageLoaded = true;
                        }
                        if (!ShowBigImageActivity.this.isFinishing() && !ShowBigImageActivity.this.isDestroyed()) {
                            processbutton.setVisibility(View.GONE);
                        }
                    }
                });
            }
        };

        // Passing the share-secret header map lets the server authorise the download when the
        // message carries a secret.
        EMClient.getInstance().chatManager().downloadFile(remoteFilePath, tmpFile, headers, callback);
    }

    /**
     * hide bottom navigation bar
     */
    public void hideSystemUi() {
        // On API 19 and above, immersive sticky keeps the bars hidden after a user swipe briefly
        // reveals them. Older versions get low-profile mode instead.
        int flags = 0;
        if (Build.VERSION.SDK_INT >= 19) {
            flags = View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        } else {
            flags = View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LOW_PROFILE
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        }

        getWindow().getDecorView().setSystemUiVisibility(flags);
    }

    @Override
    public void onBackPressed() {
        // A caller that started this for a result sees RESULT_OK only if a download completed and
        // decoded; otherwise the default result is returned.
        if (imageLoaded)
            setResult(RESULT_OK);
        finish();
    }

    @SuppressLint("NewApi")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showbigimage);
        hideSystemUi();
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // The caller may choose the fallback image; when the extra is absent the avatar
        // placeholder is used.
        defaultImageRes = getIntent().getIntExtra("default_image", R.mipmap.default_avatar);

        conversationId = getIntent().getExtras().getString("currentname");
        String remotepath = getIntent().getExtras().getString("remotepath");
        String localUrl = getIntent().getExtras().getString("localUrl");
        String secrit = getIntent().getExtras().getString("secret");
        // Type 1 switches the conversation lookup from the "currentname" extra to the "groupid"
        // extra.
        int type = getIntent().getIntExtra("chattype",0);
        if (type == 1){ //群聊
            conversationId = getIntent().getStringExtra("groupid");
        }
        //可能会出现异常，待确认
        List<EMMessage> allMessages = EMClient.getInstance().chatManager().getConversation(conversationId).getAllMessages();
        for (int i=0;i<allMessages.size();i++){
            EMMessageBody body = allMessages.get(i).getBody();
            if (body instanceof EMImageMessageBody){
                messageBodies.add(body);
                localUrls.add(((EMImageMessageBody) body).getLocalUrl());
                thumbnailUrls.add(((EMImageMessageBody) body).getThumbnailUrl());
            }
        }
        int loc=0;
        // If the requested local path is not among the collected images, the pager opens on the
        // first image.
        if (localUrls.contains(localUrl)){
            loc=localUrls.indexOf(localUrl);
        }
        adapter=new ImagePagerAdapter(messageBodies);
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(loc);
        viewPager.setOffscreenPageLimit(0);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case permissionRequestCode:
                // Resumes the save that was waiting on the permission, using the stored page view
                // and pendingSaveUrl.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    adapter.saveCurrentImage(pendingPhotoView);
                } else {
                    Toast.makeText(this, "未允许存储权限，请设置！", Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * 系统弹出的消失
     *
     * @param hasFocus
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            hideSystemUi();
        }
    }

    /**
     * One page per image message body, given in onCreate; each page view is its own key object.
     */
    private class ImagePagerAdapter extends PagerAdapter {
        private List<EMMessageBody> messages = null;
        private LayoutInflater inflater;

        ImagePagerAdapter(List<EMMessageBody> messages) {
            this.messages = messages;
            this.inflater = getLayoutInflater();
        }

        /**
         * Shows a local image file, using the shared cache when the bitmap is already decoded.
         * Otherwise it decodes in a background task bounded to 640 by 960, with the progress bar
         * shown while it runs. On API above 10 the task runs on the thread pool so several pages
         * can load in parallel.
         */
        private void loadLocalImage(File imgFile, ImageView image, ProgressBar loadLocalPb) {
            Uri uri = Uri.fromFile(imgFile);
            DisplayMetrics metrics = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metrics);
            Bitmap bitmap = EaseImageCache.getInstance().get(uri.getPath());
            if (bitmap == null) {
                EaseLoadLocalBigImgTask task = new EaseLoadLocalBigImgTask(ShowBigImageActivity.this, uri.getPath(),
                        image, loadLocalPb, 640, 960);
                if (android.os.Build.VERSION.SDK_INT > 10) {
                    task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Void[0]);
                } else {
                    task.execute();
                }
            } else {
                image.setImageBitmap(bitmap);
            }
        }

        /**
         * Shows a blocking spinner, then decodes the image at imgUrl on a background thread. The
         * image is written as a full-quality JPEG into a "zst" folder on external storage under a
         * millisecond-timestamp name, then registered with MediaStore and the media scanner.
         * onPostExecute dismisses the spinner and shows a success or failure toast.
         */
        public void saveImage(final Context context, final String imgUrl, final EasePhotoView photoView) {
            final ProgressDialog progressDialog=new ProgressDialog(context);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setMessage("正在保存图片");
            progressDialog.show();

            new AsyncTask<String, Void, Boolean>() {
                @Override
                protected Boolean doInBackground(String... params) {
                    // A missing or undecodable file yields a null bitmap and the save reports
                    // failure without creating any file.
                    Bitmap saveBit = BitmapFactory.decodeFile(params[0]);
                    if (saveBit == null) {
                        return false;
                    }
                    File savePath = new File(Environment.getExternalStorageDirectory(), "zst");

                    if (!savePath.exists()) {
                        savePath.mkdir();
                    }
                    String fileName = System.currentTimeMillis() + ".jpg";
                    File file = new File(savePath, fileName);

                    // Starts true and is cleared by a false return from compress or by any open,
                    // write or close exception.
                    boolean saved = true;
                    FileOutputStream out = null;
                    try {
                        out = new FileOutputStream(file);
                        saved = saveBit.compress(Bitmap.CompressFormat.JPEG, 100, out);
                        out.flush();
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        saved = false;
                    } catch (IOException e) {
                        e.printStackTrace();
                        saved = false;
                    } finally {
                        if (out != null) {
                            try {
                                out.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                                saved = false;
                            }
                        }
                    }

                    if (saveBit != null) {
                        // The bitmap is needed only for the write, so its pixel memory is released
                        // right after the stream is closed.
                        saveBit.recycle();//回收到内存
                        System.gc();
                    }

                    if (!saved) {
                        return false;
                    }

                    try {
                        // Adds the image to the system gallery; if that step fails the whole save
                        // reports failure even though the file was written.
                        MediaStore.Images.Media.insertImage(context.getContentResolver(), file.getAbsolutePath(), fileName, null);
                    } catch (FileNotFoundException e) {
                        e.printStackTrace();
                        return false;
                    }
                    // Asks the media scanner to index the new file so it shows up in gallery apps.
                    context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
                    return true;
                }

                @Override
                protected void onPostExecute(Boolean aBoolean) {
                    super.onPostExecute(aBoolean);
                    progressDialog.dismiss();
                    if (aBoolean != null && aBoolean) {
                        Toast.makeText(ShowBigImageActivity.this, "保存成功", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(ShowBigImageActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }
                }
            }.execute(imgUrl);
        }

        /**
         * Saves the path stored in pendingSaveUrl by the last save click, not a path taken from
         * the given view.
         */
        public void saveCurrentImage(final EasePhotoView photoView) {
            saveImage(ShowBigImageActivity.this, pendingSaveUrl, photoView);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public void finishUpdate(View container) {
        }

        @Override
        public int getCount() {
            return messages.size();
        }

        /**
         * Inflates one page for the image at position, picks full image, thumbnail or default for
         * it, and wires its listeners. The view is inserted at index 0 of the pager and returned
         * as the page key.
         */
        @Override
        public Object instantiateItem(ViewGroup view, int position) {
            View imageView = inflater.inflate(R.layout.activity_show_big_image, view, false);
            final EasePhotoView image = (EasePhotoView) imageView.findViewById(R.id.image);
            final ProgressBar loadLocalPb = (ProgressBar) imageView.findViewById(R.id.pb_load_local);
            final TextView save = (TextView) imageView.findViewById(R.id.save);
            final ActionProcessButton btnDownload = (ActionProcessButton) imageView.findViewById(R.id.showimage_btn);
            btnDownload.setMode(ActionProcessButton.Mode.PROGRESS);

            // The cast holds because onCreate only adds EMImageMessageBody instances to the list.
            final EMImageMessageBody messageBody = (EMImageMessageBody) messages.get(position);

            final String remoteUrl = messageBody.getRemoteUrl();

            final String localUrl = messageBody.getLocalUrl();
            final String thumbnailUrl = messageBody.thumbnailLocalPath();

            imageView.setTag(position);
            // The save button carries its page's local path, so the click handler reads the path
            // of the page that was tapped.
            save.setTag(localUrl);
            LogUtil.log(position + " Remote: " + remoteUrl);

            final String secret = messageBody.getSecret();
            File imgFile = new File(messageBody.getLocalUrl());
            // The full image is used when present. Failing that, the thumbnail is shown with the
            // download button visible. With neither, the default image is shown with the button
            // left as inflated.
            if (imgFile.exists()) {
                loadLocalImage(imgFile, image, loadLocalPb);
                btnDownload.setVisibility(View.GONE);
            } else {
                File thumbnailFile = new File(thumbnailUrl);
                if (thumbnailFile.exists()) {
                    loadLocalImage(thumbnailFile, image, loadLocalPb);
                    btnDownload.setVisibility(View.VISIBLE);
                } else {
                    image.setImageResource(defaultImageRes);
                }
            }

            ((ViewPager) view).addView(imageView, 0);

            // Tapping the page area outside the photo closes the viewer directly.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LogUtil.log("Current: " + v.getTag());
                    finish();
                }
            });

            image.setOnViewTapListener(new PhotoViewAttacher.OnViewTapListener() {
                @Override
                public void onViewTap(View view, float x, float y) {
                    finish();
                }
            });
            // Only a non-empty secret adds the header; otherwise an empty header map is sent.
            btnDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Map<String, String> maps = new HashMap<String, String>();
                    if (!TextUtils.isEmpty(secret)) {
                        maps.put("share-secret", secret);
                    }
                    downloadImage(remoteUrl, maps, image, localUrl, btnDownload);
                }
            });

            save.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View view) {
                    pendingSaveUrl = (String) view.getTag();

                    // Runtime permission checks apply only from API 23; below that the save starts
                    // immediately.
                    if (Build.VERSION.SDK_INT >= 23) {
                        int hasWriteContactsPermission = ContextCompat.checkSelfPermission(ShowBigImageActivity.this,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE);
                        if (hasWriteContactsPermission != PackageManager.PERMISSION_GRANTED) {
                            pendingPhotoView = image;

                            ActivityCompat.requestPermissions(ShowBigImageActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                                    permissionRequestCode);
                        } else {
                            saveCurrentImage(image);
                        }
                    } else {
                        saveCurrentImage(image);
                    }
                }
            });
            // A click on the photo goes through onBackPressed, so a completed download still
            // yields RESULT_OK.
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
            return imageView;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Works because instantiateItem returns the inflated page view itself as the key.
            return view.equals(object);
        }

        @Override
        public void restoreState(Parcelable state, ClassLoader loader) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

        @Override
        public void startUpdate(View container) {
        }
    }
}
