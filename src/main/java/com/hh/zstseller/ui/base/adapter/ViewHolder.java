/*
 * Wraps one list row and caches its child views by id, so each child is searched for once rather
 * than on every bind. The setters fetch a child through getView, change it and return this holder
 * so calls can be chained. Image setters load pictures into a child with Glide, and the click
 * setters attach listeners to the whole row.
 */
package com.hh.zstseller.ui.base.adapter;

import android.content.Context;
import android.net.Uri;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.util.Util;
import com.chad.library.adapter.base.BaseViewHolder;

public class ViewHolder
        extends BaseViewHolder{
    /**
     * Child views keyed by view id and filled lazily by getView; an id not found is stored as
     * null, so it is searched for again on the next call.
     */
    private SparseArray<View> mViews;
    public ViewHolder(View view) {
        super(view);

        mViews = new SparseArray<>();
    }
    public ViewHolder setText(int viewId, CharSequence value){
        TextView view = getView(viewId);
        view.setText(value);
        return this;
    }
    public <T extends View> T getView(int viewId)
    {
        View view = mViews.get(viewId);
        if (view == null)
        {
            view= itemView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked cast: the caller's target type must match the real view, or a
        // ClassCastException is thrown where the result is assigned.
        return (T) view;
    }
    public ViewHolder setViewVisibility(int viewId, int value){
        View view = getView(viewId);
        view.setVisibility(value);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int imageResId) {
        ImageView view=getView(viewId);
        view.setImageResource(imageResId);
        return this;
    }

    /**
     * The listener goes on the whole row, not on a child view.
     */
    public void setOnIntemClickListener(View.OnClickListener clickListener) {
        itemView.setOnClickListener(clickListener);
    }

    public void setOnIntemLongClickListener(View.OnLongClickListener clickListener){
        itemView.setOnLongClickListener(clickListener);
    }

    public ViewHolder setImageByUrl(Context context,int viewId, String url) {
        ImageView view = getView(viewId);
        // Off the main thread nothing is loaded and the holder is returned unchanged.
        if (Util.isOnMainThread()) {
            // A url containing ".gif" anywhere is loaded as an animated GIF with its source data
            // cached on disk; url must not be null, or indexOf throws.
            if (url.indexOf(".gif") != -1) {
                Glide.with(context)
                        .load(url)
                        .asGif()
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(view);
            } else {
                Glide.with(context)
                        .load(url)
                        .centerCrop()
                        .into(view);
            }
        }
        return this;
    }

    public ViewHolder setImageByUri(Context context,int viewId, Uri url) {
        ImageView view = getView(viewId);
        if (Util.isOnMainThread()) {
            Glide.with(context)
                    .load(url)
                    .centerCrop()
                    .into(view);
        }
        return this;
    }
}
