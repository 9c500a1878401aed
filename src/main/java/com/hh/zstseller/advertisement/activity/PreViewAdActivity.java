/*
 * Shows a full-screen preview image. onCreate inflates the layout and binds views through
 * ButterKnife, then initView picks the image source from the launching Intent; the back control
 * closes the screen.
 */
package com.hh.zstseller.advertisement.activity;

import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;

public class PreViewAdActivity extends BaseActivity {

    @BindView(R.id.iv_background)
    ImageView backbg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_view_ad);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.activity_pre_view_back)
    public void backbtn(){
        finish();
    }

    @Override
    protected void initView() {
        // A data Uri takes priority and is set directly on the ImageView; only when none was
        // passed is the "imgurl" string extra loaded through Glide.
        Uri data = getIntent().getData();
        if (data != null) {
            backbg.setImageURI(data);
        } else {
            String imgurl = getIntent().getStringExtra("imgurl");
            Glide.with(this).load(imgurl).into(backbg);
        }

    }
}
