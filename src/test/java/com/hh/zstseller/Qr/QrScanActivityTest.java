/*
 * Drives the scanner screen by calling its scan delegate directly with code strings, after a full
 * login in the constructor. In collecting mode, launched with the extras a cashier screen would
 * pass, a pay code leads to a barcode check, a settle request and then the receipt. A member code
 * may leave a remainder that a second scan pays. In general mode the shape of the code picks the
 * request and the screen: write-off, bargain, waiter binding, pay-code binding, exchange codes,
 * admin login and web pages. The failure tests check that the scanner spots again and that the
 * loading dialog is closed.
 */
package com.hh.zstseller.Qr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import com.hh.zstseller.Bean.CutPriceOrderBean;
import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.bindshop.BindFailActivity;
import com.hh.zstseller.bindshop.BindShopActivity;
import com.hh.zstseller.cutprice.QrCreateCutPriceActivity;
import com.hh.zstseller.draw.DrawRecodeCodeActivity;
import com.hh.zstseller.gather.GatherFinishActivity;
import com.hh.zstseller.login.ServiceLoginActivity;
import com.hh.zstseller.ui.base.WebViewActivity;
import com.hh.zstseller.ui.base.WebViewBean;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.waiter.WaiterBindSuccessActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import server.StubServer;

/** The scanner: pay codes while collecting (type 1), and the dispatch of any other code by its kind (type 0). */
@RunWith(RobolectricTestRunner.class)
public class QrScanActivityTest {
    private final Host host;

