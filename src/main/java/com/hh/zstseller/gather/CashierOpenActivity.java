/*
 * Shows the payment channel already opened for a store. On creation it reads the store id from the
 * "shopStoreId" intent extra and asks the server for that store's channel. It then fills the bank
 * icon, bank name, masked account and holder name from the reply. Views are bound before initView
 * and initData run, so the callbacks can write to them directly.
 */
package com.hh.zstseller.gather;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.gcssloop.widget.RCImageView;
import com.hh.zstseller.Bean.CashierOpenBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;

import org.json.JSONException;

public class CashierOpenActivity extends BaseActivity {

    @BindView(R.id.activity_cashier_bank_name)
    TextView bankname;
    @BindView(R.id.activity_cashier_open_card_num)
    TextView cardnum;
    @BindView(R.id.activity_cashier_open_people_name)
    TextView peoplename;
    @BindView(R.id.tvTitle)
    TextView titletext;
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    @BindView(R.id.bank_ico)
    RCImageView bankico;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cashier_open);
        // Binding must follow setContentView, since the views are looked up in the inflated
        // layout, and must come before initView, which writes to them.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    @Override
    protected void initData() {
        final String shopStoreId = getIntent().getStringExtra("shopStoreId");
        UrlHandle.getpaychannel(shopStoreId, new StringMsgParser() {
            @Override
            public void onSuccess(String json) throws JSONException {
                Log.d("ss", "onSuccess: "+json);
                CashierOpenBean instanceByJson = DataFactory.getInstanceByJson(CashierOpenBean.class, json);
                Glide.with(CashierOpenActivity.this).load(instanceByJson.getData().getPlatformCard()).into(bankico);
                bankname.setText(instanceByJson.getData().getBankName());
                // Only the returned account value is shown, after a fixed masked prefix, so an
                // account field of "1234" displays as "**** **** **** 1234".
                cardnum.setText("**** **** **** "+instanceByJson.getData().getBankAccount());
                peoplename.setText("持卡人："+instanceByJson.getData().getBankAccountRealname());
            }

            @Override
            public void onFailed(String msg) {

            }
        });

    }

    @Override
    protected void initView() {
        titletext.setText("收银已开通");
        rightview.setVisibility(View.GONE);
    }

    @OnClick(R.id.ivLeft)
    public void leftclick(){
        // The back arrow simply closes the screen.
        finish();
    }
}
