/*
 * Binds AmountBean.DataBean records to list items in a BaseQuickAdapter, with one convert call per
 * row drawn. convert first shows or hides detail lines by orderType and the agent badge by
 * transType. It then writes the account, title, source, times, percent ratios, paid amount and
 * income, picks an icon from orderType that topType may replace, and writes a status word chosen
 * by orderType and state. Its final calls force the store-name line visible with the HTML-parsed
 * remark and hide both time lines, overriding earlier choices for those views.
 */
package com.hh.zstseller.distribution.adapter;

import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.R;
import com.hh.zstseller.distribution.Bean.AmountBean;
import com.hh.zstseller.ui.base.adapter.ViewHolder;
import com.hh.zstseller.untils.DateUtil;
import com.hh.zstseller.untils.TOOLS;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;

/**
 * 分销
 */

public class DistributionAdapter extends BaseQuickAdapter<AmountBean.DataBean, ViewHolder> {

    /**
     * Nothing in this class assigns findType, so it stays 0 and convert always takes the
     * settlement-time branch.
     */
    private int findType = 0;

    public DistributionAdapter(int layoutResId, @Nullable List<AmountBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, AmountBean.DataBean item) {

        // transType must be non-null because equals is called on it. "40" shows the agent badge;
        // any other value hides it.
        if (item.getTransType().equals("40")){
            helper.setViewVisibility(R.id.my_is_agent,View.VISIBLE);
        }else {
            helper.setViewVisibility(R.id.my_is_agent,View.GONE);
        }

        // setGone(id, true) shows a view and setGone(id, false) sets it GONE, so orderType 0 hides
        // every detail line.
        if (item.getOrderType() == 0) {
            helper.setGone(R.id.item_expands_useraccount, false);
            helper.setGone(R.id.item_expands_ispay, false);
            helper.setGone(R.id.item_expands_income_rate, false);
            helper.setGone(R.id.item_expands_profit_rate, false);
            helper.setGone(R.id.item_expands_profit_pay_money, false);
            helper.setGone(R.id.item_expands_profit_pay_money, false);
            helper.setGone(R.id.item_expands_end_time, false);
        } else {
            // Codes 1, 2 and 9 show the detail lines, except the status line, which stays hidden
            // for 9. All other codes hide them.
            if (item.getOrderType() == 1 || item.getOrderType() == 2 || item.getOrderType() == 9) {
                helper.setGone(R.id.item_expands_end_time,true);
                helper.setGone(R.id.item_expands_ispay, item.getOrderType() != 9);
                helper.setGone(R.id.item_expands_income_rate, true);
                helper.setGone(R.id.item_expands_profit_rate, true);
                helper.setGone(R.id.item_expands_profit_pay_money, true);
                helper.setGone(R.id.item_expands_profit_pay_money, true);
            } else {
                helper.setGone(R.id.item_expands_ispay, false);
                helper.setGone(R.id.item_expands_income_rate, false);
                helper.setGone(R.id.item_expands_profit_rate, false);
                helper.setGone(R.id.item_expands_profit_pay_money, false);
                helper.setGone(R.id.item_expands_profit_pay_money, false);
                helper.setGone(R.id.item_expands_end_time, false);
            }
        }


        helper.setText(R.id.item_expands_useraccount, "用户账号:" + item.getUsername());
        helper.setText(R.id.item_expands_info, item.getTitle());
        // Types 0 to 2 label the remark as a store name and other types as an income source. The
        // final calls replace this text with the HTML-parsed remark.
        helper.setText(R.id.item_expands_store_name, (item.getOrderType() == 0 || item.getOrderType() == 1 || item.getOrderType() == 2 ? "店铺名称:" : "收益来源:") + item.getRemark());
        helper.setGone(R.id.item_expands_store_name, item.getOrderType() != 0 && item.getOrderType() != 1);
        // Types 0 to 2 label this as creation time and other types as top-up time.
        helper.setText(R.id.item_expands_create_times, (item.getOrderType() == 0 || item.getOrderType() == 1 || item.getOrderType() == 2 ? "创建时间:" : "充值时间:") + DateUtil.getTimeString(item.getCreateTime(), "yyyy-MM-dd HH:mm:ss"));

        if (findType == 0) {
            // A checkTime of 0 means there is no settlement time, so the line is hidden instead of
            // showing a formatted zero.
            if (item.getCheckTime() == 0) {
                helper.setGone(R.id.item_expands_end_time, false);
            } else {
                helper.setText(R.id.item_expands_end_time, "结算时间:" + DateUtil.getTimeString(item.getCheckTime(), "yyyy-MM-dd HH:mm:ss"));
            }
        } else {
            helper.setGone(R.id.item_expands_end_time, false);
        }


        //收益比
        helper.setText(R.id.item_expands_income_rate_text, NumberFormat.getPercentInstance().format(item.getIncomeRatio()));
        helper.setText(R.id.item_expands_profit_rate_text, NumberFormat.getPercentInstance().format(item.getFenChengRate()));
        //支付金额
        helper.setText(R.id.item_expands_profit_pay_money_text, "¥" + TOOLS.MoneyFormat(String.valueOf(item.getPayMoney())));

        // A nonzero amount is income and keeps its exact decimal count. For example, 12.5 splits
        // into "12" and "5", so MoneyFormat gets 1 digit. 100.0 strips to "100", which has no
        // fraction and so uses the default format.
        if (item.getTransMoney() != 0) {
            ((TextView) helper.itemView.findViewById(R.id.item_expands_pregey_title)).setText("收入");
            // Building from the double's string keeps 0.1 as 0.1 rather than its long binary
            // expansion.
            BigDecimal bigDecimal = new BigDecimal(item.getTransMoney() + "");
            //去掉多余的有效小数位
            BigDecimal bigDecimal2 = bigDecimal.stripTrailingZeros();
            //转成普通字符串，即不用科学计数法来表示超大数和超小数
            String[] moneys = bigDecimal2.toPlainString().split("\\.");
            if (moneys.length > 1) {
                helper.setText(R.id.item_expands_pregey_text, "¥" + TOOLS.MoneyFormat(String.valueOf(item.getTransMoney()), moneys[1].length()));
            } else {
                helper.setText(R.id.item_expands_pregey_text, "¥" + TOOLS.MoneyFormat(String.valueOf(item.getTransMoney())));
            }
        } else {
            ((TextView) helper.itemView.findViewById(R.id.item_expands_pregey_title)).setText("预估收入");
            // transMoney is 0 here, so the estimated-income label is paired with a formatted zero.
            helper.setText(R.id.item_expands_pregey_text, "¥" + TOOLS.MoneyFormat(String.valueOf(item.getTransMoney())));
        }
        // Codes 1, 2 and 9 each have their own icon, and any other code gets the vip icon; topType
        // below may replace it.
        helper.setImageResource(R.id.item_expands_type_icon, item.getOrderType() == 1 ? R.mipmap.goods_taobao : item.getOrderType() == 2 ? R.mipmap.jingdong_icon : item.getOrderType() == 9 ? R.mipmap.pinduoduo_icon : R.mipmap.vip_small_icon);
        // Three topType strings replace the icon, and two of them share one image. Any other
        // non-empty string keeps the orderType icon.
        if (item.getTopType() != null && !item.getTopType().isEmpty()) {
            switch (item.getTopType()) {
                case "淘宝":
                    helper.setImageResource(R.id.item_expands_type_icon, R.mipmap.goods_taobao);
                    break;
                case "天猫":
                    helper.setImageResource(R.id.item_expands_type_icon, R.mipmap.goods_tianmao);
                    break;
                case "聚划算":
                    helper.setImageResource(R.id.item_expands_type_icon, R.mipmap.goods_tianmao);
                    break;
            }
        }

        // orderType 1 has its own three-state wording. A state outside the listed cases leaves
        // whatever status text the recycled view already had.
        if(item.getOrderType() ==1){
            switch (item.getState()) {
                case 0:
                    helper.setText(R.id.item_expands_ispay, "订单失效");
                    break;
                case 1:
                    helper.setText(R.id.item_expands_ispay, "订单付款");
                    break;
                case 2:
                    helper.setText(R.id.item_expands_ispay, "订单结算");
                    break;
            }
        }else {
            // All other types use a five-state wording that runs from cancelled through settled.
            switch (item.getState()) {
                case 0:
                    helper.setText(R.id.item_expands_ispay, "订单取消");
                    break;
                case 1:
                    helper.setText(R.id.item_expands_ispay, "待付款");
                    break;
                case 2:
                    helper.setText(R.id.item_expands_ispay, "已付款");
                    break;
                case 3:
                    helper.setText(R.id.item_expands_ispay, "已完成");
                    break;
                case 4:
                    helper.setText(R.id.item_expands_ispay, "已结算");
                    break;
            }
        }
        ((TextView) helper.getView(R.id.item_expands_store_name)).setText(Html.fromHtml(item.getRemark()));
         // These calls run after everything above, so the store-name line always shows and both
         // time lines are always hidden, whatever orderType or checkTime chose earlier.
         helper.getView(R.id.item_expands_store_name).setVisibility(View.VISIBLE);
         helper.setGone(R.id.item_expands_create_times,false);
         helper.setGone(R.id.item_expands_end_time,false);
    }
}
