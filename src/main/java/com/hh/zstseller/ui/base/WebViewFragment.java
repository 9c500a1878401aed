/*
 * Gives lazy-loading fragments a WebView with the same settings as the web activities. initView
 * gets the view from the subclass through setWebView and applies the settings. It also sets up a
 * WebViewClient that cancels pages with certificate errors and otherwise defers to default
 * handling, plus a WebChromeClient that does the same. Nothing here loads a URL, and initData is
 * empty.
 */
package com.hh.zstseller.ui.base;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.net.http.SslError;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hh.zstseller.ui.base.fragment.BaseLazyFragment;

public abstract class WebViewFragment extends BaseLazyFragment {
    /**
     * Argument key with the same name as the activities' WEBURL extra.
     */
    public static final String WEBURL = "web_url";
    protected WebView webView;
    protected String webUrl;
    protected View mRootView;

    @Override
    protected void initView() {
        // setWebView must return a non-null WebView, and it is called first because every setting
        // below is applied to it.
        webView = setWebView();
        WebSettings webViewSetting = webView.getSettings();
        // 设置支持插件
        webViewSetting.setPluginState(WebSettings.PluginState.ON);
        webViewSetting.setBlockNetworkImage(false);
        webViewSetting.setJavaScriptEnabled(true);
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

        // Same app marker as in the activities' user agent, so pages see one identity from either
        // host.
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
        // From API 21, HTTP subresources on HTTPS pages follow the compatibility mode.
        if (Build.VERSION.SDK_INT >= 21) {
            webViewSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // 设置页面加载过程的事件监听
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            @TargetApi(Build.VERSION_CODES.M)
            public void onReceivedError(WebView view, int error, String description,
                                        String failingUrl) {
                super.onReceivedError(view, error, description, failingUrl);
            }

            @SuppressLint("NewApi")
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书校验失败时不继续加载
                handler.cancel();
            }

            // Keeps the default handling, without the URL logging the black activity adds.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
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
        webView.setWebChromeClient(webChromeClient);
    }

    /**
     * Supplies the WebView to configure; called once, at the start of initView.
     */
    protected abstract WebView setWebView();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    protected void initData() {

    }


}
