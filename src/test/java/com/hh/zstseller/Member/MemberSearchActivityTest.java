/*
 * Tests MemberSearchActivity in the roles set by how it is opened. From the member list it browses
 * into a detail. From the list in isselect mode it returns a picked member through the list to
 * that screen's caller. Opened with a news_id it lets the user pick several members for a push, or
 * with "isaddcardmode" returns them to the card editor. search() types into the field, fires the
 * keyboard search action and waits for the stub's list request. row() matches on the member_name
 * text so that the header of picked members is skipped.
 */
package com.hh.zstseller.Member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.db.MemberBean;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import server.StubServer;

/** Member search: browse to a detail, pick for the list's caller, pick several to push news or for a card. */
@RunWith(RobolectricTestRunner.class)
public class MemberSearchActivityTest {
    private final Host host;

    public MemberSearchActivityTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    /** Types KEY and presses the keyboard's search key; returns the request once KEY was not blank. */
    private StubServer.Request search(Activity screen, String key) {
        EditText field = screen.findViewById(R.id.img_mendian_txt);
        field.setText(key);
        // Fires the same editor action as the keyboard's search key, which starts the search.
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        host.idle(0); // ToastHelper posts to the main looper
        // A blank key, such as "  " after trim, only shows a toast and sends no request, so null
        // is returned instead of waiting.
        return key.trim().isEmpty() ? null : host.await("voip/member/list/v2");
    }

    /** The member row (not the header of picked members) showing NAME. */
    private static View row(RecyclerView list, String name) {
        for (int i = 0; i < list.getChildCount(); i++) {
            // Header rows have no member_name view, so the null check skips them.
            TextView shown = list.getChildAt(i).findViewById(R.id.member_name);
            if (shown != null && shown.getText().toString().equals(name)) {
                return list.getChildAt(i);
            }
        }
        throw new AssertionError(name + " not in " + Host.texts(list));
    }

    @Test
    public void aSearchListsTheMembersFoundAndOpensADetail() throws Exception {
        host.loginWithoutScreen("13800000007", "seller123");
        Activity members = host.launch(new Intent(RuntimeEnvironment.getApplication(), MemberListActivity.class));
        members.findViewById(R.id.member_search).performClick();
        Activity screen = host.next(2);
        assertTrue(screen instanceof MemberSearchActivity);
        assertNull(search(screen, "  "));
        // The blank search produced only this toast.
        assertEquals("请输入搜索内容", ShadowToast.getTextOfLatestToast());

        StubServer.Request request = search(screen, "张");
        assertEquals("张", request.params.get("searchCondition"));
        assertEquals("1", request.params.get("pageNum"));
        RecyclerView list = screen.findViewById(R.id.memberlist);
        // Gives the results time to bind before rows are looked up.
        host.idle(100);
        // Only asserts that 娜娜 is listed; row throws otherwise.
        row(list, "娜娜");
        row(list, "小张").performClick();
        Activity info = host.next(2);
        assertTrue(info instanceof MemberInfoActivity);
        assertEquals("张伟", Host.text(info, R.id.member_name));
    }

    @Test
    public void aPickInSearchGoesBackThroughTheListToItsCaller() throws Exception {
        host.loginWithoutScreen("13800000007", "seller123");
        Activity members = host.launch(new Intent(RuntimeEnvironment.getApplication(), MemberListActivity.class).putExtra("isselect", true));
        members.findViewById(R.id.member_search).performClick();
        Activity screen = host.next(2);
        // The list passes its isselect flag on to the search screen.
        assertTrue(screen.getIntent().getBooleanExtra("isselect", false));
        search(screen, "娜");
        host.idle(100);
        row((RecyclerView) screen.findViewById(R.id.memberlist), "娜娜").performClick();
        assertTrue(screen.isFinishing());
        // Replaying the search result into the list makes the list finish with that same member
        // for its own caller.
        shadowOf(members).receiveResult(screen.getIntent(), shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        assertTrue(members.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(members).getResultCode());
        assertEquals("5102", ((MemberBean) shadowOf(members).getResultIntent().getParcelableExtra("item")).getUserId());
    }

    @Test
    public void membersPickedInSearchGetTheNewsOrGoToTheCard() throws Exception {
        host.loginWithoutScreen("13800000007", "seller123");
        // As the news pages open it.
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), MemberSearchActivity.class).putExtra("news_id", "301"));
        search(screen, "1390000");
        host.idle(100);
        RecyclerView list = screen.findViewById(R.id.memberlist);
        row(list, "小张").performClick();
        host.idle(100);
        row(list, "娜娜").performClick();
        host.idle(100);
        assertEquals("已选择2人", Host.text(screen, R.id.select_numbers));
        // Tapping a picked member again removes it: 小张 and 娜娜 give 2, and tapping 小张 once more
        // leaves 1.
        row(list, "小张").performClick();
        host.idle(100);
        assertEquals("已选择1人", Host.text(screen, R.id.select_numbers));
        // Picking 小张 again puts it after 娜娜, which is why 娜娜's number comes first in specifyUser.
        row(list, "小张").performClick();
        host.idle(100);
        screen.findViewById(R.id.news_send).performClick();
        StubServer.Request push = host.await("push");
        assertEquals("301", push.params.get("id"));
        // Each picked member's phone is prefixed "im_" and joined with commas in pick order.
        assertEquals("im_13900002002,im_13900002001", push.params.get("specifyUser"));
        assertEquals("推送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
        host.close();

        // As the card editor opens it: the picked members go back to it.
        screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), MemberSearchActivity.class).putExtra("news_id", "isaddcardmode"));
        search(screen, "1390000");
        host.idle(100);
        row((RecyclerView) screen.findViewById(R.id.memberlist), "娜娜").performClick();
        host.idle(100);
        TextView done = screen.findViewById(R.id.news_send);
        // In card mode the send button reads 确认选择 and returns the picks instead of pushing.
        assertEquals("确认选择", done.getText().toString());
        done.performClick();
        assertTrue(screen.isFinishing());
        // The picked members come back as a parcelable list under "userlist".
        ArrayList<MemberBean> picked = shadowOf(screen).getResultIntent().getParcelableArrayListExtra("userlist");
        assertEquals(1, picked.size());
        assertEquals("5102", picked.get(0).getUserId());
    }
}
