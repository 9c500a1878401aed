/*
 * The view type passed to onCreateViewHolder is the layout resource id itself, so inflating needs
 * no separate type-to-layout table. Each bind hands the holder and its item to convert.
 */
package com.hh.zstseller.ui.base.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list: one row layout, or one per item chosen by MultiTypeSupport
 * (the layout id is then the view type). Subclasses fill a row in convert().
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    protected Context mContext;
    protected List<T> mData;
    /**
     * Set to -1 in multi-type mode; it is not read there, because getItemViewType asks
     * mMultiTypeSupport instead.
     */
    private int mLayoutId;
    private MultiTypeSupport<T> mMultiTypeSupport;

    public CommonRecyclerAdapter(Context context, List<T> data, int layoutId) {
        mContext = context;
        mData = data;
        mLayoutId = layoutId;
    }

    public CommonRecyclerAdapter(Context context, List<T> data, MultiTypeSupport<T> multiTypeSupport) {
        this(context, data, -1);
        mMultiTypeSupport = multiTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        // Since the view type is a layout id, items that return the same layout share recycled
        // holders.
        return mMultiTypeSupport != null ? mMultiTypeSupport.getLayoutId(mData.get(position), position) : mLayoutId;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the parent so layout params resolve, but does not attach, because
        // RecyclerView adds the view itself.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(viewType, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        convert(holder, mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list reports 0 rows, so getItemViewType and onBindViewHolder, which index mData,
        // are not reached for it.
        return mData == null ? 0 : mData.size();
    }

    public abstract void convert(ViewHolder holder, T item);
}
