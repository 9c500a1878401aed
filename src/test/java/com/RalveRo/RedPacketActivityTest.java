/*
 * Robolectric tests for RedPacketActivity, launched with a target id, a chat type and a packet
 * type. Before each launch preferences hold 50 under REMAINMONEY and 500 under REMAINDATA. Group
 * tests (chat type 0, type 5000) wait for the group info request, type a count and an amount, then
 * check warnings, totals, the send button and the send parameters; the one-to-one test (chat type
 * 1, type 5001) has no count field and a per-packet cap. A successful send finishes with RESULT_OK
 * and the packet; a refused one shows the server message and finishes cancelled.
 */
package com.RalveRo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.RalveRo.Bean.RedPacketMessageBean;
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

import server.StubServer;

/** Sending a red packet: the count and amount checks, the balance, the request and the packet handed back. */
@RunWith(RobolectricTestRunner.class)
public class RedPacketActivityTest {
    private final Host host;

    public RedPacketActivityTest() throws Exception {
        host = new Host();
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
        CsipSharedPreferences.putString(CsipSharedPreferences.REMAINMONEY, "50");
        CsipSharedPreferences.putString(CsipSharedPreferences.REMAINDATA, "500");
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void aGroupPacketIsCheckedThenSentAndHandedBack() throws Exception {
        Activity screen = open("g1001", 0, 5000);
        assertEquals("g1001", host.await("voip/im/group/info").params.get("groupId"));
        assertEquals("话币红包", Host.text(screen, R.id.tvTitle));
        // The group member count from the info reply is shown above the count field.
        assertEquals("本群共3人", Host.text(screen, R.id.red_packet_group_count));
        View submit = screen.findViewById(R.id.red_packet_click_btn);

        EditText count = screen.findViewById(R.id.red_packet_input_count);
        EditText charge = screen.findViewById(R.id.red_packet_input_charge);
        count.setText("101");
        // A count over 100 is cut to 100 and the count warning shows; typing 3 hides it again.
        assertEquals("100", count.getText().toString());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.red_packet_alart_count).getVisibility());
        count.setText("3");
        assertEquals(View.GONE, screen.findViewById(R.id.red_packet_alart_count).getVisibility());

        charge.setText("0.02"); // under 0.01 for each of the three
        // 0.02 split three ways is about 0.0067 each, below 0.01, so the unit warning shows and
        // submit is disabled.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.red_packet_alart_unit).getVisibility());
        assertFalse(submit.isEnabled());
        charge.setText("10");
        // Appending key by key goes through the input filter: after "10.25" the final "5" would be
        // a third decimal and is dropped.
        for (String key : new String[]{".", "2", "5", "5"}) {
            charge.getText().append(key); // the amount takes two decimals at most
        }
        assertEquals("10.25", charge.getText().toString());
        // In random mode the total is the typed amount itself.
        assertEquals("¥10.25", Host.text(screen, R.id.red_packet_total));
        assertTrue(submit.isEnabled());

