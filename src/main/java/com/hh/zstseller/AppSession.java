package com.hh.zstseller;

import android.text.TextUtils;

import com.hh.zstseller.untils.CsipSharedPreferences;

/**
 * The logged-in user as the chat screens see it, read from what login stores in
 * CsipSharedPreferences (see login.Model.ModeUtils) and ProfileDo.
 */
public class AppSession {
    /**
     * Prefix of the text in personal and group QR codes; the JSON of the QR info follows it.
     */
    public static final String qrUrlPrefix = "https://app.seller.example/qr?info=";

    private static final AppSession INSTANCE = new AppSession();

    public static AppSession getInstance() {
        return INSTANCE;
    }

    /**
     * The IM account, the id group owners and members are compared with.
     */
    public String getUserId() {
        return ProfileDo.getInstance().getImAccountId();
    }

    public String getCurrentUsername() {
        return getUserId();
    }

    /**
     * Display name: the shop name, else the login user name.
     */
    public String getUsername() {
        String name = ProfileDo.getInstance().getShopName();
        return TextUtils.isEmpty(name) ? ProfileDo.USER_ID : name;
    }

    public String getUserName() {
        return getUsername();
    }

    public String getNickName() {
        return getUsername();
    }

    /**
     * The user's icon, else the shop logo.
     */
    public String getAvatarUrl() {
        String ico = CsipSharedPreferences.getString(CsipSharedPreferences.USER_ICO, "");
        return TextUtils.isEmpty(ico) ? ProfileDo.getInstance().getUserAvator() : ico;
    }

    public String getPhone() {
        return ProfileDo.getInstance().getPhoneNumber();
    }

    /**
     * The customer-service conversation id.
     */
    public String getChatId() {
        return ProfileDo.getInstance().getZstCustomId();
    }

    /**
     * Money balance as text, "0" when none is stored.
     */
    public String getCoinBalance() {
        return orZero(CsipSharedPreferences.getString(CsipSharedPreferences.REMAINMONEY, ""));
    }

    public String getDataBalance() {
        return orZero(CsipSharedPreferences.getString(CsipSharedPreferences.REMAINDATA, ""));
    }

    private static String orZero(String value) {
        return TextUtils.isEmpty(value) ? "0" : value;
    }
}
