/*
 * Opens MySpreadActivity as seller 13800000007 and checks the poster banner and saving through a
 * long press. The first test waits up to 15 seconds for the banner to hold two pages. It
 * long-presses the first page, launches the ContextMenuActivity intent that was asked for and taps
 * its only item. It then passes the menu's result code back, ending in the saved toast. The second
 * test has the entry request answer state 0 and expects the failure toast.
 */
package com.hh.zstseller.spread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.im.chat.ui.ContextMenuActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** 邀请海报: posters built from the server's pictures with the shop's QR code, one saved through the long-press menu. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the poster is drawn from a downloaded file, which only native graphics decode
public class MySpreadActivityTest {
    private final Host host;

    public MySpreadActivityTest() throws Exception {
        host = new Host();
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void postersAreBuiltAndOneIsSaved() throws Exception {
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), MySpreadActivity.class));
        host.await("voip/shop/invite/shop/entry");
        assertEquals("邀请海报", Host.text(screen, R.id.tvTitle));
        ViewPager banner = screen.findViewById(R.id.banner);
        // Pages appear only after the entry reply and the poster drawing. The loop idles until the
        // adapter exists with two pages or 15 seconds pass, and the assert after it reports the
        // count either way.
        long end = System.currentTimeMillis() + 15000;
        while ((banner.getAdapter() == null || banner.getAdapter().getCount() < 2) && System.currentTimeMillis() < end) {
            host.idle(0);
        }
        assertEquals(2, banner.getAdapter().getCount());

        // A short idle lets the new pages settle before the long press.
        host.idle(200);
        banner.getChildAt(0).performLongClick();
        host.idle(0);
        // The long press starts the menu for a result; the test launches that same intent itself
        // so it can drive the menu.
        Intent asked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(ContextMenuActivity.class.getName(), asked.getComponent().getClassName());
        Activity menu = host.launch(asked);
        // The menu shows a single entry.
        assertEquals("[保存图片]", Host.texts(menu.getWindow().getDecorView()).toString());
        // That single entry's view id is delete, whatever text it shows.
        menu.findViewById(R.id.delete).performClick();
        // Hands the menu's result code back to the poster screen, without a data Intent, as the
        // system would on return.
        shadowOf(screen).receiveResult(asked, shadowOf(menu).getResultCode(), null);
        host.idle(100);
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRefusedRequestSaysSo() throws Exception {
        // A state 0 reply replaces the default answer for this test.
        host.server.put("voip/shop/invite/shop/entry", "{\"state\":0,\"msg\":\"error\"}");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), MySpreadActivity.class));
        host.await("voip/shop/invite/shop/entry");
        assertTrue(ShadowToast.showedToast("获取推广海报失败"));
    }
}
