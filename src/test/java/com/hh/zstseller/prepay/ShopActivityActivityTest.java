/*
 * Drives the member top-up screen with Robolectric against the Host's stub server. Each test
 * reaches the screen through topUp(), which marks the shop as paid, opens the prepaid manager,
 * clicks its 会员充值 button and lets the activity list render. The tests then type into fields, tap
 * buttons and await named endpoints, checking the parameters the screen sent and the toasts,
 * dialogs and visibility that follow. scan() completes a scanner round trip by calling the scanner
 * view's delegate directly and handing the scanner's result back to the calling screen.
 */
package com.hh.zstseller.prepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.hh.zstseller.Host;
import com.hh.zstseller.Qr.QrScanActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.List;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import server.StubServer;

/** Member top-up: the store's activities, the member by phone or scanned code, the charge by scan or cash, the real-name edit. */
@RunWith(RobolectricTestRunner.class)
public class ShopActivityActivityTest {
    /**
     * A stub reply with state 1. Tests put it on the recharge endpoint before committing so the
     * charge succeeds; the last test commits without it and sees 收款失败! instead.
     */
    private static final String PAID = "{\"state\":1,\"msg\":\"充值成功\"}";
    private final Host host;

    /**
     * JUnit builds a new instance for every test method, so each test gets its own Host, already
     * logged in with a token.
     */
    public ShopActivityActivityTest() throws Exception {
        host = new Host();
        host.loginWithToken();
    }

    /**
     * Runs after every test so one test's Host does not carry into the next.
     */
    @After
    public void close() {
        host.close();
    }

    /** The top-up screen as the prepaid manager's 会员充值 button opens it. */
    private Activity topUp() throws Exception {
        CsipSharedPreferences.putInt("PARTNERSCOUNT", 1); // paid, set by this test alone
        Activity manager = PrePayManagerActivityTest.tool(host, "预充值管理");
        // Waits for the manager's member-list request so its content has loaded before the button
        // is searched for.
        host.await("voip/shop/svip/user/list");
        View button = null;
        // Scans every touchable view under the manager's content and keeps the last one that
        // matches; if none matches, button stays null and the click below fails the test with a
        // NullPointerException.
        for (View view : manager.findViewById(R.id.activity_pre_pay_content).getTouchables()) {
            // isShown skips hidden views, so a hidden label with the same text is never picked.
            if (view.isShown() && view instanceof TextView && "会员充值".contentEquals(((TextView) view).getText())) {
                button = view;
            }
        }
        button.performClick();
        // Returns the next activity started within the limit of 5, or null if none starts.
        Activity topUp = host.next(5);
        assertTrue(topUp instanceof ShopActivityActivity);
        // Row 0 is fetched only for the effect of making the activity list produce its first row;
        // the result is discarded, and the tests read the list's texts afterwards.
        PrePayManagerActivityTest.row((android.support.v7.widget.RecyclerView) topUp.findViewById(R.id.activity_shop_activity_choose_type_list), 0);
        return topUp;
    }

