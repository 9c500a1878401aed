/*
 * Checks the news list screen against the server. Each server tab asks the list endpoint for its
 * own state, while the draft tab reads drafts from preferences. Row buttons send set-top and
 * delete requests, or open the detail page or the composer, and the search screen sends the list
 * request again with a title. The helpers find tabs by their text and rows in the list
 * RecyclerView; state counts list requests before its tap so it reads the request that tap caused.
 */
package com.hh.zstseller.newpash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.Bean.EditNewsListDetailBean;
import com.hh.zstseller.ui.base.WebViewBlackActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StubServer;

/** The news list in its four tabs with set top, delete and edit, and the news search. */
@RunWith(RobolectricTestRunner.class)
public class NewPushActivityTest {
    /**
     * One saved draft in the shape the composer writes: a data object whose body is itself a JSON
     * string, which is why the escapes are doubled.
     */
    private static final String DRAFT = "[{\"data\":{\"id\":\"caogao_1\",\"title\":\"草稿新闻\",\"remark\":\"未写完\",\"coverPhoto\":\"\",\"createTime\":1715990400,\"state\":-1,"
            + "\"body\":\"[{\\\"textcontent\\\":\\\"正文\\\",\\\"islocation\\\":false,\\\"lat\\\":0,\\\"lng\\\":0}]\"}}]";
    private final Host host;

    public NewPushActivityTest() throws Exception {
        host = new Host();
        // The token goes into preferences before launch because no login screen runs here.
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
    }

    @After
    public void close() {
        host.close();
    }

