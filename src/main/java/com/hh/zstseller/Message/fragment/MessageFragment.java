/*
 * Shows the user's system messages in a pull-to-refresh list and acts as the ISystemMsgCallBack
 * for a ModeUtils loader. On view creation it loads stored messages of push type "1", fetches from
 * the server when none are stored, and appends server pages on refresh. Loader callbacks can
 * arrive on worker threads, so they are posted through mHandler to the main thread before mDatas
 * or the adapter change. Taps open a web page for the message. Long presses and child clicks open
 * a context menu whose result deletes the row from the database and the list. A push event on
 * EventBus reloads from the database.
 */
package com.hh.zstseller.Message.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.barlibrary.ImmersionBar;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.Message.Adapter.MessageAdapter;
import com.hh.zstseller.Message.ISystemMsgCallBack;
import com.hh.zstseller.Message.Model.ModeUtils;
import com.hh.zstseller.R;
import com.hh.zstseller.db.SystemMsg;
import com.hh.zstseller.ui.base.WebViewActivity;
import com.hh.zstseller.ui.base.WebViewBean;
import com.hh.zstseller.ui.base.fragment.BaseLazyFragment;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.im.chat.ui.ContextMenuActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageFragment extends BaseLazyFragment implements ISystemMsgCallBack {


    @BindView(R.id.mainscan)
    ImageView mainscan;
    @BindView(R.id.mainpay)
    ImageView mainpay;
    @BindView(R.id.toobarkeys)
    LinearLayout toobarkeys;
    @BindView(R.id.toolbartitle)
    TextView toolbartitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Backing list shared with mAdapter; every change to it is made on the main thread.
     */
    List<SystemMsg> mDatas = new ArrayList<>();
    MessageAdapter mAdapter;
    ModeUtils modeUtils;
    private Handler handle;

    private String title;
    /**
     * Remembers the requested toolbar state, so initView can apply it if setBarShow or setBarHide
     * ran before the views were bound and toolbar was still null.
     */
    private boolean isBarStatus = false;

    public void setBarHide(){
        if (toolbar != null) {
            toolbar.setVisibility(View.GONE);
        }
        isBarStatus = false;
    }

    public void setBarShow(String title){
        if (toolbar != null) {
            toolbar.setVisibility(View.VISIBLE);
            toolbartitle.setText(title);
        }
        this.title = title;
        isBarStatus = true;
    }

    private int REQUEST_CODE_CONTEXT_MENU = 111;
    /**
     * Bound to the looper of the thread that creates the fragment, normally the main thread, so
     * posted work runs there.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Registered here and unregistered in onDestroyView, so events are handled only while the
        // view exists.
        EventBus.getDefault().register(this);
        ImmersionBar.setTitleBar(getActivity(), toolbar);
        // The loader must exist before initData, which sets its push type and starts the first
        // load.
        modeUtils = new ModeUtils();
        modeUtils.setISystemMsgCallBack(this);
        initView();
        initData();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_message2;
    }

    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColorTransformEnable(false)
                .statusBarDarkFont(true)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white).init();
    }

    @Override
    protected void initView() {

        toolbartitle.setText("消息");
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        // With reverseLayout, position 0 is drawn at the bottom, so scrollToPosition(0) moves the
        // list to its bottom end.
        manager.setStackFromEnd(true);
        manager.setReverseLayout(true);
        recyclerview.setLayoutManager(manager);

        if (isBarStatus) {
            setBarShow(title);
        } else {
            setBarHide();
        }

    }

    @Override
    protected void initData() {
        handle = new Handler();
        mAdapter = new MessageAdapter(mDatas);
        recyclerview.setAdapter(mAdapter);
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Fetches a server page with isHead false. The refresh indicator closes right away
                // rather than when the response arrives.
                modeUtils.getFromServerData(getActivity(), false);
                refreshLayout.finishRefresh();
            }
        });
        // Set before getLocalData because the database query filters on this push type.
        modeUtils.setPushType("1");
        modeUtils.getLocalData();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                modeUtils.getItemBean(mDatas.get(position));
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Child clicks and long presses both go to deleteBean, which stores the position
                // and asks this fragment to open the context menu.
                modeUtils.deleteBean(mDatas.get(position), position);
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                modeUtils.deleteBean(mDatas.get(position), position);
                // Returning false leaves the long press unconsumed.
                return false;
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refreshDBAdapter(final List<SystemMsg> list) {
        // Called from a worker thread, so all list and adapter work is posted to the main thread.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mDatas.clear();
                if (list.size() > 0) {
                    mDatas.addAll(list);
                    mAdapter.setNewData(mDatas);
                    recyclerview.scrollToPosition(0);
                } else {
                    // With no stored messages, fetch from the server with isHead true so the list
                    // scrolls to position 0 once the page arrives.
                    modeUtils.getFromServerData(getActivity(), true);
                }
            }
        });
    }

    @Override
    public void refreshAdapter(final List<SystemMsg> list, boolean isHead) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Server pages are appended after the existing rows, and setNewData gets mDatas
                // itself, so the adapter keeps using the same list.
                mDatas.addAll(list);
                mAdapter.setNewData(mDatas);
            }
        });
        if (isHead) {
            // Posted on the same handler after the data update, so the scroll runs once the new
            // rows are in place.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    recyclerview.scrollToPosition(0);
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 from the context menu confirms the delete of the row stored in deleteId.
        // The database row, the list entry and the adapter rows are updated in that order.
        if (requestCode == REQUEST_CODE_CONTEXT_MENU && resultCode == 2) {
            CsipSharedPreferences.ZstSellerApp.getDaoSession().getSystemMsgDao().delete(mDatas.get(modeUtils.getDeleteId()));
            mDatas.remove(modeUtils.getDeleteId());
            mAdapter.notifyItemRemoved(modeUtils.getDeleteId());
            // Rebinds rows from position 0; e.g. deleting position 3 from 10 rows leaves 9 and
            // refreshes 9 - 3 = 6 of them.
            mAdapter.notifyItemRangeChanged(0, mDatas.size() - modeUtils.getDeleteId());
        }

    }

    @Override
    public void refreshEmpty(final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // An empty list shows the no-data layout in the RecyclerView's parent. Otherwise
                // the message is toasted and the current rows stay.
                if (mDatas.size() == 0) {
                    mAdapter.setEmptyView(R.layout.no_data_layout, (ViewGroup) recyclerview.getParent());
                } else {
                    ToastHelper.showToast(msg);
                }
            }
        });
    }

    @Override
    public void refreshFailed() {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // A failure changes the screen only when nothing is shown yet; existing rows stay
                // without any message.
                if (mDatas.size() == 0){
                    mAdapter.setEmptyView(R.layout.no_data_layout, (ViewGroup) recyclerview.getParent());
                }
            }
        });
    }

    @Override
    public void onItemClickView(WebViewBean webViewBean) {
        Intent intent = new Intent(getActivity(), WebViewActivity.class);
        intent.putExtra("element", webViewBean);
        startActivity(intent);
    }

    @Override
    public void deleteItem(int position) {
        // The context menu opens as a list-item menu with an empty message, and its answer comes
        // back in onActivityResult.
        startActivityForResult(new Intent(getActivity(), ContextMenuActivity.class)
                .putExtra("message","")
                .putExtra("ischatroom", false)
                .putExtra("isListItem", true),REQUEST_CODE_CONTEXT_MENU);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSystemMsgEvent(Event.systemPushEvent msgEvent) {
        // Runs on the main thread, while getLocalData reads the database on its own thread and
        // refreshDBAdapter then replaces the list contents.
        modeUtils.getLocalData();
    }

}
