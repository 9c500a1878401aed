/*
 * Turns the seller app's server endpoints into static methods. Each method fills a HashMap of
 * request fields, sends it through NavoteRequestUtil as a GET, POST, keyed POST or form-list
 * request, and reports the result to a StringMsgParser or StringMsgorIdParser. Most methods add
 * the session token, read either from CsipSharedPreferences under "token" (which Login writes) or
 * from ProfileDo. Optional fields are left out when the caller passes a sentinel such as -1, 0, an
 * empty string or null. The anonymous NavoteCallBack objects forward only one of their two
 * onSucess overloads and leave the other empty. Login, dealAddress and getMemberList also write
 * shared state: preferences, ProfileDo's address list and a timestamp row.
 */
package com.hh.zstseller.untils.http;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.hh.zstseller.Bean.H5HtmlSiteBean;
import com.hh.zstseller.Bean.H5siteBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.db.AddressBean;
import com.hh.zstseller.db.TimestampBean;
import com.hh.zstseller.db.TimestampBeanDao;
import com.hh.zstseller.untils.AppUtils;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.DateUtil;
import com.hh.zstseller.untils.LogUtils;
import com.hh.zstseller.untils.MD5;
import com.hh.zstseller.untils.OSHelper;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.Navote.NavoteCallBack;
import com.hh.zstseller.untils.http.Navote.NavoteRequestUtil;
import com.tamic.novate.BaseSubscriber;
import com.tamic.novate.Novate;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields and no instance state, and all of its methods are static, so callers use it
 * without creating an instance. Results arrive later through the parser callbacks, never as return
 * values.
 */
