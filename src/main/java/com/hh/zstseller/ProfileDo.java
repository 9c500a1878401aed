/*
 * Holds process-wide seller session state and lookups of saved settings. Static fields carry the
 * logged-in user id, role, store list and current store. The lazily created singleton adds an
 * address list and reads the token, shop name, phone and other values from CsipSharedPreferences,
 * returning an empty string for any missing key. Store lookups query the greenDAO ShopStores table
 * filtered by the current USER_ID, and the two base-address methods choose between production and
 * test endpoints from saved flags.
 */
package com.hh.zstseller;

import com.hh.zstseller.db.AddressBean;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.db.ShopStoresDao;
import com.hh.zstseller.untils.CsipSharedPreferences;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

public class ProfileDo {



    public  static  final String VERSION = "version";
    /**
     * Created on the first getInstance call and reused after that.
     */
    private static ProfileDo profileDO;
    public  static  List<ShopStores> userShopStores = new ArrayList<ShopStores>();
    /**
     * Returned by getShopInfo() when the database holds no store row for the current user; null
     * unless assigned.
     */
    public  static ShopStores currentstore;
    /**
     * Empty until set. Every store query filters on this value, so while it is empty they match
     * only rows stored with an empty user id.
     */
    public  static  String USER_ID = "";
    public  static  String USER_ROLE = "7";
    public  static  String AGENT_ID = "";
    public List<AddressBean> addressList = new ArrayList<>();

    public static  final String APP_ID = "YOUR_WECHAT_APP_ID";
    public static String APP_MARK = "exampleZSTApp:";
    public static  String KEY = "YOUR_KEY_HERE";

    public static final boolean DEBUG = true;

    public static final String BASE_TEST_URL =  "http://zst-test.vendor.example:10087/sapi";
    public static final String BASE_URL =  "https://shopapi.vendor.example/sapi";



    public static ProfileDo getInstance() {
        if (profileDO == null) {
            profileDO = new ProfileDo();
        }
        return profileDO;
    }



    public String getUserId() {
        return USER_ID;
    }



    public ShopStores getShopInfo() {
        // Runs the query twice, once to check the count and once to fetch. When the user has
        // several stores, the first row returned is used.
        QueryBuilder<ShopStores> recordQueryBuilder = CsipSharedPreferences.ZstSellerApp.getDaoSession().getShopStoresDao().queryBuilder();
        recordQueryBuilder.where(ShopStoresDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
        if (recordQueryBuilder.list().size() > 0){
            return recordQueryBuilder.list().get(0);
        }else {
            return currentstore;
        }
    }

    /**
     * Returns the user's store whose getId() equals shopInfo, or null when no store matches or the
     * user has no store rows. Unlike the no-argument form, it never falls back to currentstore.
     */
    public ShopStores getShopInfo(String shopInfo) {
        QueryBuilder<ShopStores> recordQueryBuilder = CsipSharedPreferences.ZstSellerApp.getDaoSession().getShopStoresDao().queryBuilder();
        recordQueryBuilder.where(ShopStoresDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()));
        if (recordQueryBuilder.list().size() > 0){
            for (ShopStores s:recordQueryBuilder.list()){
                if (s.getId().equals(shopInfo)){
                    return s;
                }
            }

            return null;
        }else {
            return null;
        }
    }


    /**
     * Each of these getters reads one saved key and returns an empty string when that key has
     * never been written.
     */
    public String getImAccountId(){
        return CsipSharedPreferences.getString("imaccound","");
    }

    public String getRemainMoney(){
        return CsipSharedPreferences.getString("remain_money","");
    }

    public String getRemainData(){
        return CsipSharedPreferences.getString("remain_money","");
    }

    public String getZstCustomId(){
        return CsipSharedPreferences.getString("zst_service_id","");
    }


    public String getShopName(){
        return CsipSharedPreferences.getString("shop_name","");
    }

    public String getUserAvator(){
        return CsipSharedPreferences.getString("shop_logo","");
    }

    public String getToken(){
        return CsipSharedPreferences.getString("token","");
    }

    public String getPhoneNumber(){
        return CsipSharedPreferences.getString("phone","");
    }

    /**
     * With avent_severs unset or true, a live address is chosen: a third live address when
     * TEST_CLIENT is 2, and BASE_URL for any other value. With avent_severs false the result is
     * BASE_TEST_URL whatever TEST_CLIENT holds.
     */
    public  String getAppBaseURL() {
        if (CsipSharedPreferences.getInt("TEST_CLIENT", 0) == 2) {
            if (CsipSharedPreferences.getBoolean("avent_severs",true)){
                return "https://sapi.vendor.example/sapi";
            }else {
                return BASE_TEST_URL;
            }
        } else {
            if (CsipSharedPreferences.getBoolean("avent_severs",true)){
                return BASE_URL;
            }else {
                return BASE_TEST_URL;
            }
        }
    }

    // Base URL without the trailing "/sapi"
    public  String getServer_URL2() {
        // Unlike getAppBaseURL, this ignores TEST_CLIENT, so when TEST_CLIENT is 2 the two methods
        // can point at different hosts. Subtracting 5 from the length drops exactly the
        // five-character suffix.
        if (CsipSharedPreferences.getBoolean("avent_severs", true)) {
            return BASE_URL.substring(0, BASE_URL.length() - 5);
        } else {
            return BASE_TEST_URL.substring(0, BASE_TEST_URL.length() - 5);
        }
    }


}
