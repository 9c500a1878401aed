/*
 * Renders a list of card-coupon activities (`CardBeans.DataBean`) in a quick adapter, one row per
 * entry. `convert` styles each row from the entry's state, push type and coupon type. It also
 * fills in the pushed, received and used counts and attaches two click actions. A row tap opens
 * `CardInfoActivity` with the entry as the "item" extra. The swipe menu's end button asks for
 * confirmation and then calls `setendactivity`, which on success posts `Event.RefreshCard` on the
 * default EventBus so subscribers can reload the list.
 */
package com.hh.zstseller.cardactivity.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.cardactivity.Bean.CardBeans;
import com.hh.zstseller.cardactivity.CardInfoActivity;
import com.hh.zstseller.ui.base.EasySwipeMenuLayout;
import com.hh.zstseller.ui.base.adapter.ViewHolder;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.DialogFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class Cardadapter extends BaseQuickAdapter<CardBeans.DataBean, ViewHolder> {

    private int findType = 0;
    /**
     * Only the three-argument constructor sets this field, and the row-tap handler starts an
     * activity through it.
     */
    private Context context;
    public Cardadapter(int layoutResId, @Nullable List<CardBeans.DataBean> data) {
        super(layoutResId, data);
    }
    public Cardadapter(Context context, int layoutResId, @Nullable List<CardBeans.DataBean> data) {
        this(layoutResId, data);
        this.context = context;
    }
    @Override
    protected void convert(final ViewHolder helper, final CardBeans.DataBean bean) {
        helper.setText(R.id.item_card_no, "活动编号:" + bean.getId());
        final EasySwipeMenuLayout menuLayout = helper.getView(R.id.easyswitpelayout);
        // Only states 0, 1 and 2 are styled; any other value changes none of the icon, label,
        // colour or background views.
        switch (bean.getState()) {
            case 0:
                // Push types 1, 2 and 3 pick the normal, area and targeted icons, and the
                // "not_activity" variants are used only in the ended state.
                switch (bean.getActivePushType()) {
                    case 1:

                        helper.setImageResource(R.id.item_card_activity_push_type, R.mipmap.nomal_push_activity);
                        break;
                    case 2:

                        helper.setImageResource(R.id.item_card_activity_push_type, R.mipmap.aoe_push_activity);
                        break;
                    case 3:

                        helper.setImageResource(R.id.item_card_activity_push_type, R.mipmap.aim_push_activity);
                        break;
                }
                helper.setText(R.id.item_card_state, "未开始");
                helper.setBackgroundRes(R.id.item_card_dec, R.drawable.corner_card_blue_nor);
                // Colours are packed ARGB ints written as negative decimals; the not-started and
                // ended states share this grey.
                helper.setTextColor(R.id.item_card_state, -3091231);
                ((TextView) helper.getView(R.id.item_card_state)).setCompoundDrawables(null, null, null, null);
                break;
            case 1:
                switch (bean.getActivePushType()) {
                    case 1:

                        helper.setImageResource(R.id.item_card_activity_push_type, R.mipmap.nomal_push_activity);
                        break;
                    case 2:

                        helper.setImageResource(R.id.item_card_activity_push_type, R.mipmap.aoe_push_activity);
                        break;
                    case 3:

                        helper.setImageResource(R.id.item_card_activity_push_type, R.mipmap.aim_push_activity);
                        break;
                }
                // The active state alone uses the non-"_nor" background. Unlike states 0 and 2, it
                // does not clear the label's compound drawables.
                helper.setBackgroundRes(R.id.item_card_dec, R.drawable.corner_card_blue);
                helper.setText(R.id.item_card_state, "活动中");
                helper.setTextColor(R.id.item_card_state, -15863);

                break;
            case 2:
                switch (bean.getActivePushType()) {
                    case 1:

                        helper.setImageResource(R.id.item_card_activity_push_type, R.mipmap.nomal_push_not_activity);
                        break;
                    case 2:

                        helper.setImageResource(R.id.item_card_activity_push_type, R.mipmap.aoe_push_not_activity);
                        break;
                    case 3:

                        helper.setImageResource(R.id.item_card_activity_push_type, R.mipmap.aim_push_not_activity);
                        break;
                }
                helper.setBackgroundRes(R.id.item_card_dec, R.drawable.corner_card_blue_nor);
                helper.setText(R.id.item_card_state, "已结束");
                helper.setTextColor(R.id.item_card_state, -3091231);
                ((TextView) helper.getView(R.id.item_card_state)).setCompoundDrawables(null, null, null, null);
                break;
        }
        // The listener is reset on every bind, so a recycled row always ends the activity of the
        // entry now shown.
        helper.getView(R.id.item_interg_end_activity).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel button's listener is empty; only the second listener acts.
                DialogFactory.getConfirmDialog2(mContext, "提示", "确认结束活动？", "取消", "确认", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //结束
                        setendactivity(bean);
                        // The swipe menu closes as soon as the request is sent, without waiting
                        // for its reply.
                        menuLayout.resetStatus();
                    }
                }).show();
            }
        });
        // Prefixing "" turns the int into a String, which avoids the `setText(int)` overload that
        // would read it as a resource id.
        helper.setText(R.id.item_card_activity_sended_text, "" + bean.getPushedCount());
        helper.setText(R.id.item_card_activity_get_text, "" + bean.getReceivedCount());
        helper.setText(R.id.item_card_activity_used_text, "" + bean.getUsedCount());
        helper.getView(R.id.root_item_member).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看详情
                context.startActivity(new Intent(context, CardInfoActivity.class).putExtra("item",bean));
            }
        });

        // `item_card_dec` gets both the state background above and this text. For example, type 1
        // with consumeMoney 100 and couponMoney 20 gives "满100.0减20.0". Other types leave the
        // earlier text in place.
        switch (bean.getCouponType()) {
            case 1://满减券

                helper.setText(R.id.item_card_dec, "满" + bean.getConsumeMoney() + "减" + bean.getCouponMoney());
                break;
            case 2://现金券

                helper.setText(R.id.item_card_dec, "现金券" + bean.getCouponMoney() + "元");
                break;
        }
    }

    /**
     * Sends the end request keyed by the entry id. Only success posts `RefreshCard`, and a failure
     * is silently ignored, so the row keeps its old state.
     */
    private void setendactivity(CardBeans.DataBean bean) {
        UrlHandle.endCardCoupon(bean.getId(), new StringMsgParser() {
            @Override
            public void onSuccess(String result) throws JSONException {
                EventBus.getDefault().post(new Event.RefreshCard());
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }
}
