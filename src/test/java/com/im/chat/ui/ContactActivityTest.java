/*
 * Puts contacts into the shared ChatAppState with Host.contact, launches ContactActivity and reads
 * its ListView. The contacts live in that shared state, so close() clears them after each test.
 */
package com.im.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hyphenate.easeui.domain.EaseUser;
import com.im.chat.ChatAppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The contact list: the known contacts, refreshed when they change; a tap opens the chat. */
@RunWith(RobolectricTestRunner.class)
public class ContactActivityTest {
    private final Host host;

    public ContactActivityTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
        ChatAppState.getInstance().getContacts().clear();
    }

    @Test
    public void listsTheContactsFollowsChangesAndOpensAChat() throws Exception {
        Host.contact("im_13900000001", "张三");
        Host.contact("im_13900000002", "李四");
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), ContactActivity.class));
        ListView list = find(screen);
        assertEquals(2, list.getAdapter().getCount());
        assertTrue(Host.texts(list).containsAll(java.util.Arrays.asList("张三", "李四")));

        Host.contact("im_13900000003", "王五");
        ChatAppState.getInstance().refreshConversations();
        // Lets the refresh's pending work run, so the adapter sees the third contact before it is
        // counted.
        host.idle(0);
        assertEquals(3, list.getAdapter().getCount());

        // The adapter's order is not assumed; the loop finds the row of im_13900000002 by its user
        // name.
        int position = 0;
        while (!"im_13900000002".equals(((EaseUser) list.getAdapter().getItem(position)).getUsername())) {
            position++;
        }
        // The chat that opens must carry the tapped contact's IM name as userId.
        list.performItemClick(list.getChildAt(position), position, position);
        Activity chat = host.next(1);
        assertTrue(chat instanceof ChatActivity);
        assertEquals("im_13900000002", chat.getIntent().getStringExtra("userId"));
    }

    private static ListView find(Activity screen) {
        // The list is taken as the container's first child, so a change to that layout breaks this
        // lookup.
        android.view.ViewGroup container = screen.findViewById(R.id.container);
        return (ListView) container.getChildAt(0);
    }
}
