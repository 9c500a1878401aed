/*
 * Maps a shortcut title to its mipmap icon by exact string match. A null title becomes "null"
 * through String.valueOf, so it matches no case and gets the default icon.
 */
package com.hh.zstseller.untils;

import com.hh.zstseller.R;

/**
 * Icon of a management shortcut by its title, the same icons ModeUtil gives the defaults.
 */
public class LocalImgPathUtil {
    public static int getAppIconId(String title) {
        switch (String.valueOf(title)) {
            case "预充值管理":
                return R.mipmap.pre_pay_manage_icon;
            case "砍价活动管理":
                return R.mipmap.cut_price_ma;
            case "共享卡管理":
                return R.mipmap.share_card_icon;
            case "广告管理":
                return R.mipmap.main_manage_ad;
            case "订单管理":
            // These two titles share one icon.
            case "商品管理":
                return R.mipmap.main_manage_order_manage;
            case "积分管理":
                return R.mipmap.main_manage_intgeter;
            case "卡券管理":
                return R.mipmap.main_manage_card;
            case "在线购卡":
                return R.mipmap.buy_card_online;
            case "门店管理":
                return R.mipmap.main_manage_shop;
            case "抽奖核销":
                return R.mipmap.main_manage_draw;
            case "新闻管理":
                return R.mipmap.main_manage_news;
            case "卡统计":
                return R.mipmap.main_manage_card_total;
            case "成为服务商":
                return R.mipmap.be_agent;
            // Any title not listed here, including a changed spelling, falls back to the "more"
            // icon.
            default:
                return R.mipmap.main_manage_more;
        }
    }
}
