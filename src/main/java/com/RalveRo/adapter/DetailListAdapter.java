/*
 * Binds each claim in the list to a row view that the list widget reuses. getView inflates a row
 * only when none is recycled, then fills the avatar, nick, time, amount and lucky marker from the
 * item at that position. The unit suffix is fixed once in the constructor, so every row of one
 * adapter shows the same unit.
 */
package com.RalveRo.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.RalveRo.Bean.RepacketBean;
import com.hh.zstseller.R;
import com.image.loader.ImageLoader;

import java.util.List;

/**
 * Claims of one red packet: who took how much and when. dataType "0" shows traffic in M,
 * otherwise money in 元; showLucky marks the luckiest claim.
 */
public class DetailListAdapter extends BaseAdapter {

    private final Activity activity;
    private final List<RepacketBean> list;
    private final String unit;
    private final boolean showLucky;

    public DetailListAdapter(Activity activity, List<RepacketBean> list, String dataType, boolean showLucky) {
        this.activity = activity;
        this.list = list;
        // Any dataType other than "0", null included, gives 元. For example, dataType "1" with
        // amount "2.5" shows as "2.5元".
        this.unit = "0".equals(dataType) ? "M" : "元";
        this.showLucky = showLucky;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled rows keep their previous content, so every field below is set on each call,
        // including the default avatar and the marker's visibility.
        if (convertView == null) {
            convertView = activity.getLayoutInflater().inflate(R.layout.rp_details_list_item, parent, false);
        }
        RepacketBean item = list.get(position);
        ImageView avatar = (ImageView) convertView.findViewById(R.id.rp_item_avatar);
        if (!TextUtils.isEmpty(item.getIco())) {
            ImageLoader.with(activity).load(item.getIco()).into(avatar);
        } else {
            avatar.setImageResource(R.mipmap.default_avatar);
        }
        ((TextView) convertView.findViewById(R.id.rp_item_nick)).setText(item.getNick());
        ((TextView) convertView.findViewById(R.id.rp_item_time)).setText(item.getCreatTime());
        ((TextView) convertView.findViewById(R.id.rp_item_amount)).setText(item.getReceiveData() + unit);
        // Shown only when the adapter was built with showLucky and the claim's isBestLuck is
        // exactly "1". Otherwise GONE, which also hides a marker left over on a recycled row.
        convertView.findViewById(R.id.rp_item_lucky)
                .setVisibility(showLucky && "1".equals(item.getIsBestLuck()) ? View.VISIBLE : View.GONE);
        return convertView;
    }
}
