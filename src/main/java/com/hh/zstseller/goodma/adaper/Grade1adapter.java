/*
 * Feeds GoodType1Bean items to a BaseQuickAdapter list. convert binds nothing, so each row stays
 * as its layout inflates it. The Activity passed to setActivity is only stored and returned by
 * getActivity.
 */
package com.hh.zstseller.goodma.adaper;

import android.app.Activity;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.GoodType1Bean;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.util.List;

public class Grade1adapter extends BaseQuickAdapter<GoodType1Bean, ViewHolder> {

    /**
     * Remains null unless setActivity is called.
     */
    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Grade1adapter(int layoutResId, @Nullable List<GoodType1Bean> data) {
        super(layoutResId, data);
    }

    public Grade1adapter(@Nullable List<GoodType1Bean> data) {
        super(data);
    }

    public Grade1adapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, GoodType1Bean item) {
    }
}
