/*
 * Binds each invited-shop record to a list row through BaseQuickAdapter. It shows the record's
 * logo, address, name, contact phone and distance, and sets a row listener that opens the shop
 * detail screen with that record attached.
 */
package com.hh.zstseller.shoprecommend.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.InviteShopBean;
import com.hh.zstseller.R;
import com.hh.zstseller.shoprecommend.MyInviteShopDetailActivity;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.util.List;

public class InviteShopadapter extends BaseQuickAdapter<InviteShopBean.DataBean, ViewHolder> {
    private int type = 0;
    private Activity activity;

    public InviteShopadapter(int layoutResId) {
        super(layoutResId);
    }

    public InviteShopadapter(@Nullable List<InviteShopBean.DataBean> data) {
        super(data);
    }

    public InviteShopadapter(int layoutResId, @Nullable List<InviteShopBean.DataBean> data) {
        super(layoutResId, data);
    }


    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }





    /**
     * Runs once per visible row. Every view is rewritten on each call, so a recycled holder shows
     * none of the previous record's values.
     */
    @Override
    protected void convert(ViewHolder helper, InviteShopBean.DataBean item) {
        helper.setImageByUrl(mContext,R.id.item_myinvite_shop_ico,item.getSupplierLogo());
        helper.setText(R.id.item_myinvite_shop_address,item.getUnitAddress());
        helper.setText(R.id.item_myinvite_shop_name,item.getShopName());
        helper.setText(R.id.item_myinvite_shop_phone,item.getContactPhone());
        // The unit is appended as plain text with no rounding, so a distance of 3.5 shows as
        // "3.5km".
        helper.setText(R.id.item_myinvite_shop_location,item.getDistance()+"km");


        helper.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures this row's item, so a tap opens the record bound at that
                // moment. Passing it through putExtra requires DataBean to be Serializable or
                // Parcelable, and it is stored under the key "item".
                mContext.startActivity(new Intent(mContext, MyInviteShopDetailActivity.class).putExtra("item",item));

            }
        });
    }



}
