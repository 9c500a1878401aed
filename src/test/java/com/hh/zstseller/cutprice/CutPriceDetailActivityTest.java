/*
 * Drives the campaign statistics screen for campaign 801 against the stub server and checks both
 * what it shows and where its rows lead. Each test starts from a fresh Host whose stored token
 * belongs to a seeded seller. It opens the screen as the campaign list would, waits for the
 * statistics request, and then taps rows through the tap helper, which waits for the started
 * screen and turns the looper before the next click.
 */
package com.hh.zstseller.cutprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

/** A campaign's statistics and the lists it leads to. */
@RunWith(RobolectricTestRunner.class)
public class CutPriceDetailActivityTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // Stores a token that the stub server issued for this seller under the "token" key before
        // any screen is opened.
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void showsTheStatisticsAndOpensWinnersOpenersHelpersCouponsAndTheLog() throws Exception {
        Activity detail = open();
        // The campaign id that open() passes as the bargainId extra must come back as the
        // bargainId request parameter, as the text "801".
        assertEquals("801", host.await("voip/shop/bargain/statics").params.get("bargainId"));
        // Waits until the statistics are on screen before reading every text at once; 66.67% is 8
        // of 12 coupons used, which matches the "8/12张" text.
        host.until(() -> Host.texts(detail.getWindow().getDecorView()).contains("占总领券数的66.67%"));
        List<String> texts = Host.texts(detail.getWindow().getDecorView());
        // The expected figures agree with each other: 12 of 50 winners is 24.0% with 38 left, 30
        // of 120 openers is 25.0%, and 60 new plus 45 old members make the 105 same-city people,
        // who with the 15 from elsewhere total 120.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("活动统计", "招牌牛肉面砍价", "活动编号：801", "活动中", "￥9.9", "原价￥28.0",
                "12/50人", "占领奖总数24.0%，剩余38份未领取", "30/120人", "占砍价参与人数的25.0%", "120人", "8/12张",
                "占总领券数的66.67%", "新会员    60人", "老会员    45人", "同城105人", "非同城15人")));

        // Each row is {view id, expected type extra, expected num extra}: winners open the people
        // list as type 1 with 12, openers as type 2 with 30 and helpers as type 3 with 120, all
        // for campaign 801.
        int[][] rows = {{R.id.activity_cut_price_detail_to_draw_perple, 1, 12}, {R.id.activity_cut_price_detail_to_open_party_num, 2, 30},
                {R.id.activity_cut_price_detail_to_add_party_num, 3, 120}};
        for (int[] row : rows) {
            Intent people = tap(detail, row[0]).getIntent();
            assertEquals(CutPeopleListActivity.class.getName(), people.getComponent().getClassName());
            assertEquals(row[1], people.getIntExtra("type", 0));
            assertEquals(row[2], people.getIntExtra("num", 0));
            assertEquals(801, people.getIntExtra("id", 0));
        }
        // The coupon row opens its own screen, with the used-coupon count 12 as num.
        Activity quan = tap(detail, R.id.activity_cut_price_detail_to_quan_used_num);
        assertTrue(quan instanceof CutPriceQuanActivity);
        assertEquals(12, quan.getIntent().getIntExtra("num", 0));
        // The title bar's right text opens the write-off log for this same campaign.
        Activity log = tap(detail, R.id.ivRight_text);
        assertTrue(log instanceof VarficationCutPriceListActivity);
        assertEquals(801, log.getIntent().getIntExtra("bargainId", 0));
    }

    @Test
    public void anEndedCampaignWithNoWinnersOpensNoEmptyList() throws Exception {
        // Statistics that failed to load open nothing either.
        host.server.put("voip/shop/bargain/statics", "{\"state\":0,\"msg\":\"活动不存在\"}");
        Activity failed = open();
        host.await("voip/shop/bargain/statics");
        // Lets the looper run after the failed request, so the screen has handled the answer
        // before the taps.
        host.idle(300);
        host.tap(failed, R.id.activity_cut_price_detail_to_draw_perple);
        host.tap(failed, R.id.activity_cut_price_detail_to_quan_used_num);
        // A null from next within the short wait means that neither tap started any screen.
        assertNull(host.next(0.5));

        // Campaign 802 has ended (state 0), with no winners, helpers or coupons, out of 10 shares.
        host.server.put("voip/shop/bargain/statics", "{\"state\":1,\"msg\":\"\",\"data\":{\"activityShareNum\":1,\"bargainPrice\":9.9,"
                + "\"consumeCount\":0,\"helperNum\":0,\"id\":802,\"mainImg\":\"\",\"notSameCityNewUser\":0,\"notSameCityOldUser\":0,\"price\":28.0,"
                + "\"receiveCount\":0,\"sameCityNewUser\":0,\"sameCityOldUser\":0,\"shareNum\":10,\"state\":0,\"surplusShareNum\":10,\"tasksNum\":0,"
                + "\"title\":\"手工水饺砍价\",\"winNumber\":0}}");
        Activity detail = open();
        host.await("voip/shop/bargain/statics");
        host.until(() -> Host.texts(detail.getWindow().getDecorView()).contains("非同城0人"));
        List<String> texts = Host.texts(detail.getWindow().getDecorView());
        // 0 of 10 shares gives "0/10人", and with zero participants the share is expected as "0%".
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("已结束", "0/10人", "占砍价参与人数的0%", "同城0人")));
        // Here the coupon row is hidden rather than just inert.
        assertEquals(View.GONE, detail.findViewById(R.id.activity_cut_price_detail_to_quan_used_num).getVisibility());
        // Only the winners and helpers rows are tapped, and both must start nothing.
        host.tap(detail, R.id.activity_cut_price_detail_to_draw_perple);
        detail.findViewById(R.id.activity_cut_price_detail_to_add_party_num).performClick();
        assertNull(host.next(0.5));
    }

    /**
     * Every call launches a new screen for campaign 801; the stub response in force at that moment
     * decides what it shows.
     */
    private Activity open() throws Exception {
        // As a row of the campaign list starts it.
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), CutPriceDetailActivity.class).putExtra("bargainId", 801));
    }

    /**
     * Clicks a view and returns the screen it started within the wait of 2 passed to next.
     */
    private Activity tap(Activity screen, int id) throws Exception {
        screen.findViewById(id).performClick();
        Activity next = host.next(2);
        host.idle(0); // ButterKnife takes the next click after the looper turns
        return next;
    }
}
