/*
 * Lists GoodType2Bean items through BaseQuickAdapter. Because convert is empty, no item data
 * reaches the rows. The Activity held by setActivity is kept for callers and is not used inside
 * this class.
 */
package com.hh.zstseller.goodma.adaper;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.GoodType2Bean;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.util.List;

public class Grade2adapter extends BaseQuickAdapter<GoodType2Bean, ViewHolder> {

    /**
     * Null until a caller sets it.
     */
    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Grade2adapter(int layoutResId, @Nullable List<GoodType2Bean> data) {
        super(layoutResId, data);
    }

    public Grade2adapter(@Nullable List<GoodType2Bean> data) {
        super(data);
    }

    public Grade2adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, GoodType2Bean item) {
    }
}
