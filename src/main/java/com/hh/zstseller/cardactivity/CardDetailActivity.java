/*
 * Lists the individual coupons issued under one card-coupon activity, a page at a time, with a
 * status filter and a holder search box. The activity id arrives as the "uuid" extra. Every
 * request in initData reads the status, search text, page and page size fields as they stand at
 * call time. Pull-to-refresh, the search key and the status picker all go through refresh, which
 * empties the list and resets page to 1 before requesting. Load-more calls initData directly, so
 * its rows are appended.
 */
package com.hh.zstseller.cardactivity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.R;
import com.hh.zstseller.cardactivity.Bean.CardCoupDetailBean;
import com.hh.zstseller.cardactivity.adapter.Carddetailadapter;
import com.hh.zstseller.newpash.view.HeaderSertchView;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.untils.kyloading.LoadingDialog;
import com.hh.zstseller.view.DialogFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

public class CardDetailActivity extends BaseActivity {

    @BindView(R.id.distribution_listview)
    RecyclerView listview;
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.ivadd)
    ImageView addimg;
    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    Carddetailadapter adapter;
    private List<CardCoupDetailBean.DataBean> datalist;
    private HeaderSertchView sertchView;//列表头部的搜索框
    /**
     * Status filter sent with each request: -1 means all, and showpop sets 0 to 4 for the other
     * choices.
     */
    private int state=-1;
    /**
     * Next page to request. It starts at 1 and only a non-empty response advances it, so after an
     * empty page the next load-more asks for the same page again.
     */
    int page=1;
    int limit = 10;
    private String uuid="";//卡券id
    /**
     * Only the search listener assigns this, so once a search is made, later status picks and
     * pull-to-refresh keep filtering by that text.
     */
    private String curentHolderPhone = "";//搜索内容

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card_detail);
        ButterKnife.bind(this);
        // initView must run first: initData's callback adds to adapter and initLister reads
        // sertchView, and both are created there.
        initView();
        initData();
        initLister();
    }
    @OnClick(R.id.left_img)
    public void leftimg(){finish();}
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
                // Unlike refresh, this keeps the list and page, so the response is appended as the
                // next page.
                initData();
            }
        });
        // 4 is EditorInfo.IME_ACTION_SEND and 66 is KeyEvent.KEYCODE_ENTER; the box's own key is
        // the search action set in initView. A null event means the keyboard's action button.
        sertchView.getSertchtext().setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId == 4) || (actionId == EditorInfo.IME_ACTION_SEARCH) || ((event != null) && (event.getKeyCode() == 66))){//发送动作或回车键
                    String serachKey=v.getText().toString();//搜索内容
                    // Empty text is rejected with a toast, and the previous search text stays in
                    // force.
                    if(TextUtils.isEmpty(serachKey)){
                        ToastHelper.showLongToast("请输入搜索的内容");
                        return false;
                    }
                    curentHolderPhone = serachKey;
                    refresh();
                }
                return false;
            }
        });
    }
    @Override
    protected void initData() {//卡券明细接受
        // The request carries the current filter fields; for example, after picking the received
        // status with no search it sends state 2, an empty holder text, page 1 and limit 10.
        UrlHandle.getCardCouponDetail(this, state, curentHolderPhone, page, limit, uuid, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                LoadingDialog.getInstance().CloseLoading();
                CardCoupDetailBean instanceByJson = DataFactory.getInstanceByJson(CardCoupDetailBean.class, msg);
                adapter.addData(instanceByJson.getData());
                // With a full first page of 10 rows, page goes from 1 to 2; a later load-more that
                // returns no rows leaves it at 2.
                if(instanceByJson.getData().size()>0){
                    page++;
                }
                // The same callback serves both refresh and load-more, so both indicators are
                // finished whichever one started the request.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
            @Override
            public void onFailed(String msg) {
                // On failure the list and page are left as they were, so the next load-more
                // retries the same page.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }
    @OnClick(R.id.ivRight)
    public void showpop(){
        final String[] strings = {"全部","未推送","未领取","已领取","已消费","已过期"};
        DialogFactory.getListDialog(this, "选择明细类型", strings, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Labels map to status codes out of list order: all -1, not pushed 1, not received
                // 0, received 2, consumed 3, expired 4.
                switch (strings[position]){
                    case "全部":
                        state=-1;
                        break;
                    case"未推送":
                        state=1;
                        break;
                    case "未领取":
                        state=0;
                        break;
                    case"已领取":state=2;break;
                    case "已消费":state=3;break;
                    case"已过期":state=4;break;
                }
                // Any pick, including the current one, reloads from page 1.
                refresh();

            }
        }).show();
    }
    private void refresh() {                            //任意一个条件更改后 重要清空当前页面列表
        adapter.setNewData(null);
        page=1;
        initData();
    }
    @Override
    protected void initView() {
        // CardInfoActivity passes its activity id under this key.
        uuid = getIntent().getStringExtra("uuid");
        titleview.setText("卡券明细");
        addimg.setVisibility(View.GONE);
        listview.setLayoutManager(new LinearLayoutManager(this));
        datalist = new ArrayList<>();
        adapter = new Carddetailadapter(this, R.layout.item_layout_card_detail, datalist);
        listview.setAdapter(adapter);
        sertchView = new HeaderSertchView(this);
        sertchView.fillView(listview);
        // The keyboard's search key sends IME_ACTION_SEARCH, which the editor listener in
        // initLister accepts.
        sertchView.getSertchtext().setImeOptions(EditorInfo.IME_ACTION_SEARCH);//键盘显示搜索键
        sertchView.getSertchtext().setInputType(InputType.TYPE_CLASS_TEXT);//普通文本输入
        sertchView.getSertchtext().setHint("搜索卡券所属人");
    }
}
