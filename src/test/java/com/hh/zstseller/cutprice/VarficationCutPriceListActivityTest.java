/*
 * Checks the campaign write-off log and its name search. The log requests campaign 801's entries,
 * shows two per page and appends page 2 on load-more. Its right-hand icon opens the search screen,
 * which rejects an empty name with a toast and otherwise requests page 1 filtered by nick. The
 * second test shows that load-more on the search screen keeps the name that was searched, not what
 * the box holds later.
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

/** The write-off log of a campaign and the search in it. */
@RunWith(RobolectricTestRunner.class)
public class VarficationCutPriceListActivityTest {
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
    public void listsTheWriteOffsAndSearchesThemByName() throws Exception {
        // As CutPriceDetailActivity starts it.
        Activity log = host.launch(new Intent(RuntimeEnvironment.getApplication(), VarficationCutPriceListActivity.class).putExtra("bargainId", 801));
        StubServer.Request request = host.await("voip/shop/bargaintasks/wrteofflog/list");
        assertEquals("801", request.params.get("bargainId"));
        assertEquals("核销记录", Host.texts(log.findViewById(R.id.tvTitle)).get(0));
        RecyclerView list = log.findViewById(R.id.activity_draw_list_list);
        assertEquals(2, Host.awaitRows(list, 2));
        List<String> first = Host.texts(Host.row(list, 0));
        // Only the start of the third text is checked, so the rest of the formatted write-off time
        // does not matter.
        assertTrue(first.toString(), first.contains("招牌牛肉面砍价") && first.contains("核销用户:小张") && first.get(2).startsWith("核销时间:2024-05-1"));
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) log.findViewById(R.id.fragment_main_list_refreshlayout)).autoLoadmore();
        // Load-more asks for page 2 and appends it, so two rows become four.
        assertEquals("2", host.await("voip/shop/bargaintasks/wrteofflog/list").params.get("pageNum"));
        assertEquals(4, Host.awaitRows(list, 4));

        log.findViewById(R.id.ivRight).performClick();
        Activity search = host.next(2);
        assertTrue(search instanceof VarficationCutPriceListSertchActivity);
        // Searching with an empty box only raises the toast.
        host.tap(search, R.id.search_canel);
        assertEquals("搜索的内容不能为空", ShadowToast.getTextOfLatestToast());
        // The latest log request has no nick, so the empty search sent no request.
        assertNull(host.server.last("voip/shop/bargaintasks/wrteofflog/list").params.get("nick"));
        ((EditText) search.findViewById(R.id.img_mendian_txt)).setText("娜娜");
        search.findViewById(R.id.search_canel).performClick();
        request = host.await("voip/shop/bargaintasks/wrteofflog/list");
        // A search starts over at page 1 with the typed name as nick.
        assertEquals("娜娜", request.params.get("nick"));
        assertEquals("1", request.params.get("pageNum"));
        RecyclerView found = search.findViewById(R.id.activity_draw_list_list);
        // The results fill the search screen's own list.
        assertTrue(Host.texts(Host.row(found, 1)).contains("核销用户:娜娜"));
    }

    @Test
    public void loadMoreKeepsTheSearchedNameAfterTheBoxIsEdited() throws Exception {
        Activity search = host.launch(new Intent(RuntimeEnvironment.getApplication(), VarficationCutPriceListSertchActivity.class));
        EditText box = search.findViewById(R.id.img_mendian_txt);
        box.setText("娜娜");
        search.findViewById(R.id.search_canel).performClick();
        assertEquals("娜娜", host.await("voip/shop/bargaintasks/wrteofflog/list").params.get("nick"));
        Host.awaitRows((RecyclerView) search.findViewById(R.id.activity_draw_list_list), 2);
        // Edits the box without searching again.
        box.setText("小张");
        // Counts the log requests so far; awaitNext then waits for one beyond this count.
        int before = host.count("voip/shop/bargaintasks/wrteofflog/list");
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) search.findViewById(R.id.fragment_main_list_refreshlayout)).autoLoadmore();
        StubServer.Request more = host.awaitNext("voip/shop/bargaintasks/wrteofflog/list", before);
        assertEquals("2", more.params.get("pageNum"));
        // Page 2 still carries the searched name, not the edited text in the box.
        assertEquals("娜娜", more.params.get("nick"));
    }
}
