/*
 * Logs a seller in without the login screen and opens the about page. It checks that the title,
 * the version and the website, phone, email and messaging id all come from that login. It then
 * clicks the intro row and the phone row and reads each started intent to check the page address
 * and the dial data.
 */
package com.hh.zstseller.My;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.ui.base.WebViewBlackActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The about page: version and the contact facts the login handed over, the about page, the service call. */
@RunWith(RobolectricTestRunner.class)
public class AboutUsActivityTest {
    private final Host host;

    public AboutUsActivityTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    /**
     * Pops the next intent the application recorded as started, so each call uses up one intent;
     * with nothing started since the last call it returns null.
     */
    private Intent started() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @Test
    public void showsTheLoginsContactFactsAndOpensThePageAndTheCall() throws Exception {
        host.loginWithoutScreen("13800000007", "seller123");
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), AboutUsActivity.class));
        assertEquals("关于我们", Host.text(screen, R.id.tvTitle));
        assertEquals("版本号：V1.2.50", Host.text(screen, R.id.about_us_version));
        assertEquals("http://zst-test.vendor.example:10087/", Host.text(screen, R.id.about_us_website));
        assertEquals("4000000000", Host.text(screen, R.id.about_us_phone));
        assertEquals("service@vendor.example", Host.text(screen, R.id.about_us_email));
        assertEquals("seller-service", Host.text(screen, R.id.about_us_wx));

        screen.findViewById(R.id.about_us_intro_layout).performClick();
        Intent page = started();
        assertEquals(WebViewBlackActivity.class.getName(), page.getComponent().getClassName());
        // The about page is the website shown above with a fixed path appended, so both rows read
        // the same base address from the login.
        assertEquals("http://zst-test.vendor.example:10087/zst-wap/about.html", page.getStringExtra(WebViewBlackActivity.WEBURL));
        screen.findViewById(R.id.about_us_phone_layout).performClick();
        // The phone row starts a dial intent whose data is the shown phone number behind the tel:
        // scheme.
        assertEquals("tel:4000000000", started().getData().toString());
    }
}
