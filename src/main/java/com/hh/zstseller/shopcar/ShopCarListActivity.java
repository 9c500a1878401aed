/*
 * Screen for the shopping-cart activities list. onCreate inflates the layout, binds the annotated
 * views, then calls initView. initView hides the right header area, sets the title and attaches an
 * empty ShopCaradapter to a vertical list. It turns on both pull-to-refresh and load-more; no data
 * or refresh listener is set in this class.
 */
package com.hh.zstseller.shopcar;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.shopcar.adapter.ShopCaradapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShopCarListActivity extends BaseActivity {

    /**
     * The bound fields are package-private so the binding class can assign them.
     */
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.listview)
    RecyclerView recyclerView;
    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout refreshLayout;
    private ShopCaradapter adapter;

    @BindView(R.id.ivRight)
    ImageView ivRightimg;
    @BindView(R.id.ivRight_text)
    TextView righttext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_car_list);
        // Binding must come before initView, because the fields stay null until it runs.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        rightview.setVisibility(View.GONE);
        titleview.setText("购物车活动");
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShopCaradapter(R.layout.item_shop_car);
        // This sets the adapter on the RecyclerView and also gives the adapter a reference to it.
        adapter.bindToRecyclerView(recyclerView);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadmore(true);

    }

    /**
     * The back button in the header closes the screen.
     */
    @OnClick(R.id.ivLeft)
    public void ivleft() {
        finish();
    }
}
