/*
 * Builds the menu lists for the home screen as ChannelEntity objects, each carrying a title, an
 * integer code from the ITEM_ constants, a drawable id and sometimes a URL or badge count taken
 * from CsipSharedPreferences. Most list builders return a fresh list on each call, but
 * getManageData saves its default list as JSON under "TOOL_MANA" on first use and rebuilds it from
 * that JSON afterwards. Two static beans hold daily statistics and new-member data; the network
 * methods replace them on success and then post an EventBus event, so subscribers should read
 * getMainInfo or getNewmebbean after that event. Until the first success, the getters return the
 * beans created when the class loads.
 */
package com.hh.zstseller.main.Model;

import android.content.Context;
import android.util.Log;

import com.google.gson.Gson;
import com.hh.zstseller.Bean.ChannelEntity;
import com.hh.zstseller.Bean.MultipleItem;
import com.hh.zstseller.Bean.NewMebBean;
import com.hh.zstseller.Bean.TotaInfoBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.LocalImgPathUtil;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.StringMsgorIdParser;
import com.hh.zstseller.untils.http.UrlHandle;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

/**
 * 首页数据
 */

public class ModeUtil {
    /**
     * Codes passed as the third ChannelEntity argument to tell entries apart; several lists below
     * write them as bare literals, so those literals must keep matching these values.
     */
    public static final int ITEM_MEMBERS = 1;//会员
    public static final int ITEM_NEWS = 2;//新闻
    public static final int ITEM_COUPONS = 3;//卡券
    public static final int ITEM_ACTIVITY = 4;

    public static final int ITEM_AD = 5;//我的广告
    public static final int ITEM_CARD = 6;//卡统计
    public static final int ITEM_STORES = 7;//门店管理
    public static final int ITEM_CHANGE = 8;
    public static final int ITEM_AGENT = 9;//代理商
    public static final int ITEM_SHOPS = 10;//商城管理
    public static final int ITEM_ORDER = 11;//商城订单
    public static final int ITEM_CENTER = 12;//收益中心
    public static final int ITEM_LOTTERY = 13;//抽奖核销
    public static final int ITEM_INVITE = 14;//会员邀请
    public static final int ITEM_MANAGE_SHOP = 15;//门店管理
    public static final int ITEM_MANAGE_CARD = 16;//卡券管理
    public static final int ITEM_MANAGE_INTER = 17;//积分管理
    public static final int ITEM_MANAGE_AD = 18;//广告管理

    public static final int ITEM_MANAGE_HUABEI = 19;
    public static final int ITEM_MANAGE_ADD = 20;
    public static final int ITEM_MANAGE_ORDER = 21;//订单管理
    public static final int ITEM_MANAGE_MORE = 22;//更多

    public static final int ITEM_INVITE_VIPCODE = 23;//会员推广码
    public static final int ITEM_INVITE_CHUANGYE = 24;//邀请联盟商家
    public static final int ITEM_INVITE_CITY = 25;
    public static final int ITEM_INVITE_MORE = 26;//更多

    public static final int ITEM_MANAGE_NEWS = 27;//新闻管理
    public static final int ITEM_MANAGE_DRAW = 28;//抽奖核销
    public static final int ITEM_MANAGE_CARD_TOTAL = 29;//卡统计
    public static final int ITEM_MANAGE_BUYCARD = 30;//在线购卡

    public static final int ITEM_MANAGE_PREPAY = 31;//预充值管理
    public static final int ITEM_MANAGE_CARD_HELP = 32;//砍价活动
    public static final int ITEM_MANAGE_SHARE_CARD_HELP = 33;//共享卡管理
    public static final int ITEM_ADD_NEWS = 34;//发布新闻


    public static final int ITEM_BE_SERVICE = 35;//申请成为服务商
    public static final int ITEM_MANAGE_GOOD = 36;//商品管理

    /**
     * Static and shared by every caller; updateMainInfo swaps in a new instance rather than
     * changing fields, so a reference taken earlier keeps the old data.
     */
    static TotaInfoBean totaInfoBean = new TotaInfoBean();
    static NewMebBean newmebbean = new NewMebBean();


    /**
     * The literals 1 to 4 equal ITEM_MEMBERS, ITEM_NEWS, ITEM_COUPONS and ITEM_ACTIVITY, so
     * renumbering those constants will not change this list.
     */
    public static List<ChannelEntity> getChannelData() {

        List<ChannelEntity> channelEntitys = new ArrayList<>();
        channelEntitys.add(new ChannelEntity("我的会员", "", 1, R.mipmap.main_vip_normal, ""));
        channelEntitys.add(new ChannelEntity("新闻推送", "", 2, R.mipmap.main_news_normal, ""));
        channelEntitys.add(new ChannelEntity("卡券活动", "", 3, R.mipmap.main_card_normal, ""));
        channelEntitys.add(new ChannelEntity("积分管理", "", 4, R.mipmap.main_jf_normal, ""));
        return channelEntitys;
    }

