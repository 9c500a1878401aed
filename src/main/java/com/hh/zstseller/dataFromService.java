/*
 * Wraps a single database check that tells whether the current user has a stored record for a
 * given group.
 */
package com.hh.zstseller;

import android.content.Context;

import com.hh.zstseller.db.groupInfoBean;
import com.hh.zstseller.db.groupInfoBeanDao;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.greenrobot.greendao.query.QueryBuilder;

public class dataFromService {


    private static dataFromService instance;
    private static Context mContext;


    /**
     * Returns the same shared instance every time, but replaces the stored context with the
     * argument on each call.
     */
    public static dataFromService getInstance(Context context) {
        if (instance == null)
            instance = new dataFromService();
        mContext = context;
        return instance;
    }

    /**
     * True when at least one groupInfoBean row matches both the current USER_ID and Groupid. An
     * empty USER_ID matches only rows stored with an empty user id.
     */
    public boolean LoadGroupInfoDb(String Groupid) {

        QueryBuilder<groupInfoBean> recordQueryBuilder = CsipSharedPreferences.ZstSellerApp.getDaoSession().getGroupInfoBeanDao().queryBuilder();
        recordQueryBuilder.where(groupInfoBeanDao.Properties.Userid.eq(ProfileDo.getInstance().getUserId()),groupInfoBeanDao.Properties.Groupid.eq(Groupid));
        if (recordQueryBuilder.list().size()>0)
            return true;
        else
            return false;
    }

}
