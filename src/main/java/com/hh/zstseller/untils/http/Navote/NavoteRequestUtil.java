/*
 * Sends requests to the seller backend with the Novate HTTP library and turns each JSON reply into
 * NavoteCallBack calls. Every public method builds a fresh client with the same User-Agent header,
 * the application's SSL socket factory and the HTTPSUtils hostname verifier. All but
 * RequestFormList also attach a "sec" parameter. The methods differ in verb, base URL, timeouts
 * and where sec comes from. Replies must be JSON with an integer state and a URL-encoded msg:
 * state 1 reaches both onSucess overloads, any other state reaches onFailed, and state 10000 also
 * posts a token event on EventBus.
 */
package com.hh.zstseller.untils.http.Navote;

import android.support.annotation.NonNull;

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.LogUtils;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.helper.NetworkHelper;
import com.tamic.novate.BaseSubscriber;
import com.tamic.novate.Novate;

import java.io.IOException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;

public class NavoteRequestUtil {
  static int[] certificates = new int[]{
          R.raw.tenzhao
  };
  static String[] hosts = new String[]{
          "api.seller.example"
  };

  /**
   * Sends a GET to tag, resolved against the caller's baseUrl. This is the only method here that
   * takes its base URL as an argument. map supplies the request values and is also the input for
   * sec. Results reach callBack asynchronously through the subscriber below.
   */
  public static void RequestGet(final String tag,final String baseUrl,
      Map<String, Object> map,
      final NavoteCallBack callBack) {
    // The User-Agent is the system http.agent value followed directly by
    // zst-android-broswer/network=<type>/<app_version>. For example, on wifi with no stored
    // version it ends in "network=wifi/". If http.agent is unset, string concatenation writes
    // "null" in its place.
    Map<String, String> headers = new HashMap<String, String>();
    String networkstring = getnetworkstring();
    headers.put("User-Agent",
        System.getProperty("http.agent")
            + "zst-android-broswer/" + "network=" + networkstring + "/"
            + CsipSharedPreferences.getString("app_version", ""));
    // sec is derived from the request map by TOOLS.formatUrlMap2 and handed to the builder as a
    // common parameter named sec, so it travels alongside the map's own entries.
    String sec = TOOLS.formatUrlMap2(map, false, false);
    Map<String,String> pa=new HashMap<>();
    pa.put("sec",sec);
    // A new client is built on every call, with caching off and logging on. TLS uses the socket
    // factory held by the application instance.
    Novate novate = new Novate.Builder(CsipSharedPreferences.ZstSellerApp.applicationContext)
            .connectTimeout(20)
            .addParameters(pa)
            .baseUrl(baseUrl)
            .addHeader(headers)
            .addCache(false)
            .addLog(true)
            .addSSLSocketFactory(CsipSharedPreferences.ZstSellerApp.getInstance().getSSlSocketFactory())
            .addHostnameVerifier(HTTPSUtils.getHostnameVerifier())
            .build();
    // tag is both the request path and the label in every log line below.
    novate.get(tag,map, new BaseSubscriber<ResponseBody>() {

      @Override
      public void onError(com.tamic.novate.Throwable e) {
        // Error code 1005 takes a separate path: the TEST_CLIENT preference is set to 2 and a
        // ToReLogin event is posted. callBack is not notified at all, so a caller waiting on
        // onFailed hears nothing.
        if(e.getCode() == 1005){
          CsipSharedPreferences.putInt("TEST_CLIENT", 2);
          EventBus.getDefault().post(new Event.ToReLogin());
        } else {
          // Any other transport error reaches the caller as code -1, with the library's code
          // appended to its message and an empty data string. For example, message "timeout" with
          // code 1001 becomes "timeout(1001)".
          callBack.onFailed(-1, e.getMessage() + "(" + e.getCode() + ")", "");
        }
      }

      @Override
      public void onNext(ResponseBody body) {
        try {
          // bytes() reads the whole body at once, and new String decodes it with the platform
          // default charset. A read failure goes to the IOException branch as code -1.
          String data = new String(body.bytes());
          JSONObject jsonData = new JSONObject(data);
          int state = jsonData.getInt("state");
          // msg arrives URL-encoded, so percent escapes are decoded here and '+' becomes a space.
          // A non-JSON body, or a missing state or msg key, throws JSONException and ends as code
          // -4.
          String message = URLDecoder.decode(jsonData.getString("msg"), "utf-8");
          if (state == 1) {
            //state为1表示成功，回调onSucess
            callBack.onSucess(state, message, data);
            // A JSONException thrown from either onSucess overload is caught below. So a caller
            // can also receive onFailed(-4) after a success call has already run.
            callBack.onSucess(state, message, jsonData);
          } else {
            //否则回调onFailed
            CheckKickOutEvent(state, message);
            // The kick-out check runs first, so the token event is posted before the caller hears
            // of the failure. Here data is the full raw reply, unlike the empty string passed on
            // the -1 and -4 paths.
            callBack.onFailed(state, message, data);
            LogUtils.e("tag ="+tag+"|"+message);
          }

        } catch (IOException e) {
          // -1 is the same code onError uses for transport errors, so callers cannot tell a failed
          // body read from a failed connection.
          callBack.onFailed(-1, "网络请求失败！", "");
          LogUtils.e("tag ="+tag+"|"+String.valueOf(e.getCause()));
          e.printStackTrace();
        } catch (JSONException e) {
          e.printStackTrace();
          // -4 marks a reply that could not be read as the expected JSON shape.
          callBack.onFailed(-4, "数据解析失败！", "");
          LogUtils.e("tag ="+tag+"|"+String.valueOf(e.getCause()));
        }
      }


    });


  }

