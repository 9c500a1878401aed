/*
 * Tests RecentNumberActivity forwarding a saved text message, named by its id in the
 * forward_msg_id extra, to a chat picked from the recent conversations. The constructor saves one
 * message into each of three conversations a few milliseconds apart. Below a header, the list then
 * shows them newest first: the second contact, the group, then the first contact. After the
 * confirm dialog, a copy of the message becomes the last message of the target conversation, with
 * that target's chat type. close clears the SDK's groups and conversations, which outlive the
 * Host.
 */
package com.im.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.ListView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseUserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Forwarding a message to a recent chat: a group or one person, each getting its own kind of message. */
@RunWith(RobolectricTestRunner.class)
public class RecentNumberActivityTest {
    private final Host host;
    /**
     * The message that gets forwarded; its id is read from the private msgId field by originalId.
     */
    private EMMessage original;

    public RecentNumberActivityTest() throws Exception {
        host = new Host();
        CsipSharedPreferences.putString("imaccound", "im_13800000007");
        GroupsActivityTest.imGroup("g1001", "示例小店、张三", "im_13800000007");
        // The nickname lets row 1 show a name instead of the account.
        EaseUserUtils.getUserInfo("im_13900000002").setNick("李四");
        original = EMMessage.createTxtSendMessage("到店请出示会员码", "im_13900000001");
        EMClient.getInstance().chatManager().saveMessage(original);
        // The pauses give the three messages distinct times, so the newest-first order of the rows
        // is fixed.
        Thread.sleep(5);
        EMMessage group = EMMessage.createTxtSendMessage("周六盘点", "g1001");
        // Marking this message as a group chat makes g1001 a group conversation in the list.
        group.setChatType(EMMessage.ChatType.GroupChat);
        EMClient.getInstance().chatManager().saveMessage(group);
        Thread.sleep(5);
        EMClient.getInstance().chatManager().saveMessage(EMMessage.createTxtSendMessage("好的", "im_13900000002"));
    }

    @After
    public void close() throws Exception {
        host.close();
        GroupsActivityTest.imGroups().clear();
        EMClient.getInstance().chatManager().getAllConversations().clear();
    }

    @Test
    public void forwardsToAGroupAsAGroupMessage() throws Exception {
        Activity screen = open();
        ListView list = screen.findViewById(R.id.list);
        assertEquals("选择联系人", Host.text(screen, R.id.tvTitle));
        assertEquals(4, list.getAdapter().getCount()); // the header, then the chats newest first
        assertEquals("李四", Host.name(list, 1));
        assertEquals("示例小店、张三", Host.name(list, 2));

        // Row 2 is the group; position and id are both 2.
        list.performItemClick(list.getAdapter().getView(2, null, list), 2, 2);
        confirm("确定转发该条消息？");
        // The last group message now carries the original text, not the group's own earlier
        // message.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("g1001").getLastMessage();
        assertEquals("到店请出示会员码", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals(EMMessage.ChatType.GroupChat, sent.getChatType());
        assertEquals("转发成功！", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void forwardsToOnePersonAsAOneToOneMessage() throws Exception {
        Activity screen = open();
        ListView list = screen.findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        confirm("确定转发该条消息？");
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("im_13900000002").getLastMessage();
        assertEquals("到店请出示会员码", ((EMTextMessageBody) sent.getBody()).getMessage());
        assertEquals(EMMessage.ChatType.Chat, sent.getChatType());
    }

    @Test
    public void aMessageNoLongerThereIsNotForwarded() throws Exception {
        // "deleted" matches no saved message, so confirming finishes the screen without sending;
        // the target keeps only its one seeded message.
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), RecentNumberActivity.class)
                .putExtra("type", 0).putExtra("forward_msg_id", "deleted"));
        ListView list = screen.findViewById(R.id.list);
        list.performItemClick(list.getAdapter().getView(1, null, list), 1, 1);
        confirm("确定转发该条消息？");
        assertEquals(1, EMClient.getInstance().chatManager().getConversation("im_13900000002").getAllMessages().size());
        assertTrue(screen.isFinishing());
    }

    private Activity open() throws Exception {
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), RecentNumberActivity.class)
                .putExtra("type", 0).putExtra("forward_msg_id", originalId()));
    }

    private String originalId() throws Exception {
        java.lang.reflect.Field id = EMMessage.class.getDeclaredField("msgId");
        id.setAccessible(true);
        return (String) id.get(original);
    }

    /**
     * Checks the dialog's question and presses its positive button; idle(0) runs the posted work
     * so the send has happened before the caller asserts.
     */
    private void confirm(String question) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(question, shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.idle(0);
    }
}
