/*
 * Hosts the order-management web page in a WebView and bridges it to native code. initData builds
 * the page address from a stored preference, registers this fragment under two JavaScript names
 * and loads the page. The page calls back to ask for login parameters, to pick a store, or to
 * report an expired login. The fragment answers by evaluating JavaScript functions in the page,
 * and UpdateWebView lets other code ask the page to reload its bill data.
 */
package com.hh.zstseller;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.hh.zstseller.Bean.WebStoreBean;
import com.hh.zstseller.Bean.orderWebBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.gather.StoreListActivity;
import com.hh.zstseller.ui.base.WebViewFragment;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.LogUtils;
import com.hh.zstseller.untils.TOOLS;

import org.greenrobot.eventbus.EventBus;

//订单管理
public class BillFragment extends WebViewFragment {
    /**
     * Request code for the store picker. The picker is started through the activity, so its result
     * reaches this fragment's onActivityResult only if the activity passes it on.
     */
    public static final int SELECT_STORE_CODE = 25;

    Unbinder unbinder;
    ShopStores stores;
    @BindView(R.id.webviewfragmet)
    WebView webviewfragmet;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // Falls back to an empty string when no order address has been saved.
        webUrl = CsipSharedPreferences.getString("order_adress_url","");
        if (MainActivity.status_bar_height!=0){
            // For example, with a status bar height of 24 an address A becomes
            // A?status_bar_height=24. The "?" assumes A has no query string yet.
            webUrl=webUrl+"?status_bar_height="+String.valueOf(MainActivity.status_bar_height);
        }

        // Both names point to this same object, so the page can call any @JavascriptInterface
        // method through either name.
        webView.addJavascriptInterface(this, "ZSTRequestParameter"); // mobile和js交互的通道
        webView.addJavascriptInterface(this, "ZSTRequestPassInvalid");
        webView.loadUrl(webUrl);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == SELECT_STORE_CODE) {
                stores = data.getParcelableExtra("store");
                WebStoreBean bean = new WebStoreBean();
                bean.setId(stores.getId());
                bean.setStoreName(stores.getStoreName());
                Gson gson = new Gson();
                // Serialising twice turns the object's JSON text into a quoted, escaped JSON
                // string literal. onshowStore therefore receives the JSON as a string argument,
                // not as an object literal.
                webView.loadUrl("javascript:onshowStore(" + gson.toJson(gson.toJson(bean)) + ")");
            }
        }
    }

    @JavascriptInterface
    public void getAndroidstore() {
        // Opens the store list and waits for a result under SELECT_STORE_CODE. The chosen store
        // then comes back as the "store" extra.
        getActivity().startActivityForResult(new Intent(getActivity(), StoreListActivity.class).putExtra("store_mode", 1), SELECT_STORE_CODE);
    }
    //登录失效时通知重新登录
    @JavascriptInterface
    public void postAndroidInvalid() {
        // Posts to EventBus so a subscriber elsewhere can handle re-login; this fragment only
        // reports the event.
        EventBus.getDefault().post(new Event.tokenAbateEvent("登录过期，请重新登录！"));
    }

    public void UpdateWebView(){
        if (webView!=null){
            // Posting makes loadUrl run on the WebView's UI thread, and the null check skips the
            // call before the view exists.
            webView.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl("javascript:ZSTObtainBill()");
                }
            });
        }
    }
    @Override
    protected void initImmersionBar() {
        super.initImmersionBar();
        mImmersionBar.statusBarColorTransformEnable(true).init();
    }


    @Override
    protected WebView setWebView() {
        return webviewfragmet;
    }

    @JavascriptInterface
    public void getAndroidParameter() {          // 页面初始化参数
        // Puts the token, key, shop id, shop name and role into one object. It is sent as a
        // double-encoded JSON string, the same way as in onActivityResult.
        orderWebBean bean = new orderWebBean();
        final Gson gson = new Gson();
        bean.setToken(CsipSharedPreferences.getString("token", ""));
        bean.setKey(ProfileDo.KEY);
        bean.setShopId(CsipSharedPreferences.getString("shop_id", ""));
        bean.setShopName(CsipSharedPreferences.getString("shop_name", ""));
        bean.setState(ProfileDo.USER_ROLE);
        final String msg = gson.toJson(bean);
        // JavaScript-interface methods are called off the UI thread, so the WebView is touched
        // only inside this posted task.
        webView.post(new Runnable() {
            @Override
            public void run() {
                // The parameters include the token, so they are pushed only when the loaded page
                // passes isOrderPage against webUrl; otherwise nothing is sent.
                if (!isOrderPage(webView.getUrl())) {
                    return;
                }
                webView.loadUrl("javascript:ZSTObtainParameter(" + gson.toJson(msg) + ")");
                LogUtils.d("网页提取参数");
            }
        });
    }

    private boolean isOrderPage(String pageUrl) {
        return TOOLS.isSameOrigin(pageUrl, webUrl);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    protected int setLayoutId() {
        return R.layout.fragment_web;
    }
}
