/*
 * Checks that tapping the second row of the system-notice list on the customer-service screen
 * opens SystemNotifyDetailsActivity. The page's WebViewBean URL must end with the login token as
 * its k parameter, its window must show the sender's shop name, and its WebView must have loaded
 * exactly that URL.
 */
package com.im.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.WebViewActivity;
import com.hh.zstseller.ui.base.WebViewBean;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A system notice's page, opened by tapping the notice in the customer-service screen's first tab. */
@RunWith(RobolectricTestRunner.class)
public class SystemNotifyDetailsActivityTest {
    private final Host host;
    private String token;

    public SystemNotifyDetailsActivityTest() throws Exception {
        host = new Host();
        token = host.server.tokenFor("13800000007");
        // Stored before any launch, since the expected URL below is built from this same token.
        CsipSharedPreferences.putString("token", token);
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void opensTheTappedNoticesPageUnderItsSendersName() throws Exception {
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), ZstChatAcitivity.class));
        host.await("voip/push/history");
        // The history request only starts the fetch; idling lets the reply fill the list before
        // its rows are read.
        host.idle(300);
        RecyclerView notices = screen.findViewById(R.id.recyclerview);
        // Child 1 is the second laid-out row, whose page the expected URL names as 902.html.
        notices.getChildAt(1).performClick();
        Activity page = host.next(2);
        assertTrue(page instanceof SystemNotifyDetailsActivity);
        WebViewBean bean = page.getIntent().getParcelableExtra(WebViewActivity.WEB_ELEMENT);
        assertEquals("http://zst-test.vendor.example:10087/zst-wap/news/902.html?k=" + token, bean.getUrl());
        assertTrue(Host.texts(page.getWindow().getDecorView()).contains("示例小店"));
        WebView web = page.findViewById(R.id.swipe_layout);
        assertEquals(bean.getUrl(), shadowOf(web).getLastLoadedUrl());
    }
}
