/*
 * Checks start-up and login. The launcher runs SplashActivity, then initializeActivity, which
 * checks app/version and then opens login, or logs in by itself when a token is stored. The
 * account login sends an MD5 password, stores the returned token and fills ProfileDo's role and
 * stores before MainActivity opens. Refusals are tested too: a wrong password, empty fields,
 * states that open a web page or the review screen, and an unknown token.
 */
package com.hh.zstseller.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.hh.zstseller.Host;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.SplashActivity;
import com.hh.zstseller.login.Model.ModeUtils;
import com.hh.zstseller.main.WaitForPassActivity;
import com.hh.zstseller.ui.base.WebViewActivity;
import com.hh.zstseller.ui.base.WebViewBean;
import com.hh.zstseller.untils.CsipSharedPreferences;
import com.hh.zstseller.untils.MD5;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Launch, login with account and password, and auto-login with a stored token, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        // A fresh Host per test keeps stored tokens and the request log from leaking between
        // tests.
        host = new Host();
    }

    private Activity loginScreen() throws Exception {
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void launchChecksTheVersionThenOpensLoginWithoutAToken() throws Exception {
        // The real launcher intent is used, so the manifest's launch activity is tested too.
        Activity splash = host.launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        assertTrue(splash instanceof SplashActivity);
        Activity initialize = host.next(5);
        assertTrue(initialize instanceof initializeActivity);
        assertEquals("GET", host.await("app/version").method);
        assertTrue(host.next(10) instanceof LoginActivity);
        // Without a stored token, start-up must not try to log in.
        assertNull(host.server.last("voip/login"));
    }

    @Test
    public void aFailedVersionCheckStillOpensLogin() throws Exception {
        // Even a refused version check must still lead on to login.
        host.server.put("app/version", "{\"state\":0,\"msg\":\"服务器繁忙\"}");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), initializeActivity.class));
        host.await("app/version");
        assertTrue(host.next(10) instanceof LoginActivity);
    }

    @Test
    public void rightPasswordStoresTheSessionAndOpensMain() throws Exception {
        Host.enterLogin(loginScreen(), "13800000007", "seller123");
        StubServer.Request request = host.await("voip/login");
        // The password is hashed together with the account: MD5 of the phone number followed
        // directly by the password, with no separator.
        assertEquals(MD5.Md5("13800000007seller123"), request.params.get("password"));
        assertTrue(host.next(10) instanceof MainActivity);
        String token = CsipSharedPreferences.getString("token", "");
        // The session token is stored as a 32-character string.
        assertEquals(32, token.length());
        assertEquals("7", ProfileDo.USER_ROLE);
        assertEquals(2, ProfileDo.userShopStores.size());
        // After login the first of the shop's two stores becomes the current store.
        assertEquals("示例小店总店", ProfileDo.currentstore.getStoreName());
    }

    @Test
    public void aSecondLoginKeepsTheShopSaved() throws Exception {
        host.loginWithoutScreen("13800000007", "seller123");
        // A second login through ModeUtils; awaitNext with 1 waits past the first request.
        ModeUtils.loginClient(RuntimeEnvironment.getApplication(), "13800000007", "seller123", null);
        host.awaitNext("voip/login", 1);
        // The shop info saved by the first login must still be found after the second.
        assertNotNull(ProfileDo.getInstance().getShopInfo(ProfileDo.currentstore.getId()));
    }

    @Test
    public void wrongPasswordKeepsTheLoginScreenAndSaysSo() throws Exception {
        Activity screen = loginScreen();
        Host.enterLogin(screen, "13800000007", "wrong");
        host.await("voip/login");
        // A failed login shows a 登录失败! dialog, opens no new screen and leaves the token empty.
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("登录失败!"));
        assertNull(host.next(1));
        assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertEquals("", CsipSharedPreferences.getString("token", ""));
    }

    @Test
    public void anEmptyFieldIsRefusedBeforeAnyRequest() throws Exception {
        Activity screen = loginScreen();
        // Empty fields are checked before any request: the password first when the account is
        // filled, then the account.
        Host.enterLogin(screen, "13800000007", "");
        host.idle(0);
        assertEquals("亲，请输入密码!", ShadowToast.getTextOfLatestToast());
        Host.enterLogin(screen, "", "seller123");
        host.idle(0);
        assertEquals("亲，请输入账号!", ShadowToast.getTextOfLatestToast());
        // The long idle makes sure no delayed login request goes out.
        host.idle(500);
        assertNull(host.server.last("voip/login"));
    }

    @Test
    public void refusedEntriesOpenTheirPagesOrTheReviewScreen() throws Exception {
        // Each of these states carries a page address in data; login should open that page in
        // WebViewActivity.
        for (int state : new int[]{802904, 806002, 806006}) {
            host.server.put("voip/login", "{\"state\":" + state + ",\"msg\":\"x\",\"data\":\"http://zst-test.vendor.example:10087/zst-wap/info" + state + ".html\"}");
            Host.enterLogin(loginScreen(), "13800000007", "seller123");
            Activity page = host.next(10);
            assertTrue(page instanceof WebViewActivity);
            WebViewBean bean = page.getIntent().getParcelableExtra(WebViewActivity.WEB_ELEMENT);
            assertTrue(bean.getUrl().endsWith("/info" + state + ".html"));
            // Closing the host between rounds means each round starts a new login screen.
            host.close();
        }
        // This state has no data address and opens WaitForPassActivity instead.
        host.server.put("voip/login", "{\"state\":806003,\"msg\":\"审核中\"}");
        Host.enterLogin(loginScreen(), "13800000007", "seller123");
        assertTrue(host.next(10) instanceof WaitForPassActivity);
    }

    @Test
    public void aStoredTokenLogsInByItself() throws Exception {
        // The token belongs to another account, so role 19 proves the login used the stored token.
        String token = host.server.tokenFor("13800000019");
        CsipSharedPreferences.putString("token", token);
        host.launch(new Intent(RuntimeEnvironment.getApplication(), initializeActivity.class));
        assertEquals(token, host.await("voip/login").params.get("token"));
        assertTrue(host.next(10) instanceof MainActivity);
        assertEquals("19", ProfileDo.USER_ROLE);
    }

    @Test
    public void aTokenTheServerNoLongerKnowsLeadsBackToLogin() throws Exception {
        // A token the server does not know leads back to the login screen.
        CsipSharedPreferences.putString("token", "0123456789abcdef0123456789abcdef");
        host.launch(new Intent(RuntimeEnvironment.getApplication(), initializeActivity.class));
        assertNotNull(host.await("voip/login"));
        assertTrue(host.next(10) instanceof LoginActivity);
    }
}