  /**
   * Same reply handling as RequestGet, but sends a POST to the configured app base URL plus "/".
   * The connect timeout is 500 instead of 20. map is sent as the POST parameters and also feeds
   * sec.
   */
  public static void RequestPost(final String tag,
      Map<String, Object> map,
      final NavoteCallBack callBack) {
    Map<String, String> headers = new HashMap<String, String>();
    String networkstring = getnetworkstring();
    headers.put("User-Agent",
        System.getProperty("http.agent")
            + "zst-android-broswer/" + "network=" + networkstring + "/"
            + CsipSharedPreferences.getString("app_version", ""));
    String sec = TOOLS.formatUrlMap2(map, false, false);
    Map<String,String> pa=new HashMap<>();
    pa.put("sec",sec);
    Novate novate = new Novate.Builder(CsipSharedPreferences.ZstSellerApp.applicationContext)
            .connectTimeout(500)
            .addParameters(pa)
            .baseUrl(ProfileDo.getInstance().getAppBaseURL()+"/")
            .addHeader(headers)
            .addCache(false)
            .addLog(true)
            .addSSLSocketFactory(CsipSharedPreferences.ZstSellerApp.getInstance().getSSlSocketFactory())
            .addHostnameVerifier(HTTPSUtils.getHostnameVerifier())
            .build();
    novate.post(tag,map, new BaseSubscriber<ResponseBody>() {

      @Override
      public void onError(com.tamic.novate.Throwable e) {
        if(e.getCode() == 1005){
          CsipSharedPreferences.putInt("TEST_CLIENT", 2);
          EventBus.getDefault().post(new Event.ToReLogin());
        } else {
          callBack.onFailed(-1, e.getMessage() + "(" + e.getCode() + ")", "");
        }
      }

      @Override
      public void onNext(ResponseBody body) {
        try {
          String data = new String(body.bytes());
          JSONObject jsonData = new JSONObject(data);
          int state = jsonData.getInt("state");
          String message = URLDecoder.decode(jsonData.getString("msg"), "utf-8");
          if (state == 1) {
            //state为1表示成功，回调onSucess
            callBack.onSucess(state, message, data);
            callBack.onSucess(state, message, jsonData);
          } else {
            //否则回调onFailed
            CheckKickOutEvent(state, message);
            callBack.onFailed(state, message, data);
            LogUtils.e("tag ="+tag+"|"+message);
          }

        } catch (IOException e) {
          callBack.onFailed(-1, "网络请求失败！", "");
          LogUtils.e("tag ="+tag+"|"+String.valueOf(e.getCause()));
          e.printStackTrace();
        } catch (JSONException e) {
          e.printStackTrace();
          callBack.onFailed(-4, "数据解析失败！", "");
          LogUtils.e("tag ="+tag+"|"+String.valueOf(e.getCause()));
        }
      }


    });


  }

  @NonNull
  private static String getnetworkstring() {
    String networkstring = "";
    switch (NetworkHelper.getNetWorkType(CsipSharedPreferences.ZstSellerApp.getInstance()
        .getApplicationContext())) {
      case 0:
        networkstring = "unknow";
        break;
      case 1:
        networkstring = "2g";
        break;
      case 2:
        networkstring = "3g";
        break;
      case 3:
        networkstring = "4g";
        break;
      case 4:
        networkstring = "wifi";
        break;
    }
    return networkstring;
  }

