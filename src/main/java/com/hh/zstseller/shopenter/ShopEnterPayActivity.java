/*
 * Lets a newly registered merchant choose how to settle the entry package, and hands that choice
 * to PayForVipActivity as PayBean JSON. choosewaytopay sets paytype and updates the three
 * selection icons, the code row and the button label. topay then either forwards at once or, for
 * paytype 11, first checks the entered code with the server. The code can be typed or filled in by
 * QrScanActivity through onActivityResult. username and agentId are read from the intent sent by
 * ShopEnterActivity.
 */
package com.hh.zstseller.shopenter;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.zstseller.Bean.PayBean;
import com.hh.zstseller.Bean.ValiDataActivityCodeBean;
import com.hh.zstseller.Qr.QrScanActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.main.PayForVipActivity;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.DialogFactory;

import org.json.JSONException;

/**
 * 商家入驻支付
 */

public class ShopEnterPayActivity extends BaseActivity {

    @BindView(R.id.ivRight_view)
    LinearLayout rightlayout;

    @BindView(R.id.tvTitle)
    TextView titletext;

    @BindView(R.id.activity_shop_enter_pay_ali_isselect)
    ImageView aliisselect;

    @BindView(R.id.activity_shop_enter_next)
    TextView paybtn;

    @BindView(R.id.activity_shop_enter_pay_code)
    EditText paycode;

    @BindView(R.id.activity_shop_enter_pay_alive_code_layout)
    LinearLayout codelayout;

    @BindView(R.id.activity_shop_enter_pay_weixin_isselect)
    ImageView weixinisselect;

    @BindView(R.id.activity_shop_enter_pay_alive_isselect)
    ImageView aliveselect;


    /**
     * Defaults to 2, the value choosewaytopay sets for wxpay_layout, so paying without choosing
     * takes that path.
     */
    private int paytype = 2;
    /**
     * Sent with the code to validataactivitycode; it is null if the intent lacks the extra.
     */
    private String agentId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_enter_pay);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.ivLeft)
    public void colosepage() {
        this.finish();
    }

    @Override
    protected void initView() {
        agentId = getIntent().getStringExtra("agentId");
        rightlayout.setVisibility(View.GONE);
        titletext.setText("商家入驻");
    }

    @OnClick(R.id.activity_shop_enter_pay_scanner)
    public void scannercode() {
        // Request code 273 must match the check in onActivityResult. qrScan_type 4 is passed to
        // the scanner as it stands.
        startActivityForResult(new Intent(this, QrScanActivity.class).putExtra("qrScan_type", 4), 273);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return for request 273 is used. The result is read from the "code"
        // extra, and a missing extra leaves the field empty, because setText treats null as empty
        // text.
        if(resultCode == RESULT_OK&&requestCode==273){
            String result = data.getStringExtra("code");
            paycode.setText(result);
        }
    }

    @OnClick({R.id.activity_shop_enter_pay_ali_layout, R.id.activity_shop_enter_pay_alive_layout, R.id.wxpay_layout})
    public void choosewaytopay(View v) {
        // Each branch sets exactly one icon to pay_select and the other two to pay_not_select.
        // Only the paytype 11 branch shows the code row and switches the button to the activation
        // label.
        switch (v.getId()) {
            case R.id.activity_shop_enter_pay_ali_layout:
                paytype = 1;
                weixinisselect.setImageResource(R.mipmap.pay_not_select);
                aliisselect.setImageResource(R.mipmap.pay_select);
                aliveselect.setImageResource(R.mipmap.pay_not_select);
                codelayout.setVisibility(View.GONE);
                paybtn.setText("确认支付1999");
                break;
            case R.id.activity_shop_enter_pay_alive_layout:
                paytype = 11;
                aliveselect.setImageResource(R.mipmap.pay_select);
                aliisselect.setImageResource(R.mipmap.pay_not_select);
                weixinisselect.setImageResource(R.mipmap.pay_not_select);
                codelayout.setVisibility(View.VISIBLE);
                paybtn.setText("确认激活");
                break;
            case R.id.wxpay_layout:
                paytype = 2;
                aliisselect.setImageResource(R.mipmap.pay_not_select);
                weixinisselect.setImageResource(R.mipmap.pay_select);
                aliveselect.setImageResource(R.mipmap.pay_not_select);
                codelayout.setVisibility(View.GONE);
                paybtn.setText("确认支付1999");
                break;
        }
    }

    @OnClick(R.id.activity_shop_enter_next)
    public void topay() {
        // Only paytype 11 needs the server check. Types 1 and 2 go straight to PayForVipActivity
        // with a package price of "1999" and no active code.
        if (paytype == 11) {
            varifycode();
        } else {
            PayBean bean = new PayBean();
            bean.setPayWay(paytype + "");
            bean.setPackagePrice("1999");
            bean.setUserName(getIntent().getStringExtra("username"));
            startActivity(new Intent(this, PayForVipActivity.class).putExtra("data", new Gson().toJson(bean)));
        }
    }

    private void varifycode() {
        // An empty field is rejected here without any server call.
        if (paycode.getText().toString().isEmpty()) {
            ToastHelper.showToast("激活码不能为空");
            return;
        }
        UrlHandle.validataactivitycode(paycode.getText().toString(), agentId, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                //激活码验证成功
                PayBean bean = new PayBean();
                // The bean carries the checked code, so PayForVipActivity receives it together
                // with paytype 11.
                bean.setPayWay(paytype + "");
                bean.setPackagePrice("1999");
                bean.setActiveCode(paycode.getText().toString());
                bean.setUserName(getIntent().getStringExtra("username"));
                startActivity(new Intent(ShopEnterPayActivity.this, PayForVipActivity.class).putExtra("data", new Gson().toJson(bean)));
            }

            @Override
            public void onFailed(String err) {
                Log.d("ssss", "onFailed: "+err);
                // The error text is parsed as JSON only when it contains active_switch; any other
                // text is shown as a toast unchanged.
                if(err.indexOf("active_switch")!=-1){
                    ValiDataActivityCodeBean bean = DataFactory.getInstanceByJson(ValiDataActivityCodeBean.class,err);
                    // When active_switch is 1, a dialog is shown whose listener builds the same
                    // PayBean as the success path and opens PayForVipActivity. Any other value
                    // only shows the mismatch toast.
                    if(bean.getActive_switch()==1){
                        Dialog dialog=DialogFactory.getNewTips(ShopEnterPayActivity.this, "提示", "商家的推荐人与激活码的服务商不匹配", "稍后重试", "仍要激活", new DialogFactory.onClickListener() {
                            @Override
                            public boolean onClick() {
                                PayBean bean = new PayBean();
                                bean.setPayWay(paytype + "");
                                bean.setPackagePrice("1999");
                                bean.setActiveCode(paycode.getText().toString());
                                bean.setUserName(getIntent().getStringExtra("username"));
                                startActivity(new Intent(ShopEnterPayActivity.this, PayForVipActivity.class).putExtra("data", new Gson().toJson(bean)));
                                return false;
                            }
                        });
                        dialog.show();
                    }else{
                        ToastHelper.showToast("商家的推荐人与激活码的服务商不匹配");
                    }
                }else {
                    ToastHelper.showToast(err);
                }
            }
        });
    }
}
