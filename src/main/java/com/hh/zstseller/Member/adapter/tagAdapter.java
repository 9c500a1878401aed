/*
 * Shows each string of the list as the text of item_filter_text in its row, with no selection
 * styling.
 */
package com.hh.zstseller.Member.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.zstseller.R;

import java.util.List;

public class tagAdapter extends BaseQuickAdapter <String, BaseViewHolder> {

    public tagAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.item_filter_text, item);
    }
}