    /** Hands CODE to the scanner screen the way its scanner view's delegate does, and returns the screen's result to CALLER. */
    private void scan(Activity caller, String code) throws Exception {
        // The scanner is the activity the caller most recently started for a result; it is
        // launched here so its view and delegate exist.
        Intent started = shadowOf(caller).getNextStartedActivityForResult().intent;
        Activity scanner = host.launch(started);
        assertTrue(scanner instanceof QrScanActivity);
        // mDelegate is private in QRCodeView, so reflection fetches the delegate the scanner
        // screen installed and calls it as a successful decode would.
        Field delegate = QRCodeView.class.getDeclaredField("mDelegate");
        delegate.setAccessible(true);
        ((QRCodeView.Delegate) delegate.get(scanner.findViewById(R.id.zxingview))).onScanQRCodeSuccess(code);
        // Runs pending main-looper work so the scanner handles the code and finishes before its
        // result is read.
        host.idle(0);
        assertTrue(scanner.isFinishing());
        // Robolectric does not pass results between these activities by itself; receiveResult
        // delivers the scanner's code and intent to the caller's onActivityResult under the
        // original request.
        shadowOf(caller).receiveResult(started, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        host.idle(0);
    }

    @Test
    public void aMemberFoundByPhoneIsChargedByScanningTheirPayCode() throws Exception {
        // The stub's default data gives the store 示例小店总店 two activities, shown as the rows checked
        // below.
        Activity topUp = topUp();
        List<String> texts = Host.texts(topUp.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("会员充值") && texts.contains("示例小店总店")
                && texts.contains("充值100.0送20.0,会员折扣9.0折") && texts.contains("充值500.0,会员折扣8.0折"));

        // Committing with an empty member field only toasts a prompt.
        host.tap(topUp, R.id.activity_shop_activity_commit);
        assertEquals("请输入助商通ID或手机号码", ShadowToast.getTextOfLatestToast());

        ((TextView) topUp.findViewById(R.id.activity_vip_id_text)).setText("13900002001");
        topUp.findViewById(R.id.activity_shop_activity_seartch).performClick();
        // The search sends the typed text as keyWord and fills in the user info, which becomes
        // visible.
        assertEquals("13900002001", host.await("voip/user/member/info").params.get("keyWord"));
        assertEquals("小张", Host.text(topUp, R.id.user_name));
        assertEquals("ID:13900002001", Host.text(topUp, R.id.user_id));
        assertEquals(View.VISIBLE, topUp.findViewById(R.id.acitivity_shop_activity_user_info_layout).getVisibility());

        // Put before committing, since the recharge call follows the dialog and scan without
        // another chance to stub it.
        host.server.put("voip/cashier/svip/recharge", PAID);
        topUp.findViewById(R.id.activity_shop_activity_commit).performClick();
        // Commit first looks the member up by username, then shows a confirm dialog with the real
        // name, the phone and the chosen activity's amount.
        assertEquals("13900002001", host.await("voip/shop/user/info").params.get("username"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        List<String> lines = Host.texts(confirm.getWindow().getDecorView());
        assertTrue(lines.toString(), lines.contains("姓名:张伟") && lines.contains("手机号：13900002001") && lines.contains("￥100.0"));
        confirm.findViewById(R.id.dialog_uerinfo_vary_ok).performClick();
        // Confirming opens the scanner for result; the scanned code is then sent to the recharge
        // endpoint as payBarCode.
        scan(topUp, "134567890123456789");
        StubServer.Request charge = host.await("voip/cashier/svip/recharge");
        assertEquals("13900002001", charge.params.get("username"));
        assertEquals("101", charge.params.get("shopStoreId"));
        // money is sent in hundredths: the shown ￥100.0 × 100 = 10000.
        assertEquals("10000", charge.params.get("money"));
        // 501 is the id of the first activity row, the one topUp() leaves selected.
        assertEquals("501", charge.params.get("activeId"));
        assertEquals("134567890123456789", charge.params.get("payBarCode"));
        // The success dialog restates the activity with SVIP in place of 会员.
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("充值100.0送20.0,SVIP折扣9.0折"));
    }

    @Test
    public void aScannedMemberCodeIsChargedInCashForTheChosenActivity() throws Exception {
        Activity topUp = topUp();
        topUp.findViewById(R.id.qr_scan_username).performClick();
        // A scanned member code carries JSON after its prefix; the screen copies its username into
        // the member field.
        scan(topUp, "tenZhaoZSTApp:{\"username\":\"13900002002\",\"nick\":\"娜娜\"}");
        assertEquals("13900002002", Host.text(topUp, R.id.activity_vip_id_text));

        android.support.v7.widget.RecyclerView list = topUp.findViewById(R.id.activity_shop_activity_choose_type_list);
        // Row 1 is the 500.0 activity, so it replaces the default first row.
        PrePayManagerActivityTest.row(list, 1).performClick();
        host.server.put("voip/cashier/svip/recharge", PAID);
        topUp.findViewById(R.id.activity_shop_activity_commit).performClick();
        host.await("voip/shop/user/info");
        // The cash button replaces the confirm dialog with a second one showing the amount; its ok
        // sends the charge with no scan.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_uerinfo_vary_cash).performClick();
        Dialog cash = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(cash.getWindow().getDecorView()).contains("￥500.0"));
        cash.findViewById(R.id.dialog_uerinfo_vary_ok).performClick();
        StubServer.Request charge = host.await("voip/cashier/svip/recharge");
        // 500.0 × 100 = 50000, and 502 is the second activity's id.
        assertEquals("50000", charge.params.get("money"));
        assertEquals("502", charge.params.get("activeId"));
        assertFalse(charge.params.containsKey("payBarCode"));
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("充值500.0,SVIP折扣8.0折"));
    }

