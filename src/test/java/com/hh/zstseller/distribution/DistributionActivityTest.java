/*
 * Drives the earnings centre against the stub server. open(type) launches it with the tab type and
 * waits for the cash account request. Type 0 lists settled earnings from zstAmounts/log in pages
 * of 10, and type 1 starts on pending income from preincomeamounts/log. The list's first item is a
 * header holding the tabs, so an empty list still counts one item. The right-hand icon opens a
 * popup whose type and time choices each reload the list and combine in the request.
 */
package com.hh.zstseller.distribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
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

/** 收益中心: earnings and pending income, the withdraw header, the type and time filter. */
@RunWith(RobolectricTestRunner.class)
public class DistributionActivityTest {
    private final Host host;

    /**
     * JUnit makes a new instance for each test, so each test gets its own Host and token.
     */
    public DistributionActivityTest() throws Exception {
        host = new Host();
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
    }

    @After
    public void close() {
        host.close();
    }

    private Activity open(int type) throws Exception {
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), DistributionActivity.class).putExtra("type", type));
        // Each launch first requests the cash account, whatever the type.
        host.await("voip/shop/cashAccount");
        return screen;
    }

    @Test
    public void earningsHeaderAndListThenWithdraw() throws Exception {
        Activity screen = open(0);
        StubServer.Request list = host.await("voip/shop/zstAmounts/log");
        assertEquals("1", list.params.get("pageNum"));
        assertEquals("10", list.params.get("pageSize"));
        // Type 0 sends typeGroup 1 with the first page.
        assertEquals("1", list.params.get("typeGroup"));
        assertEquals(null, list.params.get("platform")); // all types
        assertEquals("收益中心", Host.text(screen.getWindow().getDecorView(), R.id.tvTitle));
        assertEquals("356.8", Host.text(screen.getWindow().getDecorView(), R.id.distribution_money_text));
        assertEquals("昨日预估收入：18.6", Host.text(screen.getWindow().getDecorView(), R.id.yesterdayPreInCome_text));
        assertEquals("本月预估收入：312.5", Host.text(screen.getWindow().getDecorView(), R.id.thismon_text));
        RecyclerView rows = screen.findViewById(R.id.distribution_listview);
        // Three items means one header plus the two fixture entries, so rows are counted with the
        // header included.
        assertEquals(3, rows.getAdapter().getItemCount()); // the header and two entries
        List<String> all = Host.texts(rows);
        assertTrue(all.toString(), all.contains("会员消费分润") && all.contains("用户账号:13900002001") && all.contains("¥125.00"));

        // Withdraw starts the cash screen, found by class name, and finishes this one.
        screen.findViewById(R.id.distribution_money_cash).performClick();
        assertEquals("com.hh.zstseller.cash.WithdrawCashActivity",
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void pendingIncomeTabAndAnEmptyList() throws Exception {
        // Primes an empty settled list before launch, so switching tabs later gets no entries.
        host.server.put("voip/shop/zstAmounts/log", "{\"state\":1,\"msg\":\"\",\"data\":[]}");
        Activity screen = open(1);
        // Type 1 starts on the pending income list at page 1.
        assertEquals("1", host.await("voip/shop/preincomeamounts/log").params.get("pageNum"));
        host.idle(200);
        // The pending list has entries, so the empty view stays hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.no_data_view).getVisibility());

        int before = host.count("voip/shop/zstAmounts/log");
        RecyclerView rows = screen.findViewById(R.id.distribution_listview);
        // The settled tab lives in the list's header, so it is found by its text among the rows.
        Host.withText(rows, "已结算").performClick();
        host.awaitNext("voip/shop/zstAmounts/log", before);
        // For an empty page only the header remains, and the empty view shows.
        assertEquals(1, rows.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.no_data_view).getVisibility());
    }

    @Test
    public void filterPanelsNarrowTheListByTypeAndTime() throws Exception {
        Activity screen = open(0);
        // Waits for the first list load so that later counts start after it.
        host.await("voip/shop/zstAmounts/log");
        screen.findViewById(R.id.ivRight).performClick();
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        View panel = pop.getContentView();
        host.idle(100);
        // The panel opens on the order type choices.
        assertEquals("[订单类型, 时间, 全部, 淘宝, 京东, 会员, 拼多多]", Host.texts(panel).toString());

        int before = host.count("voip/shop/zstAmounts/log");
        // The type clicked here sends platform "2" and moves the selected mark from the all choice
        // to it.
        panel.findViewById(R.id.fragment_pop_type_jingdong_layout).performClick();
        assertEquals("2", host.awaitNext("voip/shop/zstAmounts/log", before).params.get("platform"));
        assertEquals(View.VISIBLE, panel.findViewById(R.id.fragment_pop_type_jingdong_selected).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.fragment_pop_type_all_selected).getVisibility());
        // This screen's header is built without the bus, so the panel stays open for the next choice.
        assertTrue(pop.isShowing());
        // Switches to the time panel, which replaces the type choices and whose start date
        // defaults to today.
        panel.findViewById(R.id.activity_goods_jingdong_tab).performClick();
        host.idle(100);
        String today = DateUtil.getTimeString1(System.currentTimeMillis(), "yyyy-MM-dd");
        assertEquals(today, Host.text(panel, R.id.fragment_pop_time_starttime));
        assertTrue(Host.texts(panel).toString(), Host.texts(panel).contains("重置") && !Host.texts(panel).contains("淘宝"));
        before = host.count("voip/shop/zstAmounts/log");
        // Confirming sends begintime as today's date converted by DateUtil and keeps platform 2
        // from the earlier type choice.
        host.tap(panel.findViewById(R.id.fragment_pop_time_ok));
        StubServer.Request ranged = host.awaitNext("voip/shop/zstAmounts/log", before);
        assertEquals(String.valueOf(DateUtil.getTimestamp3(today)), ranged.params.get("begintime"));
        assertEquals("2", ranged.params.get("platform"));
    }
}
