/*
 * A string-list adapter whose convert binds nothing, so every row shows its layout exactly as
 * inflated, whatever the string.
 */
package com.hh.zstseller.Member.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import java.util.List;

public class TimeAdapter extends BaseQuickAdapter <String, BaseViewHolder> {

    public TimeAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
    }
}