    @Test
    public void anotherStoreBringsItsOwnActivitiesOrNone() throws Exception {
        Activity topUp = topUp();
        // gather_more opens the store list for a result in store_mode 1.
        topUp.findViewById(R.id.gather_more).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(topUp).getNextStartedActivityForResult();
        assertEquals(com.hh.zstseller.gather.StoreListActivity.class.getName(), picker.intent.getComponent().getClassName());
        assertEquals(1, picker.intent.getIntExtra("store_mode", 0));
        // What the store list hands back for the picked store.
        com.hh.zstseller.db.ShopStores store = new com.hh.zstseller.db.ShopStores();
        store.setId("102");
        store.setStoreName("示例小店分店");
        // The branch's one activity: shouldMoney 20000 shows as 200.0 and giveMoney 5000 as 50.0,
        // and with discountRate 1 the row has no discount text, giving 充值200.0送50.0.
        host.server.put("voip/shop/store/actives", "{\"state\":1,\"msg\":\"获取成功\",\"data\":[{\"id\":503,\"activeType\":3,\"shouldMoney\":20000,\"giveMoney\":5000,\"discountRate\":1,\"state\":1}]}");
        // Returning the picked store makes the screen show its name and fetch that store's
        // activities by its id.
        shadowOf(topUp).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("store", store));
        assertEquals("102", host.await("voip/shop/store/actives").params.get("shopStoreId"));
        assertEquals("示例小店分店", Host.text(topUp, R.id.gather_md));
        PrePayManagerActivityTest.row((android.support.v7.widget.RecyclerView) topUp.findViewById(R.id.activity_shop_activity_choose_type_list), 0);
        List<String> texts = Host.texts(topUp.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("充值200.0送50.0") && !texts.contains("充值500.0,会员折扣8.0折"));

