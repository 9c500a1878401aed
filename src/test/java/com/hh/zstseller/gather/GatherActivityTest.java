/*
 * Follows payment collection against the stub server. Tests cover the membership gate on the home
 * pay button, the amount keypad, the store picker and discount-activity choice, and the extras
 * passed to the scanner. They also cover the order and settlement requests and the receipt screen.
 * Most tests log in, launch GatherActivity, wait for the discount request it sends for the default
 * store, then enter an amount through type(). A scan is simulated by calling the scanner's
 * QRCodeView.Delegate callback directly. Dialogs are reached through Host.dialog(), and activity
 * results are handed back by hand with receiveResult.
 */
package com.hh.zstseller.gather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hh.zstseller.Bean.ActivityBean;
import com.hh.zstseller.Bean.PayResultInfo;
import com.hh.zstseller.Host;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.Qr.QrScanActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.main.PayForVipActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import server.StubServer;

/** Collecting a payment: amount on the keypad, store and discount, the scanned code, the receipt. */
@RunWith(RobolectricTestRunner.class)
public class GatherActivityTest {
    private final Host host;

    public GatherActivityTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void theHomePayButtonStopsAtTheMembershipCheckThenOpensCollecting() throws Exception {
        // login returns the home-screen intent, which is launched next.
        Intent main = host.login("13800000007", "seller123");
        Activity home = host.launch(main);
        home.findViewById(R.id.forpay).performClick();
        // Without the membership count, the pay button opens the membership page instead of
        // collecting.
        assertTrue(host.next(2) instanceof PayForVipActivity);

        CsipSharedPreferences.putInt("PARTNERSCOUNT", 1); // paid, set by this test alone
        // With PARTNERSCOUNT set to 1, the same button opens collecting, preset to the default
        // store's name.
        home.findViewById(R.id.forpay).performClick();
        Activity gather = host.next(2);
        assertTrue(gather instanceof GatherActivity);
        assertEquals("示例小店总店", Host.text(gather, R.id.gather_md));
    }