  /**
   * Like RequestPost, but the caller supplies sec directly instead of having it derived from map,
   * and the connect timeout is 20.
   */
  public static void RequestPostKey(final String tag,String sec,
      Map<String, Object> map,
      final NavoteCallBack callBack) {
    Map<String, String> headers = new HashMap<String, String>();
    String networkstring = getnetworkstring();
    headers.put("User-Agent",
        System.getProperty("http.agent") + "zst-android-broswer/" + "network=" + networkstring
            + "/" + CsipSharedPreferences.getString("app_version", ""));
    Map<String,String> pa=new HashMap<>();
    pa.put("sec",sec);
    Novate novate = new Novate.Builder(CsipSharedPreferences.ZstSellerApp.applicationContext)
            .connectTimeout(20)
            .addParameters(pa)
            .baseUrl(ProfileDo.getInstance().getAppBaseURL()+"/")

            .addHeader(headers)
            .addCache(false)
            .addLog(true)
            .addSSLSocketFactory(CsipSharedPreferences.ZstSellerApp.getInstance().getSSlSocketFactory())
            .addHostnameVerifier(HTTPSUtils.getHostnameVerifier())
            .build();
    novate.post(tag,map, new BaseSubscriber<ResponseBody>() {

      @Override
      public void onError(com.tamic.novate.Throwable e) {
        if(e.getCode() == 1005){
          CsipSharedPreferences.putInt("TEST_CLIENT", 2);
          EventBus.getDefault().post(new Event.ToReLogin());
        } else {
          callBack.onFailed(-1, e.getMessage() + "(" + e.getCode() + ")", "");
        }
      }

      @Override
      public void onNext(ResponseBody body) {
        try {
          String data = new String(body.bytes());
          JSONObject jsonData = new JSONObject(data);
          int state = jsonData.getInt("state");
          String message = URLDecoder.decode(jsonData.getString("msg"), "utf-8");
          if (state == 1) {
            //state为1表示成功，回调onSucess
            callBack.onSucess(state, message, data);
            callBack.onSucess(state, message, jsonData);
          } else {
            //否则回调onFailed
            CheckKickOutEvent(state, message);
            callBack.onFailed(state, message, data);
            LogUtils.e("tag ="+tag+"|"+message);
          }

        } catch (IOException e) {
          callBack.onFailed(-1, "网络请求失败！", "");
          LogUtils.e("tag ="+tag+"|"+String.valueOf(e.getCause()));
          e.printStackTrace();
        } catch (JSONException e) {
          e.printStackTrace();
          callBack.onFailed(-4, "数据解析失败！", "");
          LogUtils.e("tag ="+tag+"|"+String.valueOf(e.getCause()));
        }
      }


    });
  }

