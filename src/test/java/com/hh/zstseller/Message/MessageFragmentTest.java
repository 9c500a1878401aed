/*
 * Tests the third tab of MainActivity, which requests push history from the stub and lists it. A
 * tap on a message opens a web page, and a long press offers deletion through ContextMenuActivity.
 * Messages pushed through ZstGTIntentService are added to the list. messages() logs in through the
 * login flow, taps the tab and idles, and list() reads the recycler from the third fragment.
 * Deletion is checked both in the adapter and in the local SystemMsgDao.
 */
package com.hh.zstseller.Message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.getui.push.ZstGTIntentService;
import com.hh.zstseller.Host;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.WebViewActivity;
import com.hh.zstseller.ui.base.WebViewBean;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.im.chat.ui.ContextMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import server.StubServer;

/** The 消息 tab: push history from the server, a tap, a long press with its menu, a pushed message. */
@RunWith(RobolectricTestRunner.class)
public class MessageFragmentTest {
    private final Host host;

    public MessageFragmentTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    private FragmentActivity messages() throws Exception {
        // Unlike the member tests, this goes through the login intent, so the launched screen is
        // MainActivity.
        FragmentActivity main = (FragmentActivity) host.launch(host.login("13800000007", "seller123"));
        assertTrue(main instanceof MainActivity);
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0)).getChildAt(2).performClick();
        host.idle(200);
        return main;
    }

    private static RecyclerView list(FragmentActivity main) {
        // Depends on the fragment manager listing the tab fragments in tab order, so index 2 is
        // the message fragment.
        return (RecyclerView) main.getSupportFragmentManager().getFragments().get(2).getView().findViewById(R.id.recyclerview);
    }

    /** The row bound to adapter position POSITION. */
    private static View row(RecyclerView list, int position) {
        // findViewHolderForAdapterPosition gives null for positions not bound, so only laid-out
        // rows can be read.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void historyIsListedAndATapOpensTheMessagePage() throws Exception {
        FragmentActivity main = messages();
        StubServer.Request history = host.await("voip/push/history");
        // History is requested with pushType 1 and the token stored at login.
        assertEquals("1", history.params.get("pushType"));
        assertEquals(CsipSharedPreferences.getString("token", ""), history.params.get("token"));
        host.idle(300);
        RecyclerView list = list(main);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> first = Host.texts(row(list, 0));
        assertTrue(first.toString(), first.contains("五一特惠活动") && first.contains("全场8折"));
        assertTrue(Host.texts(row(list, 1)).contains("新品上市"));

        row(list, 1).performClick();
        Activity page = host.next(2);
        assertTrue(page instanceof WebViewActivity);
        WebViewBean bean = page.getIntent().getParcelableExtra("element");
        // The page URL is news/<id>.html with the token appended as k, and the title is the
        // companyName inside the message's company JSON string.
        assertEquals("http://zst-test.vendor.example:10087/zst-wap/news/902.html?k="
                + CsipSharedPreferences.getString("token", ""), bean.getUrl());
        assertEquals("示例小店", bean.getTitle());
    }

    @Test
    public void aTextMessageShowsItsTitleDateAndText() throws Exception {
        // A single message of mediaType 2 with an empty url, shown as title, date and remark text.
        host.server.put("voip/push/history", "{\"state\":1,\"msg\":\"获取成功\",\"timestamp\":\"1715990400000\",\"data\":[{\"id\":\"904\","
                + "\"company\":\"{\\\"companyId\\\":\\\"9001\\\",\\\"companyName\\\":\\\"示例小店\\\"}\",\"coverPhoto\":\"\",\"createDate\":\"2024-05-18\","
                + "\"createTime\":\"1715990400000\",\"mediaType\":\"2\",\"remark\":\"今日店休\",\"shareIcoUrl\":\"\",\"title\":\"店铺通知\",\"url\":\"\"}]}");
        FragmentActivity main = messages();
        host.await("voip/push/history");
        host.idle(300);
        List<String> texts = Host.texts(row(list(main), 0));
        assertTrue(texts.toString(), texts.contains("店铺通知") && texts.contains("2024-05-18") && texts.contains("今日店休"));
    }

    @Test
    public void longPressOpensTheMenuWhoseEntryDeletesTheMessage() throws Exception {
        FragmentActivity main = messages();
        host.await("voip/push/history");
        host.idle(300);
        RecyclerView list = list(main);
        row(list, 0).performLongClick();
        // A long press starts ContextMenuActivity for a result, flagged as a list item.
        Intent asked = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(ContextMenuActivity.class.getName(), asked.getComponent().getClassName());
        assertTrue(asked.getBooleanExtra("isListItem", false));
        // Nothing is deleted before the user has confirmed.
        assertEquals(2, CsipSharedPreferences.ZstSellerApp.getDaoSession().getSystemMsgDao().count());

        Activity menu = host.launch(asked);
        View entry = menu.findViewById(R.id.delete);
        assertEquals("[删除]", Host.texts(menu.getWindow().getDecorView()).toString());
        entry.performClick();
        assertTrue(menu.isFinishing());
        // The result is replayed with no data, so the result code alone decides the deletion.
        shadowOf(main).receiveResult(asked, shadowOf(menu).getResultCode(), null);
        host.idle(200);
        // Both the adapter and the database lose the first message, leaving 新品上市.
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(Host.texts(row(list, 0)).contains("新品上市"));
        assertEquals(1, CsipSharedPreferences.ZstSellerApp.getDaoSession().getSystemMsgDao().count());
    }

    @Test
    public void aPushedMessageJoinsTheListAndTheTabBadge() throws Exception {
        FragmentActivity main = messages();
        host.await("voip/push/history");
        host.idle(300);
        assertEquals("[工作台, 账单, 消息, 我的]", Host.texts(main.findViewById(R.id.main_tab)).toString());

        String payload = "{\"id\":\"903\",\"title\":\"会员日\",\"remark\":\"周五会员双倍积分\",\"pushType\":\"1\",\"mediaType\":\"3\","
                + "\"createDate\":\"2024-05-19\",\"createTime\":\"1716076800000\",\"url\":\"http://zst-test.vendor.example:10087/zst-wap/news/903.html\","
                + "\"company\":\"{\\\"companyId\\\":\\\"9001\\\",\\\"companyName\\\":\\\"示例小店\\\"}\"}";
        // Delivers the payload the way the push service receives it.
        Robolectric.buildIntentService(ZstGTIntentService.class,
                new Intent().putExtra(ZstGTIntentService.EXTRA_PAYLOAD, payload)).create().startCommand(0, 1);
        RecyclerView list = list(main);
        // The new message arrives asynchronously, so this waits until the list has grown.
        host.until(() -> list.getAdapter().getItemCount() >= 3);
        host.idle(200);
        assertEquals(3, list.getAdapter().getItemCount());
        assertTrue(Host.texts(list).toString(), Host.texts(list).contains("会员日"));
        // The tab bar gains a badge reading 1 for the new message, placed between 消息 and 我的.
        assertEquals("[工作台, 账单, 消息, 1, 我的]", Host.texts(main.findViewById(R.id.main_tab)).toString());
    }
}
