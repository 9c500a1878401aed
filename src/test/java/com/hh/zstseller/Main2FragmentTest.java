/*
 * Tests the cashier's home after a real login on LoginActivity against StubServer: the day's
 * totals it fetches and shows, the activity each button starts, a pull-to-refresh that fetches the
 * totals again, and the top-up button's toast when the store has no activities. JUnit builds a new
 * instance for each test method, so each test gets a fresh Host, which clears preferences and
 * grants permissions. The @After method closes every activity that test launched. Answers come
 * back on network threads, so results are only read through Host's polling helpers.
 */
package com.hh.zstseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.FragmentActivity;

import com.hh.zstseller.Bean.ShopActivityBean;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The cashier's 收银台: today's totals, its buttons, the refresh. */
@RunWith(RobolectricTestRunner.class)
public class Main2FragmentTest {
    private final Host host;

    public Main2FragmentTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    /**
     * Launches the MainActivity intent that the login returned. Host.await waits for the
     * statistics request to reach the server, and the extra 200 ms of looper turns lets the answer
     * reach the views before any text is read.
     */
    private FragmentActivity cashier() throws Exception {
        FragmentActivity main = (FragmentActivity) host.launch(host.login("13800000005", "cashier123"));
        host.await("voip/active/currDayStatistics");
        host.idle(200);
        return main;
    }

    /**
     * Takes, but does not launch, the next started intent within 5 s. The assertion turns a
     * missing start into a clear failure instead of a NullPointerException at the caller.
     */
    private Intent started() {
        Intent intent = host.started(5);
        assertNotNull("no activity started", intent);
        return intent;
    }

    @Test
    public void todaysTotalsAndButtons() throws Exception {
        FragmentActivity main = cashier();
        // The statistics request must carry the same token that the login stored in preferences.
        assertEquals(CsipSharedPreferences.getString("token", ""),
                host.server.last("voip/active/currDayStatistics").params.get("token"));
        assertEquals("今日交易18笔", Host.text(main, R.id.main_order_text));
        assertEquals("1280.00", Host.text(main, R.id.jiaoyie_text));
        assertEquals("320", Host.text(main, R.id.hf_rc_view));
        assertEquals("6", Host.text(main, R.id.card_rc_view));

        // Each started() call removes that intent from the queue, so each assertion sees only the
        // activity its own button started.
        main.findViewById(R.id.fukuan_view).performClick();
        assertTrue(started().getComponent().getClassName().endsWith(".GatherActivity"));
        main.findViewById(R.id.shoukuan_code).performClick();
        assertTrue(started().getComponent().getClassName().endsWith(".GatherQrActivity"));
        main.findViewById(R.id.allListBtn).performClick();
        Intent orders = started();
        assertTrue(orders.getComponent().getClassName().endsWith(".WebViewBlackActivity"));
        // The default "-" makes a missing preference fail the check, because startsWith("") would
        // match any URL.
        assertTrue(orders.getStringExtra("web_url"), orders.getStringExtra("web_url")
                .startsWith(CsipSharedPreferences.getString("order_adress_url", "-")));
        main.findViewById(R.id.pay_for_vip).performClick();
        Intent topUp = started();
        assertTrue(topUp.getComponent().getClassName().endsWith(".ShopActivityActivity"));
        // The top-up button hands the store's activities to ShopActivityActivity as a Serializable
        // ShopActivityBean under "activitybean".
        assertEquals(2, ((ShopActivityBean) topUp.getSerializableExtra("activitybean")).getData().size());
    }

    @Test
    public void theCashierHomeOpensWithoutANetwork() throws Exception {
        Intent intent = host.login("13800000005", "cashier123");
        ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Passing null makes ConnectivityManager report no active network, and this happens after
        // login but before MainActivity is created.
        shadowOf(network).setActiveNetworkInfo(null);
        FragmentActivity main = (FragmentActivity) host.launch(intent);
        assertEquals("收银台", Host.text(main, R.id.toolbartitle));
    }

    @Test
    public void refreshShowsNewTotalsAndNoActivityMeansNoTopUp() throws Exception {
        FragmentActivity main = cashier();
        // The statistics answer is replaced before the refresh, so 21 trades and 1500.00 can only
        // appear if the refresh sent a new request.
        host.server.put("voip/active/currDayStatistics", "{\"state\":1,\"msg\":\"\",\"data\":{\"totalActualReceive\":\"1500.00\","
                + "\"totalCouponCount\":\"7\",\"totalIntegralCount\":\"400\",\"transCount\":\"21\"}}");
        ((SmartRefreshLayout) main.findViewById(R.id.refreshLayout)).autoRefresh();
        // Host.until polls for up to 5 s without failing, so the assertion below reports the text
        // that was actually shown.
        host.until(() -> Host.text(main, R.id.main_order_text).equals("今日交易21笔"));
        assertEquals("今日交易21笔", Host.text(main, R.id.main_order_text));
        assertEquals("1500.00", Host.text(main, R.id.jiaoyie_text));

        // An empty data array drives the no-activity case: the click fetches the actives and shows
        // a toast instead of starting ShopActivityActivity.
        host.server.put("voip/shop/store/actives", "{\"state\":1,\"msg\":\"\",\"data\":[]}");
        main.findViewById(R.id.pay_for_vip).performClick();
        StubServer.Request actives = host.await("voip/shop/store/actives");
        assertNotNull(actives);
        assertEquals("当前商家暂无活动，无法充值！", ShadowToast.getTextOfLatestToast());
    }
}
