/*
 * Drives the seller home screen under Robolectric against the server behind Host. Each test logs
 * in, waits for the startup requests, then reads rows of the home RecyclerView or taps their
 * entries and checks which activity the app started. The row, cell and tap helpers scroll a row
 * into view before touching it. The started helper takes one intent from the recorded queue per
 * call, so each assertion must match the next start in order. The PARTNERSCOUNT and RESTDAY
 * preferences, which the app also reads, select the unpaid, paid and renewal cases.
 */
package com.hh.zstseller.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hh.zstseller.Bean.ShopActivityBean;
import com.hh.zstseller.Host;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The merchant's 工作台: rows from the server's nine calls, the membership check, every entry by tag, the renewal banner. */
@RunWith(RobolectricTestRunner.class)
public class MainNewFragmentTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets its own Host, which the
     * After hook closes.
     */
    private final Host host;
    private FragmentActivity main;

    public MainNewFragmentTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    /**
     * Logs in with the test seller and launches the activity the login intent names. It then waits
     * for the cashAccount and transboundary/statics requests, so rows hold server data before
     * tests read them; the 300 ms idle lets the adapter bind.
     */
    private void home() throws Exception {
        main = (FragmentActivity) host.launch(host.login("13800000007", "seller123"));
        assertTrue(main instanceof MainActivity);
        host.await("voip/shop/cashAccount");
        host.await("voip/index/transboundary/statics");
        host.idle(300);
    }

    /** The home list's row at POSITION, scrolled into view. */
    private View row(int position) {
        RecyclerView list = main.findViewById(R.id.mainrecyview);
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the
        // list is scrolled first and the idle lets the layout pass run.
        list.scrollToPosition(position);
        host.idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps the grid cell titled TITLE in the grid row at POSITION. */
    private void cell(int position, String title) {
        RecyclerView grid = row(position).findViewById(R.id.recyclerview);
        // Only the grid's attached children are searched, so the title must be laid out inside the
        // inner grid; the first cell whose texts contain it is clicked.
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (Host.texts(grid.getChildAt(i)).contains(title)) {
                grid.getChildAt(i).performClick();
                host.idle(0);
                return;
            }
        }
        // The failure lists the grid's texts, so a renamed or missing entry shows what was there
        // instead.
        throw new AssertionError(title + " not in " + Host.texts(grid));
    }

    private void tap(int position, int id) {
        row(position).findViewById(id).performClick();
        host.idle(0);
    }

    /** The simple name of the next activity the app started. */
    private String started() {
        // Each call removes one intent from Robolectric's queue of started activities, so a start
        // that is never read shifts every later assertion.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no activity started", intent);
        // The greedy pattern strips everything up to the last dot: a short class name such as
        // .main.MyOrderActivity becomes MyOrderActivity.
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void rowsShowTheServersFigures() throws Exception {
        home();
        // Each of these statistics requests must reach the server during startup; await returns
        // null if one never arrives.
        for (String path : new String[] {"voip/shop/statics/count/total", "voip/onlineorder/count/state",
                "voip/index/offlineorder/statics", "voip/index/onlineorder/statics", "voip/index/bottum/count/statics",
                "voip/member/daily/increaseCount"}) {
            assertNotNull(path, host.await(path));
        }
        // The cashAccount request must carry the token the login stored in preferences.
        assertEquals(CsipSharedPreferences.getString("token", ""), host.server.last("voip/shop/cashAccount").params.get("token"));
        // Row 1 holds the cash figure, row 2 the state block and row 3 the totals. texts yields
        // whole strings, so contains needs an exact match: 1340.0 would not match 1340.
        assertTrue(Host.texts(row(1)).contains("356.8"));
        List<String> state = Host.texts(row(2));
        for (String figure : new String[] {"1340.0", "860.0", "420.0", "500.0", "今日门店新增会员 5人", "18", "236.0", "4", "42", "15", "312.5", "268.4"}) {
            assertTrue(figure + " in " + state, state.contains(figure));
        }
        List<String> totals = Host.texts(row(3));
        assertTrue(totals.toString(), totals.contains("268") && totals.contains("3") && totals.contains("1523.6"));
    }

    @Test
    public void everyEntryIsCheckedWhileUnpaid() throws Exception {
        home();
        // A fresh login leaves PARTNERSCOUNT at 0, which the screen treats as unpaid; the -1
        // default would expose a missing key.
        assertEquals(0, CsipSharedPreferences.getInt("PARTNERSCOUNT", -1));
        // While unpaid, the scan button, the top-row pay entry, the gain-order layout and two grid
        // cells each open the membership payment screen instead of their own target.
        main.findViewById(R.id.mainscan).performClick();
        assertEquals("PayForVipActivity", started());
        tap(0, R.id.fukuan_view);
        assertEquals("PayForVipActivity", started());
        tap(2, R.id.item_main_state_gain_order_layout);
        assertEquals("PayForVipActivity", started());
        cell(5, "积分管理");
        assertEquals("PayForVipActivity", started());
        cell(7, "邀请联盟商家");
        assertEquals("PayForVipActivity", started());
        // The two entries the check lets through.
        cell(5, "订单管理");
        assertEquals("MyOrderActivity", started());
        // The more cell in row 7 starts nothing and only shows a toast, so the idle lets the toast
        // post before it is read.
        cell(7, "更多");
        host.idle(100);
        assertEquals("该功能正在开发中", ShadowToast.getTextOfLatestToast());
        main.findViewById(R.id.sertch_tool).performClick();
        assertEquals("SertchToolActivity", started());
    }

    @Test
    public void paidEntriesOpenTheirScreensByTag() throws Exception {
        home();
        CsipSharedPreferences.putInt("PARTNERSCOUNT", 1); // the paid state, set by the test alone
        // Each entry's start is read right after its click, so a missing start fails on that entry
        // and not on a later one.
        main.findViewById(R.id.mainscan).performClick();
        assertEquals("QrScanActivity", started());
        main.findViewById(R.id.forpay).performClick();
        assertEquals("GatherActivity", started());
        main.findViewById(R.id.mainpay).performClick();
        assertEquals("GatherQrActivity", started());
        tap(0, R.id.shoukuan_code);
        assertEquals("GatherQrActivity", started());
        // The top-up entry first asks the server for store activities and starts its screen only
        // after the answer. The test therefore polls the started queue for up to five seconds
        // instead of reading it once.
        tap(0, R.id.pay_for_vip);
        Intent topUp = null;
        long end = System.currentTimeMillis() + 5000;
        while (topUp == null && System.currentTimeMillis() < end) {
            host.idle(0);
            topUp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        // The failure message prints the store/actives request parameters, so a wrong screen shows
        // what was asked. The bean in the extra must carry the two activities the server returned.
        assertEquals(host.server.last("voip/shop/store/actives").params.toString(), "ShopActivityActivity", topUp.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertEquals(2, ((ShopActivityBean) topUp.getSerializableExtra("activitybean")).getData().size());

        tap(2, R.id.to_opration_count);
        assertEquals("GainMainActivity", started());
        tap(2, R.id.item_main_state_pre_gain_layout);
        // The pre-gain entry passes type 1; getIntExtra returns the default 0 if the extra is
        // missing.
        Intent pre = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(1, pre.getIntExtra("type", 0));
        tap(3, R.id.item_main_new_info_new_count);
        assertEquals("MainCountActivity", started());
        tap(3, R.id.my_inviter);
        assertEquals("MyInviteShopActivity", started());
        tap(3, R.id.my_vip);
        assertEquals("MemberListActivity", started());

        // Each entry is row position, cell title and expected activity. The more title in row 5
        // opens ToolManageActivity, while the more cell in row 7 only shows a toast.
        String[][] cells = {{"5", "预充值管理", "PrePayManagerActivity"}, {"5", "砍价活动管理", "CutPriceListActivity"},
                {"5", "共享卡管理", "ShareCardShopListActivity"}, {"5", "广告管理", "AdvertiseListActivity"},
                {"5", "积分管理", "IntegralActivity"}, {"5", "卡券管理", "CardActivity"}, {"5", "更多", "ToolManageActivity"},
                {"7", "会员推广码", "InviteVipActivity"}, {"7", "邀请联盟商家", "MySpreadActivity"}};
        for (String[] c : cells) {
            cell(Integer.parseInt(c[0]), c[1]);
            // The cell title is the assertion message, so a failure names the entry.
            assertEquals(c[1], c[2], started());
        }
    }

    @Test
    public void renewalBannerShowsForOneToTwentyDaysLeft() throws Exception {
        home();
        // Before the paid state is set, the banner stays invisible.
        assertEquals(View.INVISIBLE, row(1).findViewById(R.id.item_main_vip_day).getVisibility());
        CsipSharedPreferences.putInt("PARTNERSCOUNT", 1); // the paid state, set by the test alone
        // Twenty days still shows the banner; the same flow with 21 further down hides it, which
        // fixes the upper bound.
        CsipSharedPreferences.putInt("RESTDAY", 20);
        refresh();
        View banner = row(1).findViewById(R.id.item_main_vip_day);
        assertEquals(View.VISIBLE, banner.getVisibility());
        assertEquals("[您的服务期限还有20天到期, 立即续费]", Host.texts(banner).toString());
        banner.findViewById(R.id.item_main_vip_day_pay).performClick();
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayForVipActivity.class.getName(), pay.getComponent().getClassName());
        // The renewal button passes a title extra that the unpaid entries do not send.
        assertEquals("商家续费", pay.getStringExtra("title"));

        CsipSharedPreferences.putInt("RESTDAY", 21);
        refresh();
        assertEquals(View.INVISIBLE, row(1).findViewById(R.id.item_main_vip_day).getVisibility());
        // With the banner hidden, the cash button still opens the withdraw screen.
        row(1).findViewById(R.id.item_main_cashnum_btn).performClick();
        assertEquals("WithdrawCashActivity", started());
    }

    /** Pulls the home list down, as the user refreshes it. */
    private void refresh() {
        // The count is taken before pulling, so the wait ends on a new cashAccount request and not
        // on the one sent at startup; the idle lets the reloaded rows bind.
        int before = host.count("voip/shop/cashAccount");
        ((SmartRefreshLayout) main.findViewById(R.id.refrashlist)).autoRefresh();
        host.until(() -> host.count("voip/shop/cashAccount") != before);
        host.idle(300);
    }
}
