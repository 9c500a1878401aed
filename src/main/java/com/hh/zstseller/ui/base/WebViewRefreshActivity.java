/*
 * Web activity built on WebViewBaseActivity that adds a JavaScript bridge, through which the page
 * can close the screen, fetch the user's session parameters and start a two-step push flow.
 * initData calls the parent's initData, then registers this activity under three script names and
 * loads webUrl. postAndroidPushnewsid stores the news id that onActivityResult later forwards to
 * the member screens.
 */
package com.hh.zstseller.ui.base;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.JavascriptInterface;

import com.google.gson.Gson;
import com.hh.zstseller.Bean.FilterMemberBean;
import com.hh.zstseller.Bean.orderWebBean;
import com.hh.zstseller.Member.MemberFilterActivity;
import com.hh.zstseller.Member.MemberSearchActivity;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.ActionItem;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.view.activity.ActionSheetActivity;

import java.util.ArrayList;

public class WebViewRefreshActivity extends WebViewBaseActivity {
    public static final String WEBURL = "web_url";

    @Override
    @SuppressLint("JavascriptInterface")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.ImageTranslucentTheme);
    }

    @Override
    protected void initView() {
        super.initView();
        TOOLS.hideVirtualKey(this.getWindow());
    }

    @Override
    protected void initData() {
        super.initData();
        // Registration comes before loadUrl so the objects exist in the page from its first load;
        // every @JavascriptInterface method is reachable under each of the three names.
        webview.addJavascriptInterface(this, "ZSTRequestParameter");
        webview.addJavascriptInterface(this, "ZSTShut");
        webview.addJavascriptInterface(this, "ZSTRequestPushnewsid");
        webview.loadUrl(webUrl);

    }

    /**
     * Set by postAndroidPushnewsid and read when the action sheet result arrives.
     */
    private String newsId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Action sheet result: 501 opens member filtering with an empty filter (request 603), 502
        // opens member search (604); a null intent or any other choice does nothing.
        if(requestCode==666&&resultCode==RESULT_OK){
            if(data==null){
                return;
            }
            int selected = data.getIntExtra("selected", 0);
            switch (selected){
                case 501://范围推送
                    FilterMemberBean filter=new FilterMemberBean();
                    startActivityForResult(new Intent(this, MemberFilterActivity.class).putExtra("filter",filter).putExtra("news_id",newsId),603);
                    break;
                case 502://指定推送
                    startActivityForResult(new Intent(this, MemberSearchActivity.class).putExtra("news_id",newsId),604);
                    break;
            }
        }
    }


    // 在内部处理回传事件。
    @JavascriptInterface
    public void goBackReturnAndroid() {
        finish();
    }

    /**
     * Sends the same JSON of token, key, shop id, shop name and role, with empty-string defaults,
     * posted to the WebView's thread because bridge calls arrive on another thread.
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
                // Sent only when TOOLS.isSameOrigin accepts the current page URL against webUrl.
                if (!TOOLS.isSameOrigin(webview.getUrl(), webUrl)) {
                    return;
                }
                webview.loadUrl("javascript:ZSTObtainParameter('" + offonex + "')");
            }
        });
    }

    @JavascriptInterface
    public void postAndroidPushnewsid(String pushsid) {
        this.newsId=pushsid;
        Intent intent = new Intent(this, ActionSheetActivity.class);
        ArrayList<ActionItem> list = new ArrayList<>();
        list.add(new ActionItem(501, "范围推送", 0));
        list.add(new ActionItem(502, "指定推送", 1));
        intent.putExtra("actionList", list);
        intent.putExtra("selectType", 2);
        startActivityForResult(intent,666);
    }

}
