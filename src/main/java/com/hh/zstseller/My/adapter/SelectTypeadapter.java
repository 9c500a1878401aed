/*
 * Lists shop types, each with a selected or unselected marker. Tapping an unselected row marks it,
 * clears the flag on every other row that had it, and refreshes just the rows that changed, so
 * exactly one row is selected afterwards. The tap then posts Event.CloseShopType on EventBus.
 */
package com.hh.zstseller.My.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.ShopTypeBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectTypeadapter extends BaseQuickAdapter<ShopTypeBean.DataBean,ViewHolder> {

    public void setIsedit(boolean isedit) {
        this.isedit = isedit;
    }

    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public boolean isIsdia() {
        return isdia;
    }

    public void setIsdia(boolean isdia) {
        this.isdia = isdia;
    }

    private boolean isdia = false;
    private boolean isedit = false;
    public SelectTypeadapter(int layoutResId) {
        super(layoutResId);
    }

    public SelectTypeadapter(int layoutResId, @Nullable List<ShopTypeBean.DataBean> data) {
        super(layoutResId, data);
    }

    public SelectTypeadapter(@Nullable List<ShopTypeBean.DataBean> data) {
        super(data);
    }

    @Override
    protected void convert(ViewHolder helper, final ShopTypeBean.DataBean item) {
        helper.setText(R.id.item_choose_shop_type_text,item.getName());
        // The marker is chosen again on every bind, so calling notifyItemChanged on a row is
        // enough to redraw its state.
        helper.setImageResource(R.id.item_choose_shop_type_select_img,item.isIsselect()?R.mipmap.shop_type_select:R.mipmap.shop_type_not_select);

        helper.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row that is already selected does nothing, and no event is posted.
                if (!item.isIsselect()) {
                    for (ShopTypeBean.DataBean b : getData()) {
                        // Rows are compared by reference, so only this exact object becomes
                        // selected. Example: with A selected and B and C not, tapping C sets C,
                        // clears A, refreshes rows 2 and 0, and leaves B untouched.
                        if (b == item) {
                            b.setIsselect(true);
                            // indexOf finds the row position to refresh, which scans the list once
                            // for each changed row.
                            notifyItemChanged(getData().indexOf(b));
                        } else {
                            if (b.isIsselect()) {
                                b.setIsselect(false);
                                notifyItemChanged(getData().indexOf(b));
                            }
                        }
                    }
                    // Posted once, after every flag in the loop has been updated.
                    EventBus.getDefault().post(new Event.CloseShopType());
                }

            }
        });
    }
}
