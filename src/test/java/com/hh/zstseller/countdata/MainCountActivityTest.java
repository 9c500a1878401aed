/*
 * Tests the statistics screen with Robolectric, against a Host whose stub server issued the stored
 * token. A test launches MainCountActivity and waits for its member, order and revenue requests.
 * It then reads figures from whichever fragment is visible. Tab clicks switch fragments, and the
 * detail buttons are checked through the next activity the application started. The second test
 * replaces the member answer with zeros and an empty series, so the chart gives way to the no-data
 * view.
 */
package com.hh.zstseller.countdata;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 数据统计: member, order and revenue statistics with their day tabs. */
@RunWith(RobolectricTestRunner.class)
public class MainCountActivityTest {
    /**
     * JUnit 4 builds a new instance for each test method, so each test gets its own host, and
     * close() releases it afterwards.
     */
    private final Host host;

    public MainCountActivityTest() throws Exception {
        host = new Host();
        // Runs before any launch, so the token is already in preferences when the screen makes its
        // requests.
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
    }

    @After
    public void close() {
        host.close();
    }

    /**
     * The tab pages reuse the same view ids (total_meb_text, one_meb_text and so on), so lookups
     * must be limited to the visible page. This returns the root view of the first visible
     * fragment and fails the test if none is visible.
     */
    private static View shown(FragmentActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f.isVisible()) {
                return f.getView();
            }
        }
        throw new AssertionError("no page shown");
    }

    /**
     * Clicks a tab view on the activity, then idles the host so the switch takes effect before
     * shown() is called.
     */
    private void tab(FragmentActivity screen, int id) {
        screen.findViewById(id).performClick();
        host.idle(200);
    }

    @Test
    public void threeStatisticsWithTheirFigures() throws Exception {
        FragmentActivity screen = (FragmentActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), MainCountActivity.class));
        // The first member request asks for 7 days. The stub's default data then gives a total of
        // 268, which is the 180 direct plus the 88 indirect members checked below.
        assertEquals("7", host.await("voip/shop/statistic/member").params.get("days"));
        host.await("voip/shop/statistic/order");
        host.await("voip/shop/statistic/revenue");
        View vip = shown(screen);
        assertEquals("268", Host.text(vip, R.id.total_meb_text));
        assertEquals("180", Host.text(vip, R.id.one_meb_text));
        assertEquals("88", Host.text(vip, R.id.two_meb_text));
        assertEquals(View.VISIBLE, vip.findViewById(R.id.linechartview).getVisibility());
        // Taken before the click so that awaitNext waits for a member request after this one, not
        // the 7-day request already recorded.
        int before = host.count("voip/shop/statistic/member");
        // The 30-day choice is found by its label inside the navigation bar, not by an id.
        Host.withText(vip.findViewById(R.id.navigationbar), "30天").performClick();
        assertEquals("30", host.awaitNext("voip/shop/statistic/member", before).params.get("days"));

        tab(screen, R.id.order_tab);
        View orders = shown(screen);
        assertEquals("13", Host.text(orders, R.id.total_meb_text));
        assertEquals("1", Host.text(orders, R.id.one_meb_text));
        assertEquals("140.38", Host.text(orders, R.id.two_meb_text));
        // The order page's detail link starts MyOrderActivity; the check takes the intent from the
        // application shadow's queue of started activities.
        orders.findViewById(R.id.to_order_detail).performClick();
        assertEquals("com.hh.zstseller.order.MyOrderActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        host.idle(0);
        tab(screen, R.id.gain_tab);
        View gain = shown(screen);
        assertEquals("2676.0", Host.text(gain, R.id.total_meb_text));
        gain.findViewById(R.id.to_gain_detail).performClick();
        // getNextStartedActivity consumes the queue in order, so the order-detail intent was
        // already taken above and this is the revenue page's PayForVipActivity.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.hh.zstseller.main.PayForVipActivity", pay.getComponent().getClassName());
        assertEquals("商家充值", pay.getStringExtra("title"));
    }

    @Test
    public void anEmptySeriesShowsNoChart() throws Exception {
        // Only the member answer is replaced: all counts are zero and the echarts series is an
        // empty array.
        host.server.put("voip/shop/statistic/member", "{\"state\":1,\"msg\":\"\",\"data\":{\"dirMembers\":0,\"indirMembers\":0,\"totalMembers\":0,\"echarts\":[]}}");
        FragmentActivity screen = (FragmentActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), MainCountActivity.class));
        host.await("voip/shop/statistic/member");
        View vip = shown(screen);
        assertEquals("0", Host.text(vip, R.id.total_meb_text));
        // With no points, the line chart is GONE and the no-data view is shown instead.
        assertEquals(View.GONE, vip.findViewById(R.id.linechartview).getVisibility());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.no_data_view).getVisibility());
    }
}
