/*
 * Drives VoiceCallActivity for outgoing and incoming calls that cannot connect, checking the shown
 * views, the toast and the text of the call-record message left in the peer's conversation. The
 * constructor sets the peer's nickname so the screen has a name to show. The incoming tests first
 * register a playable default ringtone.
 */
package com.im.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.view.View;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.easeui.utils.EaseUserUtils;
import com.im.chat.ChatAppState;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

/** A voice call: with no IM server the call can't be made or taken, so the screen tells it and keeps the record. */
@RunWith(RobolectricTestRunner.class)
public class VoiceCallActivityTest {
    private final Host host;

    public VoiceCallActivityTest() throws Exception {
        host = new Host();
        EaseUserUtils.getUserInfo("im_13900000001").setNick("张三");
    }

    @After
    public void close() {
        host.close();
        // The conversation list lives in the IM client singleton and outlasts the host, so it is
        // emptied here to keep one test's call record out of the next.
        EMClient.getInstance().chatManager().getAllConversations().clear();
    }

    @Test
    public void anOutgoingCallShowsThePeerThenEndsCancelledWithItsRecord() throws Exception {
        // isComingCall false makes this an outgoing call to the peer.
        Activity call = host.launch(new Intent(RuntimeEnvironment.getApplication(), VoiceCallActivity.class)
                .putExtra("username", "im_13900000001").putExtra("isComingCall", false));
        assertEquals("张三", Host.text(call, R.id.tv_nick));
        assertEquals("正在连接对方…", Host.text(call, R.id.tv_call_state));
        assertEquals(View.VISIBLE, call.findViewById(R.id.btn_hangup_call).getVisibility());
        assertEquals(View.GONE, call.findViewById(R.id.refuser_view).getVisibility());
        // The call fails while the screen starts, since these asserts run right after launch with
        // no idling: the toast, the cancelled record and finishing are all already there.
        assertEquals("no IM server", ShadowToast.getTextOfLatestToast());
        assertEquals("已取消", lastRecord());
        assertTrue(call.isFinishing());
    }

    @Test
    public void anIncomingCallRingsAndARefusalIsRecorded() throws Exception {
        // Must run before launch so the incoming call finds a ringtone it can play.
        phoneRingtone();
        Activity call = host.launch(new Intent(RuntimeEnvironment.getApplication(), VoiceCallActivity.class)
                .putExtra("username", "im_13900000001").putExtra("isComingCall", true));
        assertTrue(ChatAppState.getInstance().isVoiceCalling);
        assertEquals(View.VISIBLE, call.findViewById(R.id.refuser_view).getVisibility());
        assertEquals(View.VISIBLE, call.findViewById(R.id.btn_answer_call).getVisibility());

        // A non-null ringtone field shows that ringing was set up for the incoming call.
        assertTrue(((VoiceCallActivity) call).ringtone != null);

        host.tap(call, R.id.iv_refuse_call);
        assertEquals("已拒绝", lastRecord());
        assertTrue(call.isFinishing());
    }

    @Test
    public void answeringAnIncomingCallThatCannotConnectEndsIt() throws Exception {
        phoneRingtone();
        Activity call = host.launch(new Intent(RuntimeEnvironment.getApplication(), VoiceCallActivity.class)
                .putExtra("username", "im_13900000001").putExtra("isComingCall", true));
        // Answering first switches to the in-call views; the failed connection only shows after
        // the idle below.
        call.findViewById(R.id.btn_answer_call).performClick();
        assertEquals("正在接听...", Host.text(call, R.id.tv_call_state));
        assertEquals(View.VISIBLE, call.findViewById(R.id.btn_hangup_call).getVisibility());
        assertEquals(View.GONE, call.findViewById(R.id.refuser_view).getVisibility());
        // Runs the pending work that carries the failed answer through to the toast and the
        // cancelled record.
        host.idle(0);
        assertEquals("no call in progress", ShadowToast.getTextOfLatestToast());
        assertEquals("已取消", lastRecord());
        assertTrue(call.isFinishing());
    }

    /** A phone has a ringtone: this one gets the app's own call sound as its default. */
    private static void phoneRingtone() {
        // An android.resource Uri naming the app's raw em_outgoing sound by its resource id.
        Uri sound = Uri.parse("android.resource://" + RuntimeEnvironment.getApplication().getPackageName() + "/" + R.raw.em_outgoing);
        RingtoneManager.setActualDefaultRingtoneUri(RuntimeEnvironment.getApplication(), RingtoneManager.TYPE_RINGTONE, sound);
        // Both the set Uri and the default-ringtone Uri get media info (3000 ms long, no
        // preparation delay), so ShadowMediaPlayer has info for whichever source the player is
        // given.
        for (Uri uri : new Uri[]{sound, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri),
                    new ShadowMediaPlayer.MediaInfo(3000, 0));
        }
    }

    private static String lastRecord() {
        EMMessage record = EMClient.getInstance().chatManager().getConversation("im_13900000001").getLastMessage();
        // Fails the test unless the last message carries the is_voice_call flag, so a plain chat
        // message can't pass as a call record.
        assertTrue(record.getBooleanAttribute("is_voice_call", false));
        return ((EMTextMessageBody) record.getBody()).getMessage();
    }
}
