/*
 * Product list screen with a four-tab navigation bar, a refresh layout and a vertical list.
 * Choosing a tab empties the adapter, resets pageNum to 1, maps the tab position to a numeric
 * state code and calls getorderlist. pageNum, limit and state are the shared paging and filter
 * fields that this load step reads. On start the list shows ten placeholder GoodListBean rows. The
 * create button opens NewGoodActivity.
 */
package com.hh.zstseller.goodma;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.GoodListBean;
import com.hh.zstseller.R;
import com.hh.zstseller.goodma.adaper.GoodListadapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.view.tagBar.Channel;
import com.hh.zstseller.view.tagBar.CommHorizontalNavigationBar;
import com.hh.zstseller.view.tagBar.HorizontalNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class GoodListActivity extends BaseActivity {

    @BindView(R.id.ivRight)
    ImageView rightview;
    @BindView(R.id.tvTitle)
    TextView titletext;
    @BindView(R.id.ivadd)
    ImageView addimg;
    @BindView(R.id.real_tabView)
    CommHorizontalNavigationBar tabview;
    @BindView(R.id.recyclerlist)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;

    private ArrayList<Channel> categoryList = new ArrayList<>();
    private ArrayList<GoodListBean> newOrderBeans = new ArrayList<>();
    private GoodListadapter adapter;
    /**
     * Page index, reset to 1 on every tab change.
     */
    private int pageNum = 1;
    private int limit = 10;
    /**
     * Filter code for the selected tab. It starts at 1, the value that tab 0 also sets.
     */
    private int state = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_good_list);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void initView() {
        titletext.setText("商品列表");
        addimg.setImageResource(R.mipmap.select_time);
        rightview.setImageResource(R.mipmap.member_search_ico);

        categoryList.add(new Channel("在售商品", "在售商品"));
        categoryList.add(new Channel("待审核", "待审核"));
        categoryList.add(new Channel("审核被拒", "审核被拒"));
        categoryList.add(new Channel("草稿箱", "草稿箱"));


        // Four channels are added and setSize(4) sizes the bar for them; the bar starts on index
        // 0.
        tabview.setChannelSplit(true);
        tabview.setItems(categoryList);
        tabview.setSize(4);
        tabview.setCurrentChannelItem(0);

        // This listener reads the adapter field, which is assigned further down in initView. A
        // selection callback must therefore not arrive before the adapter exists.
        tabview.addOnHorizontalNavigationSelectListener(new HorizontalNavigationBar.OnHorizontalNavigationSelectListener() {
            @Override
            public void select(int position) {
                // setNewData(null) in BaseQuickAdapter swaps in an empty list, so the rows of the
                // previous tab vanish before the new state loads.
                adapter.setNewData(null);
                pageNum = 1;
                // The tab position is not the state code. Positions 0, 1 and 2 give states 1, 2
                // and 3, but position 3 gives state 6; positions 4 and 5 map to 4 and 5.
                switch (position) {
                    case 0:
                        state = 1;
                        getorderlist();
                        break;
                    case 1:
                        state = 2;
                        getorderlist();
                        break;
                    case 2:
                        state = 3;
                        getorderlist();
                        break;
                    case 3:
                        state = 6;
                        getorderlist();
                        break;
                    case 4:
                        state = 4;
                        getorderlist();
                        break;
                    case 5:
                        state = 5;
                        getorderlist();
                        break;
                }


            }
        });


        for (int i = 0; i < 10; i++) {
            newOrderBeans.add(new GoodListBean());
        }

        // The adapter is bound before the layout manager is set, and both happen before the first
        // getorderlist call.
        adapter = new GoodListadapter(R.layout.item_my_good_list, newOrderBeans);
        adapter.setActivity(this);
        adapter.bindToRecyclerView(recyclerview);

        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        // The first load runs with the defaults pageNum 1, limit 10 and state 1.
        getorderlist();

    }

    @OnClick(R.id.create_good)
    public void creategood(){
        startActivity(new Intent(this,NewGoodActivity.class));
    }

    private void getorderlist() {


    }

}