    @Test
    public void memberCodeIsSettledInCashAndTheReceiptCollectsAgain() throws Exception {
        host.login("13800000007", "seller123");
        Activity gather = host.launch(new Intent(RuntimeEnvironment.getApplication(), GatherActivity.class));
        // The discount request on start is made for store 101, and the label shows the served
        // discount.
        assertEquals("101", host.await("cashier/integralactive/discount").params.get("shopStoreId"));
        assertEquals("9折", Host.text(gather, R.id.gather_zk));

        gather.findViewById(R.id.gather_ok_btn).performClick();
        // An empty amount is refused with a toast, and no scanner is started.
        assertEquals("输入金额不能为空或为0", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(gather).getNextStartedActivity());

        type(gather, R.id.key_1, R.id.key_2, R.id.key_8, R.id.key_dot, R.id.key_5, R.id.key_ok);
        // The digit and dot keys build 128.5. The trailing ok key adds no character.
        assertEquals("128.5", Host.text(gather, R.id.gather_value));
        gather.findViewById(R.id.gather_ok_btn).performClick();
        Activity scan = host.next(2);
        assertTrue(scan instanceof QrScanActivity);
        // qrScan_type 1 is payment mode. The scanner also receives the pay number of the default
        // store, 2001.
        assertEquals(1, scan.getIntent().getIntExtra("qrScan_type", 0));
        assertEquals("2001", scan.getIntent().getStringExtra("qrscan_pay_third_store_id"));

        // Stubs the order with 118.50 to pay out of 128.50, and the settlement with the same order
        // number. The receipt values below follow from these two bodies.
        host.server.put("cashier/validateactivebarcode", "{\"state\":1,\"msg\":\"下单成功\",\"data\":{\"differenceAmount\":\"0\","
                + "\"orderNum\":\"ZST20240518000202\",\"shouldPayMoney\":\"118.50\",\"totalMoney\":\"128.50\"}}");
        host.server.put("cashier/settleAccounts", "{\"state\":1,\"msg\":\"结算成功\",\"data\":{\"totalMoney\":\"128.50\","
                + "\"shouldPayMoney\":\"118.50\",\"orderNum\":\"ZST20240518000202\",\"payTime\":\"1715990400\"}}");
        ((QRCodeView.Delegate) scan).onScanQRCodeSuccess("100012345678");
        StubServer.Request order = host.await("cashier/validateactivebarcode");
        assertEquals("101", order.params.get("shopStoreId"));
        assertEquals("128.5", order.params.get("totalMoney"));
        // discountType is 2 when no activity was chosen. After an activity is picked in the next
        // test, it is 1.
        assertEquals("2", order.params.get("discountType"));
        assertEquals("100012345678", order.params.get("activeBarCode"));

        View pay = Host.dialog().findViewById(R.id.pay_action);
        // The order result appears in a dialog, with the payable amount followed by the currency
        // unit.
        assertEquals("118.50元", ((TextView) Host.dialog().findViewById(R.id.pay_ammount)).getText().toString());
        pay.performClick();
        Host.dialog().findViewById(R.id.dialog_ok_btn).performClick(); // 确认收款: the cash is taken
        StubServer.Request settle = host.await("cashier/settleAccounts");
        assertEquals("ZST20240518000202", settle.params.get("orderNum"));
        assertEquals("118.50", settle.params.get("shouldPayMoney"));
        // A cash settlement sends no payment barcode.
        assertNull(settle.params.get("payBarCode"));

        Activity receipt = host.next(5);
        assertTrue(receipt instanceof GatherFinishActivity);
        assertEquals("118.50元", Host.text(receipt, R.id.realAmmount));
        assertEquals("128.50元", Host.text(receipt, R.id.totalAccmount));
        // The deduction is the difference of the two served amounts: 128.50 - 118.50 = 10.0.
        assertEquals("10.0", Host.text(receipt, R.id.dkAmmount));
        assertEquals("ZST20240518000202", Host.text(receipt, R.id.ordernum));
        assertEquals("13800000007", Host.text(receipt, R.id.syyId));
        TextView again = receipt.findViewById(R.id.gather_go_btn);
        assertEquals("再次收款", again.getText().toString());
        again.performClick();
        assertTrue(host.next(2) instanceof GatherActivity);
        // Collecting again opens a fresh collecting screen and finishes the receipt.
        assertTrue(receipt.isFinishing());
    }

