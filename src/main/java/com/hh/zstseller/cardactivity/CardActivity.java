/*
 * Shows a paged list of card-coupon activities filtered by activity state, and opens
 * AddCardActivity to create new ones. initView builds the adapter over an empty list. initData
 * requests page `page` of `limit` items for activeType and appends the results. refresh clears the
 * adapter, resets page to 1 and requests again. Pull-to-refresh, the filter dialog, the
 * RefreshCard event and a successful return from AddCardActivity all go through refresh, while
 * load-more calls initData alone to fetch the next page.
 */
package com.hh.zstseller.cardactivity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.cardactivity.Bean.CardBeans;
import com.hh.zstseller.cardactivity.adapter.Cardadapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.untils.kyloading.LoadingDialog;
import com.hh.zstseller.view.DialogFactory;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class CardActivity extends BaseActivity {

    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.distribution_listview)
    RecyclerView listview;
    @BindView(R.id.ivadd)
    ImageView addimage;

    private Cardadapter cardadapter;
    private ArrayList<CardBeans.DataBean> datalist;

    /**
     * Filter sent with each request: -1 for all, or 0, 1, 2 as chosen in the filter dialog.
     */
    private int activeType = -1;
    /**
     * One-based page number; it only advances after a page comes back non-empty.
     */
    int page = 1;
    /**
     * Page size sent with each request.
     */
    int limit = 10;
    private String TAG = "";


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(Event.RefreshCard event) {
        refresh();
    }

    /**
     * Card types 0, 1 and 2 each open AddCardActivity with that value as the "type" extra and
     * request code 273, which onActivityResult checks; any other value opens nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(Event.ChooseCardType type) {
        switch (type.getCardtype()) {
            case 0:
                startActivityForResult(new Intent(this, AddCardActivity.class).putExtra("type", 0), 273);
                break;
            case 1:
                startActivityForResult(new Intent(this, AddCardActivity.class).putExtra("type", 1), 273);
                break;
            case 2:
                startActivityForResult(new Intent(this, AddCardActivity.class).putExtra("type", 2), 273);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_card);
        // Binding must come first because initView writes to titleview and listview.
        ButterKnife.bind(this);
        // initView must run before initData, since the request callback uses cardadapter.
        initView();
        initData();
        initLister();
    }

    @OnClick(R.id.left_img)
    public void close() {
        finish();

    }

    @OnClick(R.id.ivadd)
    public void add() {
        // The listener returns false and does nothing else, so no choice is handled in this
        // method.
        DialogFactory.choosePushType(this, new DialogFactory.onClickListener() {
            @Override
            public boolean onClick() {
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both conditions are required; a cancelled return or another request code leaves the list
        // as it is.
        if (resultCode == RESULT_OK && requestCode == 273) {
            refresh();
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
                // Load-more fetches the current page without clearing, so the results are appended
                // to the rows already shown.
                initData();
            }
        });

    }

    @Override
    protected void initData() {
        UrlHandle.getCardcoupon(this, activeType, page, limit, new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                // The loading dialog is closed only here, on success.
                LoadingDialog.getInstance().CloseLoading();
                CardBeans obj = DataFactory.getInstanceByJson(CardBeans.class, result);
                if (obj.getData() != null) {
                    // Results are appended, never replacing; refresh is what empties the list
                    // first.
                    cardadapter.addData(obj.getData());
                }
                if (obj.getData() != null && obj.getData().size() > 0) {
                    // Example: page 1 returns 10 rows, so page becomes 2; if page 2 then comes
                    // back empty, page stays 2 and the next load-more asks for page 2 again.
                    page++;
                }
                // Both finish calls run whichever gesture started the request, so neither
                // indicator is left spinning.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
                // The empty view is set only when the adapter holds no rows at all, such as a
                // refresh that returned nothing.
                if (cardadapter.getData().size() == 0) {
                    cardadapter.setEmptyView(R.layout.no_data_layout, (ViewGroup) listview.getParent());
                }

            }

            @Override
            public void onFailed(String error) {
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @OnClick(R.id.ivRight)
    public void onrightclick() {
        // The four labels map, in order, to activeType -1, 0, 1 and 2 in the switch below.
        final String[] strings = {"全部", "活动未开始", "活动中", "活动已结束"};
        DialogFactory.getListDialog(this, "选择活动类型", strings, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (strings[position]) {
                    case "全部":
                        activeType = -1;
                        break;
                    case "活动未开始":
                        activeType = 0;
                        break;
                    case "活动中":
                        activeType = 1;
                        break;
                    case "活动已结束":
                        activeType = 2;
                        break;
                }
                // Refreshes even if the same filter was picked again.
                refresh();
            }
        }).show();
    }

    public void refresh() {
        // Clearing before the page reset keeps the new first page from being appended to the old
        // rows.
        cardadapter.setNewData(null);
        page = 1;
        initData();
    }

    @Override
    protected void initView() {
        titleview.setText("卡券活动");
        datalist = new ArrayList<>();
        // datalist is the initial backing list handed to the adapter.
        cardadapter = new Cardadapter(this, R.layout.item_card_activity, datalist);
        listview.setLayoutManager(new LinearLayoutManager(this));
        listview.setAdapter(cardadapter);
    }
}
