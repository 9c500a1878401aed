/*
 * Adapter for AdvertiseiselistBean.DataBean rows, using the layout id the caller passes in.
 * convert is empty, so every row shows its layout as inflated.
 */
package com.hh.zstseller.shopcar.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.AdvertiseiselistBean;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.util.List;

public class ShopCaradapter extends BaseQuickAdapter<AdvertiseiselistBean.DataBean, ViewHolder> {
    private Activity activity;
    public ShopCaradapter(int layoutResId, @Nullable List<AdvertiseiselistBean.DataBean> data) {
        super(layoutResId, data);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ShopCaradapter(@Nullable List<AdvertiseiselistBean.DataBean> data) {
        super(data);
    }

    public ShopCaradapter(int layoutResId) {
        super(layoutResId);
    }

    /**
     * Nothing is bound here, so recycled rows keep whatever the layout shows by default.
     */
    @Override
    protected void convert(ViewHolder helper, AdvertiseiselistBean.DataBean item) {

    }
}
