/*
 * Renders each discount activity as a swipe-menu row and lets the merchant toggle pay-code
 * support, toggle the default flag or end the activity. convert fills the texts from the bean and
 * wires every click listener. Each action opens a confirm dialog whose confirm handler calls one
 * of three private methods and closes the swipe menu. Those methods send setActivityAttribute with
 * one changed field plus the current user and shop ids. On success they toast and post a
 * RefreshIntegral event instead of changing the bean.
 */
package com.hh.zstseller.integral.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.integral.Bean.IntegralBean;
import com.hh.zstseller.integral.IntegerInfoActivity;
import com.hh.zstseller.ui.base.EasySwipeMenuLayout;
import com.hh.zstseller.ui.base.adapter.ViewHolder;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.DialogFactory;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class Integraladapter extends BaseQuickAdapter<IntegralBean.DataBean, ViewHolder>
{
    private Context context;

    private int findType = 0;

    public Integraladapter(int layoutResId, @Nullable List<IntegralBean.DataBean> data)
    {
        super(layoutResId, data);
    }

    public Integraladapter(Context context, int layoutResId, @Nullable List<IntegralBean.DataBean> data)
    {
        this(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(ViewHolder holder, final IntegralBean.DataBean bean)
    {
        holder.setText(R.id.item_card_no, "活动时间" + bean.getStartDate() + "至" + bean.getEndDate());
        // Held in a final local so the confirm handlers created below can close this row's swipe
        // menu after the user confirms.
        final EasySwipeMenuLayout menuLayout = holder.getView(R.id.easyswitpelayout);
        // Type 1 shows a discount rate and type 2 a spend threshold with a reduction; for any
        // other type none of these three views is set here.
        switch (bean.getDiscountType())
        {
            case 1:
            {
                // isDefault 0 means not default, so the button offers to set it and the badge is
                // hidden; any other value offers to cancel and shows the badge.
                if (bean.getIsDefault() == 0)
                {
                    holder.setText(R.id.item_interg_default, "设置\n" + "默认");
                    holder.setVisible(R.id.item_integ_activity_isdefult, false);
                }
                else
                {
                    holder.setText(R.id.item_interg_default, "取消\n" + "默认");
                    holder.setVisible(R.id.item_integ_activity_isdefult, true);
                    holder.setText(R.id.item_integ_activity_isdefult, "默认折扣");
                }
                // For example, a discount rate of 8 is shown as sale8折.
                holder.setText(R.id.item_card_dec, "sale" + bean.getDiscountRate() + "折");
            }
            break;
            case 2:
            {
                if (bean.getIsDefault() == 0)
                {
                    holder.setVisible(R.id.item_integ_activity_isdefult, false);
                    holder.setText(R.id.item_interg_default, "设置\n" + "默认");
                }
                else
                {
                    holder.setText(R.id.item_interg_default, "取消\n" + "默认");
                    holder.setVisible(R.id.item_integ_activity_isdefult, true);
                    holder.setText(R.id.item_integ_activity_isdefult, "默认满减");
                }
                // For example, consumeMoney 100 and availableIntegral 10 are shown as 满100减10.
                holder.setText(R.id.item_card_dec, "满" + bean.getConsumeMoney() + "减" + bean.getAvailableIntegral());
            }
            break;
        }
        // A flag of 1 makes the button offer to cancel pay-code support; any other value makes it
        // offer to enable it.
        if (bean.getIsSupportPayCode() == 1)
        {
            holder.setText(R.id.item_interg_activity, "取消\n" + "扫码\n" + "付款");
        }
        else
        {
            holder.setText(R.id.item_interg_activity, "支持\n" + "扫码\n" + "付款");
        }
        // The can-scan marker follows the same pay-code flag as the button text above.
        holder.setGone(R.id.item_interg_activity_canscanner, bean.getIsSupportPayCode() == 1);
        holder.setText(R.id.item_card_activity_sended_text, "" + bean.getPartakeCount());
        holder.setText(R.id.item_card_activity_get_text, "" + bean.getPartakeUserCount());

        // Only state 1 gets the plain blue background; states 0 and 2 get the _nor variant, and
        // other states are not set here.
        switch (bean.getState())
        {
            case 0:
            {
                holder.setBackgroundRes(R.id.item_card_dec_layout, R.drawable.corner_card_blue_nor);
            }
            break;
            case 1:
            {
                holder.setBackgroundRes(R.id.item_card_dec_layout, R.drawable.corner_card_blue);
            }
            break;
            case 2:
            {
                holder.setBackgroundRes(R.id.item_card_dec_layout, R.drawable.corner_card_blue_nor);
            }
            break;
        }
        holder.getView(R.id.root_item_member).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)//进入详情
            {
                // The whole bean is sent as an Intent extra, which requires DataBean to be
                // Serializable or Parcelable.
                context.startActivity(new Intent(context, IntegerInfoActivity.class).putExtra("item", bean));
            }
        });
        holder.getView(R.id.item_interg_activity).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The prompt is chosen from the current flag, and the cancel listener does
                // nothing.
                DialogFactory.getConfirmDialog2(mContext, "提示", bean.getIsSupportPayCode() == 1 ? "确认取消支持扫码付款？" : "确认设置为支持扫码付款？", "取消", "确认", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {

                    }
                }, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // The request is sent and the menu is reset right away, without waiting
                        // for the server to answer.
                        setifcanscan(bean);
                        menuLayout.resetStatus();
                    }
                }).show();

            }
        });
        holder.getView(R.id.item_interg_default).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                DialogFactory.getConfirmDialog2(mContext, "提示", bean.getIsDefault() == 0 ? "确认设置为默认活动？" : "确认取消默认活动", "取消", "确认", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {

                    }
                }, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        setisdefault(bean);
                        menuLayout.resetStatus();
                    }
                }).show();

            }
        });
        holder.getView(R.id.item_interg_end_activity).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                DialogFactory.getConfirmDialog2(mContext, "提示", "确认结束活动？", "取消", "确认", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {

                    }
                }, new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        setendactivity(bean);
                        menuLayout.resetStatus();
                    }
                }).show();
            }
        });
    }

    private void setifcanscan(IntegralBean.DataBean bean)
    {
        // Sends the flipped pay-code flag in the second position: 0 becomes "1" and any other
        // value becomes "0". The end and default positions are left empty.
        UrlHandle.setActivityAttribute("", bean.getIsSupportPayCode() == 0 ? "1" : "0", "", "" + bean.getDiscountType(), bean.getId(), ProfileDo.getInstance().getUserId(), ProfileDo.getInstance().getShopInfo().getId(), new StringMsgParser()
        {
            @Override
            public void onSuccess(String message) throws JSONException
            {
                ToastHelper.showToast("设置成功");
                // The bean is not modified here, so the row shows the new state only if the list
                // is reloaded in response to this event.
                EventBus.getDefault().post(new Event.RefreshIntegral());
            }

            // On failure nothing is shown, and the swipe menu has already been reset by the
            // caller.
            @Override
            public void onFailed(String message)
            {

            }
        });
    }

    private void setisdefault(IntegralBean.DataBean bean)
    {
        // Flips the default flag in the third position: 0 becomes "1" and any other value "0".
        // Both other attribute positions stay empty.
        UrlHandle.setActivityAttribute("", "", bean.getIsDefault() == 0 ? "1" : "0", "" + bean.getDiscountType(), bean.getId(), ProfileDo.getInstance().getUserId(), ProfileDo.getInstance().getShopInfo().getId(), new StringMsgParser()
        {
            @Override
            public void onSuccess(String message) throws JSONException
            {
                ToastHelper.showToast("设置成功");
                EventBus.getDefault().post(new Event.RefreshIntegral());
            }

            @Override
            public void onFailed(String message)
            {

            }
        });
    }

    private void setendactivity(IntegralBean.DataBean bean)
    {
        // Sends "1" in the first position to end the activity. The current state is not checked
        // first, so an activity that has already ended is sent the same request.
        UrlHandle.setActivityAttribute("1", "", "", "" + bean.getDiscountType(), bean.getId(), ProfileDo.getInstance().getUserId(), ProfileDo.getInstance().getShopInfo().getId(), new StringMsgParser()
        {
            @Override
            public void onSuccess(String message) throws JSONException
            {
                ToastHelper.showToast("设置成功");
                EventBus.getDefault().post(new Event.RefreshIntegral());
            }

            @Override
            public void onFailed(String message)
            {

            }
        });
    }
}
