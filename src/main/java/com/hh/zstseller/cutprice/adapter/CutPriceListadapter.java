/*
 * Binds bargain activities into list rows showing number, title, first cover image, task count,
 * win/share ratio and helper count. Tapping a row opens CutPriceDetailActivity with the activity
 * id. The state label caches its layout-defined colour and drawables in a view tag on the first
 * bind. Later binds of a recycled view can then undo the grey "ended" look.
 */
package com.hh.zstseller.cutprice.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.CutPriceListBean;
import com.hh.zstseller.R;
import com.hh.zstseller.cutprice.CutPriceDetailActivity;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.util.List;

public class CutPriceListadapter extends BaseQuickAdapter<CutPriceListBean.DataBean, ViewHolder> {

    private Activity activity;
    public CutPriceListadapter(int layoutResId, @Nullable List<CutPriceListBean.DataBean> data) {
        super(layoutResId, data);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public CutPriceListadapter(@Nullable List<CutPriceListBean.DataBean> data) {
        super(data);
    }

    public CutPriceListadapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder holder, final CutPriceListBean.DataBean item) {
        holder.setText(R.id.item_cut_price_no, "活动编号："+item.getId());
        holder.setText(R.id.item_cut_price_title, item.getTitle());

        // State 0 is ended and is drawn grey with its compound drawables cleared. State 1 sets the
        // text and restores the layout's own colour and drawables. Other values change none of these.
        TextView stateView = (TextView) holder.getView(R.id.item_card_state);
        // The snapshot is taken on the first bind of this view, before the switch below can alter
        // it, so it always holds the layout's own colours and drawables. Without it, a view greyed
        // for state 0 and then reused for state 1 would stay grey and lose its icon.
        if (stateView.getTag(R.id.item_card_state) == null) {
            stateView.setTag(R.id.item_card_state, new Object[]{stateView.getTextColors(), stateView.getCompoundDrawables()});
        }
        // Element 0 is the ColorStateList and element 1 the four compound drawables in left, top,
        // right, bottom order, as getCompoundDrawables returns them.
        Object[] initialState = (Object[]) stateView.getTag(R.id.item_card_state);
        switch (item.getState()){
            case 0:
                holder.setTextColor(R.id.item_card_state,0xFF5D6272);
                holder.setText(R.id.item_card_state,"已结束");
                ((TextView)holder.getView(R.id.item_card_state)).setCompoundDrawables(null,null,null,null);
                break;
            case 1:
                holder.setText(R.id.item_card_state,"活动中");
                stateView.setTextColor((ColorStateList) initialState[0]);
                Drawable[] initialDrawables = (Drawable[]) initialState[1];
                stateView.setCompoundDrawables(initialDrawables[0], initialDrawables[1], initialDrawables[2], initialDrawables[3]);
                break;
        }

        // mainImg can hold several comma-separated URLs and only the first is loaded:
        // "a.jpg,b.jpg" loads a.jpg, and a value with no comma loads as a whole.
        holder.setImageByUrl(mContext, R.id.item_cut_price_icon,item.getMainImg().split(",")[0]);

        holder.setText(R.id.item_cut_price_pub_count, ""+item.getTasksNum());
        // Shown as winners over shares, for example 3 and 10 give "3/10".
        holder.setText(R.id.item_cut_price_win_number, item.getWinNumber()+"/"+item.getShareNum());
        holder.setText(R.id.item_cut_price, ""+item.getHelperNum());
        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mContext is used instead of the stored activity, so the detail screen opens even
                // if setActivity was never called; it reads the id under "bargainId".
                mContext.startActivity(new Intent(mContext, CutPriceDetailActivity.class).putExtra("bargainId",item.getId()));
            }
        });
    }
}
