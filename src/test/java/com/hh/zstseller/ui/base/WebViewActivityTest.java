/*
 * Calls the JavaScript bridge methods of WebViewActivity, WebViewBlackActivity,
 * WebViewRefreshActivity and BillFragment directly from Java. It checks the effect of each: a
 * script loaded back into the WebView, an Intent started, a request sent or a dialog shown. The
 * constructor sets up seller 13800000007 with shop 9001, role 7 and agent 3001 through preferences
 * and ProfileDo statics, which the bridges' outputs are checked against. pushTo answers the
 * ActionSheetActivity started for request 666 and returns the screen that follows. pickStore runs
 * StoreListActivity for request 25, taps the first store, confirms the default-store dialog when
 * it shows, and passes the result back.
 */
package com.hh.zstseller.ui.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import com.hh.zstseller.BillFragment;
import com.hh.zstseller.Bean.EditNewsListDetailBean;
import com.hh.zstseller.Host;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.Member.MemberFilterActivity;
import com.hh.zstseller.Member.MemberSearchActivity;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;
import com.hh.zstseller.gather.StoreListActivity;
import com.hh.zstseller.login.LoginActivity;
import com.hh.zstseller.main.WaitForPassActivity;
import com.hh.zstseller.main.PayForVipActivity;
import com.hh.zstseller.newpash.EditNewsActivity;
import com.hh.zstseller.shopenter.ShopEnterPayActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.TOOLS;
import com.hh.zstseller.view.activity.ActionSheetActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The web containers: each JavaScript bridge called as the page calls it, and the bill tab's store picker. */
@RunWith(RobolectricTestRunner.class)
public class WebViewActivityTest {
    /**
     * The address is only compared with what each WebView was asked to load.
     */
    private static final String PAGE = "http://zst-test.vendor.example:10087/zst-wap/page.html";
    private final Host host;
    private final String token;

    public WebViewActivityTest() throws Exception {
        host = new Host();
        token = host.server.tokenFor("13800000007");
        CsipSharedPreferences.putString("token", token);
        CsipSharedPreferences.putString("shop_id", "9001");
        // ProfileDo fields are static, so these values hold across tests in the same process until
        // something reassigns them.
        ProfileDo.USER_ROLE = "7";
        ProfileDo.USER_ID = "13800000007";
        ProfileDo.AGENT_ID = "3001";
    }

    @After
    public void close() {
        host.close();
    }

    private static Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static String page(WebView view) {
        // The shadow keeps the last loadUrl argument, so the javascript: calls made by bridges are
        // read here too.
        return shadowOf(view).getLastLoadedUrl();
    }

    /** Answers the push-range sheet the page opened with CHOICE; returns the screen started next. */
    private static Intent pushTo(Activity web, int choice) {
        ShadowActivity.IntentForResult sheet = shadowOf(web).getNextStartedActivityForResult();
        assertEquals(666, sheet.requestCode);
        assertEquals(ActionSheetActivity.class.getName(), sheet.intent.getComponent().getClassName());
        // The choice travels in the "selected" extra; in these tests 501 leads to
        // MemberFilterActivity and 502 to MemberSearchActivity.
        shadowOf(web).receiveResult(sheet.intent, Activity.RESULT_OK, new Intent().putExtra("selected", choice));
        return shadowOf(web).getNextStartedActivityForResult().intent;
    }

