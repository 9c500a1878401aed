/*
 * Binds the merchant home screen's RecyclerView rows: each MultipleItem's view type picks a layout
 * registered in the constructor and a branch of convert that fills text, badges and nested grids
 * and wires click handlers that launch activities. Display data arrives through setters (badge
 * counts, report beans, the latest push record, the unread order count) and is read only when
 * convert runs, so a caller sets a value and then has the row bound again for it to show.
 * Membership gates read PARTNERSCOUNT and RESTDAY from CsipSharedPreferences at bind or click
 * time. Taps on the nested grids are forwarded to onChanelItemListener, except the tools grid,
 * which this class handles itself.
 */
package com.hh.zstseller.main.adapter;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.widget.MsgView;
import com.hh.zstseller.Bean.ChannelEntity;
import com.hh.zstseller.Bean.DataCountBean;
import com.hh.zstseller.Bean.MultipleItem;
import com.hh.zstseller.Bean.OffLineOrderBean;
import com.hh.zstseller.Bean.OnLineOrderBean;
import com.hh.zstseller.Bean.TotalCountBean;
import com.hh.zstseller.Bean.TransboundaryBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.Member.MemberListActivity;
import com.hh.zstseller.Qr.QrScanActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.advertisement.activity.AdvertiseActivity;
import com.hh.zstseller.cardactivity.CardActivity;
import com.hh.zstseller.cash.WithdrawCashActivity;
import com.hh.zstseller.countdata.MainCountActivity;
import com.hh.zstseller.db.MainpushBean;
import com.hh.zstseller.distribution.DistributionActivity;
import com.hh.zstseller.draw.DrawListActivity;
import com.hh.zstseller.gather.StoreListActivity;
import com.hh.zstseller.income.GainMainActivity;
import com.hh.zstseller.main.InviteVipActivity;
import com.hh.zstseller.main.Model.ModeUtil;
import com.hh.zstseller.main.PayForVipActivity;
import com.hh.zstseller.order.MyOrderActivity;
import com.hh.zstseller.shoprecommend.MyInviteShopActivity;
import com.hh.zstseller.ui.base.WebViewBlackActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DateUtil;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.view.DialogFactory;

import java.util.Calendar;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the multi-type home adapter and also as the item click listener for the tools grid
 * built in type 103, so its own onItemClick indexes ModeUtil.getToolsData() rather than this
 * adapter's rows.
 */
