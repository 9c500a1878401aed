/*
 * Shows a paged member list backed by a MemberCTL controller, with pull-to-refresh and load-more
 * that both reissue control.getMemberListData using the controller's current filter. The adapter
 * is refreshed only in the updateMembersList EventBus handler, which also rebuilds a tag header
 * from control.getTagList(). The member count in the title arrives separately through
 * updateMemberCounts. With the "isselect" extra set, tapping a member row, or picking one in
 * MemberSearchActivity, returns that member as the "item" extra and finishes; otherwise a tap
 * opens MemberInfoActivity. A TransFilterParams event swaps the filter, resets to page 1, clears
 * the data and reloads.
 */
package com.hh.zstseller.Member;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.FilterMemberBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.Member.Controller.MemberCTL;
import com.hh.zstseller.Member.adapter.MemberAdapter;
import com.hh.zstseller.Member.adapter.tagAdapter;
import com.hh.zstseller.R;
import com.hh.zstseller.db.MemberBean;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.ui.base.flowlayout.FlowLayoutManager;
import com.hh.zstseller.ui.base.flowlayout.SpaceItemDecoration;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MemberListActivity extends BaseActivity {
    @BindView(R.id.memberlist)
    RecyclerView memberlist;
    @BindView(R.id.refreshview)
    SmartRefreshLayout refreshview;
    @BindView(R.id.left_img)
    ImageView leftImg;
    @BindView(R.id.left_text)
    TextView leftText;
    @BindView(R.id.ivLeft)
    LinearLayout ivLeft;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.member_filter)
    ImageView memberFilter;
    @BindView(R.id.member_search)
    ImageView memberSearch;
    @BindView(R.id.ivRight_view)
    LinearLayout ivRightView;
    @BindView(R.id.fl_head)
    FrameLayout flHead;

    /**
     * Read from the "isselect" extra in initView; it turns a member tap, and a search pick, into a
     * returned result instead of opening details.
     */
    private boolean isselected = false;
    /**
     * Request code for MemberInfoActivity; onActivityResult acts only on 273, so results under
     * this code change nothing here.
     */
    private final int REQSUEST_MEMBER_INFO = 0x31;

    MemberAdapter memberAdapter;
    tagAdapter tAdapter;

    /**
     * Holds the filter, page number, member data and tag list; memberAdapter is built over
     * control.getMemberData() and given that list again on every update.
     */
    MemberCTL control = new MemberCTL();
    View headView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_list);
        ButterKnife.bind(this);
        // Views are bound just above; initView reads the extras and sets the title before initData
        // builds the list and sends the first request.
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        isselected = getIntent().getBooleanExtra("isselect", false);
        // The title shows zero until an updateMemberCounts event supplies the real count.
        updateTitleView("0");
    }

    /**
     * Rebuilds the header on every call: any existing header is removed, a new one is inflated,
     * and the tags go into a flow layout. Tapping any tag opens the filter screen with the current
     * filter. An empty tag list removes the header and drops tAdapter.
     */
    private void setUpHeadView(List<String> userFilterTags) {
        if (userFilterTags.size() != 0) {
            // Removing first keeps at most one header, since this runs after every list update.
            memberAdapter.removeAllHeaderView();
            headView = this.getLayoutInflater().inflate(R.layout.filter_head_view,
                    (ViewGroup) memberlist.getParent(), false);
            RecyclerView taglist = (RecyclerView) headView.findViewById(R.id.taglist);
            FlowLayoutManager layoutManager2 = new FlowLayoutManager();
            // Spacing is 5dp converted to pixels, e.g. 10 px at density 2.0.
            taglist.addItemDecoration(new SpaceItemDecoration(dp2px(5)));
            taglist.setLayoutManager(layoutManager2);
            tAdapter = new tagAdapter(R.layout.head_filter_item, userFilterTags);
            taglist.setAdapter(tAdapter);
            memberAdapter.addHeaderView(headView);
            tAdapter.openLoadAnimation(5);
            tAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped position is not used; every tag opens the same filter editor.
                    startActivity(new Intent(MemberListActivity.this, MemberFilterActivity.class)
                            .putExtra("filter", control.getFilterMemberBean()));
                }
            });
        } else {
            memberAdapter.removeAllHeaderView();
            tAdapter = null;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // Starts from an empty filter on page 1 before the first request.
        control.setFilterMemberBean(new FilterMemberBean());
        control.setPageNum(1);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        memberlist.setLayoutManager(layoutManager);
        memberAdapter = new MemberAdapter(control.getMemberData());
        memberlist.setAdapter(memberAdapter);
        refreshview.setEnableRefresh(true);
        refreshview.setEnableAutoLoadmore(true);
        // The loading layout is the empty view until data arrives; an empty result later gets a
        // placeholder row instead.
        memberAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) memberlist.getParent());
        control.getMemberListData(control.getFilterMemberBean());

        refreshview.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh restarts at page 1; load-more below leaves the page number as the
                // controller holds it.
                control.setPageNum(1);
                control.getMemberListData(control.getFilterMemberBean());
                // The indicator is stopped as soon as the request is issued, not when its result
                // event arrives.
                refreshview.finishRefresh();
            }
        });
        refreshview.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                control.getMemberListData(control.getFilterMemberBean());
                refreshview.finishLoadmore();
            }
        });
        memberAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The click position indexes control.getMemberData() directly, the same list the
                // adapter shows.
                MemberBean memberBean = control.getMemberData().get(position);
                // item type 2 is a real member row
                if (memberBean.getItemType() == 2) {
                    if (isselected) {
                        Intent intent = new Intent();
                        intent.putExtra("item", memberBean);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else {
                        // The receiver must read the extra keys exactly as spelled here, including
                        // "postion".
                        startActivityForResult(new Intent(MemberListActivity.this, MemberInfoActivity.class)
                                        .putExtra("member", memberBean)
                                        .putExtra("postion", position)
                                        .putExtra("type", memberBean.getIsDirect())
                                , REQSUEST_MEMBER_INFO);
                    }
                }
            }
        });
        // These clicks go to onClick below; ivLeft has no case there and is handled only by
        // BaseActivity.onClick.
        memberFilter.setOnClickListener(this);
        memberSearch.setOnClickListener(this);
        ivLeft.setOnClickListener(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 273: member picked in MemberSearchActivity
        if (resultCode == RESULT_OK
                && requestCode == 273) {
            // Assumes data is non-null when the result is OK; the picked member is passed to this
            // activity's caller unchanged.
            MemberBean bean = data.getParcelableExtra("item");
            Intent intent = new Intent();
            intent.putExtra("item", bean);
            setResult(RESULT_OK, intent);
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.member_filter:
                startActivity(new Intent(MemberListActivity.this, MemberFilterActivity.class)
                        .putExtra("filter", control.getFilterMemberBean()));
                break;
            case R.id.member_search:
                // In selection mode search is started for a result, so a pick there comes back
                // through onActivityResult with code 273.
                if (isselected) {
                    startActivityForResult(new Intent(MemberListActivity.this, MemberSearchActivity.class)
                            .putExtra("isselect", true), 273);
                } else
                    startActivity(new Intent(MemberListActivity.this, MemberSearchActivity.class));
                break;
        }
    }

    private void updateTitleView(String insert) {
        // The count goes inside parentheses after a fixed label, e.g. "3" shows as "(3)".
        tvTitle.setText(" 我的会员(" + insert + ")");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMembersList(Event.updateMemberList data) {
        if (data.isSucess()) {
            memberAdapter.setNewData(control.getMemberData());
            refreshview.setEnableLoadmore(true);
            memberlist.setNestedScrollingEnabled(true);
        }
        // This check also runs after a failed request, so an empty list still shows the
        // placeholder.
        if (control.getMemberData().size() == 0) {
            // item type 1 is the "no data" placeholder row
            control.getMemberData().add(new MemberBean(1));
            memberAdapter.setNewData(control.getMemberData());
            updateTitleView("0");
            refreshview.setEnableLoadmore(false);
            memberlist.setNestedScrollingEnabled(false);
        } else {
            memberAdapter.setNewData(control.getMemberData());
            refreshview.setEnableLoadmore(true);
            memberlist.setNestedScrollingEnabled(true);
        }
        setUpHeadView(control.getTagList());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateMemberCounts(Event.updateMemberCounts data) {
        // The count from the event is shown as is, e.g. 42 becomes "(42)".
        updateTitleView(String.valueOf(data.getMembers()));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateFilterParams(Event.TransFilterParams params) {
        control.setFilterMemberBean(params.getfBean());
        control.setPageNum(1);
        control.getMemberData().clear();
        memberAdapter.setNewData(control.getMemberData());
        memberAdapter.setEmptyView(R.layout.loading_view, memberlist);
        control.getMemberListData(control.getFilterMemberBean());
    }

    /**
     * Converts dp to pixels using the display density and truncates, e.g. 5dp at density 3.0 gives
     * 15.
     */
    private int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
