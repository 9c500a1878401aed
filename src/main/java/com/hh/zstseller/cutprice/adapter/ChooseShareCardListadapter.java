/*
 * Binds share-card entries into selectable list rows and hands the tapped entry back to the
 * hosting Activity as its result. lastno picks the row whose select indicator gets setGone(true).
 * setActivity must be called before any row is tapped, because the click handler calls setResult
 * and finish on that stored Activity.
 */
package com.hh.zstseller.cutprice.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.ShareCardListBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

public class ChooseShareCardListadapter extends BaseQuickAdapter<ShareCardListBean.DataBean, ViewHolder> {
    /**
     * Card number whose row gets the indicator; 0 means no card is matched, so every row receives
     * setGone(false).
     */
    private int lastno=0;
    private Activity activity;
    public ChooseShareCardListadapter(@Nullable List<ShareCardListBean.DataBean> data) {
        super(data);
    }

    public int getLastno() {
        return lastno;
    }

    public void setLastno(int lastno) {
        this.lastno = lastno;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ChooseShareCardListadapter(int layoutResId) {
        super(layoutResId);
    }

    public ChooseShareCardListadapter(int layoutResId, @Nullable List<ShareCardListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder holder, final ShareCardListBean.DataBean item) {
        // Only a row whose getShareCardNO equals a nonzero lastno passes true; all other rows pass
        // false, which also resets recycled holders.
        if(lastno==0){
            holder.setGone(R.id.item_choose_share_card_select,false);
        }else {
            if(lastno==item.getShareCardNO()){
               holder.setGone(R.id.item_choose_share_card_select,true);
            }else {
                holder.setGone(R.id.item_choose_share_card_select,false);
            }
        }
        holder.setText(R.id.has_be_used_count,"(累计使用："+item.getConsumeAmount()+"次)") ;
        holder.setText(R.id.item_choose_share_card_name,item.getNick());
        // Money is divided by 100 and rounded HALF_UP to two places. 12345 shows as 123.45, but
        // 1000 shows as 10.0 because doubleValue drops the trailing zero.
        holder.setText(R.id.money_left,"余额："+new BigDecimal(item.getMoney()/100.0).setScale(2, RoundingMode.HALF_UP).doubleValue());
        // The stored discount is multiplied by 10 to give the 折 figure, so 0.85 becomes 8.5折.
        holder.setText(R.id.discount_rate,new BigDecimal(item.getShareCardDiscount() * 10.0).setScale(2, RoundingMode.HALF_UP).doubleValue()+"折");

        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                // Putting the bean in the Intent requires the DataBean to be Serializable or
                // Parcelable; the caller reads it back under the key "item".
                i.putExtra("item",item);
                activity.setResult(Activity.RESULT_OK, i);
                activity.finish();
            }
        });
    }
}
