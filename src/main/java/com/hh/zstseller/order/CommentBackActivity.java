/*
 * Shows one comment taken from the launching intent and lists the replies to it, and lets the
 * seller post a new reply. initView reads the comment, fills in its header and attaches the
 * adapter. initData then fetches every reply for that comment's ID in one request, because
 * load-more is off. A successful post clears the input and reloads the list through refresh.
 */
package com.hh.zstseller.order;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.gcssloop.widget.RCImageView;
import com.hh.zstseller.Bean.CommentResponseBean;
import com.hh.zstseller.Bean.OnlineOrderInfoBean;
import com.hh.zstseller.R;
import com.hh.zstseller.order.adapter.CommentResponseadapter;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;

import org.json.JSONException;

public class CommentBackActivity extends BaseActivity {

    @BindView(R.id.recyclerlist)
    RecyclerView recyclerView;
    @BindView(R.id.activity_comment_back_content)
    EditText content;
    CommentResponseadapter adapter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.item_comment_icon)
    RCImageView commenticon;
    @BindView(R.id.item_comment_name_and_id)
    TextView nameandid;
    @BindView(R.id.item_comment_time)
    TextView time;
    @BindView(R.id.tvTitle)
    TextView titileview;
    @BindView(R.id.ivRight_view)
    LinearLayout rightview;
    @BindView(R.id.item_comment_content)
    TextView contenttext;
    private OnlineOrderInfoBean.CommentListBean item;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_back);
        // initView must run before initData, because initData reads item, which initView sets from
        // the intent.
        ButterKnife.bind(this);
        initView();
        initData();
        initLister();
    }

    private void initLister() {
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                refresh();
            }
        });
        // The replies come in one request, so only pull-to-refresh is enabled.
        smartRefreshLayout.setEnableLoadmore(false);

    }

    /**
     * Empties the adapter first so the reload does not append duplicates of the rows already
     * shown.
     */
    public void refresh() {
        adapter.setNewData(null);
        initData();
    }

    @OnClick(R.id.activity_comment_back_btn)
    public void backbtn() {
        // An empty reply shows a toast and sends nothing. Text made only of spaces is not treated
        // as empty and is sent.
        if (content.getText().toString().isEmpty()){
            ToastHelper.showToast("回复内容不能为空");
            return;
        }
        // The reply is posted against the comment's ID, sent as a string.
        UrlHandle.commentRequest("" + item.getId(), content.getText().toString(), new StringMsgParser() {
            @Override
            public void onSuccess(String response) throws JSONException {
                ToastHelper.showToast("回复成功");
                content.setText("");
                refresh();
            }

            @Override
            public void onFailed(String message) {

            }
        });
    }

    @Override
    protected void initData() {
        UrlHandle.commentRequestList("" + item.getId(), new StringMsgParser() {
            @Override
            public void onSuccess(String response) throws JSONException {
                CommentResponseBean commentbean = DataFactory.getInstanceByJson(CommentResponseBean.class, response);
                adapter.addData(commentbean.getData());
                // The no-data view is set only when the list is still empty after the replies are
                // added.
                if (adapter.getData().size() != 0) {
                 } else adapter.setEmptyView(R.layout.no_data_layout);
                smartRefreshLayout.finishLoadmore();
                smartRefreshLayout.finishRefresh();
            }

            @Override
            public void onFailed(String message) {
                // On failure only the refresh animation is stopped, and the list keeps whatever it
                // showed before.
                smartRefreshLayout.finishRefresh();
            }
        });
    }

    @OnClick(R.id.ivLeft)
    public void ivleft() {
        finish();
    }

    @Override
    protected void initView() {
        titileview.setText("评论回复");
        rightview.setVisibility(View.GONE);
        // The comment arrives as a serializable extra under the key "item". The following lines
        // read it straight away, so the activity expects that extra.
        item = (OnlineOrderInfoBean.CommentListBean) getIntent().getSerializableExtra("item");
        // An icon path that does not contain "http" is treated as relative and prefixed with the
        // stored image_domain value, which defaults to an empty string. For example, a path of
        // a/b.png becomes image_domain + a/b.png.
        if (item.getIco().indexOf("http")==-1)
            setImageByUrl(this, CsipSharedPreferences.getString("image_domain", "") + item.getIco());
        else setImageByUrl(this, item.getIco());
        nameandid.setText("用户 (ID"+item.getId()+"):" +item.getNick());
        time.setText(item.getCreateTimeStr());
        contenttext.setText(item.getContent());
        adapter = new CommentResponseadapter(R.layout.item_comment_back, datalist);
        adapter.setActivity(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter.bindToRecyclerView(recyclerView);
    }

    ArrayList<CommentResponseBean.DataBean> datalist = new ArrayList<>();
    private void setImageByUrl(Context context, String ico) {
        // The image is loaded only when called on the main thread; otherwise nothing happens. A
        // URL containing .gif is loaded as an animated GIF with its source cached on disk, and any
        // other URL is center-cropped.
        if (Util.isOnMainThread()) {
            if (ico.indexOf(".gif")!=-1){
                Glide.with(context).load(ico).asGif().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(commenticon);
            }else Glide.with(context).load(ico).centerCrop().into(commenticon);
        }
    }
}
