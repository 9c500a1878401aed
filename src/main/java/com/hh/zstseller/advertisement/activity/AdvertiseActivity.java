/*
 * Shows advertisement details as two horizontal lists, banner images and call-phone entries. Each
 * list is driven by its own BannerAdapter over a list of AdvertiseBean items. initView fills both
 * lists with fixed URL and caption pairs before creating the adapters, then sets the title texts.
 * Views are bound in onCreate and released in onDestroy through the stored Unbinder.
 */
package com.hh.zstseller.advertisement.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.hh.zstseller.Bean.AdvertiseBean;
import com.hh.zstseller.R;
import com.hh.zstseller.advertisement.Adapter.BannerAdapter;
import com.hh.zstseller.ui.base.BaseActivity;

import java.util.ArrayList;

/**
 * 广告详情
 */

public class AdvertiseActivity extends BaseActivity {
    @BindView(R.id.activity_advertise_banner_list)
    RecyclerView bannerlist;//轮播图
    @BindView(R.id.activity_advertise_call_phone_list)
    RecyclerView callphonelistview;//拨打电话
    private BannerAdapter banneradapter;
    private BannerAdapter callphoneadapter;
    /**
     * Filled in initView before the adapter is created over it.
     */
    private ArrayList<AdvertiseBean> beanlist = new ArrayList<>();
    private ArrayList<AdvertiseBean> callphonelist = new ArrayList<>();
    Unbinder unbinder;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_advertise);
        // Kept so onDestroy can release these bindings.
        unbinder = ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        super.initView();
        beanlist.add(new AdvertiseBean("http://a3.topitme.com/6/d2/33/1123820872d3c33d26l.jpg", "哈哈哈哈"));
        beanlist.add(new AdvertiseBean("https://timgsa.baidu.com/timg?image&quality=80&size=b9999_10000&sec=1525068313&di=430a83f9818cf241857994068e0f5b04&imgtype=jpg&er=1&src=http%3A%2F%2Fp.chanyouji.cn%2F213603%2F1429667275439p19jfctob227lqj2vt085a1afvk.jpg", "哈"));
        beanlist.add(new AdvertiseBean("http://a3.topitme.com/6/d2/33/1123820872d3c33d26l.jpg", "哈哈哈"));
        callphonelist.add(new AdvertiseBean("http://a3.topitme.com/6/d2/33/1123820872d3c33d26l.jpg", "哈哈哈哈"));
        // Both adapters share one item layout; only the data list differs.
        banneradapter = new BannerAdapter(this, beanlist, R.layout.item_advertise);
        callphoneadapter = new BannerAdapter(this, callphonelist, R.layout.item_advertise);
        // Horizontal, non-reversed layout managers make both lists scroll sideways.
        bannerlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        callphonelistview.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        bannerlist.setAdapter(banneradapter);
        callphonelistview.setAdapter(callphoneadapter);
        tvTitle.setText("我的广告详情");
        ivRight_text.setText("编辑");
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the views bound in onCreate; the Unbinder throws if it is called a second time.
        unbinder.unbind();
    }
}
