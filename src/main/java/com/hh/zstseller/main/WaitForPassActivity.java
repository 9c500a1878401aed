/*
 * Screen shown while a merchant application is under review. It hides the right-hand header view
 * and sets the title; the back button closes the screen, and the main button asks
 * TOOLS.getCallPermission to call a fixed number.
 */
package com.hh.zstseller.main;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.TOOLS;

/**
 * 商家申请审核中
 */

public class WaitForPassActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView titletext;
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wait_for_pass);
        // Must run after setContentView, because the bound views are looked up in the inflated
        // layout; until it runs, titletext and rightview are null.
        ButterKnife.bind(this);
        rightview.setVisibility(View.GONE);
        titletext.setText("审核中");
    }

    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }

    @OnClick(R.id.acitivity_wait_for_pass_btn)
    public void call() {//拨打电话
        TOOLS.getCallPermission(WaitForPassActivity.this,"4001234567",0);
    }
}