        submit.performClick();
        StubServer.Request send = host.await("voip/redpacket/send");
        assertEquals("3", send.params.get("packetNum"));
        // dataType 1 with packetType 0 for this group packet in random mode; the one-to-one test
        // sends 0 and 1.
        assertEquals("1", send.params.get("dataType"));
        assertEquals("0", send.params.get("packetType"));
        assertEquals("10.25", send.params.get("totalData"));
        // No greeting was typed, so the default greeting is sent as remark.
        assertEquals("恭喜发财,大吉大利！", send.params.get("remark"));
        assertEquals("g1001", send.params.get("groupId"));
        // A group packet sends groupId and no userId; the one-to-one test sends the reverse.
        assertNull(send.params.get("userId"));
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The new packet id from the send reply comes back in the result under
        // red_packet_message_info.
        RedPacketMessageBean packet = shadowOf(screen).getResultIntent().getParcelableExtra("red_packet_message_info");
        assertEquals("rp3001", packet.getRedpacketId());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void aFixedAmountEachIsMultipliedAndCheckedAgainstTheBalance() throws Exception {
        Activity screen = open("g1001", 0, 5000);
        host.await("voip/im/group/info");
        ((EditText) screen.findViewById(R.id.red_packet_input_count)).setText("3");
        ((EditText) screen.findViewById(R.id.red_packet_input_charge)).setText("20");
        // Switching to a fixed amount each relabels the amount field and hides the random marker;
        // total = 3 × 20 = 60.00.
        screen.findViewById(R.id.red_packet_type_select).performClick();
        assertEquals("单个金额", Host.text(screen, R.id.red_packet_ammount));
        assertEquals("改为拼手气红包", Host.text(screen, R.id.red_packet_type_select));
        assertEquals(View.GONE, screen.findViewById(R.id.red_packet_pin).getVisibility());
        assertEquals("¥60.00", Host.text(screen, R.id.red_packet_total));

        // 60.00 exceeds the stored 50, so a dialog appears instead of a send; its positive button
        // finishes the screen and no send request is made.
        screen.findViewById(R.id.red_packet_click_btn).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("当前话币账户余额不足！", shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle(0);
        assertTrue(screen.isFinishing());
        assertNull(host.server.last("voip/redpacket/send"));
    }

    @Test
    public void aNewCountRecomputesTheTotalThatIsSent() throws Exception {
        Activity screen = open("g1001", 0, 5000);
        host.await("voip/im/group/info");
        EditText count = screen.findViewById(R.id.red_packet_input_count);
        count.setText("3");
        screen.findViewById(R.id.red_packet_type_select).performClick();
        ((EditText) screen.findViewById(R.id.red_packet_input_charge)).setText("2");
        assertEquals("¥6.00", Host.text(screen, R.id.red_packet_total));
        // Changing the count recomputes the total from the per-packet 2: 5 × 2 = 10.00, sent as
        // totalData "10.0".
        count.setText("5");
        assertEquals("¥10.00", Host.text(screen, R.id.red_packet_total));
        screen.findViewById(R.id.red_packet_click_btn).performClick();
        StubServer.Request send = host.await("voip/redpacket/send");
        assertEquals("5", send.params.get("packetNum"));
        assertEquals("10.0", send.params.get("totalData"));
    }

    @Test
    public void theModeCanBeSwitchedBeforeACountIsTyped() throws Exception {
        Activity screen = open("g1001", 0, 5000);
        host.await("voip/im/group/info");
        ((EditText) screen.findViewById(R.id.red_packet_input_charge)).setText("5");
        screen.findViewById(R.id.red_packet_type_select).performClick();
        assertEquals("单个金额", Host.text(screen, R.id.red_packet_ammount));
        // With no count typed the switch still relabels the field, but submit stays disabled.
        assertFalse(screen.findViewById(R.id.red_packet_click_btn).isEnabled());
    }

    @Test
    public void aTrafficPacketForOnePersonHasItsCapAndAServerRefusalIsTold() throws Exception {
        // The server is set to refuse the send with state 0 and a message before the screen
        // starts.
        host.server.put("voip/redpacket/send", "{\"state\":0,\"msg\":\"流量账户已冻结\"}");
        Activity screen = open("im_13900000001", 1, 5001);
        assertEquals("流量红包", Host.text(screen, R.id.tvTitle));
        assertEquals(View.GONE, screen.findViewById(R.id.red_packet_count_view).getVisibility());
        assertEquals("单个金额", Host.text(screen, R.id.red_packet_ammount));
        EditText charge = screen.findViewById(R.id.red_packet_input_charge);
        charge.setText("1025");
        // 1025 is over the 1024M cap for one packet, so the warning text changes and submit is
        // disabled.
        assertEquals("单个红包流量不可超过1024M", Host.text(screen, R.id.red_packet_alart_unit));
        assertFalse(screen.findViewById(R.id.red_packet_click_btn).isEnabled());
        charge.setText("200");
        // Traffic totals use an M suffix with two decimals instead of the ¥ prefix.
        assertEquals("200.00M", Host.text(screen, R.id.red_packet_total));
        ((EditText) screen.findViewById(R.id.red_packet_input_default_word)).setText("流量分享");

        screen.findViewById(R.id.red_packet_click_btn).performClick();
        StubServer.Request send = host.await("voip/redpacket/send");
        // In a one-to-one chat the count is fixed at 1 and the target is sent as userId.
        assertEquals("im_13900000001", send.params.get("userId"));
        assertEquals("1", send.params.get("packetNum"));
        assertEquals("0", send.params.get("dataType"));
        assertEquals("1", send.params.get("packetType"));
        assertEquals("流量分享", send.params.get("remark"));
        host.idle(500);
        assertEquals("流量账户已冻结", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        // After the refusal toast the screen finishes with its result left at RESULT_CANCELED.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(screen).getResultCode());
    }

    private Activity open(String to, int chatType, int packetType) throws Exception {
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), RedPacketActivity.class)
                .putExtra("red_packet_to_id", to).putExtra("red_packet_chat_type", chatType).putExtra("red_packet_type", packetType));
    }
}
