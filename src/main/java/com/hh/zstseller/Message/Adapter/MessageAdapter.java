/*
 * Binds stored system messages into a multi-type RecyclerView list, choosing a row layout from
 * each message's item type. Plain-text and HTML messages share one text layout. Image-text
 * messages use a layout with a picture that Glide loads from the share icon URL. HTML rows render
 * the remark as formatted text and post an event on the bus when their details link is tapped.
 */
package com.hh.zstseller.Message.Adapter;

import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.db.SystemMsg;
import com.hh.zstseller.untils.TOOLS;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MessageAdapter extends BaseMultiItemQuickAdapter<SystemMsg, BaseViewHolder> {
    /**
     * Each type code is mapped to a layout in the constructor and to a binding branch in convert,
     * keyed by SystemMsg.getItemType().
     */
    public static final int ITEM_HTML = 6;
    public static final int ITEM_IMAGE_TEXT = 3;
    public static final int ITEM_TEXT = 2;

    public MessageAdapter(List<SystemMsg> data) {
        super(data);
        // ITEM_TEXT and ITEM_HTML reuse the same text layout; convert differs only in how it fills
        // the message and whether the details link stays visible.
        addItemType(ITEM_TEXT, R.layout.layout_msg_text_info);
        addItemType(ITEM_HTML, R.layout.layout_msg_text_info);
        addItemType(ITEM_IMAGE_TEXT, R.layout.layout_msg_info);
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    @Override
    protected void convert(BaseViewHolder helper, SystemMsg item) {
        switch (item.getItemType()) {
            case ITEM_HTML:
                TOOLS.textHtmlClick(mContext, (TextView) helper.getView(R.id.tv_msg_msg));
                helper.setText(R.id.tv_item_title, item.getTitle())
                        .setText(R.id.timestamp, item.getCreateDate())
                        .setText(R.id.tv_msg_msg, item.getRemark());
                // FROM_HTML_MODE_LEGACY exists only from API 24, so older devices fall back to the
                // single-argument fromHtml; either result replaces the plain remark set just
                // above.
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                    helper.setText(R.id.tv_msg_msg, Html.fromHtml(item.getRemark(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    helper.setText(R.id.tv_msg_msg, Html.fromHtml(item.getRemark()));
                }
                // Views are recycled, so a listener is attached on every bind; a tap posts
                // CheckAmmountView on the default EventBus for subscribers to handle.
                helper.getView(R.id.tv_look_details).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if(item.getItemType() != ITEM_TEXT) {
                            EventBus.getDefault().post(new Event.CheckAmmountView());
                        }
                    }
                });
                break;
            case ITEM_TEXT:
                helper.setText(R.id.tv_item_title, item.getTitle())
                        .setText(R.id.timestamp, item.getCreateDate())
                        .setText(R.id.tv_msg_msg, item.getRemark());
                // Plain-text rows hide the details link, since setGone with false sets the view to
                // GONE.
                helper.setGone(R.id.tv_look_details,false);
                break;
            case ITEM_IMAGE_TEXT:
                // Image-text rows show the creation date in two views, timestamp and tv_item_date.
                helper.setText(R.id.tv_item_title, item.getTitle())
                        .setText(R.id.timestamp, item.getCreateDate())
                        .setText(R.id.tv_item_date, item.getCreateDate())
                        .setText(R.id.tv_msg_msg, item.getRemark());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    helper.setText(R.id.tv_msg_msg, Html.fromHtml(item.getRemark(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    helper.setText(R.id.tv_msg_msg, Html.fromHtml(item.getRemark()));
                }
                ImageView imageView = helper.getView(R.id.tv_msg_image);
                // Glide loads the share icon URL asynchronously into the recycled ImageView,
                // replacing any image left from a row bound earlier.
                Glide.with(mContext)
                        .load(item.getShareIcoUrl())
                        .into(imageView);
                break;
        }
    }

}
