/*
 * A BaseQuickAdapter that fills each row of the given layout with a bind record's store name,
 * labelled order number and creation time string.
 */
package com.hh.zstseller.waiter.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.BindhangBaiListBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.util.List;

/**
 * One waiter bind record per row: store, order number and bind time.
 */
public class HangBaiOrderListadapter extends BaseQuickAdapter<BindhangBaiListBean.DataBean, ViewHolder> {

    /**
     * layoutResId must contain the three item_bind_detail views that convert fills.
     */
    public HangBaiOrderListadapter(int layoutResId, @Nullable List<BindhangBaiListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, BindhangBaiListBean.DataBean item) {
        helper.setText(R.id.item_bind_detail_store, item.getStoreName());
        // The label is added here, so the view shows the label and the number together.
        helper.setText(R.id.item_bind_detail_orderno, "订单编号：" + item.getOrderNum());
        helper.setText(R.id.item_bind_detail_time, item.getCreateTimeStr());
    }
}
