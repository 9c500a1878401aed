/*
 * Wraps one private SharedPreferences file with typed getters and setters: strings pass through
 * DESEncrypt on write and read, and string maps are stored as string sets whose keys are converted
 * by DESEncrypt. The nested ZstSellerApp is the Application subclass whose onCreate publishes the
 * static instance that the preferences file is opened from, registers push and speech services and
 * opens two greenDAO sessions held in static fields. Because the static initializer calls
 * ZstSellerApp.getInstance(), this class must not be used before ZstSellerApp.onCreate has set
 * that instance.
 */
package com.hh.zstseller.untils;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.os.StrictMode;
import android.support.multidex.MultiDex;
import android.text.TextUtils;
import android.util.Log;

import com.hh.zstseller.db.DaoMaster;
import com.hh.zstseller.db.external.DBUtils;
import com.hh.zstseller.db.external.DaoSession;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.Navote.HTTPSUtils;
import com.huawei.android.hms.agent.HMSAgent;
import com.iflytek.cloud.SpeechUtility;
import com.mob.MobApplication;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.net.ssl.SSLSocketFactory;

public class CsipSharedPreferences{
    /**
     * Name of the preferences file; changing it starts from an empty file and leaves the old one
     * unread.
     */
    private static final String RCS_PREFERENCES = "zst_seller_preferences";
    /**
     * Keys under which values are saved; the string literal, not the constant name, is what is
     * stored, so editing a literal orphans data saved under the old one.
     */
    public static final String USER_NAME = "username";
    public static final String PASSWORD = "password";
    public static final String TOKEN = "token";
    public static final String IMACCOUND = "imaccound";
    public static final String ZSTSERVICEID = "zst_service_id";
    public static final String MYINTEGRALURL = "myintegral_url";
    public static final String CARDSTATISTICSURL = "cardstatustics_url";
    public static final String AGENTQUERYURL = "agentquery_url";
    public static final String REAL_NAME = "real_name";
    public static final String FIRSTINSTALL = "firstinstall";
    public static final String FIRSTTIME = "firsttime";
    public static final String APP_VERSION = "app_version";
    public static final String SHOP_ID = "shop_id";
    public static final String SHOPNNAME = "shop_name";
    public static final String SHOPLOGO = "shop_logo";
    public static final String SHOPORDERURL = "shop_order_url";
    public static final String CARDCOUPONURL = "card_coupon_url";
    public static final String ORDERAREDSSURL = "order_adress_url";
    public static final String SOFTNEWSURL = "new_store_url";
    public static final String ORDER_INFO = "order_info";
    public static final String ORDER_INFO2 = "order_info2"; // 传入到后台的订单信息
    public static final String PHONE = "phone";
    public static final String USER_ADDRESS = "user_address";
    public static final String USER_AREA = "user_area";
    public static final String CLIENT_POS = "client_pos";
    public static final String TEST_CLIENT = "TEST_CLIENT";
    public static final String USER_ICO = "USER_ICO";
    public static final String USER_NICK = "USER_NICK";
    public static final String AGENT_SEVERS = "avent_severs";
    public static final String SHOPTYPE = "SHOPTYPE";
    public static final String RESTDAY = "RESTDAY";
    public static final String TOAGENTHTML="to_agent_html";
    public static final String PROTOCOLHTML="protocl_html";
    public static final String ACTIVITY_INFO = "activity_info";
    public static final String EDIT_NEWS_CAOGAO_LIST = "EDIT_NEWS_CAOGAO_LIST";
    public static final String SHOP_INFO = "shop_info";
    //是否展示用户引导页
    public static final String SHOW_INFOBOTTOM = "SHOW_INFOBOTTOM";
    public static final String SHOW_INFOCOMPLATE = "SHOW_INFOCOMPLATE"; //资料完善
    public static final String SHOPINFOCOMPLATE = "SHOPINFOCOMPLATE";
    public static final String DISTRIBUTION = "DISTRIBUTION";
    public static final String INVITER_ID = "INVITER_ID";
    public static final String XIAOMI_PUSHID = "XIAOMI_PUSHID";
    public static final String HUAWEI_PUSHID = "HUAWEI_PUSHID";
    public static final String NOT_READ_COUNT = "NOT_READ_COUNT";
    public static final String STORE_NOT_READ = "STORE_NOT_READ";
    public static final String PUSH_STATE = "PUSH_STATE";
    public static final String AD_NOT_READ = "AD_NOT_READ";
    public static final String ENTER_SHOP_BEAN = "ENTER_SHOP_BEAN";
    public static final String BOOT_PERMISSION = "boot_permission";
    public static final String AUDIT_STATE = "AUDIT_STATE";
    public static final String SEND_TYPE = "SEND_TYPE";
    public static final String VOLUME = "VOLUME";
    public static final String TOOL_MANA = "TOOL_MANA";

