/*
 * Shows a paged, filterable list of integral activities loaded through UrlHandle, with a refresh
 * layout driving pull-to-refresh and load-more. The page and discounttype fields are shared state:
 * initData requests the current page with the current filter and appends the results, and refresh
 * clears the adapter and resets page to 1 before calling it. A reload happens after a pull-down, a
 * filter choice, an OK result from AddIntegralActivity, an event-bus refresh event, or a
 * successful default change made by long-pressing an item and confirming.
 */
package com.hh.zstseller.integral;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.integral.Bean.IntegralBean;
import com.hh.zstseller.integral.adapter.Integraladapter;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class IntegralActivity extends BaseActivity {

    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.distribution_listview)
    RecyclerView listview;
    @BindView(R.id.tvTitle)
    TextView titleview;
    @BindView(R.id.ivadd)
    ImageView addimage;

    private Integraladapter integraladapter;
    /**
     * Discount type sent with the list request; -1 is the first choice in the filter dialog, and 1
     * and 2 match the two types that can also be passed to AddIntegralActivity.
     */
    private int discounttype = -1;
    private int activeType = -1;

    /**
     * Item picked by long press, kept in a field so the confirm dialog's button can read it after
     * the listener has returned.
     */
    private IntegralBean.DataBean selectbean;

    /**
     * Next page to request; starts at 1, is reset by refresh, and advances only when a response
     * carries items.
     */
    int page = 1;
    int limit = 10;

    private ArrayList<IntegralBean.DataBean> datalist;
    private String TAG = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_integral);
        // Binding must run before initView, which uses the bound views; initView must precede
        // initLister because it creates the adapter the long-click listener is attached to.
        ButterKnife.bind(this);
        initView();
        initData();
        initLister();

    }

    @OnClick(R.id.left_img)
    public void close() {
        this.finish();
    }

    /**
     * Delivered on the main thread, so refresh can touch the adapter directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshEvent(Event.RefreshIntegral event) {
        refresh();
    }

    @OnClick(R.id.ivadd)
    public void add() {
        final String[] strings = {"满减活动", "折扣活动"};
        DialogFactory.getListDialog(IntegralActivity.this, "选择新增活动类型", strings, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Matches on the label, not the position; the first label opens the add screen
                // with discounttype 2, the second with 1.
                switch (strings[position]) {
                    case "折扣活动":
                        // Request code 273 is checked in onActivityResult to reload the list after
                        // an add.
                        startActivityForResult(new Intent(IntegralActivity.this, AddIntegralActivity.class).putExtra("discounttype", 1), 273);

                        break;
                    case "满减活动":
                        startActivityForResult(new Intent(IntegralActivity.this, AddIntegralActivity.class).putExtra("discounttype", 2), 273);
                        break;

                }
            }
        }).show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the add screen reloads; a cancelled one leaves the list and page
        // as they were.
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
                // Load-more reuses initData, which asks for the current page and appends it; after
                // two non-empty loads, page is 3.
                initData();
            }
        });
        integraladapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {


                IntegralBean.DataBean data = (IntegralBean.DataBean) adapter.getData().get(position);

                selectbean = data;
                // An item with isDefault 1 is already the default, so no dialog is shown.
                if (selectbean.getIsDefault() == 1) {
                    ToastHelper.showToast("该活动已经是默认的活动了");
                } else {
                    DialogFactory.getConfirmDialog2(IntegralActivity.this, "确认操作", "是否设置为默认活动？","取消", "确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // Flips the flag: isDefault 0 is sent as 1, and any other value that
                            // reaches here is sent as 0.
                            setisdefault(selectbean.getId(), selectbean.getDiscountType(), selectbean.getIsDefault() == 0 ? 1 : 0);
                        }
                    }).show();
                }

                // Returning true marks the long press as handled.
                return true;
            }
        });
    }

    @Override
    protected void initData() {

        UrlHandle.getbiIntegralactiveListList(this, page, limit, discounttype, "", new StringMsgParser() {


            @Override
            public void onSuccess(String result) throws JSONException {
                LoadingDialog.getInstance().CloseLoading();
                IntegralBean list = DataFactory.getInstanceByJson(IntegralBean.class, result);
                // Results are appended, so getting a fresh list requires clearing the adapter
                // first, as refresh does.
                integraladapter.addData(list.getData());
                // An empty page leaves page unchanged, so the next load-more asks for the same
                // page again.
                if (list.getData().size() > 0) {
                    page++;
                }
                // The empty view is set only when the adapter holds nothing after the append, such
                // as the first page of a filter that has no activities.
                if (integraladapter.getData().size() == 0) {
                    integraladapter.setEmptyView(R.layout.no_data_layout, (ViewGroup) listview.getParent());
                }
                // Both finish calls run whichever gesture started the request, and onFailed makes
                // the same calls, so the header or footer indicator stops either way.
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String reason) {
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }
        });

    }

    @OnClick(R.id.ivRight)
    public void onrightclick() {
        final String[] strings = {"全部", "折扣活动", "满减活动"};
        DialogFactory.getListDialog(IntegralActivity.this, "选择活动类型", strings, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (strings[position]) {
                    case "全部":
                        // Each choice sets the filter, and refresh then restarts from page 1 so
                        // pages from different filters are not mixed.
                        discounttype = -1;
                        break;
                    case "折扣活动":
                        discounttype = 1;

                        break;
                    case "满减活动":
                        discounttype = 2;
                        break;

                }
                refresh();
            }
        }).show();
    }

    public void refresh() {
        // Clearing before resetting page keeps the new first page from being appended after stale
        // rows.
        integraladapter.setNewData(null);
        page = 1;
        initData();
    }

    @Override
    protected void initView() {
        titleview.setText("积分管理");
        datalist = new ArrayList<>();
        integraladapter = new Integraladapter(this, R.layout.item_interg_activity, datalist);
        listview.setLayoutManager(new LinearLayoutManager(this));
        listview.setAdapter(integraladapter);
    }


    /**
     * Sends the new default flag for one activity and, on success, reloads from page 1 so the list
     * shows the updated flags.
     */
    public void setisdefault(String id, final int discountType, final int IsDefault) {
        UrlHandle.setisDefaultinterger(id, discountType, IsDefault, new StringMsgParser() {

            @Override
            public void onSuccess(String result) throws JSONException {
                Log.d(TAG, "onSuccess: " + result);
                ToastHelper.showToast("设置成功");
                refresh();
            }

            @Override
            public void onFailed(String reason) {

            }
        });
    }
}
