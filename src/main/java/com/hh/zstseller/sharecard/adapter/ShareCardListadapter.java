/*
 * Fills each share-card row and switches its look and main button on the card's state. State 1
 * shows a 1-based position, the normal background and a "下架" (take down) button that posts state
 * 0. Any other state shows the dark background and a "一键移出黑名单" (remove from blacklist) button that
 * posts state 1. Every row also has a blacklist button that posts state 3. Rows change no data
 * themselves: each click only posts an Event.UpdataShareCardState on the default EventBus,
 * carrying the card id and the target state.
 */
package com.hh.zstseller.sharecard.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.ShareCardListBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.math.BigDecimal;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShareCardListadapter extends BaseQuickAdapter<ShareCardListBean.DataBean, ViewHolder> {
    private Activity activity;

    public ShareCardListadapter(int layoutResId, @Nullable List<ShareCardListBean.DataBean> data) {
        super(layoutResId, data);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public ShareCardListadapter(@Nullable List<ShareCardListBean.DataBean> data) {
        super(data);
    }

    public ShareCardListadapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, ShareCardListBean.DataBean item) {
        // Views are recycled, so both branches set the visibility, text, icon and listener again,
        // and no row keeps another row's state.
        if (item.getState()==1){
            helper.setGone(R.id.index,true);
            // indexOf compares with equals and scans the list, so equal items all get the first
            // match's position; the third distinct item shows "3".
            helper.setText(R.id.index, ""+(mData.indexOf(item)+1));
            helper.setBackgroundRes(R.id.left_layout,R.mipmap.share_card_list_bg);
            helper.setGone(R.id.item_share_card_list_black_list,true);
            helper.setText(R.id.item_off_line_text,"下架");
            // The layout must give this TextView a left drawable, or drawables[0] is null and
            // copying its bounds throws.
            Drawable[] drawables=((TextView)helper.getView(R.id.item_off_line_text)).getCompoundDrawables();
            Drawable drawableLeft=mContext.getResources().getDrawable(R.mipmap.share_card_dow);//得到左侧图片
            drawableLeft.setBounds(drawables[0].getBounds()); //必须设置图片大小，否则不显示，数据来自原图片大小，得到原图片的bounds
            ((TextView)helper.getView(R.id.item_off_line_text)).setCompoundDrawables(drawableLeft, null, null, null);//给textView添加drawble,对应左上右下
            helper.getView(R.id.item_share_card_list_down_line).setOnClickListener( new View.OnClickListener(){
                public void onClick(View v) {
                    EventBus.getDefault().post(new Event.UpdataShareCardState(item.getId(),0));
                }
            });

        }else{
            helper.setGone(R.id.index,false);
            helper.setBackgroundRes(R.id.left_layout,R.mipmap.share_card_list_bg_black);
            helper.setGone(R.id.item_share_card_list_black_list,false);
            helper.setText(R.id.item_off_line_text,"一键移出黑名单");
            // Same icon swap as the state-1 branch; only the image and the posted state differ.
            Drawable[] drawables=((TextView)helper.getView(R.id.item_off_line_text)).getCompoundDrawables();
            Drawable drawableLeft=mContext.getResources().getDrawable(R.mipmap.share_card_black_list_ok);//得到左侧图片
            drawableLeft.setBounds(drawables[0].getBounds()); //必须设置图片大小，否则不显示，数据来自原图片大小，得到原图片的bounds
            ((TextView)helper.getView(R.id.item_off_line_text)).setCompoundDrawables(drawableLeft, null, null, null);//给textView添加drawble,对应左上右下

            helper.getView(R.id.item_share_card_list_down_line).setOnClickListener( new View.OnClickListener(){
                public void onClick(View v) {
                    EventBus.getDefault().post(new Event.UpdataShareCardState(item.getId(),1));
                }
            });
        }
        // With no store name, the field keeps this zero-based position; the check below replaces
        // it when a name exists.
        helper.setText(R.id.item_share_card_store_name,""+mData.indexOf(item));
        // The fraction is shown in tenths: 0.85 becomes 8.5 after HALF_UP to two places, giving
        // "8.5折".
        helper.setText(R.id.item_share_card_discount,""+new BigDecimal(item.getShareCardDiscount()*10.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()+"折");
        helper.setText(R.id.card_own,"持卡人："+item.getNick());
        helper.setText(R.id.card_count,"使用次数："+item.getConsumeAmount());
        // Money is taken as cents: 12345 becomes 123.45.
        helper.setText(R.id.last_money,"卡余额："+new BigDecimal(item.getMoney()/100.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        // The rate is a fraction: 0.05 becomes 5.0%.
        helper.setText(R.id.discount,"佣金比例："+new BigDecimal(item.getCommissionRate()*100.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue()+"%");
        if (item.getStoreName()!=null&&!item.getStoreName().isEmpty()){
            helper.setText(R.id.item_share_card_store_name,"当前门店："+item.getStoreName());
        }
        // This listener is set in both states, even in the branch that toggles the button off.
        helper.getView(R.id.item_share_card_list_black_list).setOnClickListener( new View.OnClickListener(){
            public void onClick(View v) {
                EventBus.getDefault().post(new Event.UpdataShareCardState(item.getId(),3));
            }
        });
    }
}
