/*
 * Checks the share-card screens against the stub server, with a fresh Host per test whose token
 * for a fixed account is written straight into preferences. The tool entry leads to the membership
 * screen until PARTNERSCOUNT marks the shop as paid, and then to the store list, where each store
 * shows its card count and opens its cards only when it has some. A store's cards can be taken
 * down or blacklisted through confirm dialogs, and the blacklist view lists blacklisted cards and
 * takes them back. ShareCardBlackActivity is launched directly and shown to list bargain campaigns
 * and open their detail, verification and creation screens. confirm() checks each dialog's message
 * before accepting it.
 */
package com.hh.zstseller.sharecard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.cutprice.CreateCutPriceActivity;
import com.hh.zstseller.cutprice.CutPriceDetailActivity;
import com.hh.zstseller.cutprice.VarficationCutPriceListActivity;
import com.hh.zstseller.main.PayForVipActivity;
import com.hh.zstseller.toolmanage.ToolManageActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import server.StubServer;

/** Share cards: the stores behind the membership check, a store's cards (take down, blacklist), its blacklist, and ShareCardBlackActivity. */
@RunWith(RobolectricTestRunner.class)
public class ShareCardJobsTest {
    private Host host;

    @Before
    public void setUp() throws Exception {
        host = new Host();
        // The token comes from the stub server for this account and is stored directly, with no
        // login flow.
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
    }

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void theToolOpensTheMembershipUntilPaidThenTheStoresWithTheirCardCount() throws Exception {
        Activity tools = host.launch(new Intent(RuntimeEnvironment.getApplication(), ToolManageActivity.class));
        View entry = Host.row(tools.findViewById(R.id.activity_tool_manag_out_line), 0);
        assertEquals("共享卡管理", Host.texts(entry).get(0));
        entry.performClick();
        // Without PARTNERSCOUNT set, the entry opens the membership payment screen.
        assertTrue(host.next(2) instanceof PayForVipActivity);

        // After it is set, the same entry view opens the store list instead.
        CsipSharedPreferences.putInt("PARTNERSCOUNT", 1); // paid (test code only)
        entry.performClick();
        Activity stores = host.next(2);
        assertTrue(stores instanceof ShareCardShopListActivity);
        // The store list loads page 1 of the effective stores by POST.
        StubServer.Request request = host.await("voip/shop/store/records");
        assertEquals("POST", request.method);
        assertEquals("1", request.params.get("pageNum"));
        assertEquals("1", request.params.get("isEffect"));
        assertEquals("共享卡管理", Host.text(stores, R.id.tvTitle));
        RecyclerView list = stores.findViewById(R.id.fragment_svip_list);
        // A store with cards shows its name, its address and 共N张 followed by ">".
        assertTrue(Host.texts(Host.row(list, 0)).containsAll(Arrays.asList("示例小店总店", "人民路1号", "共2张 >")));
        assertTrue(Host.texts(Host.row(list, 1)).contains("共1张 >"));
        Host.row(list, 0).performClick();
        Activity cards = host.next(2);
        assertTrue(cards instanceof ShareCardListActivity);
        // The store id from the row is passed on as the string extra storeid.
        assertEquals("101", cards.getIntent().getStringExtra("storeid"));
    }

    @Test
    public void aStoreWithoutCardsOpensNothing() throws Exception {
        // A store whose svipShareCardCount is 0 shows 共0张 without ">".
        host.server.put("voip/shop/store/records", "{\"state\":1,\"msg\":\"\",\"data\":[{\"id\":\"103\",\"storeName\":\"新开小店\",\"address\":\"人民路3号\",\"svipShareCardCount\":0}]}");
        Activity stores = host.launch(new Intent(RuntimeEnvironment.getApplication(), ShareCardShopListActivity.class));
        host.await("voip/shop/store/records");
        View store = Host.row(stores.findViewById(R.id.fragment_svip_list), 0);
        assertTrue(Host.texts(store).contains("共0张"));
        store.performClick();
        // next(0.5) returns null, so clicking the empty store started no screen.
        assertNull(host.next(0.5));
    }

    @Test
    public void aStoreWithoutCardsOpensNothingAfterARefresh() throws Exception {
        Activity stores = host.launch(new Intent(RuntimeEnvironment.getApplication(), ShareCardShopListActivity.class));
        host.await("voip/shop/store/records");
        RecyclerView list = stores.findViewById(R.id.fragment_svip_list);
        assertTrue(Host.texts(Host.row(list, 0)).contains("共2张 >"));
        host.server.put("voip/shop/store/records", "{\"state\":1,\"msg\":\"\",\"data\":[{\"id\":\"103\",\"storeName\":\"新开小店\",\"address\":\"人民路3号\",\"svipShareCardCount\":0}]}");
        // Counting first lets awaitNext wait for the refresh's request rather than the launch's.
        int before = host.count("voip/shop/store/records");
        ((ShareCardShopListActivity) stores).refresh();
        host.awaitNext("voip/shop/store/records", before);
        View store = Host.row(list, 0);
        assertTrue(Host.texts(store).contains("共0张"));
        store.performClick();
        assertNull(host.next(0.5));
    }

