/*
 * Shows a static screen whose back arrow closes it, whose right icon is hidden, and whose call
 * button opens a confirmation dialog before phoning customer service. The call button reaches
 * callphone through the generated binding class, and placing the call depends on the CALL_PHONE
 * permission.
 */
package com.hh.zstseller.distribution;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.StatusBarUtil;
import com.hh.zstseller.view.DialogFactory;

public class DistributionNoPerActivity extends BaseActivity {
    @BindView(R.id.left_img)
    ImageView leftimg;
    @BindView(R.id.ivRight)
     ImageView ivright;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_distribution_no_per);
        ButterKnife.bind(this);
        // Makes the status bar translucent, tinted with the opaque ARGB colour 0xFF1E69EA.
        StatusBarUtil.setStatusBarTranslucent(this,0xFF1E69EA,true);
        initView();
    }

    @Override
    protected void initView() {
        leftimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    finish();
            }
        });
        // The right icon is hidden on this screen, so only the back arrow stays active in the
        // title bar.
        ivright.setVisibility(View.GONE);
    }




    @OnClick(R.id.distribution_call_phone)
    public void callphone(){
        doPhoneForZstKF();
    }


    private  void doPhoneForZstKF() {

        // The first listener, for the cancel button, has an empty body; only the confirm listener
        // acts.
        DialogFactory.getConfirmDialog(DistributionNoPerActivity.this,"联系客服","拨打客服热线：400-1234-567", "取消", "马上拨打", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ACTION_CALL dials at once without the dialer and needs CALL_PHONE. If that
                // permission is not granted, it is asked for and the next tap places the call.
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:4001234567"));
                if (ActivityCompat.checkSelfPermission(DistributionNoPerActivity.this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 identifies this permission request; the method returns
                    // without calling, so the user must tap again after granting.
                    ActivityCompat.requestPermissions(DistributionNoPerActivity.this, new String[]{Manifest.permission.CALL_PHONE}, 1);
                    return;
                }
                startActivity(intent);
            }
        }).show();
    }
}
