/*
 * Backs a BaseQuickAdapter list of GoodListBean items with a row layout chosen by constructor.
 * convert is empty, so rows show only what their layout inflates with and no item data.
 * setActivity stores an Activity that nothing here reads.
 */
package com.hh.zstseller.goodma.adaper;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.GoodListBean;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.util.List;

public class GoodListadapter extends BaseQuickAdapter<GoodListBean, ViewHolder> {

    /**
     * Null until setActivity is called.
     */
    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public GoodListadapter(int layoutResId, @Nullable List<GoodListBean> data) {
        super(layoutResId, data);
    }

    public GoodListadapter(@Nullable List<GoodListBean> data) {
        super(data);
    }

    public GoodListadapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, GoodListBean item) {

    }
}
