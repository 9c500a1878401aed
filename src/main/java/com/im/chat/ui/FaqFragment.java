/*
 * Shows the stored help page in a WebView and loads nothing when no address is stored.
 */
package com.im.chat.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;

/**
 * "常见问题" tab: the help page whose address the login stored.
 */
public class FaqFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        WebView webView = (WebView) inflater.inflate(R.layout.em_fragment_faq, container, false);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // a browser.
        webView.setWebViewClient(new WebViewClient());
        String url = CsipSharedPreferences.getString(CsipSharedPreferences.HELPHTML, "");
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
        return webView;
    }
}
