package com.getui.push;

import android.content.Context;
import android.content.Intent;

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.db.SystemMsg;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores pushed system messages and keeps their unread count (in CsipSharedPreferences).
 */
public class GeTuiService {
    public static final String ACTION_SYSTEM_MSG = "system.push.msg.changed";
    private static final String UNREAD = "system_msg_unread";
    private static final GeTuiService INSTANCE = new GeTuiService();

    public static GeTuiService getInstance() {
        return INSTANCE;
    }

    /**
     * Parses a push payload (a JSON object with the fields of a system message: id, title,
     * remark, url, company, coverPhoto, createDate, createTime, mediaType, pushType,
     * shareIcoUrl) into a SystemMsg for the current user, stores it (replacing one with the same
     * id), counts it unread, broadcasts ACTION_SYSTEM_MSG and posts Event.systemPushEvent. Text
     * that is not JSON is kept as the remark.
     */
    public SystemMsg saveSystemMessage(Context context, String payload) {
        SystemMsg msg = new SystemMsg();
        JSONObject one;
        try {
            one = new JSONObject(payload);
        } catch (JSONException e) {
            one = new JSONObject();
            msg.setRemark(payload);
        }
        if (one.has("remark")) {
            msg.setRemark(one.optString("remark"));
        }
        String company = one.optString("company");
        msg.setCompany(company);
        try {
            msg.setShopId(new JSONObject(company).optString("companyId"));
        } catch (JSONException ignored) {
        }
        msg.setCoverPhoto(one.optString("coverPhoto"));
        msg.setCreateDate(one.optString("createDate"));
        msg.setCreateTime(one.optString("createTime", String.valueOf(System.currentTimeMillis())));
        msg.setMediaType(one.optString("mediaType"));
        msg.setPushType(one.optString("pushType"));
        msg.setShareIcoUrl(one.optString("shareIcoUrl"));
        msg.setTitle(one.optString("title"));
        msg.setUrl(one.optString("url"));
        msg.setMsgId(one.optString("id", String.valueOf(System.currentTimeMillis())));
        msg.setUserId(ProfileDo.getInstance().getUserId());
        try {
            CsipSharedPreferences.ZstSellerApp.getDaoSession().getSystemMsgDao().insertOrReplace(msg);
            CsipSharedPreferences.putInt(UNREAD, getSystemUnreaderCount() + 1);
        } catch (Exception e) {
            LogUtils.e("saveSystemMessage: " + e.getMessage());
        }
        context.sendBroadcast(new Intent(ACTION_SYSTEM_MSG).setPackage(context.getPackageName()));
        // MessageFragment reloads its list and MainActivity its tab badge on this event.
        EventBus.getDefault().post(new Event.systemPushEvent());
        return msg;
    }

    public int getSystemUnreaderCount() {
        return CsipSharedPreferences.getInt(UNREAD, 0);
    }

    public void clearSystemUnreadCount() {
        CsipSharedPreferences.putInt(UNREAD, 0);
    }
}
