/*
 * Searches members by keyword through a SearchCTL controller that reports back through the
 * SearchCallBack methods. The adapter is built over searchCTL.getmDatas(). A keyboard submit
 * clears that list, resets to page 1 and calls getResultData with every space removed. A tap on a
 * member row returns it when "isselect" is set, opens MemberInfoActivity when no NEWS_ID was
 * given, and otherwise toggles it in the controller's selection list. selectHeadView shows that
 * selection as a five-column header with a count and a button. The button either returns the
 * selection as "userlist" when NEWS_ID is "isaddcardmode", or pushes newsId to the selected
 * members.
 */
package com.hh.zstseller.Member;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Member.Controller.SearchCTL;
import com.hh.zstseller.Member.Controller.SearchCallBack;
import com.hh.zstseller.Member.adapter.MemberAdapter;
import com.hh.zstseller.Member.adapter.SelectAdapder;
import com.hh.zstseller.R;
import com.hh.zstseller.db.MemberBean;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.view.ClearEditText;
import com.hh.zstseller.view.CoustonProgressDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;

public class MemberSearchActivity extends BaseActivity implements SearchCallBack {
    @BindView(R.id.search_canel)
    TextView searchCanel;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.img_mendian_txt)
    ClearEditText imgMendianTxt;
    @BindView(R.id.search_view)
    RelativeLayout searchView;
    @BindView(R.id.search_layout)
    RelativeLayout searchLayout;
    @BindView(R.id.title_layout)
    LinearLayout titleLayout;
    @BindView(R.id.memberlist)
    RecyclerView memberlist;
    @BindView(R.id.refreshview)
    SmartRefreshLayout refreshview;

    private SelectAdapder selectAdapter;

    /**
     * Intent extra key; whether it is present, and its value, decide what a member tap and the
     * header button do.
     */
    public static final String NEWS_ID = "news_id";
    private MemberAdapter mAdapter;
    private SearchCTL searchCTL;
    private boolean isselected = false;
    private final int REQSUEST_MEMBER_INFO = 0x31;
    /**
     * Stays null when the extra is absent, which sends member taps to MemberInfoActivity.
     */
    private String newsId = null;

    View headView;
    View emptyView;
    TextView headtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_search);
        ButterKnife.bind(this);
        // The controller must exist before initView, because the adapter is built over
        // searchCTL.getmDatas().
        searchCTL = new SearchCTL();
        searchCTL.setListener(this);
        newsId = getIntent().getStringExtra(NEWS_ID);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
        isselected = getIntent().getBooleanExtra("isselect", false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        memberlist.setLayoutManager(layoutManager);
        mAdapter = new MemberAdapter(searchCTL.getmDatas());
        memberlist.setAdapter(mAdapter);
        // Inflated once with the search icon and kept, so doClearText can put it back later.
        emptyView = LayoutInflater.from(this).inflate(R.layout.no_data_layout, null);
        ImageView imageView = (ImageView) emptyView.findViewById(R.id.empty_img);
        imageView.setImageResource(R.mipmap.seach_ico);
        LinearLayout nullview = (LinearLayout) emptyView.findViewById(R.id.no_data_view);
        nullview.setVisibility(View.VISIBLE);
        mAdapter.setEmptyView(emptyView);
        imgMendianTxt.setHint("输入会员名称、会员账号");
    }

    @Override
    protected void initData() {
        super.initData();
        searchCanel.setOnClickListener(this);
        imgMendianTxt.setOnClickListener(this);
        imgMendianTxt.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        imgMendianTxt.setInputType(InputType.TYPE_CLASS_TEXT);
        imgMendianTxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME send or search action, or a hardware Enter; event is null for
                // plain IME actions, hence the null check.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // Results are cleared before the empty-query check, so an empty query still
                    // empties the list and then only shows a toast.
                    searchCTL.getmDatas().clear();
                    searchCTL.setPageNum(1);
                    mAdapter.notifyDataSetChanged();
                    // Removes every space, not just the ends, e.g. " a b " becomes "ab".
                    String searchKey = imgMendianTxt.getText().toString().replace(" ", "");
                    if (TextUtils.isEmpty(searchKey)) {
                        ToastHelper.showToast("请输入搜索内容");
                        return false;
                    }
                    // The loading view shows until a callback replaces the data or the empty view.
                    mAdapter.setEmptyView(R.layout.loading_view, (ViewGroup) memberlist.getParent());
                    searchCTL.getResultData(searchKey);
                }
                return false;
            }
        });
        imgMendianTxt.setOnTextChange(new ClearEditText.onTextChange() {
            @Override
            public void doClearText() {
                // When the box is cleared, results are dropped. If members are selected, a bean
                // with isItem 1 is added so the list is not empty while the header shows;
                // onResultSucess removes it again. With no selection, the search empty view is
                // restored.
                searchCTL.getmDatas().clear();
                searchCTL.setPageNum(1);
                mAdapter.notifyDataSetChanged();
                if (searchCTL.getSelectList().size() > 0) {
                    MemberBean bean = new MemberBean();
                    bean.setIsItem(1);
                    searchCTL.getmDatas().add(bean);
                } else {
                    mAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void doViewText() {

            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MemberBean bean = searchCTL.getmDatas().get(position);
                // item type 2 is a real member row
                if (bean.getItemType() == 2) {
                    if (isselected) {
                        Intent intent = new Intent();
                        intent.putExtra("item", bean);
                        setResult(RESULT_OK, intent);
                        finish();
                    } else if (newsId == null) {
                        startActivityForResult(new Intent(MemberSearchActivity.this, MemberInfoActivity.class)
                                        .putExtra("member", bean)
                                        .putExtra("postion", position)
                                        .putExtra("type", bean.getIsDirect())
                                , REQSUEST_MEMBER_INFO);
                    } else {
                        // Toggles membership; contains and remove rely on MemberBean equality, so
                        // the same member tapped twice is removed.
                        if (searchCTL.getSelectList().contains(bean)) {
                            searchCTL.getSelectList().remove(bean);
                        } else {
                            searchCTL.getSelectList().add(bean);
                        }
                        selectHeadView();
                    }
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.search_canel:
                onBackPressed();
                break;
        }
    }

    private void selectHeadView() {
        // The header is built once, on the first selection; later calls only refresh selectAdapter
        // and the count. An empty selection removes the header and nulls selectAdapter, so the
        // next selection builds it again.
        if (searchCTL.getSelectList().size() > 0) {
            if (selectAdapter == null) {
                headView = LayoutInflater.from(this).inflate(R.layout.search_head_view, null);
                RecyclerView list = (RecyclerView) headView.findViewById(R.id.searchlist);
                GridLayoutManager manager = new GridLayoutManager(this, 5);
                list.setLayoutManager(manager);
                selectAdapter = new SelectAdapder(R.layout.item_membersl, searchCTL.getSelectList());
                list.setAdapter(selectAdapter);
                mAdapter.addHeaderView(headView);
                headtitle = (TextView) headView.findViewById(R.id.select_numbers);
                TextView news_send = (TextView) headView.findViewById(R.id.news_send);
                // newsId is not null here, because the selection list only grows in the newsId !=
                // null branch.
                if (newsId.equals("isaddcardmode")) {
                    news_send.setText("确认选择");
                    news_send.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent();
                            intent.putParcelableArrayListExtra("userlist", (ArrayList<? extends Parcelable>) searchCTL.getSelectList());
                            setResult(RESULT_OK, intent);
                            finish();
                        }
                    });
                } else {
                    news_send.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The progress dialog stays until onPushSucess or onPushFailed closes
                            // it.
                            CoustonProgressDialog.creatDialog(MemberSearchActivity.this, "正在发送...", true);
                            searchCTL.pushNewForNumbers(newsId);
                        }
                    });
                }
            } else {
                selectAdapter.setNewData(searchCTL.getSelectList());
            }
            if (headtitle != null) {
                // The selection size is formatted into the R.string.selsecnumbers template.
                headtitle.setText(String.format(getResources().getString(R.string.selsecnumbers), String.valueOf(searchCTL.getSelectList().size())));
            }
            // Redraws the list so the header and count changes show.
            mAdapter.notifyDataSetChanged();
        } else {
            mAdapter.removeAllHeaderView();
            headView = null;
            selectAdapter = null;
        }
    }

    @Override
    public void onResultSucess() {
        // Reads index 0 without a size check, then drops a leading isItem-1 placeholder left by
        // doClearText so only real results are shown.
        if (searchCTL.getmDatas().get(0).getIsItem() == 1) {
            searchCTL.getmDatas().remove(0);
        }
        mAdapter.setNewData(searchCTL.getmDatas());
    }

    @Override
    public void onResultFailed() {
        // The no-data layout is used only when nothing is loaded, so rows already shown stay after
        // a later failure.
        if (searchCTL.getmDatas().size() == 0) {
            mAdapter.setEmptyView(R.layout.no_data_layout, (ViewGroup) memberlist.getParent());
        }
    }

    @Override
    public void onPushSucess() {
        CoustonProgressDialog.closeDialog();
        ToastHelper.showToast("推送成功");
        // Closes the search screen only after a push succeeds.
        finish();
    }

    @Override
    public void onPushFailed() {
        // A failed push only closes the dialog; the selection and header stay, so the button can
        // be pressed again.
        CoustonProgressDialog.closeDialog();
    }
}
