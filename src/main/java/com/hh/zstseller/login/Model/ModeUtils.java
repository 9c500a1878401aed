/*
 * Logs a seller in and stores the result for the rest of the app. The request uses a phone and
 * password or a token. On success the response becomes a UserInfoBean. The bean refreshes the
 * store list and current store held in ProfileDo, writes profile fields to CsipSharedPreferences
 * and saves the first store to the local database. Push is then switched on or off by role. The
 * outcome is published as an Event.loginResultEvent on the default EventBus, with 1 for success or
 * the server's failure id and message, so screens learn the result only by subscribing.
 */
package com.hh.zstseller.login.Model;

import android.content.Context;

import com.hh.zstseller.Bean.UserInfoBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.db.ShopStoresDao;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.LogUtils;
import com.hh.zstseller.untils.http.StringMsgorIdParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.igexin.sdk.PushManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.QueryBuilder;
import org.json.JSONException;

public class ModeUtils {
    //登录请求的接口
    public static void loginClient(final Context context,final String phone,final String password,String token){
        // Phone and password may be null for a token login, as the startup screen calls it; the
        // token goes to UrlHandle.Login unchanged.
        UrlHandle.Login(context, phone, password,token, new StringMsgorIdParser() {
            @Override
            public void onSuccess(String strMsg) throws JSONException {
                LogUtils.d(strMsg);
                final UserInfoBean bean = DataFactory.getInstanceByJson(UserInfoBean.class, strMsg);
                // Clearing first keeps a second login from appending the previous account's
                // stores; a null or empty store list leaves ProfileDo.userShopStores empty.
                ProfileDo.userShopStores.clear(); //清除用户店铺信息列表
                if (bean.getmShopStores()!=null&&bean.getmShopStores().size()>0) {
                    ProfileDo.userShopStores.addAll(bean.getmShopStores());
                }
                CsipSharedPreferences.putInt("TOTALDAY", bean.getPartnersScale());
                CsipSharedPreferences.putInt("RESTDAY", bean.getPartnersRestDay());
                CsipSharedPreferences.putInt("SHOPINFOCOMPLATE", bean.getShopInfoCompletion());//非会员店铺信息完成度
                CsipSharedPreferences.putString("USER_ICO", bean.getIco());
                CsipSharedPreferences.putInt("PARTNERSCOUNT", bean.getPartnersCount());//合伙人数量
                CsipSharedPreferences.putInt("SHOPTYPE", bean.getShopType());//会员店铺类别
                CsipSharedPreferences.putInt("SHOPTYPE", bean.getShopType());//会员店铺类别
                CsipSharedPreferences.putInt("PARTNERSEXPIREDATE", bean.getPartnersExpireDate());//合伙人到期的日期
                CsipSharedPreferences.putInt("ISVIP", bean.getIsRecharge());//用户是否为会员
                CsipSharedPreferences.putString("imaccound", bean.getImServiceNum());//IM账号
                ProfileDo.USER_ROLE = bean.getRoleState();
                CsipSharedPreferences.putString("shop_logo", bean.getSupplierLogo());
                CsipSharedPreferences.putString("real_name", bean.getRealName());
                ProfileDo.USER_ID = bean.getUserName();
                ProfileDo.AGENT_ID = bean.getAgentId();
                CsipSharedPreferences.putString("shop_id", bean.getShopId());
                CsipSharedPreferences.putString("shop_name", bean.getShopName());
                CsipSharedPreferences.putString("phone", bean.getPhone());
                // Token logins pass a null password, so the saved password is only replaced by an
                // explicit password login.
                if (password!=null){CsipSharedPreferences.putString("password",password);}
                //存储全局店铺信息
                if (bean.getmShopStores() != null && bean.getmShopStores().size() > 0) {
                    // Only index 0 is persisted and made current; with three stores returned, the
                    // other two stay only in ProfileDo.userShopStores.
                    SaveShopInfoToDb(bean.getmShopStores().get(0),false);
                    ProfileDo.currentstore = bean.getmShopStores().get(0);
                }
                CsipSharedPreferences.putString("shop_logo", bean.getSupplierLogo());
                // Role "7" turns push on; every other role stops the push service for this
                // context.
                if (bean.getRoleState().equals("7")) {
                    PushManager.getInstance().turnOnPush(context);
                }else{
                    PushManager.getInstance().stopService(context);
                }
                // Posted after all values are saved, so a subscriber that opens the next screen
                // sees the stored profile; 1 is the value initializeActivity treats as success.
                EventBus.getDefault().post(new Event.loginResultEvent(1));
            }

            @Override
            public void onFailed(int id, String strMsg) {
                // Any id here other than 1 sends the startup screen to LoginActivity.
                EventBus.getDefault().post(new Event.loginResultEvent(id,strMsg));
            }
        });
    }

    /**
     * Keeps the database rows of the user id that ProfileDo reports. With no rows, the store is
     * tagged with that id and inserted. With rows and isUpdate true, the store is updated by its
     * key and its user id is left as is. Otherwise all existing rows for the user are deleted in
     * one transaction and the store is inserted, leaving it as that user's only row. Synchronized,
     * so two concurrent saves cannot interleave the query and the delete.
     */
    private static synchronized void SaveShopInfoToDb(ShopStores shopStores,boolean isUpdate) {
        //获取shopstoresdao
        ShopStoresDao shopStoresDao = CsipSharedPreferences.ZstSellerApp.getDaoSession().getShopStoresDao();
        //构建查询的条件
        QueryBuilder<ShopStores> queryBuilder = shopStoresDao.queryBuilder();
        //查询是否已有当前账号的商铺信息
        queryBuilder.where(ShopStoresDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
        // Each list() call runs the query again, so the delete below acts on the rows present at
        // that moment.
        if (queryBuilder.list().size()==0) {
            shopStores.setUserId(ProfileDo.getInstance().getUserId());
            shopStoresDao.insertOrReplace(shopStores);
        }else{
            if (isUpdate){
                shopStoresDao.update(shopStores);
            }else{
                shopStoresDao.deleteInTx(queryBuilder.list());
                shopStores.setUserId(ProfileDo.getInstance().getUserId());
                shopStoresDao.insertOrReplace(shopStores);
            }
        }
    }
}
