/*
 * onCreate reads the URL, builds and configures the refresh layout and WebView in code, then calls
 * the initView and initData hooks. The refresh spinner is stopped whenever a page finishes
 * loading.
 */
package com.hh.zstseller.ui.base;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Full-screen web page (URL from the extra "web_url") inside a pull-to-refresh layout, built in
 * code. Pulling down reloads the page. Subclasses add their JavaScript bridges and load webUrl in
 * initData().
 */
public class WebViewBaseActivity extends BaseActivity {
    protected WebView webview;
    protected String webUrl;
    private SwipeRefreshLayout refreshLayout;

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is null when the extra is missing; nothing is loaded here, because loading is left
        // to subclasses.
        webUrl = getIntent().getStringExtra("web_url");
        refreshLayout = new SwipeRefreshLayout(this);
        webview = new WebView(this);
        // The WebView is the refresh layout's single child and fills the whole content area.
        refreshLayout.addView(webview);
        setContentView(refreshLayout);
        WebSettings settings = webview.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setDefaultTextEncodingName("UTF-8");
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // Clears the spinner after any page finishes, whether it was a first load or a
                // pull-triggered reload.
                refreshLayout.setRefreshing(false);
            }
        });
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                webview.reload();
            }
        });
        // The hooks run after the WebView is fully configured, so subclasses can add bridges and
        // load webUrl in them.
        initView();
        initData();
    }

    @Override
    protected void onDestroy() {
        // The WebView is destroyed before the activity's own teardown.
        webview.destroy();
        super.onDestroy();
    }
}
