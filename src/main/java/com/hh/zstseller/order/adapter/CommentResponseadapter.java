/*
 * Renders replies to a comment as list rows, one reply per row, each showing the reply's formatted
 * creation time and its text. The stored activity is only kept through its getter and setter; row
 * binding does not read it.
 */
package com.hh.zstseller.order.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.CommentResponseBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.adapter.ViewHolder;
import com.hh.zstseller.untils.DateUtil;

import java.util.List;

public class CommentResponseadapter extends BaseQuickAdapter<CommentResponseBean.DataBean,ViewHolder> {

    /**
     * Held for callers through getActivity and setActivity; nothing in this adapter's row binding
     * depends on it.
     */
    private Activity activity;

    public CommentResponseadapter(int layoutResId, @Nullable List<CommentResponseBean.DataBean> data) {
        super(layoutResId, data);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public CommentResponseadapter(@Nullable List<CommentResponseBean.DataBean> data) {
        super(data);
    }

    public CommentResponseadapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(final ViewHolder helper, final CommentResponseBean.DataBean item) {
          String time="";
                  // The raw creation timestamp is turned into a full date and time string through
                  // DateUtil with a seconds-precision pattern.
                  time=  DateUtil.getTimeString(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss");
               helper.setText(R.id.item_comment_back_time,time);

                     // The reply content is shown as the bean returns it, without trimming or
                     // formatting.
                     helper.setText(R.id.item_comment_back_content,item.getContent());
   }
}
