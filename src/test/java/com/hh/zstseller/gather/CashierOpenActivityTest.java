/*
 * Logs in as a seller and opens the cashier-open page with a store id extra. It checks that the id
 * reaches the pay-channel request and that the served bank name, masked card number and holder
 * appear among the page's texts.
 */
package com.hh.zstseller.gather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.hh.zstseller.Host;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/** The cashier-open page (nothing in the app starts it; the host opens it): the store's bank card. */
@RunWith(RobolectricTestRunner.class)
public class CashierOpenActivityTest {
    private final Host host;

    public CashierOpenActivityTest() throws Exception {
        host = new Host();
        // Logging in inside the constructor runs it once per test, on that test's fresh host.
        host.login("13800000007", "seller123");
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void showsTheBankCardOfTheStore() throws Exception {
        Activity page = host.launch(new Intent(RuntimeEnvironment.getApplication(), CashierOpenActivity.class).putExtra("shopStoreId", "101"));
        assertEquals("101", host.await("voip/shop/store/pay/channel").params.get("shopStoreId"));
        // The texts come from the whole decor view. The list is also the assertion message, so a
        // failure prints everything that was shown.
        List<String> texts = Host.texts(page.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("收银已开通") && texts.contains("中国工商银行")
                && texts.contains("**** **** **** 6789") && texts.contains("持卡人：店长"));
    }
}
