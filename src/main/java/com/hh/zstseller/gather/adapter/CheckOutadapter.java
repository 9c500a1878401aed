/*
 * Binds each audit record (CheckMsgBean.DataBean) into one list row: a timestamp, a logo, a title,
 * a store-name line and an HTML remark, plus a click that opens an editor. The isad flag switches
 * the adapter between two modes. It decides which timestamp is shown and which screen a click
 * opens. The host must call setActivity before rows are bound, because image loading uses that
 * activity.
 */
package com.hh.zstseller.gather.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.CheckMsgBean;
import com.hh.zstseller.R;
import com.hh.zstseller.advertisement.activity.EditAdActivity;
import com.hh.zstseller.gather.NewStoreActivity;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.util.List;

public class CheckOutadapter  extends BaseQuickAdapter<CheckMsgBean.DataBean,ViewHolder> {
    /**
     * Context passed to the ViewHolder image loader at each bind; it stays null until setActivity
     * is called.
     */
    private Activity activity;
    /**
     * Mode switch, false by default. False shows the audit time and opens NewStoreActivity on
     * click; true shows the creation time and opens EditAdActivity.
     */
    private boolean isad = false;

    public CheckOutadapter(int layoutResId) {
        super(layoutResId);
    }

    public  CheckOutadapter(int layoutResId, @Nullable List<CheckMsgBean.DataBean> data){
        super(layoutResId,data);
    }

    public CheckOutadapter(@Nullable List<CheckMsgBean.DataBean> data) {
        super(data);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void convert(final ViewHolder helper, final CheckMsgBean.DataBean item) {


        if (isad) {
            helper.setText(R.id.item_checkin_time,item.getCreateTimeStr());
        } else {
            helper.setText(R.id.item_checkin_time, item.getAuditTimeStr());
        }

        // A null or empty logo URL skips the image load and clears the image view.
        if (item.getAuditLogo()!=null && !item.getAuditLogo().isEmpty()){
            helper.setImageByUrl(activity,R.id.item_checkin_ico,item.getAuditLogo());
        }else{
            helper.setImageResource(R.id.item_checkin_ico, 0);
        }
        helper.setText(R.id.item_checkin_title,item.getAuditTitle());
        helper.setText(R.id.item_checkin_store_name,"门店名称：" + item.getStoreName());
        // Html.fromHtml(String, int) exists only from API 24 (N), so older devices fall back to
        // the one-argument form, which has the same legacy parsing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ){
            helper.setText(R.id.item_checkin_remark, Html.fromHtml(item.getRemark(),Html.FROM_HTML_MODE_LEGACY));
        } else {
            helper.setText(R.id.item_checkin_remark, Html.fromHtml(item.getRemark()));
        }

        // A new listener is built on every bind and captures this row's item, so a recycled row
        // view always navigates with the record it currently shows.
        helper.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isad is read when the click happens, not when the row was bound. Calling setIsad
                // after binding changes where already-bound rows navigate, while their timestamps
                // stay as bound until the list rebinds.
                if (!isad) {
                    // The store editor receives this row's shop store id, with isApply fixed at 1
                    // and addoredit fixed at 2.
                    mContext.startActivity(new Intent(mContext, NewStoreActivity.class)
                            .putExtra("storeid",item.getShopStoreId())
                            .putExtra("isApply",1)
                            .putExtra("addoredit",2));
                } else {
                    // The ad editor receives the record's sn and its isModifyLog value instead of
                    // a store id.
                    mContext.startActivity(new Intent(mContext, EditAdActivity.class)
                            .putExtra("sn",item.getSn())
                            .putExtra("isModifyLog",item.getIsModifyLog())
                    );
                }
            }
        });

    }

    public boolean isIsad() {
        return isad;
    }

    public void setIsad(boolean isad) {
        this.isad = isad;
    }





}
