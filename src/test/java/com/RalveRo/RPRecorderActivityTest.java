/*
 * Robolectric tests for RPRecorderActivity run through Host and its stub server: each test
 * launches the screen, waits for the records request, then checks the header, the list rows and
 * the packet each row opens. The constructor stores a token for a fixed phone and a shop name, and
 * that name prefixes the summary texts. The first test moves from received to sent records with
 * the title-bar button; the second pulls up for page two, then picks the previous year from a
 * dialog after changing the server's reply.
 */
package com.RalveRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.RalveRo.constant.RedPacketAttrs;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Calendar;

import server.StubServer;

/** The red packet records: received and sent ones with their totals, more by pulling up, other years; a row opens its packet. */
@RunWith(RobolectricTestRunner.class)
public class RPRecorderActivityTest {
    private final Host host;
    /**
     * Taken when the test object is built, so the expected year is the one the screen reads when
     * it starts.
     */
    private final int year = Calendar.getInstance().get(Calendar.YEAR);

    public RPRecorderActivityTest() throws Exception {
        host = new Host();
        // Token and shop name are stored before any test launches the screen; the name is expected
        // in front of 共收到 and 发出.
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
        CsipSharedPreferences.putString("shop_name", "示例小店");
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void receivedThenSentRecordsEachOpenTheirOwnPacket() throws Exception {
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), RPRecorderActivity.class));
        StubServer.Request received = host.await("voip/redpacket/received/records");
        // The first load asks for page 1 of the current year.
        assertEquals("1", received.params.get("pageIndex"));
        assertEquals(String.valueOf(year), received.params.get("year"));
        ListView list = ((PullToRefreshListView) screen.findViewById(R.id.pull_refresh_list)).getRefreshableView();
        assertEquals("收到的红包", Host.text(screen, R.id.tv_Title));
        assertEquals("发起的红包", Host.text(screen, R.id.ivRightBtn));
        assertEquals("示例小店共收到", Host.text(screen, R.id.rp_nick));
        assertEquals("12.50", Host.text(screen, R.id.total_phone_txt));
        assertEquals("2", Host.text(screen, R.id.receive_rp_number));
        assertEquals(4, list.getAdapter().getCount()); // the pull header, the summary, two records
        // Records sit at positions 2 and 3 because the pull header and the summary take 0 and 1.
        assertEquals("张三", row(list, 2, R.id.rp_record_title));
        assertEquals("50M", row(list, 3, R.id.rp_record_amount));
        host.tap(list, 2);
        // Tapping the first received record opens RedPackageDetail with that record's packet id.
        assertEquals("rp2001", opened());

        screen.findViewById(R.id.ivRightBtn).performClick();
        host.await("voip/redpacket/send/records");
        // The idle lets the sent records reach the list before the texts are read.
        host.idle(200);
        assertEquals("发出的红包", Host.text(screen, R.id.tv_Title));
        assertEquals("示例小店发出", Host.text(screen, R.id.rp_nick));
        assertEquals("共发出2个红包", Host.text(screen, R.id.rp_send_txt));
        assertEquals(4, list.getAdapter().getCount());
        // The state text gives claimed/total for a partly taken packet and 已领完 for one fully
        // taken.
        assertEquals("已领取2/3", row(list, 2, R.id.rp_record_state));
        assertEquals("已领完", row(list, 3, R.id.rp_record_state));
        host.tap(list, 2);
        assertEquals("rp1001", opened());
        host.tap(list, 3);
        assertEquals("rp1002", opened());
        host.tap(list, 1); // the summary opens nothing
        assertEquals(null, shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void pullingUpLoadsTheNextPageAndAnotherYearReloads() throws Exception {
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), RPRecorderActivity.class));
        host.await("voip/redpacket/received/records");
        host.idle(200);
        PullToRefreshListView pull = screen.findViewById(R.id.pull_refresh_list);
        // setRefreshing acts as a pull; page 2 adds two more rows, taking the adapter count from 4
        // to 6.
        pull.setRefreshing();
        host.idle(500);
        assertEquals("2", host.server.last("voip/redpacket/received/records").params.get("pageIndex"));
        assertEquals(6, pull.getRefreshableView().getAdapter().getCount());

        screen.findViewById(R.id.choose_year_txt).performClick();
        AlertDialog years = ShadowAlertDialog.getLatestAlertDialog();
        // The year dialog offers four entries; item 1 is the previous year, as the later request
        // check shows.
        assertEquals(4, years.getListView().getAdapter().getCount());
        // The server now answers with state 0 and a message, so the reload for the other year
        // shows that message as a toast.
        host.server.put("voip/redpacket/received/records", "{\"state\":0,\"msg\":\"该年份暂无记录\"}");
        shadowOf(years).clickOnItem(1);
        host.idle(500);
        StubServer.Request again = host.server.last("voip/redpacket/received/records");
        assertEquals(String.valueOf(year - 1), again.params.get("year"));
        // Changing the year starts again from page 1.
        assertEquals("1", again.params.get("pageIndex"));
        assertEquals("该年份暂无记录", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Takes the activity the last tap started, checks that it is RedPackageDetail and returns its
     * packet id; the idle lets that screen's own load settle before the next step.
     */
    private String opened() throws Exception {
        Activity detail = host.next(1);
        assertTrue(detail instanceof RedPackageDetail);
        String id = detail.getIntent().getStringExtra(RedPacketAttrs.EXTRA_PACKET_ID);
        host.idle(300);
        return id;
    }

    private static String row(ListView list, int position, int id) {
        // A null convertView makes the adapter inflate a fresh row, so its texts can be read
        // without laying out the list.
        View row = list.getAdapter().getView(position, null, list);
        return Host.text(row, id);
    }
}
