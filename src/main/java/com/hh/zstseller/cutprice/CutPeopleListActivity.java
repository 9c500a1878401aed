/*
 * Shows a paged, refreshable list of people for one item. The type extra (1, 2 or 3) picks the row
 * layout, the title and the request: getHelpMeblist for 3 and getWinMeblist otherwise. onCreate
 * reads type and id, then initView builds the adapter, initData loads the first page and
 * initLister wires refresh and load-more. Both gestures share the pageNum counter, which only the
 * success callbacks advance. The search icon opens CutPeoPleListSertchActivity with the same type
 * and id.
 */
package com.hh.zstseller.cutprice;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.WinMebListBean;
import com.hh.zstseller.R;
import com.hh.zstseller.cutprice.adapter.CutMebListadapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONException;

public class CutPeopleListActivity extends BaseActivity{

	@BindView(R.id.activity_draw_list_list)
	RecyclerView listview;

	@BindView(R.id.ivadd)
	ImageView addview;

	@BindView(R.id.ivRight)
	ImageView rightview;

	@BindView(R.id.tvTitle)
	TextView titileview;

	@BindView(R.id.fragment_main_list_refreshlayout)
	SmartRefreshLayout smartRefreshLayout;

	private CutMebListadapter adapter;

	private WinMebListBean listbean;

	//共用一个页面 1中奖列表 2开团列表 3参与砍价列表
	private int type=0;

	private int id;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cut_people_list);
		ButterKnife.bind(this);
		// Missing extras default to 0; type 0 keeps the default row layout, leaves the title unset
		// and uses the getWinMeblist branch.
		type=getIntent().getIntExtra("type",0);
		id=getIntent().getIntExtra("id",0);
		// initView must run before initData because the response callbacks write into adapter.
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
			public void onLoadmore(RefreshLayout refreshLayout) {
				initData();
			}
		});
	}

	public void refresh() {
		// Clearing the rows first makes the new first page replace the list rather than append to
		// it; for example, at pageNum 3 a refresh asks for page 1 again.
		adapter.setNewData(null);
		pageNum=1;
		initData();
	}

	@OnClick(R.id.left_img)
	public void back(){
		finish();
	}


	/**
	 * Next page to request, starting at 1.
	 */
	int pageNum=1;
	/**
	 * Number of rows asked for per request.
	 */
	int limit=10;
	@Override
	protected void initData() {
		// Type 3 uses another endpoint, but its response is parsed and handled in the same way.
		if (type!=3){
			UrlHandle. getWinMeblist(type,id, pageNum, limit, new StringMsgParser() {
				@Override
				public void onSuccess(String tag) throws JSONException {
					listbean= DataFactory.getInstanceByJson(WinMebListBean.class,tag);
					// The counter moves only when rows came back. After two full pages pageNum is
					// 3; if page 3 is empty it stays 3, so the next load-more asks for page 3
					// again.
					if (listbean.getData().size()>0)
						pageNum++;
					adapter.addData(listbean.getData());
					// The empty view is shown only when no row has been loaded at all, not when a
					// later page is empty.
					if (adapter.getData().size()==0)
						adapter.setEmptyView(R.layout.no_data_layout);
					// Both indicators are finished because either gesture may have started this
					// request.
					smartRefreshLayout.finishLoadmore();
					smartRefreshLayout.finishRefresh();
				}

				@Override
				public void onFailed(String tag) {
					// On failure pageNum is unchanged, so the next attempt asks for the same page.
					smartRefreshLayout.finishLoadmore();
					smartRefreshLayout.finishRefresh();
				}
			});
		}else {
			UrlHandle. getHelpMeblist(id, pageNum, limit, new StringMsgParser() {
				@Override
				public void onSuccess(String tag) throws JSONException {
					listbean= DataFactory.getInstanceByJson(WinMebListBean.class,tag);
					if (listbean.getData().size()>0)
						pageNum++;
					adapter.addData(listbean.getData());
					if (adapter.getData().size()==0)
						adapter.setEmptyView(R.layout.no_data_layout);
					smartRefreshLayout.finishLoadmore();
					smartRefreshLayout.finishRefresh();
				}

				@Override
				public void onFailed(String tag) {
					smartRefreshLayout.finishLoadmore();
					smartRefreshLayout.finishRefresh();
				}
			});
		}

	}


	@Override
	protected void initView() {
		// num is used only as the count shown in the title.
		int memNum=getIntent().getIntExtra("num",0);
		int layout=R.layout.item_member_draw;
		switch (type){
			case 1:
				titileview.setText("中奖人数列表("+memNum+")");
				break;
			case 2:
				layout=R.layout.item_member_draw2;
				titileview.setText("开团人数列表("+memNum+")");
				break;
			case 3:
				layout=R.layout.item_member_draw3;
				titileview.setText("参与砍价人数列表("+memNum+")");
				break;
		}
		// The adapter gets the layout chosen above, and setType passes it the same type.
		adapter =new CutMebListadapter(layout,new ArrayList());
		adapter.setType(type);
		listview.setLayoutManager(new LinearLayoutManager(this));
		adapter.bindToRecyclerView(listview);
		addview.setVisibility(View.GONE);

		rightview.setImageResource(R.mipmap.draw_sertch);
		rightview.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Passing type and id lets the search screen query the same list.
				startActivity(new Intent(CutPeopleListActivity.this,CutPeoPleListSertchActivity.class)
				.putExtra("type",type).putExtra("id",id));
			}
		});
	}
}
