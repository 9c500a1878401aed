/*
 * Renders each GuiGebigBean row as a nested three-column grid of GuiGeBean cells. convert builds a
 * fresh Guigeadapter each time a row is bound. That adapter shares this adapter's activity, so
 * setActivity must run before rows bind. The item itself is not read, so every row shows the same
 * grid.
 */
package com.hh.zstseller.goodma.adaper;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.GuiGeBean;
import com.hh.zstseller.Bean.GuiGebigBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class GuigeBigadapter extends BaseQuickAdapter<GuiGebigBean, ViewHolder> {

    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public GuigeBigadapter(int layoutResId, @Nullable List<GuiGebigBean> data) {
        super(layoutResId, data);
    }

    public GuigeBigadapter(@Nullable List<GuiGebigBean> data) {
        super(data);
    }

    public GuigeBigadapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, GuiGebigBean item) {
        RecyclerView rcy = (RecyclerView) helper.getView(R.id.activity_gui_ge_list);
        // Uses the stored activity as the layout manager's context. With three columns, ten cells
        // fill four rows of 3, 3, 3 and 1.
        rcy.setLayoutManager(new GridLayoutManager(activity, 3));
        ArrayList<GuiGeBean> list = new ArrayList<>();
        // Ten new, empty beans are created on every bind, so rebinding a recycled row discards the
        // previous inner list.
        for (int i = 0; i < 10; i++) {
            list.add(new GuiGeBean());
        }

        Guigeadapter adapter = new Guigeadapter(R.layout.item_my_gui_ge, list);
        adapter.setActivity(activity);
        // Attaching through bindToRecyclerView makes the inner adapter the grid's adapter,
        // replacing any set on an earlier bind.
        adapter.bindToRecyclerView(rcy);
    }
}
