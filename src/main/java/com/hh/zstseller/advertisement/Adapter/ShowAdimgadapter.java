/*
 * Shows the advertisement's carousel pictures as a grid of square tiles. One placeholder item adds
 * pictures, and every other item can be edited, deleted or previewed. A tap on the placeholder or
 * on a picture starts AdImgSetActivity for result with request code 4097 on the activity set
 * through setActivity, so setActivity must be called before any tile is tapped. Deletes are posted
 * to EventBus as Event.DelectPhoto, and the adapter's own list is left for a subscriber to change.
 */
package com.hh.zstseller.advertisement.Adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.RelativeLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.UpLoadImgBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.advertisement.activity.AdImgSetActivity;
import com.hh.zstseller.ui.base.adapter.ViewHolder;
import com.hh.zstseller.untils.TOOLS;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ShowAdimgadapter extends BaseQuickAdapter<UpLoadImgBean, ViewHolder> {
    private Activity activity;

    public ShowAdimgadapter(int layoutResId, @Nullable List<UpLoadImgBean> data) {
        super(layoutResId, data);
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void convert(ViewHolder holder, final UpLoadImgBean item) {
        RelativeLayout.LayoutParams linearParams
                = (RelativeLayout.LayoutParams) holder.getView(R.id.item_upload_img).getLayoutParams(); //取控件当前的布局参数
        // Copying the width into the height makes the tile square. This works only when the width
        // is a fixed pixel size rather than a match or wrap constant.
        linearParams.height = linearParams.width;
        holder.getView(R.id.item_upload_img).setLayoutParams(linearParams);

        // The default item is the "add" tile. It shows the add icon, hides the delete button, and
        // passes the current list size, placeholder included, as "size". For example, with 3
        // entries the editor works out 7 − 3 + 1 = 5.
        if (item.isIsdefault()) {
            holder.setVisible(R.id.delectimg, false);
            holder.setImageResource(R.id.item_upload_img, R.mipmap.add_img);
            holder.getView(R.id.item_upload_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    activity.startActivityForResult(new Intent(activity, AdImgSetActivity.class).putExtra("size", mData.size()), 4097);
                }
            });
        } else {
            holder.setVisible(R.id.delectimg, true);
            // A non-empty server image URL comes first. Otherwise the tile shows the local Uri of
            // a picture cropped but not yet uploaded.
            if (item.getImgurl() != null && !item.getImgurl().isEmpty()) {
                holder.setImageByUrl(mContext, R.id.item_upload_img, item.getImgurl());
            } else {
                holder.setImageByUri(mContext, R.id.item_upload_img, item.getImg());
            }
            holder.getView(R.id.delectimg).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the event is posted here, and the item is not removed locally.
                    EventBus.getDefault().post(new Event.DelectPhoto(item));
                }
            });
            holder.getView(R.id.item_upload_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The item's position is recorded so the edited result can be put back in the
                    // same place. indexOf matches by equals, so if two entries are equal the
                    // position of the first one is used.
                    item.setIndex(getData().indexOf(item));
                    activity.startActivityForResult(new Intent(activity, AdImgSetActivity.class).putExtra("item", item), 4097);
                }
            });
        }
        // The link-preview icon's visibility depends on whether the item has a non-empty link. The
        // click listener is attached only in that case.
        holder.setGone(R.id.item_select_img_touri, item.getUrl() != null && !item.getUrl().isEmpty());
        if (item.getUrl() != null && !item.getUrl().isEmpty()) {
            holder.getView(R.id.item_select_img_touri).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    TOOLS.openWebView(mContext, item.getUrl());
                }
            });
        }
    }
}
