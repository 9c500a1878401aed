/*
 * Holds GuiGeTagBean items for a BaseQuickAdapter list. convert does nothing, so rows display only
 * their inflated layout. An Activity set through setActivity is stored but never read here.
 */
package com.hh.zstseller.goodma.adaper;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.GuiGeTagBean;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.util.List;

public class GuigeTagadapter extends BaseQuickAdapter<GuiGeTagBean, ViewHolder> {

    /**
     * Null unless setActivity runs.
     */
    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public GuigeTagadapter(int layoutResId, @Nullable List<GuiGeTagBean> data) {
        super(layoutResId, data);
    }

    public GuigeTagadapter(@Nullable List<GuiGeTagBean> data) {
        super(data);
    }

    public GuigeTagadapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, GuiGeTagBean item) {
    }
}
