/*
 * Binds card-purchase records into list rows. Each row shows an icon picked by the record's card
 * type, the number of cards ordered and the purchase-time string the record already carries.
 */
package com.hh.zstseller.order.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.CardBuyRecordBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.util.List;

public class BuyCardRecordAdapter extends BaseQuickAdapter<CardBuyRecordBean.DataBean.CardsBean,ViewHolder> {
    private int findType = 0;

    public BuyCardRecordAdapter(int layoutResId, @Nullable List<CardBuyRecordBean.DataBean.CardsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(final ViewHolder helper, final CardBuyRecordBean.DataBean.CardsBean item) {
        // Only card type 1 gets the DIY icon. Every other value, including any unrecognised one,
        // falls through to the custom-card icon.
        if (item.getCardType() == 1){
            helper.setImageResource(R.id.item_buy_card_type, R.mipmap.diy_card);
        }else {
            helper.setImageResource(R.id.item_buy_card_type, R.mipmap.custom_card);
        }
        // The count is placed inside a fixed label, so a record with 5 cards reads as an order of
        // 5 cards.
        helper.setText(R.id.item_buy_card_num,"订购"+item.getCardCount()+"张卡");
        helper.setText(R.id.item_buy_card_time,"购卡时间："+item.getCreateTimeStr());
        helper.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
    }
}
