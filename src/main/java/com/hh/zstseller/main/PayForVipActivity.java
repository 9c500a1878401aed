/*
 * Sets up the membership screen from intent extras and saved preferences. On the pay button it
 * sends a PayBean as JSON to the recharge call and branches on the bean's pay way. For ways "1"
 * and "2" the response's day counts are saved and the expiry is kept, then payment goes to the
 * Alipay or WeChat SDK, and completion comes back later as a PaySuccessEvent in onPaysuccess. Way
 * "11" needs no outside step and finishes inside the response callback. partnersExpiryDate carries
 * the expiry from the response to whichever finishing path runs, and the saved token decides
 * whether that path opens login or the success screen.
 */
package com.hh.zstseller.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.zstseller.Bean.AiPayInfo;
import com.hh.zstseller.Bean.PayBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.login.LoginActivity;
import com.hh.zstseller.main.adapter.PayforvipAdapter;
import com.hh.zstseller.pay.AliPayUtil;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.ui.base.NestedRecyclerView;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.DialogFactory;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen for opening or renewing membership. A "title" extra marks a renewal, where the user picks
 * a pay type, as with neither extra. Otherwise the PayBean JSON in the "data" extra is submitted as it is.
 */
public class PayForVipActivity extends BaseActivity {
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.ivRight_view)
    LinearLayout ivright;
    @BindView(R.id.acitivity_pay_for_vip_list)
    NestedRecyclerView recyclerView;
    private ArrayList<String> datalist;
    private PayforvipAdapter adapter;
    @BindView(R.id.activity_pay_for_vip_name)
    TextView vipname;
    @BindView(R.id.acitivty_pay_for_vip)
    TextView payforvip;
    @BindView(R.id.should_pay_money)
    LinearLayout shouldpaylayout;

    /**
     * Set in onSuccess before any payment SDK starts and read when payment completes. It must
     * parse as an int, because it is stored with Integer.valueOf.
     */
    private String partnersExpiryDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_for_vip);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        String result = getIntent().getStringExtra("data");
        PayBean paybean = DataFactory.getInstanceByJson(PayBean.class, result);
        // The amount row is hidden only when the supplied bean's pay way equals "11". With any
        // other way, or no bean, it stays visible.
        if (paybean!=null&&paybean.getPayWay()!=null&&paybean.getPayWay().equals("11")){
           shouldpaylayout.setVisibility(View.INVISIBLE);
        }else {
            shouldpaylayout.setVisibility(View.VISIBLE);
        }
        String title = getIntent().getStringExtra("title");
        // A non-empty title marks a renewal: it becomes the screen title and the button label
        // changes. An empty string is treated the same as no title.
        if (title!=null&&!title.isEmpty()){
            titleview.setText(title);
            payforvip.setText("续费会员");
        }else {
            titleview.setText("开通会员");
        }
        ivright.setVisibility(View.GONE);
        // Fixed labels for the two-column feature grid, the same list the success screen shows.
        datalist = new ArrayList<>();
        datalist.add("会员管理");
        datalist.add("活动管理");
        datalist.add("新闻管理");
        datalist.add("统计报表");
        datalist.add("广告管理");
        datalist.add("会员引流");
        datalist.add("跨界收益");
        datalist.add("更多功能...");
        // With no saved token, the greeting name comes from the PayBean in the data extra. With a
        // token, it comes from the stored real_name, falling back to a fixed label. With no token
        // and no data extra, the greeting keeps its layout text.
        String tokens = CsipSharedPreferences.getString("token", "");
        if (tokens == null || tokens.equals("")) {
            if (result!=null&&!result.isEmpty()){
                PayBean  pay = DataFactory.getInstanceByJson(PayBean.class,result);
                vipname.setText("尊敬的" + pay.getUserName());
            }
        } else {
            vipname.setText("尊敬的" + CsipSharedPreferences.getString("real_name", "商家"));
        }
        // Nested scrolling is turned off so the grid moves with the surrounding page instead of
        // scrolling on its own.
        recyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(gridLayoutManager);
        adapter = new PayforvipAdapter(R.layout.item_pay_for_vip,datalist);
        recyclerView.setAdapter(adapter);
    }
    @OnClick(R.id.ivLeft)
    public void ivleft(){
        finish();
    }
    /**
     * Receives the event posted after an outside payment completes. sticky = false means only
     * events posted while this screen is subscribed reach it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN , sticky = false)
    public void onPaysuccess(Event.PaySuccessEvent event){
        // RefreshTime is posted before the branch, so listeners refresh membership time whether
        // the user goes on to login or to the success screen.
        EventBus.getDefault().post(new Event.RefreshTime());
        String tokens = CsipSharedPreferences.getString("token", "");
        if (tokens == null || tokens.equals("")) {
            // With no token, login opens with autologin set to true and this screen is not
            // finished, unlike the token branch.
            startActivity(new Intent(PayForVipActivity.this, LoginActivity.class).putExtra("autologin", true));
        }else {
            // Stores the expiry as an int for PayforVipSuccessActivity to format. This relies on
            // onSuccess having set partnersExpiryDate to a digit string, since Integer.valueOf
            // throws NumberFormatException on other text.
            CsipSharedPreferences.putInt("PARTNERSEXPIREDATE", Integer.valueOf(partnersExpiryDate));
            startActivity(new Intent(PayForVipActivity.this, PayforVipSuccessActivity.class));
            finish();
        }
    }
    @OnClick(R.id.acitivty_pay_for_vip)
    public void payforvip(){
        // In the test below && binds tighter than ||, so it reads (non-empty title) or (no data
        // extra). A data extra with a missing or empty title is therefore the only case that skips
        // the dialog.
        String title = getIntent().getStringExtra("title");
        // Callers on the home screen give neither extra: they too choose the pay type.
        if (title!=null&&!title.isEmpty() || getIntent().getStringExtra("data") == null){
            //会员续费
            DialogFactory.getListDialog(PayForVipActivity.this, "选择支付类型", new String[]{"支付宝账号","微信"},
                    new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                            // The dialog position becomes the pay way as position+1: the first
                            // entry gives "1" (the Alipay branch) and the second gives "2" (the
                            // WeChat branch). This dialog never produces "11".
                            PayBean paybean;
                            // The price depends on the configured server address: one exact
                            // address gets "0.01", and any other gets "1999".
                            if(ProfileDo.getInstance().getServer_URL2().equals("http://test-server.example:10087")){
                                paybean = new PayBean("0.01", (position+1) + "");
                            }else {
                                paybean = new PayBean("1999", (position+1) + "");
                            }
                            // Copied into a final local so the anonymous callback can read the
                            // bean it sent.
                            final PayBean finalPaybean = paybean;
                            UrlHandle.rechargeparttern(new Gson().toJson(paybean), ProfileDo.USER_ID, new StringMsgParser() {
                                @Override
                                public void onSuccess(String response) throws JSONException {
                                    // Only the ways "1", "2" and "11" are handled; any other way
                                    // stores nothing and leaves the screen as it is.
                                    switch (finalPaybean.getPayWay()) {
                                        case "1":
                                            // The expiry and ordernum are read from the raw JSON,
                                            // while the day counts come from the AiPayInfo bean
                                            // parsed from the same response. ordernum is copied
                                            // onto that bean before the bean goes to payV2.
                                            JSONObject alipayjson = new JSONObject(response);
                                            partnersExpiryDate = alipayjson.getString("partnersExpiryDate");
                                            AiPayInfo info = DataFactory.getInstanceByJson(AiPayInfo.class, response);
                                            CsipSharedPreferences.putInt("TOTALDAY", info.getPartnersScale());
                                            CsipSharedPreferences.putInt("RESTDAY", info.getPartnersRestDay());
                                            info.setOrdernum(alipayjson.getString("ordernum"));
                                            // The amount passed is the package price from the bean
                                            // that was sent, not a value from the response.
                                            AliPayUtil.newInstance().payV2(PayForVipActivity.this,info,finalPaybean.getPackagePrice()+"");
                                            break;
                                        case "2":
                                            // For WeChat the whole response object goes to
                                            // payWeiXin. getInt throws JSONException when a field
                                            // is missing or not numeric, which onSuccess declares.
                                            JSONObject wxpayjson = new JSONObject(response);
                                            partnersExpiryDate = wxpayjson.getString("partnersExpiryDate");
                                            CsipSharedPreferences.putInt("TOTALDAY", wxpayjson.getInt("partnersScale"));
                                            CsipSharedPreferences.putInt("RESTDAY", wxpayjson.getInt("partnersRestDay"));
                                            //调起微信支付
                                            AliPayUtil.newInstance().payWeiXin(wxpayjson,PayForVipActivity.this);
                                            break;
                                        case "11":
                                            // This branch does inside the callback what
                                            // onPaysuccess does after an SDK payment: it posts
                                            // RefreshTime, then routes by token.
                                            JSONObject fengyuanjson = new JSONObject(response);
                                            partnersExpiryDate = fengyuanjson.getString("partnersExpiryDate");
                                            CsipSharedPreferences.putInt("TOTALDAY", fengyuanjson.getInt("partnersScale"));
                                            CsipSharedPreferences.putInt("RESTDAY", fengyuanjson.getInt("partnersRestDay"));
                                            EventBus.getDefault().post(new Event.RefreshTime());
                                            String tokens = CsipSharedPreferences.getString("token", "");
                                            if (tokens == null || tokens.equals("")) {
                                                startActivity(new Intent(PayForVipActivity.this, LoginActivity.class).putExtra("autologin", true));
                                            } else {
                                                CsipSharedPreferences.putInt("PARTNERSEXPIREDATE", Integer.valueOf(partnersExpiryDate));
                                                startActivity(new Intent(PayForVipActivity.this, PayforVipSuccessActivity.class));
                                                finish();
                                            }
                                            break;
                                    }
                                }

                                @Override
                                public void onFailed(String response) {

                                }
                            });
                        }
                    }).show();

        }else {
            // The data extra is parsed again here rather than kept from initView. paybean is never
            // reassigned, so it is effectively final and the callback below can capture it without
            // a copy.
            String result = getIntent().getStringExtra("data");
            PayBean paybean = DataFactory.getInstanceByJson(PayBean.class, result);
            UrlHandle.rechargeparttern(new Gson().toJson(paybean), ProfileDo.USER_ID, new StringMsgParser() {
                @Override
                public void onSuccess(String response) throws JSONException {
                    // Same dispatch as the dialog path, but on whatever pay way the caller put in
                    // the data extra, which here may be "11".
                    switch (paybean.getPayWay()) {
                        case "1":
                            JSONObject alipayjson = new JSONObject(response);
                            partnersExpiryDate = alipayjson.getString("partnersExpiryDate");
                            AiPayInfo info = DataFactory.getInstanceByJson(AiPayInfo.class, response);
                            CsipSharedPreferences.putInt("TOTALDAY", info.getPartnersScale());
                            CsipSharedPreferences.putInt("RESTDAY", info.getPartnersRestDay());
                            info.setOrdernum(alipayjson.getString("ordernum"));
                            AliPayUtil.newInstance().payV2(PayForVipActivity.this,info,paybean.getPackagePrice()+"");
                            break;
                        case "2":
                            JSONObject wxpayjson = new JSONObject(response);
                            partnersExpiryDate = wxpayjson.getString("partnersExpiryDate");
                            CsipSharedPreferences.putInt("TOTALDAY", wxpayjson.getInt("partnersScale"));
                            CsipSharedPreferences.putInt("RESTDAY", wxpayjson.getInt("partnersRestDay"));
                            //调起微信支付
                            AliPayUtil.newInstance().payWeiXin(wxpayjson,PayForVipActivity.this);
                            break;
                        case "11":
                            JSONObject fengyuanjson = new JSONObject(response);
                            partnersExpiryDate = fengyuanjson.getString("partnersExpiryDate");
                            CsipSharedPreferences.putInt("TOTALDAY", fengyuanjson.getInt("partnersScale"));
                            CsipSharedPreferences.putInt("RESTDAY", fengyuanjson.getInt("partnersRestDay"));
                            EventBus.getDefault().post(new Event.RefreshTime());
                            String tokens = CsipSharedPreferences.getString("token", "");
                            if (tokens == null || tokens.equals("")) {
                                startActivity(new Intent(PayForVipActivity.this, LoginActivity.class).putExtra("autologin", true));
                            } else {
                                CsipSharedPreferences.putInt("PARTNERSEXPIREDATE", Integer.valueOf(partnersExpiryDate));
                                startActivity(new Intent(PayForVipActivity.this, PayforVipSuccessActivity.class));
                                finish();
                            }

                            break;
                    }
                }

                @Override
                public void onFailed(String response) {

                }
            });
        }
    }
}
