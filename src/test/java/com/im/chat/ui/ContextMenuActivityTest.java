/*
 * Launches ContextMenuActivity with an EMMessage in the message extra and compares the texts of
 * its window, in order, with the items expected for that kind of message. A click on an item must
 * finish the menu with that item's RESULT_ITEM_ code, which is read from the activity shadow. A
 * new menu is opened before each further click, because the clicked one is finishing.
 */
package com.im.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.RalveRo.constant.RedPacketAttrs;
import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hyphenate.chat.EMMessage;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The long-press menu of a message: the items that suit its kind, each handing its choice back. */
@RunWith(RobolectricTestRunner.class)
public class ContextMenuActivityTest {
    private final Host host;

    public ContextMenuActivityTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void aTextMessageOffersCopyDeleteAndForward() throws Exception {
        EMMessage text = EMMessage.createTxtSendMessage("到店请出示会员码", "im_13900000001");
        Activity menu = open(text);
        assertEquals(Arrays.asList("复制", "删除", "转发"), Host.texts(menu.getWindow().getDecorView()));
        menu.findViewById(R.id.copy).performClick();
        assertEquals(ContextMenuActivity.RESULT_ITEM_COPY, shadowOf(menu).getResultCode());
        assertTrue(menu.isFinishing());

        menu = open(text);
        menu.findViewById(R.id.delete).performClick();
        assertEquals(ContextMenuActivity.RESULT_ITEM_DELETE, shadowOf(menu).getResultCode());

        menu = open(text);
        menu.findViewById(R.id.forward).performClick();
        assertEquals(ContextMenuActivity.RESULT_ITEM_FORWARD, shadowOf(menu).getResultCode());
    }

    @Test
    public void anImageIsForwardedButARedPacketOnlyDeleted() throws Exception {
        // An image message keeps delete and forward but has no copy item.
        Activity menu = open(EMMessage.createImageSendMessage("/sdcard/zst/a.jpg", false, "im_13900000001"));
        assertEquals(Arrays.asList("删除", "转发"), Host.texts(menu.getWindow().getDecorView()));

        EMMessage packet = EMMessage.createTxtSendMessage("[红包]恭喜发财", "g1001");
        // The red-packet attribute alone makes this text message count as a red packet, which cuts
        // the menu down to delete.
        packet.setAttribute(RedPacketAttrs.RED_PACKET_ATTR, "{\"redpacketId\":\"rp3001\"}");
        menu = open(packet);
        assertEquals(Arrays.asList("删除"), Host.texts(menu.getWindow().getDecorView()));
        // Copy is absent from the view tree, while recall exists but is hidden.
        assertNull(menu.findViewById(R.id.copy));
        assertEquals(View.GONE, menu.findViewById(R.id.recall).getVisibility());
    }

    private Activity open(EMMessage message) throws Exception {
        // Each call launches a new menu for the given message.
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), ContextMenuActivity.class).putExtra("message", message));
    }
}
