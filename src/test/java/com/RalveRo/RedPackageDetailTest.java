/*
 * Robolectric tests for RedPackageDetail: launching it with a packet id sends a detail request,
 * and the header, claim rows and footer are read back through the list adapter. The constructor
 * stores a token, phone and shop name, and the header's sender text is expected to be that shop
 * name. Two tests replace the reply with one that has a packet count but no sender, checking the
 * toast and that the progress dialog is closed; another passes a received amount to check
 * rounding.
 */
package com.RalveRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;

import com.RalveRo.constant.RedPacketAttrs;
import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** A red packet's detail: who sent it, what is left, who took how much; the footer leads to the records. */
@RunWith(RobolectricTestRunner.class)
public class RedPackageDetailTest {
    private final Host host;

    public RedPackageDetailTest() throws Exception {
        host = new Host();
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
        CsipSharedPreferences.putString("phone", "13800000007");
        CsipSharedPreferences.putString("shop_name", "示例小店");
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void showsTheSendersPacketWithItsClaimsAndOpensTheRecords() throws Exception {
        Activity detail = open("rp1001");
        assertEquals("rp1001", host.await("voip/redpacket/detail").params.get("packetId"));
        host.idle(200);
        assertEquals("红包详情", Host.text(detail, R.id.tvTitle));
        ListView list = detail.findViewById(R.id.layout_item);
        View header = list.getAdapter().getView(0, null, list);
        assertEquals("示例小店", Host.text(header, R.id.tv_money_sender));
        assertEquals("恭喜发财,大吉大利！", Host.text(header, R.id.tv_greeting));
        // Claimed count over total count, then claimed amount over total amount: 2 of 3 packets,
        // 6.50 of 10.00.
        assertEquals("已领取2/3个6.50/10.00", Host.text(header, R.id.tv_money_status));
        assertEquals(View.VISIBLE, header.findViewById(R.id.tv_group_random).getVisibility());
        assertEquals(4, list.getAdapter().getCount()); // header, two claims, footer
        View first = list.getAdapter().getView(1, null, list);
        assertEquals("张三", Host.text(first, R.id.rp_item_nick));
        assertEquals("4.20元", Host.text(first, R.id.rp_item_amount));
        assertEquals(View.GONE, first.findViewById(R.id.rp_item_lucky).getVisibility()); // not all taken yet
        assertEquals("李四", Host.text(list.getAdapter().getView(2, null, list), R.id.rp_item_nick));

        // The footer at position 3 holds the records link; clicking it starts RPRecorderActivity
        // and finishes the detail screen.
        list.getAdapter().getView(3, null, list).findViewById(R.id.check_records_layout).performClick();
        Activity records = host.next(1);
        assertTrue(records instanceof RPRecorderActivity);
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aPacketWithoutItsSenderIsRefused() throws Exception {
        // This reply has state 1 and packetNum but no sender fields, which the screen must refuse.
        host.server.put("voip/redpacket/detail", "{\"state\":1,\"msg\":\"\",\"data\":{\"packetNum\":\"3\"}}");
        open("rp9999");
        host.await("voip/redpacket/detail");
        assertEquals("该红包信息有误!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theReceivedAmountIsRoundedHalfUp() throws Exception {
        // 2.675 has no exact double and the nearest one lies just below it, so 2.68 only results
        // when the digits are rounded half-up as decimal text.
        Activity detail = host.launch(new Intent(RuntimeEnvironment.getApplication(), RedPackageDetail.class)
                .putExtra(RedPacketAttrs.EXTRA_PACKET_ID, "rp1001").putExtra(RedPackageDetail.EXTRA_RECV_AMOUNT, "2.675"));
        host.await("voip/redpacket/detail");
        ListView list = detail.findViewById(R.id.layout_item);
        assertEquals("2.68", Host.text(list.getAdapter().getView(0, null, list), R.id.tv_money_amount));
    }

    @Test
    public void aRefusedPacketHidesTheSpinner() throws Exception {
        host.server.put("voip/redpacket/detail", "{\"state\":1,\"msg\":\"\",\"data\":{\"packetNum\":\"3\"}}");
        open("rp9999");
        host.await("voip/redpacket/detail");
        // Even a refused packet must close the loading dialog, which is the latest dialog shown.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    private Activity open(String id) throws Exception {
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), RedPackageDetail.class)
                .putExtra(RedPacketAttrs.EXTRA_PACKET_ID, id));
    }
}
