/*
 * Hosts a web page in a full-screen WebView and bridges it to native screens. onCreate sets up the
 * layout, initView configures the WebView and its clients, and initData reads the URL from the
 * intent, registers this activity as the page's JavaScript bridge and loads the page. Calls from
 * the page open native flows (store picking, push targeting, news editing) through
 * startActivityForResult. onActivityResult then passes results back into the page through
 * javascript: URLs, or on to the next screen. The newsId field carries state from a push request
 * to the handling of its result.
 */
package com.hh.zstseller.ui.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.graphics.Color;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.RequiresApi;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.hh.zstseller.Bean.EditNewsListDetailBean;
import com.hh.zstseller.Bean.FilterMemberBean;
import com.hh.zstseller.Bean.WebStoreBean;
import com.hh.zstseller.Bean.orderWebBean;
import com.hh.zstseller.Member.MemberFilterActivity;
import com.hh.zstseller.Member.MemberSearchActivity;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.gather.StoreListActivity;
import com.hh.zstseller.newpash.EditNewsActivity;
import com.hh.zstseller.untils.ActionItem;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.LogUtils;
import com.hh.zstseller.untils.StatusBarUtil;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;
import com.hh.zstseller.view.activity.ActionSheetActivity;

import java.lang.reflect.Method;
import java.util.ArrayList;

import org.json.JSONException;

public class WebViewBlackActivity extends BaseActivity {
    public static final String STATUS_BAR_HEIGHT = "?status_bar_height=";
    @BindView(R.id.webview)
    protected WebView webview;
    @BindView(R.id.title_main_id)
    View titilelayout;
    @BindView(R.id.tvTitle)
    TextView titletext;
    @BindView(R.id.ivRight_text)
    TextView righttext;
    @BindView(R.id.activity_web_view_base)
    View baseview;
    /**
     * Intent extra key whose string value is the page URL read in initData.
     */
    public static final String WEBURL = "web_url";
    protected String webUrl;
    /**
     * Last store returned from StoreListActivity, set in onActivityResult before it is sent to the
     * page.
     */
    ShopStores stores;
    /**
     * Request code that links getAndroidstore's launch to its result branch in onActivityResult.
     */
    public static final int SELECT_STORE_CODE = 25;

