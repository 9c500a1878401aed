/*
 * Lists the chosen members (`MemberBean`) in a quick adapter. Each row shows the member's
 * nickname, and tapping a row posts `Event.ReMoveVipBean` carrying that member on the default
 * EventBus, so a subscriber can take it out of the selection.
 */
package com.hh.zstseller.cardactivity.adapter;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.db.MemberBean;
import com.hh.zstseller.ui.base.adapter.ViewHolder;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectVipadapter extends BaseQuickAdapter<MemberBean, ViewHolder> {


    /**
     * Set only by the three-argument constructor; `convert` does not read it.
     */
    private Context context;
    public SelectVipadapter(int layoutResId, @Nullable List<MemberBean> data) {
        super(layoutResId, data);
    }
    public SelectVipadapter(Context context, int layoutResId, @Nullable List<MemberBean> data) {
        this(layoutResId, data);
        this.context = context;
    }
    @Override
    protected void convert(final ViewHolder helper, final MemberBean bean) {



        // A null or empty nick clears the name, so a recycled row shows no earlier member's name.
        if (bean.getNick() != null && !bean.getNick().isEmpty()) {
            helper.setText(R.id.user_name, bean.getNick());
        } else {
            helper.setText(R.id.user_name, "");
        }
        //选择会员移除选中
        helper.setOnIntemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The event carries this row's own `MemberBean`, so subscribers can tell which
                // member was tapped.
                EventBus.getDefault().post(new Event.ReMoveVipBean(bean));
            }
        });
    }
}
