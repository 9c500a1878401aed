/*
 * Signs in as IM account im_13800000007 and registers group g1001 with that account as owner. Each
 * test therefore starts as the owner, unless it registers the group again with another owner.
 * Every test reaches GroupDetailsActivity through the group chat's details button, drives the
 * screens the details start, and hands their results back by hand. Server answers come from Host's
 * stub server and are changed per test with server.put. close() empties the shared group list and
 * all IM conversations, so saved messages and groups do not carry over.
 */
package com.im.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.EaseSwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.StubServer;

/** A group's details, opened from its chat: members, notice, settings, rename, search, QR and leaving. */
@RunWith(RobolectricTestRunner.class)
public class GroupDetailsActivityTest {
    private final Host host;

    public GroupDetailsActivityTest() throws Exception {
        host = new Host();
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
        CsipSharedPreferences.putString("imaccound", "im_13800000007");
        GroupsActivityTest.imGroup("g1001", "示例小店、张三", "im_13800000007");
    }

    @After
    public void close() throws Exception {
        host.close();
        GroupsActivityTest.imGroups().clear();
        // Clearing the conversation map drops the messages that tests saved through saveMessage.
        EMClient.getInstance().chatManager().getAllConversations().clear();
    }

    @Test
    public void showsMembersAndNoticeAndRenamesTheGroup() throws Exception {
        Activity details = open();
        // server.last reads the most recent request for the path without waiting; open() has
        // already awaited it.
        assertEquals("g1001", host.server.last("voip/im/group/members").params.get("groupId"));
        assertEquals("示例小店、张三", Host.text(details, R.id.group_name));
        // The member count is shown in brackets: three members give (3).
        assertEquals("(3)", Host.text(details, R.id.group_count));
        assertEquals("周六店内盘点，暂停营业半天", Host.text(details, R.id.groupDesc_content));
        assertEquals("g1001", Host.text(details, R.id.tv_group_id_value));
        GridView grid = details.findViewById(R.id.gridview);
        assertEquals(5, grid.getAdapter().getCount()); // three members, then the add and delete cells
        // Each cell is built through getView, so its name can be read without laying out the grid.
        assertEquals(Arrays.asList("示例小店", "张三", "李四"), Arrays.asList(cellName(grid, 0), cellName(grid, 1), cellName(grid, 2)));
        assertEquals(View.VISIBLE, details.findViewById(R.id.btn_exit_grp).getVisibility());

        details.findViewById(R.id.rl_change_group_name).performClick();
        Activity edit = host.next(1);
        assertTrue(edit instanceof EditActivity);
        TextView name = edit.findViewById(R.id.edittext);
        assertEquals("示例小店、张三", name.getText().toString());
        // An emptied name is confirmed to check that nothing is sent for it.
        name.setText("");
        edit.findViewById(R.id.ivRightBtn).performClick();
        // Robolectric does not deliver the edit screen's result by itself. The result is passed to
        // the details by hand, with the intent the edit screen was started with.
        shadowOf(details).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        host.idle(300);
        assertNull("an empty name is not sent", host.server.last("voip/im/group/update"));

        details.findViewById(R.id.rl_change_group_name).performClick();
        edit = host.next(1);
        name = edit.findViewById(R.id.edittext);
        name.setText("周末 盘点群");
        edit.findViewById(R.id.ivRightBtn).performClick();
        shadowOf(details).receiveResult(edit.getIntent(), shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        StubServer.Request update = host.await("voip/im/group/update");
        // Spaces are removed before sending: 周末 盘点群 goes out as 周末盘点群, and the stripped name is
        // also what the screen shows.
        assertEquals("周末盘点群", update.params.get("groupName"));
        assertEquals("周末盘点群", Host.text(details, R.id.group_name_txt));
        assertEquals("群名称修改成功!", ShadowToast.getTextOfLatestToast());

        details.onBackPressed();
        // Leaving by back puts the new name into the result under groupname.
        assertEquals("周末盘点群", shadowOf(details).getResultIntent().getStringExtra("groupname"));
    }

    @Test
    public void onlyTheOwnerRenamesAndAGroupTheDeviceDoesNotKnowClosesAtOnce() throws Exception {
        // Registering g1001 again sets another account as owner, so the signed-in user is only a
        // member.
        GroupsActivityTest.imGroup("g1001", "示例小店、张三", "im_13900000001");
        Activity details = open();
        details.findViewById(R.id.rl_change_group_name).performClick();
        assertEquals("您不是群主，无法修改群组名称!", ShadowToast.getTextOfLatestToast());
        // A non-owner gets only the toast; no edit screen is started.
        assertNull(shadowOf(details).getNextStartedActivity());

        Bundle unknown = new Bundle();
        unknown.putString("groupId", "g9999");
        // g9999 was never registered, so the details screen finishes during launch.
        Activity gone = host.launch(new Intent(RuntimeEnvironment.getApplication(), GroupDetailsActivity.class).putExtra("group", unknown));
        assertTrue(gone.isFinishing());
    }

    @Test
    public void settingsClearTheHistorySwitchMessagesAndReportABlockThatFails() throws Exception {
        EMMessage message = EMMessage.createTxtSendMessage("周六盘点", "g1001");
        message.setChatType(EMMessage.ChatType.GroupChat);
        // A saved group message gives the clear action something to remove.
        EMClient.getInstance().chatManager().saveMessage(message);
        Activity details = open();

        details.findViewById(R.id.clear_all_history).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(confirm.getWindow().getDecorView()).contains("确定清空此群的聊天记录吗？"));
        // button() finds the dialog view whose text is OK.
        button(confirm, "OK").performClick();
        assertTrue(EMClient.getInstance().chatManager().getConversation("g1001").getAllMessages().isEmpty());
        assertEquals("消息已清空", ShadowToast.getTextOfLatestToast());

        EaseSwitchButton msgSwitch = details.findViewById(R.id.switch_btn_msg);
        assertFalse(msgSwitch.isSwitchOpen());
        // Tapping the row flips the switch on and stores the choice for g1001 in
        // GroupMsgSwitchHelper.
        details.findViewById(R.id.rl_switch_msg_config).performClick();
        assertTrue(msgSwitch.isSwitchOpen());
        assertTrue(com.hh.zstseller.GroupMsgSwitchHelper.getInstance(details).isSwitchOpen("g1001"));

        details.findViewById(R.id.rl_switch_block_groupmsg).performClick();
        host.idle(300);
        assertEquals("屏蔽群消息失败", ShadowToast.getTextOfLatestToast());
        // After the failure toast, the block switch must still be off.
        assertFalse(((EaseSwitchButton) details.findViewById(R.id.switch_btn)).isSwitchOpen());
    }

