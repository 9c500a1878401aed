/*
 * Tests the coupon form AddQuanActivity, launched directly with the type extra its caller would
 * pass. Each test taps commit with one field wrong at a time and reads the latest toast, which
 * pins the order of the form's checks: dates first, then amounts, then decimals. Dates either come
 * through a real ChooseTimeActivity whose result is passed back by hand, or are posted straight
 * back as startvalue and endvalue extras. On success the form finishes, and its result intent
 * carries the coupon as a parcelable under jsonbean.
 */
package com.hh.zstseller.cutprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.hh.zstseller.Bean.CutPriceQuanBean;
import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The gift coupon's form and its dates: each check stops the coupon until it is right. */
@RunWith(RobolectricTestRunner.class)
public class AddQuanActivityTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        // A fresh host and token before each test, so toasts and recorded requests don't carry
        // over between tests.
        host = new Host();
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void aFullReductionCouponNeedsDatesInOrderAndAReductionBelowItsThreshold() throws Exception {
        // As CreateCutPriceActivity starts it for the push type chosen in its dialog (1: full reduction).
        Activity quan = host.launch(new Intent(RuntimeEnvironment.getApplication(), AddQuanActivity.class).putExtra("type", 1));
        // Type 1 gives the full-reduction title and shows the second amount field, which the cash
        // coupon hides.
        assertEquals("编辑满减券", Host.text(quan, R.id.tvTitle));
        assertEquals(View.VISIBLE, quan.findViewById(R.id.activty_add_quan_text1).getVisibility());
        // Commit with nothing filled in: the date check runs before any amount check.
        host.tap(quan, R.id.activity_add_card_commit_btn);
        assertEquals("开始时间或者结束时间不能为空！", ShadowToast.getTextOfLatestToast());

        host.tap(quan, R.id.time_select);
        // host.next returns the ChooseTimeActivity that the time_select tap started.
        Activity time = host.next(2);
        host.tap(time, R.id.activity_shop_car_list_create_new);
        assertEquals("开始时间不能为空！", ShadowToast.getTextOfLatestToast());
        // Setting only the start moves the refusal on to the missing end. An end before the start
        // is then refused, and the time screen stays open until the range is in order.
        host.pickDate(time, R.id.activity_choose_start_time, 2027, 1, 5);
        host.tap(time, R.id.activity_shop_car_list_create_new);
        assertEquals("结束时间不能为空！", ShadowToast.getTextOfLatestToast());
        host.pickDate(time, R.id.activity_choose_end_time, 2026, 12, 20);
        host.tap(time, R.id.activity_shop_car_list_create_new);
        assertEquals("开始时间不能大于结束时间！", ShadowToast.getTextOfLatestToast());
        assertFalse(time.isFinishing());
        // With a valid end the time screen finishes with its result.
        host.pickDate(time, R.id.activity_choose_end_time, 2027, 2, 28);
        host.tap(time, R.id.activity_shop_car_list_create_new);
        assertTrue(time.isFinishing());
        // The two activities are separate, so the time screen's result code and intent are handed
        // to the form by hand, with the time screen's own intent as the request.
        shadowOf(quan).receiveResult(time.getIntent(), shadowOf(time).getResultCode(), shadowOf(time).getResultIntent());
        // The form joins the two dates with 至 for display as yyyy-MM-dd. The bean checked below
        // gets them as yyyyMMdd.
        assertEquals("2027-01-05至2027-02-28", Host.text(quan, R.id.activity_add_quan_select_time_text));

        EditText threshold = quan.findViewById(R.id.activty_add_quan_text);
        EditText reduction = quan.findViewById(R.id.activty_add_quan_text1);
        // With dates set, the next refusal is the empty threshold.
        host.tap(quan, R.id.activity_add_card_commit_btn);
        assertEquals("请输入满减金额！", ShadowToast.getTextOfLatestToast());
        threshold.setText("100");
        reduction.setText("100");
        host.tap(quan, R.id.activity_add_card_commit_btn);
        // Equal amounts are refused because the reduction must be strictly below the threshold:
        // 100 off 100 fails, while 10 off 100 passes further down.
        assertEquals("请输入抵扣金额需要小于满减金额！", ShadowToast.getTextOfLatestToast());
        reduction.setText("10.005");
        host.tap(quan, R.id.activity_add_card_commit_btn);
        // 10.005 has three decimals, one more than the two allowed, and the form stays open.
        assertEquals("抵扣金额小数不能多于2位", ShadowToast.getTextOfLatestToast());
        assertFalse(quan.isFinishing());

        reduction.setText("10");
        // The bean reports this toggle as isAllowSuperposition 1.
        host.tap(quan, R.id.activity_type_on_line); // may be combined with other offers
        ((EditText) quan.findViewById(R.id.activity_add_quan_remark)).setText("每桌限用一张");
        host.tap(quan, R.id.activity_add_card_commit_btn);
        assertTrue(quan.isFinishing());
        CutPriceQuanBean bean = shadowOf(quan).getResultIntent().getParcelableExtra("jsonbean");
        // Here the extra 1 and couponType "1" agree, but in the cash test extra 0 becomes
        // couponType "2", so the two are separate codes.
        assertEquals("1", bean.getCouponType());
        assertEquals("100", bean.getConsumeMoney());
        assertEquals("10", bean.getCouponMoney());
        assertEquals(1, bean.getIsAllowSuperposition());
        assertEquals("20270105", bean.getStartDate());
        assertEquals("20270228", bean.getEndDate());
        assertEquals("每桌限用一张", bean.getRemark());
    }

    @Test
    public void aCashCouponAsksForOneAmountOfAtLeastOneCent() throws Exception {
        // Type 0 is the cash coupon: one amount field under its own label, with the second field
        // hidden.
        Activity quan = host.launch(new Intent(RuntimeEnvironment.getApplication(), AddQuanActivity.class).putExtra("type", 0));
        assertEquals("编辑现金券", Host.text(quan, R.id.tvTitle));
        assertEquals("现金券抵扣金额", Host.text(quan, R.id.activty_add_quan_first));
        assertEquals(View.GONE, quan.findViewById(R.id.activty_add_quan_text1).getVisibility());
        host.tap(quan, R.id.time_select);
        // The dates come back as ChooseTimeActivity returns them.
        shadowOf(quan).receiveResult(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("startvalue", "2027-01-05").putExtra("endvalue", "2027-02-28"));
        ((EditText) quan.findViewById(R.id.activty_add_quan_text)).setText("0.001");
        host.tap(quan, R.id.activity_add_card_commit_btn);
        // 0.001 breaks both the 0.01 floor and the two-decimal rule; the floor is reported, so it
        // is checked first.
        assertEquals("抵扣金额不能小于0.01", ShadowToast.getTextOfLatestToast());
        ((EditText) quan.findViewById(R.id.activty_add_quan_text)).setText("15");
        host.tap(quan, R.id.activity_add_card_commit_btn);
        CutPriceQuanBean bean = shadowOf(quan).getResultIntent().getParcelableExtra("jsonbean");
        assertEquals("2", bean.getCouponType());
        assertEquals("15", bean.getCouponMoney());
        // For a cash coupon the threshold goes out as "0", and the typed amount goes as
        // couponMoney.
        assertEquals("0", bean.getConsumeMoney());
    }

    @Test
    public void aLoneDecimalPointIsAskedForAgain() throws Exception {
        Activity quan = host.launch(new Intent(RuntimeEnvironment.getApplication(), AddQuanActivity.class).putExtra("type", 0));
        host.tap(quan, R.id.time_select);
        shadowOf(quan).receiveResult(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("startvalue", "2027-01-05").putExtra("endvalue", "2027-02-28"));
        ((EditText) quan.findViewById(R.id.activty_add_quan_text)).setText(".");
        host.tap(quan, R.id.activity_add_card_commit_btn);
        // A lone decimal point is treated as no amount, not as a bad format, and the form stays
        // open.
        assertEquals("请输入抵扣金额！", ShadowToast.getTextOfLatestToast());
        assertFalse(quan.isFinishing());
    }
}
