/*
 * Shows a titled success screen, with the right text hidden, after QrCreateCutPriceActivity's post
 * succeeds. Both the back icon and the commit button only finish it, and since that confirmation
 * screen has already finished, the user returns to whatever was below it.
 */
package com.hh.zstseller.cutprice;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;

public class QrCutSuccessActivity extends BaseActivity {
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titileview;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qr_cut_success);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }

    @Override
    protected void initView() {
        righttext.setVisibility(View.GONE);
        titileview.setText("核销成功");
    }

    /**
     * The commit button does the same as back: it closes this screen and starts nothing new.
     */
    @OnClick(R.id.commitbtn)
    public void commitbtn() {
        finish();
    }
}
