/*
 * Binds member-card rows: avatar, activity type label, last recharge date, store name, nickname,
 * balance, discount, and a gender icon drawn to the right of the nickname. All values are read
 * from the bound bean on each bind. The row listener opens SvipInfoActivity for that card's id.
 */
package com.hh.zstseller.prepay.adapter;

import android.content.Intent;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.SvipListBean;
import com.hh.zstseller.R;
import com.hh.zstseller.prepay.SvipInfoActivity;
import com.hh.zstseller.ui.base.adapter.ViewHolder;
import com.hh.zstseller.untils.DateUtil;

import java.math.BigDecimal;
import java.util.List;

public class SvipAdapter extends BaseQuickAdapter<SvipListBean.DataBean, ViewHolder> {
    public SvipAdapter(int layoutResId, @Nullable List<SvipListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder helper, SvipListBean.DataBean item) {
        // The icon is loaded only for a non-null, non-empty URL; otherwise the view is cleared
        // so a reused row does not keep the previous image.
        if(item.getIco()!=null&&!item.getIco().isEmpty())
        helper.setImageByUrl(mContext,R.id.item_svip_icon, item.getIco());
        else
        helper.setImageResource(R.id.item_svip_icon, 0);
         // Types 1, 2 and 3 map to the normal, shared-card and share-card labels; any other value
         // sets no text in this bind.
         switch (item.getActiveType()){
             case 1:
                 helper.setText(R.id.item_vip_type,"普通活动");
                 break;
             case 2:
                 helper.setText(R.id.item_vip_type,"共享卡活动");
                 break;
             case 3:
                 helper.setText(R.id.item_vip_type,"分享卡活动");
                 break;
         }
         // The creation time is formatted by DateUtil with the yyyy-MM-dd pattern and shown as the
         // latest recharge time.
         helper.setText(R.id.item_vip_time,
                 "最近充值时间："+DateUtil.getTimeString
                         (item.getCreateTime(),"yyyy-MM-dd"));
         helper.setText(R.id.item_svip_shop_name,"所属门店："+item.getStoreName());
         helper.setText(R.id.item_svip_nick,item.getNick());
         // The value is turned into a string, parsed as a double and divided by 100 with no
         // rounding step, so 12345 shows as 余额123.45元.
         helper.setText(R.id.item_svip_last_money,"余额"+(Double.parseDouble(""+item.getMoney())/100)+"元");
         // The rate is multiplied by 10 and rounded half-up to two places: 0.88 reads 会员折扣：8.8折卡,
         // and a rate of 0 reads 0.0.
         helper.setText(R.id.item_svip_last_discount,
                 "会员折扣："+ new BigDecimal(item.getDiscountRate() * 10).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()
                 +"折卡");
         // Gender 1 uses member_boy and any other value uses member_gril. Index 2 of
         // getCompoundDrawables is the right-hand drawable, and its bounds are reused so the new
         // icon keeps the layout's size. The layout must define that drawable for getBounds to
         // have something to read.
         if(item.getGender()==1) //男
         {
             Rect bounds = ((TextView) helper.getView(R.id.item_svip_nick)).getCompoundDrawables()[2].getBounds();//先获取原始drawable
             Drawable drawabletend = mContext.getResources().getDrawable(R.mipmap.member_boy);//设置新的drawable
             drawabletend.setBounds(bounds);//这里必须设置图片的大小否则没有效果
            ((TextView)helper.getView(R.id.item_svip_nick)).setCompoundDrawables(null,null,drawabletend,null);//给TextView放置drawable
         }else
         {
             Rect bounds = ((TextView) helper.getView(R.id.item_svip_nick)).getCompoundDrawables()[2].getBounds();//先获取原始drawable
             Drawable drawabletend = mContext.getResources().getDrawable(R.mipmap.member_gril);//设置新的drawable
             drawabletend.setBounds(bounds);//这里必须设置图片的大小否则没有效果
             ((TextView)helper.getView(R.id.item_svip_nick)).setCompoundDrawables(null,null,drawabletend,null);//给TextView放置drawable
         }
        // The listener starts SvipInfoActivity and passes the card id under the maincardId extra.
        helper.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mContext.startActivity(new Intent(mContext, SvipInfoActivity.class)
                        .putExtra("maincardId",item.getId()));
            }
        });
    }
}
