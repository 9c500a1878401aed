/*
 * Binds FilterBean items for a BaseQuickAdapter list and shows each title. Checked items get the
 * blue rounded background with white text, and unchecked ones get a grey outline with grey text.
 */
package com.hh.zstseller.Member.adapter;

import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.zstseller.Bean.FilterBean;
import com.hh.zstseller.R;

import java.util.List;

public class ItemAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {

    public ItemAdapter(int layoutResId, @Nullable List<FilterBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        // Both branches set background, text colour and title, so a recycled row never keeps the
        // previous item's checked style.
        if (item.isChecked()) {
            helper.getView(R.id.item_filter).setBackgroundResource(R.drawable.corner_bgblue_filter);
            ((TextView)helper.getView(R.id.item_filter_text)).setTextColor(mContext.getResources().getColor(R.color.white));
            helper.setText(R.id.item_filter_text, item.getTitle());
        } else {
            helper.getView(R.id.item_filter).setBackgroundResource(R.drawable.corner_line_grey);
            ((TextView)helper.getView(R.id.item_filter_text)).setTextColor(mContext.getResources().getColor(R.color.grey_word));
            helper.setText(R.id.item_filter_text, item.getTitle());
        }
    }
}
