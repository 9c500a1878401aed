/*
 * Checks the coupon log screen that campaign statistics open. With the id and num extras it
 * requests all coupons of campaign 801, puts the count in its title, and shows amount, threshold,
 * holder and state on each row. Choosing a state from the right-hand dialog sends that state and
 * replaces the rows with the filtered response.
 */
package com.hh.zstseller.cutprice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;
import java.util.List;

import server.StubServer;

/** The coupons a campaign gave away, listed by their use. */
@RunWith(RobolectricTestRunner.class)
public class CutPriceQuanActivityTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void listsAllCouponsThenOnlyTheChosenState() throws Exception {
        // As CutPriceDetailActivity starts it.
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), CutPriceQuanActivity.class).putExtra("id", 801).putExtra("num", 12));
        StubServer.Request request = host.await("voip/shop/bargaintasks/couponlog/list");
        assertEquals("801", request.params.get("bargainId"));
        // No state parameter means the first load asks for coupons of every state.
        assertNull(request.params.get("state"));
        // The count in the title comes from the num extra, 12, not from the rows returned.
        assertEquals("领券数(12)", Host.texts(screen.findViewById(R.id.tvTitle)).get(0));
        RecyclerView list = screen.findViewById(R.id.activity_draw_list_list);
        List<String> first = Host.texts(Host.row(list, 0));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("￥5.00", "满50.00可用", "领券人:小张", "未使用")));
        // A discount coupon shows its rate as "8折" instead of a money amount.
        assertTrue(Host.texts(Host.row(list, 1)).containsAll(Arrays.asList("8折", "折扣券", "已使用")));

        // Primed before the dialog so that the filtered reload gets one expired cash coupon:
        // couponType 2, state 4, amount 10.00.
        host.server.put("voip/shop/bargaintasks/couponlog/list", "{\"state\":1,\"msg\":\"\",\"data\":[{\"nick\":\"老王\",\"consumeMoney\":\"0\","
                + "\"discountRate\":\"0\",\"couponMoney\":\"10.00\",\"pushTime\":1715990400,\"couponType\":2,\"endDate\":1715990400,\"state\":4}]}");
        screen.findViewById(R.id.ivRight).performClick();
        ListView states = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Position 3 of the dialog's list is the expired state.
        assertEquals("已过期", states.getAdapter().getItem(3));
        // Clicks position 3 with id 3 and no view, and the request then carries state "4".
        states.performItemClick(null, 3, 3);
        assertEquals("4", host.await("voip/shop/bargaintasks/couponlog/list").params.get("state"));
        // The one filtered row replaces the two earlier rows rather than being added to them.
        assertEquals(1, Host.awaitRows(list, 1));
        assertTrue(Host.texts(Host.row(list, 0)).containsAll(Arrays.asList("￥10.00", "代金券", "已过期")));
    }
}
