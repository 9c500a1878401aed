/*
 * Launches the app from its launcher intent and follows each started activity until none is left,
 * and expects the login screen. It then drives the app only through touches dispatched to the
 * window: it closes the privacy dialog and the tips overlay, opens forgot-password and join, logs
 * in, switches tabs and opens pages from the me and workbench tabs. touch() always runs placed()
 * first, so each control touched must be shown, have a size and lie inside the root view. opens()
 * checks the class of the activity the last touch started and then launches it, while the login
 * and main screens stay the ones touched.
 */
package com.hh.zstseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.hh.zstseller.My.NewShopInfoActivity;
import com.hh.zstseller.My.UpdatePwdActivity;
import com.hh.zstseller.login.FindPwdActivity;
import com.hh.zstseller.login.LoginActivity;
import com.hh.zstseller.main.PayForVipActivity;
import com.hh.zstseller.shopenter.ShopEnterActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The way in from the start, by touch, on a phone of 360 by 740 dp: each control the walk uses must have a size,
 * lie on the screen and take the touch at its centre.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
public class ScreenWalkTest {
    /**
     * JUnit builds one instance per test method, so each test gets its own Host; close() releases
     * it after the test.
     */
    private final Host host;

    public ScreenWalkTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void theWayInWorksByTouch() throws Exception {
        Activity screen = host.launch(RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName()));
        // host.next returns null when nothing more was started, so the loop leaves screen at the
        // last activity of the start chain.
        for (Activity next = screen; next != null; next = host.next(10)) {
            screen = next;
        }
        assertTrue(screen instanceof LoginActivity);
        Activity login = screen;
        // A dialog must already be showing over login; its info view must be placed, and touching
        // its ok button must close it.
        Dialog privacy = Host.dialog();
        placed(privacy.findViewById(R.id.dialog_user_info_varfy_info));
        touch(privacy.findViewById(R.id.dialog_uerinfo_vary_ok));
        assertFalse(privacy.isShowing());
        // Touches go to the root at view centres, so an overlay still shown would take them; the
        // tips background must be gone before the walk goes on.
        touch(login.findViewById(R.id.i_know));
        assertFalse(login.findViewById(R.id.actiivty_login_tips_bg).isShown());

        // login stays the screen here: opens() launches the started page separately, checks its
        // fields and leaves login in place for the next touch.
        touch(login.findViewById(R.id.forget_pwd_view));
        placed(opens(FindPwdActivity.class), R.id.etPhone, R.id.etVerify, R.id.tvVerify, R.id.etNewPwd, R.id.etconfirmPass, R.id.btnConfirm);
        touch(login.findViewById(R.id.join_us));
        placed(opens(ShopEnterActivity.class), R.id.shop_enter_account_text, R.id.shop_enter_send_validata_code,
                R.id.shop_enter_password_again_text, R.id.shop_enter_inviter_text, R.id.activity_shop_enter_next);

        ((EditText) login.findViewById(R.id.user_input)).setText("13800000007");
        ((EditText) login.findViewById(R.id.pwd_input)).setText("seller123");
        // The credentials typed above must make the login button start MainActivity.
        touch(login.findViewById(R.id.login_button));
        Activity main = opens(MainActivity.class);
        View tabs = main.findViewById(R.id.main_tab);
        // Each row pairs a tab label with the one fragment that must then be shown. For example,
        // touching the first tab must make Host.shown print exactly "[BillFragment]".
        String[][] pages = {{"账单", "BillFragment"}, {"消息", "MessageFragment"}, {"我的", "MeFragment"}};
        for (String[] page : pages) {
            touch(Host.withText(tabs, page[0]));
            assertEquals("[" + page[1] + "]", Host.shown((FragmentActivity) main));
        }
        // The last tab touched was the me page, so its password and shop-info entries are
        // reachable on main.
        touch(main.findViewById(R.id.me_pwd_config));
        placed(opens(UpdatePwdActivity.class), R.id.etOldPass, R.id.etNewPwd, R.id.etconfirmPass, R.id.btnConfirm);
        touch(main.findViewById(R.id.shop_info));
        placed(opens(NewShopInfoActivity.class), R.id.img1bg, R.id.img1, R.id.img2bg, R.id.img2, R.id.img3bg, R.id.img3);
        // The workbench tab is given 1000 ms to load before its collect entry is touched, which
        // must start PayForVipActivity.
        touch(Host.withText(tabs, "工作台"));
        host.idle(1000);
        touch(main.findViewById(R.id.shoukuan_view));
        opens(PayForVipActivity.class);
    }

    /** The activity the last touch started, launched; it must be TYPE. */
    private Activity opens(Class<? extends Activity> type) throws Exception {
        // This is the intent of the activity the last touch started, or null if the touch started
        // none; the null case fails with the expected class name.
        Intent intent = host.started(10);
        assertNotNull("the touch started nothing; expected " + type.getSimpleName(), intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        Activity screen = host.launch(intent);
        // Idling 500 ms lets the new screen lay out before its views are checked.
        host.idle(500);
        return screen;
    }

    /** Each view ID on SCREEN has a size and lies within its window. */
    private static void placed(Activity screen, int... ids) {
        for (int id : ids) {
            placed(screen.findViewById(id));
        }
    }

    private static Rect placed(View view) {
        // For messages the view is named by its ID's resource entry name, or by toString() when it
        // has no ID.
        String name = view.getId() == View.NO_ID ? view.toString() : view.getResources().getResourceEntryName(view.getId());
        int[] at = new int[2];
        view.getLocationInWindow(at);
        // Bounds are in window coordinates: a view at (20, 100) of 320 by 48 px gives
        // (20,100)-(340,148).
        Rect rect = new Rect(at[0], at[1], at[0] + view.getWidth(), at[1] + view.getHeight());
        View root = view.getRootView();
        assertTrue(name + " is not shown", view.isShown());
        assertFalse(name + " is 0 px: " + rect.toShortString(), rect.isEmpty());
        // The rect must lie wholly inside the root's bounds from (0,0), so a control that is only
        // partly off-screen fails too.
        assertTrue(name + " lies off the screen: " + rect.toShortString(), new Rect(0, 0, root.getWidth(), root.getHeight()).contains(rect));
        return rect;
    }

    /** Touches the centre of VIEW through its window, as a finger would, and runs the app. */
    private void touch(View view) {
        // placed() runs first so that a hidden, 0 px or off-screen control fails with its name
        // instead of the touch landing elsewhere unnoticed.
        Rect rect = placed(view);
        long now = SystemClock.uptimeMillis();
        // Down and up land at the same point 50 ms apart. For (20,100)-(340,148) the centre is
        // (180,124). Because the events go to the root, whichever view is on top at that point
        // receives them.
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, rect.centerX(), rect.centerY(), 0));
        view.getRootView().dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, rect.centerX(), rect.centerY(), 0));
        // Idling 300 ms runs the click handlers and any work they post.
        host.idle(300);
    }
}
