/*
 * Checks the income screen in its two modes: extra type 0 shows 经营收益 and type 1 shows 跨界收益. Each
 * test launches GainMainActivity through Host, waits for the chart statistic request and the list
 * request, then reads whichever gain fragment is visible. The day tabs should resend the statistic
 * request with a new days value. The date popup should resend the list request with a date range.
 * The detail button should open the paid screen before membership and the web order page after it.
 * Every test shares one Host, logged in by token in the constructor and closed after the test.
 */
package com.hh.zstseller.income;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.PopupWindow;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.DateUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.StubServer;

/** 经营收益 / 跨界收益: chart data, lists, the day tabs and the date filter, the detail check. */
@RunWith(RobolectricTestRunner.class)
public class GainMainActivityTest {
    /**
     * One Host per test instance; it carries the app, the request log in host.server and the
     * timing helpers.
     */
    private final Host host;

    public GainMainActivityTest() throws Exception {
        host = new Host();
        // The token must be stored before any screen opens, because both gain requests are made on
        // launch.
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
    }

    @After
    public void close() {
        host.close();
    }

    /**
     * The type extra picks the first page: 0 is operating income and 1 is cross-border income, as
     * the title checks below show.
     */
    private FragmentActivity open(int type) throws Exception {
        return (FragmentActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), GainMainActivity.class).putExtra("type", type));
    }

    /**
     * Only one gain fragment is visible at a time, so the first visible match is the page on
     * screen; invisible fragments left in the manager are skipped.
     */
    private static View shown(FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.isVisible() && (f instanceof OprationGainFragment || f instanceof TransboundaryFragment)) {
                return f.getView();
            }
        }
        // Reached when neither fragment type is visible, for example while a tab switch is still
        // pending.
        throw new AssertionError("no gain page shown");
    }

    @Test
    public void operatingIncomeChartListDaysAndDateFilter() throws Exception {
        FragmentActivity screen = open(0);
        // On first load the statistic request asks for days 0, which is the default tab.
        assertEquals("0", host.await("voip/shop/statistic/management/profit").params.get("days"));
        host.await("voip/shop/management/profit/list");
        View page = shown(screen);
        assertEquals("经营收益", Host.text(screen.getWindow().getDecorView(), R.id.tvTitle));
        // Totals are shown with one decimal, so the whole number 2676 reads as 2676.0.
        assertEquals("2676.0", Host.text(page, R.id.total_meb_text));
        assertEquals("2320.0", Host.text(page, R.id.store_gain_text));
        assertEquals("356.0", Host.text(page, R.id.online_gain_text));
        assertEquals(View.VISIBLE, page.findViewById(R.id.linechartview).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.no_data_view).getVisibility());
        List<String> rows = Host.texts(page.findViewById(R.id.frament_opration_gain_list));
        assertTrue(rows.toString(), rows.contains("2024-05-18") && rows.contains("1576") && rows.contains("2024-05-17"));

        // The count is taken before the click so that awaitNext waits for the request the tab
        // makes, not the one already made on launch.
        int before = host.count("voip/shop/statistic/management/profit");
        Host.withText(page.findViewById(R.id.navigationbar), "7天").performClick();
        assertEquals("7", host.awaitNext("voip/shop/statistic/management/profit", before).params.get("days"));

        // The date selector opens a PopupWindow, not a dialog, so it is found through the
        // application shadow's latest popup.
        page.findViewById(R.id.fragment_opration_gain_select_data).performClick();
        host.idle(200);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View panel = pop.getContentView();
        assertTrue(Host.texts(panel).toString(), Host.texts(panel).contains("确定"));
        // Confirming without picking anything keeps today as both ends of the range.
        String today = DateUtil.getTimeString1(System.currentTimeMillis(), "yyyy-MM-dd");
        before = host.count("voip/shop/management/profit/list");
        panel.findViewById(R.id.fragment_pop_time_ok).performClick();
        StubServer.Request ranged = host.awaitNext("voip/shop/management/profit/list", before);
        // The screen shows dates as yyyy-MM-dd but sends them as yyyyMMdd, so the dashes are
        // stripped before comparing.
        assertEquals(today.replace("-", ""), ranged.params.get("beginDate"));
        assertEquals(today.replace("-", ""), ranged.params.get("endDate"));
        // Confirming must also dismiss the popup.
        assertFalse(pop.isShowing());
    }

    @Test
    public void detailIsBehindTheMembershipCheck() throws Exception {
        FragmentActivity screen = open(0);
        host.await("voip/shop/statistic/management/profit");
        // Without PARTNERSCOUNT set, the detail button opens the recharge screen instead of the
        // detail.
        shown(screen).findViewById(R.id.to_gain_detail).performClick();
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.hh.zstseller.main.PayForVipActivity", pay.getComponent().getClassName());
        assertEquals("商家充值", pay.getStringExtra("title"));

        // The membership check reads PARTNERSCOUNT at click time, so setting it while the screen
        // is open is enough.
        CsipSharedPreferences.putInt("PARTNERSCOUNT", 1); // the paid state, set by the test alone
        CsipSharedPreferences.putString("order_adress_url", "http://zst-test.vendor.example:10087/zst-wap/order.html");
        // Lets queued main-looper work run before the second click.
        host.idle(0);
        shown(screen).findViewById(R.id.to_gain_detail).performClick();
        Intent detail = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.hh.zstseller.ui.base.WebViewBlackActivity", detail.getComponent().getClassName());
        // The detail URL is the stored order address plus ispos=1. A status_bar_height parameter
        // may come first, so the pattern accepts either form.
        assertTrue(detail.getStringExtra("web_url"), detail.getStringExtra("web_url").matches(".*/order\\.html\\?(status_bar_height=\\d+&)?ispos=1"));
    }

    @Test
    public void crossBorderIncomeAndTheTabBack() throws Exception {
        FragmentActivity screen = open(1);
        host.await("voip/shop/statistic/transboundary/profit");
        host.await("voip/shop/transboundary/profit/list");
        View page = shown(screen);
        assertEquals("跨界收益", Host.text(screen.getWindow().getDecorView(), R.id.tvTitle));
        // Cross-border totals come from their own statistic path and include a pay reward and a
        // cost-back field that operating income lacks.
        assertEquals("30.7", Host.text(page, R.id.total_meb_text));
        assertEquals("20.9", Host.text(page, R.id.store_gain_text));
        assertEquals("5.0", Host.text(page, R.id.pay_reward_text));
        assertEquals("4.8", Host.text(page, R.id.fragment_transboundary_cost_back));
        List<String> rows = Host.texts(page.findViewById(R.id.frament_opration_gain_list));
        assertTrue(rows.toString(), rows.contains("2024-05-18") && rows.contains("12.5"));

        page.findViewById(R.id.fragment_opration_gain_select_data).performClick();
        host.idle(200);
        View panel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        int before = host.count("voip/shop/transboundary/profit/list");
        panel.findViewById(R.id.fragment_pop_time_ok).performClick();
        // Same yyyyMMdd conversion as the operating page, done here before comparing.
        String today = DateUtil.getTimeString1(System.currentTimeMillis(), "yyyy-MM-dd").replace("-", "");
        assertEquals(today, host.awaitNext("voip/shop/transboundary/profit/list", before).params.get("beginDate"));

        // Tab 1 switches to operating income in the same activity; the title changes and the
        // visible fragment is the one holding to_gain_detail.
        screen.findViewById(R.id.activity_gain_tab1).performClick();
        host.idle(200);
        assertEquals("经营收益", Host.text(screen.getWindow().getDecorView(), R.id.tvTitle));
        assertTrue(shown(screen).findViewById(R.id.to_gain_detail) != null);
    }

    @Test
    public void aFailedCrossBorderChartShowsNoOldTotals() throws Exception {
        FragmentActivity screen = open(1);
        host.await("voip/shop/statistic/transboundary/profit");
        // Extra idle time lets the first chart data reach the views before the old total is read.
        host.idle(200);
        View page = shown(screen);
        assertEquals("30.7", Host.text(page, R.id.total_meb_text));
        // From here every statistic request is refused with state 0 and an empty data string.
        host.server.put("voip/shop/statistic/transboundary/profit", "{\"state\":0,\"msg\":\"服务繁忙\",\"data\":\"\"}");
        int before = host.count("voip/shop/statistic/transboundary/profit");
        Host.withText(page.findViewById(R.id.navigationbar), "7天").performClick();
        host.awaitNext("voip/shop/statistic/transboundary/profit", before);
        // A refused refresh must clear the earlier total and show the empty view, not keep stale
        // figures.
        assertEquals("", Host.text(page, R.id.total_meb_text));
        assertEquals(View.VISIBLE, page.findViewById(R.id.no_data_view).getVisibility());
    }
}
