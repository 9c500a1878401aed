/*
 * Covers the receive-money QR screen. The first test checks the request for the default store's
 * code and the bitmap placed in the image view. It also saves the code to the album and switches
 * to the code of another picked store. The second test checks that a refused code shows the
 * no-channel view. A picked store whose pay number is "0" also gets that view, with no new code
 * request and the save action hidden. Each request is matched on the stub server by its path.
 */
package com.hh.zstseller.gather;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** The receive-money QR: the served code with the app's logo, saved to the album, per store. */
@RunWith(RobolectricTestRunner.class)
public class GatherQrActivityTest {
    private final Host host;

    public GatherQrActivityTest() throws Exception {
        host = new Host();
        // Logging in inside the constructor gives every test a logged-in fresh host.
        host.login("13800000007", "seller123");
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void theStoreCodeIsShownSavedAndSwitchedWithTheStore() throws Exception {
        Activity qr = open();
        StubServer.Request request = host.await("cashier/receiveQrImg");
        assertEquals("2001", request.params.get("payStoreNum"));
        assertEquals("101", request.params.get("shopStoreId"));
        ImageView image = qr.findViewById(R.id.qr_img);
        // The picture arrives asynchronously. The loop idles the looper until a BitmapDrawable is
        // set or ten seconds of wall time pass. The cast below fails if none arrives.
        long end = System.currentTimeMillis() + 10000;
        while (!(image.getDrawable() instanceof BitmapDrawable) && System.currentTimeMillis() < end) {
            host.idle(0);
        }
        assertEquals(200, ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth()); // the served picture, logo drawn on it
        assertEquals("示例小店总店", Host.text(qr, R.id.qr_mendian));

        TextView save = qr.findViewById(R.id.ivRight_text);
        assertEquals("保存到相册", save.getText().toString());
        save.performClick();
        host.idle(0);
        // Saving reports success through a toast once the looper has run.
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());

        qr.findViewById(R.id.pay_change_md).performClick();
        Activity picker = host.next(2);
        // The picker is opened with isOpenPayChannel 1, for stores that have a pay channel.
        assertEquals(1, picker.getIntent().getIntExtra("isOpenPayChannel", 0));
        host.await("voip/shop/store/records");
        ((ListView) picker.findViewById(R.id.list)).getChildAt(1).findViewById(R.id.store_view).performClick();
        Host.dialog().findViewById(R.id.dialog_ok_btn).performClick();
        // The picker's result is handed back by hand. The screen then shows the branch's name.
        shadowOf(qr).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("示例小店分店", Host.text(qr, R.id.qr_mendian));
        host.idle(500);
        // After the switch, the code is requested again with the branch's pay number 2002.
        assertEquals("2002", host.server.last("cashier/receiveQrImg").params.get("payStoreNum"));
    }

    @Test
    public void aStoreWithoutPayChannelOrARefusedCodeShowsTheNoChannelPage() throws Exception {
        host.server.put("cashier/receiveQrImg", "{\"state\":0,\"msg\":\"门店未开通收款\"}");
        Activity qr = open();
        host.await("cashier/receiveQrImg");
        // A refused code swaps the payment view for the no-channel view.
        assertEquals(View.VISIBLE, qr.findViewById(R.id.no_pay_info_view).getVisibility());
        assertEquals(View.GONE, qr.findViewById(R.id.pay_info_view).getVisibility());

        host.close();
        // Host.data gives the default body for a path. Here the branch's pay number is rewritten
        // to "0", and the code endpoint serves a success again.
        host.server.put("voip/shop/store/records", Host.data("voip/shop/store/records").replace("\"payStoreNum\":\"2002\"", "\"payStoreNum\":\"0\""));
        host.server.put("cashier/receiveQrImg", Host.data("cashier/receiveQrImg"));
        qr = open();
        qr.findViewById(R.id.pay_change_md).performClick();
        Activity picker = host.next(2);
        host.await("voip/shop/store/records");
        ((ListView) picker.findViewById(R.id.list)).getChildAt(1).findViewById(R.id.store_view).performClick();
        Host.dialog().findViewById(R.id.dialog_ok_btn).performClick();
        // The count is taken before the result is delivered, so equality afterwards proves that no
        // code was requested for the branch.
        int asked = host.count("cashier/receiveQrImg");
        shadowOf(qr).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        host.idle(300);
        assertEquals(asked, host.count("cashier/receiveQrImg"));
        assertEquals(View.VISIBLE, qr.findViewById(R.id.no_pay_info_view).getVisibility());
        // With no code shown, the save action is hidden.
        assertEquals(View.GONE, qr.findViewById(R.id.ivRight_text).getVisibility());
    }

    private Activity open() throws Exception {
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), GatherQrActivity.class));
    }
}
