/*
 * Checks MyInviteShopActivity, which lists shops recommended by the seller, and the profit detail
 * screen opened from one of its rows. Each test instance builds its own Host and stores a token
 * for seller 13800000007 before any screen opens, and the After hook closes the host. The first
 * test gives the phone a GPS fix at 30.28, 120.15 and checks the two listed rows. It then opens
 * the second shop's detail and switches its range from 7 to 30 days. The second test gives no fix
 * and an empty list.
 */
package com.hh.zstseller.shoprecommend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.support.v7.widget.RecyclerView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import server.StubServer;

/** 我推荐的联盟商家 near the phone's location, and a shop's profit detail. */
@RunWith(RobolectricTestRunner.class)
public class MyInviteShopActivityTest {
    /**
     * JUnit builds a new instance for each test method, so each test gets a fresh Host.
     */
    private final Host host;

    public MyInviteShopActivityTest() throws Exception {
        host = new Host();
        // The token is stored before any launch so that every request is made as this seller.
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void shopsNearTheFixOpenTheirProfitDetail() throws Exception {
        LocationManager locations = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.28);
        fix.setLongitude(120.15);
        // The provider and its last known fix are set before the screen launches, because the
        // first list request already carries the coordinates.
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);

        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), MyInviteShopActivity.class));
        StubServer.Request list = host.await("voip/shop/refer/shop/list");
        assertEquals("30.28", list.params.get("latitude"));
        assertEquals("120.15", list.params.get("longitude"));
        // The first request asks for page 1.
        assertEquals("1", list.params.get("pageNum"));
        assertEquals("我推荐的联盟商家", Host.text(screen, R.id.tvTitle));
        RecyclerView rows = screen.findViewById(R.id.fragment_svip_list);
        assertEquals(2, rows.getAdapter().getItemCount());
        List<String> first = Host.texts(rows.getChildAt(0));
        // The row's texts are printed on failure, so a wrong name, distance or phone shows what
        // the row really held.
        assertTrue(first.toString(), first.contains("街角咖啡") && first.contains("1.2km") && first.contains("13800001001"));

        // The second row is shop 9003, as the profit request's shopId confirms.
        rows.getChildAt(1).performClick();
        Activity detail = host.next(2);
        assertTrue(detail instanceof MyInviteShopDetailActivity);
        StubServer.Request profit = host.await("voip/shop/refer/shop/indirect/profit");
        assertEquals("9003", profit.params.get("shopId"));
        assertEquals("好味面馆", Host.text(detail, R.id.item_myinvite_shop_name));
        assertEquals("355.51元", Host.text(detail, R.id.item_myinvite_total_gain_text));
        assertEquals("近7天总收益179.19元", Host.text(detail, R.id.item_myinvite_total_gain_text_days));
        // The detail opens on the 7-day range, sent as days=7.
        assertEquals("7", profit.params.get("days"));
        // The request count taken before the tab click lets the loop wait up to 5 seconds for the
        // 30-day request to be recorded. The 200 ms idle afterwards lets its reply reach the
        // views.
        int before = host.server.requests().size();
        Host.withText(detail.findViewById(R.id.navigationbar), "近30天").performClick();
        long end = System.currentTimeMillis() + 5000;
        while (host.server.requests().size() == before && System.currentTimeMillis() < end) {
            host.idle(0);
        }
        host.idle(200);
        assertEquals("30", host.server.last("voip/shop/refer/shop/indirect/profit").params.get("days"));
        // The sum is the same as in the 7-day answer; only the day count in the label follows the
        // chosen tab.
        assertEquals("近30天总收益179.19元", Host.text(detail, R.id.item_myinvite_total_gain_text_days));
    }

    @Test
    public void noFixStillListsFromZeroZero() throws Exception {
        // An empty data array replaces the default reply for this test.
        host.server.put("voip/shop/refer/shop/list", "{\"state\":1,\"msg\":\"\",\"data\":[]}");
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), MyInviteShopActivity.class));
        StubServer.Request list = host.await("voip/shop/refer/shop/list");
        // With no fix, latitude is sent as "0.0", and the list is requested anyway.
        assertEquals("0.0", list.params.get("latitude"));
        RecyclerView rows = screen.findViewById(R.id.fragment_svip_list);
        assertEquals(1, rows.getAdapter().getItemCount()); // the empty view
    }
}
