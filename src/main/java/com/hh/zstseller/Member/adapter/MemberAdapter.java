/*
 * Binds one list of MemberBean items in three layouts chosen by item type. Type 1 shows the
 * empty-data placeholder, type 2 a member row with avatar, badges and profile details, and type 3
 * a date header with the count of new members. setHeaderVisable switches header rows between
 * showing their filter layout and showing the date text, and other item types bind nothing.
 */
package com.hh.zstseller.Member.adapter;

import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hh.zstseller.R;
import com.hh.zstseller.db.MemberBean;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.TOOLS;

import java.util.List;

public class MemberAdapter extends BaseMultiItemQuickAdapter<MemberBean, BaseViewHolder> {

    /**
     * When true, header rows hide filter_layout and leave their date and count text unchanged.
     */
    private boolean isVisableHeader = false;

    public MemberAdapter(List<MemberBean> data) {
        super(data);
        addItemType(1, R.layout.no_data_layout);
        addItemType(2, R.layout.item_member);
        addItemType(3, R.layout.member_header_item);
    }

    public void setHeaderVisable(boolean isLoad) {
        isVisableHeader = isLoad;
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberBean item) {
        switch (item.getItemType()) {
            case 1:
                helper.setVisible(R.id.no_data_view, true);
                break;
            case 2:
                helper.setText(R.id.member_name, item.getDisplayName());
                helper.getView(R.id.member_avatar);

                // BaseViewHolder.setGone shows the view on true and removes it on false, so the
                // VIP badge appears only when userRole is 1.
                helper.setGone(R.id.member_ifvip, item.getUserRole() == 1);
                // isDirect 1 selects invite_member_one, 2 selects invite_member_three, and any
                // other value selects invite_member_two.
                helper.setImageResource(R.id.member_where, item.getIsDirect() == 1 ? R.mipmap.invite_member_one
                        : item.getIsDirect() == 2 ? R.mipmap.invite_member_three : R.mipmap.invite_member_two);

                ImageView imageView = helper.getView(R.id.member_avatar);
                // Without an icon URL the default avatar is set explicitly, so a recycled row does
                // not keep the last member's picture.
                if (!TextUtils.isEmpty(item.getIco())) {
                    Glide.with(CsipSharedPreferences.ZstSellerApp.applicationContext).load(item.getIco()).into(imageView);
                } else {
                    helper.setImageResource(R.id.member_avatar, R.mipmap.me_default_avator);
                }

                // Birth year and logon count are strings that must not be null; "0" marks an
                // unknown year.
                if (item.getBirthYear().equals("0")) {
                    helper.setText(R.id.member_year, "--");
                } else {
                    helper.setText(R.id.member_year, TOOLS.BirthDayArea(item.getBirthYear()));
                }
                helper.setText(R.id.member_area, item.getCityName());
                helper.setText(R.id.member_device, item.getDevice());
                // Gender "0" shows the girl icon, and any other value, including null, shows the
                // boy icon.
                if ("0".equals(item.getGender())) {
                    helper.setImageResource(R.id.member_gender, R.mipmap.member_gril);
                } else
                    helper.setImageResource(R.id.member_gender, R.mipmap.member_boy);

                // A logon count of "0" removes the activity badge; otherwise the badge shows the
                // count formatted through the activity_times string.
                if (item.getLogonCount().equals("0")) {
                    helper.setGone(R.id.activity_times, false);
                } else {
                    helper.setGone(R.id.activity_times, true);
                    helper.setText(R.id.activity_times, String.valueOf(mContext.getResources().getString(R.string.activity_times, item.getLogonCount())));

                }
                break;
            case 3:
                if (isVisableHeader) {
                    helper.setGone(R.id.filter_layout, false);
                } else {
                    helper.setGone(R.id.filter_layout, true);
                    // setVisible only makes the divider invisible and keeps its space, so the
                    // header at list position 0 shows no divider above it.
                    if (helper.getLayoutPosition() == 0) {
                        helper.setVisible(R.id.header_div, false);
                    } else {
                        helper.setVisible(R.id.header_div, true);
                    }

                    helper.setText(R.id.header, item.getCreateTime());
                    helper.setText(R.id.header_new, "新增" + item.getMemberCount());
                }
        }
    }
}
