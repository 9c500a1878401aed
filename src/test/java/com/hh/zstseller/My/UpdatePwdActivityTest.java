/*
 * Logs in, opens the password screen and feeds it five bad combinations, each caught by a toast
 * before any request. A valid change then sends the request and leads on to the login screen.
 */
package com.hh.zstseller.My;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.login.LoginActivity;
import com.hh.zstseller.untils.MD5;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Changing the password, then logging in again. */
@RunWith(RobolectricTestRunner.class)
public class UpdatePwdActivityTest {
    private final Host host;

    public UpdatePwdActivityTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    /**
     * Fills all three fields and presses confirm in one step, so each call is a complete submit
     * attempt.
     */
    private void enter(Activity screen, String old, String fresh, String again) {
        ((EditText) screen.findViewById(R.id.etOldPass)).setText(old);
        ((EditText) screen.findViewById(R.id.etNewPwd)).setText(fresh);
        ((EditText) screen.findViewById(R.id.etconfirmPass)).setText(again);
        screen.findViewById(R.id.btnConfirm).performClick();
    }

    @Test
    public void theInputIsCheckedThenThePasswordChangesAndLoginOpens() throws Exception {
        host.loginWithoutScreen("13800000007", "seller123");
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), UpdatePwdActivity.class));
        assertEquals("修改密码", Host.text(screen, R.id.tvTitle));

        // Each case breaks one rule while the others hold: empty new fields, a wrong old password,
        // a mismatched repeat, four characters against the five-character minimum, and a new
        // password equal to the old.
        enter(screen, "seller123", "", "");
        assertEquals("请不要输入空值", ShadowToast.getTextOfLatestToast());
        enter(screen, "seller12", "newpass1", "newpass1");
        assertEquals("输入的原密码不正确，请重新输入！", ShadowToast.getTextOfLatestToast());
        enter(screen, "seller123", "newpass1", "newpass2");
        assertEquals("两次密码输入不一致", ShadowToast.getTextOfLatestToast());
        enter(screen, "seller123", "abcd", "abcd");
        assertEquals("输入密码长度5~16个字符长度内，请重新输入", ShadowToast.getTextOfLatestToast());
        enter(screen, "seller123", "seller123", "seller123");
        assertEquals("旧密码与新密码不能相同，请重新输入！", ShadowToast.getTextOfLatestToast());
        // None of the rejected attempts reached the server.
        assertNull(host.server.last("voip/modifypwd"));

        enter(screen, "seller123", "newpass1", "newpass1");
        StubServer.Request change = host.await("voip/modifypwd");
        // The old password is sent as the MD5 of the account and password joined together, and the
        // new one as typed.
        assertEquals(MD5.Md5("13800000007seller123"), change.params.get("oldpwd"));
        assertEquals("newpass1", change.params.get("newpwd"));
        assertEquals("修改密码成功", ShadowToast.getTextOfLatestToast());
        // A successful change opens login and finishes this screen, so the seller has to sign in
        // with the new password.
        assertTrue(host.next(2) instanceof LoginActivity);
        assertTrue(screen.isFinishing());
    }
}
