/*
 * Tests CutPeopleListActivity for its three list types, launched with the type, num and id extras
 * its caller passes, and its search screen. Types 1 and 2 load voip/shop/bargaintasks/list with
 * that type. Type 3 loads voip/shop/bargaintaskslog/list instead. The title shows num in brackets,
 * and the search screen reuses the list's type and id and adds a nick parameter.
 */
package com.hh.zstseller.cutprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StubServer;

/** Winners, group openers and helpers of a campaign, and the search among them. */
@RunWith(RobolectricTestRunner.class)
public class CutPeopleListActivityTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        // A fresh host and token for each test, so the recorded requests start empty.
        host = new Host();
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void winnersShowTheirWriteOffStateAndAreSearchedByName() throws Exception {
        Activity list = open(1, 12);
        // The first page is pageNum 1, filtered by type 1 and by campaign 801 from the id extra.
        StubServer.Request request = host.await("voip/shop/bargaintasks/list");
        assertEquals("1", request.params.get("type"));
        assertEquals("801", request.params.get("bargainId"));
        assertEquals("1", request.params.get("pageNum"));
        // The title is the first text under tvTitle, with the num extra 12 in brackets.
        assertEquals("中奖人数列表(12)", Host.texts(list.findViewById(R.id.tvTitle)).get(0));
        List<String> first = row(list, 0);
        assertTrue(first.toString(), first.contains("小张") && first.contains("已核销") && first.contains("杭州市"));
        // In a winner row the second-to-last text is the win time.
        assertTrue(first.toString(), first.get(first.size() - 2).startsWith("中奖时间:2024-05-1"));
        assertTrue(row(list, 1).contains("未核销"));

        list.findViewById(R.id.ivRight).performClick();
        Activity search = host.next(2);
        assertTrue(search instanceof CutPeoPleListSertchActivity);
        assertEquals(1, search.getIntent().getIntExtra("type", 0));
        assertEquals(801, search.getIntent().getIntExtra("id", 0));
        // An empty search is refused before any request, so the last list request still has no
        // nick.
        host.tap(search, R.id.search_canel);
        assertEquals("搜索的内容不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(host.server.last("voip/shop/bargaintasks/list").params.get("nick"));
        ((EditText) search.findViewById(R.id.img_mendian_txt)).setText("小张");
        search.findViewById(R.id.search_canel).performClick();
        request = host.await("voip/shop/bargaintasks/list");
        assertEquals("小张", request.params.get("nick"));
        assertEquals("1", request.params.get("type"));
        assertEquals("801", request.params.get("bargainId"));
        // Search results fill the search screen's own list, not the list screen's.
        assertEquals(2, Host.awaitRows(((RecyclerView) search.findViewById(R.id.activity_draw_list_list)), 2));
    }

    @Test
    public void openersShowTheirHelpersAndWhetherTheyMadeIt() throws Exception {
        Activity list = open(2, 30);
        assertEquals("2", host.await("voip/shop/bargaintasks/list").params.get("type"));
        assertEquals("开团人数列表(30)", Host.texts(list.findViewById(R.id.tvTitle)).get(0));
        // An opener row shows how many people helped and whether the bargain succeeded; the second
        // row did not succeed.
        assertTrue(row(list, 0).containsAll(java.util.Arrays.asList("小张", "8人帮助砍价", "砍成")));
        assertTrue(row(list, 1).contains("未砍成"));
    }

    @Test
    public void helpersComeFromTheHelpLogAndAreSearchedThere() throws Exception {
        Activity list = open(3, 120);
        assertEquals("801", host.await("voip/shop/bargaintaskslog/list").params.get("bargainId"));
        // Type 3 makes no bargaintasks/list request in this test; its rows come from the help log.
        assertNull(host.server.last("voip/shop/bargaintasks/list"));
        assertEquals("参与砍价人数列表(120)", Host.texts(list.findViewById(R.id.tvTitle)).get(0));
        assertTrue(row(list, 1).contains("帮娜娜砍价"));

        list.findViewById(R.id.ivRight).performClick();
        Activity search = host.next(2);
        ((EditText) search.findViewById(R.id.img_mendian_txt)).setText("娜娜");
        search.findViewById(R.id.search_canel).performClick();
        // A search from the type 3 list also goes to the log endpoint, with the typed name as
        // nick.
        assertEquals("娜娜", host.await("voip/shop/bargaintaskslog/list").params.get("nick"));
    }

    /**
     * Starts the list as the detail screen would, with num shown in the title and campaign id 801.
     */
    private Activity open(int type, int num) throws Exception {
        // As CutPriceDetailActivity starts it.
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), CutPeopleListActivity.class)
                .putExtra("type", type).putExtra("num", num).putExtra("id", 801));
    }

    /**
     * All texts of row i of the main list, in view order, so a test can check several fields of
     * one row.
     */
    private static List<String> row(Activity list, int i) {
        return Host.texts(Host.row(list.findViewById(R.id.activity_draw_list_list), i));
    }
}