    /**
     * The single preferences instance that every static method here reads and writes, assigned
     * once in the static initializer.
     */
    private static final SharedPreferences sp;

    public static final String AGREE_MENT = "systemAgreemets";//会员中心用户协议
    public static final String ABOUT_ZHUSHANTONG = "copyrightName"; //关于住善通版权
    public static final String IMAGE_DOMAIN = "image_domain"; //图片域名
    public static final String SERVICE_PHONE = "serviceTelphone"; //客服电话




    // 检测版本更新
    public static final String VERSION = "version";

    // 余额页面用其请求中奖记录地址
    public static final String APPLYCASHLISTURL = "applyCashListUrl";

    // 邀请记录地址
    public static final String MYADVERTURL = "my_advert_url";

    public static final String FEEACCOUNT = "callFeeAccount";//费用账户
    public static final String TRAFFICACCOUNT = "trafficAccount";//流量账户
    public static final String VIRTUALTRAFFIC = "virtualTraffic";//虚拟流量
    public static final String CLIENTID = "clientId";
    public static final String ALIYUN = "aliyunBucketName";
    public static final String ALIYUN_DOMAIN = "aliyunOssDomain";
    public static final String GUAN_WANG = "officialWebsite";
    public static final String EMAIL = "officialEmail";
    public static final String WX_PUBLIC_NUM = "wxServicePublicNum";
    public static final String OPEN_PAY_CHANNEL = "openPaychannelTeachUrl";
    public static final String IN_COME_CENTER_RULE = "incomeCenterRules";
    public static final String QUERY_WULIU = "queryLogistics";
    public static final String PROFITLISTURL = "profitListUrl";
    public static final String BIND_CLOUD_SPEANKER = "bindCloudSpeackerTeachUrl";
    public static final String SCANER_QR_CODE = "scanQrCodeLoginSjAdminUrl";
    public static final String AMOUNTS = "zstAmounts"; //住善通金额
    public static final String ABOUTHTML = "about_html";
    public static final String HELPHTML = "help_html";
    public static final String FUNCHTML = "func_html";
    public static final String RULES_HTML = "svipRechargeRulesHtml";
    public static final String ISVIP = "ISVIP";
    public static final String INVITE_RULES_HTML = "inviteMerchantEntryRulesHtml";
    public static final String REMAINMONEY = "remain_money";
    public static final String REMAINDATA = "remain_data";
    public static final String PARTNERSCOUNT = "PARTNERSCOUNT";
    public static final String PARTNERSEXPIREDATE = "PARTNERSEXPIREDATE";
    public static final String TOTALDAY = "TOTALDAY";
    public static final String QR_IMGURL = "qr_img_url";

    static {
        // Runs on first use of the class; if ZstSellerApp.onCreate has not yet set the instance,
        // getInstance returns null, this call throws, and class initialization fails with
        // ExceptionInInitializerError.
        sp = ZstSellerApp.getInstance().getSharedPreferences(RCS_PREFERENCES, Context.MODE_PRIVATE);
    }

    /**
     * Exposes the raw preferences, bypassing the encryption that putString and getString apply.
     */
    public static SharedPreferences getInstance() {
        return sp;
    }

    public static int getInt(String name, int defvalue) {
        return sp.getInt(name, defvalue);

    }

    /**
     * The int default is widened to float, so no fractional default can be passed.
     */
    public static float getFloat(String name, int defvalue) {
        return sp.getFloat(name, defvalue);
    }

    public static boolean getBoolean(String name, boolean defvalue) {
        return sp.getBoolean(name, defvalue);

    }


    /**
     * The int default is widened to long.
     */
    public static long getLong(String name, int defvalue) {
        return sp.getLong(name, defvalue);
    }

