/*
 * Renders ChannelEntity tiles with an image and a title, and in edit mode adds a badge button
 * whose icon and click action depend on two caller-set flags. The flags are read only while a row
 * is bound, so changing them affects rows only when they are bound again. In edit mode, clicking a
 * row either removes it from this adapter's own list and posts RefreshReMove, or posts
 * RefreshAdded and leaves the adding to whoever handles that event.
 */
package com.hh.zstseller.main.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.zstseller.Bean.ChannelEntity;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.helper.ToastHelper;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ItemAdapter extends BaseQuickAdapter<ChannelEntity, BaseViewHolder> {
    /**
     * When true, rows show the badge and react to clicks; when false, the badge is hidden.
     */
    private boolean isedit = false;
    /**
     * Chooses the click action in edit mode: true removes the clicked row here, false posts an add
     * request. It also forces the remove icon on every row.
     */
    private boolean isfinal =false;
    public ItemAdapter(int layoutResId, @Nullable List<ChannelEntity> data) {
        super(layoutResId, data);
    }

    public boolean isIsedit() {
        return isedit;
    }

    public boolean isIsfinal() {
        return isfinal;
    }

    public void setIsfinal(boolean isfinal) {
        this.isfinal = isfinal;
    }

    public void setIsedit(boolean isedit) {
        this.isedit = isedit;
    }

    @Override
    protected void convert(BaseViewHolder holder, final ChannelEntity item) {
        holder.setImageResource(R.id.chanel_img,item.getImage_id());
        holder.setText(R.id.chanel_text,item.getTitle());
        holder.setVisible(R.id.frament_for_say_hint,false);
        if(isedit){
            holder.setVisible(R.id.edit_btn,true);
            // Added items always show the remove icon. Items not yet added show it only when
            // isfinal is set, and otherwise show the add icon.
            if(item.isIsadded()){
                holder.setImageResource(R.id.edit_btn,R.mipmap.tool_ma_remove);
            }else{
                if(isfinal){
                    holder.setImageResource(R.id.edit_btn,R.mipmap.tool_ma_remove);
                }else{
                    holder.setImageResource(R.id.edit_btn,R.mipmap.tool_ma_add);
                }
            }
            holder.getView(R.id.root_item_member).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(isfinal){
                        //确定删除
                        if(getData().size()<=3){
                            ToastHelper.showToast("管理工具不能少于三个");
                            return;
                        }
                        if(getData().size()>7){
                            ToastHelper.showToast("管理工具不能大于七个");
                            return;
                        }
                        // The index is taken before removing so notifyItemRemoved gets the row's
                        // old position; indexOf matches the first equal entry.
                        int  index = getData().indexOf(item);
                        getData().remove(item);
                        notifyItemRemoved(index);
                        EventBus.getDefault().post(new Event.RefreshReMove(item));
                    }else{
                        EventBus.getDefault().post(new Event.RefreshAdded(item));
                    }
                }
            });
        }else{
            holder.setVisible(R.id.edit_btn,false);
        }
    }
}
