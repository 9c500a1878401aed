/*
 * Shows the seller's paged list of card purchase records and the total card count, with a popup
 * that filters by card type or time range. onCreate binds views, builds the adapter over datalist,
 * loads page 1 and wires pull-to-refresh and load-more. getData sends the current cardType,
 * pageNum, limit, starttime and endtime and appends each returned page. Choices made in the popup
 * come back as EventBus events, and each event handler updates a filter, resets paging to page 1
 * and reloads. The popup tabs post PopChooseEvent with the index of the tab picked.
 */
package com.hh.zstseller.order;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.CardBuyRecordBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.distribution.fragment.PopTypeFragment;
import com.hh.zstseller.order.adapter.BuyCardRecordAdapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.DateUtil;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class BuyCardRecordActivity extends BaseActivity {
    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.listview)
    RecyclerView listview;
    @BindView(R.id.activity_buy_card_cardtotallnum)
    TextView cardnum;

    private BuyCardRecordAdapter adapter;
    /**
     * Next page to request. It starts at 1, and getData raises it only after a page comes back
     * non-empty.
     */
    int pageNum = 1;
    int limit = 10;
    private PopupWindow pop;
    private TextView taobaotab;
    private TextView jingdongtab;
    private TextView dingdantab;
    private View taobaodivide;
    private View jingdongdivide;
    private View dingdandivide;

    /**
     * Sent as the card type filter. It stays -1 until a type or state event sets it.
     */
    private int cardType = -1;
    /**
     * Start and end timestamps sent with each request. Both stay 0 until a time event parses its
     * dates.
     */
    private long starttime = 0l;
    private long endtime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_card_record);
        ButterKnife.bind(this);
        initView();
        initData();
        initLister();
    }
    @OnClick(R.id.ivLeft)
    public void back(){
        finish();
    }

    @Override
    protected void initView() {
        listview.setLayoutManager(new LinearLayoutManager(this));
        // datalist is a field initializer, so it already exists here even though it is declared
        // lower in the class.
        adapter = new BuyCardRecordAdapter(R.layout.item_buy_card,datalist);
        adapter.bindToRecyclerView(listview);
    }

    @Override
    protected void initData() {
        getData();
    }

    @OnClick(R.id.ivRight_view)
    public void showpop(View view) {

        // The popup is built once, on the first click, and reused after that. Each later click
        // only toggles whether it is shown.
        if (pop == null) {
            // Sets this static flag before the popup content is inflated.
            PopTypeFragment.isbuycard = true;
            View contentView = LayoutInflater.from(this).inflate(R.layout.popup_my_earning, null);
            taobaotab = contentView.findViewById(R.id.activity_goods_taobao_tab);
            jingdongtab = contentView.findViewById(R.id.activity_goods_jingdong_tab);
            dingdantab = contentView.findViewById(R.id.activity_goods_dingdan_tab);
            taobaodivide = contentView.findViewById(R.id.activity_goods_taobao_tab_divide);
            jingdongdivide = contentView.findViewById(R.id.activity_goods_jingdong_tab_divide);
            dingdandivide = contentView.findViewById(R.id.activity_goods_dingdan_tab_divide);
            View dingdanlayout = contentView.findViewById(R.id.activity_goods_dingdan_tab_layout);

            View transview = contentView.findViewById(R.id.pop_my_earning_transview);
            // Tapping the transparent area of the popup closes it.
            transview.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.dismiss();
                }
            });

            // Outside-touch together with focusable lets a tap outside the popup or the back key
            // dismiss it.
            pop = new PopupWindow(contentView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            pop.setOutsideTouchable(true);
            pop.setFocusable(true);

            taobaotab.setText("卡类型");
            jingdongtab.setText("时间");
            taobaotab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settab(v);
                }
            });
            jingdongtab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settab(v);
                }
            });
            dingdantab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settab(v);
                }
            });
            // The third tab's layout is hidden, so only the first two tabs can be tapped even
            // though dingdantab has a listener.
            dingdanlayout.setVisibility(View.GONE);
        }
        if (pop.isShowing()) {
            pop.dismiss();
        } else {
            // Drops the popup below the clicked view, offset 20 pixels down.
            pop.showAsDropDown(view, 0, 20);
        }
    }

    /**
     * All three event handlers close the popup, change one filter and then reload from page 1. The
     * previous filters are kept, so type and time filters combine.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.PopChooseStateEvent tips) {
        pop.dismiss();
        cardType = tips.getType();
        datalist.clear();
        pageNum = 1;
        adapter.setNewData(null);
        getData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.PopChooseTypeEvent tips) {
        Log.d("", "onUserEvent: " );
        pop.dismiss();

        // The type arrives one higher than the value sent, so an event type of 1 makes cardType 0.
        cardType = tips.getType()-1;

        datalist.clear();
        pageNum = 1;
        adapter.setNewData(null);
        getData();
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.PopChooseTimeEvent tips) {
        pop.dismiss();
        Log.d("", "onUserEvent: " );
        String start = tips.getStarttime();
        try {
            // The end time is parsed before the start time. If the end date fails, neither value
            // changes; if only the start fails, the new end is kept with the old start.
            endtime = DateUtil.getTimestamp3(tips.getEndtime());
            starttime = DateUtil.getTimestamp3(tips.getStarttime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        datalist.clear();
        pageNum = 1;
        adapter.setNewData(null);
        getData();
    }
    /**
     * Marks the tapped tab as selected: it gets the selected text color and a visible divider, and
     * the other tabs get the other color with hidden dividers. It also posts PopChooseEvent with
     * index 0, 1 or 2 for that tab.
     */
    private void settab(View v) {
        if (v.getId()==R.id.activity_goods_taobao_tab){
            EventBus.getDefault().post(new Event.PopChooseEvent(0,true));
            taobaotab.setTextColor(0xff1690e8);
            taobaodivide.setVisibility(View.VISIBLE);
            jingdongdivide.setVisibility(View.GONE);
            jingdongtab.setTextColor(0xff8d8e98);
            dingdandivide.setVisibility(View.GONE);
            dingdantab.setTextColor(0xff8d8e98);
        }else if (v.getId()==R.id.activity_goods_jingdong_tab){
            EventBus.getDefault().post(new Event.PopChooseEvent(1,true));
            taobaotab.setTextColor(0xff8d8e98);
            taobaodivide.setVisibility(View.GONE);
            dingdantab.setTextColor(0xff8d8e98);
            dingdandivide.setVisibility(View.GONE);
            jingdongdivide.setVisibility(View.VISIBLE);
            jingdongtab.setTextColor(0xff1690e8);
        }else {
            EventBus.getDefault().post(new Event.PopChooseEvent(2,true));
            dingdantab.setTextColor(0xff1690e8);
            dingdandivide.setVisibility(View.VISIBLE);
            taobaotab.setTextColor(0xff8d8e98);
            taobaodivide.setVisibility(View.GONE);
            jingdongdivide.setVisibility(View.GONE);
            jingdongtab.setTextColor(0xff8d8e98);
        }
    }

    private void initLister() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getData();
            }
        });
    }

    /**
     * Clears the adapter and goes back to page 1. The filters are kept.
     */
    public void refresh() {
        adapter.setNewData(null);
        pageNum=1;
        getData();
    }

    private ArrayList<CardBuyRecordBean.DataBean.CardsBean> datalist = new ArrayList<>();

    /**
     * Fetches one page and appends it to the adapter. Both callbacks end the refresh and load-more
     * animations so the layout does not stay spinning.
     */
    private void getData() {
        UrlHandle.getCardRecord(this, cardType, pageNum, limit, starttime, endtime, new StringMsgParser() {
            @Override
            public void onSuccess(String response) throws JSONException {
                Log.d("", "onUserEvent: " + response);
                CardBuyRecordBean buycardbean = DataFactory.getInstanceByJson(CardBuyRecordBean.class, response);
                // The total count comes from the response itself, not from the number of rows
                // loaded.
                cardnum.setText(buycardbean.getData().getTotalCardCount() + "张");
                // Only a non-empty page advances paging. For example, after pages 1 and 2 pageNum
                // is 3, and an empty page 3 leaves it at 3, so the next load-more asks for page 3
                // again.
                if (buycardbean.getData().getCards().size() > 0) pageNum++;
                adapter.addData(buycardbean.getData().getCards());
                if (adapter.getData().size() != 0) {
                    adapter.setEmptyView(R.layout.no_data_layout);
                } else adapter.setEmptyView(R.layout.no_data_layout);
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String message) {
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }


}
