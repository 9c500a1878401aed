/*
 * Shows one row per issued coupon of an activity, using `CardCoupDetailBean.DataBean`. `convert`
 * maps the coupon's state to a coloured status label, then writes the coupon number and the
 * current holder's phone into the row.
 */
package com.hh.zstseller.cardactivity.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.R;
import com.hh.zstseller.cardactivity.Bean.CardCoupDetailBean;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.util.List;

public class Carddetailadapter extends BaseQuickAdapter<CardCoupDetailBean.DataBean, ViewHolder> {

    private int findType = 0;
    private Context context;
    public Carddetailadapter(int layoutResId, @Nullable List<CardCoupDetailBean.DataBean> data) {
        super(layoutResId, data);
    }
    public Carddetailadapter(Context context, int layoutResId, @Nullable List<CardCoupDetailBean.DataBean> data) {
        this(layoutResId, data);
        this.context = context;
    }
    @Override
    protected void convert(final ViewHolder helper, final CardCoupDetailBean.DataBean bean) {

        //状态(0-未领取；2-有效（已领取），3-已失效（已使用），4-到期）
        switch (bean.getState()){
            // State 1 and any value above 4 have no case. The status label then keeps whatever a
            // recycled row last showed.
            case 0:

                helper.setText(R.id.item_layout_detail_get, "未领取");
                helper.setTextColor(R.id.item_layout_detail_get,-14822);
                break;
            case 2:
                helper.setText(R.id.item_layout_detail_get, "已领取");
                helper.setTextColor(R.id.item_layout_detail_get,-14302301);
                break;
            case 3:
                helper.setText(R.id.item_layout_detail_get, "已消费");
                // Used and expired coupons share this grey, and only the label text tells them
                // apart.
                helper.setTextColor(R.id.item_layout_detail_get,-6710887);
                break;
            case 4:
                helper.setText(R.id.item_layout_detail_get, "已过期");
                helper.setTextColor(R.id.item_layout_detail_get,-6710887);
                break;
        }
        // The number and phone are set for every state, so they always match the bound bean.
        helper.setText(R.id.item_layout_detail_no_text,bean.getCouponNumStr());
        helper.setText(R.id.item_layout_detail_owner_text,bean.getCurentHolderPhone());

    }
}
