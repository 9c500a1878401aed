/*
 * Tests the 我的 tab for merchant and cashier logins. It checks the agent and referrer section
 * filled from shop/reference/info, which rows each role hides, the activity each row starts, the
 * renewal entry's title extra and the manual update check's toast. me() logs in, launches
 * MainActivity and clicks the tab at the given index: 3 for the merchant's four tabs, 1 for the
 * cashier's two. started() reduces each started intent to its simple class name, so the checks
 * compare plain names.
 */
package com.hh.zstseller;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The 我的 tab: its rows' screens, the referrer and agent, the renewal entry and the update check (logout: MainActivityTest). */
@RunWith(RobolectricTestRunner.class)
public class MeFragmentTest {
    private final Host host;

    public MeFragmentTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    private FragmentActivity me(String user, String password, int tab) throws Exception {
        FragmentActivity main = (FragmentActivity) host.launch(host.login(user, password));
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.main_tab)).getChildAt(0)).getChildAt(tab).performClick();
        host.idle(200);
        return main;
    }

    private String started() {
        Intent intent = host.started(5);
        assertNotNull("no activity started", intent);
        // The regex drops everything up to the last dot, so ".My.NewShopInfoActivity" becomes
        // "NewShopInfoActivity", and so does a fully qualified name.
        return intent.getComponent().getShortClassName().replaceAll(".*\\.", "");
    }

    @Test
    public void merchantRowsOpenTheirScreens() throws Exception {
        FragmentActivity main = me("13800000007", "seller123", 3);
        // The section fills only after this answer arrives. Its visible texts in tree order are
        // two names, each followed by its number.
        host.await("shop/reference/info");
        List<String> shown = Host.texts(main.findViewById(R.id.fragment_my_boss_layout));
        assertEquals("[赵服务, 13800003001, 老周, 13800005001]", shown.toString());
        assertEquals("商户", ((android.widget.TextView) main.findViewById(R.id.me_user_area)).getText().toString());
        // For the merchant, both the account row and the last-time layout are hidden.
        assertEquals(View.GONE, main.findViewById(R.id.me_account).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.fragment_my_last_time_layout).getVisibility());

        // host.tap turns the looper after each click, which ButterKnife needs before it accepts
        // the next tap. Each started() call removes the intent it checked.
        host.tap(main, R.id.me_bg_title);
        assertEquals("ShopInfoActivity", started());
        host.tap(main, R.id.shop_info);
        assertEquals("NewShopInfoActivity", started());
        // Tapping shop_info also requests the shop's userInfo detail before opening
        // NewShopInfoActivity.
        assertNotNull(host.server.last("voip/shop/userInfo/detail"));
        host.tap(main, R.id.me_address);
        assertEquals("MyAddressActivity", started());
        host.tap(main, R.id.me_about_us);
        assertEquals("AboutUsActivity", started());
        host.tap(main, R.id.me_config);
        assertEquals("AdvanceActivity", started());
        host.tap(main, R.id.me_pwd_config);
        assertEquals("UpdatePwdActivity", started());
        host.tap(main, R.id.fragment_to_pay);
        // Only the title extra of the renewal intent is checked, so the intent is taken straight
        // from the queue.
        Intent pay = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("商家续费", pay.getStringExtra("title"));

        // The manual check sends type "1". With the usual version answer, the extra idle lets the
        // up-to-date toast appear.
        host.tap(main, R.id.me_updata_btn);
        assertEquals("1", host.await("app/version").params.get("type"));
        host.idle(200);
        assertTrue(ShadowToast.showedToast("当前已是最新版本"));
    }

    @Test
    public void noAgentAndNoReferrerHideTheirSection() throws Exception {
        // Empty agStaffId and referenceId values hide the whole agent and referrer section.
        host.server.put("shop/reference/info", "{\"state\":1,\"msg\":\"\",\"data\":{\"agStaffId\":\"\",\"referenceId\":\"\"}}");
        FragmentActivity main = me("13800000007", "seller123", 3);
        host.await("shop/reference/info");
        host.idle(200);
        assertEquals(View.GONE, main.findViewById(R.id.fragment_my_boss_layout).getVisibility());
    }

    @Test
    public void cashierSeesNoAccountRow() throws Exception {
        FragmentActivity main = me("13800000005", "cashier123", 1);
        // The cashier's area row shows 收银员, and the account row is hidden for this role as well.
        assertEquals("收银员", ((android.widget.TextView) main.findViewById(R.id.me_user_area)).getText().toString());
        assertEquals(View.GONE, main.findViewById(R.id.me_account).getVisibility());
    }
}
