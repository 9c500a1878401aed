/*
 * Binds recharge-activity rows: each row gets a tag icon chosen by activity type, a label built
 * from the recharge amount, an optional bonus and an optional member discount, and a selected or
 * unselected marker. Every amount passes through deciMal, which divides by 100 and rounds to two
 * places before it is joined into the text.
 */
package com.hh.zstseller.prepay.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.zstseller.Bean.ShopActivityBean;
import com.hh.zstseller.R;

import java.math.BigDecimal;
import java.util.List;

public class ShopActivtyAdapter extends BaseQuickAdapter<ShopActivityBean.DataBean,BaseViewHolder> {
    public ShopActivtyAdapter(int layoutResId, @Nullable List<ShopActivityBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopActivityBean.DataBean item) {

            // Type 1 picks normal_card_tag and type 2 picks share_card_tag; every other value,
            // including 0, falls through to share_all_card_tag.
            holder.setImageResource(R.id.item_shop_vip_activity_pay_type,item.getActiveType()==1?
                    R.mipmap.normal_card_tag:
                    item.getActiveType()==2?R.mipmap.share_card_tag:R.mipmap.share_all_card_tag);
             // A bonus of 0 leaves out the 送 part. A discount rate of 0 or 1 counts as no
             // discount, so the discount suffix is dropped. For example, a rate of 0.85 times 10
             // gives 8.5, so an amount of 5000 reads 充值50.0,会员折扣8.5折.
             if(item.getGiveMoney()==0)
             {
                 if(item.getDiscountRate()==0||item.getDiscountRate()==1)
                 holder.setText(R.id.item_shop_vip_activity_pay_money,"充值"+deciMal(item.getShouldMoney(),100));
                 else
                     holder.setText(R.id.item_shop_vip_activity_pay_money,"充值"+deciMal(item.getShouldMoney(),100)+"," +
                             "会员折扣"+ new BigDecimal(item.getDiscountRate() * 10).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()+"折");
             }
             else
             {
                 if(item.getDiscountRate()==0||item.getDiscountRate()==1)
                     holder.setText(R.id.item_shop_vip_activity_pay_money,"充值"+deciMal(item.getShouldMoney(),100)+"送"+deciMal(item.getGiveMoney(),100));
                 else
                     holder.setText(R.id.item_shop_vip_activity_pay_money,"充值"+deciMal(item.getShouldMoney(),100)+"送"+
                             deciMal(item.getGiveMoney(),100)+"," +
                             "会员折扣"+ new BigDecimal(item.getDiscountRate() * 10).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()+"折");
             }
            // Both branches set the marker, so a recycled row never keeps the previous item's
            // choice.
            if(item.isIschoose())
            {
               holder.setImageResource(R.id.item_shop_vip_activity_pay_money_ischoosed,R.mipmap.pay_select);
            }else
            {
                holder.setImageResource(R.id.item_shop_vip_activity_pay_money_ischoosed,R.mipmap.pay_not_select);
            }

    }
    /**
     * Divides i by b in float, then rounds half-up to two decimals. The result is a double, so
     * trailing zeros drop: deciMal(2000,100) is 20.0 and deciMal(1999,100) is 19.99.
     */
    private double deciMal(int i, int b){
        return new BigDecimal((float) i/b).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