    /**
     * 23, 24 and 26 equal ITEM_INVITE_VIPCODE, ITEM_INVITE_CHUANGYE and ITEM_INVITE_MORE; code 25
     * does not appear here.
     */
    public static List<ChannelEntity> getInviteData() {

        List<ChannelEntity> channelEntitys = new ArrayList<>();
        channelEntitys.add(new ChannelEntity("会员推广码", "", 23, R.mipmap.main_invite_code, ""));
        channelEntitys.add(new ChannelEntity("邀请联盟商家", "", 24, R.mipmap.main_invite_chuangye, ""));
        channelEntitys.add(new ChannelEntity("更多", "", 26, R.mipmap.main_manage_more_ovl, ""));
        return channelEntitys;
    }

    /**
     * Same entries in the same order as the empty-preference branch of getManageData, but without
     * the closing 更多 entry and without saving anything.
     */
    public static List<ChannelEntity> getDefalutManageData() {

        List<ChannelEntity> channelEntitys = new ArrayList<>();

        channelEntitys.add(new ChannelEntity("预充值管理", "", ModeUtil.ITEM_MANAGE_PREPAY, R.mipmap.pre_pay_manage_icon, ""));
        channelEntitys.add(new ChannelEntity("砍价活动管理", "", ModeUtil.ITEM_MANAGE_CARD_HELP, R.mipmap.cut_price_ma, ""));
        channelEntitys.add(new ChannelEntity("共享卡管理", "", ModeUtil.ITEM_MANAGE_SHARE_CARD_HELP, R.mipmap.share_card_icon, ""));
        channelEntitys.add(new ChannelEntity("广告管理", "", ModeUtil.ITEM_MANAGE_AD, R.mipmap.main_manage_ad, ""));

        // Read once while the list is built, so the order badge is a snapshot; the list has to be
        // rebuilt to show a newer count. The seven-argument constructor below takes true plus this
        // count.
        int notReadCount = CsipSharedPreferences.getInt("NOT_READ_COUNT", 0);    //未读新订单数量

        channelEntitys.add(new ChannelEntity("订单管理", "", ModeUtil.ITEM_MANAGE_ORDER, R.mipmap.main_manage_order_manage, "", true, notReadCount));
        channelEntitys.add(new ChannelEntity("积分管理", "", ModeUtil.ITEM_MANAGE_INTER, R.mipmap.main_manage_intgeter, ""));
        channelEntitys.add(new ChannelEntity("卡券管理", "", ModeUtil.ITEM_MANAGE_CARD, R.mipmap.main_manage_card, ""));

        return channelEntitys;
    }

    public static List<ChannelEntity> getToolsData() {

        List<ChannelEntity> channelEntitys = new ArrayList<>();
        // URLs come from preferences with "" as the default, so an entry whose key was never saved
        // carries an empty URL. The other entries pass "" directly.
        channelEntitys.add(new ChannelEntity("我的广告", "", ModeUtil.ITEM_AD, R.mipmap.main_ad_normal, CsipSharedPreferences.getString("my_advert_url", "")));
        channelEntitys.add(new ChannelEntity("卡统计", "", ModeUtil.ITEM_CARD, R.mipmap.main_card_normal, CsipSharedPreferences.getString("cardstatustics_url", "")));

        channelEntitys.add(new ChannelEntity("门店管理", "", ModeUtil.ITEM_STORES, R.mipmap.main_store_normal, ""));
        channelEntitys.add(new ChannelEntity("代理商", "", ModeUtil.ITEM_AGENT, R.mipmap.main_dls_normal, CsipSharedPreferences.getString("agentquery_url", "")));
        channelEntitys.add(new ChannelEntity("商城管理", "", ModeUtil.ITEM_SHOPS, R.mipmap.main_shop_normal, ""));
        channelEntitys.add(new ChannelEntity("商城订单", "", ModeUtil.ITEM_ORDER, R.mipmap.main_order_normal, ""));

        channelEntitys.add(new ChannelEntity("收益中心", "", ModeUtil.ITEM_CENTER, R.mipmap.item_distrubution, ""));
        channelEntitys.add(new ChannelEntity("抽奖核销", "", ModeUtil.ITEM_LOTTERY, R.mipmap.item_draw, ""));
        channelEntitys.add(new ChannelEntity("会员邀请", "", ModeUtil.ITEM_INVITE, R.mipmap.invite_vip, ""));
        return channelEntitys;
    }