    @Test
    public void aPickedStoreAndDiscountActivityGoToTheScannerAndTheOrder() throws Exception {
        host.login("13800000007", "seller123");
        Activity gather = host.launch(new Intent(RuntimeEnvironment.getApplication(), GatherActivity.class));
        host.await("cashier/integralactive/discount");

        host.tap(gather, R.id.gather_more);
        Activity picker = host.next(2);
        assertTrue(picker instanceof StoreListActivity);
        // The store link opens the picker with store_mode 1 and waits for a result.
        assertEquals(1, picker.getIntent().getIntExtra("store_mode", 0));
        StubServer.Request list = host.await("voip/shop/store/records");
        // The picker asks only for stores that are in effect and have an open pay channel.
        assertEquals("1", list.params.get("isOpenPayChannel"));
        assertEquals("1", list.params.get("isEffect"));
        ListView rows = picker.findViewById(R.id.list);
        assertEquals(2, rows.getAdapter().getCount());
        // A child count of 2 confirms both rows are laid out, so getChildAt(1) is a real row.
        assertEquals(2, rows.getChildCount());
        View branch = rows.getChildAt(1);
        assertTrue(Host.texts(branch).contains("示例小店分店"));
        branch.findViewById(R.id.store_view).performClick();
        Dialog confirm = Host.dialog();
        assertEquals("选择该门店为默认门店？", Host.text(confirm, R.id.dialog_msg));
        confirm.findViewById(R.id.dialog_ok_btn).performClick();
        // Confirming sets RESULT_OK at once. The picker is finishing only after the looper has run
        // further, hence the idle before the check.
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        host.idle(300);
        assertTrue(picker.isFinishing());
        // The picker's result is passed to the collecting screen by hand, as a user flow would
        // deliver it.
        shadowOf(gather).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("示例小店分店", Host.text(gather, R.id.gather_md));
        host.idle(500);
        // Switching stores fetches the discounts again, now for store 102.
        assertEquals("102", host.server.last("cashier/integralactive/discount").params.get("shopStoreId"));

        gather.findViewById(R.id.gather_zk_view).performClick(); // first tap: discount mode
        gather.findViewById(R.id.gather_zk_view).performClick(); // second tap: the activity list
        ListView activities = Host.dialog().findViewById(R.id.dialog_list);
        assertEquals(2, activities.getAdapter().getCount());
        // Position 1 picks the second served activity, id 602. Its id is stored in preferences
        // under activity_info and its 8折 replaces the label.
        activities.performItemClick(null, 1, 1);
        host.idle(0);
        assertEquals("8折", Host.text(gather, R.id.gather_zk));
        assertEquals("602", CsipSharedPreferences.getString("activity_info", ""));

        type(gather, R.id.key_5, R.id.key_0, R.id.key_ok);
        gather.findViewById(R.id.gather_ok_btn).performClick();
        Activity scan = host.next(2);
        Intent intent = scan.getIntent();
        // With an activity chosen, the scanner gets pay type 1, the activity parcel, store 102 and
        // its pay number 2002.
        assertEquals(1, intent.getIntExtra("qrScan_pay_type", 0));
        assertEquals("602", ((ActivityBean) intent.getParcelableExtra("qrScan_pay_active")).getId());
        assertEquals("102", intent.getStringExtra("qrscan_store_id"));
        assertEquals("2002", intent.getStringExtra("qrscan_pay_third_store_id"));

        ((QRCodeView.Delegate) scan).onScanQRCodeSuccess("110012345678");
        StubServer.Request order = host.await("cashier/validateactivebarcode");
        assertEquals("1", order.params.get("discountType"));
        assertEquals("602", order.params.get("activeNum"));
        // discountRate 8 comes from the chosen 8折, and totalMoney 50 from the keys 5 and 0.
        assertEquals("8", order.params.get("discountRate"));
        assertEquals("50", order.params.get("totalMoney"));
    }

    @Test
    public void aStoreWithoutDiscountActivitiesCollectsWithoutDiscount() throws Exception {
        host.login("13800000007", "seller123");
        // An empty activity list disables the discount row, hides its arrow and leaves the label
        // at its default text.
        host.server.put("cashier/integralactive/discount", "{\"state\":1,\"msg\":\"获取成功\",\"data\":{\"integralDiscountActive\":[]}}");
        Activity gather = host.launch(new Intent(RuntimeEnvironment.getApplication(), GatherActivity.class));
        host.await("cashier/integralactive/discount");
        assertEquals("折扣活动", Host.text(gather, R.id.gather_zk));
        assertFalse(gather.findViewById(R.id.gather_zk_view).isEnabled());
        assertEquals(View.GONE, gather.findViewById(R.id.activity_zk_arrow).getVisibility());
        // The amount is typed without the ok key and still reads 30.
        type(gather, R.id.key_3, R.id.key_0);
        gather.findViewById(R.id.gather_ok_btn).performClick();
        Intent scan = shadowOf(gather).getNextStartedActivity();
        // Without an activity the scanner gets pay type 2 and the typed amount as a string.
        assertEquals(2, scan.getIntExtra("qrScan_pay_type", 0));
        assertEquals("30", scan.getStringExtra("qrscan_pay_ammount"));
    }

    @Test
    public void discountModeEndsWhenThePickedStoreHasNoActivities() throws Exception {
        host.login("13800000007", "seller123");
        Activity gather = host.launch(new Intent(RuntimeEnvironment.getApplication(), GatherActivity.class));
        host.await("cashier/integralactive/discount");
        // This tap turns on discount mode with the served activity.
        gather.findViewById(R.id.gather_zk_view).performClick(); // discount mode, 9折
        host.server.put("cashier/integralactive/discount", "{\"state\":1,\"msg\":\"获取成功\",\"data\":{\"integralDiscountActive\":[]}}");
        host.tap(gather, R.id.gather_more);
        // The count is taken before picking, so awaitNext waits for a discount request newer than
        // this count.
        int before = host.count("cashier/integralactive/discount");
        // The picker is never shown. Its result is simulated with the second entry of
        // ProfileDo.userShopStores.
        shadowOf(gather).receiveResult(shadowOf(gather).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("store", ProfileDo.userShopStores.get(1)));
        host.awaitNext("cashier/integralactive/discount", before);
        type(gather, R.id.key_3, R.id.key_0);
        gather.findViewById(R.id.gather_ok_btn).performClick();
        Intent scan = shadowOf(gather).getNextStartedActivity();
        assertEquals(2, scan.getIntExtra("qrScan_pay_type", 0));
        // The new store's empty activity list turns discount mode off: pay type 2 and no activity
        // parcel.
        assertNull(scan.getParcelableExtra("qrScan_pay_active"));
    }

