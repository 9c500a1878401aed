package com.hh.zstseller;

import android.app.Activity;

import com.hh.zstseller.db.groupInfoBean;
import com.hh.zstseller.db.groupInfoBeanDao;
import com.hh.zstseller.untils.CsipSharedPreferences;

import java.util.List;

/**
 * Reads the per-conversation message switch that GroupDetailsActivity and SingleDetailActivity
 * store in the groupInfoBean table (a row per conversation id and current IM user; switching
 * off deletes the row). Open only when such a row holds true.
 */
public class GroupMsgSwitchHelper {
    private static final GroupMsgSwitchHelper INSTANCE = new GroupMsgSwitchHelper();

    public static GroupMsgSwitchHelper getInstance(Activity activity) {
        return INSTANCE;
    }

    public boolean isSwitchOpen(String conversationId) {
        List<groupInfoBean> rows = CsipSharedPreferences.ZstSellerApp.getDaoSession().getGroupInfoBeanDao().queryBuilder()
                .where(groupInfoBeanDao.Properties.Groupid.eq(conversationId),
                        groupInfoBeanDao.Properties.Userid.eq(AppSession.getInstance().getUserId()))
                .list();
        return !rows.isEmpty() && rows.get(0).getMsgswitch();
    }
}
