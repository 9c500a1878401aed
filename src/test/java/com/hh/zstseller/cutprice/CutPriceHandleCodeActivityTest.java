/*
 * Checks that the hand-entry screen routes each kind of typed code to the same place a scan would.
 * Order and campaign write-off codes go to the confirm screen after a server lookup, and prize
 * exchange codes go to the prize screen. Pay and waiter QR links go to binding screens, and admin
 * login links go to the service login. The enter helper fills the box and taps confirm through
 * Host, so repeated confirms on one screen are taken.
 */
package com.hh.zstseller.cutprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.hh.zstseller.Host;
import com.hh.zstseller.Qr.QrScanActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.bindshop.BindShopActivity;
import com.hh.zstseller.draw.DrawRecodeCodeActivity;
import com.hh.zstseller.login.ServiceLoginActivity;
import com.hh.zstseller.waiter.WaiterBindSuccessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Codes typed by hand: the scanner's "手动输入" opens this screen, which dispatches them as the scanner does. */
@RunWith(RobolectricTestRunner.class)
public class CutPriceHandleCodeActivityTest {
    /**
     * JUnit builds a new instance for each test, so each test gets its own Host and login from the
     * constructor; close() shuts it after the test.
     */
    private final Host host;

    public CutPriceHandleCodeActivityTest() throws Exception {
        host = new Host();
        // Logs in with the seller's number and password instead of storing a token directly.
        host.login("13800000007", "seller123");
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void typedCodesOpenTheScreenOfTheirKind() throws Exception {
        Activity scanner = host.launch(new Intent(RuntimeEnvironment.getApplication(), QrScanActivity.class));
        // Switches the scanner to write-off mode first and then opens hand entry from it, as a
        // seller would.
        scanner.findViewById(R.id.qr_scan_hexiao).performClick();
        scanner.findViewById(R.id.acitivity_get_code_for_hand).performClick();
        Activity hand = host.next(2);
        assertTrue(hand instanceof CutPriceHandleCodeActivity);

        // An empty code matches no kind and only raises the toast.
        enter(hand, "");
        assertEquals("本次扫描只支持网页、核销、分享二维码，请重新扫描", ShadowToast.getTextOfLatestToast());

        // A twelve-digit code starting with 28 is looked up as an online order write-off code, and
        // the confirm screen then gets type 28.
        enter(hand, "281234567890");
        assertEquals("281234567890", host.await("voip/onlineorder/getWriteOffCode").params.get("writeOffCode"));
        Activity writeOff = host.next(5);
        assertTrue(writeOff instanceof QrCreateCutPriceActivity);
        assertEquals(28, writeOff.getIntent().getIntExtra("type", 0));

        // A code starting with 29 goes to the campaign write-off lookup as useCode instead.
        enter(hand, "291234567890");
        assertEquals("291234567890", host.await("voip/shop/bargaintasks/wrteoff/detail").params.get("useCode"));
        assertTrue(host.next(5) instanceof QrCreateCutPriceActivity);

        // The exchange code is taken from the JSON after the app prefix and handed on as the code
        // extra.
        enter(hand, "exchangeCode tenZhaoZSTApp:{\"exchangeCode\":\"DJ20240518\"}");
        Activity draw = host.next(2);
        assertTrue(draw instanceof DrawRecodeCodeActivity);
        assertEquals("DJ20240518", draw.getIntent().getStringExtra("code"));

        // A scanPay link is looked up by its first id, 8001; it opens shop binding and finishes
        // the hand-entry screen.
        enter(hand, "http://zst-test.vendor.example:10087/scanPay/8001/2001");
        host.await("voip/scanPay/detail/8001");
        assertTrue(host.next(5) instanceof BindShopActivity);
        assertTrue(hand.isFinishing());

        // Relaunches the same intent because the previous screen is finishing.
        hand = host.launch(hand.getIntent());
        // A hangb QR link is looked up by its id 1001 and opens the waiter binding result.
        enter(hand, "http://zst-test.vendor.example:10087/sapi/hangb/qr/1001");
        host.await("hangb/qr/1001");
        assertTrue(host.next(5) instanceof WaiterBindSuccessActivity);

        hand = host.launch(hand.getIntent());
        // An admin login link prefixed with bi: is passed on whole as the url extra.
        enter(hand, "bi:http://zst-test.vendor.example:10087/sapi/admin/login?uuid=abc123");
        Activity admin = host.next(2);
        assertTrue(admin instanceof ServiceLoginActivity);
        assertEquals("bi:http://zst-test.vendor.example:10087/sapi/admin/login?uuid=abc123", admin.getIntent().getStringExtra("url"));
    }

    @Test
    public void aPayOrPrizeCodeCutShortIsAskedForAgain() throws Exception {
        Activity hand = host.launch(new Intent(RuntimeEnvironment.getApplication(), CutPriceHandleCodeActivity.class));
        // A bare keyword with nothing after it must not be taken for a pay code.
        enter(hand, "scanPay");
        assertEquals("本次扫描只支持网页、核销、分享二维码，请重新扫描", ShadowToast.getTextOfLatestToast());
        // Clears the first toast so that the next assertion sees a toast raised by the second
        // entry and not a leftover.
        ShadowToast.reset();
        enter(hand, "exchangeCode DJ20240518");
        assertEquals("本次扫描只支持网页、核销、分享二维码，请重新扫描", ShadowToast.getTextOfLatestToast());
        // After two rejected codes the screen stays open for another try.
        assertFalse(hand.isFinishing());
    }

    private void enter(Activity hand, String code) {
        ((EditText) hand.findViewById(R.id.acitivty_draw_recode_code)).setText(code);
        host.tap(hand, R.id.activity_draw_recode_code_okbtn); // ButterKnife takes the next click after the looper turns
    }
}
