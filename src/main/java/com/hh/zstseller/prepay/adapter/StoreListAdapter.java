/*
 * Binds store rows with a name and a selection indicator, and changes the selection on tap. The
 * selection is held only in each bean's isselect flag, and every change redraws the whole list
 * through notifyDataSetChanged, so each indicator is re-read from its flag.
 */
package com.hh.zstseller.prepay.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.zstseller.Bean.StoreListBean;
import com.hh.zstseller.R;

import java.math.BigDecimal;
import java.util.List;

public class StoreListAdapter extends BaseQuickAdapter<StoreListBean.DataBean,BaseViewHolder> {
    public StoreListAdapter(int layoutResId, @Nullable List<StoreListBean.DataBean> data) {
        super(layoutResId, data);
    }
    private double deciMal(int i, int b){
        return new BigDecimal((float) i/b).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
    }
    @Override
    protected void convert(BaseViewHolder holder, StoreListBean.DataBean item) {
        holder.setText(R.id.store_name,item.getStoreName());
        holder.setVisible(R.id.store_selected,item.isIsselect());
        // The 全部 row never shows the indicator, whatever its flag holds; the name must not be
        // null, because equals is called on it.
        if(item.getStoreName().equals("全部")){
            holder.setVisible(R.id.store_selected,false);
        }
        // The listener is set on every bind, so it always captures the item that this row
        // currently shows.
        holder.getView(R.id.item_store_list_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping 全部 sets the flag on every bean in mData, its own included. Tapping any
                // other row flips only that row's flag.
                if(item.getStoreName().equals("全部")){
                    for (StoreListBean.DataBean bean:mData){
                        bean.setIsselect(true);
                    }
                    notifyDataSetChanged();
                }else {
                    if(item.isIsselect()){
                        item.setIsselect(false);
                    }else {
                        item.setIsselect(true);
                    }
                    notifyDataSetChanged();
                }
            }
        });

    }
}
