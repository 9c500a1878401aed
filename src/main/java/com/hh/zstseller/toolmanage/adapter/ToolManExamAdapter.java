/*
 * Shows a list of ChannelEntity items in rows of the layout passed to the constructor, setting
 * each row's chanel_img view to the item's image resource id.
 */
package com.hh.zstseller.toolmanage.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.ChannelEntity;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.util.List;

public class ToolManExamAdapter extends BaseQuickAdapter<ChannelEntity, ViewHolder> {


    public ToolManExamAdapter(int layoutResId,  @Nullable List<ChannelEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, ChannelEntity item) {
        helper.setImageResource(R.id.chanel_img,  item.getImage_id());
    }


}
