/*
 * Signs in with a waiter account through host.login, starts what login returns, and follows each
 * screen the app opens next while Host's stub server answers the requests. The first test goes
 * from the workbench scan button, through a scan result, to the bind success screen and its record
 * list. The second test opens the waiter profile directly.
 */
package com.hh.zstseller.waiter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hh.zstseller.Host;
import com.hh.zstseller.Qr.QrScanActivity;
import com.hh.zstseller.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** The waiter's jobs: the workbench's scan to a bind, the bind records, the waiter's profile. */
@RunWith(RobolectricTestRunner.class)
public class WaiterJobsTest {
    private final Host host;

    public WaiterJobsTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void theWorkbenchScanBindsAndListsTheBindRecords() throws Exception {
        // The greeting confirms that signing in as a waiter shows the waiter's version of the main
        // screen.
        Activity main = host.launch(host.login("13800000019", "waiter123"));
        View root = main.getWindow().getDecorView();
        assertTrue(Host.texts(root).contains("Hi！服务员，你好"));
        TextView scan = main.findViewById(R.id.activity_add_card_commit_btn);
        assertEquals("扫一扫", scan.getText().toString());
        scan.performClick();
        Activity scanner = host.next(2);
        assertTrue(scanner instanceof QrScanActivity);
        assertFalse(scanner.findViewById(R.id.qr_scan_code).isShown()); // a waiter only scans

        ((QRCodeView.Delegate) scanner).onScanQRCodeSuccess("http://zst-test.vendor.example:10087/sapi/hangb/qr/1001");
        // The decoded link above goes straight to the scanner's QRCodeView.Delegate callback, with
        // no camera involved, and the app moves on to the bind success screen.
        Activity bound = host.next(5);
        assertTrue(bound instanceof WaiterBindSuccessActivity);
        assertEquals("示例小店总店", Host.text(bound, R.id.activity_waiter_bind_success_shop_name));
        // Order number and bind time share one TextView, split by a newline.
        assertEquals("绑定订单编号：HB1001\n绑定时间：2024-05-18 10:30:00",
                Host.text(bound, R.id.activity_waiter_bind_success_no_and_time));

        bound.findViewById(R.id.ivRight_text).performClick(); // 绑定明细
        Activity records = host.next(2);
        assertTrue(records instanceof BindDetailListActivity);
        // host.await returns the request the stub received; the record screen starts at page 1,
        // which is sent as the string "1".
        assertEquals("1", host.await("hangb/share/ordernum/list").params.get("pageNum"));
        RecyclerView list = records.findViewById(R.id.activity_draw_list_list);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> texts = Host.texts(list);
        // Collecting texts from the whole list finds values from either row; the joined text list
        // is the failure message.
        assertTrue(texts.toString(), texts.contains("示例小店分店") && texts.contains("订单编号：HB1002"));
    }

    @Test
    public void theWaiterProfileShowsTheServedDetail() throws Exception {
        host.login("13800000019", "waiter123");
        Activity info = host.launch(new Intent(RuntimeEnvironment.getApplication(), WatierInfoActivity.class));
        // Waits for the staff detail request, then idles the host so the answer is applied before
        // the texts are read.
        host.await("voip/get/staff/detail");
        host.idle(200);
        List<String> texts = Host.texts(info.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("李娜") && texts.contains("女") && texts.contains("服务员")
                && texts.contains("330106199001011234") && texts.contains("早班"));
    }
}
