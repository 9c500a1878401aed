/*
 * Binds coupons from a bargain activity into list rows. The coupon type chooses how the value and
 * usage line read, and the coupon state chooses the status text, colour and left-side background.
 * Type codes other than 1–3 and states other than 2–4 match no branch and leave those views as the
 * layout or an earlier binding left them.
 */
package com.hh.zstseller.cutprice.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.CutPriceQuanListBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.adapter.ViewHolder;
import com.hh.zstseller.untils.DateUtil;

import java.util.List;

public class CutQuanListadapter extends BaseQuickAdapter<CutPriceQuanListBean.DataBean, ViewHolder> {

    private Activity activity;
    private int type=0;

    public CutQuanListadapter(@Nullable List<CutPriceQuanListBean.DataBean> data) {
        super(data);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public CutQuanListadapter(int layoutResId) {
        super(layoutResId);
    }

    public CutQuanListadapter(int layoutResId, @Nullable List<CutPriceQuanListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder holder, final CutPriceQuanListBean.DataBean item) {

        // Type 1 is a threshold coupon: couponMoney 10 with consumeMoney 100 shows "￥10" and
        // "满100可用". Type 2 shows the amount with a fixed voucher label. Type 3 shows the rate
        // directly, so 8.5 gives "8.5折".
        switch (item.getCouponType()) {
            case 1:
                holder.setText(R.id.item_shop_activity_dicount,"￥"+item.getCouponMoney());
                holder.setText(R.id.item_quan_user_consume_type,"满"+item.getConsumeMoney()+"可用");
                break;
            case 2:
                holder.setText(R.id.item_shop_activity_dicount, "￥"+item.getCouponMoney());
                holder.setText(R.id.item_quan_user_consume_type, "代金券");
                break;
            case 3:
                holder.setText(R.id.item_shop_activity_dicount, item.getDiscountRate()+"折");
                holder.setText(R.id.item_quan_user_consume_type, "折扣券");
                break;
        }

        holder.setText(R.id.item_shop_activity_name, "领券人:"+item.getNick());

        // State 2 (unused) gets blue text and the corner_left_pre background. States 3 (used) and
        // 4 (expired) share grey text and corner_left_gray. All three branches set the push date,
        // so each one resets every view a recycled row might carry over.
        switch (item.getState()) {
            case 2:
                holder.setText(R.id.be_used, "未使用");
                holder.setTextColor(R.id.be_used, 0xFF0C8DEB);
                holder.setBackgroundRes(R.id.item_shop_activity_relative, R.drawable.corner_left_pre);
                holder.setText(R.id.item_shop_activity_people_time, "推送时间"+ DateUtil.getTimeString(item.getPushTime(), "yyyy-MM-dd"));
                break;
            case 3:
                holder.setText(R.id.be_used, "已使用");
                holder.setTextColor(R.id.be_used, 0xFF9AA4C1);
                holder.setBackgroundRes(R.id.item_shop_activity_relative, R.drawable.corner_left_gray);
                holder.setText(R.id.item_shop_activity_people_time,  "推送时间"+DateUtil.getTimeString(item.getPushTime(), "yyyy-MM-dd"));
                break;
            case 4:
                holder.setText(R.id.be_used, "已过期");
                holder.setTextColor(R.id.be_used, 0xFF9AA4C1);
                holder.setBackgroundRes(R.id.item_shop_activity_relative, R.drawable.corner_left_gray);
                holder.setText(R.id.item_shop_activity_people_time, "推送时间"+DateUtil.getTimeString(item.getPushTime(), "yyyy-MM-dd"));
                break;
        }
    }
}
