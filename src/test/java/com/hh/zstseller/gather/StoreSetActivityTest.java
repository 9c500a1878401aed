/*
 * Tests the store settings screen, always opened from the first store's settings button in the
 * list. The speaker is bound by typing an id into the shared input dialog, tested, and then
 * unbound after a confirmation in the same dialog. Discount rates are entered one at a time
 * through that dialog. Bad input is refused with a toast and the shown value is kept. The submit
 * button shows only while a changed, valid set of rates is waiting to be sent.
 */
package com.hh.zstseller.gather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.StubServer;

/** Store settings: the cloud speaker bound, tested and unbound; the share-card discount rates; the agent. */
@RunWith(RobolectricTestRunner.class)
public class StoreSetActivityTest {
    private final Host host;
    /**
     * Set by open(), which every test calls first. The tap and text helpers below all act on it.
     */
    private Activity settings;

    public StoreSetActivityTest() throws Exception {
        host = new Host();
        host.login("13800000007", "seller123");
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void theCloudSpeakerIsBoundTestedAndUnbound() throws Exception {
        open();
        TextView bind = settings.findViewById(R.id.clod_laba_title_bind);
        assertEquals("点击绑定", bind.getText().toString());
        tap(R.id.clod_laba_title_bind);
        ((EditText) Host.dialog().findViewById(R.id.dialog_user_info_varfy_info)).setText("LT20240518");
        Host.dialog().findViewById(R.id.dialog_uerinfo_vary_ok).performClick();
        // Binding sends isBind 1 with the store id and the typed speaker id.
        StubServer.Request bound = host.await("voip/shop/store/edit/letoiot");
        assertEquals("1", bound.params.get("isBind"));
        assertEquals("101", bound.params.get("shopStoreId"));
        assertEquals("LT20240518", bound.params.get("letoiotId"));
        assertEquals("绑定成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("点击解绑", bind.getText().toString());
        // Once bound, the speaker id is shown in place of the not-bound text.
        assertEquals("LT20240518", Host.text(settings, R.id.activity_add_new_store_not_bind));

        tap(R.id.clod_laba_title_bind_test);
        assertEquals("101", host.await("voip/shop/store/letoiot/play/voice").params.get("shopStoreId"));
        assertEquals("下发成功！", ShadowToast.getTextOfLatestToast());

        tap(R.id.clod_laba_title_bind);
        // The same dialog field that took the id now shows the unbind confirmation, naming the
        // bound id.
        assertEquals("确认解绑ID：LT20240518的云喇叭？", ((TextView) Host.dialog().findViewById(R.id.dialog_user_info_varfy_info)).getText().toString());
        Host.dialog().findViewById(R.id.dialog_uerinfo_vary_ok).performClick();
        host.idle(500);
        // Bind and unbind use the same path, so the test reads the latest request on it rather
        // than waiting for a new one.
        StubServer.Request unbound = host.server.last("voip/shop/store/edit/letoiot");
        assertEquals("0", unbound.params.get("isBind"));
        assertEquals("LT20240518", unbound.params.get("letoiotId"));
        assertEquals("解绑成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("点击绑定", bind.getText().toString());
        // The test button is hidden once no speaker is bound.
        assertEquals(View.GONE, settings.findViewById(R.id.clod_laba_title_bind_test).getVisibility());
    }

    @Test
    public void discountRatesAreCheckedAndSubmitted() throws Exception {
        open();
        assertEquals("0.8折", text(R.id.normal_vip_discount));
        assertEquals("0.6%", text(R.id.activity_add_new_store_back_fee));
        View submit = settings.findViewById(R.id.activity_new_shop_commmit);
        // Submit stays hidden until a rate is changed.
        assertEquals(View.GONE, submit.getVisibility());

        // The input 12 is refused and the shown rate stays 0.8折.
        rate(R.id.normal_vip_discount, "12");
        assertEquals("请输入正确的折扣！", ShadowToast.getTextOfLatestToast());
        assertEquals("0.8折", text(R.id.normal_vip_discount));
        rate(R.id.normal_vip_discount, "9.5");
        rate(R.id.vip_vip_discount, "8.8");
        assertEquals("9.5折", text(R.id.normal_vip_discount));
        assertEquals(View.VISIBLE, submit.getVisibility());
        tap(R.id.activity_new_shop_commmit);
        StubServer.Request rates = host.await("voip/shop/store/edit/share/discountcard");
        assertEquals("9.5", rates.params.get("comShareDiscountCardRate"));
        assertEquals("8.8", rates.params.get("vipShareDiscountCardRate"));
        assertEquals("示例小店总店", rates.params.get("storeName"));
        assertEquals("修改费率成功", ShadowToast.getTextOfLatestToast());
        // A successful submit hides the button again until the next change.
        assertEquals(View.GONE, submit.getVisibility());

        rate(R.id.vip_vip_discount, "");
        // Clearing a rate leaves submit hidden, so an empty rate is never sent.
        assertEquals(View.GONE, submit.getVisibility()); // an empty rate cannot be sent

        tap(R.id.choose_dicount_card_text);
        // The agent dialog fills only after the agent request returns, so the test waits for it
        // and then idles before reading the name.
        host.await("voip/shop/store/agent/info");
        host.idle(200);
        assertEquals("您的服务商:赵服务", ((TextView) Host.dialog().findViewById(R.id.dialog_service_name)).getText().toString());
    }

    @Test
    public void aDiscountOfOnlyAPointOrAMinusIsRefused() throws Exception {
        open();
        // A lone point and a lone minus sign are each refused without changing the shown rate.
        rate(R.id.normal_vip_discount, ".");
        assertEquals("请输入正确的折扣！", ShadowToast.getTextOfLatestToast());
        rate(R.id.vip_vip_discount, "-");
        assertEquals("请输入正确的折扣！", ShadowToast.getTextOfLatestToast());
        assertEquals("0.8折", text(R.id.normal_vip_discount));
    }

    /** Opens the settings of the first store from the store list, as its 设置 button does. */
    private void open() throws Exception {
        Activity list = host.launch(new Intent(RuntimeEnvironment.getApplication(), StoreListActivity.class));
        host.await("voip/shop/store/records");
        ((ListView) list.findViewById(R.id.list)).getChildAt(0).findViewById(R.id.item_store_manage_set).performClick();
        settings = host.next(2);
        assertTrue(settings instanceof StoreSetActivity);
        assertEquals("参数设置", text(R.id.tvTitle));
    }

    private void rate(int field, String value) {
        tap(field);
        // Each rate field opens the same input dialog. host.tap on its OK button sends the typed
        // value through the screen's own checks.
        Dialog input = Host.dialog();
        ((EditText) input.findViewById(R.id.dialog_user_info_varfy_info)).setText(value);
        host.tap(input.findViewById(R.id.dialog_uerinfo_vary_ok));
    }

    private void tap(int id) {
        host.tap(settings, id);
    }

    private String text(int id) {
        return Host.text(settings, id);
    }
}
