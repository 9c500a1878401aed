/*
 * Lists the share cards of one store, whose id comes from the "storeid" extra, filtered by the
 * "state" extra (1 by default, 3 for the blacklist view). One class serves both screens: on the
 * default screen the header text opens a new instance with state 3, and that instance hides the
 * header action. Paging uses the same cursor scheme as the other lists: refresh() clears the
 * adapter and resets pageNum, while load-more calls initData(). A card-state event opens a
 * confirmation dialog, and confirming sends the new state through updatasharecardstate, which
 * reloads the list when the call succeeds.
 */
package com.hh.zstseller.sharecard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.CutPriceListBean;
import com.hh.zstseller.Bean.ShareCardListBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.sharecard.adapter.ShareCardListadapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.DialogFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class ShareCardListActivity extends BaseActivity {


    @BindView(R.id.fragment_svip_list)
    RecyclerView listview;
    private ShareCardListadapter adapter;
    private CutPriceListBean cutPriceListBean;

    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.tvTitle)
    TextView titileview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    int pageNum = 1;
    int limit = 10;
    /**
     * Filter sent with every list request; it is read once in onCreate before initView, which also
     * uses it to choose the title.
     */
    private int state = 1;
    /**
     * True between onResume and onPause; it starts true so a freshly created instance counts as
     * visible.
     */
    private boolean istop = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_card);
        ButterKnife.bind(this);
        // Read before initView and initData, because both depend on it; a missing extra gives 1.
        state = getIntent().getIntExtra("state", 1);
        initView();
        initData();
        initLister();


    }

    public void refresh() {
        adapter.setNewData(null);
        pageNum = 1;
        initData();
    }

    private void initLister() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared whenever another screen covers this one. For example, while the blacklist
        // instance is on top, the covered default instance ignores card-state events.
        istop = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        istop = true;
    }


    // Only the visible instance asks for confirmation; 0 takes the card down, 1 removes it from the blacklist, 3 blacklists it
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(Event.UpdataShareCardState event) {
        if (istop) {
            // Any state other than 0, 1 or 3 shows no dialog and sends nothing.
            switch (event.getState()) {
                case 0:
                    DialogFactory.getNewTips(this, "提示", "是否下架此卡？", "取消", "确定", new DialogFactory.onClickListener() {
                        @Override
                        public boolean onClick() {
                            updatasharecardstate(event.getShareCardId(), event.getState());
                            return false;
                        }
                    });
                    break;
                case 1:
                    DialogFactory.getNewTips(this, "提示", "是否移出黑名单？", "取消", "确定", new DialogFactory.onClickListener() {
                        @Override
                        public boolean onClick() {
                            // Sends 0 rather than event.getState(), so in this case the requested
                            // state is 0, the same value case 0 sends.
                            updatasharecardstate(event.getShareCardId(), 0);
                            return false;
                        }
                    });
                    break;
                case 3:
                    DialogFactory.getNewTips(this, "提示", "移入黑名单后，该卡卡主将不能发布到门店", "取消", "确定", new DialogFactory.onClickListener() {
                        @Override
                        public boolean onClick() {
                            updatasharecardstate(event.getShareCardId(), event.getState());
                            return false;
                        }
                    });
                    break;
            }

        }
    }

    private void updatasharecardstate(int shareCardId, int state) {
        // The store name is taken from the first loaded card, so at least one card must be in the
        // adapter when this runs. On success, refresh() reloads from page 1 so the list shows the
        // server's data again.
        UrlHandle.updataShareCard(adapter.getData().get(0).getStoreName(), shareCardId, state, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                ToastHelper.showToast("操作成功！");
                refresh();
            }

            // Failure is ignored: there is no toast and no reload, so the list keeps its old rows.
            @Override
            public void onFailed(String msg) {

            }
        });
    }

    @Override
    protected void initData() {
        // The store id extra is read again for every page, so each page belongs to the same store,
        // and the state filter goes in as the last argument.
        UrlHandle.getShareCardList(getIntent().getStringExtra("storeid"), pageNum, limit, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                ShareCardListBean shareCardListBean = DataFactory.getInstanceByJson(ShareCardListBean.class, msg);
                // An empty page leaves pageNum unchanged, so the next load-more repeats that page.
                if (shareCardListBean.getData().size() > 0) {
                    pageNum++;
                }
                adapter.addData(shareCardListBean.getData());
                // Only an empty first page gets the empty view; rows loaded earlier stay visible
                // when a later page is empty.
                if (adapter.getData().size() == 0) {
                    View inflate = getLayoutInflater().inflate(R.layout.no_data_layout, null);
                    TextView view = inflate.findViewById(R.id.empty_text);
                    view.setText("当前门店没有共享卡");
                    adapter.setEmptyView(inflate);
                }
                // Both indicators are closed because this callback cannot tell whether a refresh
                // or a load-more started it.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String msg) {
                Log.d("sss", "onSuccess: " + msg);
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        }, state);
    }

    @Override
    protected void initView() {
        righttext.setText("黑名单列表");
        righttext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens another instance of this activity on top with state 3 and the same store
                // id; that instance hides this header action, so the chain stops after one level.
                startActivity(new Intent(ShareCardListActivity.this, ShareCardListActivity.class).putExtra("state", 3).putExtra("storeid", getIntent().getStringExtra("storeid")));
            }
        });
        righttext.setTextColor(0xFF0C8DEB);
        titileview.setText("共享卡管理");
        // In the blacklist view the header action is hidden and the title is replaced after the
        // default title is set.
        if (state == 3) {
            righttext.setVisibility(View.GONE);
            titileview.setText("黑名单列表");
        }
        listview.setLayoutManager(new LinearLayoutManager(this));
        adapter = new ShareCardListadapter(R.layout.item_share_card_list);
        adapter.bindToRecyclerView(listview);
    }

    @OnClick(R.id.ivLeft)
    public void back() {
        finish();
    }

    /**
     * Reloads from page 1 when an Event.RefreshCutPriceList is delivered on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemEvent(Event.RefreshCutPriceList event) {
        refresh();
    }

}
