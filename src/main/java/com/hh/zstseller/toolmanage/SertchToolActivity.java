/*
 * Lets the user search tool entries by title and then opens the chosen one. initView builds the
 * full catalogue in totalist from ModeUtil's default online and offline lists, and it shows
 * sertchlist in a four-column grid through an ItemAdapter. sertch runs from the search button or
 * from the keyboard's search or enter action, and it refills sertchlist with the matching entries.
 * Tapping a result first checks the stored partner count. Non-partners are sent to
 * PayForVipActivity unless the entry is titled 订单管理; otherwise the entry's URL or the screen
 * mapped to its tag is opened.
 */
package com.hh.zstseller.toolmanage;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.ChannelEntity;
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
import com.hh.zstseller.order.MyOrderActivity;
import com.hh.zstseller.prepay.PrePayManagerActivity;
import com.hh.zstseller.sharecard.ShareCardShopListActivity;
import com.hh.zstseller.spread.MySpreadActivity;
import com.hh.zstseller.ui.base.BaseStyleActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.view.ClearEditText;

import java.util.ArrayList;

public class SertchToolActivity extends BaseStyleActivity {
    @BindView(R.id.acitivty_sertch_tool_list)
    RecyclerView sertchtoollist;
    @BindView(R.id.img_mendian_txt)
    ClearEditText mendiantext;
    private ItemAdapter adapter;
    /**
     * Catalogue that every search scans; initView replaces it, so it holds online entries first
     * and then offline ones.
     */
    private ArrayList<ChannelEntity> totalist = new ArrayList<>();
    /**
     * Backs the results grid; sertch clears it, refills it in place and hands it back to the
     * adapter.
     */
    private ArrayList<ChannelEntity> sertchlist = new ArrayList<>();
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back finishes the screen at once and returns true, so the key is consumed here rather
        // than passed to the base class.
        switch(keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sertch_tool);
        ButterKnife.bind(this);
        setPressBackToExit(false);
        initView();
    }

    @Override
    protected void initView(){
        mendiantext.setImeOptions(EditorInfo.IME_ACTION_SEARCH);// 软键盘右下角按钮改为搜索
        mendiantext.setInputType(EditorInfo.TYPE_CLASS_TEXT);//普通文本输入
        mendiantext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions often arrive with a null event, so the null check must come before
                // reading the key code; a hardware enter key passes through the second test.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER))
                {
                    // Blank input only shows a hint and skips the search; every path returns
                    // false, so the action is never reported as handled.
                    if (TextUtils.isEmpty(mendiantext.getText().toString())){
                        ToastHelper.showLongToast("请输入搜索的内容");
                        return false;
                    }
                    sertch();
                }
                return false;
            }
        });
        // Online entries are added before offline ones, and search results keep this order.
        totalist = new ArrayList<>();
        totalist.addAll(ModeUtil.getDeFaultOnLine());
        totalist.addAll(ModeUtil.getDeFaultOutLine());
        // The adapter starts over the empty sertchlist, so the grid shows nothing until the first
        // search.
        adapter = new ItemAdapter(R.layout.item_chanel,sertchlist);
        sertchtoollist.setLayoutManager(new GridLayoutManager(this,4));
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Partner count read from preferences, or 0 when it was never stored.
                int partnersCount = CsipSharedPreferences.getInt("PARTNERSCOUNT", 0);
                CsipSharedPreferences.getInt("RESTDAY", 0);
                ChannelEntity channlEntity = (ChannelEntity) adapter.getData().get(position);
                // Gate: with a nonzero partner count every entry passes; with 0 only the entry
                // titled 订单管理 passes, and any other entry opens PayForVipActivity and stops here.
                if (channlEntity.getTitle().equals("订单管理") || partnersCount != 0) {
                } else {
                    startActivity(new Intent(SertchToolActivity.this, PayForVipActivity.class));
                    return;
                }
                // An entry with a non-empty URL opens in a web view, except tag 18, which always
                // goes to the switch and opens AdvertiseListActivity. A tag missing from the
                // switch does nothing.
                if (!TextUtils.isEmpty(channlEntity.getUrl()) && channlEntity.getTag()!=18) {
                    TOOLS.toWebView(SertchToolActivity.this, channlEntity.getUrl());
                } else {
                    switch (channlEntity.getTag()) {
                        case 1:
                            startActivity(new Intent(SertchToolActivity.this, MemberListActivity.class));
                            break;
                        case 15://进入某个页面
                            startActivity(new Intent(SertchToolActivity.this, StoreListActivity.class));
                            break;
                        case 16:
                            startActivity(new Intent(SertchToolActivity.this, CardActivity.class));
                            break;
                        case 17:
                            startActivity(new Intent(SertchToolActivity.this, IntegralActivity.class));
                            break;
                        case 18:
                            startActivity(new Intent(SertchToolActivity.this,AdvertiseListActivity.class));
                            break;
                        case 21:
                            startActivity(new Intent(SertchToolActivity.this,MyOrderActivity.class));
                            break;
                        case 22:
                            startActivity(new Intent(SertchToolActivity.this, ToolManageActivity.class));
                            break;
                        case 23:
                            startActivity(new Intent(SertchToolActivity.this,InviteVipActivity.class));
                            break;
                        case 24:
                            startActivity(new Intent(SertchToolActivity.this,MySpreadActivity.class));
                            break;
                        case 25:
                            ToastHelper.showToast("该功能正在开发中");
                            break;
                        case 26:
                            ToastHelper.showToast("该功能正在开发中");
                            break;
                        case 27:
                            startActivity(new Intent(SertchToolActivity.this, NewPushActivity.class));
                            break;
                        case 28:
                            startActivity(new Intent(SertchToolActivity.this,QrScanActivity.class).putExtra("qrScan_type",2));
                            break;
                        case 29:
                            // Appends MainActivity's stored status bar height as a query
                            // parameter, for example 24 gives ...?status_bar_height=24, and opens
                            // the page without a title bar.
                            String url = "https://shopapi.merchant.example/sapi/app-h5/view/card/card-statistics.html?status_bar_height="
                                    + String.valueOf(MainActivity.status_bar_height);
                            TOOLS.openWebViewwithouttitle(SertchToolActivity.this,url);
                            break;
                        case 31:
                            startActivity(new Intent(SertchToolActivity.this,PrePayManagerActivity.class));
                            break;
                        case 32:
                            startActivity(new Intent(SertchToolActivity.this,CutPriceListActivity.class));
                            break;
                        case 33:
                            startActivity(new Intent(SertchToolActivity.this,ShareCardShopListActivity.class));
                            break;
                        case 35:
                            // The target page comes from the stored to_agent_html preference.
                            TOOLS.openNewWebView(SertchToolActivity.this, CsipSharedPreferences.getString("to_agent_html", ""), false);
                            break;
                        case 36:
                            startActivity(new Intent(SertchToolActivity.this,GoodListActivity.class));
                            break;
                    }
                }
            }
        });
        // Binding the adapter to this RecyclerView is what lets sertch later call setEmptyView
        // with a layout id, which is inflated against the bound list.
        adapter.bindToRecyclerView(sertchtoollist);
    }

    @OnClick(R.id.acitivty_sertch_tool_back)
    public void back(){
        finish();
    }

    @OnClick(R.id.sertch_btn)
    public void sertch(){
        // Old results are cleared before validating, so an empty query also leaves an empty grid
        // rather than the previous results.
        sertchlist.clear();
        adapter.setNewData(null);
        adapter.notifyDataSetChanged();
        if (mendiantext.getText().toString().isEmpty()){
            ToastHelper.showToast("搜索内容不能为空");
        }else {
            // The text is not trimmed, so spaces are part of the query.
            String sertchstr = mendiantext.getText().toString();
            for (ChannelEntity channelEntity:totalist){
                // Case-sensitive substring match: the query "ab" matches the title "xabc" but not
                // "AB".
                if (channelEntity.getTitle().contains(sertchstr)){
                    sertchlist.add(channelEntity);
                }
            }
            // A match replaces the adapter data; with no match, the no-data layout is shown as the
            // empty view.
            if (sertchlist.size()>0){
                adapter.setNewData(sertchlist);
            }else{
              adapter.setEmptyView(R.layout.no_data_layout);
            }
            adapter.notifyDataSetChanged();
        }
    }
}
