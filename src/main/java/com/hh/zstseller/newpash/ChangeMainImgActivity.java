/*
 * Lets the user choose a cover image, shows it in a CropView with a fixed 0.4 scale and centring,
 * and on confirm saves the crop to a cache file and returns its Uri as the result. The first image
 * comes from the "mainimgbean" extra: a local Uri loads at once, while a remote URL is downloaded
 * first on a shared single-thread executor. The add-image button opens ActionSheetActivity with
 * request 421; its choice 1000 starts a camera capture (request 1) through ImageCaptureManager,
 * and 1001 starts a gallery pick (REQUEST_CODE_GALLERY). Each returned image is loaded into the
 * cropper. The capture manager's state is saved and restored so the pending photo can still be
 * found after the activity is recreated.
 */
package com.hh.zstseller.newpash;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.EditNewsBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.ActionItem;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.task.DownLoadImageService;
import com.hh.zstseller.untils.task.ImageDownLoadCallBack;
import com.hh.zstseller.view.activity.ActionSheetActivity;
import com.oginotihiro.cropview.CropUtil;
import com.oginotihiro.cropview.CropView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.iwf.photopicker.utils.ImageCaptureManager;

public class ChangeMainImgActivity extends BaseActivity {
    /**
     * Static, so every instance of this activity shares it; it is created on first use in
     * runOnQueue and runs submitted tasks one at a time, in order.
     */
    private static ExecutorService singleExecutor;
    @BindView(R.id.ivLeft)
    LinearLayout leftlayout;
    @BindView(R.id.tvTitle)
    TextView titiletext;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.cropView)
    CropView cropView;
    private ImageCaptureManager captureManager;
    /**
     * onActivityResult switches on this value, so it must stay distinct from 1 (camera) and 421
     * (action sheet).
     */
    public final int REQUEST_CODE_GALLERY = 0x101;
    /**
     * When the extra is absent, this is null and the cropper starts empty until the user picks an
     * image.
     */
    private EditNewsBean mainimg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_main_img);
        ButterKnife.bind(this);
        // Created before any state restore, since onRestoreInstanceState runs after onCreate and
        // passes the saved Bundle into this manager.
        captureManager = new ImageCaptureManager(this);
        mainimg= getIntent().getParcelableExtra("mainimgbean");
        initView();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the capture manager's state so that case 1 of onActivityResult can still read the
        // current photo Uri after recreation.
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        captureManager.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void initView() {
        titiletext.setText("更换封面");
        righttext.setText("完成");
        righttext.setTextColor(0xFF0785E0);
        leftlayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        righttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent data = new Intent();
                // A null output counts as no image chosen: a toast is shown and the screen stays
                // open.
                Bitmap bitmap = cropView.getOutput();
                if (bitmap != null) {
                    // The timestamp gives each confirm its own file in the cache directory. The
                    // bitmap is written at quality 90 before the Uri is returned.
                    File file = new File(getCacheDir(), "cropped" + System.currentTimeMillis());
                    Uri uri = Uri.fromFile(file);
                    CropUtil.saveOutput(ChangeMainImgActivity.this, uri, bitmap, 90);
                    data.setData(uri);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    ToastHelper.showToast("请选择图片！");
                }
            }
        });
        if(mainimg!=null){
            cropView.setxyScale(0.4f);
            cropView.setIscenter(true);
            // A local Uri wins when both it and a URL are set. If neither is set, nothing is
            // loaded.
            if(mainimg.getImguri()!=null){
                cropView.of(mainimg.getImguri()).setIslarger(true).initialize(this);
            }else if(mainimg.getImgurl()!=null){
                // Only the File callback loads the cropper. The Bitmap and failure callbacks do
                // nothing, so a failed download leaves the view empty.
                runOnQueue(new DownLoadImageService(this, mainimg.getImgurl(), new ImageDownLoadCallBack() {
                    @Override
                    public void onDownLoadSuccess(File file) {
                        cropView.of(Uri.fromFile(file)).setIslarger(true).initialize(ChangeMainImgActivity.this);
                    }
                    @Override
                    public void onDownLoadSuccess(Bitmap bitmap) {
                    }
                    @Override
                    public void onDownLoadFailed() {
                    }
                }));
            }

        }
    }
    /**
     * Creates the shared executor lazily and queues the task behind any earlier downloads.
     */
    public void runOnQueue(Runnable runnable) {
        if (singleExecutor == null) singleExecutor = Executors.newSingleThreadExecutor();
        singleExecutor.submit(runnable);
    }
    @OnClick(R.id.item_edit_news_add_img)
    public void addimg(){
        getPhotoFromCameraOrAlbum();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Proceeds when the result is OK, or for request 421 whatever the result, so the sheet's
        // camera-permission error code can still be handled below.
        if (resultCode == RESULT_OK || requestCode == 421) {
            switch (requestCode) {
                case 1:
                    // Rebuilds the manager if it is missing before asking it for the Uri of the
                    // photo just taken.
                    if(captureManager==null){
                        captureManager=new ImageCaptureManager(this);
                    }
                    Uri uri = captureManager.getmCurrenPhotoUri();
                    cropView.setxyScale(0.4f);
                    cropView.setIscenter(true);
                    cropView.of(uri).setIslarger(true).initialize(this);
                    break;
                case 421:
                    if (resultCode == RESULT_OK) {
                        // The ids 1000 and 1001 are the ones given to the action items in
                        // getPhotoFromCameraOrAlbum. The default of 0 matches neither, so nothing
                        // starts.
                        int type = data.getIntExtra("selected", 0);
                        if (type == 1000) {
                            takePhoto();//拍照获取
                        } else if (type == 1001) {
                            openGallery();
                        }
                    } else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_CAMERA) {
                        ToastHelper.showToast("未允许摄像头权限，请设置！");
                    }
                    break;
                case REQUEST_CODE_GALLERY:
                    if (resultCode == RESULT_OK) {
                        // The picked image's content Uri is loaded with the same scale and
                        // centring as the other paths.
                        Uri uri_gallery = data.getData();
                        cropView.setxyScale(0.4f);
                        cropView.setIscenter(true);
                        cropView.of(uri_gallery).setIslarger(true).initialize(this);

                    }
                    break;
            }
        }
    }
    private void openGallery() {
        Intent getIntent = new Intent(Intent.ACTION_PICK);
        getIntent.setType("image/*");
        startActivityForResult(getIntent, REQUEST_CODE_GALLERY);
    }
    private void takePhoto() {
        try {
            // If preparing the capture throws IOException, the trace is printed and no camera is
            // started.
            Intent intent = captureManager.dispatchTakePictureIntent();
            startActivityForResult(intent, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public void getPhotoFromCameraOrAlbum() {
        Intent intent = new Intent(this, ActionSheetActivity.class);
        // Each ActionItem's first argument is the id returned as "selected" and checked in case
        // 421.
        ArrayList actionItem = new ArrayList<ActionItem>();
        actionItem.add(new ActionItem(1000, "拍 照", 0));
        actionItem.add(new ActionItem(1001, "从手机相册选择", 1));
        intent.putParcelableArrayListExtra("actionList", actionItem);
        intent.putExtra("actionList", actionItem);
        startActivityForResult(intent, 421);
    }
}
