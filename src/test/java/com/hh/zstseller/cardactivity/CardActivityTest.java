/*
 * Tests the card-coupon activity list and the screens reached from it: the membership gate in
 * front of the tool, filtering by state, ending an activity, the empty reply, the add dialog's
 * push types, and the detail with its coupon records. The cards() helper launches the list, waits
 * for its first load, and reads row 0 so the tests can work with rows. The choose() helper taps an
 * option in the latest list dialog; state filters on the list and record screens go through it,
 * and each tap triggers a reload whose parameters are read from the server's last request.
 */
package com.hh.zstseller.cardactivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.main.PayForVipActivity;
import com.hh.zstseller.prepay.PrePayManagerActivityTest;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Card-coupon activities: the list by state, end one, add one by push type, the detail and its coupon records. */
@RunWith(RobolectricTestRunner.class)
public class CardActivityTest {
    private final Host host;

    public CardActivityTest() throws Exception {
        host = new Host();
        host.loginWithToken();
    }

    @After
    public void close() {
        host.close();
    }

    /** Taps the option LABEL of the list dialog on screen. */
    public static void choose(String label) {
        ListView list = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // Options are matched by toString. The first match is clicked, and if nothing matches the
        // test fails with the missing label.
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            if (label.equals(list.getAdapter().getItem(i).toString())) {
                // getView builds a row view for the click, and the index is passed as both
                // position and id.
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                return;
            }
        }
        throw new AssertionError("no option " + label);
    }

    /**
     * Launches the list, waits for its first load request, and reads row 0 before returning the
     * screen.
     */
    private Activity cards() throws Exception {
        Activity cards = host.launch(new Intent(RuntimeEnvironment.getApplication(), CardActivity.class));
        host.await("voip/cardcouponActionList");
        PrePayManagerActivityTest.row((RecyclerView) cards.findViewById(R.id.distribution_listview), 0);
        return cards;
    }

    @Test
    public void theToolIsBehindTheMembershipCheck() throws Exception {
        // Before the partner count is stored, the tool opens the membership payment screen instead
        // of the list.
        assertTrue(PrePayManagerActivityTest.tool(host, "卡券管理") instanceof PayForVipActivity);
        host.close();
        CsipSharedPreferences.putInt("PARTNERSCOUNT", 1); // paid, set by this test alone
        assertTrue(PrePayManagerActivityTest.tool(host, "卡券管理") instanceof CardActivity);
        // The list's first load asks for activeType -1.
        assertEquals("-1", host.await("voip/cardcouponActionList").params.get("activeType"));
    }

    @Test
    public void activitiesByStateAndEndingOne() throws Exception {
        Activity cards = cards();
        List<String> texts = Host.texts(cards.getWindow().getDecorView());
        // Rows show the activity id, its state, and the coupon rule formatted from decimals, e.g.
        // "满100.0减10.0".
        assertTrue(texts.toString(), texts.contains("活动编号:701") && texts.contains("活动中") && texts.contains("满100.0减10.0")
                && texts.contains("活动编号:702") && texts.contains("已结束") && texts.contains("60"));

        host.tap(cards, R.id.ivRight);
        // Picking the in-progress filter reloads from page 1 with activeType 1.
        choose("活动中");
        host.idle(300);
        assertEquals("1", host.server.last("voip/cardcouponActionList").params.get("activeType"));
        assertEquals("1", host.server.last("voip/cardcouponActionList").params.get("pagenum"));

        RecyclerView list = cards.findViewById(R.id.distribution_listview);
        PrePayManagerActivityTest.row(list, 0).findViewById(R.id.item_interg_end_activity).performClick();
        host.idle(0);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(confirm.getWindow().getDecorView()).contains("确认结束活动？"));
        // The request count is taken before confirming. The later check shows that the stop
        // request and at least one more request followed, the last one being a list reload.
        int loads = host.server.requests().size();
        confirm.findViewById(R.id.dialog_ok_btn).performClick();
        // Ending sends the activity id of row 0, 701.
        assertEquals("701", host.await("voip/cardCouponStop").params.get("id"));
        host.idle(300);
        assertEquals("voip/cardcouponActionList", host.server.requests().get(host.server.requests().size() - 1).path);
        assertTrue(host.server.requests().size() > loads + 1);
    }

    @Test
    public void aReplyWithoutAListShowsTheEmptyView() throws Exception {
        // A reply with state 1 but no data list makes the list's only row the no-data view.
        host.server.put("voip/cardcouponActionList", "{\"state\":1,\"msg\":\"暂无数据\"}");
        Activity cards = host.launch(new Intent(RuntimeEnvironment.getApplication(), CardActivity.class));
        host.await("voip/cardcouponActionList");
        RecyclerView list = cards.findViewById(R.id.distribution_listview);
        assertNotNull(Host.row(list, 0).findViewById(R.id.no_data_view));
    }

    @Test
    public void addOpensTheFormOfTheChosenPushType() throws Exception {
        Activity cards = cards();
        host.tap(cards, R.id.ivadd);
        Dialog types = ShadowDialog.getLatestDialog();
        // Option type_2 opens the form with type 1, and confirming with no option picked opens it
        // with type 0.
        types.findViewById(R.id.type_2).performClick();
        host.tap(types.findViewById(R.id.dialog_uerinfo_vary_ok));
        Intent form = shadowOf(cards).getNextStartedActivityForResult().intent;
        assertEquals(AddCardActivity.class.getName(), form.getComponent().getClassName());
        assertEquals(1, form.getIntExtra("type", -1));

        host.tap(cards, R.id.ivadd);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_uerinfo_vary_ok).performClick();
        host.idle(0);
        assertEquals(0, shadowOf(cards).getNextStartedActivityForResult().intent.getIntExtra("type", -1));
    }

    @Test
    public void anActivityOpensItsDetailAndCouponRecords() throws Exception {
        Activity cards = cards();
        PrePayManagerActivityTest.row((RecyclerView) cards.findViewById(R.id.distribution_listview), 0).performClick();
        Activity info = host.next(5);
        assertTrue(info instanceof CardInfoActivity);
        // The detail is loaded by uuid, using the activity id 701.
        assertEquals("701", host.await("voip/cardcouponActionListDetail").params.get("uuid"));
        List<String> texts = Host.texts(info.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("701") && texts.contains("100.0") && texts.contains("10.0") && texts.contains("20240518")
                && texts.contains("20240617") && texts.contains("示例小店总店") && texts.contains("不允许") && texts.contains("30"));

        info.findViewById(R.id.activity_add_card_commit_btn).performClick();
        Activity records = host.next(5);
        assertTrue(records instanceof CardDetailActivity);
        assertEquals("701", host.await("voip/cardcouponDetal").params.get("uuid"));
        // The record list's first load sends no state. The menu then sends state 1 for not pushed
        // and 3 for consumed.
        assertFalse(host.server.last("voip/cardcouponDetal").params.containsKey("state"));
        RecyclerView list = records.findViewById(R.id.distribution_listview);
        PrePayManagerActivityTest.row(list, 1);
        List<String> rows = Host.texts(list);
        assertTrue(rows.toString(), rows.contains("未领取") && rows.contains("QJ70100001") && rows.contains("13900002002") && rows.contains("已领取"));

        host.tap(records, R.id.ivRight);
        choose("未推送");
        host.idle(300);
        assertEquals("1", host.server.last("voip/cardcouponDetal").params.get("state"));
        host.tap(records, R.id.ivRight);
        choose("已消费");
        host.idle(300);
        assertEquals("3", host.server.last("voip/cardcouponDetal").params.get("state"));

        EditText search = records.findViewById(R.id.header_sertch_text);
        // Searching with an empty field only shows a prompt toast.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.idle(0);
        assertEquals("请输入搜索的内容", ShadowToast.getTextOfLatestToast());
        search.setText("13900002001");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.idle(300);
        // A phone search is sent as curentHolderPhone and keeps the state 3 chosen before.
        assertEquals("13900002001", host.server.last("voip/cardcouponDetal").params.get("curentHolderPhone"));
        assertEquals("3", host.server.last("voip/cardcouponDetal").params.get("state"));
    }
}
