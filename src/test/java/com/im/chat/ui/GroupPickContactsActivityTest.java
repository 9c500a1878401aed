/*
 * Drives GroupPickContactsActivity in both of its modes through Host, which launches activities,
 * taps rows and waits for requests to reach a StubServer. The constructor stores a server-issued
 * token and the user's IM account, then registers three contacts, which the pick list shows in
 * that order. One test builds a new group and follows it into its group chat. The other enters
 * from an existing group's details, where members already in the group come checked and locked.
 * close empties the shared SDK and app singletons so each test starts with no contacts, groups or
 * conversations.
 */
package com.im.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.GridView;
import android.widget.ListView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.im.chat.ChatAppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.StubServer;

/** Picking contacts: a new group from the group list, or new members from a group's details. */
@RunWith(RobolectricTestRunner.class)
public class GroupPickContactsActivityTest {
    /**
     * A fresh Host per test, because JUnit 4 builds a new instance of the class for each test
     * method; it is closed in close.
     */
    private final Host host;

    public GroupPickContactsActivityTest() throws Exception {
        host = new Host();
        // The token is issued by the stub server for this account number, so the activity's
        // requests carry a token that server produced.
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
        CsipSharedPreferences.putString("imaccound", "im_13800000007");
        CsipSharedPreferences.putString("shop_name", "示例小店");
        Host.contact("im_13900000001", "张三");
        Host.contact("im_13900000002", "李四");
        Host.contact("im_13900000003", "王五");
    }

    @After
    public void close() throws Exception {
        // Host is closed first, then the singletons that outlive it are emptied; without this,
        // contacts, groups and conversations from one test would show up in the next.
        host.close();
        ChatAppState.getInstance().getContacts().clear();
        GroupsActivityTest.imGroups().clear();
        EMClient.getInstance().chatManager().getAllConversations().clear();
    }

    @Test
    public void createsAGroupOfThePickedContactsAndOpensItsChat() throws Exception {
        // isAddNumber false picks the new-group mode; the groupName extra is passed, though the
        // name sent to the server is built from the picks.
        Activity pick = host.launch(new Intent(RuntimeEnvironment.getApplication(), GroupPickContactsActivity.class)
                .putExtra("groupName", "示例小店*").putExtra("isAddNumber", false));
        ListView list = pick.findViewById(R.id.list);
        assertEquals(Arrays.asList("张三", "李四", "王五"), Arrays.asList(Host.name(list, 0), Host.name(list, 1), Host.name(list, 2)));

        // With nothing checked, confirming only toasts, and the null check proves no create
        // request was sent.
        pick.findViewById(R.id.ivRightBtn).performClick();
        assertEquals("您还没有选择要添加的成员，请选择", ShadowToast.getTextOfLatestToast());
        assertNull(host.server.last("voip/im/group/create"));

        // Rows 0 and 2 are checked, skipping the middle contact, so the request shows both the
        // order and the omission.
        host.tap(list, 0);
        host.tap(list, 2);
        pick.findViewById(R.id.ivRightBtn).performClick();
        StubServer.Request create = host.await("voip/im/group/create");
        // Members are the picked accounts joined by commas in row order, without the user's own
        // account.
        assertEquals("im_13900000001,im_13900000003", create.params.get("members"));
        // The group name is the shop name, then 、, then the first picked contact's name: shop plus
        // row 0's name, not the groupName extra.
        assertEquals("示例小店、张三", create.params.get("groupName"));
        Activity chat = host.next(5);
        assertTrue(chat instanceof ChatActivity);
        // The g2001 id comes from the stub server's create reply; getIntExtra defaults to 0, so 2
        // (the group type) must have been set by the picker.
        assertEquals("g2001", chat.getIntent().getStringExtra("userId"));
        assertEquals(2, chat.getIntent().getIntExtra("chatType", 0));
        assertEquals("示例小店、张三", Host.text(chat, R.id.tv_title));
        // A notice listing both picked names is saved as the new conversation's last message,
        // typed as a group chat message.
        EMMessage joined = EMClient.getInstance().chatManager().getConversation("g2001").getLastMessage();
        assertEquals("张三、王五加入群", ((EMTextMessageBody) joined.getBody()).getMessage());
        assertEquals(EMMessage.ChatType.GroupChat, joined.getChatType());
        assertTrue(pick.isFinishing());
    }

    @Test
    public void addsMembersFromTheGroupDetailsLeavingThePresentOnesLocked() throws Exception {
        // Seeds g1001 into the SDK's group map, owned by the current user, so ChatActivity finds
        // it as a group.
        GroupsActivityTest.imGroup("g1001", "示例小店、张三", "im_13800000007");
        Activity chat = host.launch(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", "g1001").putExtra("chatType", 2));
        chat.findViewById(R.id.tv_right).performClick();
        Activity details = host.next(1);
        // Waits for the group info request, then idles so the details grid is filled from its
        // reply before its cells are read.
        host.await("voip/im/group/info");
        host.idle(300);
        GridView grid = details.findViewById(R.id.gridview);
        // The add-member cell is the second-to-last cell of the grid adapter.
        View add = grid.getAdapter().getView(grid.getAdapter().getCount() - 2, null, grid);
        add.findViewById(R.id.button_avatar).performClick();
        Activity pick = host.next(1);
        assertTrue(pick instanceof GroupPickContactsActivity);
        assertEquals("g1001", pick.getIntent().getStringExtra("groupId"));
        // The picker fetches the group's members; idling lets the reply mark those rows as locked.
        host.await("voip/im/group/members");
        host.idle(200);

        ListView list = pick.findViewById(R.id.list);
        host.tap(list, 0); // 张三 is in the group already: the row stays checked and locked
        assertTrue(((CheckBox) list.getAdapter().getView(0, null, list).findViewById(R.id.checkbox)).isChecked());
        // A locked member does not count as a pick, so confirming still gives the no-selection
        // toast.
        pick.findViewById(R.id.ivRightBtn).performClick();
        assertEquals("您还没有选择要添加的成员，请选择", ShadowToast.getTextOfLatestToast());

        host.tap(list, 2);
        pick.findViewById(R.id.ivRightBtn).performClick();
        // Only the newly picked third contact is sent, not the member already present.
        StubServer.Request add2 = host.await("voip/im/group/members/add");
        assertEquals("g1001", add2.params.get("groupId"));
        assertEquals("im_13900000003", add2.params.get("members"));
        Activity groupChat = host.next(5);
        assertEquals("g1001", groupChat.getIntent().getStringExtra("userId"));
        assertFalse(EMClient.getInstance().chatManager().getConversation("g1001").getAllMessages().isEmpty());
    }
}
