/*
 * Shows the tool-management screen: a horizontal strip of managed tools plus four-column grids of
 * online, offline and practical tools, all filled from ModeUtil defaults in initView. The activity
 * is the item-click listener for all four adapters, so one gate and one tag-to-screen mapping
 * apply whichever list was tapped. The reset button empties the stored TOOL_MANA string and posts
 * a ToolRefreshFinish event. onRefreshEvent handles that event on the main thread and rebuilds the
 * online and offline grids by splitting ModeUtil.getManageData() on each entry's online flag.
 */
package com.hh.zstseller.toolmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.ChannelEntity;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.Member.MemberListActivity;
import com.hh.zstseller.Qr.QrScanActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.advertisement.activity.AdvertiseListActivity;
import com.hh.zstseller.cardactivity.CardActivity;
import com.hh.zstseller.cutprice.CutPriceListActivity;
import com.hh.zstseller.gather.StoreListActivity;
import com.hh.zstseller.goodma.GoodListActivity;
import com.hh.zstseller.integral.IntegralActivity;
import com.hh.zstseller.main.InviteVipActivity;
import com.hh.zstseller.main.Model.ModeUtil;
import com.hh.zstseller.main.PayForVipActivity;
import com.hh.zstseller.main.adapter.ItemAdapter;
import com.hh.zstseller.newpash.NewPushActivity;
import com.hh.zstseller.order.BuyCardActivity;
import com.hh.zstseller.order.MyOrderActivity;
import com.hh.zstseller.prepay.PrePayManagerActivity;
import com.hh.zstseller.sharecard.ShareCardShopListActivity;
import com.hh.zstseller.spread.MySpreadActivity;
import com.hh.zstseller.toolmanage.adapter.ToolManExamAdapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.helper.ToastHelper;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ToolManageActivity extends BaseActivity implements BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.ivRight_view)
    LinearLayout ivright;
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.activity_tool_manage_tool_example)
    RecyclerView tooleaample;
    @BindView(R.id.activity_tool_manag_out_line)
    RecyclerView outlinelist;
    @BindView(R.id.activity_tool_manag_on_line)
    RecyclerView onlinelist;
    @BindView(R.id.activity_tool_manag_practical)
    RecyclerView preticallist;
    private ToolManExamAdapter examadapter; //工具管理 实例
    private ArrayList<ChannelEntity> examplelist; //工具管理 数据源
    private ArrayList<ChannelEntity> onlist; //已上线
    private ArrayList<ChannelEntity> outlist;//未上线
    private ArrayList<ChannelEntity> preticalist;//实用工具
    private ItemAdapter onadapter;
    private ItemAdapter outadapter;
    private ItemAdapter preticaladapter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tool_manage2);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.ivLeft)
    public void ivleft(){
        finish();
    }
    @Override
    protected void initView(){
        titleview.setText("管理工具");
        righttext.setText("重置");
        righttext.setTextColor(getResources().getColor(R.color.cor_0c8dee)); // blue
        ivright.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reset writes an empty TOOL_MANA value first and then announces the change
                // through the default EventBus.
                CsipSharedPreferences.putString("TOOL_MANA", "");
                EventBus.getDefault().post(new Event.ToolRefreshFinish());
            }
        });
        tooleaample.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL,false));

        // The cast needs ModeUtil to return an ArrayList at runtime; the last entry is then
        // dropped, so the list must hold at least one entry or remove(-1) throws.
        examplelist = (ArrayList<ChannelEntity>) ModeUtil.getManageData();
        examplelist.remove(examplelist.size()-1);
        outlist = (ArrayList<ChannelEntity>) ModeUtil.getDeFaultOutLine();
        onlist = (ArrayList<ChannelEntity>) ModeUtil.getDeFaultOnLine();
        preticalist = (ArrayList<ChannelEntity>) ModeUtil.getDeFaultOther();
        // The strip's adapter gets its own list from getDefalutManageData, not examplelist.
        examadapter = new ToolManExamAdapter(R.layout.item_exam_tool,ModeUtil.getDefalutManageData());
        examadapter.setOnItemClickListener(this);
        tooleaample.setAdapter(examadapter);

        // Each grid adapter is built over its list field, so the field and the shown data are the
        // same list until onRefreshEvent swaps them.
        outlinelist.setLayoutManager(new GridLayoutManager(this,4));
        outadapter = new ItemAdapter(R.layout.item_chanel,outlist);
        outlinelist.setAdapter(outadapter);
        outadapter.setOnItemClickListener(this);

        onadapter = new ItemAdapter(R.layout.item_chanel,onlist);
        onlinelist.setLayoutManager(new GridLayoutManager(this,4));
        onlinelist.setAdapter(onadapter);
        onadapter.setOnItemClickListener(this);

        preticallist.setLayoutManager(new GridLayoutManager(this,4));
        preticaladapter = new ItemAdapter(R.layout.item_chanel,preticalist);
        preticallist.setAdapter(preticaladapter);
        preticaladapter.setOnItemClickListener(this);
    }




    //刷新广播
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(Event.ToolRefreshFinish exampleeven) {
        // Every refresh reloads the manage data and again drops its last entry, with the same need
        // for a non-empty list.
        examplelist = (ArrayList<ChannelEntity>) ModeUtil.getManageData();
        examplelist.remove(examplelist.size()-1);
        // New lists are built rather than clearing the old ones. For example, entries A (online)
        // and B (offline) give onlist [A] and outlist [B]. The strip and the practical grid are
        // left unchanged.
        onlist = new ArrayList<>();
        outlist = new ArrayList<>();
    //刷新“已开通的功能”
        for (ChannelEntity entity : examplelist) {
            if (entity.isIsonline()) {
                onlist.add(entity);
            } else {
                outlist.add(entity);
            }
        }

        // setNewData points each adapter at the new list, keeping the fields and the adapters in
        // step.
        onadapter.setNewData(onlist);
        onadapter.notifyDataSetChanged();

        outadapter.setNewData(outlist);
        outadapter.notifyDataSetChanged();
    }


    @OnClick(R.id.activity_tool_manage_edit)
    public void editmanage(){
        startActivity(new Intent(this,ToolManageEditActivity.class));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Partner count from preferences, or 0 when it was never stored.
        int partnersCount = CsipSharedPreferences.getInt("PARTNERSCOUNT", 0);
        CsipSharedPreferences.getInt("RESTDAY", 0);
        ChannelEntity channlEntity = (ChannelEntity) adapter.getData().get(position);
        // Same gate as the search screen: a zero partner count allows only 订单管理. Here
        // PayForVipActivity also receives the title extra.
        if (channlEntity.getTitle().equals("订单管理") || partnersCount != 0) {
        } else {
            startActivity(new Intent(this, PayForVipActivity.class).putExtra("title","商家充值"));
            return;
        }
        // A non-empty URL wins, except for tag 18; tags without a case do nothing. Tag 30 opens
        // BuyCardActivity on this screen.
        if (!TextUtils.isEmpty(channlEntity.getUrl()) && channlEntity.getTag()!=18) {
            TOOLS.toWebView(this, channlEntity.getUrl());
        } else {
            switch (channlEntity.getTag()) {
                case 1:
                    startActivity(new Intent(this, MemberListActivity.class));
                    break;
                case 15://进入某个页面
                    startActivity(new Intent(this, StoreListActivity.class));
                    break;
                case 16:
                    startActivity(new Intent(this, CardActivity.class));
                    break;
                case 17:
                    startActivity(new Intent(this, IntegralActivity.class));
                    break;
                case 18:
                    startActivity(new Intent(this,AdvertiseListActivity.class));
                    break;
                case 21:
                    startActivity(new Intent(this,MyOrderActivity.class));
                    break;
                case 22:
                    startActivity(new Intent(this, ToolManageActivity.class));
                    break;
                case 23:
                    startActivity(new Intent(this,InviteVipActivity.class));
                    break;
                case 24:
                    startActivity(new Intent(this,MySpreadActivity.class));
                    break;
                case 25:
                    ToastHelper.showToast("该功能正在开发中");
                    break;
                case 26:
                    ToastHelper.showToast("该功能正在开发中");
                    break;
                case 27:
                    startActivity(new Intent(this, NewPushActivity.class));
                    break;
                case 28:
                    startActivity(new Intent(this,QrScanActivity.class).putExtra("qrScan_type",2));
                    break;
                case 29:
                    // The status bar height is sent as a query parameter, for example 24 gives
                    // ...?status_bar_height=24, and the page opens without a title bar.
                    String url = "https://shopapi.merchant.example/sapi/app-h5/view/card/card-statistics.html?status_bar_height="
                            + String.valueOf(MainActivity.status_bar_height);
                    TOOLS.openWebViewwithouttitle(this,url);
                    break;
                case 30:
                    startActivity(new Intent(this,BuyCardActivity.class));
                    break;
                case 31:
                    startActivity(new Intent(this,PrePayManagerActivity.class));
                    break;
                case 32:
                    startActivity(new Intent(this,CutPriceListActivity.class));
                    break;
                case 33:
                    startActivity(new Intent(this,ShareCardShopListActivity.class));
                    break;
                case 35:
                    // The target page comes from the stored to_agent_html preference.
                    TOOLS.openNewWebView(this,  CsipSharedPreferences.getString("to_agent_html", ""), false);
                    break;
                case 36:
                    startActivity(new Intent(this,GoodListActivity.class));
                    break;
            }
        }
    }
}
