/*
 * Tests MainActivity after a LoginActivity login against StubServer. It covers which tabs and home
 * fragment the merchant, waiter and cashier accounts get, and that logout clears session
 * preferences even when the server call fails. It also covers the banner and prompt asking a new
 * merchant to complete the shop info, and the delayed upgrade check. login() records the main
 * looper's clock just before MainActivity starts, and idleUntil() steps that clock to bounds
 * measured from it. prompt(), bannerShown() and tabs() read the views and dialogs directly, and
 * tab() clicks into main_tab's children.
 */
package com.hh.zstseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.hh.zstseller.My.NewShopInfoActivity;
import com.hh.zstseller.My.ShopInfoCheckActivity;
import com.hh.zstseller.login.LoginActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

/** MainActivity after a login through LoginActivity, against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Host host;
    /** The main looper's clock when MainActivity was created. */
    private long created;

    public MainActivityTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    /** Logs in on LoginActivity and launches the MainActivity it opens. */
    private FragmentActivity login(String user, String password) throws Exception {
        Intent intent = host.login(user, password);
        // The clock is read before launch, and Host.launch's idle(0) advances it by 50 ms. So once
        // launch returns, the clock already stands at least at created + 50.
        created = SystemClock.uptimeMillis();
        return (FragmentActivity) host.launch(intent);
    }

    /** The next activity the app starts (within 10 s), not launched. */
    private Intent started() {
        Intent intent = host.started(10);
        assertNotNull("no activity started", intent);
        return intent;
    }

    /**
     * Host.texts collects non-empty visible texts in tree order, so this yields the tab labels
     * left to right, e.g. "[工作台, 我的]".
     */
    private static List<String> tabs(Activity main) {
        return Host.texts(main.findViewById(R.id.main_tab));
    }

    /**
     * The code takes main_tab's first child as the row holding one view per tab. The 200 ms of
     * looper turns let the fragment switch finish before Host.shown reads visibility.
     */
    private void tab(Activity main, int position) {
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0)).getChildAt(position).performClick();
        host.idle(200);
    }

    private static boolean bannerShown(Activity main) {
        return main.findViewById(R.id.to_user_info_edit).getVisibility() == View.VISIBLE;
    }

    /**
     * A dialog counts only while it is showing and contains the 信息完善提示 text; otherwise this
     * returns null, so assertNull still holds when an older, unrelated dialog exists.
     */
    private static Dialog prompt() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing()
                && Host.texts(dialog.getWindow().getDecorView()).contains("信息完善提示") ? dialog : null;
    }

    @Test
    public void merchantHasWorkBillMessagesAndMe() throws Exception {
        FragmentActivity main = login("13800000007", "seller123");
        // Host.shown lists every visible fragment, so each "[...]" check also proves that exactly
        // one fragment is visible after the tab switch.
        assertEquals("[工作台, 账单, 消息, 我的]", tabs(main).toString());
        assertEquals("[MainNewFragment]", Host.shown(main));
        tab(main, 1);
        assertEquals("[BillFragment]", Host.shown(main));
        tab(main, 2);
        assertEquals("[MessageFragment]", Host.shown(main));
        tab(main, 3);
        assertEquals("[MeFragment]", Host.shown(main));
        tab(main, 0);
        assertEquals("[MainNewFragment]", Host.shown(main));
        assertFalse(bannerShown(main));
        assertNull(prompt());
    }

    @Test
    public void waiterHasWaiterHomeAndMe() throws Exception {
        FragmentActivity main = login("13800000019", "waiter123");
        assertEquals("[工作台, 我的]", tabs(main).toString());
        assertEquals("[WaiterFragment]", Host.shown(main));
        tab(main, 1);
        assertEquals("[MeFragment]", Host.shown(main));
    }

    @Test
    public void cashierHasCashierHomeAndMe() throws Exception {
        FragmentActivity main = login("13800000005", "cashier123");
        assertEquals("[收银台, 我的]", tabs(main).toString());
        assertEquals("[Main2Fragment]", Host.shown(main));
        tab(main, 1);
        assertEquals("[MeFragment]", Host.shown(main));
        tab(main, 0);
        assertEquals("[Main2Fragment]", Host.shown(main));
    }

    @Test
    public void logoutEndsTheSessionAndOpensLogin() throws Exception {
        FragmentActivity main = login("13800000007", "seller123");
        // The token is read before logout clears it. The two extra keys are seeded so the test
        // proves that logout clears them too.
        String token = CsipSharedPreferences.getString("token", "");
        CsipSharedPreferences.putString("ENTER_SHOP_BEAN", "{}");
        CsipSharedPreferences.putString("INVITER_ID", "42");
        tab(main, 3);
        main.findViewById(R.id.me_login_out).performClick();
        // Logout first asks for confirmation in a dialog; only its ok button sends the request.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
        assertEquals(token, host.await("voip/logout").params.get("token"));
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertTrue(main.isFinishing());
        // With "x" as the default, each assertion passes only when getString returns "" rather
        // than an old value or that default.
        assertEquals("", CsipSharedPreferences.getString("token", "x"));
        assertEquals("", CsipSharedPreferences.getString("ENTER_SHOP_BEAN", "x"));
        assertEquals("", CsipSharedPreferences.getString("INVITER_ID", "x"));
    }

    @Test
    public void aFailedLogoutStillEndsTheSession() throws Exception {
        // The logout answer has state 0 and an error message, yet the session must still end on
        // the device and LoginActivity must open.
        host.server.put("voip/logout", "{\"state\":0,\"msg\":\"服务器繁忙\"}");
        FragmentActivity main = login("13800000007", "seller123");
        tab(main, 3);
        main.findViewById(R.id.me_login_out).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
        host.await("voip/logout");
        assertEquals(LoginActivity.class.getName(), started().getComponent().getClassName());
        assertEquals("", CsipSharedPreferences.getString("token", "x"));
    }

    @Test
    public void newMerchantIsAskedToCompleteTheShopInfo() throws Exception {
        // Four logins run in one test, with host.close() between them. Preferences are cleared
        // only when Host is constructed, so choices made in one login carry over to the next.
        FragmentActivity main = login("13800000000", "newshop123");
        assertTrue(bannerShown(main));
        // Confirming the prompt hides the banner, requests the shop's userInfo detail and opens
        // NewShopInfoActivity.
        prompt().findViewById(R.id.dialog_uerinfo_vary_ok).performClick();
        assertFalse(bannerShown(main));
        assertNotNull(host.await("voip/shop/userInfo/detail"));
        assertEquals(NewShopInfoActivity.class.getName(), started().getComponent().getClassName());
        host.close();

        // A detail answer with auditState 0 and an empty shop makes the banner's edit link open
        // ShopInfoCheckActivity instead.
        host.server.put("voip/shop/userInfo/detail", "{\"state\":1,\"msg\":\"\",\"data\":{\"auditState\":0,\"shop\":{}}}");
        main = login("13800000000", "newshop123");
        main.findViewById(R.id.toedit_user_info).performClick();
        assertEquals(ShopInfoCheckActivity.class.getName(), started().getComponent().getClassName());
        host.close();

        main = login("13800000000", "newshop123");
        // Cancelling here means the fourth login shows no prompt but still shows the banner, so
        // the choice persists across logins.
        prompt().findViewById(R.id.dialog_uerinfo_vary_cancel).performClick();
        host.close();
        main = login("13800000000", "newshop123");
        assertNull(prompt());
        assertTrue(bannerShown(main));
    }

    @Test
    public void newMerchantUnderReviewIsNotAsked() throws Exception {
        String body = Host.data("voip/login");
        // The replace only matches the exact spacing "auditState": "1" in the data file; any other
        // formatting leaves the body unchanged.
        host.server.put("voip/login", body.replace("\"auditState\": \"1\"", "\"auditState\": \"0\""));
        FragmentActivity main = login("13800000000", "newshop123");
        assertNull(prompt());
        assertFalse(bannerShown(main));
    }

    @Test
    public void upgradeCheckRunsAfterThreeSecondsAndFindsNoNewerVersion() throws Exception {
        login("13800000007", "seller123");
        // The two bounds, 2900 and 3100 ms after creation, require that the version request is not
        // sent by the first and is sent by the second.
        idleUntil(created + 2900);
        assertNull(host.server.last("app/version"));
        idleUntil(created + 3100);
        assertEquals("1", host.await("app/version").params.get("type"));
        // With the server's usual version answer, no newer-version toast may appear.
        assertFalse(ShadowToast.showedToast("发现新版本 1.2.50"));
    }

    @Test
    public void upgradeCheckAnnouncesANewerVersion() throws Exception {
        host.server.put("app/version", "{\"state\":1,\"msg\":\"\",\"data\":{\"version\":\"1.2.51\","
                + "\"url\":\"http://zst-test.vendor.example:10087/app/zstseller.apk\",\"remark\":\"\"}}");
        login("13800000007", "seller123");
        host.await("app/version");
        assertTrue(ShadowToast.showedToast("发现新版本 1.2.51"));
    }

    /** Runs the main looper's clock to TIME, then gives the network threads half a second. */
    private void idleUntil(long time) {
        // Advances the looper clock by the time left until TIME, clamped at 0 when the clock is
        // already past it, e.g. after launch's 50 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Math.max(0, time - SystemClock.uptimeMillis())));
        // Ten rounds of idle() plus a 50 ms sleep give about 500 ms of wall time for the network
        // answer. idle() runs due tasks without moving the clock, so the clock stays below the
        // next bound.
        for (int i = 0; i < 10; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
