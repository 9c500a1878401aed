/*
 * Confirmation screen shown after a code is redeemed. It displays the code from the intent's
 * "code" extra, hides the right-hand header view and sets the title. The record button opens
 * DrawListActivity, and back finishes this screen.
 */
package com.hh.zstseller.draw;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;

public class DrawRecodeSuccessActivity extends BaseActivity {
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.acitivty_draw_recode_code)
    TextView codetext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw_recode_success);
        // The views must be bound before initView, which writes into all three fields.
        ButterKnife.bind(this);
        initView();
    }


    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }

    @Override
    protected void initView() {
        rightview.setVisibility(View.GONE);
        titleview.setText("抽奖兑换");
        // When the extra is absent, getStringExtra returns null and the text view is left empty.
        String code = getIntent().getStringExtra("code");
        codetext.setText(code);

    }

    @OnClick(R.id.activity_draw_recode_see_record)
    public void recode(){
        // The list opens on top of this screen, which stays in the back stack.
        startActivity(new Intent(this,DrawListActivity.class));
    }
}
