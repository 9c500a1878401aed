/*
 * Lists the EditNewsBean blocks of a news article being edited. Each row has HTML text, an image,
 * a drag handle, an add button and a delete button, and rows can be reordered by drag. Most taps
 * are not acted on here. They are posted on the default EventBus as Event objects carrying the
 * row's add button and item, and delete removes the item directly. Pressing the drag handle hands
 * the holder to the OnStartDragListener. The holder's callbacks raise or lower the card's
 * elevation and post DragItemOK when a drag ends. isselected hides every add button on the next
 * bind.
 */
package com.hh.zstseller.newpash.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.EditNewsBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.newpash.ItemTouchHelperAdapter;
import com.hh.zstseller.newpash.ItemTouchHelperViewHolder;
import com.hh.zstseller.newpash.OnStartDragListener;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.io.File;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditNewsadapter extends BaseQuickAdapter<EditNewsBean, EditNewsadapter.ItemViewHolder> implements ItemTouchHelperAdapter {

    /**
     * Called with the holder on ACTION_DOWN of its drag handle.
     */
    private final OnStartDragListener mDragStartListener;

    /**
     * Used to load images with Glide and to read the screen density in dpToPx.
     */
    private Context context;

    public EditNewsadapter(Context context, int layoutResId, @Nullable List<EditNewsBean> data, OnStartDragListener mDragStartListener) {
        super(layoutResId, data);
        this.mDragStartListener = mDragStartListener;
        this.context = context;
    }

    /**
     * Read only inside convert, so a change shows on rows bound afterwards unless the caller also
     * notifies the adapter.
     */
    private boolean isselected = false;

    public boolean isIsselected() {
        return isselected;
    }

    public void setIsselected(boolean isselected) {
        this.isselected = isselected;
    }

    @Override
    protected void convert(final EditNewsadapter.ItemViewHolder holder, final EditNewsBean itembean) {
        // Null text clears the view; otherwise a recycled holder would keep the previous item's
        // text.
        if (itembean.getTextcontent() == null) {
            holder.textView.setText("");
        } else {
            // On API 24 and above, FROM_HTML_MODE_LEGACY matches what the one-argument fromHtml
            // does on older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                holder.textView.setText(Html.fromHtml(itembean.getTextcontent(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                holder.textView.setText(Html.fromHtml(itembean.getTextcontent()));
            }
        }
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new Event.EditNewContent(holder.addimg, itembean));
            }
        });

        // A local Uri takes priority. A URL containing http is loaded by Glide as a remote
        // address, and one containing storage is loaded as a file path. Any other URL, or no image
        // at all, clears the view so a recycled row shows no stale picture.
        if (itembean.getImguri() != null) {
            holder.contenticon.setImageURI(itembean.getImguri());
        } else {
            if (itembean.getImgurl() != null) {
                if (itembean.getImgurl().contains("http")) {
                    Glide.with(context)
                            .load(itembean.getImgurl()).into(holder.contenticon);
                } else if (itembean.getImgurl().contains("storage")) {
                    Glide.with(context)
                            .load(new File(itembean.getImgurl())).into(holder.contenticon);
                } else {
                    holder.contenticon.setImageDrawable(null);
                }
            } else {
                holder.contenticon.setImageDrawable(null);
            }
        }
        holder.contenticon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                EventBus.getDefault().post(new Event.EditNewImg(holder.addimg, itembean));
            }
        });
        // On ACTION_DOWN the drag is started and a DragItem carrying the holder is posted.
        // Returning false leaves the touch unconsumed so other handlers still see it.
        holder.handleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (MotionEvent.ACTION_DOWN == event.getAction()) {
                    mDragStartListener.onStartDrag(holder);
                    EventBus.getDefault().post(new Event.DragItem(holder));
                }
                return false;
            }
        });
        // INVISIBLE rather than GONE keeps the add button's space, so the row layout does not
        // shift when the mode changes.
        if (isselected) {
            holder.addimg.setVisibility(View.INVISIBLE);
        } else {
            holder.addimg.setVisibility(View.VISIBLE);
        }
        // Posts a DragItem with no holder, unlike the handle's touch listener; returning false
        // leaves the long press unconsumed.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {

                EventBus.getDefault().post(new Event.DragItem());
                return false;
            }
        });
        holder.addimg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is found with indexOf at click time, so it follows any earlier
                // moves or removals. It is the first entry equal to itembean, or -1 if none is
                // left.
                EventBus.getDefault().post(new Event.AddNewItem(holder.addimg, mData.indexOf(itembean)));
            }
        });

        holder.deleteicon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                remove(mData.indexOf(itembean));
            }
        });
    }


    @Override
    public void onItemDismiss(int position) {
        // Removes the entry and notifies only that row, so the rows below animate up instead of
        // the whole list rebinding.
        mData.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public boolean onItemMove(int fromPosition, int toPosition) {
        // The data swap uses positions one lower than those passed in, while the notification uses
        // them unchanged. For example, a move from 3 to 4 swaps mData[2] and mData[3] and animates
        // adapter rows 3 and 4.
        Collections.swap(mData, fromPosition - 1, toPosition - 1);
        notifyItemMoved(fromPosition, toPosition);
        return true;
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * Finds its child views once at creation. convert wires the text, image, handle, add and
     * delete views, and the drag callbacks change bglayout's elevation.
     */
    public class ItemViewHolder extends ViewHolder implements ItemTouchHelperViewHolder {
        public final TextView textView;
        public final ImageView handleView;
        public final RelativeLayout bglayout;
        public final ImageView addimg;
        public final ImageView contenticon;
        public final ImageView deleteicon;

        public ItemViewHolder(View itemView) {
            super(itemView);
            deleteicon = (ImageView) itemView.findViewById(R.id.item_edit_news_delete);
            textView = (TextView) itemView.findViewById(R.id.item_edit_news_add_content);
            handleView = (ImageView) itemView.findViewById(R.id.item_edit_news_drag);
            bglayout = (RelativeLayout) itemView.findViewById(R.id.item_edit_news_layout);
            addimg = (ImageView) itemView.findViewById(R.id.item_edit_news_add);
            contenticon = (ImageView) itemView.findViewById(R.id.item_edit_news_add_img);
        }

        /**
         * Runs when a drag starts and raises the card to 7dp so it appears lifted while it moves.
         * setElevation needs API 21.
         */
        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onItemSelected() {
            itemView.setBackgroundColor(Color.TRANSPARENT);
            bglayout.setElevation(dpToPx(7));
        }

        @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
        @Override
        public void onItemClear() {
            // Drops back to the resting 3dp and posts DragItemOK so a subscriber can react to the
            // finished drag.
            itemView.setBackgroundColor(Color.TRANSPARENT);
            bglayout.setElevation(dpToPx(3));
            EventBus.getDefault().post(new Event.DragItemOK());
        }
    }

    private float dpToPx(float dp) {
        // Multiplies by the display density; at density 2.0, 7dp becomes 14px.
        return (float) (dp * context.getResources().getDisplayMetrics().density);
    }
}
