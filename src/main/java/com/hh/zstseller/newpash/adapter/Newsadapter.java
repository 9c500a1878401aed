/*
 * Shows a mixed list of news entries. Rows marked as local data are drafts kept on the device; the
 * rest come from a server and carry a review state. For a draft, delete removes the row and the
 * draft from caogaoarrayList and then saves that list as JSON in shared preferences; edit opens
 * EditNewsActivity with the draft and iscaogao set. For a server row, pin, delete and edit each go
 * through UrlHandle; pin and delete post ReFreshNewsList on success, and edit opens
 * EditNewsActivity with the fetched detail. Tapping a row opens the draft editor or a web view of
 * the article.
 */
package com.hh.zstseller.newpash.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.hh.zstseller.Bean.EditNewsListDetailBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.newpash.Bean.NewsBean;
import com.hh.zstseller.newpash.EditNewsActivity;
import com.hh.zstseller.newpash.ItemTouchHelperAdapter;
import com.hh.zstseller.ui.base.EasySwipeMenuLayout;
import com.hh.zstseller.ui.base.adapter.ViewHolder;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.DateUtil;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class Newsadapter extends BaseQuickAdapter<NewsBean.DataBean, ViewHolder> implements ItemTouchHelperAdapter {

    private static final String TAG = "Newsadapter";
    /**
     * Assigned only by the three-argument constructor and used for image loading and the web view;
     * activities are started with the base class's mContext.
     */
    private Context context;
    /**
     * Draft list supplied by the caller. While it is null, deleting a draft removes only the row
     * and nothing is saved.
     */
    private ArrayList<EditNewsListDetailBean> caogaoarrayList;
    private int findType = 0;

    /**
     * Leaves context unset; only the three-argument constructor below assigns it.
     */
    public Newsadapter(int layoutResId, @Nullable List<NewsBean.DataBean> data) {
        super(layoutResId, data);
    }

    public ArrayList<EditNewsListDetailBean> getCaogaoarrayList() {
        return caogaoarrayList;
    }

    /**
     * The draft is removed from this list by equality before saving, so it should hold the same
     * drafts that the rows' localdata refer to.
     */
    public void setCaogaoarrayList(ArrayList<EditNewsListDetailBean> caogaoarrayList) {
        this.caogaoarrayList = caogaoarrayList;
    }

    public Newsadapter(Context context, int layoutResId, @Nullable List<NewsBean.DataBean> data) {
        this(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(final ViewHolder holder, final NewsBean.DataBean bean) {
        if (bean.isIslocaldata()) {
            final EditNewsListDetailBean locabean = bean.getLocaldata();
            final EasySwipeMenuLayout menuLayout = holder.getView(R.id.easyswitpelayout);
            // Draft rows get a fixed draft-box label and have the pin action removed. The other
            // branch makes pin visible again, because a holder may be recycled between the two
            // kinds of row.
            holder.setText(R.id.item_layout_news_type, "草稿箱");
            holder.setGone(R.id.item_layout_news_tips, false);
            holder.setGone(R.id.item_layout_news_edit, true);
            holder.getView(R.id.item_layout_news_up).setVisibility(View.GONE);
            holder.getView(R.id.item_layout_news_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The index is taken before remove(), since the row is gone afterwards. The
                    // draft itself is removed from caogaoarrayList, so the two lists need not
                    // hold drafts in the same order.
                    int i = mData.indexOf(bean);
                    remove(i);
                    if (caogaoarrayList != null) {
                        caogaoarrayList.remove(locabean);
                        // Saved under EDIT_NEWS_CAOGAO_LIST, so the shortened list is what is
                        // stored from now on.
                        CsipSharedPreferences.putString("EDIT_NEWS_CAOGAO_LIST", new Gson().toJson(caogaoarrayList));
                    }
                    menuLayout.resetStatus();
                }
            });
            holder.getView(R.id.item_layout_news_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mContext.startActivity(new Intent(mContext, EditNewsActivity.class).putExtra("item", locabean).putExtra("iscaogao", true));
                    menuLayout.resetStatus();
                }
            });
            // The cover is loaded only for a non-null, non-empty path; otherwise the image view is
            // cleared.
            if (locabean.getData().getCoverPhoto() != null && !locabean.getData().getCoverPhoto().isEmpty()) {
                holder.setImageByUrl(context, R.id.item_layout_news_img, locabean.getData().getCoverPhoto());
            } else {
                holder.setImageResource(R.id.item_layout_news_img, 0);
            }
            holder.setText(R.id.item_layout_news_text, locabean.getData().getTitle());
            holder.setText(R.id.item_layout_news_content, locabean.getData().getRemark());
            holder.setText(R.id.item_layout_news_time, DateUtil.getTimeString(locabean.getData().getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            // Draft counts are fixed at 0, replacing values a recycled server row may have left
            // behind.
            holder.setText(R.id.item_layout_news_watch, "0");
            holder.setText(R.id.item_layout_news_good, "0");
            holder.getView(R.id.root_item_member).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.isIslocaldata()) {
                        EditNewsListDetailBean locabean = bean.getLocaldata();
                        mContext.startActivity(new Intent(mContext, EditNewsActivity.class).putExtra("item", locabean).putExtra("iscaogao", true));
                    } else {
                        // The token, isSend and hideHead parameters are appended with & directly.
                        // They therefore form a valid query only when openUrl already carries one.
                        // The token falls back to an empty string when none is stored.
                        TOOLS.openNewWebView(context, ProfileDo.getInstance().getAppBaseURL() + "/" + bean.getOpenUrl() + "&token=" + CsipSharedPreferences.getString("token", "") + "&isSend=true&hideHead=1", false);
                    }
                }
            });
        } else {
            // Restored here because a recycled holder may last have shown a draft, which hides
            // this view.
            holder.getView(R.id.item_layout_news_up).setVisibility(View.VISIBLE);
            final EasySwipeMenuLayout menuLayout = holder.getView(R.id.easyswitpelayout);
            // State 2 shows the review-failed label with the tip visible, and 1 shows the
            // news-library label. Any other value shows pending review, with the tip hidden in
            // both of those cases.
            if (bean.getState() == 2) {
                holder.setText(R.id.item_layout_news_type, "审核失败");
                holder.setGone(R.id.item_layout_news_tips, true);
            } else if (bean.getState() == 1) {
                holder.setText(R.id.item_layout_news_type, "新闻库");
                holder.setGone(R.id.item_layout_news_tips, false);
            } else {
                holder.setText(R.id.item_layout_news_type, "待审核");
                holder.setGone(R.id.item_layout_news_tips, false);
            }
            // The pc tag and the edit button always get opposite setGone flags from editModel, so
            // only one of them is shown.
            if (bean.getEditModel() != 2) {
                holder.setGone(R.id.item_layout_news_pc_tag, true);
            } else {
                holder.setGone(R.id.item_layout_news_pc_tag, false);
            }
            holder.setGone(R.id.item_layout_news_edit, bean.getEditModel() == 2);
            // The tip text is set for every state, but it is visible only where the state check
            // above shows it.
            holder.setText(R.id.item_layout_news_tips, bean.getAuditDesc());
            // Pin, delete and edit each close the swipe menu right after starting their request,
            // without waiting for the reply.
            holder.getView(R.id.item_layout_news_up).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    settop(bean);
                    menuLayout.resetStatus();
                }
            });
            holder.getView(R.id.item_layout_news_delete).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    deletenews(bean);
                    menuLayout.resetStatus();
                }
            });
            holder.getView(R.id.item_layout_news_edit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toeditnews(bean);
                    menuLayout.resetStatus();
                }
            });
            holder.setImageByUrl(context, R.id.item_layout_news_img, bean.getCoverPhoto());
            holder.setText(R.id.item_layout_news_text, bean.getTitle());
            holder.setText(R.id.item_layout_news_content, bean.getRemark());
            holder.setText(R.id.item_layout_news_time, DateUtil.getTimeString(bean.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));
            // Appending an empty string makes the count a CharSequence, so the text overload of
            // setText is used rather than one taking an int.
            holder.setText(R.id.item_layout_news_watch, bean.getReadCount() + "");
            holder.setText(R.id.item_layout_news_good, bean.getPraiseCount() + "");
            holder.getView(R.id.root_item_member).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (bean.isIslocaldata()) {
                        EditNewsListDetailBean locabean = bean.getLocaldata();
                        mContext.startActivity(new Intent(mContext, EditNewsActivity.class).putExtra("item", locabean).putExtra("iscaogao", true));
                    } else {
                        TOOLS.openNewWebView(context, ProfileDo.getInstance().getAppBaseURL() + "/" + bean.getOpenUrl() + "&token=" + CsipSharedPreferences.getString("token", "") + "&isSend=true&hideHead=1", false);
                    }

                }
            });
        }
    }

    /**
     * Fetches the full detail by state and id, parses it into an EditNewsListDetailBean and opens
     * EditNewsActivity with it. No iscaogao extra is set, unlike the draft paths, which set it to
     * true.
     */
    private void toeditnews(NewsBean.DataBean bean) {
        UrlHandle.gettNewsEditDetail(bean.getState(), bean.getId(), new StringMsgParser() {
            @Override
            public void onSuccess(String response) throws JSONException {
                Log.d(TAG, "onSuccess: " + response);
                EditNewsListDetailBean response1 = DataFactory.getInstanceByJson(EditNewsListDetailBean.class, response);
                mContext.startActivity(new Intent(mContext, EditNewsActivity.class).putExtra("item", response1));
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    /**
     * Pin and delete leave mData as it is and post ReFreshNewsList on success, so the new order or
     * removal appears only after a subscriber reloads the list.
     */
    private void settop(NewsBean.DataBean bean) {
        UrlHandle.setNewsTop(bean.getState(), bean.getId(), new StringMsgParser() {
            @Override
            public void onSuccess(String response) throws JSONException {
                Log.d(TAG, "onSuccess: " + response);
                ToastHelper.showToast("置顶成功！");
                EventBus.getDefault().post(new Event.ReFreshNewsList());
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    private void deletenews(NewsBean.DataBean bean) {
        UrlHandle.setNewsDelete(bean.getState(), bean.getId(), new StringMsgParser() {
            @Override
            public void onSuccess(String response) throws JSONException {
                Log.d(TAG, "onSuccess: " + response);
                ToastHelper.showToast("删除成功");
                EventBus.getDefault().post(new Event.ReFreshNewsList());
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // Swaps the entries at exactly the given positions, with no offset, and asks the view to
        // animate the move between those same two rows.
        Collections.swap(mData, fromPosition, toPosition);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public void onItemDismiss(int position) {

    }
}
