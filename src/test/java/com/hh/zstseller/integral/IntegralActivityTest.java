/*
 * Covers the integral activity tool: the paid gate, the list rows with their long-press default
 * and scan-code and end controls, and the add form for discount type 1 and full-reduction type 2.
 * It also covers the detail screen with its member list and stop request. The list helper launches
 * IntegralActivity and waits for voip/biIntegralactiveList before returning. Dialog confirmations
 * go through ok(), and forms started for a result are launched by hand from the captured intent.
 * Their results are fed back with receiveResult. Each test asserts on the parameters that
 * host.server recorded.
 */
package com.hh.zstseller.integral;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.cardactivity.CardActivityTest;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.gather.StoreListActivity;
import com.hh.zstseller.main.PayForVipActivity;
import com.hh.zstseller.prepay.PrePayManagerActivityTest;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** Integral activities: the list and its controls, a new discount or full-reduction activity, the detail with its end and members. */
@RunWith(RobolectricTestRunner.class)
public class IntegralActivityTest {
    private final Host host;

    public IntegralActivityTest() throws Exception {
        host = new Host();
        // Tests start logged in; the membership flag stays unset unless a test sets it.
        host.loginWithToken();
    }

    @After
    public void close() {
        host.close();
    }

    /**
     * Waiting for the list request before touching rows ensures the adapter has data; the row
     * call's result is dropped and only makes sure row 0 exists.
     */
    private Activity list() throws Exception {
        Activity list = host.launch(new Intent(RuntimeEnvironment.getApplication(), IntegralActivity.class));
        host.await("voip/biIntegralactiveList");
        PrePayManagerActivityTest.row((RecyclerView) list.findViewById(R.id.distribution_listview), 0);
        return list;
    }

    /**
     * Positions count from 0 in adapter order, which follows the server's list order.
     */
    private View row(Activity list, int position) {
        return PrePayManagerActivityTest.row((RecyclerView) list.findViewById(R.id.distribution_listview), position);
    }

