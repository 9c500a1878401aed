/*
 * Logs in without the login screen and passes the logged-in store from the profile singleton as
 * the store_info extra. It then checks that the detail screen shows each store field from that
 * store.
 */
package com.hh.zstseller.My;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.hh.zstseller.Host;
import com.hh.zstseller.ProfileDo;
import com.hh.zstseller.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The store detail the Me tab opens with the logged-in store. */
@RunWith(RobolectricTestRunner.class)
public class ShopInfoActivityTest {
    private final Host host;

    public ShopInfoActivityTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void showsTheStoreOfTheLogin() throws Exception {
        host.loginWithoutScreen("13800000007", "seller123");
        // ProfileDo holds the store only after the login just above, so this call has to come
        // after it.
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), ShopInfoActivity.class)
                .putExtra("store_info", ProfileDo.getInstance().getShopInfo()));
        assertEquals("门店详情", Host.text(screen, R.id.tvTitle));
        assertEquals("示例小店总店", Host.text(screen, R.id.shop_name));
        assertEquals("浙江省杭州市", Host.text(screen, R.id.shop_area));
        assertEquals("餐饮", Host.text(screen, R.id.type_text));
        assertEquals("0571-80000000", Host.text(screen, R.id.phone_text));
        assertEquals("人民路1号", Host.text(screen, R.id.address_text));
        assertEquals("王经理", Host.text(screen, R.id.contacts_text));
        // The opening and closing times are joined with a double dash.
        assertEquals("09:00--21:00", Host.text(screen, R.id.time_text));
    }
}
