/*
 * Lets the user load an advertisement image into a CropView, crop it at a fixed xy scale, and then
 * return it to the caller or open it in a preview. initView first preloads the picture from the
 * "item" extra: a non-empty URL is downloaded off the UI thread, otherwise the bean's getImg value
 * is loaded directly. The add button opens an action sheet under request 421. Its choice starts
 * the camera (request 1) or the gallery (REQUEST_CODE_GALLERY), and each result is loaded back
 * into the same crop view. captureManager carries the pending photo path across recreation through
 * the saved-state methods.
 */
package com.hh.zstseller.advertisement.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;
import com.hh.zstseller.Bean.UpLoadImgBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.ActionItem;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.view.activity.ActionSheetActivity;
import com.oginotihiro.cropview.CropUtil;
import com.oginotihiro.cropview.CropView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import me.iwf.photopicker.utils.ImageCaptureManager;

/**
 * 广告图大图设置
 */

public class AdImgSetLargerActivity extends BaseActivity {

	/**
	 * Routes the gallery pick's result to its own case in onActivityResult, apart from the
	 * camera's 1 and the action sheet's 421.
	 */
	public final int REQUEST_CODE_GALLERY = 0x101;
	@BindView(R.id.cropView)CropView cropView;
	@BindView(R.id.tvTitle)TextView titiletext;
	@BindView(R.id.ivRight_view)LinearLayout rightview;
	/**
	 * Created in onCreate; it remembers the file of the last dispatched camera capture, which case
	 * 1 reads back.
	 */
	private ImageCaptureManager captureManager;
	/**
	 * Read from the launching intent's "item" extra in initView; when it is null, nothing is
	 * preloaded into the crop view.
	 */
	private UpLoadImgBean imgBean;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ad_img_set_larger);
		ButterKnife.bind(this);
		captureManager = new ImageCaptureManager(this);
		initView();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Saved before super into the same bundle, so the capture path survives if the camera app
		// causes this screen to be recreated.
		captureManager.onSaveInstanceState(outState);
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		captureManager.onRestoreInstanceState(savedInstanceState);
		super.onRestoreInstanceState(savedInstanceState);
	}

	@OnClick(R.id.activity_ad_img_set_larger_commit)
	public void commit() {
		Intent intent = new Intent();
		// A null output takes the else branch: only a toast is shown and the screen stays open.
		Bitmap croppedImage = cropView.getOutput();
		if (croppedImage != null) {
			// Each call writes a new cache file named with the current time, so repeated commits
			// do not overwrite each other; the caller gets that file URI as the result data.
			Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped" + System.currentTimeMillis()));
			CropUtil.saveOutput(this, destination, croppedImage, 90);
			intent.setData(destination);
			setResult(RESULT_OK, intent);
			finish();
		} else {
			ToastHelper.showToast("请选择图片！");
		}
	}
	@OnClick(R.id.activity_ad_img_set_larger_preview)
	public void preview() {
		// Uses the same save step as commit, but hands the file URI to PreViewAdActivity and keeps
		// this screen open; with no output it toasts and closes instead.
		Bitmap croppedImage = cropView.getOutput();
		if (croppedImage != null) {
			Intent intent = new Intent();
			Uri destination = Uri.fromFile(new File(getCacheDir(), "cropped" + System.currentTimeMillis()));
			CropUtil.saveOutput(this, destination, croppedImage, 90);
			intent.setData(destination);
			intent.setClass(this, PreViewAdActivity.class);
			startActivity(intent);
		} else {
			ToastHelper.showToast("预览图片失败！");
			finish();
		}
	}

	@OnClick(R.id.ivLeft)
	public void backclick() {
		finish();
	}


	/**
	 * captureManager builds the capture intent and records its target file; on IOException nothing
	 * is started and the error is only printed.
	 */
	private void takePhoto() {
		try {
			Intent intent = captureManager.dispatchTakePictureIntent();
			startActivityForResult(intent, 1);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	/**
	 * The chosen image's content URI comes back in data.getData() under REQUEST_CODE_GALLERY.
	 */
	private void openGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK);
		intent.setType("image/*");
		startActivityForResult(intent, REQUEST_CODE_GALLERY);
	}
	/**
	 * Only RESULT_OK results are handled, besides the action sheet's (421) camera permission
	 * error; cancelled picks leave the crop view unchanged.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if(resultCode== RESULT_OK || requestCode == 421){
			switch (requestCode) {
				//选项列表
				case 421:
					if (resultCode == RESULT_OK) {
						// The sheet returns the id of the tapped ActionItem, 1000 for the camera
						// or 1001 for the gallery, as set in getPhotoFromCameraOrAlbum; any other
						// value, including the default 0, does nothing.
						int things = data.getIntExtra("selected", 0);
						if (things == 1000) {
							takePhoto();
						} else if (things == 1001) {
							openGallery();
						}
					}else if(resultCode==ActionSheetActivity.PERMISSION_ERROR_CAMERA)
					{
						ToastHelper.showToast("未允许摄像头权限，请设置！");
					}
					break;
				case 1:
					if (captureManager == null)
						captureManager = new ImageCaptureManager(this);
					// The photo URI is read from captureManager, which holds the path of the
					// dispatched capture, restored if this screen was recreated meanwhile.
					Uri cameraUri = captureManager.getmCurrenPhotoUri();
					// Every load path sets the same scale before of(...).initialize, so the crop
					// frame is identical whichever source supplied the image.
					cropView.setxyScale(1.7781818f);
					cropView
							.of(cameraUri)
							.initialize(this);
					break;
				case REQUEST_CODE_GALLERY:
					Uri galleryUri = data.getData();
					cropView.setxyScale(1.7781818f);
					cropView
							.of(galleryUri)
							.initialize(this);
					break;
			}
		}
	}
	@OnClick(R.id.activity_ad_img_set_add_img)
	public void addimg() {
		getPhotoFromCameraOrAlbum();
	}

	/**
	 * 添加图片
	 */
	public void getPhotoFromCameraOrAlbum()
	{
		// Shows ActionSheetActivity with two ActionItems; the tapped item's id returns as the
		// "selected" extra under request 421.
		Intent actionsheetintent=new Intent(this,com.hh.zstseller.view.activity.ActionSheetActivity.class);

		ArrayList<ActionItem> list=new ArrayList<>();
		list.add(new ActionItem(1000,"拍 照",0));
		list.add(new ActionItem(1001,"从手机相册选择",1));

		actionsheetintent.putParcelableArrayListExtra("actionList",list);

		actionsheetintent.putExtra("actionList",list);

		startActivityForResult(actionsheetintent,421);
	}
	@Override
	protected void initView() {
		titiletext.setText("广告轮播图设置");
		rightview.setVisibility(View.GONE);
		imgBean=getIntent().getParcelableExtra("item");
		if (imgBean!=null){
			// A non-empty URL takes the download path; a null or empty one falls back to the
			// bean's getImg value.
			if(imgBean.getImgurl()!=null&&!imgBean.getImgurl().isEmpty())
			{
				// Glide's downloadOnly(...).get() blocks until the file is ready, which is why it
				// runs in doInBackground; any exception yields null and leaves the crop view
				// unloaded.
				new AsyncTask<String,Void,File>(){
					@Override
					protected File doInBackground(String... params) {
						try {
							File file = Glide.with(AdImgSetLargerActivity.this)
									.load(params[0])
									.downloadOnly(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
									.get();
							return file;
						} catch (Exception e) {
							return null;
						}
					}

					@Override
					protected void onPostExecute(File s) {
						super.onPostExecute(s);
						if (s!=null)
						{
							cropView.setxyScale(1.7781818f);
							cropView
									.of(Uri.fromFile(s))
									.initialize(AdImgSetLargerActivity.this);
						}
					}
				}.execute(imgBean.getImgurl());
			} else 	{
				cropView.setxyScale(1.7781818f);
				cropView
						.of(imgBean.getImg())
						.initialize(this);
			}
		}
	}
}