    public static String getString(String name, String defvalue) {
        // Strings written by putString hold DESEncrypt output, so they are decrypted here before
        // use.
        String result = sp.getString(name, defvalue);
        // A missing key yields defvalue itself, which this check returns as given instead of
        // decrypting; a stored value equal to defvalue is also returned without decrypting.
        if (null != result && !result.equals(defvalue)) {
            try {
                // If decryption throws, the stored text is returned raw; this matches putString,
                // which stores the plain value when encryption throws.
                result = DESEncrypt.decrypt(result);
            } catch (Exception e) {
            }
            return result;
        } else {
            return defvalue;
        }
    }

    /**
     * Sets are stored and read as given, with none of the encryption that putString applies.
     */
    public static Set<String> getStringSet(String name, Set<String> defValue) {
        return sp.getStringSet(name, defValue);
    }

    public static HashMap<String,String> getStringHashMap(String name, HashMap<String,String> defValue){
        // defValue is never read: with no stored set, the result is a new empty map.
        Set<String> encryptedSet = getStringSet(name,null);
        if(encryptedSet == null){
            return new HashMap<>(0);
        }else{
            HashMap<String,String> hashMap = new HashMap<>(encryptedSet.size());
            for (String tempStr:encryptedSet) {
                if(!TextUtils.isEmpty(tempStr)){
                    // Each element is the converted key, then "@#@", then the value, as
                    // putStringHashMap writes it; an element without the separator gives index -1
                    // and substring throws StringIndexOutOfBoundsException.
                    int index = tempStr.indexOf("@#@");
                    String key = tempStr.substring(0,index);
                    try {
                        // The key text is turned back into bytes by DESEncrypt.hexStr2ByteArr and
                        // decoded with the platform default charset, mirroring getBytes in
                        // putStringHashMap; if conversion throws, the stored key text is kept as
                        // the key.
                        key = new String(DESEncrypt.hexStr2ByteArr(key));
                    }catch (Exception e){
                    }
                    // Adding 3 skips the separator; the value is taken as stored, without
                    // decoding.
                    String value = tempStr.substring(index+3);
                    hashMap.put(key,value);
                }
            }
            return hashMap;
        }
    }

    public static boolean putInt(String name, int value) {
        // Each put uses commit, which writes to disk synchronously on the calling thread and
        // returns whether the write succeeded.
        return sp.edit().putInt(name, value).commit();
    }

    /**
     * The value parameter is an int, widened to float before storing.
     */
    public static boolean putFloat(String name, int value) {
        return sp.edit().putFloat(name, value).commit();
    }

    public static boolean putBoolean(String name, boolean value) {
        return sp.edit().putBoolean(name, value).commit();
    }

    public static boolean putLong(String name, long value) {
        return sp.edit().putLong(name, value).commit();
    }

    public static boolean putString(String name, String value) {
        try {
            // If encryption throws, the plain value is stored instead; getString then fails to
            // decrypt it and returns it raw.
            value = DESEncrypt.encrypt(value);
        } catch (Exception e) {
        }
        return sp.edit().putString(name, value).commit();
    }

    public static boolean deleteString(String name){
        // Removes the key whatever type of value it holds.
        return sp.edit().remove(name).commit();
    }

    public static boolean putStringSet(String name, Set<String> set){
        return sp.edit().putStringSet(name,set).commit();
    }

    public static boolean putStringHashMap(String name,HashMap<String,String> hashMap){
        try {
            Set<String> encryptedSet = new HashSet<>(hashMap.size());
            for (Map.Entry<String,String> entry: hashMap.entrySet()) {
                // Each key is converted from its default-charset bytes by
                // DESEncrypt.byteArr2HexStr and joined to its value by "@#@"; getStringHashMap
                // splits at the first separator, so the converted key must not contain it.
                encryptedSet.add(DESEncrypt.byteArr2HexStr(entry.getKey().getBytes())+"@#@"+entry.getValue());
            }
            return putStringSet(name,encryptedSet);
        }catch (Exception e){}
        return false;
    }



