/*
 * Lets the user pick an image from the camera or the gallery through an action sheet, crop it in
 * CropView, attach an optional link, and hand the results back to the caller as an ArrayList of
 * UpLoadImgBean under "itemlist", with an "isedit" flag. An "item" extra puts the screen in edit
 * mode: that one bean is loaded from its server URL or local Uri and is changed in place at index
 * 0. Without that extra the screen is in add mode, and "save and next" collects several crops
 * until the remaining slot count is reached. Request code 421 is the action sheet, 1 the camera
 * and 257 the gallery. captureManager saves its state across recreation, so a camera photo can
 * still be found after the activity is rebuilt.
 */
package com.hh.zstseller.advertisement.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.bumptech.glide.request.target.Target;
import com.hh.zstseller.Bean.UpLoadImgBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.ActionItem;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.view.activity.ActionSheetActivity;
import com.oginotihiro.cropview.CropUtil;
import com.oginotihiro.cropview.CropView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.iwf.photopicker.utils.ImageCaptureManager;

public class AdImgSetActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView titiletext;
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    @BindView(R.id.cropView)
    CropView cropView;
    @BindView(R.id.actity_ad_img_set_save_andsetnext_btn)
    TextView nextbtn;
    @BindView(R.id.url_content)
    EditText urlcontent;
    private UpLoadImgBean item;
    private ImageCaptureManager captureManager;
    /**
     * In add mode this holds every crop collected so far. In edit mode it holds only the edited
     * bean, at index 0.
     */
    private ArrayList<UpLoadImgBean> upLoadImgBeanArrayList = new ArrayList<>();
    /**
     * Set in initView from whether an "item" extra was passed. It chooses the savebtn branch and
     * is returned to the caller.
     */
    private boolean isedit = false;
    private int size = 0;//剩余可添加图片数量
    public final int REQUEST_CODE_GALLERY = 257;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_img_set);
        ButterKnife.bind(this);
        initView();
        // Created after initView. onRestoreInstanceState runs after onCreate, so the manager
        // already exists when its state is restored.
        captureManager = new ImageCaptureManager(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saves the pending camera file's location so that getmCurrenPhotoUri still works if the
        // activity is destroyed while the camera app is open.
        captureManager.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        captureManager.onRestoreInstanceState(savedInstanceState);
        super.onRestoreInstanceState(savedInstanceState);
    }

    @OnClick(R.id.activity_ad_img_set_add_img)
    public void addimg() {
        getPhotoFromCameraOrAlbum();
    }

    @OnClick(R.id.url_preview)
    public void previewurl(View view) {
        // Previewing needs non-empty text and opens the link as typed, without checking it.
        if (!urlcontent.getText().toString().isEmpty()) {
            TOOLS.openWebView(AdImgSetActivity.this, urlcontent.getText().toString());
        } else {
            ToastHelper.showToast("请输入预览的链接");
        }
    }


    /**
     * Both buttons come here, and the view id picks the branch. Every accepted crop is written to
     * the cache directory at quality 90 before it is wrapped in a bean.
     */
    @OnClick({R.id.actity_ad_img_set_save_btn, R.id.actity_ad_img_set_save_andsetnext_btn})
    public void savebtn(View view) {
        Bitmap croppedBitmap;
        Uri img_uri;
        final UpLoadImgBean mUpLoadImgBean;
        Intent dataIntent;
        switch (view.getId()) {
            case R.id.actity_ad_img_set_save_btn:
                dataIntent = new Intent();
                // In add mode a new crop is appended and the whole list is returned. With no crop,
                // items collected earlier with "next" are returned alone. With neither, a toast
                // asks the user to pick an image.
                if (!isedit) {
                    croppedBitmap = cropView.getOutput();
                    if (croppedBitmap != null) {
                        // The millisecond timestamp gives each cropped file its own name, so
                        // earlier crops in the list are not overwritten.
                        img_uri = Uri.fromFile(new File(getCacheDir(), "cropped" + System.currentTimeMillis()));
                        CropUtil.saveOutput(this, img_uri, croppedBitmap, 90);
                        mUpLoadImgBean = new UpLoadImgBean();
                        mUpLoadImgBean.setImg(img_uri);
                        if (!urlcontent.getText().toString().isEmpty()) {
                            // A link longer than 500 characters returns before anything is added
                            // or returned, so the user can shorten it and save again.
                            if (urlcontent.getText().toString().length() > 500) {
                                ToastHelper.showToast("链接长度不得超过500字！");
                                return;
                            }
                            mUpLoadImgBean.setUrl(urlcontent.getText().toString());
                        }
                        upLoadImgBeanArrayList.add(mUpLoadImgBean);
                        dataIntent.putExtra("itemlist", upLoadImgBeanArrayList);
                        dataIntent.putExtra("isedit", isedit);
                        setResult(RESULT_OK, dataIntent);
                        finish();
                    } else if (!upLoadImgBeanArrayList.isEmpty()) {
                        dataIntent.putExtra("itemlist", upLoadImgBeanArrayList);
                        dataIntent.putExtra("isedit", isedit);
                        setResult(RESULT_OK, dataIntent);
                        finish();
                    } else {
                        ToastHelper.showToast("请选择图片！");
                    }

                } else {
                    // In edit mode a crop is required, and it replaces the image of the single
                    // bean.
                    croppedBitmap = cropView.getOutput();
                    if (croppedBitmap != null) {
                        img_uri = Uri.fromFile(new File(getCacheDir(), "cropped" + System.currentTimeMillis()));
                        CropUtil.saveOutput(this, img_uri, croppedBitmap, 90);
                        upLoadImgBeanArrayList.get(0).setImg(img_uri);
                        // The new crop replaces the server's picture, so it is shown and uploaded.
                        upLoadImgBeanArrayList.get(0).setImgurl("");
                        // The link is replaced only when the field is non-empty. Clearing the
                        // field keeps the bean's old link.
                        if (!urlcontent.getText().toString().isEmpty()) {
                            if (urlcontent.getText().toString().length() > 500) {
                                ToastHelper.showToast("链接长度不得超过500字！");
                                return;
                            }
                            upLoadImgBeanArrayList.get(0).setUrl(urlcontent.getText().toString());
                        }
                        dataIntent.putExtra("itemlist", upLoadImgBeanArrayList);
                        dataIntent.putExtra("isedit", isedit);
                        setResult(RESULT_OK, dataIntent);
                        finish();
                    } else {
                        ToastHelper.showToast("请选择图片！");
                    }
                }
                break;
            // "Save and next" appends the crop, then clears the crop view and the link field so
            // the user can add another picture without leaving.
            case R.id.actity_ad_img_set_save_andsetnext_btn:
                croppedBitmap = cropView.getOutput();
                if (croppedBitmap != null) {
                    img_uri = Uri.fromFile(new File(getCacheDir(), "cropped" + System.currentTimeMillis()));
                    CropUtil.saveOutput(this, img_uri, croppedBitmap, 90);

                    mUpLoadImgBean = new UpLoadImgBean();
                    mUpLoadImgBean.setImg(img_uri);
                    if (!urlcontent.getText().toString().isEmpty()) {
                        if (urlcontent.getText().toString().length() > 500) {
                            ToastHelper.showToast("链接长度不得超过500字！");
                            return;
                        }
                        mUpLoadImgBean.setUrl(urlcontent.getText().toString());
                    }
                    upLoadImgBeanArrayList.add(mUpLoadImgBean);
                    // The next button is hidden once only one slot is left, so the last picture
                    // must go through the save button. For example, with size 5, after the 4th
                    // crop the list size is 4 ≥ 5 − 1, so the button hides.
                    if (upLoadImgBeanArrayList.size() >= size - 1) {
                        nextbtn.setVisibility(View.GONE);
                    }
                    cropView.setImageDrawable(null);
                    urlcontent.setText("");
                } else {
                    ToastHelper.showToast("请选择图片！");
                }
                break;
        }
    }


    /**
     * The sheet offers two actions, id 1000 for the camera and 1001 for the gallery. The chosen id
     * comes back in the "selected" extra of the 421 result.
     */
    public void getPhotoFromCameraOrAlbum() {
        Intent intent = new Intent(this, ActionSheetActivity.class);
        ArrayList<ActionItem> actionList = new ArrayList<>();
        actionList.add(new ActionItem(1000, "拍 照", 0));
        actionList.add(new ActionItem(1001, "从手机相册选择", 1));
        intent.putParcelableArrayListExtra("actionList", actionList);
        intent.putExtra("actionList", actionList);
        startActivityForResult(intent, 421);
    }

    @Override
    protected void initView() {
        titiletext.setText("广告轮播图设置");
        rightview.setVisibility(View.GONE);
        // A non-null "item" extra means edit mode.
        item = (UpLoadImgBean) getIntent().getParcelableExtra("item");
        // For example, a caller that passes 3 gets 7 − 3 + 1 = 5. A missing extra gives 8.
        size = 7 - getIntent().getIntExtra("size", 0) + 1;
        // A size of 1 leaves room for only one picture, so only plain save is offered.
        if (size == 1)
            nextbtn.setVisibility(View.GONE);
        if (item != null) {
            upLoadImgBeanArrayList.add(item);
            nextbtn.setVisibility(View.GONE);
            isedit = true;

            if (item.getImgurl() != null && !item.getImgurl().isEmpty()) {
                // CropView takes a Uri, so a remote image is first downloaded to a file at
                // original size off the main thread. Any exception returns null, and the crop view
                // then stays empty.
                new AsyncTask<String, Void, File>() {
                    @Override
                    protected File doInBackground(String... path) {
                        try {
                            FutureTarget<File> future = Glide.with(AdImgSetActivity.this).load(path[0]).downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL);
                            return future.get();
                        } catch (Exception e) {
                            return null;
                        }
                    }

                    @Override
                    protected void onPostExecute(File result) {
                        super.onPostExecute(result);
                        // initialize runs only if the download produced a file. Every place that
                        // loads an image into the crop view sets the same xy scale and the larger
                        // mode first.
                        if (result != null) {
                            cropView.setxyScale(0.39384615F);
                            cropView
                                    .of(Uri.fromFile(result))
                                    .setIslarger(true)
                                    .initialize(AdImgSetActivity.this);
                        }
                    }
                }.execute(item.getImgurl());
            } else {
                cropView.setxyScale(0.39384615F);
                cropView.of(item.getImg())
                        .setIslarger(true)
                        .initialize(this);
            }
            // The stored link is filled in so an unchanged link survives a save, since savebtn
            // only overwrites it when the field is non-empty.
            if (item.getUrl() != null)
                urlcontent.setText(item.getUrl());
        } else {
            isedit = false;
        }
    }

    /**
     * The body is empty. The binder calls this right after previewurl on each url_preview click,
     * so it adds nothing to that click.
     */
    @OnClick({R.id.url_preview})
    public void urlpreview() {
    }

    @OnClick({R.id.ivLeft})
    public void backclick() {
        finish();
    }

    private void takePhoto() {
        try {
            // dispatchTakePictureIntent prepares the output file, and its Uri is read back under
            // request code 1. If the IOException is thrown, it is printed and no camera starts.
            Intent intent = captureManager.dispatchTakePictureIntent();
            startActivityForResult(intent, 1);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri uri;
        // Cancelled or failed results are ignored, except the action sheet's (421) camera
        // permission error.
        if (resultCode == RESULT_OK || requestCode == 421) {
            switch (requestCode) {
                case REQUEST_CODE_GALLERY:
                    // The picked image's content Uri comes from the result intent's data.
                    uri = data.getData();
                    cropView.setxyScale(0.39384615F);
                    cropView.of(uri).setIslarger(true).initialize(this);

                    break;
                case 1:
                    // The manager is rebuilt if it is missing. A new instance would not hold the
                    // Uri of the photo just taken, so this relies on the state restored in
                    // onRestoreInstanceState.
                    if (captureManager == null) {
                        captureManager = new ImageCaptureManager(this);
                    }
                    uri = captureManager.getmCurrenPhotoUri();
                    cropView.setxyScale(0.39384615F);
                    cropView.of(uri)
                            .setIslarger(true)
                            .initialize(this);

                    break;
                case 421:
                    if (resultCode == RESULT_OK) {
                        // If "selected" is missing it defaults to 0, which matches neither action,
                        // so nothing is started.
                        int position = data.getIntExtra("selected", 0);
                        switch (position) {
                            case 1000:
                                takePhoto();
                                break;
                            case 1001:
                                openGallery();
                                break;
                            default:
                                break;
                        }
                    } else if (resultCode == ActionSheetActivity.PERMISSION_ERROR_CAMERA) {
                        ToastHelper.showToast("未允许摄像头权限，请设置！");
                        // The permission error only shows a toast. No picker is opened.
                        return;
                    }
                    break;
            }
        }
    }

    private void openGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_CODE_GALLERY);
    }
}