    /**
     * Assumes a dialog with dialog_ok_btn is the latest one shown; with none open this call fails.
     */
    private static void ok() {
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_ok_btn).performClick();
    }

    @Test
    public void theToolIsBehindTheMembershipCheck() throws Exception {
        // Before PARTNERSCOUNT is set, opening 积分管理 lands on the recharge screen.
        assertTrue(PrePayManagerActivityTest.tool(host, "积分管理") instanceof PayForVipActivity);
        // Closing the host ends the first launch so the second tool call starts fresh with the
        // flag set.
        host.close();
        CsipSharedPreferences.putInt("PARTNERSCOUNT", 1); // paid, set by this test alone
        assertTrue(PrePayManagerActivityTest.tool(host, "积分管理") instanceof IntegralActivity);
        // The first unfiltered load sends no discountType at all, rather than a default value.
        assertFalse(host.await("voip/biIntegralactiveList").params.containsKey("discountType"));
    }

    @Test
    public void activitiesAndTheirDefaultScanAndEndControls() throws Exception {
        Activity list = list();
        List<String> texts = Host.texts(list.getWindow().getDecorView());
        // Discounts read like sale9.0折, full reductions like 满100.0减10.0, and a row that is not
        // default shows the 设置\n默认 button.
        assertTrue(texts.toString(), texts.contains("活动时间2024-05-01至2025-04-30") && texts.contains("sale9.0折") && texts.contains("默认折扣")
                && texts.contains("sale8.0折") && texts.contains("设置\n默认") && texts.contains("满100.0减10.0") && texts.contains("默认满减"));

        // A long press on a row that is already default only shows a toast and sends nothing.
        row(list, 0).performLongClick();
        host.idle(0);
        assertEquals("该活动已经是默认的活动了", ShadowToast.getTextOfLatestToast());
        // A long press on a non-default row asks for confirmation first; only ok() sends
        // isDefault, with the row's id and discount type.
        row(list, 1).performLongClick();
        host.idle(0);
        ok();
        StubServer.Request isDefault = host.await("voip/integralactive/isDefault");
        assertEquals("602", isDefault.params.get("id"));
        assertEquals("1", isDefault.params.get("discountType"));
        assertEquals("1", isDefault.params.get("isDefault"));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        // Tapping the activity marker on row 1 asks to enable scan-code payment, and the request
        // carries the row's uuid and the current store id.
        row(list, 1).findViewById(R.id.item_interg_activity).performClick();
        host.idle(0);
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认设置为支持扫码付款？"));
        ok();
        StubServer.Request scan = host.await("voip/setInActiveAttribute");
        assertEquals("602", scan.params.get("uuid"));
        assertEquals("1", scan.params.get("isSupportPayCode"));
        assertEquals("101", scan.params.get("shopStoreId"));

        // Gives the scan request's response time to land before row 2 is used.
        host.idle(300);
        row(list, 2).findViewById(R.id.item_interg_default).performClick();
        host.idle(0);
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("确认取消默认活动"));
        ok();
        host.idle(300);
        // last is used instead of await because a setInActiveAttribute request from the scan step
        // is already on record.
        StubServer.Request cancel = host.server.last("voip/setInActiveAttribute");
        assertEquals("603", cancel.params.get("uuid"));
        assertEquals("0", cancel.params.get("isDefault"));

        row(list, 2).findViewById(R.id.item_interg_end_activity).performClick();
        host.idle(0);
        ok();
        host.idle(300);
        // Ending and cancelling the default share one path; the flags differ, and ending also
        // sends the row's discount type.
        StubServer.Request end = host.server.last("voip/setInActiveAttribute");
        assertEquals("603", end.params.get("uuid"));
        assertEquals("1", end.params.get("stopInActive"));
        assertEquals("2", end.params.get("discountType"));

        // The right button's chooser filters the list; 满减活动 reloads it with discountType 2.
        host.tap(list, R.id.ivRight);
        CardActivityTest.choose("满减活动");
        host.idle(300);
        assertEquals("2", host.server.last("voip/biIntegralactiveList").params.get("discountType"));
    }

    @Test
    public void aDiscountActivityIsAddedWithTheChosenStores() throws Exception {
        Activity list = list();
        host.tap(list, R.id.ivadd);
        CardActivityTest.choose("折扣活动");
        host.idle(0);
        // Robolectric only records a start-for-result, so the form is launched by hand from the
        // captured intent.
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        Activity form = host.launch(started.intent);
        assertTrue(form instanceof AddIntegralActivity);
        assertEquals("新增折扣活动", Host.text(form, R.id.tvTitle));

        host.pickDate(form, R.id.starttime, 2024, 6, 1);
        host.pickDate(form, R.id.endtime, 2024, 12, 31);
        host.tap(form, R.id.activity_add_card_commit_btn);
        // Checks run in order: an empty rate is refused first, then any rate not below 10, so 10
        // fails and 8.5 passes.
        assertEquals("请输入折扣额度", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.activity_add_card_consumemoney)).setText("10");
        host.tap(form, R.id.activity_add_card_commit_btn);
        assertEquals("折扣额度必须小于10", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.activity_add_card_consumemoney)).setText("8.5");

        form.findViewById(R.id.activity_add_card_layout).performClick();
        ShadowActivity.IntentForResult stores = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(StoreListActivity.class.getName(), stores.intent.getComponent().getClassName());
        // The store picker is opened with store_mode 2.
        assertEquals(2, stores.intent.getIntExtra("store_mode", 0));
        // What the store list hands back for two checked stores.
        ArrayList<ShopStores> picked = new ArrayList<>();
        // Two stores built as the picker would return them; only the id and name are filled in.
        for (String[] store : new String[][]{{"101", "示例小店总店"}, {"102", "示例小店分店"}}) {
            ShopStores shop = new ShopStores();
            shop.setId(store[0]);
            shop.setStoreName(store[1]);
            picked.add(shop);
        }
        shadowOf(form).receiveResult(stores.intent, Activity.RESULT_OK, new Intent().putExtra("datalist", picked));
        host.idle(0);
        // Chosen store names are joined with commas, in the order given.
        assertEquals("示例小店总店,示例小店分店", Host.text(form, R.id.activity_add_card_selectshop));

        ((Switch) form.findViewById(R.id.activity_add_integral_switch)).setChecked(true);
        ((TextView) form.findViewById(R.id.activity_add_card_enter_condition)).setText("周末85折");
        // The switch turns on scan-code payment, so the request carries isSupportPayCode 1.
        form.findViewById(R.id.activity_add_card_commit_btn).performClick();
        StubServer.Request sent = host.await("voip/insertIntegralactive");
        assertEquals("1", sent.params.get("discountType"));
        assertEquals("8.5", sent.params.get("discountRate"));
        assertEquals("1", sent.params.get("isSupportPayCode"));
        // Store ids are joined by commas in the same order as the names shown.
        assertEquals("101,102", sent.params.get("shopStoreId"));
        // Picked dates are sent as yyyyMMdd.
        assertEquals("20240601", sent.params.get("startDate"));
        assertEquals("20241231", sent.params.get("endDate"));
        assertEquals("周末85折", sent.params.get("remark"));
        assertTrue(form.isFinishing());
        // The form's result is handed back to the list by hand, which makes the list reload from
        // page 1 without a type filter.
        shadowOf(list).receiveResult(started.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        host.idle(300);
        assertFalse(host.server.last("voip/biIntegralactiveList").params.containsKey("discountType"));
        assertEquals("1", host.server.last("voip/biIntegralactiveList").params.get("pagenum"));
    }

    @Test
    public void aFullReductionActivityNeedsItsIntegralBelowTheSpending() throws Exception {
        // discounttype 2 opens the full-reduction form straight away, skipping the list and
        // chooser.
        Activity form = host.launch(new Intent(RuntimeEnvironment.getApplication(), AddIntegralActivity.class).putExtra("discounttype", 2));
        assertEquals("新增满减活动", Host.text(form, R.id.tvTitle));
        host.tap(form, R.id.activity_add_card_commit_btn);
        // With every field empty, the first message is about the integral amount.
        assertEquals("请输入积分金额", ShadowToast.getTextOfLatestToast());
        host.pickDate(form, R.id.starttime, 2024, 6, 1);
        host.pickDate(form, R.id.endtime, 2024, 12, 31);
        ((TextView) form.findViewById(R.id.activity_add_card_consumemoney)).setText("100");
        ((TextView) form.findViewById(R.id.activity_add_card_couponmoney)).setText("100");
        host.tap(form, R.id.activity_add_card_commit_btn);
        // The integral must be strictly below the spending, so 100 against 100 is refused and 10
        // against 100 passes.
        assertEquals("卡券额度必须小于消费额度", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.activity_add_card_couponmoney)).setText("10");
        form.findViewById(R.id.activity_add_card_commit_btn).performClick();
        StubServer.Request sent = host.await("voip/insertIntegralactive");
        assertEquals("2", sent.params.get("discountType"));
        // consumeMoney is sent parsed as a decimal, 100 becoming 100.0, while availableIntegral is
        // sent as typed.
        assertEquals("100.0", sent.params.get("consumeMoney"));
        assertEquals("10", sent.params.get("availableIntegral"));
        // With no store picked, the current store id is sent, and an untouched switch sends 0.
        assertEquals("101", sent.params.get("shopStoreId"));
        assertEquals("0", sent.params.get("isSupportPayCode"));
    }

    @Test
    public void uncheckingEveryStoreAsksForAStore() throws Exception {
        Activity form = host.launch(new Intent(RuntimeEnvironment.getApplication(), AddIntegralActivity.class).putExtra("discounttype", 1));
        host.pickDate(form, R.id.starttime, 2024, 6, 1);
        host.pickDate(form, R.id.endtime, 2024, 12, 31);
        ((TextView) form.findViewById(R.id.activity_add_card_consumemoney)).setText("8.5");
        host.tap(form, R.id.activity_add_card_layout);
        ShadowActivity.IntentForResult stores = shadowOf(form).getNextStartedActivityForResult();
        // The store list hands back an empty list when every store is unchecked.
        shadowOf(form).receiveResult(stores.intent, Activity.RESULT_OK, new Intent().putExtra("datalist", new ArrayList<ShopStores>()));
        host.tap(form, R.id.activity_add_card_commit_btn);
        assertEquals("请选择门店", ShadowToast.getTextOfLatestToast());
        // A refused form must make no insert request at all.
        assertEquals(null, host.server.last("voip/insertIntegralactive"));
    }

    @Test
    public void anActivityShowsItsDetailMembersAndEnds() throws Exception {
        Activity list = list();
        row(list, 0).performClick();
        // Opening a row starts the detail screen, which loads by the row's uuid.
        Activity info = host.next(5);
        assertTrue(info instanceof IntegerInfoActivity);
        assertEquals("601", host.await("voip/biIntegralactiveListDetail").params.get("uuid"));
        List<String> texts = Host.texts(info.getWindow().getDecorView());
        // The detail shows the rate split into the number and 折, the chosen store names joined by
        // commas, and the remark.
        assertTrue(texts.toString(), texts.contains("601") && texts.contains("9.0") && texts.contains("折") && texts.contains("36")
                && texts.contains("2024-05-01") && texts.contains("示例小店总店,示例小店分店") && texts.contains("会员9折"));

        info.findViewById(R.id.ivRight).performClick();
        Activity members = host.next(5);
        assertTrue(members instanceof IntegerMemberActivity);
        assertEquals("601", host.await("voip/activeMemberList").params.get("uuid"));
        RecyclerView rows = members.findViewById(R.id.distribution_listview);
        // Fetching row 1 makes sure both member rows are bound before their texts are read.
        PrePayManagerActivityTest.row(rows, 1);
        assertTrue(Host.texts(rows).containsAll(java.util.Arrays.asList("13900002001", "5", "13900002002", "2")));

        // A refused stop is tested first: state 0 should keep the screen open and reload the
        // detail once.
        host.server.put("voip/stopInActive", "{\"state\":0,\"msg\":\"结束失败\"}");
        // The detail requests are counted before the click so the reload can be checked as exactly
        // one more.
        int details = (int) host.server.requests().stream().filter(r -> r.path.equals("voip/biIntegralactiveListDetail")).count();
        info.findViewById(R.id.activity_add_card_commit_btn).performClick();
        host.await("voip/stopInActive");
        host.idle(300);
        assertFalse(info.isFinishing());
        assertEquals(details + 1, host.server.requests().stream().filter(r -> r.path.equals("voip/biIntegralactiveListDetail")).count());

        // With state 1 the screen shows its own 结束成功 toast, not the server's msg, and then
        // finishes.
        host.server.put("voip/stopInActive", "{\"state\":1,\"msg\":\"活动已结束\"}");
        info.findViewById(R.id.activity_add_card_commit_btn).performClick();
        host.idle(300);
        assertEquals("601", host.server.last("voip/stopInActive").params.get("uuid"));
        assertEquals("结束成功", ShadowToast.getTextOfLatestToast());
        assertTrue(info.isFinishing());
    }
}
