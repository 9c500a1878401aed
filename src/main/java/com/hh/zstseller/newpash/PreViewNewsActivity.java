/*
 * Shows a server-rendered preview of a news article in a WebView and lets the page drive the app
 * through a JavaScript bridge. initView reads the PreViewBean from the intent and configures the
 * WebView. It then registers this activity under the name ZSTRequestParameter and loads a URL
 * built from the article's fields. The page can call getAndroidPar to receive the article as JSON,
 * pushEditor to publish it, or goEditor to close the screen, and all three rely on itembean being
 * set in initView.
 */
package com.hh.zstseller.newpash;

import android.net.http.SslError;
import android.os.Bundle;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.hh.zstseller.Bean.EditNewsNotUriBean;
import com.hh.zstseller.Bean.HtmlPreViewBean;
import com.hh.zstseller.Bean.PreViewBean;
import com.hh.zstseller.Event.Event;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.BaseActivity;
import com.hh.zstseller.untils.DataFactory;
import com.hh.zstseller.untils.helper.ToastHelper;
import com.hh.zstseller.untils.http.StringMsgParser;
import com.hh.zstseller.untils.http.UrlHandle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;

public class PreViewNewsActivity extends BaseActivity {
    @BindView(R.id.content_page)
    WebView webview;
    private PreViewBean itembean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pre_view_news);
        ButterKnife.bind(this);
        initView();
    }

    @OnClick(R.id.ivLeft)
    public  void leftclick(){
        finish();
    }

    @Override
    protected void initView() {
        // itembean is read before any WebView setup because the bridge methods and getpreviewdata
        // all dereference it.
        itembean=getIntent().getParcelableExtra("previewitem");
        WebSettings ws = webview.getSettings();
        // 开启WebView插件支持
        ws.setPluginState(WebSettings.PluginState.ON);



        ws.setJavaScriptEnabled(true);
        ws.setAllowFileAccess(true);
        ws.setSupportZoom(false);
        ws.setBuiltInZoomControls(false);
        ws.setAllowFileAccessFromFileURLs(false);
        ws.setLoadsImagesAutomatically(true);
        ws.setAllowContentAccess(true);
        ws.setAllowUniversalAccessFromFileURLs(false);
        ws.setDefaultTextEncodingName("UTF-8");
        ws.setBlockNetworkImage(false);
        ws.setDefaultZoom(WebSettings.ZoomDensity.FAR);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setDatabaseEnabled(true);

        ws.setLoadWithOverviewMode(false);
        ws.setSaveFormData(true);
        ws.setUseWideViewPort(true);
        // Pages are fetched fresh each time instead of being served from the HTTP cache.
        ws.setCacheMode(WebSettings.LOAD_NO_CACHE);

        String extSettings = ws.getUserAgentString();
        // The app's marker is appended to the default agent string rather than replacing it.
        ws.setUserAgentString(extSettings + " zst-android-broswer");
        ws.setDomStorageEnabled(true);
        webview.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of letting it proceed.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        WebChromeClient wvcc = new WebChromeClient() {

        };
        webview.setWebChromeClient(wvcc);
        // On API 17 and later, page scripts can reach only the methods annotated with
        // JavascriptInterface through this name.
        webview.addJavascriptInterface(this,"ZSTRequestParameter");
        getpreviewdata();

    }

    @JavascriptInterface
    public void goEditor(){
        finish();
    }

    @JavascriptInterface
    public void getAndroidPar() {

        // Bridge calls arrive off the UI thread, while WebView methods must run on it, so the work
        // is posted to the view.
        webview.post(new Runnable() {
            @Override
            public void run() {
                // The prefix is added only when it is missing, and the change is stored back into
                // itembean, so repeated calls do not stack it.
                if (!String.valueOf(itembean.getCoverPhoto()).startsWith("https://media-bucket.example")) {
                    itembean.setCoverPhoto("https://media-bucket.example" + itembean.getCoverPhoto());
                }
                HtmlPreViewBean bean=new HtmlPreViewBean();
                bean.setArticleId(itembean.getArticleId());
                ArrayList<EditNewsNotUriBean> notUriBeans= DataFactory.jsonToArrayList(itembean.getBody(),EditNewsNotUriBean.class);
                for (EditNewsNotUriBean notUriBean:notUriBeans){
                    if(notUriBean.getTextcontent()!=null){
                        try {
                            // URLEncoder turns spaces into '+' and a literal plus into '%2B', so
                            // replacing '+' afterwards affects only spaces. For example, 'a b+c'
                            // becomes 'a%20b%2Bc'.
                            String tips= URLEncoder.encode(notUriBean.getTextcontent(),"UTF-8").replace("+", "%20");
                            notUriBean.setTextcontent(tips);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }else {
                        // Missing text is sent as an empty string rather than left out.
                        notUriBean.setTextcontent("");
                    }
                }
                bean.setBody(notUriBeans);
                bean.setCoverPhoto(itembean.getCoverPhoto());
                bean.setRemark(itembean.getRemark());
                bean.setState(itembean.getState());
                bean.setTitle(itembean.getTitle());
                Gson gson = new Gson();
                String json = gson.toJson(bean);
                // The JSON is placed between single quotes as the argument to the page's getAppPar
                // function.
                webview.evaluateJavascript("getAppPar('" +json+ "')", null);
            }
        });
    }
    @JavascriptInterface
    public void pushEditor(){
        // On success, an event tells the news list to reload, and then this screen closes.
        UrlHandle.editOrNewNews(itembean.getBody(), "", itembean.getTitle(), itembean.getCoverPhoto(), 1, itembean.getArticleId(), new StringMsgParser() {
            @Override
            public void onSuccess(String data) throws JSONException {
                ToastHelper.showToast("发布成功！");
                EventBus.getDefault().post(new Event.ReFreshNewsList());
                finish();
            }

            @Override
            public void onFailed(String msg) {

            }
        });
    }

    private  void  getpreviewdata(){
        // state is fixed at -1, and a null or empty remark becomes an empty value. Cover photo and
        // title pass through String.valueOf, so a null one is sent as the text null.
        String URL= ProfileDo.getInstance().getAppBaseURL() + "/voip/im/push/mobile/"
                + itembean.getArticleId() + "?token=" + ProfileDo.getInstance().getToken()
                + "&state=" + -1 + "&coverPhoto=" +encodeParam(String.valueOf(itembean.getCoverPhoto())) + "&remark="
                + ((itembean.getRemark() == null || itembean.getRemark().isEmpty()) ? "" : encodeParam(itembean.getRemark()))
                + "&title=" +encodeParam(String.valueOf(itembean.getTitle()));
        webview.loadUrl(URL);
    }

    private static String encodeParam(String value) {
        // '%' is escaped first so the percent signs added by the later replacements are not
        // escaped again. For example, '5% +1' becomes '5%25 +1', then '5%25 %2B1', then
        // '5%25%20%2B1'.
        return value.replace("%", "%25").replace("&", "%26").replace("#", "%23").replace("+", "%2B").replace(" ", "%20");
    }
}
