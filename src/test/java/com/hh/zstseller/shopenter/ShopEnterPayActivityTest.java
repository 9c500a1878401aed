/*
 * Drives ShopEnterPayActivity through its two payment choices and checks what reaches the server
 * and which screen follows. The screen is launched with a username and agent id. The
 * activation-code path checks three cases in turn: the empty-field toast, a refused code, and an
 * accepted code. The accepted code leads to PayForVipActivity, whose confirm button sends the
 * order and starts LoginActivity with autologin. The Alipay path shows the 1999 price and sends
 * payWay 1. It ends with the "支付未完成" toast while the membership screen stays open. Both tests read
 * the order JSON through order, which URL-decodes the data parameter of the ordernum request.
 */
package com.hh.zstseller.shopenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.login.LoginActivity;
import com.hh.zstseller.main.PayForVipActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.net.URLDecoder;

import server.StubServer;

/** The entry-fee step: an activation code, or a payment that ends unpaid. */
@RunWith(RobolectricTestRunner.class)
public class ShopEnterPayActivityTest {
    @Test
    public void activationCodeIsCheckedAndOpensTheMembershipThenLogin() throws Exception {
        Host host = new Host();
        Activity screen = open(host);
        host.tap(screen, R.id.activity_shop_enter_pay_alive_layout); // ButterKnife takes the next click after the looper turns
        TextView next = screen.findViewById(R.id.activity_shop_enter_next);
        assertEquals("确认激活", next.getText().toString());
        // Choosing the code option does two things, relabelling the next button and showing the
        // code field, and both are checked before any click.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.activity_shop_enter_pay_alive_code_layout).getVisibility());
        next.performClick();
        // The empty-code case ends on the screen itself: a toast, and no request recorded for the
        // activecode path.
        host.idle(0);
        assertEquals("激活码不能为空", ShadowToast.getTextOfLatestToast());
        assertNull(host.server.last("voip/recharge/valid/activecode"));

        ((TextView) screen.findViewById(R.id.activity_shop_enter_pay_code)).setText("ACT20240518");
        next.performClick();
        // The validation request carries the typed code and the agentId 3001 passed in the launch
        // intent by open.
        StubServer.Request check = host.await("voip/recharge/valid/activecode");
        assertEquals("POST", check.method);
        assertEquals("ACT20240518", check.params.get("activeCode"));
        assertEquals("3001", check.params.get("agentId"));
        assertNull("the server stand-in refuses every code", host.next(1));

        // The one exception: this test has the server accept the code.
        host.server.put("voip/recharge/valid/activecode", "{\"state\":1,\"msg\":\"激活码验证成功\"}");
        // The same click again, now answered with state 1. The membership screen is then expected
        // to appear within host.next(5).
        next.performClick();
        Activity vip = host.next(5);
        assertTrue(vip instanceof PayForVipActivity);
        JSONObject bean = new JSONObject(vip.getIntent().getStringExtra("data"));
        // The bean marks this route with payWay "11"; the Alipay test below expects "1" in its
        // order.
        assertEquals("11", bean.getString("payWay"));
        assertEquals("ACT20240518", bean.getString("activeCode"));

        vip.findViewById(R.id.acitivty_pay_for_vip).performClick();
        // order waits for the ordernum request. Finding activeCode in its data ties the order to
        // the code validated earlier.
        assertTrue(order(host).contains("\"activeCode\":\"ACT20240518\""));
        // The login screen is read from the application's queue of started activities, not from
        // the membership screen's.
        Intent login = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("autologin", false));
    }

    @Test
    public void alipayEndsUnpaidWithNoSuccessScreen() throws Exception {
        Host host = new Host();
        Activity screen = open(host);
        host.tap(screen, R.id.activity_shop_enter_pay_ali_layout); // ButterKnife takes the next click after the looper turns
        TextView next = screen.findViewById(R.id.activity_shop_enter_next);
        // The label carries the package price 1999, which the order later sends as packagePrice.
        assertEquals("确认支付1999", next.getText().toString());
        next.performClick();
        Activity vip = host.next(5);
        assertTrue(vip instanceof PayForVipActivity);

        vip.findViewById(R.id.acitivty_pay_for_vip).performClick();
        String data = order(host);
        assertTrue(data, data.contains("\"payWay\":\"1\"") && data.contains("\"packagePrice\":\"1999\""));
        assertTrue(ShadowToast.showedToast("支付未完成"));
        // No further screen and a membership screen that is not finishing: an unpaid result leaves
        // the user where they were.
        assertNull(host.next(1));
        assertFalse(vip.isFinishing());
    }

    /**
     * The agentId extra set here is the value later asserted in the activecode request.
     */
    private static Activity open(Host host) throws Exception {
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), ShopEnterPayActivity.class)
                .putExtra("username", "13900000001").putExtra("agentId", "3001"));
    }

    /** The PayBean JSON the app sent with the order request. */
    private static String order(Host host) throws Exception {
        // The data parameter arrives URL-encoded, so it is decoded as UTF-8 before the callers
        // search it for JSON fields.
        return URLDecoder.decode(host.await("voip/recharge/venture/partners/ordernum").params.get("data"), "UTF-8");
    }
}
