/*
 * Fills each row of a transboundary profit list with the period label and four amounts from one
 * TranProfitListBean.DataBean: settlement profit, SVIP consumption profit, recharge profit and
 * total income. The base adapter calls convert once for each row it shows, and every amount goes
 * through the same BigDecimal formatting.
 */
package com.hh.zstseller.income.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.TranProfitListBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class TransBoundaryGainadapter extends BaseQuickAdapter<TranProfitListBean.DataBean, ViewHolder> {

    private int findType = 0;
    private Context context;

    public TransBoundaryGainadapter(int layoutResId, @Nullable List<TranProfitListBean.DataBean> data) {
        super(layoutResId, data);
    }

    public TransBoundaryGainadapter(Context actiivty, int layoutResId, @Nullable List<TranProfitListBean.DataBean> data) {
        this(layoutResId, data);
        this.context = actiivty;
    }


    @Override
    protected void convert(ViewHolder helper, TranProfitListBean.DataBean item) {
        helper.setText(R.id.item_opration_gain_layout_time, item.getTransTimeStr());
        // Each amount is built from its string form, then trailing zeros are stripped and plain
        // notation is used. So 8.50 shows as 8.5, and 200.0 shows as 200 rather than 2E+2.
        BigDecimal bigDecimal = new BigDecimal(item.getTotalSetteleProfit()+"");
        helper.setText(R.id.item_transboun_gain_buy,"" + bigDecimal.stripTrailingZeros().toPlainString());
        bigDecimal = new BigDecimal(item.getTotalSvipConsumeProfit()+"");
        helper.setText(R.id.item_transboun_gain_cost, ""+bigDecimal.stripTrailingZeros().toPlainString());
        bigDecimal = new BigDecimal(item.getTotalRechargeProfit()+"");
        helper.setText(R.id.item_transboun_gain_charge,"" + bigDecimal.stripTrailingZeros().toPlainString());
        bigDecimal = new BigDecimal(item.getTotalIncome()+"");
        helper.setText(R.id.item_transboun_gain_pre,"" + bigDecimal.stripTrailingZeros().toPlainString());

    }


}
