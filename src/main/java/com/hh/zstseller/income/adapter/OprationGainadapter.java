/*
 * Fills each row of a profit list with the period label and three amounts (offline, online and
 * total) taken from one ProfitListBean.DataBean. The base adapter calls convert once for each row
 * it shows, passing the item at that position.
 */
package com.hh.zstseller.income.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.ProfitListBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

public class OprationGainadapter extends BaseQuickAdapter<ProfitListBean.DataBean, ViewHolder> {

    private int findType = 0;
    private Context context;

    public OprationGainadapter(int layoutResId, @Nullable List<ProfitListBean.DataBean> data) {
        super(layoutResId, data);
    }

    public OprationGainadapter(Context actiivty, int layoutResId, @Nullable List<ProfitListBean.DataBean> data) {
        this(layoutResId, data);
        this.context = actiivty;
    }


    @Override
    protected void convert(ViewHolder helper, ProfitListBean.DataBean item) {
        helper.setText(R.id.item_opration_gain_layout_time, item.getTransTimeStr());
        // Building the BigDecimal from the value's string form and stripping trailing zeros drops
        // needless decimals: text 12.50 shows as 12.5, and 100.0 shows as 100. toPlainString keeps
        // 100 from printing as 1E+2.
        BigDecimal bigDecimal = new BigDecimal(item.getTotalOfflineOrderIncome() + "");
        helper.setText(R.id.item_opration_gain_layout_order_count, bigDecimal.stripTrailingZeros().toPlainString());
        bigDecimal = new BigDecimal(item.getTotalOnlineOrderIncome() + "");
        helper.setText(R.id.item_opration_gain_layout_online_count, bigDecimal.stripTrailingZeros().toPlainString());
        bigDecimal = new BigDecimal(item.getTotalIncome() + "");
        helper.setText(R.id.item_opration_gain_layout_income, bigDecimal.stripTrailingZeros().toPlainString());


    }


}