  /**
   * GET to the configured app base URL, unlike RequestGet, which takes the URL as an argument. It
   * builds the client from the Novate class in com.hh.zstseller.untils rather than the library's.
   * Write, connect and read timeouts are all 500.
   */
  public static void RequestGET(final String tag,Map<String, Object> map,
      final NavoteCallBack callBack) {
    Map<String, String> headers = new HashMap<String, String>();
    String networkstring = getnetworkstring();
    headers.put("User-Agent",
        System.getProperty("http.agent") + "zst-android-broswer/" + "network=" + networkstring
            + "/" + CsipSharedPreferences.getString("app_version", ""));
    // Only this method adds the "tag: zst" header.
    headers.put("tag", "zst");
    String sec = TOOLS.formatUrlMap2(map, false, false);
    Map<String,String> pa=new HashMap<>();
    pa.put("sec",sec);
    com.hh.zstseller.untils.Novate novate = new com.hh.zstseller.untils.Novate.Builder(CsipSharedPreferences.ZstSellerApp.applicationContext)
            .writeTimeout(500)
            .connectTimeout(500)
            .readTimeout(500)
            .addParameters(pa)
            .baseUrl(ProfileDo.getInstance().getAppBaseURL()+"/")
            .addHeader(headers)
            .addCache(false)
            .addLog(true)
            .addSSLSocketFactory(CsipSharedPreferences.ZstSellerApp.getInstance().getSSlSocketFactory())
            .addHostnameVerifier(HTTPSUtils.getHostnameVerifier())
            .build();
    novate.get(tag,map, new BaseSubscriber<ResponseBody>() {

      @Override
      public void onError(com.tamic.novate.Throwable e) {
        if(e.getCode() == 1005){
          CsipSharedPreferences.putInt("TEST_CLIENT", 2);
          EventBus.getDefault().post(new Event.ToReLogin());
        } else {
          callBack.onFailed(-1, e.getMessage() + "(" + e.getCode() + ")", "");
          // Among the BaseSubscriber-based methods, only this one also logs non-1005 transport
          // errors.
          LogUtils.e("tag ="+tag+"|"+e.getMessage() + "(" + e.getCode() + ")");
        }
      }

      @Override
      public void onNext(ResponseBody body) {
        try {
          String data = new String(body.bytes());
          JSONObject jsonData = new JSONObject(data);
          int state = jsonData.getInt("state");
          String message = URLDecoder.decode(jsonData.getString("msg"), "utf-8");
          if (state == 1) {
            //state为1表示成功，回调onSucess
            callBack.onSucess(state, message, data);

            callBack.onSucess(state, message, jsonData);
          } else {
            //否则回调onFailed
            CheckKickOutEvent(state, message);
            callBack.onFailed(state, message, data);
            LogUtils.e("tag ="+tag+"|"+message);
          }

        } catch (IOException e) {
          callBack.onFailed(-1, "网络请求失败！", "");
          LogUtils.e("tag ="+tag+"|"+String.valueOf(e.getCause()));
          e.printStackTrace();
        } catch (JSONException e) {
          e.printStackTrace();
          callBack.onFailed(-4, "数据解析失败！", "");
          LogUtils.e("tag ="+tag+"|"+String.valueOf(e.getCause()));
        }
      }


    });


  }
  /**
   * Form request to the configured base URL with no sec parameter and no network label in the
   * User-Agent. It uses a plain rx Subscriber, so there is no 1005 relogin branch. Every error
   * reaches onFailed as -1 with the throwable's message, which may be null. onCompleted does
   * nothing.
   */
  public static void RequestFormList(final String tag, Map<String, Object> map,
      final NavoteCallBack callBack) {
    Map<String, String> headers = new HashMap<String, String>();

    headers.put("User-Agent",
        System.getProperty("http.agent")
            + "zst-android-broswer/"
            + CsipSharedPreferences.getString("app_version", ""));
    TOOLS.formatUrlMap2(map, false, false);
    Novate novate = new Novate.Builder(CsipSharedPreferences.ZstSellerApp.applicationContext)
            .connectTimeout(20)
            .baseUrl(ProfileDo.getInstance().getAppBaseURL()+"/")
            .addHeader(headers)
            .addLog(true)
            .addCache(false)
            .addSSLSocketFactory(CsipSharedPreferences.ZstSellerApp.getInstance().getSSlSocketFactory())
            .addHostnameVerifier(HTTPSUtils.getHostnameVerifier())
            .build();
    novate.form(tag, map, new Subscriber<ResponseBody>() {

      @Override
      public void onCompleted() {

      }

      @Override
      public void onError(Throwable e) {
        callBack.onFailed(-1, e.getMessage(), "");
        LogUtils.e("tag ="+tag+"|"+e.getMessage());
      }

      @Override
      public void onNext(ResponseBody body) {
        try {

          String data = new String(body.bytes());
          JSONObject jsonData = new JSONObject(data);
          int state = jsonData.getInt("state");
          String message = URLDecoder.decode(jsonData.getString("msg"), "utf-8");
          if (state == 1) {
            //state为1表示成功，回调onSucess
            callBack.onSucess(state, message, data);
            callBack.onSucess(state, message, jsonData);
          } else {
            //否则回调onFailed
            CheckKickOutEvent(state, message);
            callBack.onFailed(state, message, data);
            LogUtils.e("tag ="+tag+"|"+message);
          }

        } catch (IOException e) {
          callBack.onFailed(-1, "网络请求失败！", "");
          LogUtils.e("tag ="+tag+"|"+String.valueOf(e.getCause()));
          e.printStackTrace();
        } catch (JSONException e) {
          e.printStackTrace();
          callBack.onFailed(-4, "数据解析失败！", "");
          LogUtils.e("tag ="+tag+"|"+String.valueOf(e.getCause()));
        }
      }


    });

  }

  /**
   * Only state 10000 triggers a tokenAbateEvent, which carries the server's decoded message. Every
   * other failing state passes through untouched. All five request methods call this from their
   * failure branch.
   */
  private static void CheckKickOutEvent(int state, String message) {
    if (state == 10000) {
      EventBus.getDefault().post(new Event.tokenAbateEvent(message));
    }
  }
}
