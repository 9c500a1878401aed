/*
 * Binds each String in the list as the text of item_pay_for_vip_text in the given row layout, and
 * keeps no other state.
 */
package com.hh.zstseller.main.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.zstseller.R;

import java.util.List;

public class PayforvipAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PayforvipAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.item_pay_for_vip_text, item);
    }
}
