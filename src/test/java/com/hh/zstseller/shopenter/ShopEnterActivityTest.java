/*
 * Walks merchant registration in one test: the username extra prefills the inviter field and locks
 * it, and an invalid phone blocks the SMS request. With the whole form filled in, the next button
 * first checks the inviter by GET, then submits the shop by POST, then opens the entry-fee screen
 * with the new account, the shop name and the agent id.
 */
package com.hh.zstseller.shopenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Merchant registration: SMS code, inviter check and submit, then the entry-fee step. */
@RunWith(RobolectricTestRunner.class)
public class ShopEnterActivityTest {
    @Test
    public void smsCodeInviterCheckAndSubmitOpenTheEntryFeeStep() throws Exception {
        Host host = new Host();
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), ShopEnterActivity.class)
                .putExtra("username", "13800000007"));
        TextView inviter = screen.findViewById(R.id.shop_enter_inviter_text);
        assertEquals("13800000007", inviter.getText().toString());
        assertFalse(inviter.isEnabled());

        set(screen, R.id.shop_enter_account_text, "1390000");
        host.tap(screen, R.id.shop_enter_send_validata_code);
        assertEquals("请填写正确的手机号", ShadowToast.getTextOfLatestToast());
        assertNull(host.server.last("voip/v2/smsSecurityCode"));
        set(screen, R.id.shop_enter_account_text, "13900000001");
        screen.findViewById(R.id.shop_enter_send_validata_code).performClick();
        StubServer.Request sms = host.await("voip/v2/smsSecurityCode");
        assertEquals("13900000001", sms.params.get("userName"));
        assertEquals("13900000001", sms.params.get("phone"));
        assertEquals("11", sms.params.get("type"));
        assertTrue(ShadowToast.showedToast("发送成功"));

        set(screen, R.id.shop_enter_validata_code_text, "654321");
        set(screen, R.id.shop_enter_password_text, "shop123");
        set(screen, R.id.shop_enter_password_again_text, "shop123");
        set(screen, R.id.shop_enter_name_text, "张三");
        set(screen, R.id.shop_enter_phone_text, "13900000002");
        set(screen, R.id.shop_enter_people_card_text, "110101199001011234");
        set(screen, R.id.shop_enter_shop_name_text, "三号小店");
        screen.findViewById(R.id.activity_shop_enter_next).performClick();
        // The check uses the prefilled inviter as referenceUsername, and the submit only follows
        // after it.
        StubServer.Request check = host.await("add/inviter/username");
        assertEquals("GET", check.method);
        assertEquals("13800000007", check.params.get("referenceUsername"));
        assertEquals("三号小店", check.params.get("shopName"));
        StubServer.Request submit = host.await("add/shop/v2");
        assertEquals("POST", submit.method);
        assertEquals("三号小店", submit.params.get("shopName"));
        assertEquals("张三", submit.params.get("legalPerson"));
        assertEquals("13900000002", submit.params.get("legalPersonPhone"));
        assertEquals("13900000001", submit.params.get("userName"));
        assertEquals("shop123", submit.params.get("password"));
        assertEquals("654321", submit.params.get("smsSecurityCode"));
        assertEquals("110101199001011234", submit.params.get("idCard"));
        // None of these three was typed into the form; the screen gets them after the inviter
        // check that precedes the submit.
        assertEquals("5001", submit.params.get("referenceId"));
        assertEquals("1", submit.params.get("referenceType"));
        assertEquals("3001", submit.params.get("agentId"));

        // On success the entry-fee screen opens with the account, the shop name as usernick, and
        // the agent id.
        Activity pay = host.next(5);
        assertTrue(pay instanceof ShopEnterPayActivity);
        assertEquals("13900000001", pay.getIntent().getStringExtra("username"));
        assertEquals("三号小店", pay.getIntent().getStringExtra("usernick"));
        assertEquals("3001", pay.getIntent().getStringExtra("agentId"));
    }

    /**
     * Writes a field's text straight through setText, with no typing events.
     */
    private static void set(Activity screen, int id, String text) {
        ((TextView) screen.findViewById(id)).setText(text);
    }
}
