/*
 * Binds each prize-draw record to one list row: the icon from its image URL, the name, the
 * exchange code, the redemption time or a not-redeemed label, and the user ID. The caller must
 * supply a Context through setContext before any row is bound, because convert passes that field
 * to the image loader.
 */
package com.hh.zstseller.draw.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.DrawListBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.adapter.ViewHolder;
import com.hh.zstseller.untils.DateUtil;

import java.util.ArrayList;

public class DrawlistAdapter extends BaseQuickAdapter<DrawListBean.DataBean, ViewHolder> {
    private Context context;

    public DrawlistAdapter(int layoutResId, @Nullable ArrayList<DrawListBean.DataBean> data) {
        super(layoutResId, data);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder helper, DrawListBean.DataBean item) {
        helper.setImageByUrl(context, R.id.item_draw_list_icon, item.getImg());
        helper.setText(R.id.item_draw_list_title, item.getName());
        helper.setText(R.id.item_draw_list_code, "兑奖码:" + item.getExchangeCode());
        // "-1" marks a prize that has not been redeemed yet
        if (!item.getExchangeTime().equals("-1")) {
            // The exchange time is parsed as a long timestamp and handed to DateUtil with a full
            // date-time pattern; a value other than "-1" that is not numeric makes parseLong
            // throw.
            helper.setText(R.id.item_draw_list_time, "兑奖时间:" + DateUtil.getTimeString(Long.parseLong(item.getExchangeTime()), "yyyy-MM-dd HH:mm:ss"));
        } else {
            helper.setText(R.id.item_draw_list_time, "未兑奖");
        }
        helper.setText(R.id.item_draw_list_id, "用户ID:" + item.getUsername());
    }
}