    @Test
    public void theOwnerRewritesTheNotice() throws Exception {
        Activity details = open();
        details.findViewById(R.id.rl_change_group_groupDesc).performClick();
        Activity notice = host.next(1);
        assertTrue(notice instanceof GroupDescEditActivity);
        // The notice editor shows 示例小店 as the nick, the name shown first in the member grid.
        assertEquals("示例小店", Host.text(notice, R.id.tv_nick));
        TextView desc = notice.findViewById(R.id.et_desc);
        assertEquals("周六店内盘点，暂停营业半天", desc.getText().toString());
        desc.setText("周日照常营业");
        notice.findViewById(R.id.tv_right).performClick();
        shadowOf(details).receiveResult(notice.getIntent(), shadowOf(notice).getResultCode(), shadowOf(notice).getResultIntent());
        StubServer.Request update = host.await("voip/im/group/update");
        assertEquals("周日照常营业", update.params.get("groupDesc"));
        // A notice update sends groupDesc only; groupName is left out of the request.
        assertNull(update.params.get("groupName"));
        assertEquals("周日照常营业", Host.text(details, R.id.groupDesc_content));
        assertEquals("群公告设置成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void searchesTheGroupsMessagesAndShowsItsQrCode() throws Exception {
        // Two of these three texts contain 盘点, so the search below should list two results.
        for (String text : new String[]{"周六盘点，暂停营业", "今天到货", "盘点结果已上传"}) {
            EMMessage message = EMMessage.createTxtSendMessage(text, "g1001");
            message.setChatType(EMMessage.ChatType.GroupChat);
            EMClient.getInstance().chatManager().saveMessage(message);
        }
        Activity details = open();
        details.findViewById(R.id.rl_search).performClick();
        Activity search = host.next(1);
        assertTrue(search instanceof GroupSearchMessageActivity);
        ((TextView) search.findViewById(R.id.query)).setText("盘点");
        // The search button's label repeats the typed query.
        assertEquals("搜索包含“盘点”的聊天记录", Host.text(search, R.id.tv_search));
        search.findViewById(R.id.tv_search).performClick();
        host.idle(300);
        ListView results = search.findViewById(R.id.listview);
        assertEquals(2, results.getAdapter().getCount());
        assertTrue(Host.texts(results).contains("盘点结果已上传"));

        details.findViewById(R.id.rl_change_group_qr).performClick();
        Activity qr = host.next(1);
        assertTrue(qr instanceof SingleorGroupQrActivity);
        assertEquals("群二维码", Host.text(qr, R.id.tvTitle));
        assertEquals("示例小店、张三", Host.text(qr, R.id.person_name));
        assertEquals("扫一扫上面的二维码，加入群组", Host.text(qr, R.id.qr_remark_info));
        // A drawable on the image view shows the QR code was generated.
        assertTrue(((ImageView) qr.findViewById(R.id.person_qr_img)).getDrawable() != null);
    }

    @Test
    public void leavesTheGroupThroughTheExitDialog() throws Exception {
        Activity details = open();
        details.findViewById(R.id.btn_exit_grp).performClick();
        Activity dialog = host.next(1);
        assertTrue(dialog instanceof ExitGroupDialog);
        assertEquals("退出后不会通知群聊中其他成员，且不会再接收此群消息", Host.text(dialog, R.id.tv_text));
        // Cancel finishes the dialog with RESULT_CANCELED.
        dialog.findViewById(R.id.btn_cancel).performClick();
        assertTrue(dialog.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(dialog).getResultCode());

        details.findViewById(R.id.btn_exit_grp).performClick();
        dialog = host.next(1);
        dialog.findViewById(R.id.btn_exit).performClick();
        // Feeding back the dialog's OK makes the details remove the signed-in account from g1001
        // and finish with RESULT_OK.
        shadowOf(details).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        StubServer.Request leave = host.await("voip/im/group/members/remove");
        assertEquals("g1001", leave.params.get("groupId"));
        assertEquals("im_13800000007", leave.params.get("member"));
        assertTrue(details.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(details).getResultCode());
    }

    @Test
    public void theOwnerDissolvesTheGroupThroughTheSameDialog() throws Exception {
        GroupsActivityTest.imGroup("g1001", "示例小店、张三", ""); // the IM's current user ("") owns it
        EMMessage message = EMMessage.createTxtSendMessage("明天盘点", "g1001");
        message.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().saveMessage(message);
        Activity details = open();
        // As owner, the leave button is hidden and the dissolve button is used instead.
        assertEquals(View.GONE, details.findViewById(R.id.btn_exit_grp).getVisibility());
        details.findViewById(R.id.btn_exitdel_grp).performClick();
        Activity dialog = host.next(1);
        // The same dialog class is reused, with dissolve wording.
        assertEquals("解散群聊后将不再接收此群消息", Host.text(dialog, R.id.tv_text));
        dialog.findViewById(R.id.btn_exit).performClick();
        shadowOf(details).receiveResult(dialog.getIntent(), shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
        assertEquals("g1001", host.await("voip/im/group/dismiss").params.get("groupId"));
        host.idle(300);
        // After the dismiss request, the group's conversation is removed from the IM client.
        assertFalse(EMClient.getInstance().chatManager().getAllConversations().containsKey("g1001"));
        assertTrue(details.isFinishing());
    }

    @Test
    public void theProgressDialogGoesAwayAfterAddingMembersAndAfterAFailedDissolve() throws Exception {
        GroupsActivityTest.imGroup("g1001", "示例小店、张三", ""); // the IM's current user ("") owns it
        // Dismiss now answers with state 0 and the message 解散失败, which the failure toast must
        // show.
        host.server.put("voip/im/group/dismiss", "{\"state\":0,\"msg\":\"解散失败\"}");
        Activity details = open();
        GridView grid = details.findViewById(R.id.gridview);
        // Index 3 comes right after the three member cells; tapping it starts the member picker.
        grid.getAdapter().getView(3, null, grid).findViewById(R.id.button_avatar).performClick(); // the add cell
        // host.started(1) gives the intent the picker was started with; it is answered with
        // RESULT_OK and an empty Intent.
        shadowOf(details).receiveResult(host.started(1), Activity.RESULT_OK, new Intent());
        // A progress dialog is up while the members are being added.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // Waits for the member list to be requested again after the add; the grid again holds
        // three members and two action cells.
        host.awaitNext("voip/im/group/members", 1);
        assertEquals(5, grid.getAdapter().getCount());
        assertFalse("the list is back, the dialog is not", ShadowDialog.getLatestDialog().isShowing());

        details.findViewById(R.id.btn_exitdel_grp).performClick();
        // The dissolve confirmation comes back with no data intent.
        shadowOf(details).receiveResult(host.started(1), Activity.RESULT_OK, null);
        host.await("voip/im/group/dismiss");
        host.idle(300);
        assertEquals("解散失败", ShadowToast.getTextOfLatestToast());
        // After the failed dissolve, the progress dialog is hidden and the details stay open.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(details.isFinishing());
    }

    @Test
    public void theBlockSwitchAndTheNoticeWorkBeforeTheGroupHasLoaded() throws Exception {
        // With both group info and members failing, the screen holds no group data when the
        // buttons are used.
        host.server.put("voip/im/group/info", "{\"state\":0,\"msg\":\"群组服务暂不可用\"}");
        host.server.put("voip/im/group/members", "{\"state\":0,\"msg\":\"群组服务暂不可用\"}");
        Activity details = open();
        details.findViewById(R.id.rl_switch_block_groupmsg).performClick();
        host.idle(300);
        assertEquals("屏蔽群消息失败", ShadowToast.getTextOfLatestToast());

        details.findViewById(R.id.rl_change_group_groupDesc).performClick();
        Activity notice = host.next(1);
        assertTrue(notice instanceof GroupDescEditActivity);
        // With no members loaded, the notice editor opens with an empty nick rather than failing.
        assertEquals("", Host.text(notice, R.id.tv_nick));
    }

    @Test
    public void aGroupWithNoOwnerIsShownAsNotOwned() throws Exception {
        GroupsActivityTest.imGroup("g1001", "示例小店、张三", null);
        Activity details = open();
        GridView grid = details.findViewById(R.id.gridview);
        // For a non-owner, the delete cell stays in the grid but is INVISIBLE.
        assertEquals(View.INVISIBLE, grid.getAdapter().getView(4, null, grid).getVisibility()); // the delete cell
        // This is the dialog current before the long press; if it is still the latest afterwards,
        // no new dialog opened.
        Dialog before = ShadowDialog.getLatestDialog();
        grid.getAdapter().getView(1, null, grid).findViewById(R.id.button_avatar).performLongClick();
        assertTrue("no blacklist offer", ShadowDialog.getLatestDialog() == before);
        details.findViewById(R.id.rl_change_group_name).performClick();
        assertEquals("您不是群主，无法修改群组名称!", ShadowToast.getTextOfLatestToast());
    }

    /** Opens the group's chat and taps its details button, as the user does. */
    private Activity open() throws Exception {
        Activity chat = host.launch(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", "g1001").putExtra("chatType", 2));
        chat.findViewById(R.id.tv_right).performClick();
        Activity details = host.next(1);
        assertTrue(details instanceof GroupDetailsActivity);
        // Both requests are awaited and the host idled, so each test starts with members, info and
        // the grid filled in.
        host.await("voip/im/group/members");
        host.await("voip/im/group/info");
        host.idle(300);
        return details;
    }

    private static String cellName(GridView grid, int position) {
        // Reads the name text of a cell built by the adapter.
        return ((TextView) grid.getAdapter().getView(position, null, grid).findViewById(R.id.tv_name)).getText().toString();
    }

    private static View button(Dialog dialog, String text) {
        // Looks up, through Host.withText, the view in the dialog's window that shows the given
        // text.
        return Host.withText(dialog.getWindow().getDecorView(), text);
    }
}
