/*
 * Binds member records into list rows showing avatar, nickname, gender icon and city, then fills a
 * date and a status field chosen by the adapter-wide type. Type 1 shows the win date and
 * redemption state, type 2 the group-open date with helper count and success state, and type 3
 * whom the member helped. Type is set through setType and applies to every row alike. With the
 * default 0, the date and status views keep whatever the layout or an earlier binding of the
 * recycled holder left in them.
 */
package com.hh.zstseller.cutprice.adapter;

import android.app.Activity;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.WinMebListBean;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.adapter.ViewHolder;
import com.hh.zstseller.untils.DateUtil;

import java.util.List;

public class CutMebListadapter extends BaseQuickAdapter<WinMebListBean.DataBean, ViewHolder> {

    private Activity activity;
    /**
     * Selects which switch branch convert uses for all rows; change it before the list is bound or
     * refreshed.
     */
    private int type=0;

    public CutMebListadapter(@Nullable List<WinMebListBean.DataBean> data) {
        super(data);
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public CutMebListadapter(int layoutResId) {
        super(layoutResId);
    }

    public CutMebListadapter(int layoutResId, @Nullable List<WinMebListBean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(ViewHolder holder, final WinMebListBean.DataBean item) {
        holder.setImageByUrl(mContext, R.id.member_avatar,item.getIco() );
        holder.setText(R.id.member_name, item.getNick());
        // Gender 1 gets the boy icon; any other value, including 0, gets the girl icon.
        holder.setImageResource(R.id.member_gender,item.getGender()==1?R.mipmap.member_boy:R.mipmap.member_gril );
        holder.setText(R.id.member_address,  item.getCityName());

        switch (type) {
            case 1:
                holder.setText(R.id.member_year, "中奖时间:" + DateUtil.getTimeString(item.getEndTime(), "yyyy-MM-dd"));
                holder.setText(R.id.is_hexiao, item.getIsUse() == 1 ? "已核销" : "未核销");
                // A redeemed row (isUse 1) is drawn grey and any other value blue, so a recycled
                // row never keeps a stale colour.
                holder.setTextColor(R.id.is_hexiao, item.getIsUse() == 1 ? 0xFF9AA4C1 : 0xFF0C8DEB);
                break;
            case 2:
                holder.setText(R.id.member_year, "开团时间:" + DateUtil.getTimeString(item.getBeginTime(), "yyyy-MM-dd"));
                holder.setText(R.id.helpnum, item.getHelperNum()+"人帮助砍价");
                holder.setText(R.id.is_hexiao, item.getIsSuccess() == 1 ? "砍成" : "未砍成");
                holder.setTextColor(R.id.is_hexiao, 0xFF0C8DEB);
                break;
            case 3:
                holder.setText(R.id.member_year, "开团时间:" + DateUtil.getTimeString(item.getBeginTime(), "yyyy-MM-dd"));
                holder.setTextColor(R.id.is_hexiao, 0xFF0C8DEB);
                // Nicknames longer than 10 characters are cut to their first 8 plus "...". A
                // 12-character nick shows 8 characters and the ellipsis, while a 10-character nick
                // is shown whole.
                holder.setText(R.id.is_hexiao, "帮"+(item.getOpenUserNick().length() > 10 ? item.getOpenUserNick().substring(0, 8) + "..." : item.getOpenUserNick())+"砍价");
                holder.setText(R.id.member_year, "砍价时间:" + DateUtil.getTimeString(item.getHelpTime(), "yyyy-MM-dd"));
                break;
            default:
                break;
        }

        holder.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }
}
