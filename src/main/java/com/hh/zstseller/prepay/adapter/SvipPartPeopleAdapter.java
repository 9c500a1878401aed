/*
 * Binds rows for members who joined an activity: avatar, nickname, username prefixed with ID:, the
 * recharge amount with a plus sign, and the recharge date formatted as yyyy-MM-dd.
 */
package com.hh.zstseller.prepay.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.SvipPartBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.adapter.ViewHolder;
import com.hh.zstseller.untils.DateUtil;

import java.math.BigDecimal;
import java.util.List;

public class SvipPartPeopleAdapter extends BaseQuickAdapter<SvipPartBean.DataBean, ViewHolder> {
    public SvipPartPeopleAdapter(int layoutResId, @Nullable List<SvipPartBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, SvipPartBean.DataBean item) {

        // With no URL or an empty one, the image is cleared, so a reused row shows no stale
        // avatar.
        if(item.getIco()!=null&&!item.getIco().isEmpty())
            helper.setImageByUrl(mContext,R.id.item_svip_icon, item.getIco());
        else
            helper.setImageResource(R.id.item_svip_icon, 0);
        helper.setText(R.id.item_svip_nick,item.getNick());
        helper.setText(R.id.item_svip_last_money,"ID:"+item.getUsername());
        // deciMal divides by 100 and rounds, so 5000 shows as +50.0.
        helper.setText(R.id.pay_money, "+"+deciMal(item.getShouldMoney(),100));
        helper.setText(R.id.time,
                "充值时间："+ DateUtil.getTimeString(item.getRecentRechargeTime(),"yyyy-MM-dd"));
        helper.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }
    /**
     * Divides in float, then rounds half-up to two places; the double result drops trailing zeros.
     */
    private double deciMal(int i, int b){
        return new BigDecimal((float) i/b).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
