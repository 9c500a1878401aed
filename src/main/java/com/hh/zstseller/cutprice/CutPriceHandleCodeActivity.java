/*
 * Lets the user type or paste a scanned code and dispatches it by its shape: 12-character codes
 * starting with 28 or 29 are looked up on the server and shown in QrCreateCutPriceActivity. Other
 * text is tested in a fixed order for waiter-binding links, store-binding links, exchange codes,
 * service-login text, web URLs and user-info payloads. Each match opens a matching screen or
 * returns a result. The confirm button's handler calls varfycode with the field's text, and
 * initView can prefill that field from a "code" intent extra.
 */
package com.hh.zstseller.cutprice;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.BindStoreInfoBean;
import com.hh.zstseller.Bean.CutPriceOrderBean;
import com.hh.zstseller.Bean.DrawBean;
import com.hh.zstseller.Bean.QrBindShopBean;
import com.hh.zstseller.Bean.SvipUserBean;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.bindshop.BindFailActivity;
import com.hh.zstseller.bindshop.BindShopActivity;
import com.hh.zstseller.draw.DrawRecodeCodeActivity;
import com.hh.zstseller.login.ServiceLoginActivity;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.CoustonProgressDialog;
import com.hh.zstseller.waiter.WaiterBindSuccessActivity;

import org.json.JSONException;

