package com.hh.zstseller.advertisement.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.flyco.tablayout.widget.MsgView;
import com.hh.zstseller.Bean.AdvertiseiselistBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.advertisement.Adapter.Advertiseadapter;
import com.hh.zstseller.gather.CheckMsgActivity;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

/**
 * 广告列表页
 */

public class AdvertiseListActivity extends BaseActivity {
	@BindView(R.id.ivRight_view)
	LinearLayout rightview;
	@BindView(R.id.tvTitle)
	TextView titleview;
	@BindView(R.id.list)
	RecyclerView recyclerView;
	@BindView(R.id.refreshLayout)
	SmartRefreshLayout refreshLayout;
	private Advertiseadapter adapter;
	/**
	 * pageNum is the next page to request, starting at 1. limit is the number of rows per page.
	 */
	int pageNum=1;
	int limit=10;
	@BindView(R.id.ivRight) ImageView ivRightimg;
	@BindView(R.id.ivRight_text)TextView righttext;
	@BindView(R.id.title_right_msg)
	MsgView msgView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_advertise_list);
		// initView must run before initData, because the response callback uses the adapter and
		// refreshLayout set up there.
		ButterKnife.bind(this);
		initView();
		initData();
		initLister();
	}
	@OnClick(R.id.ivLeft)
	public void ivleft(){
		finish();
	}

	/**
	 * Clears the rows and resets to page 1 before loading, so the reload does not append to the
	 * old list.
	 */
	public void refresh()
	{
		adapter.setNewData(null);
		pageNum=1;
		initData();
	}

	private void initLister() {
		refreshLayout.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(RefreshLayout refreshlayout) {
				refresh();
			}
		});
		refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
			@Override
			public void onLoadmore(RefreshLayout refreshlayout) {
				initData();
			}
		});
	}
	/**
	 * Any Event.RefreshAD posted elsewhere reloads the list from page 1 on the main thread.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSystemEvent(Event.RefreshAD action) {
		refresh();
	}
	@Override
	protected void initData() {
		UrlHandle.getAdvise(pageNum,limit,new StringMsgParser() {
			@Override
			public void onSuccess(final String response) throws JSONException {
				Log.d("ss", "onSuccess: "+response);
				AdvertiseiselistBean instanceByJson = DataFactory.getInstanceByJson(AdvertiseiselistBean.class, response);
				// The page advances only when rows came back, so after an empty page the next
				// load-more asks for the same page again.
				if (instanceByJson.getData().size()>0)
					pageNum++;
				adapter.addData(instanceByJson.getData());
				// The empty view is shown only when the list is still empty after appending, for
				// example on an empty first page.
				if(adapter.getData().size()==0)
				adapter.setEmptyView(R.layout.no_data_layout);
				// Both are finished because the same callback serves pull-to-refresh and
				// load-more.
				refreshLayout.finishLoadmore();
				refreshLayout.finishRefresh();
			}

			@Override
			public void onFailed(String er) {

			}
		});
	}

	@Override
	protected void initView() {
		righttext.setVisibility(View.GONE);
		ivRightimg.setImageResource(R.mipmap.title_msg);
		// AD_NOT_READ is the stored unread count. A count of 0 or less hides the badge.
		int ad_not_read = CsipSharedPreferences.getInt("AD_NOT_READ", 0);
		if (ad_not_read > 0) {
			msgView.setVisibility(View.VISIBLE);
			msgView.setText(ad_not_read + "");
		} else {
			msgView.setVisibility(View.GONE);
		}
		ivRightimg.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The count is reset and the badge hidden before CheckMsgActivity opens, so
				// returning here shows no stale badge.
				CsipSharedPreferences.putInt("AD_NOT_READ", 0);
				msgView.setVisibility(View.GONE);
				startActivity(new Intent(AdvertiseListActivity.this, CheckMsgActivity.class).putExtra("type",1));
			}
		});
		titleview.setText("广告编辑");
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		adapter=new Advertiseadapter(R.layout.item_advertise_list);
		adapter.bindToRecyclerView(recyclerView);
		refreshLayout.setEnableRefresh(true);
		refreshLayout.setEnableLoadmore(true);
	}
	@OnClick(R.id.activity_store_list_add)
	public void  addadvitise(){
		startActivity(new Intent(this,EditAdActivity.class));
	}
}
