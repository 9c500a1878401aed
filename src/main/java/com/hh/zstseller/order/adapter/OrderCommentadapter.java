/*
 * Shows the comments on an order as list rows with the commenter's icon, username and nickname,
 * time string and text. Tapping a row opens CommentBackActivity with that comment as the "item"
 * extra. Both the icon loading and the click use the activity field, so setActivity must be called
 * before rows are bound or tapped.
 */
package com.hh.zstseller.order.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.OnlineOrderInfoBean;
import com.hh.zstseller.R;
import com.hh.zstseller.order.CommentBackActivity;
import com.hh.zstseller.ui.base.adapter.ViewHolder;
import com.hh.zstseller.untils.CsipSharedPreferences;

import java.util.List;

public class OrderCommentadapter extends BaseQuickAdapter<OnlineOrderInfoBean.CommentListBean,ViewHolder> {

    private Activity activity;

    public OrderCommentadapter(int layoutResId, @Nullable List<OnlineOrderInfoBean.CommentListBean> data) {
        super(layoutResId, data);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public OrderCommentadapter(@Nullable List<OnlineOrderInfoBean.CommentListBean> data) {
        super(data);
    }

    public OrderCommentadapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, final OnlineOrderInfoBean.CommentListBean item) {
        // The activity field is read when the row is tapped, not when it is bound, so it must
        // still be set at tap time.
        helper.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    activity.startActivity(new Intent(activity, CommentBackActivity.class).putExtra("item",item));
            }
        });
        // relative icon paths are prefixed with the stored image domain
        if (item.getIco().indexOf("http")==-1){
            helper.setImageByUrl(activity,R.id.item_comment_icon,CsipSharedPreferences.getString("image_domain","")+item.getIco());
        }else {
            helper.setImageByUrl(activity,R.id.item_comment_icon,item.getIco());
        }
        // The username is placed inside the ID bracket and the nickname follows the colon.
        helper.setText(R.id.item_comment_name_and_id,"用户 (ID"+item.getUsername()+"):"+item.getNick());
        helper.setText(R.id.item_comment_time,item.getCreateTimeStr());
        helper.setText(R.id.item_comment_content,item.getContent());

    }
}