public class CutPriceHandleCodeActivity extends BaseActivity {
    @BindView(R.id.acitivty_draw_recode_code)
    EditText recodecode;
    @BindView(R.id.activity_draw_recode_code_okbtn)
    TextView okbtn;
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.acitivty_draw_recode_tips)
    TextView tipstext;
    /**
     * Code passed in by the launching screen; when present, it is shown in the input field.
     */
    private String code;
    private String userid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut_price_handle_code);
        // Binding must come before initView, because initView reads recodecode and rightview, and
        // those are null until ButterKnife fills them.
        ButterKnife.bind(CutPriceHandleCodeActivity.this);
        initView();
    }

    @Override
    protected void initView() {
        // userid is read only when a non-empty code arrived, so an intent with a userid but no
        // code leaves it null.
        code=getIntent().getStringExtra("code");
        if (code!=null&&!code.isEmpty()){
            recodecode.setText(code);
            userid=getIntent().getStringExtra("userid");
        }
        rightview.setVisibility(View.GONE);
        titleview.setText("手动输入");
        recodecode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    /**
     * Fetches store details for originPaycodeId and, on success, opens BindShopActivity with the
     * parsed bean, the id and the store number no, then closes this screen so Back skips it.
     */
    private void getstoreinfo(String originPaycodeId, final String no) {
        UrlHandle.getstoredetail(originPaycodeId, new StringMsgParser() {
            @Override
            public void onSuccess(String datajson) throws JSONException {
                Log.d("sss", "onSuccess: " + datajson);
                BindStoreInfoBean formatBean = DataFactory.getInstanceByJson(BindStoreInfoBean.class, datajson);
                formatBean.getData();
                startActivity(new Intent(CutPriceHandleCodeActivity.this, BindShopActivity.class).putExtra("item", formatBean).putExtra("originPaycodeId", originPaycodeId).putExtra("no", no));
                finish();
            }

            @Override
            public void onFailed(String msg) {
                // A failure message containing 807013 sends the user to BindFailActivity and
                // closes this screen. Any other message is only toasted, and the screen stays open
                // for another try.
                if (msg.contains("807013")) {
                    startActivity(new Intent(CutPriceHandleCodeActivity.this, BindFailActivity.class));
                    finish();
                } else {
                    ToastHelper.showToast(msg);
                }
            }
        });
    }

    /**
     * Checks are made in order, and the first match wins. The two 12-character prefixes are tested
     * first, so "281234567890" goes to the goods lookup even if it could match a later test. A URL
     * containing "scanPay" takes the store branch before the generic web-URL branch.
     */
    public void varfycode(final String finalS) {

        // Example: "281234567890" starts with 28 and has 12 characters, so it is looked up with
        // getHeXiaoGoodInfo. "28123" fails the length test and falls through to the text checks
        // below.
        if (finalS.startsWith("28") && finalS.length() == 12) { //12 位、以 28 开头的核销码
            UrlHandle.getHeXiaoGoodInfo(finalS, new StringMsgParser() {
                @Override
                public void onSuccess(String datajson) throws JSONException {
                    Log.d("sss", "onSuccess: " + datajson);
                    CutPriceOrderBean bean = DataFactory.getInstanceByJson(CutPriceOrderBean.class,
                            datajson);

                    // The entered code is stored on the parsed data before it is handed on, so
                    // QrCreateCutPriceActivity receives the code together with type 28.
                    bean.getData().setUseCode(finalS);
                    startActivity(new Intent(CutPriceHandleCodeActivity.this, QrCreateCutPriceActivity.class).putExtra("item", bean).putExtra("type", 28));
                    CoustonProgressDialog.closeDialog();
                }

                @Override
                public void onFailed(String msg) {
                    ToastHelper.showToast(msg);
                }
            });

        } else if (finalS.startsWith("29") && finalS.length() == 12) { //12 位、以 29 开头的订单码
            // Order-code lookups pass the bean without a type extra, and this screen is not
            // finished, so Back returns here.
            UrlHandle.seeCutPriceOrderInfo(finalS, new StringMsgParser() {
                @Override
                public void onSuccess(String datajson) throws JSONException {
                    Log.d("sss", "onSuccess: " + datajson);
                    CutPriceOrderBean bean = DataFactory.getInstanceByJson(CutPriceOrderBean.class,
                            datajson);
                    startActivity(new Intent(CutPriceHandleCodeActivity.this, QrCreateCutPriceActivity.class).putExtra("item", bean));
                    CoustonProgressDialog.closeDialog();
                }

                @Override
                public void onFailed(String msg) {
                    ToastHelper.showToast(msg);
                }
            });
        } else {
            // The path is cut from "hangb/qr/" onward, which drops the leading slash. For example,
            // "host/hangb/qr/abc" sends "hangb/qr/abc" to bindid.
            if (finalS.indexOf("/hangb/qr/") != -1) {

                UrlHandle.bindid(finalS.substring(finalS.indexOf("hangb/qr/")), new StringMsgParser() {
                    @Override
                    public void onSuccess(String datajson) throws JSONException {
                        QrBindShopBean waiter = DataFactory.getInstanceByJson(QrBindShopBean.class, datajson);
                        startActivity(new Intent(CutPriceHandleCodeActivity.this, WaiterBindSuccessActivity.class)
                                .putExtra("item", waiter));
                        finish();

                    }

                    @Override
                    public void onFailed(String msg) {
                        ToastHelper.showToast(msg);
                    }
                });

            } else if (finalS.indexOf("scanPay") != -1) {           //绑定店铺二维码
                // The last two path segments are used. For example, "a/scanPay/123/456" splits
                // into [a, scanPay, 123, 456], which calls getstoreinfo("123", "456").
                String[] split = finalS.split("/");

                if (split.length < 2) {
                    Toast.makeText(this, "本次扫描只支持网页、核销、分享二维码，请重新扫描", Toast.LENGTH_SHORT).show();
                } else {
                    String endstoreno = split[split.length - 1];
                    getstoreinfo(split[split.length - 2], endstoreno);
                }

            } else if (finalS.indexOf("exchangeCode") != -1) {   //兑换码
                CoustonProgressDialog.closeDialog();
                // The JSON after the "tenZhaoZSTApp:" marker is parsed as a DrawBean. If the
                // marker is absent, the split yields one piece and the unsupported-scan toast is
                // shown instead.
                String[] codeed = finalS.split("tenZhaoZSTApp:");     //获取拓展信息
                if (codeed.length < 2) {
                    Toast.makeText(this, "本次扫描只支持网页、核销、分享二维码，请重新扫描", Toast.LENGTH_SHORT).show();
                } else {
                    DrawBean drawBean = DataFactory.getInstanceByJson(DrawBean.class, codeed[1]);
                    Intent intent = new Intent(this, DrawRecodeCodeActivity.class).putExtra("code", drawBean.getExchangeCode());
                    // userid is forwarded only when the bean's user id is non-null and non-empty.
                    if (drawBean.getUserId() != null && !drawBean.getUserId().isEmpty())
                        intent.putExtra("userid", drawBean.getUserId());
                    startActivity(intent);
                }

            } else if (finalS.indexOf("bi:") != -1) {               //服务登录
                CoustonProgressDialog.closeDialog();
                // Service login is attempted only when a token is stored; otherwise the user is
                // asked to log in.
                if (TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
                    Toast.makeText(this, "请登陆后重试！", Toast.LENGTH_SHORT).show();
                } else {
                    if (finalS.indexOf("http://service.example/") != -1) {
                        // The preference defaults to true when unset. Text containing the fixed
                        // service host proceeds only when the flag is true; any other "bi:" text
                        // proceeds only when it is false.
                        if (!CsipSharedPreferences.getBoolean("avent_severs", true)) {
                            Toast.makeText(this, "请切换服务器后重试！", Toast.LENGTH_SHORT).show();
                        } else {
                            startActivity(new Intent(this, ServiceLoginActivity.class)
                                    .putExtra("url", finalS));
                            finish();
                        }
                    } else {
                        if (!CsipSharedPreferences.getBoolean("avent_severs", true)) {
                            startActivity(new Intent(this, ServiceLoginActivity.class)
                                    .putExtra("url", finalS));
                            finish();
                        } else
                            Toast.makeText(this, "请切换服务器后重试！", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if (URLUtil.isNetworkUrl(finalS)) {            //打开网页
                // Reached only by http/https text that matched none of the markers above. It opens
                // in the in-app web view, and this screen finishes.
                CoustonProgressDialog.closeDialog();
                TOOLS.openWebView(this, finalS, 0);
                finish();
            } else if (finalS.indexOf("tenZhaoZSTApp:") != -1 && finalS.indexOf("username") != -1) {
                // Only a caller that set the "selectuserid" extra gets the parsed SvipUserBean
                // back through setResult. The JSON is taken from after the "tenZhaoZSTApp:"
                // marker.
                if (getIntent().getBooleanExtra("selectuserid", false)) {

                    Log.d("sss", "onScanQRCodeSuccess: " + finalS);
                    SvipUserBean userinfoBean = DataFactory.getInstanceByJson(SvipUserBean.class, finalS.split("tenZhaoZSTApp:")[1]);
                    Intent bundleResult = new Intent();
                    bundleResult.putExtra("item", userinfoBean);
                    setResult(RESULT_OK, bundleResult);
                    finish();
                }


            } else {
                Toast.makeText(this, "本次扫描只支持网页、核销、分享二维码，请重新扫描", Toast.LENGTH_SHORT).show();

            }
            // Runs after every branch of the non-order-code path, including those that only toast.
            // For the hangb and scanPay branches, it runs before their network callbacks return.
            CoustonProgressDialog.closeDialog();
        }
    }

    @OnClick(R.id.activity_draw_recode_code_okbtn)
    public void okbtn() {
        // The text is passed untrimmed, so surrounding spaces make a 12-digit code fail the length
        // checks and fall through to the text tests.
        varfycode(recodecode.getText().toString());
    }

    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }
}