        // An empty list for the next pick should toast 该门店没有活动 and hide the commit button.
        host.server.put("voip/shop/store/actives", "{\"state\":1,\"msg\":\"获取成功\",\"data\":[]}");
        topUp.findViewById(R.id.gather_more).performClick();
        picker = shadowOf(topUp).getNextStartedActivityForResult();
        shadowOf(topUp).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("store", store));
        // Idles the host so the reply is handled before the toast and visibility are read.
        host.idle(300);
        assertEquals("该门店没有活动", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, topUp.findViewById(R.id.activity_shop_activity_commit).getVisibility());
    }

    @Test
    public void aStoreWhoseActivitiesFailToLoadLeavesNothingToCharge() throws Exception {
        Activity topUp = topUp();
        topUp.findViewById(R.id.gather_more).performClick();
        org.robolectric.shadows.ShadowActivity.IntentForResult picker = shadowOf(topUp).getNextStartedActivityForResult();
        com.hh.zstseller.db.ShopStores store = new com.hh.zstseller.db.ShopStores();
        store.setId("102");
        store.setStoreName("示例小店分店");
        host.server.put("voip/shop/store/actives", "{\"state\":0,\"msg\":\"获取失败\"}");
        // topUp() already called this endpoint once, so the count taken here lets awaitNext wait
        // for the new request only.
        int before = host.count("voip/shop/store/actives");
        shadowOf(topUp).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().putExtra("store", store));
        assertEquals("102", host.awaitNext("voip/shop/store/actives", before).params.get("shopStoreId"));
        // A failed load (state 0) leaves the commit button hidden.
        assertEquals(View.GONE, topUp.findViewById(R.id.activity_shop_activity_commit).getVisibility());
    }

    @Test
    public void theServersAnswerUnpaidAndAnUnknownMemberAreShown() throws Exception {
        Activity topUp = topUp();
        ((TextView) topUp.findViewById(R.id.activity_vip_id_text)).setText("13900002001");
        // No PAID reply is put here, so the recharge answers with the stub's own reply, which the
        // screen shows as 收款失败!.
        topUp.findViewById(R.id.activity_shop_activity_commit).performClick();
        host.await("voip/shop/user/info");
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_uerinfo_vary_cash).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_uerinfo_vary_ok).performClick();
        host.await("voip/cashier/svip/recharge");
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("收款失败!"));

        // A member lookup with state 0 shows the warning and hides the user info block.
        host.server.put("voip/user/member/info", "{\"state\":0,\"msg\":\"用户不存在\"}");
        ((TextView) topUp.findViewById(R.id.activity_vip_id_text)).setText("13900009999");
        topUp.findViewById(R.id.activity_shop_activity_seartch).performClick();
        host.await("voip/user/member/info");
        assertEquals(View.VISIBLE, topUp.findViewById(R.id.acitivity_shop_actiivty_warnning).getVisibility());
        assertEquals(View.GONE, topUp.findViewById(R.id.acitivity_shop_activity_user_info_layout).getVisibility());
    }

    @Test
    public void aMemberWithoutRealNameIsPromptedToTheRealNameEdit() throws Exception {
        Activity topUp = topUp();
        // An empty realName makes the commit dialog's ok read 去完善 and open the real-name screen
        // instead of charging.
        host.server.put("voip/shop/user/info", "{\"state\":1,\"msg\":\"获取成功\",\"data\":{\"userId\":\"5102\",\"realName\":\"\",\"phone\":\"13900002002\",\"idCard\":\"\"}}");
        ((TextView) topUp.findViewById(R.id.activity_vip_id_text)).setText("13900002002");
        topUp.findViewById(R.id.activity_shop_activity_commit).performClick();
        host.await("voip/shop/user/info");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals("去完善", Host.text(prompt, R.id.dialog_uerinfo_vary_ok));
        prompt.findViewById(R.id.dialog_uerinfo_vary_ok).performClick();
        Activity realName = host.next(5);
        assertTrue(realName instanceof RealUserActivity);
        // The real-name screen opens with the member's phone filled in.
        assertEquals("13900002002", Host.text(realName, R.id.activity_real_user_phone));

        // Submitting without a name only toasts a prompt.
        host.tap(realName, R.id.activity_shop_activity_commit);
        assertEquals("请输入姓名", ShadowToast.getTextOfLatestToast());
        ((TextView) realName.findViewById(R.id.activity_real_user_name)).setText("李娜");
        ((TextView) realName.findViewById(R.id.activity_real_user_code)).setText("330106199510011234");
        realName.findViewById(R.id.activity_shop_activity_commit).performClick();
        // The update carries the userId from the info reply (5102) along with the typed name and
        // ID number.
        StubServer.Request update = host.await("voip/shop/update/userInfo");
        assertEquals("5102", update.params.get("userId"));
        assertEquals("李娜", update.params.get("realName"));
        assertEquals("13900002002", update.params.get("phone"));
        assertEquals("330106199510011234", update.params.get("idCard"));
        // On success the real-name screen finishes and toasts 更新信息成功！.
        assertTrue(realName.isFinishing());
        assertEquals("更新信息成功！", ShadowToast.getTextOfLatestToast());
    }
}
