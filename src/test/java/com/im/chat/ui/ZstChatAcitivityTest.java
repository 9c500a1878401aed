/*
 * Tests ZstChatAcitivity, the customer-service screen, whose ViewPager holds three tabs. The first
 * tab lists system notices fetched from the test server, the second sends chat text to the service
 * account, and the third loads a help page. The constructor seeds shared preferences with a login
 * token, the service account id and the help URL before any launch, since the tabs read them.
 * close() clears conversations so a sent message doesn't carry into other tests. The two helpers
 * find the chat input and the FAQ WebView among the pager's children without assuming their order.
 */
package com.im.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The customer-service screen and its three tabs: system notices, the online-service chat and the FAQ page. */
@RunWith(RobolectricTestRunner.class)
public class ZstChatAcitivityTest {
    static final String HELP = "http://zst-test.vendor.example:10087/zst-wap/help/index.html";
    private final Host host;

    public ZstChatAcitivityTest() throws Exception {
        host = new Host();
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
        CsipSharedPreferences.putString("zst_service_id", "im_service_01");
        CsipSharedPreferences.putString(CsipSharedPreferences.HELPHTML, HELP);
    }

    @After
    public void close() {
        host.close();
        EMClient.getInstance().chatManager().getAllConversations().clear();
    }

    @Test
    public void theThreeTabsShowNoticesChatWithServiceAndTheHelpPage() throws Exception {
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), ZstChatAcitivity.class));
        assertEquals("客服小秘", Host.text(screen, R.id.zst_title_textview));
        assertTrue(Host.texts(screen.findViewById(R.id.zst_tabs)).containsAll(Arrays.asList("系统通知", "在线客服", "常见问题")));
        // The notice fetch must ask for push type 1; await returns the recorded request so its
        // parameters can be checked.
        assertEquals("1", host.await("voip/push/history").params.get("pushType"));
        host.idle(300);
        RecyclerView notices = screen.findViewById(R.id.recyclerview);
        // Two rows, matching the two notice titles checked next.
        assertEquals(2, notices.getAdapter().getItemCount());
        assertTrue(Host.texts(notices).containsAll(Arrays.asList("五一特惠活动", "新品上市")));

        ViewPager pager = screen.findViewById(R.id.zst_pager);
        pager.setCurrentItem(1);
        // Idling lets the newly selected page finish setting up before its views are searched.
        host.idle(0);
        EditText input = input(pager);
        input.setText("会员卡怎么开通？");
        ((android.view.View) input.getParent()).findViewById(R.id.btn_send).performClick();
        // Sent text goes to the conversation named by the stored zst_service_id.
        EMMessage sent = EMClient.getInstance().chatManager().getConversation("im_service_01").getLastMessage();
        assertEquals("会员卡怎么开通？", ((EMTextMessageBody) sent.getBody()).getMessage());
        // A successful send clears the field.
        assertEquals("", input.getText().toString());

        pager.setCurrentItem(2);
        host.idle(0);
        // The FAQ tab loads the URL the constructor stored under HELPHTML.
        assertEquals(HELP, shadowOf(faqOf(pager)).getLastLoadedUrl());
    }

    @Test
    public void theServiceExtraOpensOnTheOnlineServiceTab() throws Exception {
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), ZstChatAcitivity.class).putExtra("service", true));
        // A true service extra starts the pager on the online-service tab, index 1.
        assertEquals(1, ((ViewPager) screen.findViewById(R.id.zst_pager)).getCurrentItem());
    }

    /** The online-service tab's input field. */
    private static EditText input(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            EditText input = pager.getChildAt(i).findViewById(R.id.et_message);
            if (input != null) {
                return input;
            }
        }
        // Null when no built page has an et_message view.
        return null;
    }

    private static WebView faqOf(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i) instanceof WebView) {
                return (WebView) pager.getChildAt(i);
            }
        }
        return null;
    }
}
