/*
 * Fills the rows of an order list. Each row's numeric state becomes a status label, and the row
 * shows the formatted creation time, product image, receiver, goods name, order number, spec,
 * quantity and a price line. When points were used, the price line breaks out the points
 * deduction. Tapping a row opens OrderDetailActivity with the whole order bean as the "item"
 * extra, so that bean type must be Serializable or Parcelable for putExtra to accept it.
 */
package com.hh.zstseller.order.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.OrderBean;
import com.hh.zstseller.R;
import com.hh.zstseller.order.OrderDetailActivity;
import com.hh.zstseller.ui.base.adapter.ViewHolder;
import com.hh.zstseller.untils.DateUtil;

import java.util.List;

public class Neworderadapter extends BaseQuickAdapter<OrderBean.DataBean,ViewHolder> {

    /**
     * Kept only through the getter and setter; row binding uses the library's mContext instead.
     */
    private Activity activity;

    public Neworderadapter(int layoutResId, @Nullable List<OrderBean.DataBean> data) {
        super(layoutResId, data);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public Neworderadapter(@Nullable List<OrderBean.DataBean> data) {
        super(data);
    }

    public Neworderadapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, final OrderBean.DataBean item) {
        // States 0 to 8 each map to one label. A state outside that range matches no case and
        // leaves the status view holding whatever text it already had.
        switch (item.getState()){
            case 0:
                helper.setText(R.id.item_my_state,"已取消");
                break;
            case 1:

                helper.setText(R.id.item_my_state,"待付款");
                break;
            case 2:

                helper.setText(R.id.item_my_state,"待发货");
                break;
            case 3:
                // State 3 splits on goods type: goods type 0 gets the "to be used" label, and
                // every other goods type gets the "to be received" label.
                if (item.getGoodsType() == 0){
                    helper.setText(R.id.item_my_state,"待使用");
                }else {
                    helper.setText(R.id.item_my_state,"待收货");
                }

                break;
            case 4:

                helper.setText(R.id.item_my_state,"交易成功");
                break;
            case 5:

                helper.setText(R.id.item_my_state,"交易完成");
                break;
            case 6:

                helper.setText(R.id.item_my_state,"申请退款");
                break;
            case 7:

                helper.setText(R.id.item_my_state,"退款成功");
                break;
            case 8:

                helper.setText(R.id.item_my_state,"退款关闭");
                break;
        }
        // Uses the same seconds-precision pattern as the comment reply list, so times in both
        // lists read alike.
        helper.setText(R.id.order_time,DateUtil.getTimeString(item.getCreateTime(),"yyyy-MM-dd HH:mm:ss"));

        // With no image URL the image view is cleared.
        if (item.getImgUrl()!=null&&!item.getImgUrl().isEmpty()){
            helper.setImageByUrl(mContext,R.id.item_my_order_img,item.getImgUrl());
        }else {
            helper.setImageResource(R.id.item_my_order_img, 0);
        }
        helper.setText(R.id.receiver_people,"收货人："+item.getReceiverName());
        helper.setText(R.id.item_my_order_info,item.getGoodsName());
        helper.setText(R.id.item_my_order_orderno,"订单编号："+item.getOrderNum());
        helper.setText(R.id.item_my_order_type,"规格："+item.getSpecParamsName());
        helper.setText(R.id.good_num,"数量X"+item.getGoodsCount());
        // When points were spent, the text shows the paid total, then in brackets the
        // pre-deduction price (total plus points) minus the points. For a total of 50 with 10
        // points used, the bracket reads 60 minus 10. Zero or negative point counts show the plain
        // total.
        if (item.getUsedIntegralCount()>0){
            helper.setText(R.id.item_my_order_price,"￥"+item.getOrderTotalPrice()+"(￥"+(item.getOrderTotalPrice()+item.getUsedIntegralCount())+"-"+item.getUsedIntegralCount()+"话呗)");
        }else {
            helper.setText(R.id.item_my_order_price,"￥"+item.getOrderTotalPrice());
        }

        helper.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The click handler captures this row's item, so each row opens the detail screen
               // for its own order.
               mContext.startActivity(new Intent(mContext,OrderDetailActivity.class).putExtra("item",item));
            }
        });
    }
}
