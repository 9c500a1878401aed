/*
 * Checks the forgotten-password flow on FindPwdActivity. A helper fills phone, code and both
 * password fields; tests then tap the code button or the confirm button and assert on the POST
 * requests and toasts. Local checks must stop a request, while a server refusal leaves the screen
 * open.
 */
package com.hh.zstseller.login;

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

/** Find password: the SMS code, then the new password, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class FindPwdActivityTest {
    @Test
    public void smsCodeThenNewPasswordClosesTheScreen() throws Exception {
        // No token is stored, since this flow runs before login.
        Host host = new Host();
        Activity screen = open(host, "newpass1", "newpass1");
        screen.findViewById(R.id.tvVerify).performClick();
        StubServer.Request sms = host.await("voip/v2/smsSecurityCode");
        assertEquals("POST", sms.method);
        assertEquals("13800000007", sms.params.get("userName"));
        // smsType 1 marks the code as one for password recovery in this request.
        assertEquals("1", sms.params.get("smsType"));
        // The code button is disabled after sending, which blocks a second request while the
        // countdown runs.
        assertFalse(screen.findViewById(R.id.tvVerify).isEnabled());

        screen.findViewById(R.id.btnConfirm).performClick();
        StubServer.Request reset = host.await("voip/forgetpwd");
        assertEquals("POST", reset.method);
        assertEquals("13800000007", reset.params.get("userName"));
        assertEquals("newpass1", reset.params.get("newPassword"));
        // The code sent is whatever is in etVerify; the server here accepts the filled value.
        assertEquals("123456", reset.params.get("smsSecurityCode"));
        assertTrue(ShadowToast.showedToast("修改密码成功"));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void emptyOrMismatchedPasswordIsRefusedAndAServerRefusalKeepsTheScreen() throws Exception {
        Host host = new Host();
        Activity screen = open(host, "", "");
        screen.findViewById(R.id.btnConfirm).performClick();
        // An empty new password is checked before the mismatch check.
        assertEquals("请输入新密码！", ShadowToast.getTextOfLatestToast());
        ((TextView) screen.findViewById(R.id.etNewPwd)).setText("newpass1");
        ((TextView) screen.findViewById(R.id.etconfirmPass)).setText("newpass2");
        screen.findViewById(R.id.btnConfirm).performClick();
        assertEquals("两次密码不一致，请重新输入", ShadowToast.getTextOfLatestToast());
        // Gives any request time to be made, so the null check below really proves none was sent.
        host.idle(300);
        assertNull(host.server.last("voip/forgetpwd"));

        ((TextView) screen.findViewById(R.id.etconfirmPass)).setText("newpass1");
        // A state 0 reply shows its msg as a toast and does not close the screen.
        host.server.put("voip/forgetpwd", "{\"state\":0,\"msg\":\"验证码错误\"}");
        screen.findViewById(R.id.btnConfirm).performClick();
        host.await("voip/forgetpwd");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
    }

    /**
     * Fills every field before returning, so each test only changes what it checks.
     */
    private static Activity open(Host host, String newPass, String confirmPass) throws Exception {
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), FindPwdActivity.class));
        ((TextView) screen.findViewById(R.id.etPhone)).setText("13800000007");
        ((TextView) screen.findViewById(R.id.etVerify)).setText("123456");
        ((TextView) screen.findViewById(R.id.etNewPwd)).setText(newPass);
        ((TextView) screen.findViewById(R.id.etconfirmPass)).setText(confirmPass);
        return screen;
    }
}
