/*
 * Lists advertisements as swipeable rows, opens each one for editing, and publishes one after the
 * user confirms. convert binds each DataBean and wires the row and publish-button clicks. A
 * publish request goes through publishad, which calls UrlHandle.publishAd with the ad's sn. A
 * successful result posts Event.RefreshAD on the default EventBus, so subscribers can reload the
 * list.
 */
package com.hh.zstseller.advertisement.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.AdvertiseiselistBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.advertisement.activity.EditAdActivity;
import com.hh.zstseller.ui.base.EasySwipeMenuLayout;
import com.hh.zstseller.ui.base.adapter.ViewHolder;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.DialogFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * The activity field and the isdia and isedit flags are only stored and returned by the accessors
 * below; convert and publishad read none of them.
 */
public class Advertiseadapter extends BaseQuickAdapter<AdvertiseiselistBean.DataBean, ViewHolder> {
    private boolean isdia = false;
    private Activity activity;
    private boolean isedit = false;

    public void setIsedit(boolean isedit) {
        this.isedit = isedit;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean isIsdia() {
        return isdia;
    }

    public void setIsdia(boolean isdia) {
        this.isdia = isdia;
    }

    public Advertiseadapter(int layoutResId) {
        super(layoutResId);
    }

    public Advertiseadapter(int layoutResId, @Nullable List<AdvertiseiselistBean.DataBean> data) {
        super(layoutResId, data);
    }

    public Advertiseadapter(@Nullable List<AdvertiseiselistBean.DataBean> data) {
        super(data);
    }

    @Override
    protected void convert(ViewHolder holder, final AdvertiseiselistBean.DataBean item) {
        // The swipe layout is captured as final so the confirm listener can close this row's menu
        // after publishing.
        final EasySwipeMenuLayout menuLayout = (EasySwipeMenuLayout) holder.getView(R.id.easyswitpelayout);
        holder.setImageByUrl(mContext, R.id.store_logo, item.getFlagImg());
        holder.setText(R.id.item_advertise_list_title, "编号：" + item.getSn());
        holder.setText(R.id.item_advertise_create_time, "创建时间：" + item.getCreateTimeStr());
        // Whether store_select shows depends only on whether publishState equals 1.
        holder.setGone(R.id.store_select, item.getPublishState() == 1);

        holder.getView(R.id.root_item_member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The editor gets the ad's sn and its isModifyLog flag as extras named "sn" and
                // "isModifyLog".
                mContext.startActivity(new Intent(mContext, EditAdActivity.class).putExtra
                        ("sn", item.getSn()).putExtra("isModifyLog", item.getIsModifyLog()));
            }
        });
        holder.getView(R.id.item_interg_end_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing waits for this confirm dialog. The cancel listener has an empty body
                // and starts no request.
                DialogFactory.getConfirmDialog2(mContext, "提示", "确认发布广告？",
                        "取消", "确认", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                publishad(item);
                                // The swipe menu is reset as soon as the request is sent, not when
                                // the server answers, so the row closes whether or not publishing
                                // succeeds.
                                menuLayout.resetStatus();
                            }
                        }).show();
            }
        });
    }

    /**
     * The toast and the RefreshAD event come only from onSuccess. The onFailed body is empty, so a
     * failed publish changes nothing on screen.
     */
    private void publishad(AdvertiseiselistBean.DataBean dataBean) {
        UrlHandle.publishAd(dataBean.getSn(), new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                ToastHelper.showToast("发布成功");
                EventBus.getDefault().post(new Event.RefreshAD());
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
