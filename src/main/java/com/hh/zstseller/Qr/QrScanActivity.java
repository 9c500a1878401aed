/*
 * Runs a camera scanner whose layout and handling of each decoded string depend on the scan-type
 * extra read in onCreate. onScanQRCodeSuccess sends each result down one path: some codes are
 * resolved through UrlHandle requests that open follow-up screens, some are handed back to the
 * caller through setResult, and in checkout mode (type 1) the code drives a payment. In that
 * payment flow getPayOrderNum creates an order, showPayFinishDialog offers cash, scan or card
 * settlement, and ToFinshPayOrder settles it, while card payments go to an external app and come
 * back through onActivityResult. Every scan opens a progress dialog, and paths that fail or wait
 * for another scan close it and resume spotting, mostly through ressetSpot. The camera is started
 * in onStart, stopped in onStop and released in onDestroy.
 */
package com.hh.zstseller.Qr;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.core.ScanBoxView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.hh.zstseller.Bean.ActivityBean;
import com.hh.zstseller.Bean.BindStoreInfoBean;
import com.hh.zstseller.Bean.CutPriceOrderBean;
import com.hh.zstseller.Bean.DrawBean;
import com.hh.zstseller.Bean.OrderInfoBean;
import com.hh.zstseller.Bean.PayResultInfo;
import com.hh.zstseller.Bean.QrBindShopBean;
import com.hh.zstseller.Bean.SvipUserBean;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.bindshop.BindFailActivity;
import com.hh.zstseller.bindshop.BindShopActivity;
import com.hh.zstseller.cutprice.CutPriceHandleCodeActivity;
import com.hh.zstseller.cutprice.QrCreateCutPriceActivity;
import com.hh.zstseller.draw.DrawListActivity;
import com.hh.zstseller.draw.DrawRecodeCodeActivity;
import com.hh.zstseller.gather.GatherFinishActivity;
import com.hh.zstseller.login.ServiceLoginActivity;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.DateUtil;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.CoustonProgressDialog;
import com.hh.zstseller.view.DialogFactory;
import com.hh.zstseller.waiter.WaiterBindSuccessActivity;

import java.math.BigDecimal;
import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;

/**
 * Implements QRCodeView.Delegate, so the scanner view calls onScanQRCodeSuccess with each decoded
 * string once spotting has been started.
 */
public class QrScanActivity extends BaseActivity implements QRCodeView.Delegate{

    private QRCodeView mQRCodeView;
    private LinearLayout scan_back_view;
    private ScanBoxView scanBoxView;
    /**
     * When true, user-info codes are returned to the caller as an SvipUserBean, and the flag is
     * passed on to the manual-entry screen.
     */
    private boolean selectuserid=false;
    /**
     * Only consulted in type 1: it picks the pay layout and makes any scan that passes the prefix
     * checks return the raw code to the caller.
     */
    private boolean ispayforsvip=false;
    /**
     * Selects both the layout in onCreate and the branch in onScanQRCodeSuccess; types 3 and 4
     * share the return-the-code branch, and any other value other than 1 and 2 uses the default
     * branch.
     */
    private int qrScanType = 0;
    private int layoutId = 0;
    private double premoney = 0;
    /**
     * Read only in type 1 and defaults to 2; the value 1 loads activityBean, adds activity fields
     * to card-count orders and makes coupon codes be refused.
     */
    private int isPayType;
    /**
     * Written by a successful getPayOrderNum and read by ToFinshPayOrder, so an order must have
     * been created before any settlement call.
     */
    private OrderInfoBean orderBean;
    private String strStoreId;
    private String strAmmount;
    private String strThirdStoreId;
    private ActivityBean activityBean;
    /**
     * Set to true by the scan option of the pay dialog; after that, card and coupon codes are
     * refused and wallet codes settle the existing order instead of creating a new one.
     */
    private boolean isPayResult = false;
    /**
     * Request code used to match the CALL_PHONE permission result in onRequestPermissionsResult.
     */
    private final int REQUSET_CALL_CODE = 33;

    /**
     * Injected only when ButterKnife.bind runs, which happens only for type 1; in every other mode
     * this field and scancode stay null.
     */
    @BindView(R.id.qr_scan_card)
    TextView scancard;
    @BindView(R.id.qr_scan_code)
    TextView scancode;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The theme is set before setContentView so that the chosen layout is inflated with it.
        setTheme(R.style.TransTranslucentTheme);
        ispayforsvip= getIntent().getBooleanExtra("ispayforsvip", false);
        selectuserid= getIntent().getBooleanExtra("selectuserid", false);
        qrScanType = getIntent().getIntExtra(QrSCAN_TYPE, 0);

