/*
 * Binds a member card's transaction log: the settlement date, a signed amount, a title for
 * spending or recharge, and a bonus line that appears only when a bonus exists.
 */
package com.hh.zstseller.prepay.adapter;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.SVipPayBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.adapter.ViewHolder;
import com.hh.zstseller.untils.DateUtil;

import java.math.BigDecimal;
import java.util.List;

public class SvipPayAdapter extends BaseQuickAdapter<SVipPayBean.DataBean, ViewHolder> {
    public SvipPayAdapter(int layoutResId, @Nullable List<SVipPayBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, SVipPayBean.DataBean  item) {

             helper.setText(R.id.time,"结算时间"+
                      DateUtil.getTimeString( item.getCreateTime(),"yyyy-MM-dd"));

             // Log type 1 is spending and gets a minus sign. Every other type is a recharge and
             // gets a plus, so type 2 with 3000 shows +30.0.
             helper.setText(R.id.item_svip_cost,
             (item.getLogType()==1?"-":"+")+deciMal(item.getShouldMoney(),100));
             helper.setText(R.id.item_svip_cost_title,item.getLogType()==1?"会员消费":"会员充值");
             // Visibility is set in both branches because rows are recycled; a zero bonus hides
             // the line entirely.
             if(item.getGiveMoney()==0)
                   helper.setViewVisibility(R.id.item_svip_cost_last_money,View.GONE);
             else
             {
                 helper.setViewVisibility(R.id.item_svip_cost_last_money,View.VISIBLE);
                 helper.setText(R.id.item_svip_cost_last_money,"赠送金额："+deciMal(item.getGiveMoney(),100));
             }

    }

    private double deciMal(int i, int b){
        return new BigDecimal((float) i/b).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
    }
}
