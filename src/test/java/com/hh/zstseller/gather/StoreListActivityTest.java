/*
 * Tests the store list in its two modes: managing stores and picking several. In management mode,
 * rows show each store's rates and state, and the edit and settings buttons carry the row's store
 * to the screens they start. The unread badge opens the review messages, and each message opens
 * its store. In pick mode, taps toggle rows and the confirm button returns the chosen stores as
 * the activity result.
 */
package com.hh.zstseller.gather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.db.ShopStores;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The store list: managing stores (states, edit, settings, review messages) and picking several. */
@RunWith(RobolectricTestRunner.class)
public class StoreListActivityTest {
    private final Host host;

    public StoreListActivityTest() throws Exception {
        host = new Host();
        host.login("13800000007", "seller123");
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void eachStoreShowsItsStateAndOpensItsEditAndSettings() throws Exception {
        // The served records are rewritten before the list opens. The row checks below show the
        // refusal and its reason land on the second store while the first stays valid. The second
        // replacement marks the record that closes the array as incomplete.
        host.server.put("voip/shop/store/records", Host.data("voip/shop/store/records").replace("\"auditOpinion\":\"\",\"auditState\":1,\"cancelPwd\":\"\",\"countyId\":330106,\"createTime\":1715904000",
                "\"auditOpinion\":\"营业执照不清晰\",\"auditState\":2,\"cancelPwd\":\"\",\"countyId\":330106,\"createTime\":1715904000").replace("\"shopInfoCompletion\":1,\"storeImgs\":\"\",\"supplierImage\":\"\"}\n ]", "\"shopInfoCompletion\":0,\"storeImgs\":\"\",\"supplierImage\":\"\"}\n ]"));
        Activity list = open();
        // The first load asks for page 1.
        assertEquals("1", host.await("voip/shop/store/records").params.get("pageNum"));
        ListView rows = list.findViewById(R.id.list);
        assertEquals(2, rows.getAdapter().getCount());
        // row() scrolls the row into view before reading it, since a ListView holds views only for
        // visible rows.
        List<String> main = Host.texts(row(rows, 0));
        assertTrue(main.toString(), main.contains("示例小店总店") && main.contains("折扣0.8折") && main.contains("VIP折扣0.8折")
                && main.contains("费率0.6%") && main.contains("收银已开通") && main.contains("有效门店"));
        List<String> branch = Host.texts(row(rows, 1));
        assertTrue(branch.toString(), branch.contains("审核被拒") && branch.contains("被拒原因：营业执照不清晰"));

        row(rows, 0).findViewById(R.id.item_store_manage_edit).performClick();
        // getNextStartedActivity takes the intent without launching it, so the edit and settings
        // intents can be checked one after the other.
        Intent edit = shadowOf(list).getNextStartedActivity();
        assertEquals(NewStoreActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(2, edit.getIntExtra("addoredit", 0));
        assertEquals("101", ((ShopStores) edit.getParcelableExtra("item")).getId());
        row(rows, 1).findViewById(R.id.item_store_manage_set).performClick();
        Intent settings = shadowOf(list).getNextStartedActivity();
        assertEquals(StoreSetActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("102", ((ShopStores) settings.getParcelableExtra("item")).getId());
    }

    @Test
    public void theUnreadBadgeLeadsToReviewMessagesThatOpenTheirStore() throws Exception {
        // The unread count is stored under the key a review push writes to.
        CsipSharedPreferences.putInt("STORE_NOT_READ", 2); // as a review push leaves it
        Activity list = open();
        View badge = list.findViewById(R.id.title_right_msg);
        assertEquals(View.VISIBLE, badge.getVisibility());
        // Tapping the message icon hides the badge and opens the messages screen.
        list.findViewById(R.id.ivRight).performClick();
        assertEquals(View.GONE, badge.getVisibility());
        Activity messages = host.next(2);
        assertTrue(messages instanceof CheckMsgActivity);
        assertEquals("1", host.await("voip/shop/store/auditopinion/list").params.get("pageNum"));
        RecyclerView rows = messages.findViewById(R.id.recyclerlist);
        assertEquals(2, rows.getAdapter().getItemCount());
        List<String> texts = Host.texts(rows);
        assertTrue(texts.toString(), texts.toString().contains("营业执照不清晰，请重新上传") && texts.contains("2024-05-17 10:31:00")
                && texts.contains("门店名称：示例小店分店"));
        // The second message belongs to store 102, and the intent marks it with isApply 1.
        rows.getChildAt(1).performClick();
        Intent store = shadowOf(messages).getNextStartedActivity();
        assertEquals(NewStoreActivity.class.getName(), store.getComponent().getClassName());
        assertEquals("102", store.getStringExtra("storeid"));
        assertEquals(1, store.getIntExtra("isApply", 0));
    }

    @Test
    public void aPushLinkWhoseMessageHasNoJsonOpensReviewMessages() throws Exception {
        // The push message is plain text rather than JSON. The screen still opens and loads the
        // first page of messages.
        Activity messages = host.launch(new Intent(RuntimeEnvironment.getApplication(), CheckMsgActivity.class)
                .setData(Uri.parse("zstseller://push?msg=" + Uri.encode("门店审核已通过"))));
        assertEquals("1", host.await("voip/shop/store/auditopinion/list").params.get("pageNum"));
        assertEquals(2, Host.awaitRows(messages.findViewById(R.id.recyclerlist), 2));
    }

    @Test
    public void severalStoresArePickedAndReturned() throws Exception {
        // store_mode 2 puts the list in multi-pick mode.
        Activity list = host.launch(new Intent(RuntimeEnvironment.getApplication(), StoreListActivity.class).putExtra("store_mode", 2));
        host.await("voip/shop/store/records");
        ListView rows = list.findViewById(R.id.list);
        rows.getChildAt(0).findViewById(R.id.store_view).performClick();
        rows.getChildAt(1).findViewById(R.id.store_view).performClick();
        // A second tap on row 0 deselects it, so only store 102 remains picked.
        rows.getChildAt(0).findViewById(R.id.store_view).performClick(); // taken back
        host.idle(0);
        list.findViewById(R.id.ivRight_text).performClick(); // 确定
        assertEquals(Activity.RESULT_OK, shadowOf(list).getResultCode());
        @SuppressWarnings("unchecked")
        ArrayList<ShopStores> picked = (ArrayList<ShopStores>) shadowOf(list).getResultIntent().getSerializableExtra("datalist");
        assertEquals(1, picked.size());
        assertEquals("102", picked.get(0).getId());
    }

    /** Scrolls the list to row I and returns its view. */
    private View row(ListView rows, int i) {
        // setSelection scrolls the list, idling lays it out, and the child index is then counted
        // from the first visible position.
        rows.setSelection(i);
        host.idle(0);
        return rows.getChildAt(i - rows.getFirstVisiblePosition());
    }

    private Activity open() throws Exception {
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), StoreListActivity.class));
    }
}
