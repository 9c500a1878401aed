/*
 * Opens the membership payment screen under Robolectric after a login that shows no screen, places
 * an order through the pay-type dialog, and reads the order the server received. The order helper
 * URL-decodes the data parameter into JSON, so tests can check the pay way and price. One test
 * uses the plain intent. The other uses the renewal intent with a title extra, where only a posted
 * success event leads to the success screen.
 */
package com.hh.zstseller.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.hh.zstseller.Event.Event;
import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

/** The merchant membership order as the home screen's callers (no extra) and the renewal callers ("title") open it. */
@RunWith(RobolectricTestRunner.class)
public class PayForVipActivityTest {
    private final Host host;

    public PayForVipActivityTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    /**
     * The login stores a token for the requests; the screen is then launched directly from INTENT.
     */
    private Activity open(Intent intent) throws Exception {
        host.loginWithoutScreen("13800000007", "seller123");
        return host.launch(intent);
    }

    /** Taps the pay button, picks POSITION in the pay-type list and returns the PayBean the order sent. */
    private JSONObject order(Activity screen, int position) throws Exception {
        host.tap(screen, R.id.acitivty_pay_for_vip); // ButterKnife takes the next click after the looper turns
        ListView types = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Item 1 is checked first to make sure the dialog is the pay-type list before an item is
        // clicked.
        assertEquals("微信", types.getAdapter().getItem(1).toString());
        // performItemClick with a null view still calls the list's item listener for POSITION.
        types.performItemClick(null, position, position);
        // The data parameter arrives URL-encoded, so it is decoded as UTF-8 before it is parsed.
        String data = host.await("voip/recharge/venture/partners/ordernum").params.get("data");
        return new JSONObject(URLDecoder.decode(data, "UTF-8"));
    }

    @Test
    public void theHomeScreensPlainIntentChoosesAPayTypeAndEndsUnpaid() throws Exception {
        Activity screen = open(new Intent(RuntimeEnvironment.getApplication(), PayForVipActivity.class));
        assertEquals("开通会员", Host.text(screen, R.id.tvTitle));
        assertEquals("尊敬的店长", Host.text(screen, R.id.activity_pay_for_vip_name));
        // Dialog position 1 sends payWay 2, and position 0 in the renewal test sends payWay 1.
        JSONObject bean = order(screen, 1);
        assertEquals("2", bean.getString("payWay"));
        assertEquals("1999", bean.getString("packagePrice"));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertEquals(365, CsipSharedPreferences.getInt("RESTDAY", 0));
        // next(1) returns null when no activity starts within its wait, so an unfinished payment
        // leaves the user on this screen.
        assertNull(host.next(1));
        assertFalse(screen.isFinishing());
    }

    @Test
    public void aRenewalPaysByAlipayAndOnlyAPaidAnswerOpensTheSuccessScreen() throws Exception {
        Activity screen = open(new Intent(RuntimeEnvironment.getApplication(), PayForVipActivity.class).putExtra("title", "商家续费"));
        assertEquals("商家续费", Host.text(screen, R.id.tvTitle));
        assertEquals("续费会员", Host.text(screen, R.id.acitivty_pay_for_vip));
        assertEquals("1", order(screen, 0).getString("payWay"));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        assertNull(host.next(1));

        // The one exception: this test says the payment went through, as the payment SDK would.
        EventBus.getDefault().post(new Event.PaySuccessEvent());
        // The success event finishes the payment screen and starts the success screen, whose
        // go_now button closes it.
        Activity success = host.next(2);
        assertTrue(success instanceof PayforVipSuccessActivity);
        assertTrue(screen.isFinishing());
        assertEquals("开通成功", Host.text(success, R.id.tvTitle));
        assertEquals("2025-05-18", Host.text(success, R.id.acitivity_for_time));
        success.findViewById(R.id.go_now).performClick();
        assertTrue(success.isFinishing());
    }
}
