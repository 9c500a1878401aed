/*
 * Fills each store row with its logo, name, address and share-card count. Only stores with a
 * positive count get a row click that opens ShareCardListActivity, passing the store id under the
 * "storeid" extra. All other rows get a listener that does nothing.
 */
package com.hh.zstseller.sharecard.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.R;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.sharecard.ShareCardListActivity;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.util.List;

public class StoreListadapter extends BaseQuickAdapter<ShopStores, ViewHolder> {
    private Activity activity;

    public StoreListadapter(int layoutResId, @Nullable List<ShopStores> data) {
        super(layoutResId, data);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public StoreListadapter(@Nullable List<ShopStores> data) {
        super(data);
    }

    public StoreListadapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(ViewHolder helper, ShopStores item) {
        // A null or empty logo URL skips the load and clears the image view.
        if (!TextUtils.isEmpty(item.getStoreLogo())){
            helper.setImageByUrl(mContext,R.id.store_logo,item.getStoreLogo());
        }else{
            helper.setImageResource(R.id.store_logo, 0);
        }
        helper.setText(R.id.store_name,item.getStoreName());
        helper.setText(R.id.store_address,item.getAddress());
        if (item.getSvipShareCardCount()>0){
            // The trailing ">" marks the rows you can tap: a count of 3 gives "共3张 >", while 0 or
            // a negative count falls to the other branch.
            helper.setText(R.id.totle_share_count,"共"+item.getSvipShareCardCount()+"张 >");
            helper.setOnIntemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The item is captured when the row is bound, so the click opens the store the
                    // row shows at that time.
                    mContext.startActivity(new Intent(mContext, ShareCardListActivity.class).putExtra("storeid",item.getId()));
                }
            });
        }else{
            helper.setText(R.id.totle_share_count,"共"+item.getSvipShareCardCount()+"张");
            // The empty listener replaces any listener left by a recycled row that had cards, so a
            // zero-count row opens nothing.
            helper.setOnIntemClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

    }
}
