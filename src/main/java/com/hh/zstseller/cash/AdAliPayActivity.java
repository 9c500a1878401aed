/*
 * Form that checks that both an account and a real name were typed, then returns them to the
 * caller as the "account" and "name" extras with RESULT_OK. The back arrow just finishes.
 */
package com.hh.zstseller.cash;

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
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.view.ClearEditText;

public class AdAliPayActivity extends BaseActivity {


    @BindView(R.id.ivRight_view)
    LinearLayout ivRightView;
    @BindView(R.id.tvTitle)
    TextView titletext;
    @BindView(R.id.activity_account_text)
    ClearEditText accounttext;
    @BindView(R.id.activity_name_text)
    ClearEditText nametext;
    @Override
    protected void onCreate (Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_ali_pay);
        // Binding must come after setContentView so the annotated views exist, and before initView
        // uses them.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView ()
    {
        ivRightView.setVisibility(View.GONE);
        titletext.setText("添加支付宝账号");
    }
    @OnClick(R.id.ivLeft)
    public void leftclick(){
        finish();
    }
    @OnClick(R.id.activity_ad_ali_pay_ok)
    public void alipay(){
        // isEmpty rejects only zero-length input. Each missing field shows a toast and returns
        // before any result is set.
        if(accounttext.getText().toString().isEmpty()){
            ToastHelper.showToast("请填写支付宝账号！");
            return;
        }
        if(nametext.getText().toString().isEmpty()){
            ToastHelper.showToast("请填写真实姓名！");
            return;
        }
        Intent intent=new Intent();
        intent.putExtra("account",accounttext.getText().toString());
        intent.putExtra("name",nametext.getText().toString());
        setResult(RESULT_OK,intent);
        finish();
    }
}