    public static List<ChannelEntity> getDeFaultOnLine() {
        List<ChannelEntity> channelEntitys = new ArrayList<>();
        int notReadCount = CsipSharedPreferences.getInt("NOT_READ_COUNT", 0);    //未读新订单数量

        channelEntitys.add(new ChannelEntity("订单管理", "", ModeUtil.ITEM_MANAGE_ORDER, R.mipmap.main_manage_order_manage, "", true, notReadCount));
        // Uses the same icon as the order entry above it.
        channelEntitys.add(new ChannelEntity("商品管理", "", ModeUtil.ITEM_MANAGE_GOOD, R.mipmap.main_manage_order_manage, ""));
        return channelEntitys;
    }

    public static List<ChannelEntity> getDeFaultOther() {
        List<ChannelEntity> channelEntitys = new ArrayList<>();
        int notReadCount = CsipSharedPreferences.getInt("NOT_READ_COUNT", 0);    //未读新订单数量

        // This entry also gets the unread-order flag and count, the same NOT_READ_COUNT value the
        // order entries show.
        channelEntitys.add(new ChannelEntity("成为服务商", "", ModeUtil.ITEM_BE_SERVICE, R.mipmap.be_agent, "", true, notReadCount));

        return channelEntitys;
    }

    public static List<ChannelEntity> getDeFaultOutLine() {

        List<ChannelEntity> channelEntitys = new ArrayList<>();

        // Each entry here passes new int[0], which selects a different ChannelEntity constructor
        // overload from the other lists.
        channelEntitys.add(new ChannelEntity("共享卡管理", "", ModeUtil.ITEM_MANAGE_SHARE_CARD_HELP, R.mipmap.share_card_icon, "", new int[0]));
        channelEntitys.add(new ChannelEntity("砍价活动管理", "", ModeUtil.ITEM_MANAGE_CARD_HELP, R.mipmap.cut_price_ma, "", new int[0]));
        channelEntitys.add(new ChannelEntity("在线购卡", "", ModeUtil.ITEM_MANAGE_BUYCARD, R.mipmap.buy_card_online, "", new int[0]));
        channelEntitys.add(new ChannelEntity("门店管理", "", ModeUtil.ITEM_MANAGE_SHOP, R.mipmap.main_manage_shop, "", new int[0]));
        channelEntitys.add(new ChannelEntity("卡券管理", "", ModeUtil.ITEM_MANAGE_CARD, R.mipmap.main_manage_card, "", new int[0]));
        channelEntitys.add(new ChannelEntity("积分管理", "", ModeUtil.ITEM_MANAGE_INTER, R.mipmap.main_manage_intgeter, "", new int[0]));
        channelEntitys.add(new ChannelEntity("广告管理", "", ModeUtil.ITEM_MANAGE_AD, R.mipmap.main_manage_ad, "", new int[0]));
        channelEntitys.add(new ChannelEntity("抽奖核销", "", ModeUtil.ITEM_MANAGE_DRAW, R.mipmap.main_manage_draw, "", new int[0]));
        channelEntitys.add(new ChannelEntity("新闻管理", "", ModeUtil.ITEM_MANAGE_NEWS, R.mipmap.main_manage_news, "", new int[0]));

        // Appends the status bar height as a query parameter. For example, a stored value s and a
        // height of 63 give s + "?status_bar_height=63". If the key is unset, the URL is just
        // "?status_bar_height=63".
        String cardUrl = CsipSharedPreferences.getString("cardstatustics_url", "");
        cardUrl += "?status_bar_height=" + String.valueOf(MainActivity.status_bar_height);
        channelEntitys.add(new ChannelEntity("卡统计", "", ModeUtil.ITEM_MANAGE_CARD_TOTAL, R.mipmap.main_manage_card_total, cardUrl, new int[0]));
        channelEntitys.add(new ChannelEntity("预充值管理", "", ModeUtil.ITEM_MANAGE_PREPAY, R.mipmap.pre_pay_manage_icon, "", new int[0]));

        return channelEntitys;
    }