        // Maps the scan type to a layout; for example, type 1 with ispayforsvip true uses the pay
        // layout, and type 7 falls to the bar layout.
        if (qrScanType == 0) {
            layoutId =  R.layout.activity_qr_scan_normal;
        } else if (qrScanType == 1) {
            if(ispayforsvip){
                layoutId =  R.layout.activity_qr_scan_for_pay;

            }else {
                layoutId =  R.layout.activity_qr_scan;
            }
        } else if (qrScanType == 2) {
            layoutId = R.layout.activity_draw_scan;
        }else if(qrScanType==3){
            layoutId =R.layout.activity_send_scan;
        }else{
            layoutId =R.layout.activity_qr_scan_bar;
        }

        setContentView(layoutId);

        // Binding also registers the chooseway click handler, so those two buttons respond only in
        // type 1, and initView touches them only under the same check.
        if (qrScanType == 1) {
            ButterKnife.bind(this);
        }
        // initView runs first because it reads qrScanType, which is already set; initData then
        // reads the type again and loads the payment extras.
        initView();
        initData();
    }


    /**
     * The card button starts an external payment for the "value" extra, with no order number so
     * that one is generated; an empty or missing amount does nothing. The code button hides the
     * manual-entry view when it exists.
     */
    @OnClick({R.id.qr_scan_card, R.id.qr_scan_code})
    public void chooseway(View view) {
        switch (view.getId()) {
            case R.id.qr_scan_card:
                String money = getIntent().getStringExtra("value");
                if (money != null && !money.isEmpty()) {
                    JumpToPayActivity(money);
                }
                break;
            case R.id.qr_scan_code:
                scannercutpricecode=false;
                if(handlehedxiao!=null)
                handlehedxiao.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * Builds "18" followed by eight random digits (each (int)(Math.random()*10) is 0 to 9) and the
     * current time formatted by DateUtil; for example, digits 30417295 give "1830417295" plus the
     * time text.
     */
    public static String generateSVIPRechargeOrderNum() {
        String orderNum = "";
        for (int i = 0; i < 8; i++) {
            orderNum += String.valueOf((int) (Math.random() * 10));
        }
        return "18" + orderNum + DateUtil.getTimeString(System.currentTimeMillis() / 1000, "yyyyMMddhhmmss");
    }

    /**
     * Opens an external app's activity by explicit component and passes a fixed set of transaction
     * fields plus the amount; the result arrives in onActivityResult with request code 1. The
     * optional payExtra[0] is used as the order number, otherwise generateSVIPRechargeOrderNum
     * supplies one.
     */
    private void JumpToPayActivity(String money, String... payExtra) {
        try {
            ComponentName componentName = new ComponentName("com.newland.caishen", "com.newland.caishen.ui.activity.MainActivity");
            Intent intent = new Intent();
            intent.setComponent(componentName);
            Bundle bundle = new Bundle();
            bundle.putString("msg_tp", "0200");
            bundle.putString("pay_tp", "0");
            bundle.putString("proc_tp", "00");
            bundle.putString("proc_cd", "000000");
            bundle.putString("amt", money);
            if (payExtra.length > 0) {
                bundle.putString("order_no", payExtra[0]);
            } else {
                bundle.putString("order_no", generateSVIPRechargeOrderNum());
            }
            bundle.putString("appid", "com.hh.zstseller");
            intent.putExtras(bundle);
            // If the target app is not installed this throws ActivityNotFoundException, which the
            // catch below absorbs, so the tap has no visible effect.
            startActivityForResult(intent, 1);
        } catch (Exception e) {
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Every layout chosen in onCreate has to contain zxingview, because it is cast and used
        // here in all modes.
        mQRCodeView = (ZXingView) findViewById(R.id.zxingview);
        mQRCodeView.setDelegate(this);
        if (qrScanType == 1) {
            // The two payment option buttons are shown only when the stored client_pos flag is
            // true.
            if (CsipSharedPreferences.getBoolean("client_pos",false)) {
                scancode.setVisibility(View.VISIBLE);
                scancard.setVisibility(View.VISIBLE);
            } else {
                scancode.setVisibility(View.GONE);
                scancard.setVisibility(View.GONE);
            }

        }
        scan_back_view = (LinearLayout) findViewById(R.id.scan_back_view);
        scan_back_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        // The draw layout has a manual code entry button and a records button, each of which opens
        // its own screen.
        if(qrScanType==2){
            findViewById(R.id.acitivity_get_code_for_hand).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(QrScanActivity.this,DrawRecodeCodeActivity.class));
                }
            });
            findViewById(R.id.acitivity_draw_scan_recode).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    startActivity(new Intent(QrScanActivity.this,DrawListActivity.class));

                }
            });

        }
        // Normal mode switches between a card-scan state and a write-off state; the write-off
        // state shows the manual-entry button, and the card state hides it.
        if(qrScanType==0){
            scanfordraw=(ImageView) findViewById(R.id.qr_scan_hexiao);
            scancardimg=(ImageView) findViewById(R.id.qr_scan_code);
            handlehedxiao=(TextView)findViewById(R.id.acitivity_get_code_for_hand);
            handlehedxiao.setText("手动输入");
            // For this role value both state toggles are hidden, and the manual-entry button keeps
            // its layout visibility.
            if(ProfileDo.USER_ROLE.equals("19")){
                scancardimg.setVisibility(View.GONE);
                scanfordraw.setVisibility(View.GONE);
            }
            handlehedxiao.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   startActivity(new Intent(QrScanActivity.this,CutPriceHandleCodeActivity.class)
                   .putExtra("selectuserid",selectuserid));
                }
            });
            scancardimg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    scancardimg.setImageResource(R.mipmap.scanner_blue);
                    scanfordraw.setImageResource(R.mipmap.scanner_hexiao_wihte);
                    scannercutpricecode=false;
                    if(handlehedxiao!=null){
                        handlehedxiao.setVisibility(View.GONE);
                    }

                }
            });
            scanfordraw.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    scancardimg.setImageResource(R.mipmap.scanner_wihte);
                    scanfordraw.setImageResource(R.mipmap.scanner_hexiao_blue);
                    scannercutpricecode=true;
                    handlehedxiao.setVisibility(View.VISIBLE);

                }
            });

        }




    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The returning app may deliver no Intent, so data is checked before its extras are read.
        Bundle bundle = data != null ? data.getExtras() : null;
        // Request code 1 matches JumpToPayActivity; results for other requests are ignored.
        if (requestCode == 1 && bundle != null) {
            switch (resultCode) {
                case RESULT_OK:
                    String pay_tp = bundle.getString("msg_tp");
                    // Takes the text between the first '[' and the first ']' of the bundle's
                    // string form; for text like Bundle[{a=1}] this gives {a=1}, and that text is
                    // what gets posted back to the server.
                    String proc_cd = bundle.toString().split("\\[")[1].split("\\]")[0];
                    // Only msg_tp "0210" counts as a success; any other value under RESULT_OK does
                    // nothing.
                    if (TextUtils.equals(pay_tp, "0210")) {
                        ToastHelper.showToast("支付成功了!");
                        long out_trade_no = 0;
                        try {
                            // Converts the parsed time stamp from milliseconds to seconds and
                            // subtracts 8 * 3600 = 28800 seconds; if parsing fails the value stays
                            // 0.
                            out_trade_no = DateUtil.getTimestamp4(bundle.getString("time_stamp")) / 1000 - 8 * 3600;
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        PayResultInfo payResultInfo = new PayResultInfo(strAmmount,bundle.getString("amt"),bundle.getString("order_no"),out_trade_no+"");
                        CoustonProgressDialog.closeDialog();
                        startActivity(new Intent(this, GatherFinishActivity.class).putExtra("payresult",payResultInfo));
                        // finish only marks the activity to close, so the callback on the next
                        // line still runs.
                        finish();
                        callbacktoservice(proc_cd);
                    }
                    break;
                case RESULT_CANCELED:
                    String reason = bundle.getString("reason");
                    String return_msg = bundle.toString().split("\\[")[1].split("\\]")[0];
                    // A cancellation is reported only when the returned bundle carries a reason.
                    if (reason != null) {
                        ToastHelper.showToast("支付取消了!");
                        callbacktoservice(return_msg);
                    }
                    break;
            }

        }
    }

    /**
     * Posts the returned text together with the store id; both outcomes are only logged, so the UI
     * never depends on this request.
     */
    private void callbacktoservice(String proc_cd) {
        UrlHandle.getCallback(this, proc_cd, strStoreId, new StringMsgParser() {
            @Override
            public void onSuccess(String res) {
                Log.d("", "onSuccess: " + res);
            }

            @Override
            public void onFailed(String errorMsg) {
                Log.d("", "onSuccess: " + errorMsg);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        qrScanType = getIntent().getIntExtra(QrSCAN_TYPE, 0);
        if (qrScanType == 1) {
            // The pay type defaults to 2 when the caller gives none.
            isPayType = getIntent().getIntExtra(QrSCAN_PAY_TYPE, 2);
            strStoreId = getIntent().getStringExtra(QrSCAN_STORE_ID);
            strAmmount = getIntent().getStringExtra(QrScan_PAY_AMMOUNT);
            strThirdStoreId = getIntent().getStringExtra(QrScan_PAY_THIRD_STORE_ID);
            // The activity bean is only expected for pay type 1; getPayOrderNum also checks it for
            // null before use.
            if (isPayType == 1) {
                activityBean = getIntent().getParcelableExtra(QrSCAN_PAY_ACTIVE);
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Scanning starts here on each return to the foreground, and onStop stops the camera, so
        // the camera runs only while the activity is visible.
        mQRCodeView.startCamera();
        mQRCodeView.showScanRect();
        mQRCodeView.startSpot();
    }

    @Override
    protected void onStop() {
        mQRCodeView.stopCamera();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Also closes any progress dialog still open from a pending request.
        mQRCodeView.onDestroy();
        CoustonProgressDialog.closeDialog();
        super.onDestroy();
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        // The dialog opened here has to be closed by whichever branch handles the code, including
        // the asynchronous callbacks.
        CoustonProgressDialog.creatDialog(this, "正在识别二维码...", true);
        final String finalS = result;
        // Codes of exactly 12 characters starting with "28" are checked before the mode, so they
        // are handled the same way in every scan type, for example "28" followed by ten more
        // characters.
        if(finalS.startsWith("28")&&finalS.length()==12){
            //获取商品信息
            UrlHandle.getHeXiaoGoodInfo(finalS, new StringMsgParser() {
                @Override
                public void onSuccess(String res) throws JSONException {
                    Log.d("sss", "onSuccess: "+res);
                    CutPriceOrderBean cutPriceOrderBean= DataFactory.getInstanceByJson(CutPriceOrderBean.class,res);
                    // The scanned code is stored in the fetched order data so the next screen
                    // receives it together with the goods info.
                    cutPriceOrderBean.getData().setUseCode(finalS);
                    startActivity(new Intent(QrScanActivity.this,QrCreateCutPriceActivity.class)
                    .putExtra("item",cutPriceOrderBean).putExtra("type",28));
                    CoustonProgressDialog.closeDialog();
                 // Spotting is resumed so that scanning continues when the user comes back to this
                 // screen.
                 mQRCodeView.startSpot();
                }
                @Override
                public void onFailed(String errorMsg) {
                    ToastHelper.showToast(errorMsg);
                    ressetSpot();
                }
            });

            return;
        }
        // Codes of exactly 12 characters starting with "29" are also handled in every mode and
        // open the same screen without a type extra.
        if(finalS.startsWith("29")&&finalS.length()==12){
            //获取信息
            UrlHandle.seeCutPriceOrderInfo(finalS, new StringMsgParser() {
                @Override
                public void onSuccess(String res) throws JSONException {
                    Log.d("sss", "onSuccess: "+res);
                    CutPriceOrderBean cutPriceOrderBean= DataFactory.getInstanceByJson(CutPriceOrderBean.class,res);
                    startActivity(new Intent(QrScanActivity.this,QrCreateCutPriceActivity.class)
                            .putExtra("item",cutPriceOrderBean));
                    CoustonProgressDialog.closeDialog();
                    mQRCodeView.startSpot();
                }
                @Override
                public void onFailed(String errorMsg) {
                    ToastHelper.showToast(errorMsg);
                    ressetSpot();
                }
            });
            return;
        }
        if (qrScanType == 1) {
            // In the pay variant every scanned code is returned to the caller as the "qrcode"
            // extra.
            if(ispayforsvip){
                Log.d("sssssss", "onScanQRCodeSuccess");
                CoustonProgressDialog.closeDialog();
                vibrate();
                Intent intent =new Intent();
                intent.putExtra("qrcode",finalS);
                setResult(RESULT_OK,intent);
                finish();
            }else {
                // The type is decided by the first two characters; for example "1012345678" gives
                // "10", a card-count code.
                if (finalS.length() > 3) {
                    String code = finalS.substring(0, 2);
                    // Card-count codes create an order in mode 1, unless the pay dialog already
                    // switched to wallet scanning.
                    if (code.equals(ZST_CARD_COUNTS_QR) || code.equals(ZST_CARD_COUNTS_QR1) || code.equals(ZST_CARD_COUNTS_QR2) || code.equals(ZST_CARD_COUNTS_QR3)) {
                        vibrate();
                        if (isPayResult) {
                            Toast.makeText(QrScanActivity.this, "请扫描微信或支付宝二维码！", Toast.LENGTH_SHORT).show();
                            ressetSpot();
                        } else {
                            getPayOrderNum(finalS, 1);
                        }
                    } else if (code.equals(ZST_CARD_COUPUONS_QR) || code.equals(ZST_CARD_COUPUONS_QR1)) {
                        vibrate();
                        if (isPayResult) {
                            Toast.makeText(QrScanActivity.this, "请扫描微信或支付宝二维码！", Toast.LENGTH_SHORT).show();
                            ressetSpot();
                        } else {
                            // When a discount activity is selected, coupon codes are refused with
                            // an alarm dialog instead of creating an order.
                            if (isPayType == 1) {
                                CoustonProgressDialog.closeDialog();
                                showScanCardAlarmDialog("当前选择活动为折扣活动，请扫描话呗二维码!");
                            } else {
                                getPayOrderNum(finalS, 2);
                            }
                        }
                    } else if (code.equals(APLIPAY_QR) || code.equals(WX_QR)) {
                        vibrate();
                        // A third store id of "0" stops wallet payment and shows the hotline
                        // dialog.
                        if (strThirdStoreId.equals("0")) {
                            CoustonProgressDialog.closeDialog();
                            showAlertCOnfigDialog();
                        } else {
                            // After the pay dialog's scan option, the wallet code settles the
                            // existing order; otherwise an order is created in mode 0, which then
                            // settles straight away.
                            if (isPayResult) {
                                ToFinshPayOrder(0, finalS);
                            } else {
                                getPayOrderNum(finalS, 0);
                            }
                        }

                    } else {
                        Toast.makeText(this, "本次扫描只支持助商通、微信、支付宝二维码，请重新扫描", Toast.LENGTH_SHORT).show();
                        vibrate();
                        mQRCodeView.startSpot();
                        CoustonProgressDialog.closeDialog();
                    }
                }
            }

        } else if (qrScanType == 2) {

            // Draw mode accepts only codes that contain both markers; the text after
            // "tenZhaoZSTApp:" is parsed as JSON into a DrawBean.
            if(finalS.indexOf("exchangeCode")!=-1&&finalS.indexOf("tenZhaoZSTApp:")!=-1){
                vibrate();
                mQRCodeView.stopSpot();
                CoustonProgressDialog.closeDialog();
           DrawBean drawBean= DataFactory.getInstanceByJson(DrawBean.class,finalS.split("tenZhaoZSTApp:")[1]);
            Intent intent=new Intent(this,DrawRecodeCodeActivity.class).putExtra("code",drawBean.getExchangeCode());
              // The user id is passed on only when it is present and non-empty.
              if(drawBean.getUserId()!=null&&!drawBean.getUserId().isEmpty()){
                  intent.putExtra("userid",drawBean.getUserId());
              }
                startActivity(intent);
            }else {
                Toast.makeText(this, "本次扫描只支持兑奖码，请重新扫描", Toast.LENGTH_SHORT).show();
                vibrate();
                mQRCodeView.startSpot();
                CoustonProgressDialog.closeDialog();
            }

        }else if(qrScanType==3||qrScanType==4){
            vibrate();
            mQRCodeView.stopSpot();
            CoustonProgressDialog.closeDialog();
            Intent intent=new Intent();
            intent.putExtra("code",finalS);
            setResult(RESULT_OK,intent);
            finish();
        }else {
            // The bind request receives the text from "hangb/qr/" to the end; for a code ending in
            // /hangb/qr/abc the argument is hangb/qr/abc.
            if (finalS.indexOf("/hangb/qr/") != -1) {
                //绑定服务员
           UrlHandle.bindid(finalS.substring(finalS.indexOf("hangb/qr/")),new StringMsgParser() {
               @Override
               public void onSuccess(String res) throws JSONException {
                   QrBindShopBean qrBindShopBean= DataFactory.getInstanceByJson(QrBindShopBean.class,res);
                   startActivity(new Intent(QrScanActivity.this,WaiterBindSuccessActivity.class).putExtra("item",qrBindShopBean));
                   finish();
               }
               @Override
               public void onFailed(String errorMsg) {
                   ToastHelper.showToast(errorMsg);
                   ressetSpot();
               }
           });
                // The dialog closes right away while the bind request is still running; success
                // opens the result screen and failure resumes scanning.
                vibrate();
                CoustonProgressDialog.closeDialog();
                return;

            } else if (finalS.indexOf("scanPay") != -1 && finalS.split("/").length > 1) {

                // The last two path segments are used; for a/scanPay/123/456, first is 123 and no
                // is 456.
                String[] split = finalS.split("/");
                String no = split[split.length - 1];
                String first = split[split.length - 2];
                //获取商铺信息
                getstoreinfo(first,no);
                vibrate();
                CoustonProgressDialog.closeDialog();
                return;
            } else if(finalS.indexOf("exchangeCode")!=-1&&finalS.indexOf("tenZhaoZSTApp:")!=-1){
                vibrate();
                mQRCodeView.stopSpot();
                CoustonProgressDialog.closeDialog();
                DrawBean drawBean= DataFactory.getInstanceByJson(DrawBean.class,finalS.split("tenZhaoZSTApp:")[1]);
                Intent intent=new Intent(this,DrawRecodeCodeActivity.class).putExtra("code",drawBean.getExchangeCode());
                if(drawBean.getUserId()!=null&&!drawBean.getUserId().isEmpty()){
                    intent.putExtra("userid",drawBean.getUserId());
                }
                startActivity(intent);
            }else if(finalS.indexOf("bi:")!=-1){
                CoustonProgressDialog.closeDialog();
                if (TextUtils.isEmpty( ProfileDo.getInstance().getToken())) {
                    Toast.makeText(this, "请登陆后重试！", Toast.LENGTH_SHORT).show();
                } else {
                    if(finalS.indexOf(CsipSharedPreferences.getString("scanQrCodeLoginSjAdminUrl",""))==-1){
                        if(!CsipSharedPreferences.getBoolean("avent_severs",true)){
                            startActivity(new Intent(this, ServiceLoginActivity.class).putExtra("url",finalS));
                            finish();
                        }else {
                            Toast.makeText(this, "请切换服务器后重试！", Toast.LENGTH_SHORT).show();
                        }
                    }else {
                        if(CsipSharedPreferences.getBoolean("avent_severs",true)){
                            startActivity(new Intent(this, ServiceLoginActivity.class).putExtra("url",finalS));
                            finish();
                        }else {
                            Toast.makeText(this, "请切换服务器后重试！", Toast.LENGTH_SHORT).show();
                        }
                    }
                    finish();
                }

            } else if (URLUtil.isNetworkUrl(finalS)) {
                CoustonProgressDialog.closeDialog();
                TOOLS.openWebView(this,finalS,0);
                vibrate();
                finish();
            } else if(finalS.indexOf("tenZhaoZSTApp:")!=-1&&finalS.indexOf("username")!=-1){
                    // Without selectuserid, a user-info code is ignored and scanning resumes
                    // below.
                    if(selectuserid){
                        Log.d("sss", "onScanQRCodeSuccess: "+finalS);
                        SvipUserBean svipUserBean=  DataFactory.getInstanceByJson(SvipUserBean.class,finalS.split("tenZhaoZSTApp:")[1]);
                        Intent intent =new Intent();
                        intent.putExtra("item",svipUserBean);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
           }else {
                Toast.makeText(this, "本次扫描只支持网页、核销、分享二维码，请重新扫描", Toast.LENGTH_SHORT).show();
            }
            // Every branch that does not return ends up here, including branches that have already
            // called finish.
            vibrate();
            mQRCodeView.startSpot();
            CoustonProgressDialog.closeDialog();

        }
    }

    /**
     * On success opens the bind screen with the store data and both path segments. A failure whose
     * message contains "807013" opens the failure screen, and any other failure shows the message
     * and resumes scanning.
     */
    private void getstoreinfo(String originPaycodeId,String no ) {
        UrlHandle.getstoredetail(originPaycodeId, new StringMsgParser() {
            @Override
            public void onSuccess(String res) throws JSONException {
                Log.d("sss", "onSuccess: "+res);
               BindStoreInfoBean bindStoreInfoBean= DataFactory.getInstanceByJson(BindStoreInfoBean.class,res);
               bindStoreInfoBean.getData();
               startActivity(new Intent(QrScanActivity.this,BindShopActivity.class)
               .putExtra("item",bindStoreInfoBean).putExtra("originPaycodeId",originPaycodeId)
               .putExtra("no",no));
               finish();
            }
            @Override
            public void onFailed(String errorMsg) {
                if(errorMsg.contains("807013")){
                    startActivity(new Intent(QrScanActivity.this,BindFailActivity.class));
                finish();
                }else {
                    ToastHelper.showToast(errorMsg);
                    ressetSpot();
                }
            }
        });
    }

    /**
     * The cancel button does nothing beyond closing the dialog; the call button asks for
     * CALL_PHONE on API 23 and above when it is missing, and dials directly once it is held.
     */
    private void showAlertCOnfigDialog() {
        DialogFactory.getConfirmDialog(this, "提示", "当前门店未开通收银功能，如需开通请拨打客服热线", "取消", "马上拨打"
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {}
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (Build.VERSION.SDK_INT >= 23) {
                            // 0 is PackageManager.PERMISSION_GRANTED, so any other value means the
                            // permission is still missing.
                            if (ActivityCompat.checkSelfPermission(QrScanActivity.this, "android.permission.CALL_PHONE") != 0) {
                                ActivityCompat.requestPermissions(QrScanActivity.this,
                                        new String[]{"android.permission.CALL_PHONE"}, REQUSET_CALL_CODE);
                            } else {
                                TOOLS.doPhoneToCall(QrScanActivity.this, "tel:4000000000");
                            }
                        }
                    }
                }).show();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Dials only when the call permission request was granted; a denial leaves the screen
        // unchanged.
        if (requestCode == REQUSET_CALL_CODE && grantResults.length > 0 && grantResults[0] == 0) {
            TOOLS.doPhoneToCall(this, "tel:4000000000");
        }
    }

    private void vibrate() {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
    }

    /**
     * The discount shown is empty when differenceAmount is positive; otherwise it is the entered
     * amount minus the amount due, for example 100 - 85.5 = 14.5. Cancel closes the screen, pay
     * asks to confirm cash, scan arms wallet settlement and resumes spotting, and card sends the
     * order's amount and number to the external app.
     */
    private void showPayFinishDialog(final OrderInfoBean orderBean,final int mode) {
        String cutPrice = "";
        if(Float.valueOf(orderBean.getDifferenceAmount()) > 0) {
            cutPrice =  "";
        }else {
            BigDecimal shouldPayMoney = new BigDecimal(orderBean.getShouldPayMoney());
            BigDecimal strwillMoney = new BigDecimal(strAmmount);
            float differeceAmount = Float.valueOf(strwillMoney.subtract(shouldPayMoney).floatValue());
            cutPrice = String.valueOf(differeceAmount);
        }
        // The dialog is told the store is special whenever the third store id is anything but "0".
        boolean isSpecial = !strThirdStoreId.equals("0");
        Dialog dialog = DialogFactory.getListDialog2(this,orderBean.getShouldPayMoney(),cutPrice,isPayType,isSpecial,
                new DialogFactory.PayDialogCallback() {
                    @Override
                    public void cancelEvent() {
                        finish();
                    }

                    @Override
                    public void payEvent() {
                        showoffLinePayAlarm();
                    }

                    @Override
                    public void scanEvent() {
                        isPayResult = true;
                        mQRCodeView.startSpot();
                    }

                    @Override
                    public void cardEvent() {
                        JumpToPayActivity(orderBean.getShouldPayMoney(),orderBean.getOrderNum());
                    }
                });
        dialog.show();
    }

    /**
     * Mode 0 (wallet) sends only store and total, mode 1 (card count) adds the discount type, the
     * code and the activity fields for pay type 1, and mode 2 (coupon) sends discount type "2"
     * with the code. On success mode 0 settles with the scanned code at once, and the other modes
     * show the pay dialog.
     */
    private void getPayOrderNum(String code, int mode) {
        Map<String,Object> map = new HashMap<>();
        map.put("shopStoreId",strStoreId);
        map.put("totalMoney",strAmmount);
        if (mode == 1) {
            if(isPayType == 1 && activityBean != null) {
                map.put("activeNum",activityBean.getId());
                map.put("discountRate",activityBean.getDiscountRate());
            }
            map.put("discountType",String.valueOf(isPayType));
            map.put("activeBarCode",code);
        }else if (mode == 2) {
            map.put("discountType","2");
            map.put("activeBarCode",code);
        }

        UrlHandle.GetPayOrder(QrScanActivity.this, map, new StringMsgParser() {
            @Override
            public void onSuccess(String res) throws JSONException {
                orderBean = DataFactory.getInstanceByJson(OrderInfoBean.class,res);
                CoustonProgressDialog.closeDialog();
                if (mode == 0) {
                    ToFinshPayOrder(0,code);
                }else {
                    showPayFinishDialog(orderBean,mode);
                }
            }

            @Override
            public void onFailed(String errorMsg) {
                Toast.makeText(QrScanActivity.this,errorMsg,Toast.LENGTH_SHORT).show();
                ressetSpot();
            }
        });
    }

    /**
     * The dialog cannot be dismissed without a choice: back resumes scanning, and confirm settles
     * the order as cash, with mode 1 and no barcode.
     */
    private void showoffLinePayAlarm() {
        Dialog dialog = DialogFactory.getConfirmDialog2(this, "操作提醒", "请确认收取现金", "返回", "确认收款"
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mQRCodeView.startSpot();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToFinshPayOrder(1,"");
                    }
                });
        dialog.setCancelable(false);
        dialog.show();

    }

    /**
     * Mode 2 only closes the screen. Mode 0 sends the scanned barcode and mode 1 settles without
     * one, and both need orderBean to be set. A failed settlement only closes the dialog and
     * resumes scanning, with no message.
     */
    private void ToFinshPayOrder(int mode,String barCode) {
        if (mode == 2) {
            finish();
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("orderNum",orderBean.getOrderNum());
        map.put("shopStoreId",strStoreId);
        map.put("payStoreNum",strThirdStoreId);
        if (mode == 0) {
            map.put("payBarCode",barCode);
        }
        map.put("shouldPayMoney",orderBean.getShouldPayMoney());
        UrlHandle.getSettleAccounts(QrScanActivity.this, map, new StringMsgParser() {
            @Override
            public void onSuccess(String res) throws JSONException {
                PayResultInfo info = DataFactory.getInstanceByJson(PayResultInfo.class,res);
                CoustonProgressDialog.closeDialog();
                startActivity(new Intent(QrScanActivity.this,GatherFinishActivity.class).putExtra("payresult",info));
                finish();
            }

            @Override
            public void onFailed(String errorMsg) {
                ressetSpot();
            }
        });
    }

    /**
     * The dialog has no left button label; its return button resumes scanning so another code can
     * be scanned.
     */
    private void showScanCardAlarmDialog(String message) {
        Dialog dialog = DialogFactory.getConfirmDialog2(this, "扫码错误", message, null, "返回"
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {}
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mQRCodeView.startSpot();
                    }
                });
        dialog.show();
    }

    /**
     * Common recovery after a failed request: closes the progress dialog and starts spotting
     * again.
     */
    private void ressetSpot() {
        CoustonProgressDialog.closeDialog();
        mQRCodeView.startSpot();
    }

    /**
     * Intent extra keys that callers use to pass the scan type and payment data read in onCreate
     * and initData.
     */
    public static final String QrSCAN_TYPE = "qrScan_type";
    public static final String QrSCAN_PAY_TYPE = "qrScan_pay_type";
    public static final String QrSCAN_PAY_ACTIVE = "qrScan_pay_active";
    public static final String QrSCAN_STORE_ID = "qrscan_store_id";
    public static final String QrScan_PAY_AMMOUNT = "qrscan_pay_ammount";
    public static final String QrScan_PAY_THIRD_STORE_ID = "qrscan_pay_third_store_id";
    /**
     * Two-character prefixes that checkout mode compares with the first two characters of a
     * scanned code.
     */
    private final String ZST_CARD_COUNTS_QR = "10";
    private final String ZST_CARD_COUNTS_QR1 = "11";
    private final String ZST_CARD_COUNTS_QR2 = "16";
    private final String ZST_CARD_COUNTS_QR3 = "17";
    private final String ZST_CARD_COUPUONS_QR = "20";
    private final String ZST_CARD_COUPUONS_QR1 = "21";
    private final String APLIPAY_QR = "28";
    private final String WX_QR = "13";
    /**
     * Assigned only in normal mode, which is why chooseway checks it for null.
     */
    private TextView handlehedxiao;
    private boolean scannercutpricecode=false;
    ImageView scanfordraw;
    ImageView scancardimg;
}
