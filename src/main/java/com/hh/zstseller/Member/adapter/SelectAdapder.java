/*
 * Binds MemberBean items into a draggable BaseItemDraggableAdapter list, showing each member's
 * avatar and nickname.
 */
package com.hh.zstseller.Member.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.zstseller.R;
import com.hh.zstseller.db.MemberBean;

import java.util.List;

public class SelectAdapder extends BaseItemDraggableAdapter<MemberBean, BaseViewHolder> {

    public SelectAdapder(int layoutResId, List<MemberBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        ImageView imageView = helper.getView(R.id.item_avator);
        // Loads the icon URL with Glide when present; otherwise sets the default avatar so a
        // recycled row drops the previous member's image.
        if (!TextUtils.isEmpty(item.getIco())) {
            Glide.with(mContext).load(item.getIco()).into(imageView);
        } else {
            imageView.setImageResource(R.mipmap.default_avatar);
        }

        helper.setText(R.id.item_name, item.getNick());
    }
}