    /** Taps the tab named NAME on the screen's tab bar. */
    public static void tab(Host host, Activity screen, String name) {
        // The tab views sit in the first child of the tab bar. Only a TextView whose text equals
        // NAME exactly is tapped, and the idle lets the list reload.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.real_tabView)).getChildAt(0);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            if (tab instanceof TextView && ((TextView) tab).getText().toString().equals(name)) {
                tab.performClick();
                host.idle(300);
                return;
            }
        }
        throw new AssertionError("no tab " + name);
    }

    private static View row(Activity screen, int position) {
        // getChildAt counts attached children, so POSITION refers to laid-out rows and not to
        // adapter positions.
        return ((RecyclerView) screen.findViewById(R.id.distribution_listview)).getChildAt(position);
    }

    private static int rows(Activity screen) {
        // The adapter count includes rows that are not laid out, unlike row.
        return ((RecyclerView) screen.findViewById(R.id.distribution_listview)).getAdapter().getItemCount();
    }

    /** The state the tab named TAB asks the list for. */
    private String state(Activity screen, String tab) {
        // Every tab tap calls the list endpoint, so the count taken first makes awaitNext return
        // the request from this tap and not an earlier one.
        int before = host.count("voip/push/list");
        tab(host, screen, tab);
        return host.awaitNext("voip/push/list", before).params.get("state");
    }

    @Test
    public void tabsAskForTheirStateAndDraftsComeFromThePhone() throws Exception {
        CsipSharedPreferences.putString("EDIT_NEWS_CAOGAO_LIST", DRAFT);
        Activity news = host.launch(new Intent(RuntimeEnvironment.getApplication(), NewPushActivity.class));
        StubServer.Request first = host.await("voip/push/list");
        // The first tab asks for state 1, page 1; the server's two rows fill the list.
        assertEquals("1", first.params.get("state"));
        assertEquals("1", first.params.get("pagenum"));
        assertEquals(2, rows(news));
        List<String> row = Host.texts(row(news, 0));
        assertTrue(row.toString(), row.containsAll(List.of("新闻库", "五一特惠活动", "全场8折", "56", "8", "编辑", "置顶", "删除")));
        assertTrue(Host.texts(row(news, 1)).containsAll(List.of("审核失败", "PC端编辑", "新品上市", "封面图片不清晰")));

        // Later list answers are empty, so the tabs show the no-data view.
        host.server.put("voip/push/list", "{\"state\":1,\"msg\":\"ok\",\"data\":[]}");
        assertEquals("0", state(news, "待审核"));
        assertEquals(0, rows(news));
        assertEquals(View.VISIBLE, news.findViewById(R.id.no_data_view).getVisibility());
        // The tabs map to states 1, 0 and 2 in order: first tab, pending, failed.
        assertEquals("2", state(news, "审核失败"));

        int before = host.server.requests().size();
        // The draft tab sends no request, so the request count is unchanged and the single row
        // comes from the DRAFT preference.
        tab(host, news, "草稿箱");
        assertEquals(before, host.server.requests().size());
        assertEquals(1, rows(news));
        assertTrue(Host.texts(row(news, 0)).containsAll(List.of("草稿箱", "草稿新闻", "未写完")));
        // Deleting a draft removes the row and rewrites the preference as an empty array.
        row(news, 0).findViewById(R.id.item_layout_news_delete).performClick();
        host.idle(0);
        assertEquals(0, rows(news));
        assertEquals("[]", CsipSharedPreferences.getString("EDIT_NEWS_CAOGAO_LIST", ""));
    }

    @Test
    public void aRowIsSetTopDeletedEditedOrOpened() throws Exception {
        Activity news = host.launch(new Intent(RuntimeEnvironment.getApplication(), NewPushActivity.class));
        host.await("voip/push/list");
        // Set top on row 0 posts to the path for item 301 with state 1.
        row(news, 0).findViewById(R.id.item_layout_news_up).performClick();
        assertEquals("1", host.await("voip/push/mobile/news/settop/301").params.get("state"));
        assertEquals("置顶成功！", ShadowToast.getTextOfLatestToast());
        host.idle(500); // the list reloads after the set top
        row(news, 1).findViewById(R.id.item_layout_news_delete).performClick();
        // Delete on row 1 posts to the path for item 302 with state 2.
        assertEquals("2", host.await("voip/push/mobile/news/del/302").params.get("state"));
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        host.idle(500);
        assertEquals(View.GONE, row(news, 1).findViewById(R.id.item_layout_news_edit).getVisibility());

        // Tapping a row opens the web view screen with a detail URL that carries the article id
        // and the token.
        row(news, 0).findViewById(R.id.root_item_member).performClick();
        Intent page = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewBlackActivity.class.getName(), page.getComponent().getClassName());
        String url = page.getStringExtra(WebViewBlackActivity.WEBURL);
        assertTrue(url, url.startsWith("http://zst-test.vendor.example:10087/sapi/zst-wap/news/detail.html?articleId=301&token="));

        // Edit fetches the item's detail first, then opens the composer with that item as a
        // parcelable extra; its title fills the title field.
        row(news, 0).findViewById(R.id.item_layout_news_edit).performClick();
        host.await("voip/push/mobile/news/detail/301");
        Activity edit = host.next(5);
        assertTrue(edit instanceof EditNewsActivity);
        EditNewsListDetailBean item = edit.getIntent().getParcelableExtra("item");
        assertEquals("301", item.getData().getId());
        assertEquals("五一特惠活动", ((EditText) edit.findViewById(R.id.activity_edit_news_title)).getText().toString());
    }

    @Test
    public void searchSendsTheTitleInTheTabsState() throws Exception {
        Activity news = host.launch(new Intent(RuntimeEnvironment.getApplication(), NewPushActivity.class));
        host.await("voip/push/list");
        tab(host, news, "审核失败");
        // The right toolbar button opens the search screen with the current tab's state, which is
        // 2 after choosing the failed tab.
        news.findViewById(R.id.ivRight).performClick();
        Activity search = host.next(2);
        assertTrue(search instanceof NewsPushSertchActivity);
        assertEquals(2, search.getIntent().getIntExtra("state", 0));
        int before = host.count("voip/push/list");
        host.tap(search, R.id.search_canel);
        // An empty query only shows a toast; the count taken before the tap lets the wait below
        // skip any earlier list request.
        assertEquals("搜索的内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.img_mendian_txt)).setText("新品");
        search.findViewById(R.id.search_canel).performClick();
        // The search request carries the typed title and the tab's state, and its two results fill
        // the search screen's list.
        StubServer.Request found = host.awaitNext("voip/push/list", before);
        assertEquals("新品", found.params.get("title"));
        assertEquals("2", found.params.get("state"));
        assertEquals(2, rows(search));
    }
}
