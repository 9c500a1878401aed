/*
 * Crops the image whose Uri arrives as the Intent data and returns the result to the caller; an
 * aspect ratio can be passed as the "xyscale" float extra. The save button writes the crop to a
 * new file in the cache directory and returns that file's Uri as the result data with RESULT_OK.
 * The back button returns RESULT_CANCELED.
 */
package com.hh.zstseller.view;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.oginotihiro.cropview.CropUtil;
import com.oginotihiro.cropview.CropView;

import java.io.File;

public class ClipImgActivity extends BaseActivity {
    LinearLayout mBackImg;
    TextView mSaveBtn;
    TextView mTitleView;
    ImageView mImgLayout;
    CropView cropView;

    Uri uri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_clip_img);
        // The Uri is read before initView and initData because initData hands it to the crop view.
        uri = getIntent().getData();
        initView();
        initData();

    }

    @Override
    protected void initView() {
        super.initView();
        mTitleView = (TextView) findViewById(R.id.tvTitle);
        mBackImg = (LinearLayout) findViewById(R.id.ivLeft);
        mSaveBtn = (TextView) findViewById(R.id.ivRight_text);

        mTitleView.setText("");
        cropView = (CropView) findViewById(R.id.cropView);
        // A missing or zero extra leaves the crop view's default ratio in place.
        if (getIntent().getFloatExtra("xyscale", 0) != 0) {
            cropView.setxyScale(getIntent().getFloatExtra("xyscale", 0));
        }

        mImgLayout = (ImageView) findViewById(R.id.resultIv);
        mSaveBtn.setText("使用");
    }

    @Override
    protected void initData() {
        super.initData();
        cropView.setVisibility(View.VISIBLE);
        mImgLayout.setVisibility(View.VISIBLE);

        cropView.of(uri).asSquare().initialize(this);


        mBackImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });


        mSaveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                Bitmap output = cropView.getOutput();

                if (output != null) {
                    // 保存到本地
                    Uri saveUri = Uri.fromFile(new File(getCacheDir(), "cropped" + System.currentTimeMillis()));
                    // The file name built just above carries a timestamp, so each save gets a new
                    // file and earlier crops are not overwritten; 90 is passed as the quality.
                    CropUtil.saveOutput(ClipImgActivity.this, saveUri, output, 90);


                    intent.setData(saveUri);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    // When there is no crop, the activity finishes without setting a result, so
                    // the caller sees the default RESULT_CANCELED with no data.
                    ToastHelper.showToast("保存图片失败！");
                    finish();
                }
            }
        });
    }
}
