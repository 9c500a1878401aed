/*
 * Shows one recommended shop's details and a four-bar profit chart for a chosen span of days. The
 * shop arrives as a parcelable extra named item. initView fills the header from it, then initData
 * requests the profit figures for that shop's id and the current days value. Choosing a tab in the
 * navigation bar changes days and requests again. Each response is checked against days, so only
 * the reply for the latest span is drawn.
 */
package com.hh.zstseller.shoprecommend;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hh.zstseller.Bean.InviteShopBean;
import com.hh.zstseller.Bean.InviteShopDetailBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.ui.base.MyBarVerticalChart;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.DateUtil;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.tagBar.Channel;
import com.hh.zstseller.view.tagBar.CommHorizontalNavigationBar;
import com.hh.zstseller.view.tagBar.HorizontalNavigationBar;
import com.openxu.cview.chart.bean.BarBean;
import com.openxu.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.json.JSONException;

public class MyInviteShopDetailActivity extends BaseActivity {
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titileview;
    @BindView(R.id.chart1)
    MyBarVerticalChart chart1;
    @BindView(R.id.item_myinvite_shop_ico)
    ImageView shopico;
    @BindView(R.id.item_myinvite_shop_name)
    TextView shopname;
    @BindView(R.id.item_myinvite_shop_address)
    TextView shopaddress;
    @BindView(R.id.item_myinvite_shop_phone)
    TextView shopphone;
    @BindView(R.id.item_myinvite_shop_location)
    TextView shoplocation;
    @BindView(R.id.item_myinvite_total_gain_text)
    TextView totalgaintext;
    @BindView(R.id.item_myinvite_total_gain_text_days)
    TextView totalgaintextdays;
    @BindView(R.id.item_myinvite_invite_time)
    TextView invitetime;
    @BindView(R.id.navigationbar)
    CommHorizontalNavigationBar navigationBar;
    /**
     * Span in days sent with each detail request; the initial 7 matches tab 0, which initView
     * selects.
     */
    private int days = 7;
    private ArrayList<Channel> categoryList = new ArrayList<>();
    /**
     * Read by both initView and initData, so the launching intent must supply it under the key
     * item.
     */
    private InviteShopBean.DataBean item;

    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_invite_shop_detail);
        ButterKnife.bind(this);
        item = getIntent().getParcelableExtra("item");
        initView();
        initData();
    }

    @Override
    protected void initData() {
        // Copying days lets the callback detect a reply to an older selection. For example,
        // tapping 30 and then 90 sends two requests; if the 30-day reply lands after days became
        // 90, it is dropped.
        final int requestDays = days;
        UrlHandle.getReferShopDetail(item.getId(), requestDays, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d("sss", "onSuccess: " + result);
                if (requestDays != days) {
                    return;
                }
                InviteShopDetailBean bean = DataFactory.getInstanceByJson(InviteShopDetailBean.class, result);
                totalgaintext.setText(bean.getData().getTotalProfit() + "元");
                // The label and the request both read requestDays, so they always show the same span.
                totalgaintextdays.setText("近" + requestDays + "天总收益" + bean.getData().getDaysProfit() + "元");
                // Spacing and width are given in dp and converted to pixels for the screen's
                // density.
                chart1.setBarSpace(com.openxu.utils.DensityUtil.dip2px(MyInviteShopDetailActivity.this, 33));
                chart1.setBarItemSpace(com.openxu.utils.DensityUtil.dip2px(MyInviteShopDetailActivity.this, 33));
                chart1.setBarWidth(com.openxu.utils.DensityUtil.dip2px(MyInviteShopDetailActivity.this, 40));
                chart1.setDebug(false);//设置log是否可见
                // Four bars, with colours matched by position to the four BarBean entries added
                // below.
                chart1.setBarNum(4);
                chart1.setBarColor(new int[]{Color.parseColor("#FF4E00"), Color.parseColor("#FEB623"), Color.parseColor("#3699FF"), Color.parseColor("#25C3A3")});
                List<String> typeList = new ArrayList<>();
                Random r = new Random();
                List<List<BarBean>> datalist = new ArrayList<>();
                List<BarBean> rr = new ArrayList<>();
                // Profit values arrive as strings and are parsed to float; text that is not a
                // number makes parseFloat throw NumberFormatException.
                rr.add(new BarBean(Float.parseFloat(bean.getData().getOfflineConsumeProfit()), "线下消费"));
                rr.add(new BarBean(Float.parseFloat(bean.getData().getOnlineConsumeProfit()), "话呗购"));
                rr.add(new BarBean(Float.parseFloat(bean.getData().getMemberRechargeProfit()), "会员充值"));
                rr.add(new BarBean(Float.parseFloat(bean.getData().getAlliencePlatProfit()), "线上消费"));
                // All four bars form one group, paired with the single empty label in typeList.
                datalist.add(rr);
                typeList.add("");
                chart1.setLoading(false);
                chart1.setData(datalist, typeList);
            }

            @Override
            public void onFailed(String desc) {

            }
        });
    }

    @Override
    protected void initView() {
        righttext.setVisibility(View.GONE);
        titileview.setText("联盟商家详情");
        invitetime.setText("推荐时间:" + DateUtil.getTimeString(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
        categoryList.add(new Channel("近7天", "近7天"));
        categoryList.add(new Channel("近30天", "近30天"));
        categoryList.add(new Channel("近90天", "近90天"));
        navigationBar.setChannelSplit(true);
        navigationBar.setItems(categoryList);
        // Selecting index 0 agrees with the initial days of 7, so the highlighted tab matches the
        // first request.
        navigationBar.setCurrentChannelItem(0);
        navigationBar.addOnHorizontalNavigationSelectListener(new HorizontalNavigationBar.OnHorizontalNavigationSelectListener() {
            @Override
            public void select(int i) {
                // Each case sets days before calling initData, so both the request and the
                // stale-reply check in onSuccess use the new span.
                switch (i) {
                    case 0:
                        days = 7;
                        initData();
                        break;
                    case 1:
                        days = 30;
                        initData();
                        break;
                    case 2:
                        days = 90;
                        initData();
                        break;
                    case 3:
                        days = 0;
                        initData();
                        break;
                }
            }
        });
        Glide.with(this).load(item.getSupplierLogo()).into(shopico);
        shopname.setText(item.getShopName());
        shopaddress.setText(item.getUnitAddress());
        shopphone.setText(item.getContactPhone());
        // distance is shown exactly as returned, with a km suffix.
        shoplocation.setText(item.getDistance() + "km");
    }
}
