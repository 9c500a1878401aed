/*
 * Checks how SplashActivity routes an ACTION_VIEW link. The join link must start the web view on
 * the merchant-entry page and finish the splash. The same URI passed to the MagicWindow router
 * must start ShopEnterActivity with its query parameters as extras. Any other link must start
 * initializeActivity.
 */
package com.hh.zstseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import cn.magicwindow.MLinkAPIFactory;

import com.hh.zstseller.login.initializeActivity;
import com.hh.zstseller.shopenter.ShopEnterActivity;
import com.hh.zstseller.ui.base.WebViewActivity;
import com.hh.zstseller.ui.base.WebViewBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The "join" deep link: as the launch URI it opens the merchant-entry web page; as a MagicWindow route, ShopEnterActivity. */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    /**
     * Four query parameters; they must reach both the page URL and the route's extras unchanged.
     */
    private static final Uri JOIN = Uri.parse("zst://join?referenceId=1&referenceType=2&agentId=3&username=13800000000");

    @Test
    public void joinLinkOpensTheMerchantEntryPageAndTheJoinRouteOpensShopEnter() throws Exception {
        Host host = new Host();
        Application app = RuntimeEnvironment.getApplication();
        Activity splash = host.launch(new Intent(Intent.ACTION_VIEW, JOIN).setClass(app, SplashActivity.class));

        // The splash itself must start the web view; the page URL is the merchant-entry page with
        // the link's query string appended as is.
        Intent web = shadowOf(app).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        WebViewBean page = web.getParcelableExtra(WebViewActivity.WEB_ELEMENT);
        assertEquals("http://zst-test.vendor.example:10087/zst-wap/merchantEntry/index.html"
                + "?referenceId=1&referenceType=2&agentId=3&username=13800000000", page.getUrl());
        assertTrue(splash.isFinishing());

        // The router is called directly with the same URI, on the splash as context, after the
        // splash has already finished.
        MLinkAPIFactory.createAPI(splash).router(JOIN);
        Intent enter = shadowOf(app).getNextStartedActivity();
        assertEquals(ShopEnterActivity.class.getName(), enter.getComponent().getClassName());
        assertEquals("1", enter.getStringExtra("referenceId"));
        assertEquals("2", enter.getStringExtra("referenceType"));
        assertEquals("3", enter.getStringExtra("agentId"));
        assertEquals("13800000000", enter.getStringExtra("username"));
    }

    @Test
    public void anyOtherLinkOpensTheStartScreen() throws Exception {
        Host host = new Host();
        Application app = RuntimeEnvironment.getApplication();
        // "zst:join" is an opaque URI, so Uri gives it no host and no query; like a link with a
        // different host, it must fall through to the start screen.
        for (String link : new String[]{"zst://shop?id=1", "zst:join"}) {
            Activity splash = host.launch(new Intent(Intent.ACTION_VIEW, Uri.parse(link)).setClass(app, SplashActivity.class));
            Intent start = shadowOf(app).getNextStartedActivity();
            assertEquals(link, initializeActivity.class.getName(), start.getComponent().getClassName());
            assertTrue(link, splash.isFinishing());
        }
    }
}
