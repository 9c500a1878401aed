/*
 * Binds redemption records into list rows with the product image and title, the nickname of the
 * user who redeemed it and the redemption date. The rows have no click handling, and binding never
 * reads the stored activity.
 */
package com.hh.zstseller.cutprice.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.CutPriceOrderListBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.adapter.ViewHolder;
import com.hh.zstseller.untils.DateUtil;

import java.util.List;

public class CutPriceOrderListadapter extends BaseQuickAdapter<CutPriceOrderListBean.DataBean, ViewHolder> {

    private Activity activity;
    public CutPriceOrderListadapter(int layoutResId, @Nullable List<CutPriceOrderListBean.DataBean> data) {
        super(layoutResId, data);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public CutPriceOrderListadapter(@Nullable List<CutPriceOrderListBean.DataBean> data) {
        super(data);
    }

    public CutPriceOrderListadapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder holder, final CutPriceOrderListBean.DataBean item) {
        holder.setImageByUrl(mContext,R.id.item_draw_list_icon,item.getMainImg() );
        holder.setText(R.id.item_draw_list_title, item.getTitle());
        holder.setText(R.id.item_draw_list_code, "核销用户:"+item.getNick());
        // DateUtil formats the use time with the yyyy-MM-dd pattern, so only the day of redemption
        // is shown, not the time.
        holder.setText(R.id.item_draw_list_time, "核销时间:" + DateUtil.getTimeString(item.getUseTime(), "yyyy-MM-dd"));
    }
}