    @Test
    public void aCardIsTakenDownOrBlacklistedAndTheBlacklistTakesItBack() throws Exception {
        Activity cards = host.launch(new Intent(RuntimeEnvironment.getApplication(), ShareCardListActivity.class).putExtra("storeid", "101"));
        // The cards screen asks for the store's cards in state 1.
        StubServer.Request request = host.await("voip/shop/svipcard/share/list");
        assertEquals("101", request.params.get("shopStoreId"));
        assertEquals("1", request.params.get("state"));
        RecyclerView list = cards.findViewById(R.id.fragment_svip_list);
        List<String> first = Host.texts(Host.row(list, 0));
        assertTrue(first.toString(), first.containsAll(Arrays.asList("1", "下架", "加入黑名单", "当前门店：示例小店总店", "9.0折", "持卡人：小张",
                "使用次数：12", "卡余额：8.6", "佣金比例：5.0%")));

        // The take-down button asks for confirmation and then sends state 0 for this card and its
        // store name.
        Host.row(list, 0).findViewById(R.id.item_share_card_list_down_line).performClick();
        confirm("是否下架此卡？");
        StubServer.Request update = host.await("voip/shop/svip/sharecard/update/state");
        assertEquals("1", update.params.get("shareCardId"));
        assertEquals("0", update.params.get("state"));
        assertEquals("示例小店总店", update.params.get("storeName"));
        // The toast appears only once the reply is handled, so the test waits for it before
        // asserting.
        host.until(() -> "操作成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("操作成功！", ShadowToast.getTextOfLatestToast());

        Host.row(list, 0).findViewById(R.id.item_share_card_list_black_list).performClick();
        confirm("移入黑名单后，该卡卡主将不能发布到门店");
        // Blacklisting sends the same endpoint with state 3.
        assertEquals("3", host.await("voip/shop/svip/sharecard/update/state").params.get("state"));

        // The blacklist opens over the store's cards, which stay in the background.
        cards.findViewById(R.id.ivRight_text).performClick();
        Intent blacklist = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        host.close();
        // The blacklisted card's shareCardDiscount 0.85 shows as 8.5折 (0.85 × 10).
        host.server.put("voip/shop/svipcard/share/list", "{\"state\":1,\"msg\":\"\",\"data\":[{\"id\":7,\"shareCardNO\":3007,\"state\":3,"
                + "\"storeName\":\"示例小店总店\",\"nick\":\"老王\",\"shareCardDiscount\":0.85,\"consumeAmount\":3,\"money\":1000.0,\"commissionRate\":0.05}]}");
        Activity black = host.launch(blacklist);
        assertEquals("3", host.await("voip/shop/svipcard/share/list").params.get("state"));
        assertEquals("黑名单列表", Host.text(black, R.id.tvTitle));
        // In blacklist mode the title's right text and each card's blacklist button are hidden.
        assertEquals(View.GONE, black.findViewById(R.id.ivRight_text).getVisibility());
        View card = Host.row(black.findViewById(R.id.fragment_svip_list), 0);
        assertTrue(Host.texts(card).containsAll(Arrays.asList("一键移出黑名单", "持卡人：老王", "8.5折")));
        assertEquals(View.GONE, card.findViewById(R.id.item_share_card_list_black_list).getVisibility());
        // Here the take-down button reads 一键移出黑名单, and confirming it sends state 0, restoring the
        // card.
        card.findViewById(R.id.item_share_card_list_down_line).performClick();
        confirm("是否移出黑名单？");
        update = host.await("voip/shop/svip/sharecard/update/state");
        assertEquals("7", update.params.get("shareCardId"));
        assertEquals("0", update.params.get("state"));
    }

    @Test
    public void shareCardBlackActivityListsTheCampaignsAndOpensThem() throws Exception {
        // Nothing in the app starts it: the host opens it as the manifest declares it.
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), ShareCardBlackActivity.class));
        // The screen requests page 1 of the bargain list.
        assertEquals("1", host.await("voip/shop/bargain/list").params.get("pageNum"));
        RecyclerView list = screen.findViewById(R.id.fragment_svip_list);
        assertTrue(Host.texts(Host.row(list, 0)).containsAll(Arrays.asList("招牌牛肉面砍价", "活动编号：801")));
        Host.row(list, 0).performClick();
        Activity detail = host.next(2);
        assertTrue(detail instanceof CutPriceDetailActivity);
        // The campaign id reaches the detail screen as the int extra bargainId.
        assertEquals(801, detail.getIntent().getIntExtra("bargainId", 0));
        screen.findViewById(R.id.ivRight_text).performClick();
        assertTrue(host.next(2) instanceof VarficationCutPriceListActivity);
        screen.findViewById(R.id.activity_shop_car_list_create_new).performClick();
        assertTrue(host.next(2) instanceof CreateCutPriceActivity);
    }

    /** Confirms the prompt that shows MESSAGE. */
    private void confirm(String message) {
        // Runs pending work so the dialog opened by the click is shown before it is fetched.
        host.idle(0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(message, Host.text(dialog, R.id.dialog_user_info_varfy_info));
        dialog.findViewById(R.id.dialog_uerinfo_vary_ok).performClick();
    }
}
