/*
 * Searches news by title and shows either paged server results or, when state is -1, drafts stored
 * locally in shared preferences. The state comes from the launching intent. Refresh, load-more and
 * the search button all lead into initData or the draft branch of refresh, which fill the one
 * adapter and toggle the empty-data view. page and searchText carry the paging position between
 * calls, so a new search or refresh must reset page to 1 before calling initData.
 */
package com.hh.zstseller.newpash;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Bean.EditNewsListDetailBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.newpash.Bean.NewsBean;
import com.hh.zstseller.newpash.adapter.Newsadapter;
import com.hh.zstseller.newpash.view.HeaderSertchView;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.untils.kyloading.LoadingDialog;
import com.hh.zstseller.view.ClearEditText;
import com.hh.zstseller.view.tagBar.Channel;
import com.hh.zstseller.view.tagBar.CommHorizontalNavigationBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;

public class NewsPushSertchActivity extends BaseActivity {
    private  static  final String TAG="";
    @BindView(R.id.img_mendian_txt)
    ClearEditText editText;
    @BindView(R.id.fragment_main_list_refreshlayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.distribution_listview)
    RecyclerView listview;
    private List<NewsBean.DataBean> datalist;
    private Newsadapter adapter;
    @BindView(R.id.no_data_view)
    View nodataview;
    /**
     * This is the next server page to request. It starts at 1 and advances only when a page
     * returns at least one item.
     */
    int page = 1;
    int limit = 10;
    /**
     * The query is captured when page 1 is requested, so later pages keep using it even if the box
     * is edited in between.
     */
    private String searchText="";
    /**
     * -1 selects draft mode, but onCreate overwrites this with the intent's value, which is 0 when
     * the extra is absent.
     */
    private int state=-1;
    private ArrayList<EditNewsListDetailBean> caogaoarrayList=new ArrayList<>();
    @BindView(R.id.real_tabView)
    CommHorizontalNavigationBar tabview;
    private ArrayList<Channel> categoryList=new ArrayList<>();

    private HeaderSertchView sertchView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_push_sertch);
        ButterKnife.bind(this);
        state=getIntent().getIntExtra("state",0);
        initView();
        initlisten();
    }

    private void initlisten() {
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


    @Override
    protected void initData() {
        // Drafts are loaded all at once by refresh, so in this mode load-more only updates the
        // empty view and stops the loading indicator.
        if(state==-1){
            if(adapter.getData().size()==0){
                nodataview.setVisibility(View.VISIBLE);
            }else {
                nodataview.setVisibility(View.GONE);
            }
            smartRefreshLayout.finishLoadmore();
        }else {
            if(page==1){
                searchText=editText.getText().toString();
            }
            UrlHandle.getNewsList(this,state, searchText,"",page,limit, new StringMsgParser() {
                @Override
                public void onSuccess(String data) throws JSONException {
                    LoadingDialog.getInstance().CloseLoading();
                    NewsBean bean= DataFactory.getInstanceByJson(NewsBean.class,data);
                    adapter.addData(bean.getData());
                    // An empty page leaves page unchanged, so the next load-more asks for the same
                    // page again. For example, if pages 1 and 2 return 10 items each and page 3
                    // returns none, page stays at 3.
                    if(bean.getData().size()>0) page++;
                    if(adapter.getData().size()==0){
                        nodataview.setVisibility(View.VISIBLE);
                    }else {
                        nodataview.setVisibility(View.GONE);
                    }
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }

                @Override
                public void onFailed(String msg) {
                    // On failure the list and page stay as they were and only both indicators are
                    // stopped.
                    LoadingDialog.getInstance().CloseLoading();
                    smartRefreshLayout.finishLoadmore();
                    smartRefreshLayout.finishRefresh();
                }
            });
        }


    }

    public  void  refresh(){
        // Clearing the adapter and resetting page first makes both branches start from an empty
        // list.
        adapter.setNewData(null);
        page = 1;
        if(!(state==-1)) {
            initData();
        }else {
            // Drafts are read as a JSON array under this preferences key. When the stored value is
            // empty, caogaoarrayList keeps whatever it held before.
            String str= CsipSharedPreferences.getString("EDIT_NEWS_CAOGAO_LIST","");
            if(str!=null){
                if(!str.isEmpty()){
                    caogaoarrayList= DataFactory.jsonToArrayList(str,EditNewsListDetailBean.class);
                }
            }
            for (EditNewsListDetailBean bean:caogaoarrayList){
                // Each draft is wrapped in its own DataBean that carries it as local data with the
                // local flag set, giving one list row per draft.
                NewsBean.DataBean databean=new NewsBean.DataBean();
                databean.setLocaldata(bean);
                databean.setIslocaldata(true);
                adapter.addData(databean);
            }
            // Besides the wrapped rows, the adapter also receives the raw draft list itself.
            adapter.setCaogaoarrayList(caogaoarrayList);


            if(adapter.getData().size()==0){
                nodataview.setVisibility(View.VISIBLE);
            }else {
                nodataview.setVisibility(View.GONE);
            }
            smartRefreshLayout.finishRefresh();
        }
    }


    /**
     * Any Event.selectTime posted on the EventBus reloads the list from scratch on the main
     * thread, just as a pull-to-refresh does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.selectTime  refresh) {
        refresh();
    }

    @OnClick(R.id.search_canel)
    public void  sertch(){
        // An empty box is rejected with a toast and the current results stay. In draft mode, a
        // non-empty search clears the list and initData then only shows the empty view.
        if(editText.getText().toString().isEmpty()){
            ToastHelper.showToast("搜索的内容不能为空");
            return;
        }
        adapter.setNewData(null);
        page = 1;
        initData();

    }
    @Override
    protected void initView() {
        editText.setHint("请输入新闻标题");
        listview.setLayoutManager(new LinearLayoutManager(this));
        datalist=new ArrayList<>();
        adapter=new Newsadapter(this, R.layout.item_layout_news ,datalist);
        listview.setAdapter(adapter);
        // Four tabs follow: news library, pending review, review failed and drafts, each built
        // from its label passed twice.
        tabview.setSize(4.0);
        categoryList.add(new Channel("新闻库","新闻库"));
        categoryList.add(new Channel("待审核","待审核"));
        categoryList.add(new Channel("审核失败","审核失败"));
        categoryList.add(new Channel("草稿箱","草稿箱"));
        tabview.setChannelSplit(true);
        tabview.setItems(categoryList);
    }


    @OnClick(R.id.back_img)
    public void backimg(){
        finish();
    }
}
