/*
 * Drives the pay-code binding flow end to end under Robolectric. A logged-in Host launches the QR
 * scanner, feeds it a scanned pay-code URL, and then follows each started activity through the
 * bind screen, the store picker and the success screen. The single test checks four things:
 * confirming without a newly picked store sends nothing, the picker's result replaces the shown
 * store name, the rebinding dialog names the old and new store, and the POST carries the picked
 * store's id.
 */
package com.hh.zstseller.bindshop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ListView;

import com.hh.zstseller.Host;
import com.hh.zstseller.Qr.QrScanActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.gather.StoreListActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import server.StubServer;

/** Binding a scanned pay code to a store: BindShopActivity, the store picker, BindSuccessActivity. */
@RunWith(RobolectricTestRunner.class)
public class BindShopActivityTest {
    private final Host host;

    /**
     * JUnit builds a new instance for each test method, so every test runs with its own logged-in
     * Host.
     */
    public BindShopActivityTest() throws Exception {
        host = new Host();
        host.login("13800000007", "seller123");
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void aScannedPayCodeIsMovedToThePickedStore() throws Exception {
        Activity scanner = host.launch(new Intent(RuntimeEnvironment.getApplication(), QrScanActivity.class));
        ((QRCodeView.Delegate) scanner).onScanQRCodeSuccess("http://zst-test.vendor.example:10087/scanPay/8001/2001");
        Activity bind = host.next(5);
        assertTrue(bind instanceof BindShopActivity);
        assertEquals("ID:8001", Host.text(bind, R.id.activity_bind_shop_id));
        assertEquals("示例小店总店", Host.text(bind, R.id.activity_bind_shop_storename)); // bound before

        // With no new store chosen, confirming only shows the choose-a-store toast, and the
        // binding path never reaches the server.
        host.tap(bind, R.id.activity_bind_shop_confim);
        assertEquals("请选择门店！", ShadowToast.getTextOfLatestToast());
        assertNull(host.server.last("voip/mini/scanPay/8001/2001"));

        host.tap(bind, R.id.activity_bind_shop_select_store);
        Activity picker = host.next(2);
        assertTrue(picker instanceof StoreListActivity);
        host.await("voip/shop/store/records");
        ListView rows = picker.findViewById(R.id.list);
        // Row 1 is the second store. After the dialog's OK, the picker's result code and intent
        // are passed to receiveResult, which hands them to the bind screen's onActivityResult.
        rows.getChildAt(1).findViewById(R.id.store_view).performClick();
        Host.dialog().findViewById(R.id.dialog_ok_btn).performClick();
        shadowOf(bind).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("示例小店分店", Host.text(bind, R.id.activity_bind_shop_storename));

        bind.findViewById(R.id.activity_bind_shop_confim).performClick();
        Dialog confirm = Host.dialog();
        assertEquals("更换绑定确认", Host.text(confirm, R.id.dialog_user_info_varfy));
        // The dialog lists the code number, the old store and the new store on three lines.
        assertEquals("编号：8001\n原先绑定:示例小店总店\n当前绑定:示例小店分店",
                Host.text(confirm, R.id.dialog_user_info_varfy_info));
        confirm.findViewById(R.id.dialog_uerinfo_vary_ok).performClick();
        StubServer.Request request = host.await("voip/mini/scanPay/8001/2001");
        assertEquals("POST", request.method);
        // 102 is the id sent for the store picked from row 1.
        assertEquals("102", request.params.get("shopStoreId"));

        Activity success = host.next(5);
        assertTrue(success instanceof BindSuccessActivity);
        assertEquals("您已成功绑定\n【示例小店分店】", Host.text(success, R.id.activity_bind_success_name));
        success.findViewById(R.id.activity_bind_weixin).performClick(); // try the code in WeChat
        // The button starts an activity in another app's package rather than one of this app's
        // screens.
        assertEquals("com.tencent.mm", shadowOf(success).getNextStartedActivity().getComponent().getPackageName());
        success.findViewById(R.id.ivRight_text).performClick(); // 返回首页
        // The title bar's right text finishes the success screen instead of starting another one.
        assertTrue(success.isFinishing());
    }
}
