/*
 * Fills each cell of the inner grid that GuigeBigadapter builds, using its item_my_gui_ge layout.
 * convert binds no item data, so every cell shows its inflated layout unchanged. GuigeBigadapter
 * passes its own Activity in through setActivity.
 */
package com.hh.zstseller.goodma.adaper;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.GuiGeBean;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.util.List;

public class Guigeadapter extends BaseQuickAdapter<GuiGeBean, ViewHolder> {

    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Guigeadapter(int layoutResId, @Nullable List<GuiGeBean> data) {
        super(layoutResId, data);
    }

    public Guigeadapter(@Nullable List<GuiGeBean> data) {
        super(data);
    }

    public Guigeadapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, GuiGeBean item) {
    }
}
