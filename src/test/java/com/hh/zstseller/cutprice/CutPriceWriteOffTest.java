/*
 * Follows a campaign or order code from entry to write-off. A scanned 29 code is looked up, shown
 * on the confirm screen, written off by POST as useCode, and ends on the success screen, whose
 * button closes it. A typed 28 code takes the order endpoints instead, and each test checks that
 * the other endpoint was not called. The last test covers a code of the wrong length and a code
 * the server rejects.
 */
package com.hh.zstseller.cutprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.Qr.QrScanActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import server.StubServer;

/** Write-off of a campaign code scanned by the camera or typed by hand: QrCreateCutPriceActivity, then QrCutSuccessActivity. */
@RunWith(RobolectricTestRunner.class)
public class CutPriceWriteOffTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aScannedBargainCodeIsConfirmedAndWrittenOff() throws Exception {
        QrScanActivity scan = (QrScanActivity) host.launch(new Intent(RuntimeEnvironment.getApplication(), QrScanActivity.class));
        scan.onScanQRCodeSuccess("290000000001"); // as the scanner view's delegate hands a decoded code over
        // The decoded code goes to the lookup as useCode before any screen opens.
        assertEquals("290000000001", host.await("voip/shop/bargaintasks/wrteoff/detail").params.get("useCode"));
        Activity confirm = host.next(2);
        assertTrue(confirm instanceof QrCreateCutPriceActivity);
        // The confirm screen shows the campaign name, both prices and a quantity of one from the
        // lookup.
        assertTrue(Host.texts(confirm.getWindow().getDecorView()).containsAll(Arrays.asList("确认订单", "招牌牛肉面砍价", "￥9.9", "原价￥28.0", "X1", "到店出示核销码使用")));
        confirm.findViewById(R.id.qr_cut_price_ok).performClick();
        StubServer.Request writeOff = host.await("voip/shop/bargaintasks/wrteoff");
        // The write-off itself is a POST that carries the same code.
        assertEquals("POST", writeOff.method);
        assertEquals("290000000001", writeOff.params.get("useCode"));
        // A null last request shows that the order write-off endpoint was never hit for a campaign
        // code.
        assertNull(host.server.last("voip/onlineorder/writeOffCode"));
        Activity success = host.next(2);
        assertTrue(success instanceof QrCutSuccessActivity);
        // The success screen replaces the confirm screen, which is finishing.
        assertTrue(confirm.isFinishing());
        assertEquals("核销成功", Host.texts(success.findViewById(R.id.tvTitle)).get(0));
        // The success screen's button only closes it.
        success.findViewById(R.id.activity_add_card_commit_btn).performClick();
        assertTrue(success.isFinishing());
    }

    @Test
    public void aTypedOrderCodeIsWrittenOffAsAnOrder() throws Exception {
        typeCode("280000000001");
        assertEquals("280000000001", host.await("voip/onlineorder/getWriteOffCode").params.get("writeOffCode"));
        Activity confirm = host.next(2);
        assertTrue(confirm instanceof QrCreateCutPriceActivity);
        // type 28 marks this confirm screen as an order write-off, and the confirm below then goes
        // to the order endpoint.
        assertEquals(28, confirm.getIntent().getIntExtra("type", 0));
        confirm.findViewById(R.id.qr_cut_price_ok).performClick();
        assertEquals("280000000001", host.await("voip/onlineorder/writeOffCode").params.get("writeOffCode"));
        assertNull(host.server.last("voip/shop/bargaintasks/wrteoff"));
        assertTrue(host.next(2) instanceof QrCutSuccessActivity);
    }

    @Test
    public void aCodeOfTheWrongShapeOrUnknownToTheServerOpensNothing() throws Exception {
        // Seven digits is shorter than the twelve-digit codes accepted above, so no lookup is
        // made.
        typeCode("2900001");
        // Turns the looper so that the toast is raised before it is read.
        host.idle(0);
        assertEquals("本次扫描只支持网页、核销、分享二维码，请重新扫描", ShadowToast.getTextOfLatestToast());
        assertNull(host.server.last("voip/shop/bargaintasks/wrteoff/detail"));
        host.close();

        // A lookup that fails with state 0 shows the server's msg as the toast.
        host.server.put("voip/shop/bargaintasks/wrteoff/detail", "{\"state\":0,\"msg\":\"核销码不存在\"}");
        typeCode("299999999999");
        host.await("voip/shop/bargaintasks/wrteoff/detail");
        // Waits for the toast, which only appears once the lookup answer has been handled.
        host.until(() -> ShadowToast.getTextOfLatestToast() != null && ShadowToast.getTextOfLatestToast().equals("核销码不存在"));
        assertEquals("核销码不存在", ShadowToast.getTextOfLatestToast());
        // No confirm screen opens for an unknown code.
        assertNull(host.next(0.5));
    }

    /** Types CODE on the hand-entry screen that the scanner's "手动输入" opens, and confirms it. */
    private Activity typeCode(String code) throws Exception {
        // A new screen is launched for every call, so no test reuses a screen whose confirm was
        // already clicked.
        Activity hand = host.launch(new Intent(RuntimeEnvironment.getApplication(), CutPriceHandleCodeActivity.class).putExtra("selectuserid", false));
        // The title shows that this is the hand-entry screen the scanner opens.
        assertEquals("手动输入", Host.texts(hand.findViewById(R.id.tvTitle)).get(0));
        ((EditText) hand.findViewById(R.id.acitivty_draw_recode_code)).setText(code);
        hand.findViewById(R.id.activity_draw_recode_code_okbtn).performClick();
        return hand;
    }
}
