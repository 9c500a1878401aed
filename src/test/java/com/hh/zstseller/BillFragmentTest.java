/*
 * Robolectric test that logs in through Host, opens the bill tab of the main screen and drives
 * BillFragment's JavaScript bridges through ShadowWebView. It checks the page URL stored in
 * preferences, the javascript: call made on showing the tab, the parameter call carrying the
 * token, the picked store passed back to the page, and the expired-login dialog emptying the
 * token. Each step reads the last loaded URL, so the steps must run in this order.
 */
package com.hh.zstseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

/** The 账单 tab: the bill page, its bridges (parameters, store picker, expired login). */
@RunWith(RobolectricTestRunner.class)
public class BillFragmentTest {
    private final Host host;

    public BillFragmentTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void billPageGetsItsParametersAndTheStoreItPicks() throws Exception {
        // After login, child 1 of the tab row's first child is clicked to open the 账单 tab.
        FragmentActivity main = (FragmentActivity) host.launch(host.login("13800000007", "seller123"));
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0)).getChildAt(1).performClick();
        host.idle(200);

        WebView web = main.findViewById(R.id.webviewfragmet);
        ShadowWebView page = shadowOf(web);
        String url = CsipSharedPreferences.getString("order_adress_url", "");
        // The bill URL is stored under order_adress_url after login and must point at the test
        // server.
        assertTrue(url, url.startsWith("http://zst-test.vendor.example:10087/"));
        // Showing the tab asks the page to reload its bill.
        assertEquals("javascript:ZSTObtainBill()", page.getLastLoadedUrl());
        // A known status bar height is added as a query parameter, e.g. 24 gives
        // url?status_bar_height=24; 0 leaves the URL bare.
        String billPage = MainActivity.status_bar_height == 0 ? url : url + "?status_bar_height=" + MainActivity.status_bar_height;
        // A javascript: call leaves a real WebView on its page; Robolectric's WebView needs to be told.
        page.pushEntryToHistory(billPage);

        // The same BillFragment object is fetched by bridge name and its methods are called as the
        // page would call them.
        BillFragment bill = (BillFragment) page.getJavascriptInterface("ZSTRequestParameter");
        bill.getAndroidParameter();
        host.idle(100);
        String call = page.getLastLoadedUrl();
        // The answer is a javascript: call whose argument includes the stored token.
        assertTrue(call, call.startsWith("javascript:ZSTObtainParameter(")
                && call.contains(CsipSharedPreferences.getString("token", "-")));

        bill.getAndroidstore();
        Intent picker = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.hh.zstseller.gather.StoreListActivity", picker.getComponent().getClassName());
        // The picker is opened with store_mode 1 for the bill page.
        assertEquals(1, picker.getIntExtra("store_mode", 0));
        ShopStores store = new ShopStores();
        store.setId("7002");
        store.setStoreName("西湖二店");
        // Returning store 7002 as the picker's result makes the fragment pass its id and name to
        // onshowStore.
        shadowOf(main).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra("store", store));
        call = page.getLastLoadedUrl();
        assertTrue(call, call.startsWith("javascript:onshowStore(") && call.contains("7002") && call.contains("西湖二店"));

        ((BillFragment) page.getJavascriptInterface("ZSTRequestPassInvalid")).postAndroidInvalid();
        // The idle lets the expired-login dialog appear before it is read.
        host.idle(100);
        Dialog expired = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(expired.getWindow().getDecorView()).contains("登录过期，请重新登录！"));
        // The expired-login path empties the stored token.
        assertEquals("", CsipSharedPreferences.getString("token", "-"));
    }
}