    /**
     * On API 21 and above, paints the status bar with the given ARGB color;
     * FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is required for setStatusBarColor to take effect. On older
     * versions it does nothing, and any exception is only printed.
     */
    @SuppressLint("JavascriptInterface")
    public void setnavigationcolor(int color) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                // 设置状态栏颜色
                window.setStatusBarColor(color);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Called from page script: opens the store list in mode 1 and waits for the pick under
     * SELECT_STORE_CODE. onActivityResult turns the pick into an onshowStore call back into the
     * page.
     */
    @JavascriptInterface
    public void getAndroidstore() {
        startActivityForResult(new Intent(this, StoreListActivity.class).putExtra("store_mode", 1), SELECT_STORE_CODE);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The transparent status bar is set before setContentView so the layout is drawn beneath
        // it.
        StatusBarUtil.setStatusBarTranslucent(this, Color.parseColor("#00000000"), true);
        setContentView(R.layout.activity_web_view_base);
        ButterKnife.bind(this);
        // ButterKnife has already filled the bound fields; this looks the same id up again in the
        // same layout.
        webview = findViewById(R.id.webview);
        // 针对页面下放虚拟按键部分被挡住的处理
        int bottomMargin = TOOLS.getDaoHangHeight(this, getDpi());
        if (bottomMargin != 0) {
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) webview.getLayoutParams();
            params.bottomMargin = bottomMargin;
            webview.setLayoutParams(params);
        }
        // initView must run first, because initData loads the URL into the WebView configured
        // there.
        initView();
        initData();
    }

    /**
     * Despite its name, returns the full physical display height in pixels, read by calling
     * Display.getRealMetrics through reflection; if the lookup or the call fails it returns 0.
     */
    private int getDpi() {
        int dpi = 0;
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        @SuppressWarnings("rawtypes")
        Class c;
        try {
            c = Class.forName("android.view.Display");
            @SuppressWarnings("unchecked")
            Method method = c.getMethod("getRealMetrics", DisplayMetrics.class);
            method.invoke(display, displayMetrics);
            dpi = displayMetrics.heightPixels;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return dpi;
    }


    @TargetApi(Build.VERSION_CODES.KITKAT)
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    protected void initView() {
        super.initView();
        WebSettings webViewSetting = webview.getSettings();
        // 设置支持插件
        webViewSetting.setPluginState(WebSettings.PluginState.ON);
        webViewSetting.setJavaScriptEnabled(true);
        webViewSetting.setBlockNetworkImage(false);
        webViewSetting.setAllowFileAccess(true);
        // 不支持缩放
        webViewSetting.setSupportZoom(false);
        // 默认设置true：显示放大缩小的控件；false不显示
        webViewSetting.setBuiltInZoomControls(false);
        webViewSetting.setAllowFileAccessFromFileURLs(false);
        webViewSetting.setLoadsImagesAutomatically(true);
        webViewSetting.setAllowContentAccess(true);
        webViewSetting.setAllowUniversalAccessFromFileURLs(false);
        webViewSetting.setDefaultTextEncodingName("UTF-8");
        webViewSetting.setBlockNetworkImage(false);
        // 禁用地理定位
        webViewSetting.setGeolocationEnabled(false);
        webViewSetting.setDomStorageEnabled(false);
        // 启用或禁用 Javascript 在初始加载后打开新窗口
        webViewSetting.setJavaScriptCanOpenWindowsAutomatically(true);
        webViewSetting.setDatabaseEnabled(false);
        webViewSetting.setLoadWithOverviewMode(true);
        webViewSetting.setSaveFormData(false);
        webViewSetting.setUseWideViewPort(true);
        //缓存策略
        webViewSetting.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // Appends an app marker to the default user agent so served pages can tell they run inside
        // this app.
        webViewSetting.setUserAgentString(webViewSetting.getUserAgentString() + " zst-android-broswer");
        // 设置默认缩放密度
        WebSettings.ZoomDensity zoomDensity = WebSettings.ZoomDensity.FAR;
        switch (getResources().getDisplayMetrics().densityDpi) {
            case DisplayMetrics.DENSITY_LOW:
                // LDPI = Low density screen (~120dpi).
                zoomDensity = WebSettings.ZoomDensity.CLOSE;
                break;
            case DisplayMetrics.DENSITY_MEDIUM:
                // MDPI = Medium density screen (~160dpi).
                zoomDensity = WebSettings.ZoomDensity.MEDIUM;
                break;
            case DisplayMetrics.DENSITY_HIGH:
                // HDPI = High density screen (~240dpi).
                zoomDensity = WebSettings.ZoomDensity.FAR;
                break;
        }
        webViewSetting.setDefaultZoom(zoomDensity);
        // From API 21, HTTP subresources on HTTPS pages load as WebView's compatibility mode
        // allows.
        if (Build.VERSION.SDK_INT >= 21) {
            webViewSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 设置页面加载过程的事件监听
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // After every page load, defines a script function that hides the element with id
                // 'header', then runs it with a second javascript: load.
                view.loadUrl("javascript:function hideOther() {document.getElementById('header').style.display = 'none';}");
                view.loadUrl("javascript:hideOther();");
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, int error, String description, String failingUrl) {
                super.onReceivedError(view, error, description, failingUrl);
            }

            @SuppressLint("NewApi")
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            // Logs each navigation URL, then keeps the base client's default decision.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                LogUtils.d("网页点击事件" + "========================" + url);
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        // 增加WebChromeClient的事件监听(网页加载进度和标题改变)
        WebChromeClient webChromeClient = new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
            }

            @Override
            public void onProgressChanged(WebView view, int progress) {
                super.onProgressChanged(view, progress);

            }
        };
        webview.setWebChromeClient(webChromeClient);
        TOOLS.hideVirtualKey(this.getWindow());
    }


    @Override
    protected void initData() {
        super.initData();
        webUrl = getIntent().getStringExtra(WEBURL);

        /**
         * hideHead=1 时显示原生标题栏
         * */
        if (webUrl.indexOf("hideHead=1") != -1) {
            titilelayout.setVisibility(View.VISIBLE);
            titletext.setText("新闻详情");
            righttext.setText("推送");
            righttext.setVisibility(View.GONE);
            righttext.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Example: .../push/mobile/123?hideHead=1 yields id 123, the text between
                    // 'push/mobile/' and the next '?'. A URL without 'push/mobile/' throws
                    // ArrayIndexOutOfBoundsException here.
                    String id = webUrl.split("push/mobile/")[1].split("\\?")[0];
                    postAndroidPushnewsid(id);
                }
            });
        }
        webUrl = getIntent().getStringExtra(WEBURL);
        // The same activity is exposed under three script names, so every @JavascriptInterface
        // method here can be called through any of them; methods without that annotation stay
        // hidden from the page.
        webview.addJavascriptInterface(this, "ZSTRequestParameter");
        webview.addJavascriptInterface(this, "ZSTShut");
        webview.addJavascriptInterface(this, "ZSTRequestPushnewsid");
        webview.loadUrl(webUrl);
    }

    /**
     * News id from the last postAndroidPushnewsid call, forwarded to the member screens once the
     * action sheet returns.
     */
    private String newsId;


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 666 is the action sheet opened by postAndroidPushnewsid: choice 501 opens the member
        // filter with an empty filter under request 603, 502 opens member search under 604, and
        // any other value does nothing.
        if (requestCode == 666 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            int selected = data.getIntExtra("selected", 0);
            switch (selected) {
                case 501://范围推送
                    FilterMemberBean filter = new FilterMemberBean();
                    startActivityForResult(new Intent(this, MemberFilterActivity.class).putExtra("filter", filter).putExtra("news_id", newsId), 603);
                    break;
                case 502://指定推送
                    startActivityForResult(new Intent(this, MemberSearchActivity.class).putExtra("news_id", newsId), 604);
                    break;
            }
        }
        // The picked store is reduced to its id and name, serialized by Gson, and passed to the
        // page's onshowStore function as a single-quoted string argument.
        if (resultCode == RESULT_OK && requestCode == SELECT_STORE_CODE) {
            stores = data.getParcelableExtra("store");
            WebStoreBean msselebean = new WebStoreBean();
            msselebean.setId(stores.getId());
            msselebean.setStoreName(stores.getStoreName());
            Gson gson = new Gson();
            final String offonex = gson.toJson(msselebean);

            webview.loadUrl("javascript:onshowStore('" + offonex + "')");
        }
    }

    /**
     * Called from the page. editorId must be a decimal integer string, otherwise Integer.parseInt
     * throws NumberFormatException. On success the response is mapped to EditNewsListDetailBean
     * and opened in EditNewsActivity; onFailed does nothing.
     */
    @JavascriptInterface
    public void postAndroidPushEditorid(String newsId, String editorId) {
        UrlHandle.gettNewsEditDetail(Integer.parseInt(editorId), newsId, new StringMsgParser() {
            @Override
            public void onSuccess(String msg) throws JSONException {
                EditNewsListDetailBean editNewInfoBean = DataFactory.getInstanceByJson(EditNewsListDetailBean.class, msg);
                startActivity(new Intent(WebViewBlackActivity.this, EditNewsActivity.class).putExtra("item", editNewInfoBean));
            }

            @Override
            public void onFailed(String errorMsg) {

            }
        });

    }

    // 在内部处理回传事件。
    @JavascriptInterface
    public void goBackReturnAndroid() {
        finish();
    }

    /**
     * Builds a JSON object holding the token, key, shop id, shop name and role; any missing
     * preference value falls back to an empty string. Bridge calls arrive off the UI thread, so
     * the reply is posted to the WebView's thread.
     */
    @JavascriptInterface
    public void getAndroidParameter() {
        orderWebBean orderWebBeans = new orderWebBean();
        Gson gson = new Gson();
        orderWebBeans.setToken(CsipSharedPreferences.getString("token", ""));
        orderWebBeans.setKey(ProfileDo.KEY);
        orderWebBeans.setShopId(CsipSharedPreferences.getString("shop_id", ""));
        orderWebBeans.setShopName(CsipSharedPreferences.getString("shop_name", ""));
        orderWebBeans.setState(ProfileDo.USER_ROLE);
        final String offonex = gson.toJson(orderWebBeans);
        webview.post(new Runnable() {
            @Override
            public void run() {
                // The parameters are sent only while TOOLS.isSameOrigin accepts the current page
                // URL against webUrl; otherwise the request is dropped without a reply.
                if (!TOOLS.isSameOrigin(webview.getUrl(), webUrl)) {
                    return;
                }
                webview.loadUrl("javascript:ZSTObtainParameter('" + offonex + "')");
            }
        });
    }

    @JavascriptInterface
    public void postAndroidPushnewsid(String pushsid) {
        this.newsId = pushsid;
        Intent intent = new Intent(this, ActionSheetActivity.class);
        ArrayList<ActionItem> list = new ArrayList<>();
        list.add(new ActionItem(501, "范围推送", 0));
        list.add(new ActionItem(502, "指定推送", 1));
        intent.putExtra("actionList", list);
        intent.putExtra("selectType", 2);
        startActivityForResult(intent, 666);
    }


}
