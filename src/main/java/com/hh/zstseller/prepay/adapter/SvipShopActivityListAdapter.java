/*
 * Binds the shop's recharge activities as cards showing the discount, the recharge and bonus
 * amounts, the participant count, the creation date and a background that depends on state. The
 * row listener opens EditActicityActivity for the activity id.
 */
package com.hh.zstseller.prepay.adapter;

import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.ShopActivityBean;
import com.hh.zstseller.R;
import com.hh.zstseller.prepay.EditActicityActivity;
import com.hh.zstseller.ui.base.adapter.ViewHolder;
import com.hh.zstseller.untils.DateUtil;

import java.math.BigDecimal;
import java.util.List;

public class SvipShopActivityListAdapter extends BaseQuickAdapter<ShopActivityBean.DataBean, ViewHolder> {
    public SvipShopActivityListAdapter(int layoutResId, @Nullable List<ShopActivityBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, ShopActivityBean.DataBean item) {
            // No rate is skipped here, so a rate of 1 reads 10.0折卡 and a rate of 0 reads 0.0折卡.
            helper.setText(R.id.item_shop_activity_dicount, new BigDecimal(item.getDiscountRate() * 10).
                    setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()+"折卡");
            // The bonus part is always present, so a zero bonus reads 送0.0.
            helper.setText(R.id.item_shop_activity_name, "充值"+deciMal(item.getShouldMoney(),100)
             +"送"+deciMal(item.getGiveMoney(),100));
            helper.setText(R.id.item_shop_activity_people_num, "共"+item.getPartakeCount()+"人参与");
             helper.setText(R.id.item_shop_activity_people_time,
                "创建时间"+
                     DateUtil.getTimeString(item.getCreateTime(),"yyyy-MM-dd"));
             // State 1 gets the normal card background and any other state gets the grey one. The
             // boolean passed to setGone is the visibility, so over_data_img is hidden in state 1
             // and shown otherwise.
             if(item.getState()==1){
                 helper.setBackgroundRes(R.id.item_shop_activity_relative,R.mipmap.card_bc_img);
                 helper.setGone(R.id.over_data_img,false);
             }else
             {
                 helper.setBackgroundRes(R.id.item_shop_activity_relative,R.mipmap.card_bc_grey_img);
                 helper.setGone(R.id.over_data_img,true);
             }
        // The listener passes the activity id under the activityid extra.
        helper.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, EditActicityActivity.class)
                .putExtra("activityid",item.getId()));
            }
        });
             }
    /**
     * Divides in float and rounds half-up to two places, so 1999 becomes 19.99 and 2000 becomes
     * 20.0.
     */
    private double deciMal(int i, int b){
        return new BigDecimal((float) i/b).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
    }

}
