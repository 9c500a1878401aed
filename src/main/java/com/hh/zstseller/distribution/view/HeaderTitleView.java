/*
 * Builds the earnings-center header for a RecyclerView backed by DistributionAdapter and hands it
 * to the adapter as a header view. getView inflates the layout, binds its views with ButterKnife
 * and fills a two-item navigation bar whose selection goes to a Tablister; setViewData later
 * writes the account amounts into the bound text views. The filter button opens a popup whose tabs
 * post PopChooseEvent, which PopmainFragment and PopmainFragment2 subscribe to, and PopChooseTime,
 * State and Type events close it. Only the one-argument constructor registers with EventBus, and
 * it unregisters when its own activity is destroyed.
 */
package com.hh.zstseller.distribution.view;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.R;
import com.hh.zstseller.cash.WithdrawCashActivity;
import com.hh.zstseller.distribution.Bean.CashAccountBean;
import com.hh.zstseller.distribution.adapter.DistributionAdapter;
import com.hh.zstseller.view.tagBar.Channel;
import com.hh.zstseller.view.tagBar.CommHorizontalNavigationBar;
import com.hh.zstseller.view.tagBar.HorizontalNavigationBar;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HeaderTitleView extends AbsHeaderView<String, RecyclerView> {

    @BindView(R.id.tabview)
    CommHorizontalNavigationBar tabview;
    /**
     * Receives the navigation bar position chosen in getView; it may stay null, in which case
     * selections are ignored.
     */
    private Tablister mListen;
    /**
     * Decides which tab getView preselects: true selects index 1, false selects index 0.
     */
    private Boolean ispreincome = false;
    @BindView(R.id.tvTitle)
    TextView tvtitle;
    @BindView(R.id.distribution_money_text)
    TextView moneytext;
    @BindView(R.id.yesterdayPreInCome_text)
    TextView yeasttext;
    @BindView(R.id.thismon_text)
    TextView thismontext;
    @BindView(R.id.lastmon_text)
    TextView lastmontext;
    /**
     * Created lazily by the first showpop call and reused afterwards, along with the tab and
     * divider views below.
     */
    private PopupWindow pop;
    private TextView taobaotab;
    private TextView jingdongtab;
    private TextView dingdantab;
    private View taobaodivide;
    private View jingdongdivide;
    private View dingdandivide;
    private Activity mContext;

    public HeaderTitleView(Activity context) {
        super(context);
        // This registration is paired with the lifecycle callback below, which unregisters this
        // view and removes itself once the activity passed in is destroyed; the identity check
        // ignores other activities.
        EventBus.getDefault().register(this);
        mContext = context;
        context.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (activity == mContext) {
                    EventBus.getDefault().unregister(HeaderTitleView.this);
                    activity.getApplication().unregisterActivityLifecycleCallbacks(this);
                }
            }
        });
    }

    /**
     * This constructor registers with neither EventBus nor the lifecycle callbacks, so a header
     * built with it never receives the popup-dismissing events.
     */
    public HeaderTitleView(Activity context, Boolean ispreincome) {
        super(context);
        mContext = context;
        this.ispreincome = ispreincome;
    }

    public Boolean getIspreincome() {
        return ispreincome;
    }

    public void setIspreincome(Boolean ispreincome) {
        this.ispreincome = ispreincome;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.PopChooseTimeEvent event) {
        pop.dismiss();
    }

    /**
     * getView must have run first so the text views are bound. Each format string receives its
     * amount as a single argument through String.valueOf.
     */
    public void setViewData(CashAccountBean cashAccountBean) {
        moneytext.setText(cashAccountBean.getData().getCanPostalAmounts() + "");
        yeasttext.setText(String.format(mContext.getResources().getString(R.string.yesterday_income),
                String.valueOf(cashAccountBean.getData().getYesterdayPreInCome())));
        thismontext.setText(String.format(mContext.getResources().getString(R.string.thismon_income),
                String.valueOf(cashAccountBean.getData().getThisMthPreInCome())));
        lastmontext.setText(String.format(mContext.getResources().getString(R.string.lastmon_income),
                String.valueOf(cashAccountBean.getData().getLastMthPreInCome())));
    }

    @OnClick(R.id.distribution_money_cash)
    public void moneycash() {
        Intent i = new Intent(mContext, WithdrawCashActivity.class);
        mContext.startActivity(i);
        // The current activity is finished after the withdrawal screen starts, so it is not left
        // underneath.
        mContext.finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.PopChooseStateEvent event) {
        pop.dismiss();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserEvent(Event.PopChooseTypeEvent event) {
        pop.dismiss();
    }

    @Override
    protected void getView(String entity, RecyclerView parent) {
        // Inflated against parent for its layout params but not attached; the adapter adds the
        // view as a header instead.
        View view = mInflate.inflate(R.layout.layout_distribution_head, parent, false);
        ButterKnife.bind(this, view);
        tabview.setChannelSplit(true);
        tabview.setIsearn(true);
        tvtitle.setText("收益中心");
        ArrayList<Channel> list = new ArrayList<>();
        // Channel ids "1" and "2" sit at positions 0 and 1; Tablister receives the position, not
        // the id.
        list.add(0, new Channel("1", "已结算"));
        list.add(1, new Channel("2", "预收入"));
        tabview.setItems(list);
        if (ispreincome) {
            tabview.setCurrentChannelItem(1);
        } else {
            tabview.setCurrentChannelItem(0);
        }
        tabview.addOnHorizontalNavigationSelectListener(new HorizontalNavigationBar.OnHorizontalNavigationSelectListener() {
            @Override
            public void select(int position) {
                if (mListen != null) {
                    mListen.onTabItemClick(position);
                }
            }
        });
        // The RecyclerView must already have a DistributionAdapter set, or this cast or the
        // addHeaderView call fails.
        DistributionAdapter adapter = (DistributionAdapter) parent.getAdapter();
        adapter.addHeaderView(view);
    }

    public Tablister getmListen() {
        return mListen;
    }

    public void setmListen(Tablister mListen) {
        this.mListen = mListen;
    }

    @OnClick(R.id.ivRight)
    public void showpop(View view) {
        // The first tap builds the popup; every later tap toggles it between shown and dismissed.
        if (pop == null) {
            View contentView = LayoutInflater.from(mContext).inflate(R.layout.popup_my_earning, null);
            taobaotab = (TextView) contentView.findViewById(R.id.activity_goods_taobao_tab);
            jingdongtab = (TextView) contentView.findViewById(R.id.activity_goods_jingdong_tab);
            dingdantab = (TextView) contentView.findViewById(R.id.activity_goods_dingdan_tab);
            taobaodivide = contentView.findViewById(R.id.activity_goods_taobao_tab_divide);
            jingdongdivide = contentView.findViewById(R.id.activity_goods_jingdong_tab_divide);
            dingdandivide = contentView.findViewById(R.id.activity_goods_dingdan_tab_divide);
            View dingdanlayout = contentView.findViewById(R.id.activity_goods_dingdan_tab_layout);
            contentView.findViewById(R.id.pop_my_earning_transview).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    pop.dismiss();
                }
            });
            pop = new PopupWindow(contentView,
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Outside-touchable plus focusable lets a tap outside the popup, or the back key,
            // dismiss it.
            pop.setOutsideTouchable(true);
            pop.setFocusable(true);
            // Only the first two tabs are used: they are relabeled here, and the third tab's
            // layout is hidden below.
            taobaotab.setText("订单类型");
            jingdongtab.setText("时间");
            taobaotab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settab(v);
                }
            });
            jingdongtab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settab(v);
                }
            });
            dingdantab.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    settab(v);
                }
            });
            dingdanlayout.setVisibility(View.GONE);
        }
        if (pop.isShowing()) {
            pop.dismiss();
        } else {
            // Opens below the filter button, offset 20 pixels downward.
            pop.showAsDropDown(view, 0, 20);
        }
    }

    /**
     * Callback for the header's navigation bar; position is the index the bar reports for the
     * selected item.
     */
    public interface Tablister {
        void onTabItemClick(int position);
    }

    class popupwindowdismisslistener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            BackgroudAlpha(1f);
        }
    }

    private void BackgroudAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = mContext.getWindow().getAttributes();
        lp.alpha = bgAlpha;  //0.0-1.0
        mContext.getWindow().setAttributes(lp);
    }

    /**
     * Branches on the clicked view's id: the first tab posts PopChooseEvent(0), the second posts
     * 1, and any other view posts 2. The chosen tab gets color 0xff1690E8 and a visible divider,
     * while the others get 0xff8D8E98 and hidden dividers.
     */
    private void settab(View view) {
        if (view.getId() == R.id.activity_goods_taobao_tab) {
            EventBus.getDefault().post(new Event.PopChooseEvent(0));
            taobaotab.setTextColor(0xff1690E8);
            taobaodivide.setVisibility(View.VISIBLE);
            jingdongdivide.setVisibility(View.GONE);
            jingdongtab.setTextColor(0xff8D8E98);
            dingdandivide.setVisibility(View.GONE);
            dingdantab.setTextColor(0xff8D8E98);
        } else if (view.getId() == R.id.activity_goods_jingdong_tab) {
            EventBus.getDefault().post(new Event.PopChooseEvent(1));
            taobaotab.setTextColor(0xff8D8E98);
            taobaodivide.setVisibility(View.GONE);
            dingdantab.setTextColor(0xff8D8E98);
            dingdandivide.setVisibility(View.GONE);
            jingdongdivide.setVisibility(View.VISIBLE);
            jingdongtab.setTextColor(0xff1690E8);
        } else {
            EventBus.getDefault().post(new Event.PopChooseEvent(2));
            dingdantab.setTextColor(0xff1690E8);
            dingdandivide.setVisibility(View.VISIBLE);
            taobaotab.setTextColor(0xff8D8E98);
            taobaodivide.setVisibility(View.GONE);
            jingdongdivide.setVisibility(View.GONE);
            jingdongtab.setTextColor(0xff8D8E98);
        }
    }

    /**
     * Closes the hosting activity.
     */
    @OnClick(R.id.left_img)
    public void back(){
        mContext.finish();
    }
}