public class UrlHandle {
    /**
     * Posts the two share-discount-card rates for one store, named by id and name. The token comes
     * from ProfileDo rather than from preferences. The two float rates are boxed into the map as
     * Float values, and NavoteRequestUtil decides how they are written into the request.
     */
    public static void setStoreDisCount(String shopStoreId,String shopStoreName,float vipShareDiscountCardRate,float comShareDiscountCardRate,StringMsgParser parser){
        Map<String,Object> params = new HashMap<>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("shopStoreId",shopStoreId);
        params.put("storeName",shopStoreName);
        params.put("vipShareDiscountCardRate",vipShareDiscountCardRate);
        params.put("comShareDiscountCardRate",comShareDiscountCardRate);
        // Only the String overload of onSucess forwards anything: its third argument goes to the
        // parser unchanged. The JSONObject overload has an empty body, so nothing reaches the
        // caller through that path.
        NavoteRequestUtil.RequestPost("voip/shop/store/edit/share/discountcard", params, new NavoteCallBack() {

            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                // Failure is reported in two ways: the parser receives the server message, and the
                // same text is shown as a toast.
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * Token-only GET for agent information. The success text is handed over undecoded, so any JSON
     * parsing is left to the caller.
     */
    public static void getAgentInfo(StringMsgParser parser){
        Map<String,Object> params = new HashMap<>();
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestGET("voip/shop/store/agent/info", params, new NavoteCallBack() {

            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    //云音响测试播放
    public static void cloudTest(String shopStoreId,StringMsgParser parser){
        // Sends only the ProfileDo token and the store id. The response is not inspected; whatever
        // text the String overload receives goes straight to the parser.
        Map<String,Object> params = new HashMap<>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("shopStoreId",shopStoreId);
        NavoteRequestUtil.RequestPost("voip/shop/store/letoiot/play/voice", params, new NavoteCallBack() {

            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    //绑定，解绑云音响
    public static void bindOrDisbindCloud(int isBind,String shopStoreId,String letoiotId,StringMsgParser parser){
        // One endpoint covers both directions. isBind is forwarded exactly as the caller gives it,
        // and letoiotId names the device, so the caller's int alone decides which operation the
        // server performs.
        Map<String,Object> params = new HashMap<>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("isBind",isBind);
        params.put("shopStoreId",shopStoreId);
        params.put("letoiotId",letoiotId);
        NavoteRequestUtil.RequestPost("voip/shop/store/edit/letoiot", params, new NavoteCallBack() {

            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    //删除文章
    public static void setNewsDelete(int r, String articleId, StringMsgParser parser){
        Map<String, Object> params = new HashMap<>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("state",r);
        // The article id becomes the last path segment instead of a request field, while r travels
        // as state. Example: articleId "42" targets voip/push/mobile/news/del/42.
        NavoteRequestUtil.RequestPost("voip/push/mobile/news/del/"+articleId, params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);

            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    //编辑接口
    public static void gettNewsEditDetail(int r, String articleId, StringMsgParser parser){
        // Same shape as the delete call but sent as a GET to the detail path. r again goes out as
        // state, and the raw success text is forwarded.
        Map<String, Object> params = new HashMap<>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("state",r);
        NavoteRequestUtil.RequestGET("voip/push/mobile/news/detail/"+articleId, params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    //文章顶置
    public static void setNewsTop(int r, String articleId, StringMsgParser parser){
        Map<String, Object> params = new HashMap<>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("state",r);
        // Also appends the article id to the path, here under settop, with r as state. Success
        // hands back the raw response text.
        NavoteRequestUtil.RequestPost("voip/push/mobile/news/settop/"+articleId, params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    //文章修改或组装
    public static void editOrNewNews(String body,String remark,String title,String coverPhoto,int articlMode,String articleId,StringMsgParser parser){
        // Saves an article through a single edit endpoint. Requests for an existing article and a
        // fresh one differ only in whether articleId is present.
        Map<String,Object> params = new HashMap<>();
        params.put("token", ProfileDo.getInstance().getToken());
        // The article mode goes out under mediaType here, whereas getNewsPreView sends its mode
        // value under state.
        params.put("mediaType",articlMode);
        params.put("coverPhoto",coverPhoto);
        // articleId is sent only when it is non-null, non-empty and not the text "0", so null, ""
        // and "0" all produce a request without it. Example: "17" is sent; "0" is dropped.
        if(articleId != null && !articleId.isEmpty() && !articleId.equals("0"))
            params.put("articleId",articleId);
        params.put("coverPhoto",coverPhoto);
        params.put("remark",remark);
        params.put("title",title);
        params.put("body",body);
        NavoteRequestUtil.RequestPost("voip/push/mobile/news/edit", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    //文章预览
    public static void getNewsPreView(String body,String title,String remark,String coverPhoto, int articlMode,String path, StringMsgParser parser){
        // Builds a preview request whose endpoint suffix comes from path, so the caller chooses
        // the exact route; the mode value is sent as state.
        Map<String, Object> params = new HashMap<>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("state",articlMode);
        params.put("coverPhoto",coverPhoto);
        // remark is optional and is added only when non-null and non-empty; title, body and
        // coverPhoto are always sent.
        if(remark != null && !remark.isEmpty())
            params.put("remark",remark);
        params.put("title",title);
        params.put("body",body);
        // The path argument is joined to the prefix unchanged. Example: path "p1" yields
        // voip/im/push/mobile/p1.
        NavoteRequestUtil.RequestGET("voip/im/push/mobile/"+path, params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * Changes the state of one share card. shareCardId and state are forwarded untouched, and the
     * store name goes out as storeName.
     */
    public static void updataShareCard(String shopStoreName,int shareCardId,int state,StringMsgParser parser){
        Map<String,Object> params = new HashMap<>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("shareCardId",shareCardId);
        params.put("state",state);
        params.put("storeName",shopStoreName);
        NavoteRequestUtil.RequestPost("voip/shop/svip/sharecard/update/state", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * Sends writeOffCode as a GET to the getWriteOffCode path. postOffLine sends the same field
     * name to the sibling writeOffCode path.
     */
    public static void getHeXiaoGoodInfo(String writeOffCode,StringMsgParser parser){
        Map<String,Object> params = new HashMap<>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("writeOffCode",writeOffCode);
        NavoteRequestUtil.RequestGET("voip/onlineorder/getWriteOffCode", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * Reads the detail behind a use code on the bargain write-off detail path. postCutPriceHeiXiao
     * posts the same useCode field to the write-off path itself.
     */
    public static void seeCutPriceOrderInfo(String useCode,StringMsgParser parser){
        Map<String,Object> params = new HashMap<>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("useCode",useCode);
        NavoteRequestUtil.RequestGET("voip/shop/bargaintasks/wrteoff/detail", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * Saves an advert's banners, background image, scrolling text and auto-publish flag.
     * backgroundImg goes out as bgImg, bannersetings as banners and tips as scrollText.
     */
    public static void editorsetAdvertise(String sn,String bannersetings,String backgroundImg,String tips,int isAutoPublish,StringMsgParser parser){
        Map<String,Object> params = new HashMap<>();
        params.put("token", ProfileDo.getInstance().getToken());
        // sn is added only when non-empty. isEmpty is called on it directly, so sn must not be
        // null.
        if(!sn.isEmpty())
            params.put("sn",sn);
        params.put("bgImg",backgroundImg);
        params.put("banners",bannersetings);
        params.put("scrollText",tips);
        params.put("isAutoPublish",isAutoPublish);
        NavoteRequestUtil.RequestPost("voip/shopadvert/edit", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String rootData) throws JSONException {
                // Unlike most methods here, success hands the parser the server message rather
                // than the String overload's third argument.
                parser.onSuccess(msg);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * Fetches the sub-areas under areaCode, using the ProfileDo token.
     */
    public static void getArea(Context context, String areaCode, final StringMsgParser parser){
        Map<String,Object> params = new HashMap<>();
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("areaCode",areaCode);
        NavoteRequestUtil.RequestGET("voip/find/subarea", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {
                // This endpoint is handled through the JSONObject overload, and only the "data"
                // field is forwarded. getString throws JSONException when that key is missing, in
                // which case the parser is not called.
                String data = rootData.getString("data");
                parser.onSuccess(data);
            }

            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    //获取经营行业列表
    public static void getShopType(final StringMsgParser parser){
        Map<String, Object> params=new HashMap<>();
        // The token is read from preferences, where Login stores it; the empty string is the
        // fallback passed to that lookup. The null check only keeps a null value out of the map,
        // so an empty token would still be sent.
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        NavoteRequestUtil.RequestGET("shop/dealcate/type", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
            parser.onFailed(msg);
            ToastHelper.showToast(msg);
            }
        });
    }
    //发布广告
    public static void publishAd(int sn,final StringMsgParser parser){
        // Sends the int sn to the advert publish path as a GET, with the token from preferences.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("sn",sn);
        NavoteRequestUtil.RequestGET("voip/shopadvert/publish", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    //停用卡券
    public static void endCardCoupon(String id,final StringMsgParser parser){
        // Sends the coupon id as a GET parameter. Inside the callback, this String id is hidden by
        // the int id parameter of the callback methods, which is unrelated.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("id",id);
        NavoteRequestUtil.RequestGET("voip/cardCouponStop", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    //设置积分活动属性
    public static void setActivityAttribute(String stopInActive,String paychannel,String isDefault,String discountType,String uuid,String shopId,final String shopStoreId,final StringMsgParser parser){
        // Updates the attributes of the activity identified by uuid for one shop and store.
        // discountType is always sent, while the three leading string options are optional.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("shopId",shopId);
        params.put("shopStoreId",shopStoreId);
        params.put("uuid",uuid);
        params.put("discountType",discountType);
        // Each of the three optional strings is dropped when empty and dereferenced directly, so
        // none may be null. paychannel goes out as isSupportPayCode. Example: isDefault "1",
        // paychannel "" and stopInActive "" sends only isDefault of the three.
        if(!isDefault.isEmpty())
        params.put("isDefault",isDefault);
        if(!paychannel.isEmpty())
        params.put("isSupportPayCode",paychannel);
        if(!stopInActive.isEmpty())
        params.put("stopInActive",stopInActive);
        NavoteRequestUtil.RequestPost("voip/setInActiveAttribute", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    //境外获取分润
    public static void gettranprofitList(String beginDate,String endDate,final String lastTransTimeStr,final StringMsgParser parser){
        // Uses the same filters as getprofitList but against the transboundary profit list path.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        // beginDate decides whether the range is sent at all: a non-empty beginDate sends both
        // dates, and an empty one sends neither, whatever endDate holds.
        if(!beginDate.isEmpty()){
        params.put("beginDate",beginDate);
        params.put("endDate",endDate);}
        if(!lastTransTimeStr.isEmpty()){

            params.put("lastTransTimeStr",lastTransTimeStr);}
        NavoteRequestUtil.RequestGET("voip/shop/transboundary/profit/list", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
            parser.onFailed(msg);
            ToastHelper.showToast(msg);
            }
        });
    }
    //获取分润
    public static void getprofitList(String beginDate,String endDate,final String lastTransTimeStr,final StringMsgParser parser){
        // The date range is sent as a pair keyed on beginDate, and lastTransTimeStr is added
        // separately when non-empty. Both strings are dereferenced with isEmpty, so neither may be
        // null.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        if(!beginDate.isEmpty()){
        params.put("beginDate",beginDate);
        params.put("endDate",endDate);}
        // Example: ("", "X", "") sends only the token, while ("A", "B", "T") sends beginDate=A,
        // endDate=B and lastTransTimeStr=T.
        if(!lastTransTimeStr.isEmpty()){

            params.put("lastTransTimeStr",lastTransTimeStr);}
        NavoteRequestUtil.RequestGET("voip/shop/management/profit/list", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * Token-only GET. gettransboundary, getonlinestore and getofflinestore reach neighbouring
     * index statistics paths in the same way.
     */
    public static void getDataCount(final StringMsgParser parser){
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);

        NavoteRequestUtil.RequestGET("voip/index/bottum/count/statics", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    /**
     * Token-only GET to the transboundary index statistics path; the success text is forwarded
     * raw.
     */
    public static void gettransboundary(final StringMsgParser parser){
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);

        NavoteRequestUtil.RequestGET("voip/index/transboundary/statics", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    //获取亢百分润
    public static void getHangBaiList(int pageNum, int pageSize, final StringMsgParser parser ){
        // Pages through a list on a path outside the voip/ prefix. pageNum and pageSize are
        // forwarded exactly as given, so the caller decides whether counting starts at 0 or 1.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);

        NavoteRequestUtil.RequestGET("hangb/share/ordernum/list", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    //获取广告列表
    public static void getadvertisePage(int pageNum, int pageSize, final StringMsgParser parser ){
        // Pages the advert list from the list/modify path. getAdvise reads the plain list path
        // with the same paging fields.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);

        NavoteRequestUtil.RequestGET("voip/shopadvert/list/modify", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void getcheckinmsg(int pageNum, int pageSize, final StringMsgParser parser ){
        // Pages the store audit-opinion list, using pageNum and pageSize as given.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);

        NavoteRequestUtil.RequestGET("voip/shop/store/auditopinion/list", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    //绑定id
    public static void bindid(String pushcid, final StringMsgParser parser ){
        // pushcid is used as the whole request path, not as a field value, so the caller supplies
        // an endpoint. The token is the only parameter.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);

        NavoteRequestUtil.RequestGET(pushcid, params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                // Failure here shows no toast; only the parser is told.
                parser.onFailed(msg);
            }
        });
    }

      //获取营业额统计
    public static void getonlinestore(final StringMsgParser parser){
        // Token-only GET for online order statistics; getofflinestore below reads the offline
        // counterpart.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);

        NavoteRequestUtil.RequestGET("voip/index/onlineorder/statics", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    //获取到店统计
    public static void getofflinestore(final StringMsgParser parser){
        // Token-only GET for the offline order statistics, forwarding the response text unchanged.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);

        NavoteRequestUtil.RequestGET("voip/index/offlineorder/statics", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    //获取门店服务
    public static void getStoreList(int pageNum, int pageSize,boolean isEffect,  StringMsgParser parser, int... paychannel){
        // Pages stores. When isEffect is true the request gets isEffect=1; when it is false the
        // filter is left out entirely rather than sent as 0.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        if(isEffect)
            params.put("isEffect",1);
        // The trailing varargs carry an optional pay-channel filter. Only the first element is
        // used, and -1 or an empty array means no filter. Example: getStoreList(1, 10, false, p,
        // 2) sends isOpenPayChannel=2; passing -1 omits it.
        if(paychannel!=null&&paychannel.length>0&&paychannel[0]!=-1){
            params.put("isOpenPayChannel",paychannel[0]);
        }

        NavoteRequestUtil.RequestPost("voip/shop/store/records", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {
                // Results arrive through the JSONObject overload, and only "data" is forwarded. If
                // the response lacks it, getString throws before the parser is called.
                String data=rootData.getString("data");
                parser.onSuccess(data);
            }

            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    //添加门店
    public static void addshopstore(String shopStoreName,  String servicePhone, String remindPhone, String contacts, String dealCateName,
                                    String cateMatchRow, double longitude,
                                    double latitud, int areaCode, String shopTime, String remark, String storeLogo, String s358LicensePhoto, String s69LicensePhoto,
                                    String address, String areaFullName, int mCheck, StringMsgParser parser, String...shopStoreId){

        // Builds the store creation request. servicePhone goes out as tel, remindPhone (when
        // non-empty) as mobilePhone, and mCheck as isEffect. The image fields map as
        // s69LicensePhoto to licensePhoto and s358LicensePhoto to supplierImage.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("tel",servicePhone);
        params.put("storeName",shopStoreName);
        if(remindPhone!=null&&!remindPhone.isEmpty())
            params.put("mobilePhone",remindPhone);

        params.put("contact",contacts);
        params.put("isEffect",mCheck);
        params.put("openHours",shopTime);
        // areaCode, longitude and latitude are boxed into the map as Integer and Double values,
        // with no range checks.
        params.put("areaCode",areaCode);
        params.put("longitude",longitude);
        params.put("latitude",latitud);
        params.put("licensePhoto",s69LicensePhoto);
        params.put("storeLogo",storeLogo);
        params.put("supplierImage",s358LicensePhoto);
        params.put("detailAddress",address);
        params.put("areaFullName",areaFullName);
        if(remark!=null&&!remark.isEmpty())
            params.put("remark",remark);
        // The category pair is sent together or not at all, depending on whether cateMatchRow is
        // non-empty. The value sent as dealCateId is the dealCateName argument.
        if(cateMatchRow!=null&&!cateMatchRow.isEmpty()){
        params.put("dealCateMatchRow",cateMatchRow);
        params.put("dealCateId",dealCateName);
        }
        // The optional trailing shopStoreId is added only when one is given and it is non-null;
        // otherwise the request carries no store id.
        if(shopStoreId.length>0&&shopStoreId[0]!=null)
            params.put("shopStoreId",shopStoreId[0]);
        NavoteRequestUtil.RequestPost("voip/shop/store/add", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);

            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }


        });
    }
    //编辑门店资料
    public static void editshopinfo(String tel, String desc, String cateMatchRow, String dealCateName, String storeName,
                                    String detailAddressS, String areaFullName, String areaCode, int city, double longitude,
                                    double latitude, String s369LicensePhoto, String supplierLogo, String s369StoreId,String s369SupplierPhoto, StringMsgParser parser){

        // Posts to the userInfo edit path. The areaCode String goes out as unitAddress and the int
        // city as areaCode, so argument names and field names differ. storeName is sent as
        // shopName.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("shopName",storeName);
        params.put("unitAddress",areaCode);
        params.put("areaCode",city);
        params.put("longitude",longitude);
        params.put("latitude",latitude);
        // Three image arguments map as s369LicensePhoto to licensePhoto, s369StoreId to storeLogo
        // and s369SupplierPhoto to supplierImage.
        params.put("licensePhoto",s369LicensePhoto);
        params.put("supplierLogo",supplierLogo);
        params.put("storeLogo",s369StoreId);
        params.put("supplierImage",s369SupplierPhoto);
        params.put("detailAddress",detailAddressS);
        params.put("areaFullName",areaFullName);

        // Phone, description and the category pair are optional. Each is sent only when non-null
        // and non-empty, and the pair is again keyed on cateMatchRow.
        if(tel!=null&&!tel.isEmpty())
            params.put("contactPhone",tel);
        if(desc!=null&&!desc.isEmpty())
            params.put("remark",desc);
        if(cateMatchRow!=null&&!cateMatchRow.isEmpty()){
            params.put("dealCateMatchRow",cateMatchRow);
            params.put("dealCateId",dealCateName);
        }
        NavoteRequestUtil.RequestPost("voip/shop/userInfo/edit", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);

            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }


        });
    }
    /**
     * POSTs the store id to the pay/channel path and forwards the raw success text.
     */
    public static void getpaychannel(String shopStoreId, final StringMsgParser parser ){
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("shopStoreId",shopStoreId);
        NavoteRequestUtil.RequestPost("voip/shop/store/pay/channel", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    //获取广告详情
    public static void getaddetail(int pageNum, int pageSize,final StringMsgParser parser ){
        // The parameter names do not match the fields: pageNum is sent as sn and pageSize as
        // isModifyLog.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("sn",pageNum);
        params.put("isModifyLog",pageSize);
        NavoteRequestUtil.RequestGET("voip/shopadvert/detail", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * scanPayBarCode and payStoreNum both become path segments, in that order, while shopStoreId
     * travels as a field. Example: "A1" and "S9" target voip/mini/scanPay/A1/S9.
     */
    public static void bindstoredetail(String scanPayBarCode,String payStoreNum, final String shopStoreId, final StringMsgParser parser ){
        final Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("shopStoreId",shopStoreId);
        NavoteRequestUtil.RequestPost("voip/mini/scanPay/"+scanPayBarCode+"/"+payStoreNum, params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void createCutPrice(String activityTitle, final String shopStoreId, final int type, String pictureId,
                                      String Title, String productIntrod, float minMoneyParm, final float diffMoneyParm,
                                      final int userNumParm, final int peopleNumber, float requirement, int shareByInId, int shareByOutId,String shareByInTimeActiveId,String shareByOutTimeActiveId,String concerLabel,final StringMsgParser parser){
        // Creates a bargain entry. minMoneyParm goes out as price, diffMoneyParm as discount,
        // userNumParm as shareNum, peopleNumber as inNumber, Title as copywritingTitle and
        // pictureId as mainImg.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("title",activityTitle);
        params.put("shopStoreId",shopStoreId);
        params.put("bargainType",type);
        params.put("mainImg",pictureId);
        // winRule is added only when concerLabel is non-null and non-empty.
        if(concerLabel!=null&&!concerLabel.isEmpty())
         params.put("winRule",concerLabel);
        params.put("copywritingTitle",Title);
        params.put("description",productIntrod);
        params.put("price",minMoneyParm);
        params.put("discount",diffMoneyParm);
        params.put("shareNum",userNumParm);
        params.put("inNumber",peopleNumber);
        params.put("requirement",requirement);
        // 0 is the no-card value for both share card ids, so the in and out cards can each be left
        // out independently.
        if(shareByInId!=0)
        params.put("shareCardNOByIn",shareByInId);
        if(shareByOutId!=0)
        params.put("shareCardNOByOut",shareByOutId);

        // The two coupon-push JSON strings are dropped when empty. isEmpty is called on them
        // directly, so callers pass "" rather than null.
        if(!shareByInTimeActiveId.isEmpty())

            params.put("pushCouponActiveByInJSON",shareByInTimeActiveId);
        if(!shareByOutTimeActiveId.isEmpty())
        params.put("pushCouponActiveByOutJSON",shareByOutTimeActiveId);
        NavoteRequestUtil.RequestPost("voip/shop/bargain/add", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    //获取分销卡
    public static void getShareCardList(String shopStoreId,int pageNum,int pageSize,   StringMsgParser parser, int... state){
        // Unlike its neighbours, this sends no token. The store id, the paging fields and an
        // optional state from the first vararg make up the whole request. Example: state 2 adds
        // state=2; with no vararg, state is omitted.
        Map<String, Object> params=new HashMap<>();
        params.put("shopStoreId",shopStoreId);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        if(state.length>0)
            params.put("state",state[0]);

        NavoteRequestUtil.RequestGET("voip/shop/svipcard/share/list", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void getCutPriceCount(int id,final StringMsgParser parser ){
        // Sends the int id as bargainId. getCutPricedetail and endCutPriceList use the same field
        // on the detail and over paths.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("bargainId",id);
        NavoteRequestUtil.RequestGET("voip/shop/bargain/statics", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    public static void getCutPricedetail(int id,final StringMsgParser parser ){
        // Same bargainId-only GET, here for the bargain detail path.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("bargainId",id);
        NavoteRequestUtil.RequestGET("voip/shop/bargain/detail", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    public static void endCutPriceList(int id,final StringMsgParser parser ){
        // Ends a bargain by sending its id as bargainId in a GET to the over path.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("bargainId",id);
        NavoteRequestUtil.RequestGET("voip/shop/bargain/over", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void postOffLine(String s1,final StringMsgParser parser){
        // Submits s1 as writeOffCode in a GET to the writeOffCode path.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("writeOffCode",s1);
        NavoteRequestUtil.RequestGET("voip/onlineorder/writeOffCode", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void postCutPriceHeiXiao(String code,final StringMsgParser parser){
        // POSTs useCode to the bargain write-off path; seeCutPriceOrderInfo reads the detail for
        // the same code.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("useCode",code);
        NavoteRequestUtil.RequestPost("voip/shop/bargaintasks/wrteoff", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void getWatierInfo(final StringMsgParser parser){
        // Token-only GET to the staff detail path.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        NavoteRequestUtil.RequestGET("voip/get/staff/detail", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void getCutPriceList(int pageNum,int pageSize, final StringMsgParser parser ){
        // Pages the bargain list with pageNum and pageSize as given.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        NavoteRequestUtil.RequestGET("voip/shop/bargain/list", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    public static void getstoredetail(String scanPayBarCode,final StringMsgParser parser ){  //voip/scanPay/detail/{scanPayBarCode}
        // This overload places scanPayBarCode in the path, sends only the token, and skips the
        // toast on failure. The overload with the extra int argument queries by shopStoreId
        // instead.
        final Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);

        NavoteRequestUtil.RequestGET("voip/scanPay/detail/"+scanPayBarCode, params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
            }
        });
    }

    public static void getstoredetail(String shopStoreId,int s,final StringMsgParser parser ){
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("shopStoreId",shopStoreId);
        // s is sent as isApply, unchanged.
        params.put("isApply",s);
        NavoteRequestUtil.RequestGET("voip/shop/store/detail", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    public static void getuserinfodetail(final StringMsgParser parser ){
        // Token-only POST to the userInfo detail path.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        NavoteRequestUtil.RequestPost("voip/shop/userInfo/detail", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    public static void setisDefaultinterger(String activeId, int type, int isDefault, final StringMsgParser parser ){
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        // activeId goes out as id, type as discountType, and isDefault is forwarded as given.
        params.put("discountType",type);
        params.put("isDefault",isDefault);
        params.put("id",activeId);
        NavoteRequestUtil.RequestPost("voip/integralactive/isDefault", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    public static void endshopActivity(int id, final StringMsgParser parser ){
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        // state is fixed at 0; this method has no argument for sending any other state.
        params.put("state",0);
        params.put("activeId",id);
        NavoteRequestUtil.RequestPost("voip/shop/svip/active/obtained", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void editshopActivity(String timeduration,String passtime,double integral,String preferentialSet,
                                        String shopStoreId,int activityId, final StringMsgParser parser){
        // timeduration goes out as useDateStr, passtime as useTimeRange, integral as referenceRate
        // and preferentialSet as remark. shopStoreId is sent under the plural key shopStoreIds,
        // and activityId as activeId.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("useDateStr",timeduration);
        params.put("useTimeRange",passtime);
        params.put("referenceRate",integral);
        params.put("remark",preferentialSet);
        params.put("shopStoreIds",shopStoreId);
        params.put("activeId",activityId);
        NavoteRequestUtil.RequestPost("voip/shop/svip/active/edit", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    //添加SVIP活动
    public static void addshopActivity(int type,String timeduration,String passtime,double integral,String preferentialSet,
                                       int discountParm, int integralParm,double disparm,String shopStoreId,final StringMsgParser parser){
        // Uses the same date, time and store mapping as editshopActivity, plus the activity type
        // and amounts, but sends no activeId.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);

        params.put("useDateStr",timeduration);
        params.put("useTimeRange",passtime);
       // A referenceRate of exactly 0 is left out; any other value, negatives included, is sent.
       if(integral!=0)
        params.put("referenceRate",integral);
            //备注
        params.put("remark",preferentialSet);

        params.put("activeType",type);
        // discountParm goes out as shouldMoney, integralParm as giveMoney and disparm as
        // discountRate.
        params.put("shouldMoney",discountParm);
        params.put("giveMoney",integralParm);
        params.put("discountRate",disparm);
        params.put("shopStoreIds",shopStoreId);
        NavoteRequestUtil.RequestPost("voip/shop/svip/active/save", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    //获取店铺列表（ID，名称）
    public static void sVIPShopList(final StringMsgParser parser){
        // Token-only POST to the stores list path; the raw success text is forwarded.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);

        NavoteRequestUtil.RequestPost("voip/shop/stores/list", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void sVIPUserInfo(int maincardId, final StringMsgParser parser){
        // POSTs maincardId to the svip user detail path.
        final Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("maincardId",maincardId);
        NavoteRequestUtil.RequestPost("voip/shop/svip/user/detail", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void seatchForusercost(int userId,int pageNum,int pageSize,final StringMsgParser parser){
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        // userId is sent as maincardNO.
        params.put("maincardNO",userId);
        params.put("pageSize",pageNum);
        params.put("pageNum",pageSize);
        NavoteRequestUtil.RequestPost("voip/shop/svip/user/recharge/consume/logs", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void getpartList(int actId, int pageSize, int pageNum, final StringMsgParser parser){
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        // actId goes out as activeId. In the signature, pageSize comes before pageNum.
        params.put("activeId",actId);
        params.put("pageSize",pageSize);
        params.put("pageNum",pageNum);
        NavoteRequestUtil.RequestPost("voip/shop/svip/active/partake/list", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void getSvipList(String user, int pageSize, int pageNum, final StringMsgParser parser){
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);

        // user is the search keyword and is dropped when empty. isEmpty is called on it directly,
        // so null is not accepted.
        if(!user.isEmpty())
            params.put("keyword",user);
        params.put("pageSize",pageSize);
        params.put("pageNum",pageNum);
        NavoteRequestUtil.RequestPost("voip/shop/svip/user/list", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void seatchForuser(String user,final StringMsgParser parser){
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        // The search term goes out as keyWord, with a capital W, whereas getSvipList uses keyword.
        params.put("keyWord",user);
        NavoteRequestUtil.RequestPost("voip/user/member/info", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void payForuser(String userId,String shopStoreId,int money,String code,int id,final StringMsgParser parser){
        // POSTs a recharge for username at one store, with money as an int and id as activeId.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("username",userId);
        params.put("shopStoreId",shopStoreId);
        params.put("money",money);
        // payBarCode is added only for a non-empty code, so one call serves both with and without
        // a scanned code. code must not be null.
        if(!code.isEmpty())
            params.put("payBarCode",code);

        params.put("activeId",id);
        NavoteRequestUtil.RequestPost("voip/cashier/svip/recharge", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

//    voip/shop/update/userInfo
public static void updatauserinfo(String userId,String name,String phone,String IdCard,final StringMsgParser parser){
    Map<String, Object> params=new HashMap<>();
    String token= CsipSharedPreferences.getString("token","");
    if(token!=null)
        params.put("token",token);
    // realName and phone are always sent. idCard is added only when IdCard is non-empty, and
    // IdCard must not be null.
    params.put("userId",userId);
    params.put("realName",name);
    params.put("phone",phone);
    if(!IdCard.isEmpty())
        params.put("idCard",IdCard);
    NavoteRequestUtil.RequestPost("voip/shop/update/userInfo", params, new NavoteCallBack() {
        @Override
        public void onSucess(int id, String msg, String url) throws JSONException {
            parser.onSuccess(url);
        }

        @Override
        public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

        }

        @Override
        public void onFailed(int id, String msg, String errorCode) {
            parser.onFailed(msg);
            ToastHelper.showToast(msg);
        }
    });
}
    public static void getuserinfo(String username,final StringMsgParser parser){
        // POSTs username to the user info path with the stored token.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("username",username);
        NavoteRequestUtil.RequestPost("voip/shop/user/info", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void getshopactivtyinfo(int id,final StringMsgParser parser){
        // POSTs the activity id as activeId to the detail path.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("activeId",id);
        NavoteRequestUtil.RequestPost("voip/shop/svip/active/detail", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void getshopactivty(String shopStoreId,final StringMsgParser parser){
        // Lists the activities of one store by shopStoreId.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("shopStoreId",shopStoreId);
        NavoteRequestUtil.RequestPost("voip/shop/store/actives", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void getAllshopactivty(int pageNum,int pageSize,final StringMsgParser parser){
        // Pages all activities with pageNum and pageSize.
        Map<String, Object> params=new HashMap<>();
        String token= CsipSharedPreferences.getString("token","");
        if(token!=null)
            params.put("token",token);
        params.put("pageNum",pageNum);
        params.put("pageSize",pageSize);
        NavoteRequestUtil.RequestPost("voip/shop/svip/active/list", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void addshop(String shopName,String contact,String tel,String name,String userParm,String pswparm,String changeID,int agentType,String foreCode, String reveralCode,String idCard,final StringMsgParser parser){
        // Registers a shop and account with no token. contact goes out as legalPerson, tel as
        // legalPersonPhone, name as userName, userParm as password, pswparm as repassword and
        // foreCode as smsSecurityCode.
        Map<String, Object> params=new HashMap<>();

        params.put("shopName",shopName);
        params.put("legalPerson",contact);
        params.put("legalPersonPhone",tel);
        params.put("userName",name);
        params.put("password",userParm);
        params.put("repassword",pswparm);
        // The referral block is all-or-nothing, keyed on changeID: referenceId, referenceType and
        // agentId (taken from reveralCode) are sent together only when changeID is non-empty.
        if(changeID!=null&&!changeID.isEmpty()){
        params.put("referenceId",changeID);
        params.put("referenceType",agentType);
        params.put("agentId",reveralCode);}
        params.put("smsSecurityCode",foreCode);
        params.put("idCard",idCard);
        NavoteRequestUtil.RequestPost("add/shop/v2", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    /**
     * 验证激活码是否正确
     *
     * @param code 激活码
     */
    public static void validataactivitycode(String code,String agentId,final StringMsgParser parser){
        // No token is sent.
        Map<String, Object> params=new HashMap<>();
        params.put("activeCode",code);
        params.put("agentId",agentId);
        NavoteRequestUtil.RequestPost("voip/recharge/valid/activecode", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                // On failure the parser gets the error code instead of the message, and no toast
                // appears, so the caller decides how to report each code.
                parser.onFailed(errorCode);
            }
        });
    }
    /**
     * 验证邀请者身份
     */
public static void validataInviter(String referenceUsername,String shopName,final StringMsgParser parser){
        // GET without a token to a path outside voip/; the parser receives the raw success text.
        Map<String, Object> params=new HashMap<>();
    params.put("referenceUsername",referenceUsername);
    params.put("shopName",shopName);
    NavoteRequestUtil.RequestGET("add/inviter/username", params, new NavoteCallBack() {
        @Override
        public void onSucess(int id, String msg, String url) throws JSONException {
            parser.onSuccess(url);
        }

        @Override
        public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

        }

        @Override
        public void onFailed(int id, String msg, String errorCode) {
            parser.onFailed(msg);
            ToastHelper.showToast(msg);
        }
    });
}

    public static void getCardRecord(Context context, int cardType, int pageNum, int pageSize, long begin, long end, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if(token!=null)
            params.put("token", token);
        // A cardType of -1 leaves the field out; any other value is sent.
        if (cardType != -1)
            params.put("cardType", cardType);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        // The range is sent only when begin is non-zero, and both ends are divided by 1000,
        // turning milliseconds into seconds. Example: begin 1,000,000 and end 5,000,000 go out as
        // 1000 and 5000. end is not checked on its own.
        if (begin != 0) {
            params.put("beginTime", begin / 1000);
            params.put("endTime", end / 1000);
        }

        NavoteRequestUtil.RequestPost("voip/shop/card/record", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void payforcard ( Context context, int payType,int cusomertype, int cardCount, double price, double amount, String name,
                                    String phone, String address, String mark, final StringMsgParser parser ) {
        // cusomertype goes out as cardType, price as unitPrice and amount as totalMoney. The two
        // doubles are sent independently, so this code does not check the total against price
        // times count.
        Map<String, Object> params = new HashMap<>();
        params.put ( "token", ProfileDo.getInstance ().getToken () );
        params.put ( "cardType", cusomertype );
        params.put ( "cardCount", cardCount );
        params.put ( "unitPrice", price );
        params.put ( "totalMoney", amount );
        params.put ( "receiptPerson", name );
        params.put ( "receiptPhone", phone );
        params.put ( "receiptAddress", address );
        params.put ( "remark", mark );
        params.put ( "payType", payType );
        NavoteRequestUtil.RequestPost ( "voip/shop/card/purchase", params, new NavoteCallBack () {
            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {
                parser.onSuccess ( url );
            }

            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {

            }

            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( msg );
                ToastHelper.showToast(msg);
            }
        } );
    }

    public static void getCardRemote ( Context context, final StringMsgParser parser ) {
        // Token-only POST to the card formate path, forwarding the success text.
        Map<String, Object> params = new HashMap<>();
        params.put ( "token", ProfileDo.getInstance ().getToken () );
        NavoteRequestUtil.RequestPost ( "voip/shop/card/formate", params, new NavoteCallBack () {
            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {
                parser.onSuccess ( url );
            }

            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {

            }

            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( msg );
                ToastHelper.showToast(msg);
            }
        } );
    }

    public static void RemoveReceiptAddress ( Context context, String id,
                                              final StringMsgParser parser ) {
        // Deletes an address by id. Success passes the server message, not the third argument, and
        // ProfileDo's cached address list is not changed here.
        Map<String, Object> params = new HashMap<>();
        params.put ( "id", id );
        params.put ( "token", ProfileDo.getInstance ().getToken () );
        NavoteRequestUtil.RequestPost ( "voip/shop/receive/address/delete", params, new NavoteCallBack () {

            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {
                parser.onSuccess ( msg );

            }

            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {

            }
            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( msg );
                ToastHelper.showToast(msg);
            }
        } );
    }

    public static void EditReceiptAddress (Context context, final String id, String reciverName, String phone,
                                           String location, String code, String details, String receivename,
                                           String ifactive, final StringMsgParser parser ) {
        Map<String, Object> params = new HashMap<>();

        // An id of "0" leaves id out of the request; any other value is sent. equals is called on
        // id directly, so it must not be null.
        if(!id.equals("0"))
            params.put ( "id", id );
        params.put ( "receiver", reciverName );
        params.put ( "receiverPhone", phone );
        params.put ( "isDefault", ifactive );
        params.put ( "regionInfo", location );
        params.put ( "areaCode", code );
        params.put ( "receiverAddress", details );
        params.put ( "token", ProfileDo.getInstance ().getToken () );
        NavoteRequestUtil.RequestPost ( "voip/shop/receive/address/edit", params, new NavoteCallBack () {

            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {
                // This endpoint answers through the JSONObject overload, but the parser still only
                // gets the message text; rootData is not read.
                parser.onSuccess ( msg );

            }

            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {

            }
            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( msg );
                ToastHelper.showToast(msg);
            }
        } );
    }

    /**
     * Replaces ProfileDo's shared address list with the parsed JSON. An exact "[]" returns early,
     * so an empty server list leaves the previous entries in place, and a null parse result does
     * the same.
     */
    private static void dealAddress ( String data ) {
        if (data.equals ( "[]" ))
            return;
        ArrayList<AddressBean> tempList = DataFactory.jsonToArrayList ( data, AddressBean.class );
        if (tempList != null) {
            // The list is cleared and refilled in place rather than replaced, so code holding a
            // reference to it sees the new contents.
            ProfileDo.getInstance ().addressList.clear ();
            ProfileDo.getInstance ().addressList.addAll ( tempList );
        }
    }

    public static void GetReceiptAddress ( Context context, final StringMsgParser parser ) {
        Map<String, Object> params = new HashMap<>();
        params.put ( "token", ProfileDo.getInstance ().getToken () );
        NavoteRequestUtil.RequestPost ( "voip/shop/receive/address/list", params, new NavoteCallBack () {


            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {
                String data = rootData.getString ( "data" );
                // dealAddress runs before parser.onSuccess, so ProfileDo.addressList already holds
                // the new entries when the caller is notified. The parser itself only receives the
                // message, never the data.
                dealAddress ( data );
                parser.onSuccess ( msg );

            }

            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {

            }

            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( msg );
                ToastHelper.showToast(msg);
            }
        } );
    }
    public static void getTranProfit(int type,String beginTime,StringMsgParser parser){
        Map<String, Object> params = new HashMap<>();
        params.put ( "token", ProfileDo.getInstance ().getToken () );
        // month is added for a non-empty beginTime and days whenever type is not -1, so the two
        // filters combine freely. Example: (7, null) sends days=7 only; (-1, "M") sends month
        // only.
        if (beginTime!=null&&!beginTime.isEmpty())
            params.put("month",beginTime);
        if(type!=-1)
            params.put("days",type);
        NavoteRequestUtil.RequestGET("voip/shop/statistic/transboundary/profit", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                // Failure reports the error code rather than the message and shows no toast.
                parser.onFailed(errorCode);
            }
        });
    }
    public static void getShopProfit(int type,String beginTime,StringMsgParser parser){
        Map<String, Object> params = new HashMap<>();
        params.put ( "token", ProfileDo.getInstance ().getToken () );
        // Uses the same month and days rules as getTranProfit, against the management profit path.
        if (beginTime!=null&&!beginTime.isEmpty())
            params.put("month",beginTime);
        if(type!=-1)
            params.put("days",type);
        NavoteRequestUtil.RequestGET("voip/shop/statistic/management/profit", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(errorCode);
            }
        });
    }
    //查询统计
    public static void getShopRevenue(int days, StringMsgParser parser){
        // days is always sent. getShopRevenue, getShopOrder and getShopMeb differ only in their
        // path, and each passes errorCode on failure without a toast.
        Map<String,Object> params = new HashMap<> ();
        params.put ( "token", ProfileDo.getInstance ().getToken () );
        params.put("days",days);
        NavoteRequestUtil.RequestPost("voip/shop/statistic/revenue", params, new NavoteCallBack () {
            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {
                parser.onSuccess ( url );
            }

            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {

            }

            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( errorCode );
            }
        } );
    }
    public static void getShopOrder(int days, StringMsgParser parser){
        Map<String,Object> params = new HashMap<> ();
        params.put ( "token", ProfileDo.getInstance ().getToken () );
        params.put("days",days);
        NavoteRequestUtil.RequestPost("voip/shop/statistic/order", params, new NavoteCallBack () {
            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {
                parser.onSuccess ( url );
            }

            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {

            }

            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( errorCode );
            }
        } );
    }
    public static void getShopMeb(int days, StringMsgParser parser){
        Map<String,Object> params = new HashMap<> ();
        params.put ( "token", ProfileDo.getInstance ().getToken () );
        params.put("days",days);
        NavoteRequestUtil.RequestPost("voip/shop/statistic/member", params, new NavoteCallBack () {
            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {
                parser.onSuccess ( url );
            }

            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {

            }

            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( errorCode );
            }
        } );
    }
    //获取邀请者信息
    public static void getReferenceinfo(StringMsgParser parser){
        // Token-only GET to a path outside voip/. Failure passes the error code, with no toast.
        Map<String,Object> params = new HashMap<> ();
        params.put ( "token", ProfileDo.getInstance ().getToken () );
        NavoteRequestUtil.RequestGET("shop/reference/info", params, new NavoteCallBack () {
            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {
                parser.onSuccess ( url );
            }

            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {

            }

            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( errorCode );
            }
        } );
    }

    public static void getSpreadInfo(final StringMsgParser parser){
        // Token-only GET for the invite entry. Like getReferenceinfo, it reports errorCode on
        // failure.
        Map<String,Object> params = new HashMap<> ();
        params.put ( "token", ProfileDo.getInstance ().getToken () );
        NavoteRequestUtil.RequestGET ( "voip/shop/invite/shop/entry", params, new NavoteCallBack () {
            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {
                parser.onSuccess ( url );
            }

            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {

            }

            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( errorCode );
            }
        } );
    }


    public static void inviteQR ( int imgType, final StringMsgParser parser ) {
        Map<String, Object> params = new HashMap<> ();
        String token = CsipSharedPreferences.getString ( "token", "" );
        if (token != null)
            params.put ( "token", token );
        // imgType is sent as billImgType; the success text is forwarded unparsed.
        params.put ( "billImgType", imgType );
        NavoteRequestUtil.RequestGET ( "voip/shop/playbill", params, new NavoteCallBack () {

            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {
                parser.onSuccess ( url );
            }

            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {

            }
            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( msg );
                ToastHelper.showToast(msg);
            }
        } );



    }
    public static void rechargeparttern(String pattern,String instanceId,final StringMsgParser parser ) {
        Map<String, Object> params = new HashMap<> ();
        String token = CsipSharedPreferences.getString ( "token", "" );
        if (token != null)
            params.put ( "token", token );

        try {
            // pattern is URL-encoded as UTF-8 before it goes into the map. Example: "a b" becomes
            // "a+b". Every Java platform must support UTF-8, so the catch is not expected to run;
            // if it did, data would be missing from the request.
            params.put ( "data", URLEncoder.encode(pattern,"utf-8") );

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace ();
        }
        // userId is added only for a non-null, non-empty instanceId.
        if (instanceId != null && !instanceId.isEmpty())
            params.put ( "userId",instanceId );
        NavoteRequestUtil.RequestPost ( "voip/recharge/venture/partners/ordernum", params, new NavoteCallBack () {

            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {
                parser.onSuccess ( url );
            }

            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {

            }

            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( msg );
                ToastHelper.showToast(msg);
            }
        } );



    }

    public static void orderNotRead(final StringMsgParser parser ) {
        // Token-only GET to the online order count/state path.
        Map<String, Object> params = new HashMap<> ();
        String token = CsipSharedPreferences.getString ( "token", "" );
        if (token != null)
            params.put ( "token", token );
        NavoteRequestUtil.RequestGET ( "voip/onlineorder/count/state", params, new NavoteCallBack () {
            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {
                parser.onSuccess ( url );
            }

            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {

            }

            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( msg );
                ToastHelper.showToast(msg);
            }
        } );
    }

    public static void comment(String commentid, final StringMsgParser parser ) {
        // Sends commentId as a GET to the reply list path. commentRequestList sends the same
        // request to the same path.
        Map<String, Object> params = new HashMap<> ();
        String token = CsipSharedPreferences.getString ( "token", "" );
        if (token != null)
            params.put ( "token", token );
        params.put ( "commentId", commentid );
        NavoteRequestUtil.RequestGET ( "voip/onlineorder/comment/reply/list", params, new NavoteCallBack () {
            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {
                parser.onSuccess ( url );
            }

            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {

            }

            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( msg );
                ToastHelper.showToast(msg);
            }
        } );
    }

    public static void commentRequestList ( String commentid, final StringMsgParser parser ) {
        // Reads the reply list for commentId, forwarding the raw success text.
        Map<String, Object> params = new HashMap<> ();
        String token = CsipSharedPreferences.getString ( "token", "" );
        if (token != null)
            params.put ( "token", token );
        params.put ( "commentId", commentid );
        NavoteRequestUtil.RequestGET ( "voip/onlineorder/comment/reply/list", params, new NavoteCallBack () {
            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {
                parser.onSuccess ( url );
            }

            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {

            }

            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( msg );
                ToastHelper.showToast(msg);
            }
        } );
    }

    public static void commentRequest ( String commentid,String content, final StringMsgParser parser ) {
        // POSTs a reply: commentId plus the content text.
        Map<String, Object> params = new HashMap<> ();
        String token = CsipSharedPreferences.getString ( "token", "" );
        if (token != null)
            params.put ( "token", token );
        params.put ( "commentId", commentid );
        params.put ( "content", content );
        NavoteRequestUtil.RequestPost ( "voip/onlineorder/comment/reply", params, new NavoteCallBack () {

            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {
                parser.onSuccess ( url );
            }

            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {

            }

            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( msg );
                ToastHelper.showToast(msg);
            }
        } );
    }

    /**
     * Pages the comments of one goods item. pagenum goes out as pageNum and size as pageSize.
     */
    public static void CommentList ( String goodsId, int pagenum, int size, final StringMsgParser parser ) {
        Map<String, Object> params = new HashMap<> ();
        String token = CsipSharedPreferences.getString ( "token", "" );
        if (token != null)
            params.put ( "token", token );
        params.put ( "goodsId", goodsId );
        params.put ( "pageNum", pagenum );
        params.put ( "pageSize", size );
        NavoteRequestUtil.RequestGET ( "voip/onlineorder/comment/list", params, new NavoteCallBack () {
            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {
                // Comments arrive through the JSONObject overload, and only "data" reaches the
                // parser; a missing key throws before the parser is called.
                String data = rootData.getString ( "data" );
                parser.onSuccess ( data );
            }

            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {

            }

            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( msg );
                ToastHelper.showToast(msg);
            }
        } );
    }

    public static void Refund ( String orderNum, String refundIntegralNum, String buyerMsg, String imAccount, String userId, String toString, String payChannel, final StringMsgParser parser ) {
        // buyerMsg is sent as state, toString as goodsTotalPrice and payChannel as payWay. The
        // parameter named toString is an ordinary String, not a method call.
        Map<String, Object> params = new HashMap<> ();
        String token = CsipSharedPreferences.getString ( "token", "" );
        if (token != null)
            params.put ( "token", token );
        params.put ( "refundIntegralNum", refundIntegralNum );
        params.put ( "orderNum", orderNum );
        params.put ( "state", buyerMsg );
        params.put ( "imAccount", imAccount );
        params.put ( "userId", userId );
        params.put ( "goodsTotalPrice", toString );
        params.put ( "payWay", payChannel );
        NavoteRequestUtil.RequestPost ( "voip/onlineorder/refund", params, new NavoteCallBack () {
            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {
                parser.onSuccess ( url );
            }

            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {

            }

            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( msg );
                ToastHelper.showToast(msg);
            }
        } );
    }
    public static void DelivedGood(String orderNum,String num,String c,String companyName,String buyerPhone,String userId,final StringMsgParser parser){
        // num goes out as deliveryNO, c as couriercompanyCode, companyName as couriercompanyName
        // and buyerPhone as receiverPhone.
        Map<String, Object> params = new HashMap<> ();
        String token = CsipSharedPreferences.getString ( "token", "" );
        if (token != null)
            params.put ( "token", token );
        params.put ( "orderNum", orderNum );
        params.put ( "deliveryNO", num );
        params.put ( "couriercompanyCode", c );
        params.put ( "couriercompanyName", companyName );
        params.put ( "receiverPhone", buyerPhone );
        params.put ( "userId", userId );
        NavoteRequestUtil.RequestPost ( "voip/onlineorder/delivery", params, new NavoteCallBack () {
            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {
                parser.onSuccess ( url );
            }

            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {

            }

            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( msg );
                ToastHelper.showToast(msg);
            }
        } );
    }

    public static void getKuaidiList(final StringMsgParser parser ) {
        // Token-only GET for the courier company list.
        Map<String, Object> params = new HashMap<> ();
        String token = CsipSharedPreferences.getString ( "token", "" );
        if (token != null)
            params.put ( "token", token );
        NavoteRequestUtil.RequestGET ( "voip/couriercompany/list", params, new NavoteCallBack () {
            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {
                parser.onSuccess ( url );
            }

            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {

            }

            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( msg );
                ToastHelper.showToast(msg);
            }
        } );
    }

    public static void getOrderInfo ( Context context, String orderId, int ordermode, final StringMsgParser parser ) {
        // orderId is sent as orderNum and ordermode as state.
        Map<String, Object> params = new HashMap<> ();
        String token = CsipSharedPreferences.getString ( "token", "" );
        if (token != null)
            params.put ( "token", token );
        params.put ( "orderNum", orderId );
        params.put ( "state", ordermode );
        NavoteRequestUtil.RequestGET ( "voip/onlineorder/detail", params, new NavoteCallBack () {
            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {
                parser.onSuccess ( url );
            }

            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {

            }

            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( msg );
                ToastHelper.showToast(msg);
            }
        } );
    }

    public static void getAdvise ( int pagenum, int size, final StringMsgParser parser ) {
        // Pages the plain advert list; getadvertisePage uses the list/modify path instead.
        Map<String, Object> params = new HashMap<> ();
        String token = CsipSharedPreferences.getString ( "token", "" );
        if (token != null)
            params.put ( "token", token );
        params.put ( "pageNum", pagenum );
        params.put ( "pageSize", size );
        NavoteRequestUtil.RequestGET ( "voip/shopadvert/list", params, new NavoteCallBack () {
            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {
                parser.onSuccess ( url );
            }

            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {

            }

            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( msg );
                ToastHelper.showToast(msg);
            }
        } );
    }

    public static void getOrderList(Context context, int pagenum, int size, int mode, long begin, long end, String buyersInfo, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if(token!=null)
            params.put("token", token);
        params.put("pageNum", pagenum);
        params.put("pageSize", size);
        // Each filter has its own sentinel: mode -1, begin 0, end 0 and an empty buyersInfo each
        // leave their field out. Times are forwarded without the /1000 conversion that
        // getCardRecord applies, and buyersInfo must not be null.
        if (mode != -1)
            params.put("state", mode);
        if (begin != 0)
            params.put("beginTime", begin);
        if (end != 0)
            params.put("endTime", end);
        if (!buyersInfo.isEmpty())
            params.put("searchCondition", buyersInfo);
        NavoteRequestUtil.RequestGET("voip/onlineorder/list", params, new NavoteCallBack() {

            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void getHelpMeblist(int bargainid, int pageNum, int pageSize, final StringMsgParser parser, String...searchKeyWord) {
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if(token!=null)
            params.put("token", token);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("bargainId", bargainid);
        // The optional trailing keyword is sent as nick when one is given and it is non-null.
        // Failure here shows no toast.
        if(searchKeyWord.length>0&&searchKeyWord[0]!=null)
            params.put("nick", searchKeyWord[0]);
        NavoteRequestUtil.RequestGET("voip/shop/bargaintaskslog/list", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);

            }
        });
    }
    public static void getReferShoplist(double longitude,double latitude,int pageNum, int pageSize, StringMsgParser parser){
        // Sends the coordinates as doubles together with the paging fields. Failure reaches only
        // the parser, with no toast.
        Map<String,Object> params = new HashMap<> ();
        String token = CsipSharedPreferences.getString ( "token", "" );
        if (token != null)
            params.put ( "token", token );
        params.put ( "pageNum", pageNum );
        params.put ( "pageSize", pageSize );
        params.put ( "longitude", longitude );
        params.put ( "latitude", latitude );
        NavoteRequestUtil.RequestGET("voip/shop/refer/shop/list", params, new NavoteCallBack () {
            @Override
            public void onSucess ( int id, String msg, String url ) throws JSONException {
                parser.onSuccess ( url );
            }

            @Override
            public void onSucess ( int id, String msg, JSONObject rootData ) throws JSONException {

            }

            @Override
            public void onFailed ( int id, String msg, String errorCode ) {
                parser.onFailed ( msg );
            }
        } );
    }

    public static void getWinMeblist(int type, int bargainid, int pageNum, int pageSize, final StringMsgParser parser, String...searchKeyWord) {
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if(token!=null)
            params.put("token", token);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("type", type);
        params.put("bargainId", bargainid);
        // Works like getHelpMeblist but adds type and uses the bargaintasks list path; the nick
        // filter follows the same vararg rule.
        if(searchKeyWord.length>0&&searchKeyWord[0]!=null)
            params.put("nick", searchKeyWord[0]);
        NavoteRequestUtil.RequestGET("voip/shop/bargaintasks/list", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);

            }
        });
    }
    public static void getQuanUsedlist(int bargainid, int pageNum, int pageSize, final StringMsgParser parser,int...state){
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if(token!=null)
            params.put("token", token);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        params.put("bargainId", bargainid);

        // state is used only when present and non-zero, so 0 means no filter. Example: state 3
        // sends state=3; state 0 or no vararg sends none.
        if(state.length>0&&state[0]!=0)
            params.put("state", state[0]);
        NavoteRequestUtil.RequestGET("voip/shop/bargaintasks/couponlog/list", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);

            }
        });
    }
    public static void getwrteofflogList(int bargainid, int pageNum, int pageSize, final StringMsgParser parser,String...searchKeyWord) {
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if(token!=null)
            params.put("token", token);
        // A bargainid of 0 sends no bargainId; the nick vararg follows the same rule as the other
        // list calls.
        if(bargainid!=0)
            params.put("bargainId", bargainid);
        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);
        if(searchKeyWord.length>0&&searchKeyWord[0]!=null)
            params.put("nick", searchKeyWord[0]);
        NavoteRequestUtil.RequestGET("voip/shop/bargaintasks/wrteofflog/list", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);

            }
        });
    }



    public static void getLottercodelist(Context context, String keyword, int pageNum, int pageSize, StringMsgParser parser) {
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if(token!=null)
            params.put("token", token);
        // keyword is sent as searchCondition unconditionally, with no empty check.
        params.put("searchCondition", keyword);

        params.put("pageNum", pageNum);
        params.put("pageSize", pageSize);

        NavoteRequestUtil.RequestGET("voip/lotteryactive/prize/exchange/record", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);

            }
        });

    }
    public static void getLottercode(Context context, String keyword,String userId, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if(token!=null)
            params.put("token", token);
        // keyword is sent as exchangeCode; userId is added only when it is non-null and non-empty.
        params.put("exchangeCode", keyword);
        if(userId!=null&&!userId.isEmpty())
            params.put("userId", userId);

        NavoteRequestUtil.RequestPost("voip/lotteryactive/prize/exchange", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);

            }
        });

    }

    public static void getImeiUrl(final String tag,final Map<String, Object> params,final NavoteCallBack callBack) {
        // Builds a one-off Novate client instead of calling NavoteRequestUtil, with its own base
        // URL, headers and timeout.
        Map<String, String> headers = new HashMap<>();
        // The User-Agent is the platform's http.agent property with an app suffix appended
        // directly, and a fixed tag header is added.
        headers.put("User-Agent", System.getProperty("http.agent") + "zst-android-broswer");
        headers.put("tag", "zst");
        // params is flattened by TOOLS.formatUrlMap2 into a single string and attached to the
        // client as the lone sec parameter. The same map is also passed as the query to get below.
        String accreditMapParams = TOOLS.formatUrlMap2(params, false, false);
        Map<String, Object> ParametersMap = new HashMap<>();
        ParametersMap.put("sec", accreditMapParams);
      // A new client is built on every call, using the application context held by
      // CsipSharedPreferences.ZstSellerApp, a connect timeout of 20, caching off and logging on.
      Novate mNovate = new Novate.Builder ( CsipSharedPreferences.ZstSellerApp.applicationContext )
                .connectTimeout (20)
                .addParameters(ParametersMap)
                .baseUrl("http://www.device-lookup.example/")
                .addHeader(headers)
                .addCache(false)
                .addLog(true)
                .build();
                // tag is the request path relative to the client's base URL and also appears in
                // the error log lines.
                mNovate.get(tag, params, new BaseSubscriber<ResponseBody> () {
                    @Override
                    public void onError(com.tamic.novate.Throwable e) {
                        // Transport errors reach callBack.onFailed with id -1 and a message made
                        // of the error text followed by its code in parentheses. Example: text "X"
                        // and code 5 give "X(5)".
                        callBack.onFailed(-1,e.getMessage()+"("+e.getCode()+")","");
                        LogUtils.e("tag ="+tag+"|"+e.getMessage()+"("+e.getCode()+")");
                    }

                    @Override
                    public void onNext(ResponseBody result) {
                        try {
                            // The body is read fully into a String with the platform default
                            // charset and passed to the String onSucess overload with id 0 and an
                            // empty message.
                            String str = new String(result.bytes());
                            String msg = "";
                            try {
                                callBack.onSucess(0,msg,str);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A JSONException thrown by the callback's own success handler
                                // becomes onFailed with id -4 and a parse-failure message.
                                callBack.onFailed(-4,"数据解析失败！","");
                            }
                        } catch (IOException e) {
                            // An IOException while reading the body becomes onFailed with id -1
                            // and a network-failure message.
                            callBack.onFailed(-1,"网络请求失败！","");
                            LogUtils.e("tag ="+tag+"|"+String.valueOf(e.getCause()));
                            e.printStackTrace();
                        }
                    }
                });
    }

    public static void getNewMember(Context context, final StringMsgParser parser) {
        // Token-only GET for the daily member increase count.
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if(token!=null)
            params.put("token", token);
        NavoteRequestUtil.RequestGET("voip/member/daily/increaseCount", params, new NavoteCallBack() {

            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void endinteger(Context context, String activityId, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if(token!=null)
            params.put("token", token);
        // activityId is sent as uuid to the stopInActive path.
        params.put("uuid", activityId);
        NavoteRequestUtil.RequestPost("voip/stopInActive", params, new NavoteCallBack() {

            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg );
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void getActiviteMember(Context context,int pagenum, String uuid, int limit, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if(token!=null)
            params.put("token", token);
        // limit and a lower-case pagenum field are used here, not the pageNum and pageSize pair
        // that other lists send.
        params.put("limit", limit);
        params.put("pagenum", pagenum);
        params.put("uuid", uuid);

        NavoteRequestUtil.RequestGET("voip/activeMemberList", params, new NavoteCallBack() {

            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void  getintegerDetail(Context context,int pagenum,int limit,String uuid,final StringMsgParser parser ) {
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if(token!=null)
            params.put("token", token);
        // Sends uuid with limit and pagenum; the raw detail text is forwarded.
        params.put("uuid", uuid);
        params.put("limit", limit);
        params.put("pagenum", pagenum);
        NavoteRequestUtil.RequestGET("voip/biIntegralactiveListDetail", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void  getbiIntegralactiveListList(Context context,int pagenum,int limit,int discountType,String uuid,final StringMsgParser parser ){
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if(token!=null)
            params.put("token", token);
        params.put("pagenum", pagenum);
        params.put("limit", limit);
        // discountType -1 leaves the field out, and uuid is added only when it is non-null and
        // non-empty.
        if(discountType!=-1)
            params.put("discountType", discountType);
        if (uuid!=null&&!uuid.isEmpty())
            params.put("uuid", uuid);

        NavoteRequestUtil.RequestGET("voip/biIntegralactiveList", params, new NavoteCallBack() {


            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    public  static void getCardCouponDetail(Context context,int keyWord,String phoneNum,int pageNum,int pageSize,String uuid,final StringMsgParser parser){
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if(token!=null)
            params.put("token", token);
        // pageSize goes out as limit and pageNum as pagenum.
        params.put("uuid", uuid);
        params.put("limit", pageSize);
        params.put("pagenum", pageNum);
        // keyWord -1 omits state, and phoneNum is sent as curentHolderPhone only when it is
        // non-empty.
        if (keyWord!=-1)
            params.put("state", keyWord);
        if (phoneNum!=null&&!phoneNum.isEmpty())
            params.put("curentHolderPhone",phoneNum);

        NavoteRequestUtil.RequestGET("voip/cardcouponDetal", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void getReferShopDetail(String shopId,int type,final StringMsgParser parser){
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if(token!=null)
            params.put("token", token);
        // type is sent as days with the shopId.
        params.put("shopId", shopId);
        params.put("days", type);
        NavoteRequestUtil.RequestGET("voip/shop/refer/shop/indirect/profit", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void getCardDetail(Context context,String activityId,final StringMsgParser parser){
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if(token!=null)
            params.put("token", token);
        // activityId is sent as uuid to the coupon activity detail path.
        params.put("uuid", activityId);
        NavoteRequestUtil.RequestGET("voip/cardcouponActionListDetail", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    public static void addCardActivity(Context context,int type,int cuttimeMode,String time,
                                       float cutAount ,String shopStoreId,String cardTitle,
                                       String beginTime,String endTime,int total,
                                       float triAount ,int abovemoreMode,long beginTime2,
                                       long birthTime,String codeText,float beginConsumeAmount,
                                       float endConsumeAmount,int gender,int limitNum,
                                       float beginMoney,float endMoney,final StringMsgParser parser){
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if(token!=null)
            params.put("token", token);
        // couponTitle is always sent; couponCount is added only when total is non-zero.
        params.put("couponTitle", cardTitle);
        if(total!=0)
            params.put("couponCount", total);
        params.put("consumeMoney", triAount);
        params.put("shopStoreId", shopStoreId);
        params.put("startDate", beginTime);
        params.put("endDate", endTime);
        params.put("couponMoney", cutAount);
        // cuttimeMode goes out as isAllowSuperposition and time as remark; triAount is
        // consumeMoney and cutAount is couponMoney.
        params.put("isAllowSuperposition", cuttimeMode);
        params.put("remark", time);
        params.put("activePushType", abovemoreMode);
        // abovemoreMode picks the audience block. 3 adds specifyUser from codeText, 2 adds gender,
        // birth bounds and optional amount ranges, and any other value adds none of these while
        // activePushType is still sent.
        if(abovemoreMode==3){
            params.put("specifyUser",codeText);
        }else if(abovemoreMode==2){
            params.put("gender", gender);
            // Birth bounds are divided by 1000, turning milliseconds into seconds. Example:
            // 2,000,000 and 3,000,000 become 2000 and 3000.
            params.put("startBirth", beginTime2/1000);
            params.put("endBirth", birthTime/1000);
            // Each amount range depends only on its upper end. endConsumeAmount 0 drops both
            // consume bounds even when beginConsumeAmount is set, and endMoney 0 drops both
            // recharge bounds.
            if(endConsumeAmount!=0){
                params.put("beginOfflineConsumeMoney", beginConsumeAmount);
                params.put("endOfflineConsumeMoney", endConsumeAmount);
            }
            if(endMoney!=0){
                params.put("startSvipTotalRechargeMoney", beginMoney);
                params.put("endSvipTotalRechargeMoney", endMoney);
            }

        }
        NavoteRequestUtil.RequestPost("voip/insertCardcoupon", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    //InsertIntegralactive
    public static void addIntegerActivity(int cutMode,String shopid,Context context,String beginTime,
                                          String endTime,int type,float pointParm,
                                          String remak,String pointsum,String perSetting,
                                          String shopStoreId,final StringMsgParser parser){
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if (token != null) params.put("token", token);
        // cutMode goes out as isSupportPayCode and shopid as monthCount; type is discountType.
        params.put("isSupportPayCode", cutMode);
        params.put("discountType", type);
        params.put("shopStoreId", shopStoreId);
        params.put("monthCount", shopid);
        params.put("startDate", beginTime);
        params.put("endDate", endTime);
        params.put("remark", remak);
        // type selects the rule fields. 1 sends perSetting as discountRate; 2 sends pointsum as
        // availableIntegral and pointParm as consumeMoney; other types send neither, though
        // discountType is still set.
        switch (type){
            case 1:
                params.put("discountRate", perSetting);
                break;
            case 2:
                params.put("availableIntegral", pointsum);
                params.put("consumeMoney", pointParm);
                break;

        }
        NavoteRequestUtil.RequestPost("voip/insertIntegralactive", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });

    }

    public  static void getCardcoupon(Context context,int index,int pageNum,int pageSize,final StringMsgParser parser){
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if(token!=null)
            params.put("token", token);
        // index is sent as activeType, with pagenum and limit for paging.
        params.put("pagenum", pageNum);
        params.put("limit", pageSize);
        params.put("activeType", index);
        NavoteRequestUtil.RequestGET("voip/cardcouponActionList", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void getNewsList(Context context, int state,String title,String remark,int pageNum,int pageSize,final StringMsgParser parser){
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if(token!=null)
            params.put("token", token);
        params.put("pagenum", pageNum);
        params.put("limit", pageSize);
        // state is always sent; title and remark are added only when non-null and non-empty.
        params.put("state", state);
        if(title!=null&&!title.isEmpty())
            params.put("title", title);
        if(remark!=null&&!remark.isEmpty())
            params.put("remark", remark);
        NavoteRequestUtil.RequestGET("voip/push/list", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void getPreincome(Context context,int payType,int type,int beginPage,int pageSize,
                                    long beginTime,long endTime,int lastTime,final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if (token != null)
            params.put("token", token);
        // A payType of 0 omits platform; type is always sent as typeGroup.
        if (payType!=0)
        params.put("platform", payType);
       params.put("typeGroup", type);

        params.put("pageNum",beginPage);
        params.put("pageSize",pageSize);
        // begintime and endtime are sent only when beginTime is non-zero, both divided by 1000.
        // lastRecordTime is always sent, 0 included.
        if(beginTime!=0){
        params.put("begintime", beginTime/1000);
        params.put("endtime", endTime/1000);}
        params.put("lastRecordTime",lastTime);
        NavoteRequestUtil.RequestGET("voip/shop/preincomeamounts/log", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void getAmount(Context context,int payType,int type,int beginPage,int pageSize,
                                 long beginTime,long endTime,int lastTime,final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if (token != null)
            params.put("token", token);

        // Takes the same arguments as getPreincome but uses the zstAmounts log path, and forwards
        // the time bounds without dividing by 1000.
        if (payType!=0)
            params.put("platform", payType);
        params.put("typeGroup", type);

        params.put("pageNum",beginPage);
        params.put("pageSize",pageSize);
        if(beginTime!=0){
            params.put("begintime", beginTime);
            params.put("endtime", endTime);}
        params.put("lastRecordTime",lastTime);
        NavoteRequestUtil.RequestGET("voip/shop/zstAmounts/log", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    public static  void getCallback(Context context,String content,String shopStoreId,final StringMsgParser parser){
        Map<String, Object> params = new HashMap<>();
        String token = CsipSharedPreferences.getString("token", "");
        if (token != null)
            params.put("token", token);
        // content and shopStoreId are posted to the credit-card callback path under cashier/.
        params.put("content", content);
        params.put("shopStoreId", shopStoreId);
        NavoteRequestUtil.RequestPost("cashier/creditcard/callback", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast(msg);
            }
        });
    }
    public static void getCashAccount(Context context,String tel,final StringMsgorIdParser parser){
        Map<String, Object> params = new HashMap<>();
        // Whatever is passed as tel goes out under the token key. On failure the parser also
        // receives the numeric id.
        if (tel != null)
            params.put("token", tel);
        NavoteRequestUtil.RequestGET("voip/shop/cashAccount", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(id,msg);
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void Login(Context context, String mstel, String mstr, String msgCode, final StringMsgorIdParser parser) {
        Map<String, Object> params = new HashMap<>();
        // The stored clientId, when non-empty, is sent under the push-id field.
        String cid = CsipSharedPreferences.getString("clientId", "");
        if (mstel != null)
            params.put("userName", mstel);
        if (mstr != null) {
            // The password is hashed before sending: MD5.Md5 of the user name followed directly by
            // the password. Example: user "u1" and password "p2" hash the string "u1p2".
            params.put("password", MD5.Md5(mstel + mstr));
        }
        // msgCode, when present, travels in the token field.
        if (msgCode != null)
            params.put("token", msgCode);
        if (!TextUtils.isEmpty(cid))
            params.put("geTuiId", cid);
        /**
         * 获取特殊厂商推送id
         * 华为，小米，
         */
        if(OSHelper.WitchPhone("huawei")){
            // A device push id is added only for the two device checks, and only when the matching
            // stored value is non-empty. deviceType is 6 in the first branch and 3 in the second,
            // and the first match wins.
            if(!CsipSharedPreferences.getString("HUAWEI_PUSHID","").isEmpty()){
                params.put("deviceType", 6);
                params.put("pushCid", CsipSharedPreferences.getString("HUAWEI_PUSHID",""));
            }
        }else if(OSHelper.WitchPhone("xiaomi")){
            if(!CsipSharedPreferences.getString("XIAOMI_PUSHID",
                    "").isEmpty()){
                params.put("deviceType", 3);
                params.put("pushCid", CsipSharedPreferences.getString("XIAOMI_PUSHID",""));
            }
        }
        // The app version name and Build.MODEL are sent on every login attempt.
        params.put("version", AppUtils.getAppVersionName(context));
        params.put("device", Build.MODEL);
        NavoteRequestUtil.RequestPost("voip/login", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {
                // When a password was supplied, the stored password preference is overwritten with
                // an empty string.
                if (mstr != null)
                    CsipSharedPreferences.putString("password", "");
                try {
                    // auditState and distributionAuthority are optional: a failed read is
                    // swallowed and the old preference stays. DISTRIBUTION becomes true only when
                    // the value is exactly 1.
                    CsipSharedPreferences.putString("AUDIT_STATE", rootData.getString("auditState"));//判断当前的审核状态
                } catch (Exception e) {
                }
                // token, sysImserviceNum, h5site, h5HtmlSite and data are required. getString
                // throws JSONException for a missing key, which leaves the later preferences
                // unwritten and the parser uncalled.
                String Token = rootData.getString("token");
                // Calls in this file that read "token" from preferences pick up the value stored
                // here.
                CsipSharedPreferences.putString("token", Token);
                String imserviceNum = rootData.getString("sysImserviceNum");
                try {
                    CsipSharedPreferences.putBoolean("DISTRIBUTION",rootData.getInt("distributionAuthority")==1);
                }catch (Exception e){


                }

                CsipSharedPreferences.putString("zst_service_id", imserviceNum);
                String h5site = rootData.getString("h5site");
                // The two site blobs are parsed and saved on separate background threads.
                // parser.onSuccess below may therefore run before those preference keys are
                // written.
                new Thread() {

                    public void run() {
                        super.run();
                        H5siteBean instanceByJson = DataFactory.getInstanceByJson(H5siteBean.class, h5site);
                        onSaveHtmlInfo(instanceByJson);
                    }
                }.start();
                String h5Site = rootData.getString("h5HtmlSite");
                new Thread() {

                    public void run() {
                        super.run();
                        H5HtmlSiteBean instanceByJson = DataFactory.getInstanceByJson(H5HtmlSiteBean.class, h5Site);
                        onSaveHtmlInfo(instanceByJson);
                    }
                }.start();
                String data = rootData.getString("data");
                // The parser receives only the data field, not the whole response.
                parser.onSuccess(data);
            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                // Failure passes the id and the error code to the parser, while the toast shows
                // the message.
                parser.onFailed(id,errorCode);
                ToastHelper.showToast(msg);
            }

            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {

            }
        });

    }

    /**
     * Copies values from the HTML-site bean into preferences under fixed keys. Values are stored
     * as given, with no base URL prepended, unlike the H5siteBean overload.
     */
    private static void onSaveHtmlInfo( H5HtmlSiteBean instanceByJson) {
        CsipSharedPreferences.putString("svipRechargeRulesHtml", instanceByJson.getSvipRechargeRulesHtml());
        /**
         * 商户邀请入驻规则
         */
        CsipSharedPreferences.putString("inviteMerchantEntryRulesHtml", instanceByJson.getInviteMerchantEntryRulesHtml());
        CsipSharedPreferences.putString("scanQrCodeLoginSjAdminUrl", instanceByJson.getScanQrCodeLoginSjAdminUrl());
        CsipSharedPreferences.putString("incomeCenterRules", instanceByJson.getIncomeCenterRules());
        CsipSharedPreferences.putString("openPaychannelTeachUrl", instanceByJson.getOpenPaychannelTeachUrl());
        CsipSharedPreferences.putString("bindCloudSpeackerTeachUrl", instanceByJson.getBindCloudSpeackerTeachUrl());
        CsipSharedPreferences.putString("queryLogistics", instanceByJson.getQueryLogistics());
        /**系统协议*/
        CsipSharedPreferences.putString("systemAgreemets", instanceByJson.getSystemAgreemets());
        /**获取官网地址*/
        CsipSharedPreferences.putString("officialWebsite", instanceByJson.getOfficialWebsite());
        /**获取官网电话*/
        CsipSharedPreferences.putString("serviceTelphone", instanceByJson.getServiceTelphone());
        /**获取服务热线*/
        CsipSharedPreferences.putString("serviceTelphone", instanceByJson.getServiceTelphone());
        /**获取官方邮箱*/
        CsipSharedPreferences.putString("officialEmail", instanceByJson.getOfficialEmail());
        /**获取微信服务公众号*/
        CsipSharedPreferences.putString("wxServicePublicNum", instanceByJson.getWxServicePublicNum());
        /**版权归属*/
        CsipSharedPreferences.putString("copyrightName",instanceByJson.getCopyrightName());
        // The last two keys hold the storage bucket name and domain read from the bean.
        CsipSharedPreferences.putString("aliyunBucketName", instanceByJson.getAliyunBucketName());
        CsipSharedPreferences.putString("aliyunOssDomain",instanceByJson.getAliyunOssDomain());

    }

    /**
     * Stores full page URLs: each value is getH5siteUrl() joined to a path from the same bean.
     * Example: base "B/" and help path "h.html" store "B/h.html" under help_html. No separator is
     * inserted between the two parts.
     */
    private static void onSaveHtmlInfo(H5siteBean instanceByJson) {
        CsipSharedPreferences.putString("to_agent_html", instanceByJson.getH5siteUrl() + instanceByJson.getToBeAgentHtml());
        CsipSharedPreferences.putString("func_html", instanceByJson.getH5siteUrl() + instanceByJson.getFuncHtml());
        CsipSharedPreferences.putString("order_adress_url", instanceByJson.getH5siteUrl() + instanceByJson.getOrderStatisticUrl());
        CsipSharedPreferences.putString("help_html", instanceByJson.getH5siteUrl() + instanceByJson.getHelpHtml());

        CsipSharedPreferences.putString("about_html", instanceByJson.getH5siteUrl() + instanceByJson.getAboutHtml());
        CsipSharedPreferences.putString("protocl_html", instanceByJson.getH5siteUrl() + instanceByJson.getProtocolHtml());
        CsipSharedPreferences.putString("new_store_url", instanceByJson.getH5siteUrl() + instanceByJson.getSoftArticleUrl());
        CsipSharedPreferences.putString("shop_order_url", instanceByJson.getH5siteUrl() + instanceByJson.getShoppingMallOrderUrl());
        CsipSharedPreferences.putString("my_advert_url", instanceByJson.getH5siteUrl() + instanceByJson.getMyAdvertUrl());
        CsipSharedPreferences.putString("myintegral_url", instanceByJson.getH5siteUrl() + instanceByJson.getMyIntegralUrl());
        CsipSharedPreferences.putString("agentquery_url", instanceByJson.getH5siteUrl() + instanceByJson.getAgentQueryUrl());
        CsipSharedPreferences.putString("card_coupon_url", instanceByJson.getH5siteUrl() + instanceByJson.getCardCouponUrl());
        CsipSharedPreferences.putString("cardstatustics_url", instanceByJson.getH5siteUrl() + instanceByJson.getCardStatisticsUrl());

        CsipSharedPreferences.putString("applyCashListUrl", instanceByJson.getH5siteUrl() + instanceByJson.getApplyCashListUrl());
        CsipSharedPreferences.putString("profitListUrl", instanceByJson.getH5siteUrl() + instanceByJson.getProfitListUrl());

    }
    public static void LoginOut(Context context,final StringMsgParser parser){
        Map<String, Object> params=new HashMap<>();
        // Sends the stored token to the logout path, and success passes the server message. No
        // preferences are cleared here.
        params.put("token", CsipSharedPreferences.getString("token", ""));
        NavoteRequestUtil.RequestGET("voip/logout", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess ( msg );
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed ( msg );
                ToastHelper.showToast ( msg );
            }
        });
    }

    public static void MotifyPass(Context context, Map<String, Object> params, final StringMsgParser parser){
        // Puts the stored token into the caller's own map, so the map passed in is changed and
        // still holds the token after the call.
        params.put("token", CsipSharedPreferences.getString("token", ""));
        NavoteRequestUtil.RequestPost("voip/modifypwd", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess ( msg );
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed ( msg );
                ToastHelper.showToast ( msg );
            }
        });
    }

    /**
     * 获取验证码
     */

    public static void GetCode(final Context context, final String userName, final int smsType, final StringMsgParser parser, int...type) {
        final Map<String, Object> params = new HashMap<>();
        // The time is taken in seconds and formatted as yyyyMMdd, so the derived key changes
        // whenever that day string does.
        long timestamp=System.currentTimeMillis()/1000;
        params.put("smsType", String.valueOf(smsType));
        // The optional vararg switches on extra fields: when given, its first value is sent as
        // type and userName is repeated as phone.
        if(type.length>0) {
            params.put("type", type[0]);
            params.put("phone", userName);
        }
        params.put("userName",userName);
        String now = DateUtil.getTimeString(timestamp,"yyyyMMdd");
        // The request key is the MD5 of ProfileDo.KEY, then the day string, then the user name,
        // joined without separators. It is passed to RequestPostKey along with the fields.
        String md5key =  MD5.Md5(ProfileDo.KEY + now + userName);
        NavoteRequestUtil.RequestPostKey("voip/v2/smsSecurityCode", md5key, params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                // Success passes the message and also shows a long toast.
                parser.onSuccess(msg);
                ToastHelper.showLongToast("获取成功");

            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData)  {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed ( msg );
                ToastHelper.showToast(msg);
            }
        });
    }

    public static void FindPass(Context context, String userName, String newPassword, String smsSecurityCode, final StringMsgorIdParser parser) {
        Map<String, Object> params = new HashMap<>();
        // Resets the password with the SMS code and no token. newPassword is sent as passed,
        // without the MD5 step that Login applies.
        params.put("userName", userName);
        params.put("newPassword", newPassword);
        params.put("smsSecurityCode", smsSecurityCode);
        NavoteRequestUtil.RequestPost("voip/forgetpwd", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(msg);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(id,msg);
                ToastHelper.showToast ( msg );
            }
        });
    }


    public static void getReceiveQrImg(Context context, String payStoreNum, String shopStoreId, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", CsipSharedPreferences.getString("token", ""));
        params.put("payStoreNum", payStoreNum);
        params.put("shopStoreId", shopStoreId);
        NavoteRequestUtil.RequestGET("cashier/receiveQrImg", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {
                // Only "data" from the JSONObject overload reaches the parser. Failure shows no
                // toast.
                String data = rootData.getString("data");
                parser.onSuccess(data);
            }

            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed ( msg );
            }
        });
    }

    public static void geturrDayStatistics(Context context, final StringMsgorIdParser parser) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", CsipSharedPreferences.getString("token", ""));
        NavoteRequestUtil.RequestGET("voip/active/currDayStatistics", params, new NavoteCallBack() {

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {
                // Forwards the "data" field; on failure the parser gets the id as well as the
                // message.
                String data = rootData.getString("data");
                parser.onSuccess(data);
            }

            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(id,msg);
                ToastHelper.showToast ( msg );

            }
        });
    }

    /**
     * 获取本店的积分设置
     */
    public static void getIntegralactive(Context context, String shopStoreId, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<>();
        params.put("token", CsipSharedPreferences.getString("token", ""));
        params.put("shopStoreId", shopStoreId);

        NavoteRequestUtil.RequestGET("cashier/integralactive/discount", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {
                // Reads one store's settings through the JSONObject overload and forwards only
                // "data".
                String data = rootData.getString("data");
                parser.onSuccess(data);
            }

            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast ( msg );
            }
        });
    }

    /**
     * 获取交易订单
     */
    public static void GetPayOrder(Context context, Map<String, Object> params, final StringMsgParser parser) {
        // Puts the token into the caller's map, so that map is changed; only "data" is forwarded
        // on success.
        params.put("token", CsipSharedPreferences.getString("token", ""));
        NavoteRequestUtil.RequestPost("cashier/validateactivebarcode", params, new NavoteCallBack() {
         @Override
         public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {
             String data = rootData.getString("data");
             parser.onSuccess(data);
         }

         @Override
         public void onSucess(int id, String msg, String url) throws JSONException {

         }

         @Override
         public void onFailed(int id, String msg, String errorCode) {
             parser.onFailed ( msg );
             ToastHelper.showToast ( msg );
         }
     });
    }

    public static void getSettleAccounts(Context context, Map<String, Object> params, final StringMsgParser parser) {
        // Also writes the token into the map the caller passes, then forwards "data" from the
        // JSONObject response.
        params.put("token", CsipSharedPreferences.getString("token", ""));
        NavoteRequestUtil.RequestPost("cashier/settleAccounts", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {
                String data = rootData.getString("data");
                parser.onSuccess(data);
            }

            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed ( msg );
                ToastHelper.showToast ( msg );
            }
        });
    }

    /**
     * 获取当前账号的会员列表
     */
    public static void getMemberList(Context context, String timestamp, final StringMsgParser parser) {
        String token = CsipSharedPreferences.getString("token", "");
        Map<String, Object> params = new HashMap<>();
        // timestamp is sent as startTime.
        params.put("startTime", timestamp);
        params.put("token", token);
        NavoteRequestUtil.RequestGET("voip/member/list", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {
                String data = rootData.getString("data");
                // downTime from the response is stored as the member timestamp for the current
                // user id. That user's row is updated if it exists, and a new one is inserted
                // otherwise.
                TimestampBeanDao dao = CsipSharedPreferences.ZstSellerApp.getDaoSession().getTimestampBeanDao();
                TimestampBean unique = dao.queryBuilder()
                        .where(TimestampBeanDao.Properties.UserId.eq(ProfileDo.getInstance().getUserId()))
                        .unique();
                String downTime = rootData.getString("downTime");
                if (unique == null)
                    unique = new TimestampBean();
                unique.setMemberTimestamp(downTime);
                unique.setUserId(ProfileDo.getInstance().getUserId());
                // The row is written before parser.onSuccess, so a caller that reads the timestamp
                // afterwards sees the new downTime.
                dao.insertOrReplace(unique);

                parser.onSuccess(data);
            }

            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed ( msg );
                ToastHelper.showToast ( msg );
            }
        });
    }

    public static void getMemberListV2(int gender,int provinceId,String birthTime,String memberType,
                                    String sortStr,int pageNum,int pageSize,String createDate,String searchCondition,
                                    final StringMsgParser parser,String...lastRecordTime) {
        final Map<String, Object> params = new HashMap<>();
        final String token = CsipSharedPreferences.getString("token", "");
        params.put("token", token);
        // -1 marks an unused numeric filter and an empty or null string drops its field; pageNum
        // and pageSize also accept -1 to be left out.
        if(gender!=-1)
            params.put("gender", gender);
        if(provinceId!=-1)
            params.put("regionCode", provinceId);
        if(!TextUtils.isEmpty(birthTime))
            params.put("yearsTag", birthTime);
        if(!TextUtils.isEmpty(memberType))
            params.put("memberType", memberType);
        if(!TextUtils.isEmpty(sortStr))
            params.put("sortCondition", sortStr);
        if(pageNum!=-1)
        params.put("pageNum", pageNum);
        if(pageSize!=-1)
        params.put("pageSize", pageSize);
        if(!TextUtils.isEmpty(createDate))
            params.put("createDate",createDate);
        if(!TextUtils.isEmpty(searchCondition))
        params.put("searchCondition", searchCondition);
        // The optional lastRecordTime is sent only when one is given and it is non-null.
        if(lastRecordTime.length>0&&lastRecordTime[0]!=null)
            params.put("lastRecordTime", lastRecordTime[0]);
        NavoteRequestUtil.RequestGET("voip/member/list/v2", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {
                final String data = rootData.getString("data");
                // memberDailyCount is read before the empty-page check, so a response without it
                // throws JSONException even for an empty page.
                String s = rootData.getString("memberDailyCount");
                // An empty data array is reported as a failure: a toast says there is no more
                // data, and parser.onFailed receives the message.
                if (data.equals("[]")) {
                    ToastHelper.showToast("已经没有更多数据了！");
                    parser.onFailed(msg);
                } else {
                    // The total count is read and broadcast only for page 1, and only when there
                    // is no search condition.
                    if (pageNum == 1) {
                        int count = rootData.getInt("count");
                        // 只有非搜索时才更新会员总数
                        if (TextUtils.isEmpty(searchCondition))
                            EventBus.getDefault().post(new Event.updateMemberCounts(count));
                    }
                    // Success joins data and memberDailyCount with the separator _@%#&__, so the
                    // caller must split on it. Example: data "[x]" and count "5" give
                    // "[x]_@%#&__5".
                    parser.onSuccess(data+"_@%#&__"+s);
                }

            }

            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                // Here the toast is shown before the parser is told.
                ToastHelper.showToast(msg);
                parser.onFailed ( msg );
            }
        });
    }

    public static void EditMember(Context context, String memberId, String rememberCode, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<>();
        // rememberCode is sent as remark for memberId, on a path outside voip/.
        params.put("memberId", memberId);
        params.put("remark", rememberCode);
        params.put("token", CsipSharedPreferences.getString("token", ""));
        NavoteRequestUtil.RequestPost("member/remark/edit", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(msg);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed ( msg );
                ToastHelper.showToast ( msg );
            }
        });
    }

    /**
     * 获取apk版本信息
     */
    public static void GetApkVersion(Context context, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<>();
        // No token is sent. type is fixed to "1", and appFlag=5 is added only when the client_pos
        // preference is true.
        params.put("type", "1");
        if (CsipSharedPreferences.getBoolean("client_pos", false))
            params.put("appFlag", 5);
        NavoteRequestUtil.RequestGET("app/version", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast ( msg );
            }
        });
    }

    //voip/push/history
    public static void getPushHistoryData(Context context, String time, int beginPage, String s, String shopId, final StringMsgorIdParser parser) {
        Map<String, Object> params = new HashMap<>();
        // time goes out as timestamp, beginPage as limit and s as pushType. shopId is dropped when
        // null, and failure shows no toast.
        params.put("timestamp", time);
        params.put("limit", beginPage);
        params.put("pushType", s);
        params.put("token", ProfileDo.getInstance().getToken());
        if (shopId != null)
            params.put("shopId", shopId);

        NavoteRequestUtil.RequestGET("voip/push/history", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData)  {


            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(id,msg);
            }
        });
    }

    public static void getUserBalance(Context context, final StringMsgParser parser) {
        final Map<String, Object> params = new HashMap<>();
        // Token-only GET for the staff balance; only "data" from the JSONObject response is
        // forwarded.
        params.put("token", ProfileDo.getInstance().getToken());
        NavoteRequestUtil.RequestGET("staffinfo/balance", params, new NavoteCallBack() {

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {
                String data = rootData.getString("data");
                parser.onSuccess(data);
            }

            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast ( msg );
            }
        });
    }

    public static void putApplyCash(Context context, String realName, String applyMoney, String reCount,
                                    String channel, String moneyDesc, String bankName, String token, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<>();

        // The session token comes from ProfileDo, while the argument named token is sent as
        // smsCode. moneyDesc and bankName are dropped only when null, so an empty string is still
        // sent.
        params.put("token", ProfileDo.getInstance().getToken());
        params.put("money", applyMoney);
        params.put("receiveAccount", reCount);
        params.put("receiveAccountType", channel);
        if (moneyDesc != null)
            params.put("applyRemark", moneyDesc);
        if (bankName != null)
            params.put("receiveBankName", bankName);
        params.put("smsCode", token);
        params.put("realName", realName);

        NavoteRequestUtil.RequestPost("shop/applycash", params, new NavoteCallBack() {

            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(msg);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast ( msg );
            }
        });
    }

    public static void getMemberBalance(Context context, String memberId, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<>();

        params.put("token", ProfileDo.getInstance().getToken());
        // memberId and the token are sent, and only "data" reaches the parser.
        params.put("memberId", memberId);
        NavoteRequestUtil.RequestGET("member/balance", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {
                String data = rootData.getString("data");
                parser.onSuccess(data);
            }

            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast ( msg );

            }
        });
    }

    public static void pushMembers(String ransack, String members, int sex, String age, int provice, int city, String vips, final StringMsgParser parser) {
        Map<String, Object> params = new HashMap<>();

        // Sent with RequestFormList instead of a GET or POST. members goes out as specifyUser when
        // non-empty, and ransack as id.
        params.put("token", ProfileDo.getInstance().getToken());
        if (!TextUtils.isEmpty(members))
            params.put("specifyUser", members);
        params.put("id", ransack);
        // A sex of -1 leaves gender out, but 0 is sent; province and city treat both -1 and 0 as
        // unset.
        if (sex != -1)
            params.put("gender", sex);
        if (age != null && !TextUtils.isEmpty(age))
            params.put("yearsTag", age);
        if (provice != -1 && provice != 0)
            params.put("provinceid", provice);
        if (city != -1 && city != 0)
            params.put("cityid", city);
        // age and vips are sent as yearsTag and memberType only when they are non-empty.
        if (vips != null && !TextUtils.isEmpty(vips))
            params.put("memberType", vips);
        NavoteRequestUtil.RequestFormList("push", params, new NavoteCallBack() {

            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(msg);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(msg);
                ToastHelper.showToast ( msg );
            }
        });
    }

    //主页面的统计的数据
    public static void getEventDayCount(Context context, String s, final StringMsgorIdParser parser){
        Map<String, Object> params = new HashMap<>();
        // s is sent as the token field when non-null. On failure the parser gets the id and the
        // message.
        if (s != null)
            params.put("token", s);
        NavoteRequestUtil.RequestGET("voip/shop/statics/count", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(id,msg);
                ToastHelper.showToast ( msg );
            }
        });
    }

    public static void getTotalCount(Context context, String s, final StringMsgorIdParser parser){
        Map<String, Object> params = new HashMap<>();
        // Same token handling as getEventDayCount, against the total count path.
        if (s != null)
            params.put("token", s);
        NavoteRequestUtil.RequestGET("voip/shop/statics/count/total", params, new NavoteCallBack() {
            @Override
            public void onSucess(int id, String msg, String url) throws JSONException {
                parser.onSuccess(url);
            }

            @Override
            public void onSucess(int id, String msg, JSONObject rootData) throws JSONException {

            }

            @Override
            public void onFailed(int id, String msg, String errorCode) {
                parser.onFailed(id,msg);
                ToastHelper.showToast ( msg );
            }
        });
    }

    public static void GetOrdernum(Context context, String token, String platenum, String shopStoreId, String goodsAmount, final StringMsgParser parser) {
    }

    public static void rechargeForWXOrdernum(Context context, String token, String goodsAmount, String tag, String s, final StringMsgParser parser) {
    }
}
