/*
 * Exercises GroupsActivity, which loads the user's groups from the stub server and lists them
 * under two fixed header rows. Each group is labelled with the name the IM SDK holds for its id,
 * or with the id itself when the SDK has none. The constructor logs in and seeds g1001 into the
 * SDK's group map; g1002 is not seeded, so it lists as its bare id. The tests cover opening a
 * chat, starting a new group, reloading when a chat returns, a pick mode that hands back a group
 * id, and a failed load. imGroup and imGroups reach the SDK's private group map by reflection and
 * are shared with the other tests in this package.
 */
package com.im.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMGroupManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** The group list: the user's groups from the server, named as the IM service knows them. */
@RunWith(RobolectricTestRunner.class)
public class GroupsActivityTest {
    private final Host host;

    public GroupsActivityTest() throws Exception {
        host = new Host();
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
        imGroup("g1001", "示例小店、张三", "im_13800000007");
    }

    @After
    public void close() throws Exception {
        host.close();
        imGroups().clear();
    }

    @Test
    public void listsTheGroupsAndOpensOneOrStartsANewGroup() throws Exception {
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), GroupsActivity.class));
        // One request asks for up to 500 groups, so every group comes in a single page.
        assertEquals("500", host.await("voip/im/group/list").params.get("pageSize"));
        ListView list = screen.findViewById(R.id.list);
        // Two header rows come first, then the groups; the unseeded g1002 falls back to its id.
        assertEquals(java.util.Arrays.asList("我的群聊", "发起群聊", "示例小店、张三", "g1002"), names(list));

        host.tap(list, 3);
        // A group row starts ChatActivity for a result, so its intent is read from the
        // started-for-result record rather than through host.next.
        Intent chat = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("g1002", chat.getStringExtra("userId"));
        assertEquals(2, chat.getIntExtra("chatType", 0));

        // Row 1 starts a new group: the picker opens with isAddNumber false (the default here is
        // true, so false must be set) and the list finishes.
        host.tap(list, 1);
        Activity pick = host.next(1);
        assertTrue(pick instanceof GroupPickContactsActivity);
        assertFalse(pick.getIntent().getBooleanExtra("isAddNumber", true));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void returningFromAGroupChatShowsTheReloadedGroups() throws Exception {
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), GroupsActivity.class));
        host.await("voip/im/group/list");
        ListView list = screen.findViewById(R.id.list);
        host.tap(list, 3);
        Intent chat = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The reply is swapped to hold only g1001, so a list of just three rows proves the rows
        // come from the reload, not the first load.
        host.server.put("voip/im/group/list", "{\"state\":1,\"msg\":\"\",\"data\":[{\"groupId\":\"g1001\"}]}");
        // The count taken before the result lets awaitNext wait for a request after it rather than
        // match the first load.
        int loads = host.count("voip/im/group/list");
        // Even a cancelled result from the chat triggers a reload.
        shadowOf(screen).receiveResult(chat, Activity.RESULT_CANCELED, null);
        host.awaitNext("voip/im/group/list", loads);
        assertEquals(java.util.Arrays.asList("我的群聊", "发起群聊", "示例小店、张三"), names(list));
    }

    @Test
    public void pickModeHandsTheTappedGroupBack() throws Exception {
        // With the shareZst extra the screen is in pick mode: one header row, then g1001 and
        // g1002, and a tap returns the group's id under "groupid" with RESULT_OK.
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), GroupsActivity.class)
                .putExtra("shareZst", false));
        host.await("voip/im/group/list");
        ListView list = screen.findViewById(R.id.list);
        assertEquals(3, list.getAdapter().getCount());
        host.tap(list, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("g1001", shadowOf(screen).getResultIntent().getStringExtra("groupid"));
    }

    @Test
    public void aFailedLoadIsToldAndListsNothing() throws Exception {
        // state 0 marks a failed reply; its msg is shown as a toast and no adapter is ever set.
        host.server.put("voip/im/group/list", "{\"state\":0,\"msg\":\"群组服务暂不可用\"}");
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), GroupsActivity.class));
        host.await("voip/im/group/list");
        assertEquals("群组服务暂不可用", ShadowToast.getTextOfLatestToast());
        assertEquals(null, ((ListView) screen.findViewById(R.id.list)).getAdapter());
    }

    /**
     * Builds each row through the adapter and reads its name view, so the result does not depend
     * on which rows the ListView has laid out.
     */
    private static List<String> names(ListView list) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            names.add(((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.name)).getText().toString());
        }
        return names;
    }

    /** Puts a group into the IM stand-in's memory, as the SDK holds the groups it loaded. */
    static void imGroup(String id, String name, String owner) throws Exception {
        // EMGroup's constructor taking an id, a name, an owner and a boolean is not public, so it
        // is opened by reflection; false is passed for the boolean.
        Constructor<EMGroup> group = EMGroup.class.getDeclaredConstructor(String.class, String.class, String.class, boolean.class);
        group.setAccessible(true);
        // Keyed by id, so seeding the same id twice replaces the earlier group.
        imGroups().put(id, group.newInstance(id, name, owner, false));
    }

    @SuppressWarnings("unchecked")
    static Map<String, EMGroup> imGroups() throws Exception {
        // Returns the live groups map of the manager held by EMClient, so clear() on it empties
        // the SDK's groups for the next test.
        Field groups = EMGroupManager.class.getDeclaredField("groups");
        groups.setAccessible(true);
        return (Map<String, EMGroup>) groups.get(EMClient.getInstance().groupManager());
    }
}
