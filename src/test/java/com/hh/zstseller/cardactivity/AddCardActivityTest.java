/*
 * Tests the card-coupon creation form for each push type passed in its "type" extra: 0 for a
 * normal activity, 1 for hand-picked members, and 2 for members chosen by condition. Each test
 * fills the form and steps through the validation toasts in the order the form checks them. It
 * then reads the fields of the insertCardcoupon request that the server receives. Child screens
 * (member search, condition, value range) are run or answered by the test itself, and their
 * results are fed back through receiveResult, so each test controls exactly what those screens
 * return.
 */
package com.hh.zstseller.cardactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.hh.zstseller.Host;
import com.hh.zstseller.Member.MemberSearchActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.db.MemberBean;
import com.hh.zstseller.prepay.PrePayManagerActivityTest;
import com.hh.zstseller.untils.DateUtil;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import server.StubServer;

/** A new card-coupon activity: normal, to hand-picked members, or to members by condition. */
@RunWith(RobolectricTestRunner.class)
public class AddCardActivityTest {
    private final Host host;

    public AddCardActivityTest() throws Exception {
        host = new Host();
        host.loginWithToken();
    }

    @After
    public void close() {
        host.close();
    }

    /** The form as the card list opens it for push type TYPE. */
    private Activity form(int type) throws Exception {
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), AddCardActivity.class).putExtra("type", type));
    }

    /**
     * Fills the three fields every push type needs: coupon amount, title, and the minimum spend
     * the coupon applies to.
     */
    private static void enter(Activity form, String couponMoney, String name, String consumeMoney) {
        ((TextView) form.findViewById(R.id.activity_add_card_couponmoney)).setText(couponMoney);
        ((TextView) form.findViewById(R.id.activity_add_card_cardname)).setText(name);
        ((TextView) form.findViewById(R.id.activity_add_card_consumemoney)).setText(consumeMoney);
    }

    @Test
    public void aNormalActivityIsSentWithTheEnteredValues() throws Exception {
        Activity form = form(0);
        // The shop field is prefilled with the logged-in account's store before anything is typed.
        assertEquals("示例小店总店", Host.text(form, R.id.activity_add_card_selectshop));
        host.tap(form, R.id.activity_add_card_commit_btn);
        // With an empty form, the coupon amount is the first check to fail.
        assertEquals("请输入券金额", ShadowToast.getTextOfLatestToast());

        TextView name = form.findViewById(R.id.activity_add_card_cardname);
        // The surrogate pair forms an emoji. After idling, the form has cleared the whole field
        // and shown the no-emoji toast.
        name.setText("新客\uD83D\uDE00");
        host.idle(0);
        assertEquals("不支持输入表情", ShadowToast.getTextOfLatestToast());
        assertEquals("", name.getText().toString());
        enter(form, "10", "新客满减券", "100");
        ((TextView) form.findViewById(R.id.activity_add_card_cardnum)).setText("200");
        ((TextView) form.findViewById(R.id.activity_add_card_enter_condition)).setText("到店使用");
        // pickDate takes a 1-based month: 2024, 6, 1 is sent later as 20240601. June 1 to May 1 is
        // refused on commit.
        host.pickDate(form, R.id.starttime, 2024, 6, 1);
        host.pickDate(form, R.id.endtime, 2024, 5, 1);
        host.tap(form, R.id.activity_add_card_commit_btn);
        assertEquals("开始时间不能大于结束时间", ShadowToast.getTextOfLatestToast());
        host.pickDate(form, R.id.endtime, 2024, 6, 30);
        ((TextView) form.findViewById(R.id.activity_add_card_consumemoney)).setText("10");
        host.tap(form, R.id.activity_add_card_commit_btn);
        assertEquals("卡券额度必须小于消费额度", ShadowToast.getTextOfLatestToast());
        // None of the refused commits reached the server.
        assertNull(host.server.last("voip/insertCardcoupon"));

        ((TextView) form.findViewById(R.id.activity_add_card_consumemoney)).setText("100");
        host.tap(form, R.id.activity_type_on_line);
        form.findViewById(R.id.activity_add_card_commit_btn).performClick();
        StubServer.Request sent = host.await("voip/insertCardcoupon");
        assertEquals("新客满减券", sent.params.get("couponTitle"));
        assertEquals("200", sent.params.get("couponCount"));
        // Typed amounts are sent as decimals: "100" goes out as "100.0" and "10" as "10.0".
        assertEquals("100.0", sent.params.get("consumeMoney"));
        assertEquals("10.0", sent.params.get("couponMoney"));
        assertEquals("101", sent.params.get("shopStoreId"));
        assertEquals("20240601", sent.params.get("startDate"));
        assertEquals("20240630", sent.params.get("endDate"));
        assertEquals("1", sent.params.get("isAllowSuperposition"));
        assertEquals("到店使用", sent.params.get("remark"));
        // Form type 0 is sent as activePushType 1.
        assertEquals("1", sent.params.get("activePushType"));
        // On success the form closes itself with RESULT_OK for the card list.
        assertTrue(form.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
    }

    @Test
    public void handPickedMembersAreConfirmedAndSent() throws Exception {
        Activity form = form(1);
        enter(form, "5", "老客回馈券", "50");
        host.pickDate(form, R.id.starttime, 2024, 6, 1);
        host.pickDate(form, R.id.endtime, 2024, 6, 30);
        host.tap(form, R.id.activity_add_card_commit_btn);
        // Type 1 refuses to commit until at least one member has been picked.
        assertEquals("请选择需要推送的用户！", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.activity_add_card_layout_select_vip).performClick();
        ShadowActivity.IntentForResult search = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MemberSearchActivity.class.getName(), search.intent.getComponent().getClassName());
        // The search screen is started for a result and told it serves this form through the
        // news_id extra.
        assertEquals("isaddcardmode", search.intent.getStringExtra("news_id"));
        // What MemberSearchActivity hands back for two picked members.
        ArrayList<MemberBean> picked = new ArrayList<>();
        for (String[] member : new String[][]{{"13900002001", "小张"}, {"13900002002", "娜娜"}}) {
            MemberBean bean = new MemberBean();
            bean.setAccountId(member[0]);
            bean.setNick(member[1]);
            picked.add(bean);
        }
        shadowOf(form).receiveResult(search.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("userlist", picked));
        host.idle(0);
        RecyclerView chosen = form.findViewById(R.id.activity_add_card_select_svip_list);
        PrePayManagerActivityTest.row(chosen, 1);
        // Both picked nicknames appear as rows in the chosen-members list.
        assertTrue(Host.texts(chosen).containsAll(java.util.Arrays.asList("小张", "娜娜")));

        host.tap(form, R.id.activity_add_card_commit_btn);
        // The confirmation counts the picked members (2 here) before anything is sent.
        assertTrue(Host.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("本次推送共计2人，是否确认创建卡券并推送"));
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_uerinfo_vary_ok).performClick();
        StubServer.Request sent = host.await("voip/insertCardcoupon");
        // Type 1 is sent as activePushType 3. The picked account ids are joined with commas in
        // list order, and no couponCount is sent.
        assertEquals("3", sent.params.get("activePushType"));
        assertEquals("13900002001,13900002002", sent.params.get("specifyUser"));
        assertTrue(!sent.params.containsKey("couponCount"));
    }

    @Test
    public void membersByConditionSendTheChosenRanges() throws Exception {
        Activity form = form(2);
        enter(form, "20", "储值会员券", "200");
        host.pickDate(form, R.id.starttime, 2024, 6, 1);
        host.pickDate(form, R.id.endtime, 2024, 6, 30);

        form.findViewById(R.id.activity_add_card_layout_condition).performClick();
        ShadowActivity.IntentForResult started = shadowOf(form).getNextStartedActivityForResult();
        // The condition screen is taken from the intent the form started for a result, and the
        // test launches it directly.
        Activity condition = host.launch(started.intent);
        assertTrue(condition instanceof ChooseConditionActivity);
        condition.findViewById(R.id.activity_new_shop_isdefault_yes).performClick(); // 女
        host.idle(0);
        host.tap(condition, R.id.isvip_yes);
        // A birth range from 2000-12-31 back to 1990-01-01 is refused when the condition screen
        // commits.
        host.pickDate(condition, R.id.activity_choose_start_time, 2000, 12, 31);
        host.pickDate(condition, R.id.activity_choose_end_time, 1990, 1, 1);
        host.tap(condition, R.id.activity_add_card_commit_btn);
        assertEquals("出生年月开始日期不能大于结束日期！", ShadowToast.getTextOfLatestToast());
        host.pickDate(condition, R.id.activity_choose_start_time, 1990, 1, 1);
        host.pickDate(condition, R.id.activity_choose_end_time, 2000, 12, 31);

        condition.findViewById(R.id.choose_pay_region_layout).performClick();
        ShadowActivity.IntentForResult rangeStarted = shadowOf(condition).getNextStartedActivityForResult();
        Activity range = host.launch(rangeStarted.intent);
        assertTrue(range instanceof SetRegionActivity);
        // The range screen checks an empty start value first, then start greater than end (500
        // against 100).
        host.tap(range, R.id.ivRight_view);
        assertEquals("开始值不能为空！", ShadowToast.getTextOfLatestToast());
        ((TextView) range.findViewById(R.id.start_value)).setText("500");
        ((TextView) range.findViewById(R.id.end_value)).setText("100");
        host.tap(range, R.id.ivRight_view);
        assertEquals("开始值不能大于结束值！", ShadowToast.getTextOfLatestToast());
        ((TextView) range.findViewById(R.id.start_value)).setText("100");
        ((TextView) range.findViewById(R.id.end_value)).setText("500");
        host.tap(range, R.id.ivRight_view);
        assertTrue(range.isFinishing());
        shadowOf(condition).receiveResult(rangeStarted.intent, shadowOf(range).getResultCode(), shadowOf(range).getResultIntent());
        host.idle(0);
        // The range comes back to the condition screen shown as "100-500".
        assertEquals("100-500", Host.text(condition, R.id.pay_power));

        host.tap(condition, R.id.activity_add_card_commit_btn);
        assertTrue(condition.isFinishing());
        // The condition screen's result is handed to the form, which lists each condition as a
        // row.
        shadowOf(form).receiveResult(started.intent, shadowOf(condition).getResultCode(), shadowOf(condition).getResultIntent());
        host.idle(0);
        RecyclerView chosen = form.findViewById(R.id.activity_add_card_select_svip_list);
        PrePayManagerActivityTest.row(chosen, 0);
        List<String> shown = Host.texts(chosen);
        // The range that came back as "100-500" is now shown as decimals, "100.0~500.0".
        assertTrue(shown.toString(), shown.contains("性别：女") && shown.contains("出生日期：1990-01-01~2000-12-31")
                && shown.contains("储值会员：是") && shown.contains("消费能力：100.0~500.0"));

        form.findViewById(R.id.activity_add_card_commit_btn).performClick();
        StubServer.Request sent = host.await("voip/insertCardcoupon");
        // Type 2 is sent as activePushType 2, and the female choice goes out as gender "0".
        assertEquals("2", sent.params.get("activePushType"));
        assertEquals("0", sent.params.get("gender"));
        // Birth bounds are sent as DateUtil.getTimestamp3 of the day divided by 1000, computed the
        // same way here to build the expected string.
        assertEquals(String.valueOf(DateUtil.getTimestamp3("1990-01-01") / 1000), sent.params.get("startBirth"));
        assertEquals(String.valueOf(DateUtil.getTimestamp3("2000-12-31") / 1000), sent.params.get("endBirth"));
        // The consume-power range is sent as the offline consume money bounds, again as decimals.
        assertEquals("100.0", sent.params.get("beginOfflineConsumeMoney"));
        assertEquals("500.0", sent.params.get("endOfflineConsumeMoney"));
    }
}