    /**
     * Application subclass nested here; its onCreate sets the static fields that the preferences
     * initializer and the static DAO getters depend on.
     */
    public static class ZstSellerApp extends MobApplication {
        public static Context applicationContext;
        public static com.hh.zstseller.db.DaoSession daoSession;
        /**
         * Null until onCreate runs; getInstance returns it as is.
         */
        private static ZstSellerApp sellerApp;
        private SSLSocketFactory sslSocketFactory;
        private static PackageInfo packInfo;
        public static DaoSession ExtendDaoSession;
        /**
         * Kept so that clearAllDatabase reopens the same database that setupDataBase created.
         */
        private DaoMaster.DevOpenHelper helper;
        SQLiteDatabase database;

        public static ZstSellerApp getInstance() {
            return sellerApp;
        }

        public static com.hh.zstseller.db.external.DaoSession getExtendDaoSession() {
            return ExtendDaoSession;
        }

        /**
         * True only when a running process has this pid and a name equal to the package name, so
         * work guarded by it runs only in the main process and not in any other process of the
         * app.
         */
        private boolean shouldInit() {
            ActivityManager am = ((ActivityManager) getSystemService(Context.ACTIVITY_SERVICE));
            List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
            String mainProcessName = getPackageName();
            int myPid = android.os.Process.myPid();
            for (ActivityManager.RunningAppProcessInfo info : processInfos) {
                if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onCreate() {
            super.onCreate();
            // Set before any other init step, so code reached from the later calls can use
            // getInstance and applicationContext.
            sellerApp = this;
            applicationContext = this;
            HMSAgent.init(this);
            initHttpClient();
            if (shouldInit()) {
                // Push registration happens only in the main process, as decided by shouldInit.
                MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
            }
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());
            builder.detectFileUriExposure();
            //打印推送反馈信息不能删除
            LoggerInterface newLogger = new LoggerInterface() {
                @Override
                public void setTag(String tag) {
                }

                @Override
                public void log(String content, Throwable t) {
                    Log.d("mipush", content, t);
                }

                @Override
                public void log(String content) {
                    Log.d("mipush", content);
                }
            };
            Logger.setLogger(this, newLogger);

            setupDataBase();
            ToastHelper.init(this);
            initVoice();
        }

        private void initVoice() {
            SpeechUtility.createUtility(this, "appid=YOUR_IFLYTEK_APP_ID");
        }


        /*主要是完成对GreenDao的一些初始化操作*/
        private void setupDataBase() {
            // Two databases are opened: one through DBUtils.openDatabase for the external DAO
            // session, and zst-seller-db through DevOpenHelper for the main session.
            database = DBUtils.openDatabase(this);
            helper = new DaoMaster.DevOpenHelper(this, "zst-seller-db", null);
            SQLiteDatabase db = helper.getWritableDatabase();
            daoSession = new com.hh.zstseller.db.DaoMaster(db).newSession();
            ExtendDaoSession = new com.hh.zstseller.db.external.DaoMaster(database).newSession();
        }

        /*  将表中数据全部清空  */
        public void clearAllDatabase() {
            SQLiteDatabase db = helper.getWritableDatabase();
            DaoMaster tmp = new DaoMaster(db);
            tmp.dropAllTables(tmp.getDatabase(), true);
            tmp.createAllTables(tmp.getDatabase(), true);
        }

        public void initHttpClient() {
            // Builds the SSL socket factory once at startup; getSSlSocketFactory returns this
            // cached instance.
            sslSocketFactory = HTTPSUtils.getSSLSocketFactory();
        }

        public SSLSocketFactory getSSlSocketFactory() {
            return sslSocketFactory;
        }

        @Override
        protected void attachBaseContext(Context base) {
            super.attachBaseContext(base);
            // MultiDex is installed here, before onCreate runs, so that classes in secondary dex
            // files can load.
            MultiDex.install(this);
        }


        public static com.hh.zstseller.db.DaoSession getDaoSession() {
            return daoSession;
        }

        /**
         * Loads package info lazily into a static cache; returns "" while the lookup fails,
         * retrying on each call until it succeeds.
         */
        @SuppressLint("Override")
        public String getDataDirApp() {
            if (null == packInfo) {
                getAppInfo();
            }
            if (null != packInfo && null != packInfo.applicationInfo) {
                return packInfo.applicationInfo.dataDir;
            }
            return "";

        }

        private void getAppInfo() {

            PackageManager pm = this.getPackageManager();
            try {
                packInfo = pm.getPackageInfo(getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {

                // On failure packInfo stays null, so getDataDirApp returns "" and tries again on
                // its next call.
                e.printStackTrace();
            }
        }

    }
}