    @Test
    public void aZeroAmountWithDecimalsIsRefused() throws Exception {
        host.login("13800000007", "seller123");
        Activity gather = host.launch(new Intent(RuntimeEnvironment.getApplication(), GatherActivity.class));
        type(gather, R.id.key_dot, R.id.key_0, R.id.key_0);
        // A dot pressed first reads "0.", and the two zeros fill the decimals.
        assertEquals("0.00", Host.text(gather, R.id.gather_value));
        // 0.00 is refused like an empty amount.
        gather.findViewById(R.id.gather_ok_btn).performClick();
        assertEquals("输入金额不能为空或为0", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(gather).getNextStartedActivity());
    }

    @Test
    public void theKeypadKeepsTheAmountWellFormed() throws Exception {
        host.login("13800000007", "seller123");
        Activity gather = host.launch(new Intent(RuntimeEnvironment.getApplication(), GatherActivity.class));
        type(gather, R.id.key_0, R.id.key_0, R.id.key_5);
        assertEquals("5", Host.text(gather, R.id.gather_value)); // a leading zero gives way
        // Deleting the 5 empties the amount, so the dot starts a fresh "0.".
        type(gather, R.id.key_del, R.id.key_dot, R.id.key_5, R.id.key_1, R.id.key_2);
        assertEquals("0.51", Host.text(gather, R.id.gather_value)); // a dot first reads "0.", two decimals at most
        // Four deletions clear the four characters of 0.51. Of the eight nines, only seven fit.
        type(gather, R.id.key_del, R.id.key_del, R.id.key_del, R.id.key_del,
                R.id.key_9, R.id.key_9, R.id.key_9, R.id.key_9, R.id.key_9, R.id.key_9, R.id.key_9, R.id.key_9);
        assertEquals("9999999", Host.text(gather, R.id.gather_value)); // no more than 9999999
    }

    @Test
    public void theReceiptGoesHomeOnDoneAndOnBack() throws Exception {
        host.login("13800000007", "seller123");
        // The receipt is launched directly with a PayResultInfo extra. The same intent is reused
        // for the second launch.
        Intent paid = new Intent(RuntimeEnvironment.getApplication(), GatherFinishActivity.class)
                .putExtra("payresult", new PayResultInfo("100.00", "90.00", "ZST20240518000101", "1715990400"));
        Activity receipt = host.launch(paid);
        receipt.findViewById(R.id.gather_finsh_btn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(receipt).getNextStartedActivity().getComponent().getClassName());
        assertTrue(receipt.isFinishing());

        receipt = host.launch(paid);
        // The back key, like the done button, opens the home screen and finishes the receipt.
        receipt.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(MainActivity.class.getName(), shadowOf(receipt).getNextStartedActivity().getComponent().getClassName());
        assertTrue(receipt.isFinishing());
    }

    /** Opens the amount keypad and taps KEYS on it. */
    private void type(Activity gather, int... keys) {
        gather.findViewById(R.id.gather_value).performClick();
        // The keypad is the app's most recent popup window, found through the application shadow.
        PopupWindow keypad = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Fails at once if the tap on the amount did not open the keypad.
        assertTrue(keypad.isShowing());
        for (int key : keys) {
            keypad.getContentView().findViewById(key).performClick();
        }
        gather.findViewById(R.id.gather_value).performClick(); // closes it, as a second tap does
        // Running posted work lets the amount view show its final text before callers read it.
        host.idle(0);
    }
}