    /** Picks the first store of the store list the page opened, as the user would, and hands it back. */
    private void pickStore(Activity caller) throws Exception {
        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(25, started.requestCode);
        // store_mode 1 is asserted before the list is launched.
        assertEquals(1, started.intent.getIntExtra("store_mode", 0));
        Activity stores = host.launch(started.intent);
        assertTrue(stores instanceof StoreListActivity);
        host.await("voip/shop/store/records");
        ListView list = stores.findViewById(R.id.list);
        list.getChildAt(0).findViewById(R.id.store_view).performClick();
        host.idle(0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The default-store confirmation is optional; it is clicked only when it is showing with
        // that text.
        if (confirm != null && confirm.isShowing() && Host.texts(confirm.getWindow().getDecorView()).contains("选择该门店为默认门店？")) {
            confirm.findViewById(R.id.dialog_ok_btn).performClick();
        }
        // The idle lets the list close and set its result before the result is read.
        host.idle(400);
        assertTrue(stores.isFinishing());
        // Relays the list's result code and data to the caller, as onActivityResult would receive
        // them.
        shadowOf(caller).receiveResult(started.intent, shadowOf(stores).getResultCode(), shadowOf(stores).getResultIntent());
        host.idle(0);
    }

    @Test
    public void theBrowsersBridgesReachTheirScreens() throws Exception {
        TOOLS.openWebView(RuntimeEnvironment.getApplication(), PAGE);
        WebViewActivity web = (WebViewActivity) host.next(2);
        WebView view = web.findViewById(R.id.swipe_layout);
        assertEquals(PAGE, page(view));

        web.postAndroidTitle("会员权益");
        // An idle after a bridge call lets posted UI work run before the views or loaded URL are
        // read.
        host.idle(0);
        assertEquals("会员权益", Host.text(web, R.id.webtitle));
        web.getAndroidParameter();
        host.idle(0);
        // The parameters go to mobile.ZSTObtainParameter as a quoted JSON string holding the token
        // and shopId 9001.
        assertTrue(page(view), page(view).startsWith("javascript:mobile.ZSTObtainParameter('{")
                && page(view).contains("\"token\":\"" + token + "\"") && page(view).contains("\"shopId\":\"9001\""));
        web.getAndroidNoRefresh();
        web.getAndroidNoShare();
        host.idle(0);
        // NoShare hides the share view and NoRefresh disables the swipe container.
        assertEquals(View.GONE, web.findViewById(R.id.webshareview).getVisibility());
        assertFalse(web.findViewById(R.id.swipe_container).isEnabled());

        // A phone link opens the dialer with the number; the user places the call.
        assertTrue(shadowOf(view).getWebViewClient().shouldOverrideUrlLoading(view, "tel:4001234567"));
        Intent dial = started();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getDataString());

        web.storeAndroidData("{\"packageId\":2}");
        web.getAndroidData();
        host.idle(0);
        // The stored JSON is passed back to ZSTGetFromApp unquoted, as an object literal.
        assertEquals("javascript:ZSTGetFromApp({\"packageId\":2})", page(view));
        web.postAndroidData("{\"payWay\":\"1\",\"packagePrice\":\"1999\"}");
        Intent pay = started();
        assertEquals(PayForVipActivity.class.getName(), pay.getComponent().getClassName());
        // The page's JSON goes unchanged into the "data" extra, the same form
        // ShopEnterPayActivity's flow hands to PayForVipActivity.
        assertEquals("{\"payWay\":\"1\",\"packagePrice\":\"1999\"}", pay.getStringExtra("data"));
        web.goAndroidRecharge();
        Intent recharge = started();
        assertEquals(ShopEnterPayActivity.class.getName(), recharge.getComponent().getClassName());
        // The recharge screen gets its username and agentId from the ProfileDo values set in the
        // constructor.
        assertEquals("13800000007", recharge.getStringExtra("username"));
        assertEquals("3001", recharge.getStringExtra("agentId"));

        web.postAndroidPushnewsid("301");
        Intent range = pushTo(web, 501);
        assertEquals(MemberFilterActivity.class.getName(), range.getComponent().getClassName());
        assertEquals("301", range.getStringExtra("news_id"));
        web.postAndroidPushnewsid("302");
        Intent chosen = pushTo(web, 502);
        assertEquals(MemberSearchActivity.class.getName(), chosen.getComponent().getClassName());
        assertEquals("302", chosen.getStringExtra("news_id"));

        web.postAndroidPushEditorid("301", "1");
        // The editor bridge fetches the news detail with the given state. EditNewsActivity then
        // opens filled with the title from the reply.
        assertEquals("1", host.await("voip/push/mobile/news/detail/301").params.get("state"));
        Activity edit = host.next(5);
        assertTrue(edit instanceof EditNewsActivity);
        assertEquals("五一特惠活动", ((EditText) edit.findViewById(R.id.activity_edit_news_title)).getText().toString());

        web.postAndroidInvalid();
        host.idle(0);
        Dialog offline = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(offline.getWindow().getDecorView()).contains("登录过期，请重新登录！"));
        offline.findViewById(R.id.dialog_ok_btn).performClick();
        Intent login = started();
        // Confirming the expiry dialog opens LoginActivity with tip set.
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("tip", false));
    }

    @Test
    public void anExpiredLoginIsToldOnceWhileSeveralScreensAreOpen() throws Exception {
        assertTrue(host.launch(host.login("13800000007", "seller123")) instanceof MainActivity);
        TOOLS.openWebView(RuntimeEnvironment.getApplication(), PAGE);
        host.next(2);
        TOOLS.openWebView(RuntimeEnvironment.getApplication(), PAGE);
        WebViewActivity top = (WebViewActivity) host.next(2);
        top.postAndroidInvalid();
        host.idle(0);
        // Two web screens are stacked over MainActivity, yet only one showing dialog may carry the
        // expiry text.
        assertEquals(1, ShadowDialog.getShownDialogs().stream().filter(d -> d.isShowing()
                && Host.texts(d.getWindow().getDecorView()).contains("登录过期，请重新登录！")).count());
    }

    @Test
    public void aReviewPageSendsTheUserToTheReviewScreen() throws Exception {
        TOOLS.openWebView(RuntimeEnvironment.getApplication(), PAGE);
        WebViewActivity web = (WebViewActivity) host.next(2);
        web.goAndroidUrl();
        // The review bridge opens WaitForPassActivity and closes the web screen.
        assertEquals(WaitForPassActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(web.isFinishing());
        TOOLS.openWebView(RuntimeEnvironment.getApplication(), PAGE);
        web = (WebViewActivity) host.next(2);
        web.goBackReturnAndroid();
        assertTrue(web.isFinishing());
    }

    @Test
    public void theFullScreenPagesBridgesAndStorePicker() throws Exception {
        String news = "http://zst-test.vendor.example:10087/sapi/voip/im/push/mobile/301?token=" + token + "&isSend=true&hideHead=1";
        TOOLS.toWebView(RuntimeEnvironment.getApplication(), news);
        WebViewBlackActivity web = (WebViewBlackActivity) host.next(2);
        WebView view = web.findViewById(R.id.webview);
        assertEquals(news, page(view));
        // The title bar stays visible on this news URL, titled 新闻详情.
        assertEquals(View.VISIBLE, web.findViewById(R.id.title_main_id).getVisibility());
        assertEquals("新闻详情", Host.text(web, R.id.tvTitle));

        web.getAndroidParameter();
        host.idle(0);
        // This container calls ZSTObtainParameter without the mobile. prefix that WebViewActivity
        // uses.
        assertTrue(page(view), page(view).startsWith("javascript:ZSTObtainParameter('{") && page(view).contains(token));
        web.postAndroidPushnewsid("301");
        Intent chosen = pushTo(web, 502);
        assertEquals(MemberSearchActivity.class.getName(), chosen.getComponent().getClassName());
        assertEquals("301", chosen.getStringExtra("news_id"));
        web.postAndroidPushEditorid("301", "1");
        host.await("voip/push/mobile/news/detail/301");
        Activity edit = host.next(5);
        assertTrue(edit instanceof EditNewsActivity);
        EditNewsListDetailBean item = edit.getIntent().getParcelableExtra("item");
        // The news item reaches the editor as a parcelable whose id is 301.
        assertEquals("301", item.getData().getId());

        web.getAndroidstore();
        pickStore(web);
        // Here the store JSON is passed inside single quotes, unescaped; the bill tab below passes
        // the same object as an escaped double-quoted string.
        assertEquals("javascript:onshowStore('{\"id\":\"101\",\"storeName\":\"示例小店总店\"}')", page(view));
        web.goBackReturnAndroid();
        assertTrue(web.isFinishing());
    }

    @Test
    public void theRefreshingPageOpensWithItsUrlAndPassesTheParameters() throws Exception {
        Activity web = host.launch(new Intent(RuntimeEnvironment.getApplication(), WebViewRefreshActivity.class)
                .putExtra(WebViewRefreshActivity.WEBURL, PAGE));
        // No view id is used for this container's WebView, so findWebView searches the decor tree.
        WebView view = findWebView(web.getWindow().getDecorView());
        assertEquals(PAGE, page(view));
        ((WebViewRefreshActivity) web).getAndroidParameter();
        host.idle(0);
        assertTrue(page(view), page(view).startsWith("javascript:ZSTObtainParameter('{") && page(view).contains(token));
        ((WebViewRefreshActivity) web).postAndroidPushnewsid("301");
        Intent range = pushTo(web, 501);
        assertEquals(MemberFilterActivity.class.getName(), range.getComponent().getClassName());
        assertEquals("301", range.getStringExtra("news_id"));
    }

    @Test
    public void theBillTabsStorePickerHandsTheStoreToItsPage() throws Exception {
        FragmentActivity main = (FragmentActivity) host.launch(host.login("13800000007", "seller123"));
        assertTrue(main instanceof MainActivity);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0)).getChildAt(1).performClick();
        host.idle(200);
        BillFragment bill = null;
        // If several BillFragments were present, the last one in the manager's list would be kept.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof BillFragment) {
                bill = (BillFragment) f;
            }
        }
        assertNotNull(bill);
        bill.getAndroidstore();
        pickStore(main);
        WebView view = bill.getView().findViewById(R.id.webviewfragmet);
        // The argument is the JSON in double quotes with its inner quotes escaped.
        assertEquals("javascript:onshowStore(\"{\\\"id\\\":\\\"101\\\",\\\"storeName\\\":\\\"示例小店总店\\\"}\")", page(view));
    }

    /**
     * Depth-first search that returns the first WebView found, or null when there is none.
     */
    private static WebView findWebView(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = findWebView(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