    /**
     * The first call, or any call while "TOOL_MANA" is empty, builds the default list and saves
     * it. Later calls return whatever list was saved, with titles and icons adjusted in the loop
     * below.
     */
    public static List<ChannelEntity> getManageData() {
        List<ChannelEntity> channelEntitys = new ArrayList<>();
        String string = CsipSharedPreferences.getString("TOOL_MANA", "");

        // Only an empty value (never saved, or reset) takes the defaults; a saved list is parsed
        // below, whatever titles it holds.
        if (string.isEmpty()) {//重置为默认并保存
            // 31, 32 and 33 equal ITEM_MANAGE_PREPAY, ITEM_MANAGE_CARD_HELP and
            // ITEM_MANAGE_SHARE_CARD_HELP.
            channelEntitys.add(new ChannelEntity("预充值管理", "", 31, R.mipmap.pre_pay_manage_icon, ""));
            channelEntitys.add(new ChannelEntity("砍价活动管理", "", 32, R.mipmap.cut_price_ma, ""));
            channelEntitys.add(new ChannelEntity("共享卡管理", "", 33, R.mipmap.share_card_icon, ""));
            channelEntitys.add(new ChannelEntity("广告管理", "", ModeUtil.ITEM_MANAGE_AD, R.mipmap.main_manage_ad, ""));
            int notReadCount = CsipSharedPreferences.getInt("NOT_READ_COUNT", 0);    //未读新订单数量
            channelEntitys.add(new ChannelEntity("订单管理", "", ModeUtil.ITEM_MANAGE_ORDER, R.mipmap.main_manage_order_manage, "", true, notReadCount));
            channelEntitys.add(new ChannelEntity("积分管理", "", ModeUtil.ITEM_MANAGE_INTER, R.mipmap.main_manage_intgeter, ""));
            channelEntitys.add(new ChannelEntity("卡券管理", "", ModeUtil.ITEM_MANAGE_CARD, R.mipmap.main_manage_card, ""));
            // The 更多 entry closes the default list; getDefalutManageData does not include it.
            channelEntitys.add(new ChannelEntity("更多", "", ModeUtil.ITEM_MANAGE_MORE, R.mipmap.main_manage_more, ""));

            // The saved JSON includes the badge count as it was at this moment. On later reads
            // that stored value is returned, because the else branch does not re-read
            // NOT_READ_COUNT.
            CsipSharedPreferences.putString("TOOL_MANA", new Gson().toJson(channelEntitys));
        } else {
            // Each call deserializes a new list, so changes a caller makes to the returned
            // entities are not saved unless the caller writes "TOOL_MANA" again.
            channelEntitys = DataFactory.jsonToArrayList(string, ChannelEntity.class);
            for (ChannelEntity newChannel : channelEntitys) {
                // An entry saved with the title 话呗抵扣管理 is shown as 积分管理. The rename is not written
                // back, so it runs again on every call. It also runs before the icon lookup, so
                // the entry gets the icon for the new title.
                if (newChannel.getTitle().equals("话呗抵扣管理"))
                    newChannel.setTitle("积分管理");
                // Overwrites the image id read from the JSON with the id looked up from the title,
                // so each icon follows its title rather than the saved number.
                newChannel.setImage_id(LocalImgPathUtil.getAppIconId(newChannel.getTitle()));
            }
        }

        return channelEntitys;
    }

    /**
     * Returns eight items in a fixed order. Only 109 and 111 take 4 as the second argument; all
     * the others take 1.
     */
    public static List<MultipleItem> getMultItenData() {
        List<MultipleItem> entitys = new ArrayList<>();
        entitys.add(new MultipleItem(100,1));
        entitys.add(new MultipleItem(105,1));
        entitys.add(new MultipleItem(106,1));
        entitys.add(new MultipleItem(107,1));
        entitys.add(new MultipleItem(108,1));
        entitys.add(new MultipleItem(109,4));
        entitys.add(new MultipleItem(110,1));
        entitys.add(new MultipleItem(111,4));
        return entitys;
    }

    /**
     * Returns the shared instance itself, so any change a caller makes is seen by every other
     * reader until the next successful refresh.
     */
    public static TotaInfoBean getMainInfo() {
        return totaInfoBean;
    }

    public static NewMebBean getNewmebbean() {
        return newmebbean;
    }


    /**
     * Runs asynchronously and returns at once. On success it replaces newmebbean and then posts
     * updateMainMeb. On failure it does nothing, so the previous bean stays and subscribers are
     * not notified.
     */
    public static void getCurrentNewMeb(Context context) {
        UrlHandle.getNewMember(context, new StringMsgParser() {
            @Override
            public void onSuccess(String data) throws JSONException {
                Log.d("sss", "onSuccess: ");
                // The bean is assigned before the event is posted so that a subscriber calling
                // getNewmebbean in its handler already sees the new data.
                newmebbean = DataFactory.getInstanceByJson(NewMebBean.class, data);
                EventBus.getDefault().post(new Event.updateMainMeb());
            }

            @Override
            public void onFailed(String msg) {
            }
        });
    }

    /**
     * Same pattern as getCurrentNewMeb, applied to totaInfoBean and the updateMainInfo event. The
     * callback type here also passes an id to onFailed, and that id is ignored.
     */
    public static void updateMainInfo(Context context) {

        UrlHandle.geturrDayStatistics(context, new StringMsgorIdParser() {
            @Override
            public void onSuccess(String data) throws JSONException {
                // Replaces the shared bean before posting, so handlers of updateMainInfo read the
                // fresh statistics through getMainInfo.
                totaInfoBean = DataFactory.getInstanceByJson(TotaInfoBean.class, data);
                EventBus.getDefault().post(new Event.updateMainInfo());
            }

            @Override
            public void onFailed(int id, String msg) {
            }

        });
    }
}
