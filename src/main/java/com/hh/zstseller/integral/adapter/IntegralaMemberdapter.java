/*
 * Binds each member entry of an integral list into one row through BaseQuickAdapter, where convert
 * fills an icon, the consume phone and the member count for each bean.
 */
package com.hh.zstseller.integral.adapter;

import android.content.Context;
import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.R;
import com.hh.zstseller.integral.Bean.IntegerMemberBean;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.util.List;

public class IntegralaMemberdapter extends BaseQuickAdapter<IntegerMemberBean.DataBean, ViewHolder>
{
    private Context context;

    private int findType = 0;

    public IntegralaMemberdapter(int layoutResId, @Nullable List<IntegerMemberBean.DataBean> data)
    {
        super(layoutResId, data);
    }

    /**
     * Keeps the context for the URL image loader; rows built with the two-argument constructor
     * leave it null, and that null is what convert then passes to setImageByUrl.
     */
    public IntegralaMemberdapter(Context context, int layoutResId, @Nullable List<IntegerMemberBean.DataBean> data)
    {
        this(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, IntegerMemberBean.DataBean bean)
    {
        // The image is loaded only when an icon URL is present; otherwise the image view is
        // cleared.
        if (bean.getIco() != null && !bean.getIco().isEmpty())
        {
            holder.setImageByUrl(context, R.id.item_integer_img, bean.getIco());
        }
        else
        {
            holder.setImageResource(R.id.item_integer_img, 0);
        }
        // Concatenating with an empty string turns any value type into text, so a null reference
        // would be shown as the word null.
        holder.setText(R.id.item_integer_phone, bean.getConsumePhone() + "");
        holder.setText(R.id.item_integer_count, bean.getMemberCount() + "");
    }
}
