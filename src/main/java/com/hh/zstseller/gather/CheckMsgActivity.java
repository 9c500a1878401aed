/*
 * Lists either review messages or advertisement messages, page by page, with pull-to-refresh and
 * load-more. initView picks the mode from the "type" extra. When the screen was opened from a
 * notification link, it overrides that mode from the mediaType inside the link's "msg" payload and
 * marks the screen as push-opened. initData fetches page pageNum for that mode and appends it to
 * the adapter, and both refresh and load-more go back through it. Leaving a push-opened screen
 * first starts the login screen or the main screen.
 */
package com.hh.zstseller.gather;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getui.push.ZstGTIntentService;
import com.getui.push.zstGTPushService;
import com.hh.zstseller.Bean.CheckMsgBean;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.gather.adapter.CheckOutadapter;
import com.hh.zstseller.login.LoginActivity;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.igexin.sdk.PushManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class CheckMsgActivity extends BaseActivity {
    private ArrayList<CheckMsgBean.DataBean> datalist;
    private CheckOutadapter adapter;
    /**
     * Next page to request, starting at 1. It grows only after a non-empty page, so load-more past
     * the end asks for the same page again; for example, after pages 1 and 2 arrive it is 3, and
     * an empty page 3 leaves it at 3.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    /**
     * 0 selects review messages and any other value selects advertisement messages.
     */
    private int type = 0;
    /**
     * Set only when the notification payload parses with a mediaType; it decides whether leaving
     * this screen opens another one.
     */
    private boolean isfrompush = false;
    private Class userPushService = zstGTPushService.class;
    @BindView(R.id.recyclerlist)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.tvTitle)
    TextView titletext;
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_check_msg);
        ButterKnife.bind(this);
        Log.d("sss", "onCreate: " + getIntent());
        // initView must run first, because it sets type and creates the adapter that initData and
        // the listeners use.
        initView();
        initData();
        initLister();
    }

    private void initLister() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh();
            }
        });
        smartRefreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                initData();
            }
        });
    }

    public void refresh() {
        // Clears the shown rows and rewinds the cursor before fetching, so the first page replaces
        // the list instead of being appended to it.
        adapter.setNewData(null);
        pageNum = 1;
        initData();
    }

    @Override
    protected void initData() {
        if (type == 0) {
            // Opening the review list resets the store-message unread counter to zero before the
            // request is made, whether or not the request succeeds.
            CsipSharedPreferences.putInt("STORE_NOT_READ", 0);
            UrlHandle.getcheckinmsg(pageNum, pageSize, new StringMsgParser() {
                @Override
                public void onSuccess(String json) throws JSONException {
                    Log.d("sss", "onSuccess: ");
                    CheckMsgBean instances = DataFactory.getInstanceByJson(CheckMsgBean.class, json);
                    if (instances.getData().size() > 0) {
                        pageNum++;
                    }
                    adapter.addData(instances.getData());
                    // The empty view is set only when nothing at all has been loaded, so an empty
                    // later page leaves the existing rows visible.
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(R.layout.no_data_layout);
                    }
                    // Both indicators are stopped here, whichever gesture started the load.
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();

                }

                @Override
                public void onFailed(String msg) {
                    // A failed request leaves pageNum unchanged, so the next load-more retries the
                    // same page.
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(R.layout.no_data_layout);
                    }
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }
            });
        } else {
            CsipSharedPreferences.putInt("AD_NOT_READ", 0);
            // Marks the adapter as holding advertisements before the first rows arrive.
            adapter.setIsad(true);
            UrlHandle.getadvertisePage(pageNum, pageSize, new StringMsgParser() {
                @Override
                public void onSuccess(String json) throws JSONException {
                    Log.d("sss", "onSuccess: ");
                    CheckMsgBean instances = DataFactory.getInstanceByJson(CheckMsgBean.class, json);
                    if (instances.getData().size() > 0) {
                        pageNum++;
                    }
                    adapter.addData(instances.getData());
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(R.layout.no_data_layout);
                    }
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }

                @Override
                public void onFailed(String msg) {
                    if (adapter.getData().size() == 0) {
                        adapter.setEmptyView(R.layout.no_data_layout);
                    }
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }
            });
        }
    }

    @OnClick(R.id.ivLeft)
    public void leftclick() {
        // Only a push-opened screen starts a follow-up screen: login when the stored token is
        // empty, the main screen otherwise. Either way, this one finishes.
        if (isfrompush) {
            if (TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
                Intent in = new Intent(this, LoginActivity.class);
                startActivity(in);
            } else {
                if (isfrompush) {
                    Intent in = new Intent(this, MainActivity.class);
                    startActivity(in);
                }
            }
        }

        finish();
    }

    @Override
    public void onBackPressed() {
        // Mirrors leftclick, so the system back key takes the same route.
        if (isfrompush) {
            if (TextUtils.isEmpty(ProfileDo.getInstance().getToken())) {
                Intent in = new Intent(this, LoginActivity.class);
                startActivity(in);
            } else {
                if (isfrompush) {
                    Intent in = new Intent(this, MainActivity.class);
                    startActivity(in);
                }
            }
        }

        finish();
    }

    @Override
    protected void initView() {
        type = getIntent().getIntExtra("type", 0);
        String data;
        if (getIntent().getData() != null) {

            // opened from a push notification: the JSON payload sits in the "msg" query parameter
            data = getIntent().getData().getQueryParameter("msg");
            if (data != null && !data.isEmpty()) {
                // A non-empty payload is taken as coming from a notification, and the push service
                // is started before the payload is parsed.
                PushManager.getInstance().initialize(this, userPushService);
                PushManager.getInstance().registerPushIntentService(this, ZstGTIntentService.class);
                PushManager.getInstance().turnOnPush(this);
                int start = data.indexOf("{");
                int end = data.lastIndexOf("}");
                // Without a brace pair the text is left empty, so it fails to parse below.
                String substring = start >= 0 && end > start ? data.substring(start, end + 1) : "";
                try {
                    JSONObject object = new JSONObject(substring);
                    String mediaType = object.getString("mediaType");
                    // 21 selects advertisements and 22 selects review messages. Any other
                    // mediaType keeps the type read from the extra but still marks the screen as
                    // push-opened.
                    if (mediaType.equals("21")) {
                        type = 1;
                    } else if (mediaType.equals("22")) {
                        type = 0;
                    }
                    isfrompush = true;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        datalist = new ArrayList<>();
        adapter = new CheckOutadapter(R.layout.item_checkin, datalist);
        adapter.setActivity(this);
        adapter.bindToRecyclerView(recyclerview);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        titletext.setText("审核消息");
        rightview.setVisibility(View.GONE);

    }
}
