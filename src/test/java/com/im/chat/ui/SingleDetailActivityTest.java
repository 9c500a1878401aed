/*
 * Tests SingleDetailActivity, which open() reaches from a one-to-one ChatActivity through its
 * right title button. The constructor logs in and gives the peer a nickname. The tests cover
 * looking up the peer's profile from the server, which opens ContactDetailActivity on success or
 * toasts when data is empty. They also check the message switch kept per account in
 * MessageSwitchManager, clearing the conversation after a confirm dialog, and starting a group
 * with the peer through the picker in add mode.
 */
package com.im.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.hyphenate.easeui.widget.EaseSwitchButton;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** One-to-one chat settings, opened from the chat: profile, message switch, clearing the chat, a group with the peer. */
@RunWith(RobolectricTestRunner.class)
public class SingleDetailActivityTest {
    private final Host host;

    public SingleDetailActivityTest() throws Exception {
        host = new Host();
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
        CsipSharedPreferences.putString("imaccound", "im_13800000007");
        EaseUserUtils.getUserInfo("im_13900000001").setNick("张三");
    }

    @After
    public void close() {
        host.close();
        EMClient.getInstance().chatManager().getAllConversations().clear();
    }

    @Test
    public void showsThePeerAndOpensItsProfile() throws Exception {
        Activity settings = open();
        assertEquals("聊天信息", Host.text(settings, R.id.tvTitle));
        assertEquals("张三", Host.text(settings, R.id.single_username));
        settings.findViewById(R.id.single_head_img).performClick();
        // Tapping the head image asks the server for the peer's info by IM account before any
        // screen opens.
        assertEquals("im_13900000001", host.await("voip/im/user/info").params.get("imAccount"));
        Activity profile = host.next(5);
        assertTrue(profile instanceof ContactDetailActivity);
        assertEquals("im_13900000001", profile.getIntent().getStringExtra("contact_username"));

        // An empty data object counts as an unknown user, so the next tap only toasts after the
        // reply arrives.
        host.server.put("voip/im/user/info", "{\"state\":1,\"msg\":\"\",\"data\":{}}");
        settings.findViewById(R.id.single_head_img).performClick();
        host.idle(500);
        assertEquals("该用户信息不存在!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void switchesMessagesClearsTheChatAndStartsAGroupWithThePeer() throws Exception {
        // A saved message makes the conversation exist, so clearing it can be seen.
        EMClient.getInstance().chatManager().saveMessage(EMMessage.createTxtSendMessage("明天见", "im_13900000001"));
        Activity settings = open();
        EaseSwitchButton msgSwitch = settings.findViewById(R.id.switch_btn);
        // The switch starts off when nothing is stored for the peer; a tap turns it on and stores
        // that for the peer's account.
        assertFalse(msgSwitch.isSwitchOpen());
        msgSwitch.performClick();
        assertTrue(msgSwitch.isSwitchOpen());
        assertTrue(com.hh.zstseller.MessageSwitchManager.getInstance(settings).isSwitchOpen("im_13900000001"));

        settings.findViewById(R.id.remove_layout).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        // The conversation is still there while the dialog is only shown: clearing waits for OK.
        assertTrue(EMClient.getInstance().chatManager().getAllConversations().containsKey("im_13900000001"));
        assertTrue(Host.texts(confirm.getWindow().getDecorView()).contains("是否清空所有聊天记录"));
        okButton(confirm.getWindow().getDecorView()).performClick();
        assertFalse(EMClient.getInstance().chatManager().getAllConversations().containsKey("im_13900000001"));

        settings.findViewById(R.id.single_add_friend).performClick();
        Activity pick = host.next(1);
        assertTrue(pick instanceof GroupPickContactsActivity);
        // getBooleanExtra defaults to false here, so true must come from the settings screen,
        // which also passes the peer as addnumberId and finishes.
        assertTrue(pick.getIntent().getBooleanExtra("isAddNumber", false));
        assertEquals("im_13900000001", pick.getIntent().getStringExtra("addnumberId"));
        assertTrue(settings.isFinishing());
    }

    /**
     * Depth-first search of a view tree for the first Button whose text is exactly "OK"; returns
     * null when none is found.
     */
    private static android.view.View okButton(android.view.View view) {
        if (view instanceof android.widget.Button && "OK".contentEquals(((android.widget.Button) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = okButton(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * chatType 1 opens a one-to-one chat; the assertion fails the calling test if the title button
     * opens anything but SingleDetailActivity.
     */
    private Activity open() throws Exception {
        Activity chat = host.launch(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", "im_13900000001").putExtra("chatType", 1));
        chat.findViewById(R.id.tv_right).performClick();
        Activity settings = host.next(1);
        assertTrue(settings instanceof SingleDetailActivity);
        return settings;
    }
}
