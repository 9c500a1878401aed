/*
 * Binds banner items to a recycler list. Each AdvertiseBean fills one row with its info text and
 * an image loaded from its URL.
 */
package com.hh.zstseller.advertisement.Adapter;

import android.content.Context;

import com.hh.zstseller.Bean.AdvertiseBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.adapter.CommonRecyclerAdapter;
import com.hh.zstseller.ui.base.adapter.MultiTypeSupport;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.util.List;

public class BannerAdapter extends CommonRecyclerAdapter<AdvertiseBean> {
    private Context mContext = null;
    private List<AdvertiseBean> datas;

    /**
     * Keeps the context for image loading in convert, and keeps the list in datas for this
     * single-layout constructor.
     */
    public BannerAdapter(Context context, List<AdvertiseBean> data, int layoutId) {
        super(context, data, layoutId);
        mContext = context;
        this.datas = data;
    }

    /**
     * This multi-type constructor keeps the context but leaves datas unset.
     */
    public BannerAdapter(Context context, List<AdvertiseBean> data, MultiTypeSupport<AdvertiseBean> multiTypeSupport) {
        super(context, data, multiTypeSupport);
        mContext = context;
    }


    @Override
    public void convert(ViewHolder holder, AdvertiseBean dataresult) {
        // The text comes from getInfotext and the image from getUrl, with the stored context
        // passed to the image loader.
        holder.setText(R.id.item_advertise_info, dataresult.getInfotext());
        holder.setImageByUrl(mContext, R.id.item_advertise_img, dataresult.getUrl());
    }


}
