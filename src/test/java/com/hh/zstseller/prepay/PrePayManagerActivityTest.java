/*
 * Covers the prepaid card tool: its membership gate, card holders with profile and spending log,
 * the top-up path, and prepaid activities from list through create, edit, participants and end.
 * The constructor logs in by token before each test. manager opens the tool the way a merchant
 * would, through the tool search, after marking the shop as paid in shared preferences. row forces
 * a phone-sized layout so that RecyclerView rows exist before they are read or clicked. The form
 * tests check the exact params of the save and edit requests, where money goes out in cents and
 * discounts go out divided by ten.
 */
package com.hh.zstseller.prepay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.main.PayForVipActivity;
import com.hh.zstseller.toolmanage.SertchToolActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StubServer;

/** The prepaid manager: card holders with their profile and spending log, activities with create, edit, end and participants. */
@RunWith(RobolectricTestRunner.class)
public class PrePayManagerActivityTest {
    private final Host host;

    public PrePayManagerActivityTest() throws Exception {
        host = new Host();
        // Logging in here means every test, including those that launch a screen directly, starts
        // from a logged-in host.
        host.loginWithToken();
    }

    @After
    public void close() {
        host.close();
    }

    /** The row at POSITION of LIST, laid out like a phone screen. */
    public static View row(RecyclerView list, int position) {
        // RecyclerView creates view holders only when it is laid out, so without this measure and
        // layout findViewHolderForAdapterPosition returns null and itemView throws; a position
        // outside the 1080 by 1920 area can still return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Opens the tool named TITLE from the tool search, as the merchant finds it. */
    public static Activity tool(Host host, String title) throws Exception {
        Activity search = host.launch(new Intent(RuntimeEnvironment.getApplication(), SertchToolActivity.class));
        ((TextView) search.findViewById(R.id.img_mendian_txt)).setText(title);
        host.tap(search, R.id.sertch_btn);
        // The tool is opened by clicking the first row of the search results, and the screen that
        // click starts is returned.
        row((RecyclerView) search.findViewById(R.id.acitivty_sertch_tool_list), 0).performClick();
        return host.next(5);
    }

    /**
     * Opens the manager as a paid merchant and waits for the holder list; the final row call lays
     * that list out so its texts can be read and its rows clicked.
     */
    private Activity manager() throws Exception {
        CsipSharedPreferences.putInt("PARTNERSCOUNT", 1); // paid, set by this test alone
        Activity manager = tool(host, "预充值管理");
        assertTrue(manager instanceof PrePayManagerActivity);
        host.await("voip/shop/svip/user/list");
        row((RecyclerView) manager.findViewById(R.id.fragment_svip_list), 0);
        return manager;
    }

    @Test
    public void anUnpaidMerchantIsSentToTheMembershipFirst() throws Exception {
        // Without the partner count set, the tool leads to the membership page, and the holder
        // list is never requested.
        assertTrue(tool(host, "预充值管理") instanceof PayForVipActivity);
        assertNull(host.server.last("voip/shop/svip/user/list"));
    }

    @Test
    public void aRecreatedManagerKeepsOneCopyOfEachTab() throws Exception {
        // Built with Robolectric directly rather than through host, so this test drives the
        // lifecycle itself and tears it down at the end.
        org.robolectric.android.controller.ActivityController<PrePayManagerActivity> controller =
                org.robolectric.Robolectric.buildActivity(PrePayManagerActivity.class).setup();
        host.idle(0);
        controller.recreate();
        host.idle(0);
        // After recreate the fragment manager must hold exactly two fragments, one per tab; tabs
        // added again on top of restored ones would raise the count.
        assertEquals(2, controller.get().getSupportFragmentManager().getFragments().size());
        controller.pause().stop().destroy();
    }

    @Test
    public void cardHoldersOpenTheirProfileAndSpendingLog() throws Exception {
        Activity manager = manager();
        List<String> texts = Host.texts(manager.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("小张") && texts.contains("娜娜") && texts.contains("余额86.0元") && texts.contains("会员折扣：8.0折卡"));
        RecyclerView holders = manager.findViewById(R.id.fragment_svip_list);
        row(holders, 0).performClick();
        Activity info = host.next(5);
        assertTrue(info instanceof SvipInfoActivity);
        // The first holder's row opens the profile, which requests card 1001.
        assertEquals("1001", host.await("voip/shop/svip/user/detail").params.get("maincardId"));
        List<String> profile = Host.texts(info.getWindow().getDecorView());
        assertTrue(profile.toString(), profile.contains("ID:13900002001") && profile.contains("86.0元") && profile.contains("9.0折卡") && profile.contains("杭州市"));

        info.findViewById(R.id.activity_click_to_detail).performClick();
        Activity log = host.next(5);
        assertTrue(log instanceof SvipPayDetailActivity);
        // The log is requested with the same id, under the parameter maincardNO.
        assertEquals("1001", host.await("voip/shop/svip/user/recharge/consume/logs").params.get("maincardNO"));
        List<String> lines = Host.texts(log.getWindow().getDecorView());
        assertTrue(lines.toString(), lines.contains("会员充值") && lines.contains("+100.0") && lines.contains("赠送金额：20.0")
                && lines.contains("会员消费") && lines.contains("-34.0"));
        // Only the recharge entry shows a bonus line; the consumption entry gets none.
        assertEquals(1, lines.stream().filter(t -> t.startsWith("赠送金额")).count());
    }

    @Test
    public void aProfileThatFailedToLoadOpensNothing() throws Exception {
        // The detail response is replaced with a failing state, so the profile has no data behind
        // its buttons.
        host.server.put("voip/shop/svip/user/detail", "{\"state\":0,\"msg\":\"获取失败\"}");
        Activity info = host.launch(new Intent(RuntimeEnvironment.getApplication(), SvipInfoActivity.class).putExtra("maincardId", 1001));
        host.await("voip/shop/svip/user/detail");
        host.tap(info, R.id.activity_click_to_detail);
        host.tap(info, R.id.activity_svip_info_pay);
        // Neither the log link nor the top-up button starts a screen, and top-up does not ask for
        // activities.
        assertNull(host.started(1));
        assertNull(host.server.last("voip/shop/store/actives"));
    }

    @Test
    public void aProfileTopUpOpensTheTopUpOrTheNoActivityPage() throws Exception {
        Activity info = host.launch(new Intent(RuntimeEnvironment.getApplication(), SvipInfoActivity.class).putExtra("maincardId", 1001));
        host.await("voip/shop/svip/user/detail");
        info.findViewById(R.id.activity_svip_info_pay).performClick();
        Activity topUp = host.next(5);
        assertTrue(topUp instanceof ShopActivityActivity);
        // Top-up asks for activities with shopStoreId 101, and the next screen shows the holder's
        // ID.
        assertEquals("101", host.server.last("voip/shop/store/actives").params.get("shopStoreId"));
        assertEquals("13900002001", Host.text(topUp, R.id.activity_vip_id_text));

        // Once the activity list comes back empty, the same button leads to the no-activity page
        // instead.
        host.server.put("voip/shop/store/actives", "{\"state\":1,\"msg\":\"获取成功\",\"data\":[]}");
        host.idle(0);
        info.findViewById(R.id.activity_svip_info_pay).performClick();
        Activity none = host.next(5);
        assertTrue(none instanceof NoShopActivityActivity);
        assertTrue(Host.texts(none.getWindow().getDecorView()).contains("会员充值"));
        // The no-activity page's back button finishes it.
        none.findViewById(R.id.ivLeft).performClick();
        assertTrue(none.isFinishing());
    }

    @Test
    public void activitiesListAndCreateOne() throws Exception {
        Activity manager = manager();
        // activity_tab_layout switches the manager to the activities tab, which loads its own
        // list.
        manager.findViewById(R.id.activity_tab_layout).performClick();
        host.await("voip/shop/svip/active/list");
        List<String> texts = Host.texts(manager.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("充值100.0送20.0") && texts.contains("共15人参与") && texts.contains("充值500.0送0.0"));
        View button = null;
        // The create button is found by its label among touchable views, and the last match wins;
        // if none matches, performClick throws on null.
        for (View view : manager.findViewById(R.id.activity_pre_pay_content).getTouchables()) {
            if (view instanceof TextView && "创建活动".contentEquals(((TextView) view).getText())) {
                button = view;
            }
        }
        button.performClick();
        Activity form = host.next(5);
        assertTrue(form instanceof CreatePrePayActivity);

        // An empty form is refused first for its recharge amount.
        host.tap(form, R.id.activity_create_pre_pay_btn);
        assertEquals("充值金额不能为空", ShadowToast.getTextOfLatestToast());
        ((TextView) form.findViewById(R.id.activity_create_pay_should_pay_money)).setText("100");
        ((TextView) form.findViewById(R.id.activity_create_pay_free_money)).setText("20");
        ((TextView) form.findViewById(R.id.activity_create_pay_discount)).setText("9.5");
        ((TextView) form.findViewById(R.id.pk_discount_text)).setText("9");

        // stores: the picker's rows, all but the second
        form.findViewById(R.id.activity_create_pay_free_layout).performClick();
        host.await("voip/shop/stores/list");
        Dialog stores = ShadowDialog.getLatestDialog();
        RecyclerView storeRows = stores.findViewById(R.id.dialog_store_list_view);
        row(storeRows, 0).performClick(); // 全部
        row(storeRows, 2).performClick();
        host.tap(stores.findViewById(R.id.dialog_store_list_save));
        // The store field lists chosen names, each ended by a semicolon; only one store is left
        // chosen here, and it is sent later as 101,.
        assertEquals("示例小店总店;", Host.text(form, R.id.store_list_text));

        // days of use
        host.tap(form, R.id.activity_create_pre_pay_time);
        Dialog days = ShadowDialog.getLatestDialog();
        RecyclerView dayRows = days.findViewById(R.id.dialog_store_list_view);
        row(dayRows, 2).performClick();
        row(dayRows, 6).performClick();
        host.tap(days.findViewById(R.id.dialog_store_list_save));
        // Picked days are joined in row order, each followed by a comma, and the same string is
        // sent unchanged as useDateStr.
        assertEquals("每周一,每周五,", Host.text(form, R.id.activity_create_pre_pay_select_time));

        // time range: an equal start and end is refused, then 09:00-21:00
        host.tap(form, R.id.activity_create_pre_pay_time_layout);
        Dialog time = ShadowDialog.getLatestDialog();
        host.tap(time.findViewById(R.id.dialog_store_list_save));
        // Saving the time dialog untouched is refused, and the field keeps its unset label.
        assertEquals("开始时间不能等于结束时间", ShadowToast.getTextOfLatestToast());
        assertEquals("未设置", Host.text(form, R.id.activity_create_pre_pay_time_text));
        host.tap(form, R.id.activity_create_pre_pay_time_layout);
        time = ShadowDialog.getLatestDialog();
        ((TextView) time.findViewById(R.id.starttime)).setText("09:00");
        ((TextView) time.findViewById(R.id.endtime)).setText("21:00");
        host.tap(time.findViewById(R.id.dialog_store_list_save));

        host.tap(form, R.id.share_card_type3);
        form.findViewById(R.id.activity_create_pre_pay_btn).performClick();
        StubServer.Request save = host.await("voip/shop/svip/active/save");
        assertEquals("1", save.params.get("activeType"));
        // Worked: money goes out in cents, 100 becomes 10000 and 20 becomes 2000; discounts go out
        // divided by ten, 9.5 becomes 0.95 and 9 becomes 0.9.
        assertEquals("10000", save.params.get("shouldMoney"));
        assertEquals("2000", save.params.get("giveMoney"));
        assertEquals("0.95", save.params.get("discountRate"));
        assertEquals("0.9", save.params.get("referenceRate"));
        assertEquals("101,", save.params.get("shopStoreIds"));
        assertEquals("每周一,每周五,", save.params.get("useDateStr"));
        assertEquals("09:00-21:00", save.params.get("useTimeRange"));
        assertTrue(form.isFinishing());
        assertEquals("创建活动成功", ShadowToast.getTextOfLatestToast());
        // At least two list requests: the one made when the tab opened and a further one once the
        // activity is created.
        assertTrue(host.server.requests().stream().filter(r -> r.path.equals("voip/shop/svip/active/list")).count() >= 2);
    }

    @Test
    public void amountsTheFormRefuses() throws Exception {
        Activity form = host.launch(new Intent(RuntimeEnvironment.getApplication(), CreatePrePayActivity.class));
        // Each row gives recharge, bonus, discount and the toast expected. Rows run in order on
        // one form, with all three fields rewritten each time. The last row passes every number
        // check and fails only because no store is picked.
        String[][] cases = {
                {"1.234", "", "9", "充值金额小数不能多于2位"},
                {"100", "1.2.3", "9", "赠送金额小数点不能大于1个"},
                {"100", "", "", "折扣不能为空"},
                {"100", "", "0.5", "折扣不能小于1或者大于10"},
                {"100", "", "9.55", "折扣小数不能多于1位"},
                {".", "", "9", "金额格式不正确"},
                {"100", ".", "9", "金额格式不正确"},
                {"100", "", ".", "折扣格式不正确"},
                {"100", "", "9", "门店不能为空"},
        };
        for (String[] c : cases) {
            ((TextView) form.findViewById(R.id.activity_create_pay_should_pay_money)).setText(c[0]);
            ((TextView) form.findViewById(R.id.activity_create_pay_free_money)).setText(c[1]);
            ((TextView) form.findViewById(R.id.activity_create_pay_discount)).setText(c[2]);
            host.tap(form, R.id.activity_create_pre_pay_btn);
            assertEquals(c[3], ShadowToast.getTextOfLatestToast());
        }
        // No row gets as far as the save request.
        assertNull(host.server.last("voip/shop/svip/active/save"));
    }

    @Test
    public void amountsAreSentToTheCent() throws Exception {
        Activity form = host.launch(new Intent(RuntimeEnvironment.getApplication(), CreatePrePayActivity.class));
        ((TextView) form.findViewById(R.id.activity_create_pay_should_pay_money)).setText("19.99");
        ((TextView) form.findViewById(R.id.activity_create_pay_free_money)).setText("0.29");
        ((TextView) form.findViewById(R.id.activity_create_pay_discount)).setText("9");
        // Store, day and time are filled only so that the save gets past the checks shown in
        // amountsTheFormRefuses.
        form.findViewById(R.id.activity_create_pay_free_layout).performClick();
        host.await("voip/shop/stores/list");
        Dialog stores = ShadowDialog.getLatestDialog();
        row((RecyclerView) stores.findViewById(R.id.dialog_store_list_view), 0).performClick();
        host.tap(stores.findViewById(R.id.dialog_store_list_save));
        host.tap(form, R.id.activity_create_pre_pay_time);
        Dialog days = ShadowDialog.getLatestDialog();
        row((RecyclerView) days.findViewById(R.id.dialog_store_list_view), 1).performClick();
        host.tap(days.findViewById(R.id.dialog_store_list_save));
        host.tap(form, R.id.activity_create_pre_pay_time_layout);
        Dialog time = ShadowDialog.getLatestDialog();
        ((TextView) time.findViewById(R.id.starttime)).setText("09:00");
        ((TextView) time.findViewById(R.id.endtime)).setText("21:00");
        host.tap(time.findViewById(R.id.dialog_store_list_save));
        form.findViewById(R.id.activity_create_pre_pay_btn).performClick();
        StubServer.Request save = host.await("voip/shop/svip/active/save");
        // Worked: in double, 19.99 × 100 is 1998.999… and 0.29 × 100 is 28.999…, so these values
        // pass only when the conversion to cents rounds rather than truncates.
        assertEquals("1999", save.params.get("shouldMoney"));
        assertEquals("29", save.params.get("giveMoney"));
    }

    @Test
    public void anActivityIsViewedEditedAndEnded() throws Exception {
        Activity manager = manager();
        manager.findViewById(R.id.activity_tab_layout).performClick();
        host.await("voip/shop/svip/active/list");
        // The holders tab uses the same list id, so the activities list is looked up inside the
        // content's second child rather than from the activity.
        RecyclerView activities = (RecyclerView) ((android.view.ViewGroup) manager.findViewById(R.id.activity_pre_pay_content)).getChildAt(1).findViewById(R.id.fragment_svip_list);
        row(activities, 0).performClick();
        Activity edit = host.next(5);
        assertTrue(edit instanceof EditActicityActivity);
        assertEquals("501", host.await("voip/shop/svip/active/detail").params.get("activeId"));
        List<String> texts = Host.texts(edit.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("共有15人参与活动") && texts.contains("预充值100.0送20.0/会员折扣9.0折")
                && texts.contains("普通活动") && texts.contains("示例小店总店;示例小店分店;") && texts.contains("09:00-21:00"));

        // read-only until 编辑
        host.tap(edit, R.id.activity_create_pre_pay_time_layout);
        // A dialog from an earlier step may still exist, so the check is only that none is
        // showing.
        assertFalse(ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        TextView right = edit.findViewById(R.id.ivRight_text);
        // The first tap turns on editing and relabels the button; the second tap sends the edit.
        right.performClick();
        assertEquals("完成", right.getText().toString());
        ((TextView) edit.findViewById(R.id.pk_discount_text)).setText("8.5");
        right.performClick();
        StubServer.Request saved = host.await("voip/shop/svip/active/edit");
        assertEquals("0.85", saved.params.get("referenceRate"));
        // The untouched stores keep the detail's two, 101 and 102, while the new 8.5 goes out as
        // 0.85.
        assertEquals("101,102,", saved.params.get("shopStoreIds"));
        assertEquals("501", saved.params.get("activeId"));
        assertTrue(edit.isFinishing());

        host.close();
        edit = host.launch(new Intent(RuntimeEnvironment.getApplication(), EditActicityActivity.class).putExtra("activityid", 501));
        host.await("voip/shop/svip/active/detail");
        edit.findViewById(R.id.to_peoplepartacticity).performClick();
        Activity people = host.next(5);
        assertTrue(people instanceof PeoplepartActivity);
        assertEquals("501", host.await("voip/shop/svip/active/partake/list").params.get("activeId"));
        List<String> names = Host.texts(people.getWindow().getDecorView());
        assertTrue(names.toString(), names.contains("小张") && names.contains("ID:13900002002") && names.contains("+500.0"));

        // Ending asks for confirmation; dialog_ok_btn sends the end request for activity 501,
        // which finishes the screen.
        host.tap(edit, R.id.activity_create_pre_pay_btn);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(confirm.getWindow().getDecorView()).contains("结束活动？"));
        confirm.findViewById(R.id.dialog_ok_btn).performClick();
        assertEquals("501", host.await("voip/shop/svip/active/obtained").params.get("activeId"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void anActivityWithoutATimeRangeOpensTheTimePickerAtMidnight() throws Exception {
        String detail = Host.data("voip/shop/svip/active/detail");
        // The detail is served as the stock response with its time range replaced; Host.data
        // supplies that stock body.
        host.server.put("voip/shop/svip/active/detail", detail.replace("\"useTimeRange\":\"09:00-21:00\"", "\"useTimeRange\":\"\""));
        Activity edit = host.launch(new Intent(RuntimeEnvironment.getApplication(), EditActicityActivity.class).putExtra("activityid", 501));
        host.await("voip/shop/svip/active/detail");
        // Editing has to be on for the time row to open its picker.
        edit.findViewById(R.id.ivRight_text).performClick();
        host.tap(edit, R.id.activity_create_pre_pay_time_layout);
        Dialog time = ShadowDialog.getLatestDialog();
        assertTrue(time.isShowing());
        // With no stored range, the picker's start time shows 00:00.
        assertEquals("00:00", Host.text(time, R.id.starttime));
    }
}