    public QrScanActivityTest() throws Exception {
        host = new Host();
        // JUnit makes a new instance for each test, so every test starts with its own logged-in
        // session before any screen opens.
        host.login("13800000007", "seller123");
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void aWeChatCodeIsSettledWithTheCodeAndThePayChannel() throws Exception {
        // Store number 2001 gives the store a pay channel, and pay type 2, unlike the discount
        // mode 1 used below, lets a pay code through.
        Activity scan = collecting("2001", 2);
        scan(scan, "134567890123456789");
        StubServer.Request order = host.await("cashier/validateactivebarcode");
        // A pay code is validated with only the amount and no member barcode; the settle request
        // then carries the scanned code plus the channel number and store id from the launch
        // extras.
        assertEquals("88", order.params.get("totalMoney"));
        assertNull(order.params.get("activeBarCode"));
        StubServer.Request settle = host.await("cashier/settleAccounts");
        assertEquals("134567890123456789", settle.params.get("payBarCode"));
        assertEquals("2001", settle.params.get("payStoreNum"));
        assertEquals("101", settle.params.get("shopStoreId"));
        // The receipt opens after the settle reply and shows the order number from that reply.
        Activity receipt = host.next(5);
        assertTrue(receipt instanceof GatherFinishActivity);
        assertEquals("ZST20240518000101", Host.text(receipt, R.id.ordernum));
    }

    @Test
    public void theRestOfAMemberCodeOrderIsPaidWithAWeChatCode() throws Exception {
        Activity scan = collecting("2001", 2);
        // A member code goes out as the barcode, and its reply leaves an amount to pay, which the
        // dialog shows.
        scan(scan, "160012345678");
        assertEquals("160012345678", host.await("cashier/validateactivebarcode").params.get("activeBarCode"));
        Dialog pay = ShadowDialog.getLatestDialog();
        assertEquals("90.00元", Host.text(pay, R.id.pay_ammount));
        pay.findViewById(R.id.pay_scan).performClick(); // 扫码支付: the rest by a pay code

        // While the remainder is pending, a code of the other kind is refused by toast, and only a
        // pay code settles it.
        scan(scan, "100012345678");
        assertEquals("请扫描微信或支付宝二维码！", ShadowToast.getTextOfLatestToast());
        scan(scan, "134567890123456789");
        // The settle request reuses the order number from the first check and pays exactly the
        // remainder.
        StubServer.Request settle = host.await("cashier/settleAccounts");
        assertEquals("ZST20240518000101", settle.params.get("orderNum"));
        assertEquals("134567890123456789", settle.params.get("payBarCode"));
        assertEquals("90.00", settle.params.get("shouldPayMoney"));
        assertTrue(host.next(5) instanceof GatherFinishActivity);
    }

    @Test
    public void codesThisCollectionCannotTakeAreStoppedBeforeSettling() throws Exception {
        Activity scan = collecting("0", 2); // a store with no pay channel
        // The channel check runs before any request, so a store without a channel is stopped by a
        // dialog.
        scan(scan, "284567890123456789");
        assertEquals("当前门店未开通收银功能，如需开通请拨打客服热线", message());
        assertNull(host.server.last("cashier/validateactivebarcode"));

        scan = collecting("2001", 1); // discount mode takes no coupon
        scan(scan, "200012345678");
        assertEquals("当前选择活动为折扣活动，请扫描话呗二维码!", message());
        assertNull(host.server.last("cashier/validateactivebarcode"));

        // An unknown code prefix gets a toast instead of a dialog.
        scan(scan, "990012345678");
        assertEquals("本次扫描只支持助商通、微信、支付宝二维码，请重新扫描", ShadowToast.getTextOfLatestToast());

        // A failed validation shows the server's message, sends no settle request and leaves the
        // scanner open for another code.
        host.server.put("cashier/validateactivebarcode", "{\"state\":0,\"msg\":\"会员卡余额不足\"}");
        scan(scan, "100012345678");
        assertEquals("100012345678", host.await("cashier/validateactivebarcode").params.get("activeBarCode"));
        assertEquals("会员卡余额不足", ShadowToast.getTextOfLatestToast());
        assertNull(host.server.last("cashier/settleAccounts"));
        assertFalse(scan.isFinishing());
    }

    @Test
    public void eachKindOfScannedCodeOpensItsScreen() throws Exception {
        // Each code goes to a fresh general scanner, and started reads the intent that the reply
        // triggers rather than a live activity.
        scan(general(), "281234567890");
        assertEquals("281234567890", host.await("voip/onlineorder/getWriteOffCode").params.get("writeOffCode"));
        Intent writeOff = host.started(5);
        assertEquals(QrCreateCutPriceActivity.class.getName(), writeOff.getComponent().getClassName());
        // A code starting with 28 reaches the write-off screen as type 28, together with the
        // looked-up order whose use code matches the scanned one.
        assertEquals(28, writeOff.getIntExtra("type", 0));
        assertEquals("281234567890", ((CutPriceOrderBean) writeOff.getSerializableExtra("item")).getData().getUseCode());

        scan(general(), "291234567890");
        assertEquals("291234567890", host.await("voip/shop/bargaintasks/wrteoff/detail").params.get("useCode"));
        assertEquals(QrCreateCutPriceActivity.class.getName(), host.started(5).getComponent().getClassName());

        // A waiter code is an address whose tail after the API part becomes the request path, sent
        // with the session token.
        scan(general(), "http://zst-test.vendor.example:10087/sapi/hangb/qr/1001");
        assertTrue(host.await("hangb/qr/1001").params.containsKey("token"));
        Activity bound = host.next(5);
        assertTrue(bound instanceof WaiterBindSuccessActivity);
        assertTrue(Host.texts(bound.getWindow().getDecorView()).contains("示例小店总店"));

        // A pay-code address carries two ids: the first names the detail request, and both go to
        // the bind screen as extras.
        scan(general(), "http://zst-test.vendor.example:10087/scanPay/8001/2001");
        assertTrue(host.await("voip/scanPay/detail/8001").params.containsKey("token"));
        Intent bind = host.started(5);
        assertEquals(BindShopActivity.class.getName(), bind.getComponent().getClassName());
        assertEquals("8001", bind.getStringExtra("originPaycodeId"));
        assertEquals("2001", bind.getStringExtra("no"));

        // An exchange code is a marker, then a colon and JSON, and its two fields become the draw
        // screen's extras.
        scan(general(), "exchangeCode tenZhaoZSTApp:{\"exchangeCode\":\"DJ20240518\",\"userId\":\"u42\"}");
        Intent draw = host.started(5);
        assertEquals(DrawRecodeCodeActivity.class.getName(), draw.getComponent().getClassName());
        assertEquals("DJ20240518", draw.getStringExtra("code"));
        assertEquals("u42", draw.getStringExtra("userid"));

        // An admin-login code opens a confirm screen prefilled with the account; confirming sends
        // the uuid from the address together with the stored token.
        scan(general(), "bi:http://zst-test.vendor.example:10087/sapi/admin/login?uuid=abc123");
        Activity admin = host.next(2);
        assertTrue(admin instanceof ServiceLoginActivity);
        assertEquals("13800000007", Host.text(admin, R.id.login_account));
        admin.findViewById(R.id.activity_service_login_ok).performClick();
        StubServer.Request login = host.await("admin/login");
        assertEquals("abc123", login.params.get("uuid"));
        assertEquals(CsipSharedPreferences.getString("token", ""), login.params.get("token"));
        // The success toast appears only after further looper work, so the looper runs longer
        // before the toast is read.
        host.idle(200);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());

        // Any other web address opens the in-app browser with the full address.
        scan(general(), "https://www.vendor.example/news.html");
        Intent web = host.started(5);
        assertEquals(WebViewActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("https://www.vendor.example/news.html", ((WebViewBean) web.getParcelableExtra(WebViewActivity.WEB_ELEMENT)).getUrl());

        // A code of no known shape only toasts and starts nothing.
        scan(general(), "no kind at all");
        assertEquals("本次扫描只支持网页、核销、分享二维码，请重新扫描", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void aRefusedPayCodeOpensTheBindFailure() throws Exception {
        // A refusal state from the detail request opens the failure screen instead of binding.
        host.server.put("voip/scanPay/detail/8001", "{\"state\":807013,\"msg\":\"该收款码已被其他商家绑定(807013)\"}");
        scan(general(), "http://zst-test.vendor.example:10087/scanPay/8001/2001");
        assertEquals(BindFailActivity.class.getName(), host.started(5).getComponent().getClassName());
    }

    @Test
    public void aFailedCutPriceLookupClosesTheSpinnerAndScansAgain() throws Exception {
        host.server.put("voip/onlineorder/getWriteOffCode", "{\"state\":0,\"msg\":\"核销码不存在\"}");
        host.server.put("voip/shop/bargaintasks/wrteoff/detail", "{\"state\":0,\"msg\":\"砍价单不存在\"}");
        // Both lookup kinds fail the same way. The scanner is stopped first, so spotting again
        // proves that the failure restarted it, and the loading dialog must be closed.
        for (String code : new String[] {"281234567890", "291234567890"}) {
            Activity scan = general();
            scanner(scan).stopSpot();
            scan(scan, code);
            host.until(() -> spotting(scan));
            assertTrue(code, spotting(scan));
            assertFalse(code, ShadowDialog.getLatestDialog().isShowing());
        }
        // Only the toast of the last failure is left to check.
        assertEquals("砍价单不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aWaiterOrPayCodeIsScannedAgainOnlyOnceItsRequestFailed() throws Exception {
        host.server.put("hangb/qr/1001", "{\"state\":0,\"msg\":\"服务员码已失效\"}");
        host.server.put("voip/scanPay/detail/8001", "{\"state\":0,\"msg\":\"收款码不存在\"}");
        for (String code : new String[] {"http://zst-test.vendor.example:10087/sapi/hangb/qr/1001",
                "http://zst-test.vendor.example:10087/scanPay/8001/2001"}) {
            Activity scan = general();
            scanner(scan).stopSpot();
            ((QRCodeView.Delegate) scan).onScanQRCodeSuccess(code);
            assertFalse(code, spotting(scan)); // not while the request is out
            host.until(() -> spotting(scan));
            assertTrue(code, spotting(scan));
            assertFalse(code, ShadowDialog.getLatestDialog().isShowing());
        }
        assertEquals("收款码不存在", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aFailedSettlementIsShownAndTheCodeCanBeScannedAgain() throws Exception {
        host.server.put("cashier/settleAccounts", "{\"state\":0,\"msg\":\"支付失败，请重新扫码\"}");
        Activity scan = collecting("2001", 2);
        // Stopped first so that only the failure path can turn spotting back on.
        scanner(scan).stopSpot();
        scan(scan, "134567890123456789");
        host.await("cashier/settleAccounts");
        host.until(() -> spotting(scan));
        assertEquals("支付失败，请重新扫码", ShadowToast.getTextOfLatestToast());
        assertTrue(spotting(scan));
        // No receipt is started after a failed settlement.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** The scanner as GatherActivity opens it. */
    private Activity collecting(String payStoreNum, int payType) throws Exception {
        // The amount goes into both the pay-amount and value extras, while the channel number and
        // pay type decide which codes are accepted.
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), QrScanActivity.class)
                .putExtra("qrScan_type", 1).putExtra("qrScan_pay_type", payType)
                .putExtra("qrscan_store_id", "101").putExtra("qrscan_pay_ammount", "88")
                .putExtra("qrscan_pay_third_store_id", payStoreNum).putExtra("value", "88"));
    }

    /** The scanner as the home scan button and the waiter's scan open it. */
    private Activity general() throws Exception {
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), QrScanActivity.class));
    }

    /** Hands CODE to the screen the way the scanner view's delegate does. */
    private void scan(Activity scanner, String code) {
        ((QRCodeView.Delegate) scanner).onScanQRCodeSuccess(code);
        // Turning the main looper once lets posted work, such as toasts, run before the test reads
        // it.
        host.idle(0);
    }

    private static QRCodeView scanner(Activity scan) {
        return scan.findViewById(R.id.zxingview);
    }

    /** Whether the scanner looks for a code again. */
    private static boolean spotting(Activity scan) {
        // Reads the scanner view's private spot flag by reflection.
        return ReflectionHelpers.getField(scanner(scan), "mSpotAble");
    }

    /**
     * Fails unless the latest dialog is still showing, then returns its message text.
     */
    private static String message() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return Host.text(dialog, R.id.dialog_msg);
    }
}
