/*
 * Covers the path to the campaign list and the list itself. The tool grid's campaign entry opens
 * the membership payment screen until a partner count is stored, and after that it opens the list.
 * The list requests page 1 and shows two campaigns, appends a third from page 2 on load-more, and
 * opens the statistics screen for a tapped row. A second test checks the two title-bar actions.
 */
package com.hh.zstseller.cutprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.main.PayForVipActivity;
import com.hh.zstseller.toolmanage.ToolManageActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The campaign list: reached from the tool screen behind the membership check, paged from the server. */
@RunWith(RobolectricTestRunner.class)
public class CutPriceListActivityTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theToolOpensTheMembershipUntilPaidThenTheListPagesAndOpensACampaign() throws Exception {
        Activity tools = host.launch(new Intent(RuntimeEnvironment.getApplication(), ToolManageActivity.class));
        RecyclerView grid = tools.findViewById(R.id.activity_tool_manag_out_line);
        // Row 1 of the tool grid is the campaign tool; the same row is clicked twice below.
        assertEquals("砍价活动管理", Host.texts(Host.row(grid, 1)).get(0));
        Host.row(grid, 1).performClick();
        Activity vip = host.next(2);
        assertTrue(vip instanceof PayForVipActivity);
        // Without a stored PARTNERSCOUNT the tool leads to the recharge screen, which takes its
        // title from the extra.
        assertEquals("商家充值", vip.getIntent().getStringExtra("title"));

        // Paid, as a member's login stores it (test code only).
        CsipSharedPreferences.putInt("PARTNERSCOUNT", 1);
        // The same row, now with PARTNERSCOUNT 1, reaches the list instead.
        Host.row(grid, 1).performClick();
        Activity list = host.next(2);
        assertTrue(list instanceof CutPriceListActivity);
        assertEquals("1", host.await("voip/shop/bargain/list").params.get("pageNum"));
        RecyclerView rows = list.findViewById(R.id.fragment_svip_list);
        // awaitRows returns the row count once it reaches 2, so the first page holds two
        // campaigns.
        assertEquals(2, Host.awaitRows(rows, 2));
        // "12/50" is the same winners figure that the statistics screen shows for campaign 801.
        assertTrue(Host.texts(Host.row(rows, 0)).containsAll(java.util.Arrays.asList("招牌牛肉面砍价", "活动编号：801", "活动中", "12/50")));
        assertTrue(Host.texts(Host.row(rows, 1)).contains("手工水饺砍价"));

        // Puts the response for the second page, a single campaign, before load-more asks for it;
        // its state 0 shows as ended.
        host.server.put("voip/shop/bargain/list", "{\"state\":1,\"msg\":\"\",\"data\":[{\"id\":803,\"title\":\"鲜榨果汁砍价\",\"state\":0,\"mainImg\":\"\",\"tasksNum\":1,\"winNumber\":0,\"shareNum\":5,\"helperNum\":2}]}");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) list.findViewById(R.id.refreshLayout)).autoLoadmore();
        assertEquals("2", host.await("voip/shop/bargain/list").params.get("pageNum"));
        // The page is appended: the two earlier rows plus one make three.
        assertEquals(3, Host.awaitRows(rows, 3));
        assertTrue(Host.texts(Host.row(rows, 2)).containsAll(java.util.Arrays.asList("鲜榨果汁砍价", "已结束")));

        // Row 0 is still campaign 801 after the append, so it opens with that id.
        Host.row(rows, 0).performClick();
        Activity detail = host.next(2);
        assertTrue(detail instanceof CutPriceDetailActivity);
        assertEquals(801, detail.getIntent().getIntExtra("bargainId", 0));
    }

    @Test
    public void theTitleBarOpensTheWriteOffLogAndTheCreateForm() throws Exception {
        // Sets the same PARTNERSCOUNT as the paid path before launching the list directly.
        CsipSharedPreferences.putInt("PARTNERSCOUNT", 1);
        Activity list = host.launch(new Intent(RuntimeEnvironment.getApplication(), CutPriceListActivity.class));
        list.findViewById(R.id.ivRight_text).performClick();
        assertTrue(host.next(2) instanceof VarficationCutPriceListActivity);
        list.findViewById(R.id.activity_shop_car_list_create_new).performClick();
        assertTrue(host.next(2) instanceof CreateCutPriceActivity);
    }
}
