/*
 * Shows a list of shop industry types requested through UrlHandle.getShopType and returns the
 * entry the user marked as selected to the calling screen. onCreate binds the views, initView sets
 * up the list and adapter, and initData then calls gettypelist, which fills the adapter from the
 * parsed response. The back button and an incoming Event.CloseShopType run the same scan: each
 * selected entry is put in an "item" extra with RESULT_OK, and the activity finishes. If nothing
 * is selected, no result is set, so the caller gets Android's default cancelled result.
 */
package com.hh.zstseller.My;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.ShopTypeBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.My.adapter.SelectTypeadapter;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

import java.util.List;

public class ChooseShopTypeActivity extends BaseActivity {

    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.recyclerlist)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Holds the list data that the result scan in leftclick and onUserEvent reads, so it has to be
     * created in initView before either of them can run.
     */
    private SelectTypeadapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_shop_type);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Delivered on the main thread, so reading the adapter and finishing the activity both happen
     * on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.CloseShopType s) {
        List<ShopTypeBean.DataBean> list = adapter.getData();
        // setResult is called once for every selected bean, so if more than one is selected, the
        // last one in list order is the result the caller gets.
        for(ShopTypeBean.DataBean bean : list){
            if(bean.isIsselect()){
                Intent intent = new Intent();
                intent.putExtra("item",bean);
                setResult(RESULT_OK, intent);
            }
        }
        finish();
    }

    @OnClick(R.id.ivLeft)
    public void leftclick(){
        List<ShopTypeBean.DataBean> list = adapter.getData();
        for(ShopTypeBean.DataBean bean : list){
            if(bean.isIsselect()){
                Intent intent = new Intent();
                intent.putExtra("item",bean);
                setResult(RESULT_OK, intent);
            }
        }
        finish();
    }

    @Override
    protected void initView() {
        rightview.setVisibility(View.GONE);
        titleview.setText("行业类型");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SelectTypeadapter(R.layout.item_choose_shop_type);
        adapter.bindToRecyclerView(recyclerView);
        // Pull-to-refresh and load-more are both turned off, so the layout only hosts the list and
        // the data is loaded once when the screen opens.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadmore(false);
    }

    @Override
    protected void initData() {
        gettypelist();
    }

    private void gettypelist(){
        UrlHandle.getShopType(new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                Log.d("sss", "onSuccess: " + msg);
                ShopTypeBean shopTypeBean = DataFactory.getInstanceByJson(ShopTypeBean.class, msg);
                // Replaces the whole adapter list with the parsed entries; onFailed does nothing,
                // so after a failed request the list stays as it was, empty on first load.
                adapter.setNewData(shopTypeBean.getData());
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