public class ChanelAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Receives taps from the channel, management and invite grids; setListener and
     * setOnChanelItemListener both write this one field. The grid handlers call it directly, so it
     * must be set before any of those grids is tapped.
     */
    onChanelItemListener listener;
    /**
     * Latest push record shown in the new-message panel of the type-106 row; null hides that
     * panel.
     */
    private MainpushBean mainpushBean;

    /**
     * This and the next three fields are badge counts for the type-106 row: zero hides the
     * matching MsgView badge, and any other value is shown as its number.
     */
    private int storegain = 0;
    private int scannergain = 0;
    private int cardmain = 0;
    private int vippain = 0;
    /**
     * These report beans are read only inside convert; while one is null, the text views it feeds
     * are left untouched on that bind.
     */
    private DataCountBean dataCountBean;
    private TransboundaryBean transboundaryBean;
    private OnLineOrderBean onLineOrderBean;
    private OffLineOrderBean offLineOrderBean;

    /**
     * Totals for the type-112 row; its text views are not written while this is null.
     */
    private TotalCountBean totalCountBean;

    /**
     * Unread count copied onto the management-grid entry titled "订单管理" when it is above zero.
     */
    private int notreadcount = 0;

    public MainpushBean getMainpushBean() {
        return mainpushBean;
    }

    /**
     * Passing null hides the new-message panel on the next bind of the type-106 row.
     */
    public void setMainpushBean(MainpushBean mainpushBean) {
        this.mainpushBean = mainpushBean;
    }

    /**
     * Maps view types to layouts; 108 and 110 share the item_tools title layout and 109 and 111
     * share item_main_keys, and convert tells each pair apart by its view type.
     */
    public ChanelAdapter(List<MultipleItem> data) {
        super(data);
        addItemType(100, R.layout.item_main_top);
        addItemType(105, R.layout.item_main_cashnum);//账户信息
        addItemType(106, R.layout.item_main_state_new);//经营状况模块化
        addItemType(107, R.layout.item_main_new_info_new);//首页数据统计
        addItemType(108, R.layout.item_tools);
        addItemType(109, R.layout.item_main_keys);
        addItemType(110, R.layout.item_tools);
        addItemType(111, R.layout.item_main_keys);

    }


    public onChanelItemListener getListener() {
        return listener;
    }

    public void setListener(onChanelItemListener listener) {
        this.listener = listener;
    }

    public int getStoregain() {
        return storegain;
    }

    public void setStoregain(int storegain) {
        this.storegain = storegain;
    }

    public int getScannergain() {
        return scannergain;
    }

    public void setScannergain(int scannergain) {
        this.scannergain = scannergain;
    }

    public int getCardmain() {
        return cardmain;
    }

    public void setCardmain(int cardmain) {
        this.cardmain = cardmain;
    }

    public int getVippain() {
        return vippain;
    }

    public void setVippain(int vippain) {
        this.vippain = vippain;
    }

    public DataCountBean getDataCountBean() {
        return dataCountBean;
    }

    public void setDataCountBean(DataCountBean dataCountBean) {
        this.dataCountBean = dataCountBean;
    }

    public TransboundaryBean getTransboundaryBean() {
        return transboundaryBean;
    }

    public void setTransboundaryBean(TransboundaryBean transboundaryBean) {
        this.transboundaryBean = transboundaryBean;
    }

    public OnLineOrderBean getOnLineOrderBean() {
        return onLineOrderBean;
    }

    public void setOnLineOrderBean(OnLineOrderBean onLineOrderBean) {
        this.onLineOrderBean = onLineOrderBean;
    }

    public OffLineOrderBean getOffLineOrderBean() {
        return offLineOrderBean;
    }

    public void setOffLineOrderBean(OffLineOrderBean offLineOrderBean) {
        this.offLineOrderBean = offLineOrderBean;
    }

    public TotalCountBean getTotalCountBean() {
        return totalCountBean;
    }

    public void setTotalCountBean(TotalCountBean totalCountBean) {
        this.totalCountBean = totalCountBean;
    }

    /**
     * Writes the same field as setListener.
     */
    public void setOnChanelItemListener(onChanelItemListener listener) {
        this.listener = listener;
    }


    /**
     * Called by the base adapter for each bound row and switches on the holder's view type, so a
     * type without a case binds nothing. The grid rows build a fresh ItemAdapter and layout
     * manager every time they are bound.
     */
    @Override
    protected void convert(final BaseViewHolder helper, MultipleItem item) {
        switch (helper.getItemViewType()) {
            case 100:
                // Registers these four children so their taps reach the item-child click listener
                // set on this adapter.
                helper.addOnClickListener(R.id.shoukuan_view)
                        .addOnClickListener(R.id.fukuan_view)
                        .addOnClickListener(R.id.shoukuan_code)
                        .addOnClickListener(R.id.pay_for_vip);
                break;
            case 101:
                // All four values come from ModeUtil.getMainInfo(); the transaction count is
                // formatted into the transactions_today string resource and the two amounts go
                // through TOOLS.MoneyFormat.
                helper.setText(R.id.main_order_text, String.format(mContext.getResources().getString(R.string.transactions_today), ModeUtil.getMainInfo().getTransCount()));
                helper.setText(R.id.jiaoyie_text, TOOLS.MoneyFormat(ModeUtil.getMainInfo().getTotalActualReceive()));
                helper.setText(R.id.hf_rc_view, TOOLS.MoneyFormat(ModeUtil.getMainInfo().getTotalIntegralCount()));
                helper.setText(R.id.card_rc_view, ModeUtil.getMainInfo().getTotalCouponCount());
                break;
            case 102:
                RecyclerView recyclerView_CHANEL = helper.getView(R.id.recyclerview);
                // Four columns; the channel grid is rebuilt from ModeUtil.getChannelData() on each
                // bind.
                recyclerView_CHANEL.setLayoutManager(new GridLayoutManager(mContext, 4));
                ItemAdapter itemAdapter = new ItemAdapter(R.layout.item_chanel, ModeUtil.getChannelData());
                recyclerView_CHANEL.setAdapter(itemAdapter);
                itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Looks the entity up again by position in ModeUtil.getChannelData(), so
                        // that list must still match the one the grid adapter was built from.
                        listener.onItemClick(ModeUtil.getChannelData().get(position));
                    }
                });
                break;
            case 103:
                RecyclerView recyclerView = helper.getView(R.id.recyclerview);
                // Three columns; this grid's item and child clicks go to this class's own
                // onItemClick and onItemChildClick.
                recyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
                ItemAdapter itemAdapter_tools = new ItemAdapter(R.layout.item_chanel, ModeUtil.getToolsData());
                recyclerView.setAdapter(itemAdapter_tools);
                itemAdapter_tools.setOnItemClickListener(this);
                itemAdapter_tools.setOnItemChildClickListener(this);
                break;
            case 104:
                helper.setText(R.id.title, "实用工具");
                break;
            case 105:

                // Shows the renewal banner only when RESTDAY is from 1 to 20 and PARTNERSCOUNT is
                // above zero; for example RESTDAY 5 with one partner shows "您的服务期限还有5天到期", while
                // RESTDAY 0 or 21 hides the banner.
                if (CsipSharedPreferences.getInt("RESTDAY", 0) <= 20 && CsipSharedPreferences.getInt("RESTDAY", 0) > 0 && CsipSharedPreferences.getInt("PARTNERSCOUNT", 0) > 0) {
                    //如果是服务商
                    helper.setVisible(R.id.item_main_vip_day, true);
                    int restday = CsipSharedPreferences.getInt("RESTDAY", 0);
                    if (restday > 0) {
                        helper.setText(R.id.item_main_vip_day_text, "您的服务期限还有" + restday + "天到期");
                    } else {
                        helper.setText(R.id.item_main_vip_day_text, "您的服务期限已到期");
                    }

                    // Opens PayForVipActivity with the "商家续费" title for renewal.
                    helper.getView(R.id.item_main_vip_day_pay).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mContext.startActivity(new Intent(mContext, PayForVipActivity.class).putExtra("title", "商家续费"));
                        }
                    });
                } else {
                    // Also hidden when nothing is stored, because both keys default to 0.
                    helper.setVisible(R.id.item_main_vip_day, false);
                }


                // The balance is shown as the stored text, "0" when no value is saved; the button
                // beside it opens the withdrawal screen.
                helper.setText(R.id.item_main_cashnum_text, CsipSharedPreferences.getString("zstAmounts", "0"));
                helper.getView(R.id.item_main_cashnum_btn).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, WithdrawCashActivity.class));
                    }
                });
                break;
            case 106:

                helper.getView(R.id.item_main_state_today_new_member).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // status_bar_height is added as a query parameter only when it is
                        // non-zero, and each parameter is joined with '?' or '&' as the URL needs.
                        // With a height of 24 the page gets
                        // url?status_bar_height=24&ispos=1&orderType=2. An empty stored URL opens
                        // nothing.
                        String url = CsipSharedPreferences.getString("order_adress_url", "");
                        if (!TextUtils.isEmpty(url)) {
                            String sep = url.contains("?") ? "&" : "?";
                            if (MainActivity.status_bar_height != 0) {
                                url += sep + "status_bar_height=" + String.valueOf(MainActivity.status_bar_height);
                                sep = "&";
                            }
                            mContext.startActivity(new Intent(mContext, WebViewBlackActivity.class).putExtra("web_url", url + sep + "ispos=1&orderType=2"));
                        }

                        // Runs whether or not a URL was stored, so tapping clears saved push
                        // records and posts the unread update even when no page opens.
                        cleandatefromdb();
                    }
                });

                helper.getView(R.id.item_main_state_today_order).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = CsipSharedPreferences.getString("order_adress_url", "");
                        if (!TextUtils.isEmpty(url)) {
                            // With a status bar height of 24 the page gets
                            // url?status_bar_height=24&ispos=1&billType=1; with height 0 it gets
                            // url?ispos=1&billType=1. An empty stored URL opens nothing.
                            if (MainActivity.status_bar_height != 0) {
                                url += "?status_bar_height=" + String.valueOf(MainActivity.status_bar_height);
                            }
                            mContext.startActivity(new Intent(mContext, WebViewBlackActivity.class).putExtra("web_url", url + (MainActivity.status_bar_height != 0 ? "&" : "?") + "ispos=1&billType=1"));
                        }
                        // Clears stored push records on every tap, like the other order tiles.
                        cleandatefromdb();
                    }
                });

                // Same URL building as the tile above, with orderType=4 instead of billType=1.
                helper.getView(R.id.item_main_state_preincome).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = CsipSharedPreferences.getString("order_adress_url", "");
                        if (!TextUtils.isEmpty(url)) {
                            if (MainActivity.status_bar_height != 0) {
                                url += "?status_bar_height=" + String.valueOf(MainActivity.status_bar_height);
                            }
                            mContext.startActivity(new Intent(mContext, WebViewBlackActivity.class).putExtra("web_url", url + (MainActivity.status_bar_height != 0 ? "&" : "?") + "ispos=1&orderType=4"));
                        }
                        cleandatefromdb();
                    }
                });

                // Same URL building, with orderType=1.
                helper.getView(R.id.item_main_state_today_deal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = CsipSharedPreferences.getString("order_adress_url", "");
                        if (!TextUtils.isEmpty(url)) {
                            if (MainActivity.status_bar_height != 0) {
                                url += "?status_bar_height=" + String.valueOf(MainActivity.status_bar_height);
                            }
                            mContext.startActivity(new Intent(mContext, WebViewBlackActivity.class).putExtra("web_url", url + (MainActivity.status_bar_height != 0 ? "&" : "?") + "ispos=1&orderType=1"));
                        }
                        cleandatefromdb();
                    }
                });

                helper.getView(R.id.item_main_state_today_deal).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = CsipSharedPreferences.getString("order_adress_url", "");
                        if (!TextUtils.isEmpty(url)) {
                            if (MainActivity.status_bar_height != 0) {
                                url += "?status_bar_height=" + String.valueOf(MainActivity.status_bar_height);
                            }
                            mContext.startActivity(new Intent(mContext, WebViewBlackActivity.class).putExtra("web_url", url + (MainActivity.status_bar_height != 0 ? "&" : "?") + "ispos=1&orderType=1"));
                        }
                        cleandatefromdb();
                    }
                });

                // Opens the order page with only ispos=1 and, unlike the tiles above, does not
                // clear stored push records.
                helper.getView(R.id.item_main_state_new_tobill).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String url = CsipSharedPreferences.getString("order_adress_url", "");
                        if (!TextUtils.isEmpty(url)) {
                            if (MainActivity.status_bar_height != 0) {
                                url += "?status_bar_height=" + String.valueOf(MainActivity.status_bar_height);
                            }
                            mContext.startActivity(new Intent(mContext, WebViewBlackActivity.class).putExtra("web_url", url + (MainActivity.status_bar_height != 0 ? "&" : "?") + "ispos=1"));
                        }
                    }
                });
                // These tiles open their screens with no membership check.
                helper.getView(R.id.item_main_state_card_ticket_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, CardActivity.class));
                    }
                });

                helper.getView(R.id.item_main_state_draw_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, DrawListActivity.class));
                    }
                });

                // The online-gain tile and the today-order tile both open MyOrderActivity.
                helper.getView(R.id.item_main_online_gain).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, MyOrderActivity.class));
                    }
                });

                helper.getView(R.id.item_main_state_today_order_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, MyOrderActivity.class));
                    }
                });

                helper.getView(R.id.item_main_new_vip_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, MemberListActivity.class));

                    }
                });

                // This and the next two tiles send merchants whose PARTNERSCOUNT is 0 to the
                // "商家充值" recharge page; otherwise DistributionActivity opens, with the extra type
                // 1 only for the pre-gain tile.
                helper.getView(R.id.item_main_state_gain_order_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CsipSharedPreferences.getInt("PARTNERSCOUNT", 0) == 0) {
                            mContext.startActivity(new Intent(mContext, PayForVipActivity.class).putExtra("title", "商家充值"));
                        } else {
                            mContext.startActivity(new Intent(mContext, DistributionActivity.class));
                        }
                    }
                });

                helper.getView(R.id.item_main_state_pre_gain_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CsipSharedPreferences.getInt("PARTNERSCOUNT", 0) == 0) {
                            mContext.startActivity(new Intent(mContext, PayForVipActivity.class).putExtra("title", "商家充值"));
                        } else {
                            mContext.startActivity(new Intent(mContext, DistributionActivity.class).putExtra("type", 1));
                        }
                    }
                });

                helper.getView(R.id.item_main_state_today_vip_pay_layout).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (CsipSharedPreferences.getInt("PARTNERSCOUNT", 0) == 0) {
                            mContext.startActivity(new Intent(mContext, PayForVipActivity.class).putExtra("title", "商家充值"));
                        } else {
                            mContext.startActivity(new Intent(mContext, DistributionActivity.class));
                        }
                    }
                });

                // Each badge follows its count field, for example storegain 3 shows the badge with
                // "3" and storegain 0 hides it.
                if (storegain == 0) {
                    helper.setVisible(R.id.frament_for_store_hint, false);
                } else {
                    helper.setVisible(R.id.frament_for_store_hint, true);
                    ((MsgView) helper.getView(R.id.frament_for_store_hint)).setText(storegain + "");
                }

                if (scannergain == 0) {
                    helper.setVisible(R.id.frament_for_scanner_hint, false);
                } else {
                    helper.setVisible(R.id.frament_for_scanner_hint, true);
                    ((MsgView) helper.getView(R.id.frament_for_scanner_hint)).setText(scannergain + "");
                }

                if (cardmain == 0) {
                    helper.setVisible(R.id.frament_for_say_hint, false);
                } else {
                    helper.setVisible(R.id.frament_for_say_hint, true);
                    ((MsgView) helper.getView(R.id.frament_for_say_hint)).setText(cardmain + "");
                }

                if (vippain == 0) {
                    helper.setVisible(R.id.frament_for_vip_hint, false);
                } else {
                    helper.setVisible(R.id.frament_for_vip_hint, true);
                    ((MsgView) helper.getView(R.id.frament_for_vip_hint)).setText(vippain + "");
                }


                // The panel shows the payment-way logo loaded by Glide, then the push record's
                // remark, transaction amount and creation time.
                if (mainpushBean != null) {
                    helper.setVisible(R.id.new_message_layout, true);

                    Glide.with(mContext).load(mainpushBean.getPayWayLogo()).into(((ImageView) helper.getView(R.id.acitivty_item_main_state_new_payicon)));

                    helper.setText(R.id.cost_fee_title, mainpushBean.getTypeRemark());
                    helper.setText(R.id.cost_fee_title, mainpushBean.getTypeRemark());
                    helper.setText(R.id.cost_fee_info, mainpushBean.getTransMoney());
                    helper.setText(R.id.item_main_state_new_create_time, mainpushBean.getCreateDateTime());
                } else {
                    // setGone with false makes the panel GONE, so it takes no space, unlike
                    // setVisible(false) used for the badges.
                    helper.setGone(R.id.new_message_layout, false);
                }

                // Both report links open GainMainActivity, with type 0 here and type 1 for the
                // transboundary link.
                helper.getView(R.id.to_opration_count).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, GainMainActivity.class).putExtra("type", 0));
                    }
                });
                helper.getView(R.id.to_transboundary_count).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, GainMainActivity.class).putExtra("type", 1));
                    }
                });

                //经营状况
                helper.setText(R.id.item_main_state_time, "我的经营状况(" + DateUtil.getTimeString(System.currentTimeMillis() / 1000, "yyyy-MM-dd") + ")");
                // getData() is dereferenced for every field, so a non-null bean must carry data;
                // amounts are shown by string concatenation without money formatting.
                if (offLineOrderBean != null) {
                    helper.setText(R.id.today_deal_money, offLineOrderBean.getData().getTodayOfflineOrderMoney() + "");
                    helper.setText(R.id.today_preincome, offLineOrderBean.getData().getTodayMemberScanPayMoney() + "");
                    helper.setText(R.id.today_good_item_text, offLineOrderBean.getData().getTodaySvipCardOwnerPayMoney() + "");
                    helper.setText(R.id.today_new_meb_text, offLineOrderBean.getData().getTodaySvipRechargeMoney() + "");
                    helper.setText(R.id.item_main_state_new_today_member, "今日门店新增会员 " + offLineOrderBean.getData().getTodayMemberCount() + "人");
                    helper.setText(R.id.gathering_order_text, offLineOrderBean.getData().getTodayTransCount() + "");
                    helper.setText(R.id.card_ticket_title_text, offLineOrderBean.getData().getTodayCouponCount() + "");
                    helper.setText(R.id.item_main_state_huabei_back_title_text, offLineOrderBean.getData().getTodayIntegralCount() + "");
                    helper.setText(R.id.item_main_state_draw_text, offLineOrderBean.getData().getTodayLotteryCount() + "");

                }

                //经营状况
                if (onLineOrderBean != null) {
                    // Online figures: today's order amount and today's order count.
                    helper.setText(R.id.item_main_online_gain_text, onLineOrderBean.getData().getTodayOrderTransMoney() + "");
                    helper.setText(R.id.item_main_state_today_order_text, onLineOrderBean.getData().getTodayOrderCount() + "");
                }

                //跨界收益
                if (transboundaryBean != null) {
                    // Four monthly figures from the transboundary bean fill the cross-border
                    // tiles.
                    helper.setText(R.id.item_main_online_new_vip_text, transboundaryBean.getData().getThisMthDirectMemberCount() + "");
                    helper.setText(R.id.item_main_state_gain_order_text, transboundaryBean.getData().getThisMthPromotionOrderCount() + "");
                    helper.setText(R.id.item_main_state_pre_gain_text, transboundaryBean.getData().getThisMthPreInCome() + "");
                    helper.setText(R.id.item_main_state_today_vip_pay_text, transboundaryBean.getData().getThisMthProfit() + "");
                }


                // Calendar.MONTH is zero-based, so 1 is added; the variable day holds the year,
                // and the month is not zero-padded, so March shows as year-3.
                Calendar calendar = Calendar.getInstance();
                String day = "" + calendar.get(calendar.YEAR);
                String month = "" + (calendar.get(calendar.MONTH) + 1);
                helper.setText(R.id.item_main_state_new_time, "跨界收益(" + day + "-" + month + ")");

                break;
            case 107:

                // This row's tiles open the count, invited-shop, member and distribution screens
                // with no membership check.
                helper.getView(R.id.item_main_new_info_new_count).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mContext.startActivity(new Intent(mContext, MainCountActivity.class));
                    }
                });

                helper.getView(R.id.my_inviter).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, MyInviteShopActivity.class));
                    }
                });

                helper.getView(R.id.my_vip).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, MemberListActivity.class));
                    }
                });

                helper.getView(R.id.my_kuajie).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mContext.startActivity(new Intent(mContext, DistributionActivity.class));

                    }
                });

                // Lifetime totals for members, referred shops and settled profit.
                if (dataCountBean != null) {
                    helper.setText(R.id.item_main_new_info_new_member, dataCountBean.getData().getTotalMemberCount() + "");
                    helper.setText(R.id.item_main_new_info_new_shop, dataCountBean.getData().getTotalReferenceShopCount() + "");
                    helper.setText(R.id.item_main_new_info_new_gain, dataCountBean.getData().getTotalSettleMentProfit() + "");
                }

                break;
            case 108:
                helper.setText(R.id.title, "管理工具");
                break;
            case 109:
                // Four columns; the management grid is rebuilt from ModeUtil.getManageData() on
                // each bind.
                RecyclerView recyclerView_keys = helper.getView(R.id.recyclerview);
                recyclerView_keys.setLayoutManager(new GridLayoutManager(mContext, 4));
                ItemAdapter managerItemAdapter = new ItemAdapter(R.layout.item_chanel, ModeUtil.getManageData());
                // Before the adapter is attached, the entry titled "订单管理" gets notreadcount as its
                // badge; a count of 0 or less leaves the entries as loaded.
                if (notreadcount > 0) {
                    for (ChannelEntity entity : managerItemAdapter.getData()) {
                        if (entity.getTitle().equals("订单管理")) {
                            entity.setNotreadcount(notreadcount);
                        }
                    }
                }

                recyclerView_keys.setAdapter(managerItemAdapter);
                managerItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        // Entries other than "订单管理" and "更多" need PARTNERSCOUNT above zero; with 0
                        // the recharge page opens and the listener is not called.
                        int PARTNERSCOUNT = CsipSharedPreferences.getInt("PARTNERSCOUNT", 0);
                        int RESTDAY = CsipSharedPreferences.getInt("RESTDAY", 0);

                        if (!ModeUtil.getManageData().get(position).getTitle().equals("订单管理") && !ModeUtil.getManageData().get(position).getTitle().equals("更多")) {
                            if (PARTNERSCOUNT == 0) {
                                mContext.startActivity(new Intent(mContext, PayForVipActivity.class).putExtra("title", "商家充值"));
                            } else {
                                listener.onItemClick(ModeUtil.getManageData().get(position));
                            }
                        } else {
                            listener.onItemClick(ModeUtil.getManageData().get(position));
                        }
                    }
                });
                break;
            case 110:
                helper.setText(R.id.title, "推广专区");
                break;
            case 111:
                RecyclerView recyclerView_invite = helper.getView(R.id.recyclerview);
                recyclerView_invite.setLayoutManager(new GridLayoutManager(mContext, 4));
                ItemAdapter inviteItemAdapter = new ItemAdapter(R.layout.item_chanel, ModeUtil.getInviteData());
                recyclerView_invite.setAdapter(inviteItemAdapter);
                inviteItemAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                        int PARTNERSCOUNT = CsipSharedPreferences.getInt("PARTNERSCOUNT", 0);
                        int RESTDAY = CsipSharedPreferences.getInt("RESTDAY", 0);

                        // Here "更多" and "邀请服务商" pass straight to the listener, while every other
                        // invite entry needs PARTNERSCOUNT above zero, else the recharge page
                        // opens.
                        if (!ModeUtil.getInviteData().get(position).getTitle().equals("更多") && !ModeUtil.getInviteData().get(position).getTitle().equals("邀请服务商")) {
                            if (PARTNERSCOUNT == 0) {
                                mContext.startActivity(new Intent(mContext, PayForVipActivity.class).putExtra("title", "商家充值"));
                            } else {
                                listener.onItemClick(ModeUtil.getInviteData().get(position));
                            }
                        } else {
                            listener.onItemClick(ModeUtil.getInviteData().get(position));
                        }

                    }
                });
                break;
            case 112:
                // Invite totals shown as plain numbers in the type-112 row.
                if (totalCountBean != null) {
                    helper.setText(R.id.item_main_invite_num_total, totalCountBean.getData().getTotalInviteSybCount() + "");
                    helper.setText(R.id.item_main_invite_chengshi_num_total, totalCountBean.getData().getTotalInviteAgentCount() + "");
                }
                break;
        }

    }

    public int getNotreadcount() {
        return notreadcount;
    }

    /**
     * Takes effect only when the type-109 row is next bound.
     */
    public void setNotreadcount(int notreadcount) {
        this.notreadcount = notreadcount;
    }

    /**
     * Handles taps in the type-103 tools grid, where position indexes ModeUtil.getToolsData(). An
     * entry with a URL opens it through TOOLS.toWebView; with an empty URL the tag picks the
     * action, and tags not listed do nothing.
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        ChannelEntity entity = ModeUtil.getToolsData().get(position);


        if (TextUtils.isEmpty(entity.getUrl())) {
            switch (entity.getTag()) {
                case 5:
                    mContext.startActivity(new Intent(mContext, AdvertiseActivity.class));
                    break;
                case 7:
                    mContext.startActivity(new Intent(mContext, StoreListActivity.class));
                    break;
                case 8:
                    // Tags 8 and 10 only show a "功能正在开发中" toast.
                    ToastHelper.showToast("功能正在开发中....");
                    break;
                case 10:
                    ToastHelper.showToast("功能正在开发中....");
                    break;
                case 11:
                    mContext.startActivity(new Intent(mContext, MyOrderActivity.class));
                    break;
                case 12:

                    // Same recharge gate as the distribution tiles: PARTNERSCOUNT 0 opens the
                    // recharge page, anything else opens DistributionActivity.
                    if (CsipSharedPreferences.getInt("PARTNERSCOUNT", 0) == 0) {
                        mContext.startActivity(new Intent(mContext, PayForVipActivity.class).putExtra("title", "商家充值"));
                    } else {
                        mContext.startActivity(new Intent(mContext, DistributionActivity.class));
                    }

                    break;
                case 13:
                    // Opens the QR scanner with qrScan_type 2.
                    mContext.startActivity(new Intent(mContext, QrScanActivity.class).putExtra("qrScan_type", 2));
                    break;
                case 14:

                    // Three outcomes: PARTNERSCOUNT 0 opens PayForVipActivity with no title extra;
                    // otherwise a stored PARTNERSEXPIREDATE of 0 brings up a renewal confirm
                    // dialog; any other value opens InviteVipActivity.
                    int PARTNERSCOUNT = CsipSharedPreferences.getInt("PARTNERSCOUNT", 0);
                    int PARTNERSEXPIREDATE = CsipSharedPreferences.getInt("PARTNERSEXPIREDATE", 0);

                    if (PARTNERSCOUNT == 0) {
                        mContext.startActivity(new Intent(mContext, PayForVipActivity.class));
                    } else {
                        if (PARTNERSEXPIREDATE == 0) {
                            // One of the two button listeners opens PayForVipActivity and the
                            // other does nothing beyond the dialog's own handling.
                            DialogFactory.getConfirmDialog2(mContext, "会员到期", "是否要续费？", "取消", "确认续费", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    mContext.startActivity(new Intent(mContext, PayForVipActivity.class));
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            }).show();
                        } else {
                            mContext.startActivity(new Intent(mContext, InviteVipActivity.class));
                        }

                    }


                    break;

                default:
                    break;
            }
        } else {
            TOOLS.toWebView(mContext, entity.getUrl());
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

    }

    /**
     * Deletes every MainpushBean row through the app's DAO session on a new thread, then posts
     * updataMainUnRead on the EventBus from that same thread once the delete returns, so
     * subscribers see the event after the rows are gone.
     */
    private void cleandatefromdb() {
        new Thread() {
            @Override
            public void run() {
                super.run();
                CsipSharedPreferences.ZstSellerApp.getDaoSession().getMainpushBeanDao().deleteAll();
                EventBus.getDefault().post(new Event.updataMainUnRead());
            }
        }.start();

    }

    /**
     * Callback for channel, management and invite grid taps; it receives the ChannelEntity at the
     * tapped position.
     */
    public interface onChanelItemListener {
        public void onItemClick(ChannelEntity entity);
    }
}
