/*
 * Checks the 推广码 screen: it asks voip/shop/playbill for poster type 0, then loads the returned QR
 * image. Saving that image shows a toast. An empty expQrurl shows the no_qr_img picture instead.
 */
package com.hh.zstseller.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** 推广码: the member promotion poster from voip/shop/playbill, saved to the album. */
@RunWith(RobolectricTestRunner.class)
public class InviteVipActivityTest {
    private final Host host;

    public InviteVipActivityTest() throws Exception {
        host = new Host();
        // The playbill request is made on launch, so the token must be stored first.
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void posterIsShownAndSaved() throws Exception {
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), InviteVipActivity.class));
        assertEquals("0", host.await("voip/shop/playbill").params.get("billImgType"));
        assertEquals("推广码", Host.text(screen, R.id.tvTitle));
        ImageView qr = screen.findViewById(R.id.qr_img);
        // The QR image loads after the response arrives, so the test waits until it turns into a
        // BitmapDrawable.
        host.until(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertNotNull("the poster's QR image loaded", qr.getDrawable());

        TextView save = screen.findViewById(R.id.ivRight_text);
        assertEquals("保存到相册", save.getText().toString());
        save.performClick();
        // Gives the save work time to finish and show its toast.
        host.idle(100);
        assertEquals("图片已保存到相册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void noPosterAddressShowsTheNoCodePicture() throws Exception {
        // state 1 with an empty expQrurl is a success that has no image address to load.
        host.server.put("voip/shop/playbill", "{\"state\":1,\"msg\":\"\",\"expQrurl\":\"\"}");
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), InviteVipActivity.class));
        host.await("voip/shop/playbill");
        ImageView qr = screen.findViewById(R.id.qr_img);
        assertTrue(qr.getDrawable() != null);
        // The placeholder is checked by its resource id, so any image loaded from elsewhere would
        // fail here.
        assertEquals(R.mipmap.no_qr_img, org.robolectric.Shadows.shadowOf(qr.getDrawable()).getCreatedFromResId());
    }
}
