/*
 * Drives AdvertiseListActivity against the server of Host. The list's first-page request must fill
 * two rows, and the unread count from preferences must show on the title badge. Tapping a row must
 * open EditAdActivity for that ad. Publishing must go through a confirm dialog before its request
 * is sent. The title's right icon must clear the badge and open CheckMsgActivity, whose entries
 * also open the ad by number.
 */
package com.hh.zstseller.advertisement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.advertisement.activity.AdvertiseListActivity;
import com.hh.zstseller.advertisement.activity.EditAdActivity;
import com.hh.zstseller.gather.CheckMsgActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The ad list: rows from the server, a row opens its ad, publish, and the modify log. */
@RunWith(RobolectricTestRunner.class)
public class AdvertiseListActivityTest {
    private final Host host;

    public AdvertiseListActivityTest() throws Exception {
        host = new Host();
        // The test account's token is stored before each test so the app's requests carry it.
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
    }

    @After
    public void close() {
        host.close();
    }

    @Test
    public void rowsOpenTheirAdAndPublishAndTheModifyLogOpensAds() throws Exception {
        // This unread count of 2 is what the title badge must show.
        CsipSharedPreferences.putInt("AD_NOT_READ", 2);
        Activity list = host.launch(new Intent(RuntimeEnvironment.getApplication(), AdvertiseListActivity.class));
        assertEquals("1", host.await("voip/shopadvert/list").params.get("pageNum"));
        RecyclerView rows = list.findViewById(R.id.list);
        assertEquals(2, rows.getChildCount());
        // Only the first row carries a published status text besides its publish button.
        assertEquals("[编号：1, 创建时间：2024-05-18 10:30:00, 已发布, 发布]", Host.texts(rows.getChildAt(0)).toString());
        assertEquals("[编号：2, 创建时间：2024-05-17 10:31:00, 发布]", Host.texts(rows.getChildAt(1)).toString());
        assertEquals("2", Host.texts(list.findViewById(R.id.title_right_msg)).get(0));

        // Tapping the second row must start the editor with sn 2 and isModifyLog 1.
        rows.getChildAt(1).findViewById(R.id.root_item_member).performClick();
        Intent edit = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditAdActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals(2, edit.getIntExtra("sn", 0));
        assertEquals(1, edit.getIntExtra("isModifyLog", 0));

        // The publish button sends nothing by itself; the request with sn "2" goes out only after
        // the dialog's ok, and it is followed by the success toast.
        rows.getChildAt(1).findViewById(R.id.item_interg_end_activity).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(Host.texts(confirm.getWindow().getDecorView()).contains("确认发布广告？"));
        confirm.findViewById(R.id.dialog_ok_btn).performClick();
        assertEquals("2", host.await("voip/shopadvert/publish").params.get("sn"));
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());

        list.findViewById(R.id.ivRight).performClick();
        // Opening the log must hide the badge at once.
        assertEquals(View.GONE, list.findViewById(R.id.title_right_msg).getVisibility());
        Activity log = host.next(2);
        assertTrue(log instanceof CheckMsgActivity);
        assertEquals("1", host.await("voip/shopadvert/list/modify").params.get("pageNum"));
        RecyclerView entries = log.findViewById(R.id.recyclerlist);
        // Newlines are removed because the entry's texts span lines.
        assertEquals("[广告审核, 2024-05-17 10:31:00, 门店名称：示例小店总店, 轮播图不清晰，请重新上传]", Host.texts(entries.getChildAt(1)).toString().replace("\n", ""));
        // Tapping a log entry must open the editor for the ad it names.
        entries.getChildAt(1).performClick();
        Intent ad = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(EditAdActivity.class.getName(), ad.getComponent().getClassName());
        assertEquals(2, ad.getIntExtra("sn", 0));
    }
}
