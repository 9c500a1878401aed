/*
 * Exercises MemberListActivity and the screens it opens, all against the StubServer behind Host.
 * It covers the list, the member detail with its remark edit and top-up link, and picker mode
 * returning a member. It also covers MemberFilterActivity both as a list filter and, given a
 * news_id, as a push to the members it finds. Tests log in without the login screen and wait for
 * the stub to receive a request path before reading views. Child screen results are replayed with
 * receiveResult, and rows are found by displayed text, so the tests depend on the stub's member
 * data such as 小张 and 娜娜.
 */
package com.hh.zstseller.Member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.hh.zstseller.Bean.FilterMemberBean;
import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.db.MemberBean;
import com.hh.zstseller.prepay.ShopActivityActivity;
import com.weigan.loopview.LoopView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StubServer;

/** The member list, its picker mode, the filter (and the news push to filtered members), the member detail. */
@RunWith(RobolectricTestRunner.class)
public class MemberListActivityTest {
    private final Host host;

    public MemberListActivityTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    /**
     * Logs in, launches the screen and returns only once the stub has received the first member
     * list request, so that views built from it can be read.
     */
    private Activity open(Intent intent) throws Exception {
        host.loginWithoutScreen("13800000007", "seller123");
        Activity screen = host.launch(intent);
        host.await("voip/member/list/v2");
        return screen;
    }

    /**
     * Base intent for the list; callers add extras such as isselect.
     */
    private static Intent list() {
        return new Intent(RuntimeEnvironment.getApplication(), MemberListActivity.class);
    }

    /** The list row showing the member called NAME. */
    private static View row(RecyclerView list, String name) {
        // Scans only the attached children, so the member must be among the rows currently laid
        // out.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (Host.texts(list.getChildAt(i)).contains(name)) {
                return list.getChildAt(i);
            }
        }
        // The failure message lists every text in the list, to show what was there instead.
        throw new AssertionError(name + " not in " + Host.texts(list));
    }

    @Test
    public void membersAreListedAndOneOpensItsDetailWhereTheRemarkIsEdited() throws Exception {
        Activity screen = open(list());
        // The title carries the member total the stub reports, here 268.
        assertEquals(" 我的会员(268)", Host.text(screen, R.id.tvTitle));
        RecyclerView list = screen.findViewById(R.id.memberlist);
        List<String> texts = Host.texts(row(list, "小张"));
        assertTrue(texts.toString(), texts.contains("杭州市") && texts.contains("Android"));
        row(list, "娜娜").performClick();
        Activity info = host.next(2);
        assertTrue(info instanceof MemberInfoActivity);
        // The detail receives the tapped member as the parcelable extra "member".
        assertEquals("13900002002", ((MemberBean) info.getIntent().getParcelableExtra("member")).getPhone());
        assertEquals("李娜", Host.text(info, R.id.member_name));
        assertEquals("13900002002", Host.text(info, R.id.member_phone));
        assertEquals("领取活动券", Host.text(info, R.id.member_from));
        assertEquals("1995-1001", Host.text(info, R.id.member_birthday));

        // Leaving the remark field saves it.
        EditText remark = info.findViewById(R.id.member_remark);
        // While the remark field has focus the edit icon is hidden; losing focus is what triggers
        // the save below.
        assertTrue(remark.requestFocus());
        assertEquals(View.GONE, info.findViewById(R.id.member_remark_edit).getVisibility());
        remark.setText("常来");
        remark.clearFocus();
        // The save sends the member's id, 5102, with the new remark text.
        StubServer.Request edit = host.await("member/remark/edit");
        assertEquals("5102", edit.params.get("memberId"));
        assertEquals("常来", edit.params.get("remark"));
        assertEquals("编辑成功", ShadowToast.getTextOfLatestToast());
        // The top-up link opens the store's prepay activities for this member.
        info.findViewById(R.id.to_pay_for_vip).performClick();
        // The top-up link first requests the store's activities for shop 101 and then starts
        // ShopActivityActivity with the member under "item".
        assertEquals("101", host.await("voip/shop/store/actives").params.get("shopStoreId"));
        Intent topUp = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ShopActivityActivity.class.getName(), topUp.getComponent().getClassName());
        assertEquals("5102", ((MemberBean) topUp.getParcelableExtra("item")).getUserId());

        host.idle(0); // ButterKnife takes the next click after the looper turns
        info.findViewById(R.id.ivLeft).performClick();
        assertTrue(info.isFinishing());
        // Going back returns RESULT_OK with the member under "members" and its adapter position
        // under "postion", the key as spelled.
        assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());
        Intent back = shadowOf(info).getResultIntent();
        assertEquals("5102", ((MemberBean) back.getParcelableExtra("members")).getUserId());
        assertEquals(list.getChildAdapterPosition(row(list, "娜娜")), back.getIntExtra("postion", -1));
    }

    @Test
    public void aMemberWithNoGenderIsListedAndOpens() throws Exception {
        // Replaces the list response with one member whose record has no gender field.
        host.server.put("voip/member/list/v2", "{\"state\":1,\"msg\":\"获取成功\",\"count\":1,\"memberDailyCount\":[],\"data\":[{\"userId\":\"5103\","
                + "\"nick\":\"小王\",\"realName\":\"王芳\",\"imRemark\":\"\",\"remark\":\"\",\"ico\":\"\",\"phone\":\"13900002003\",\"birthYear\":\"0\","
                + "\"cityName\":\"杭州市\",\"device\":\"Android\",\"memberType\":\"1\",\"totalMoney\":\"0.00\",\"logonCount\":\"1\",\"createTime\":\"1715990400\"}]}");
        Activity screen = open(list());
        row((RecyclerView) screen.findViewById(R.id.memberlist), "小王").performClick();
        Activity info = host.next(2);
        assertTrue(info instanceof MemberInfoActivity);
        assertEquals("王芳", Host.text(info, R.id.member_name));
        // With no gender, the detail shows the member_gril_w image.
        assertEquals(R.mipmap.member_gril_w, shadowOf(((ImageView) info.findViewById(R.id.membre_gender)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void thePickerHandsBackTheTappedMember() throws Exception {
        // isselect turns the list into a picker that returns the tapped member instead of opening
        // its detail.
        Activity screen = open(list().putExtra("isselect", true));
        row((RecyclerView) screen.findViewById(R.id.memberlist), "小张").performClick();
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("5101", ((MemberBean) shadowOf(screen).getResultIntent().getParcelableExtra("item")).getUserId());
        // In picker mode no detail screen is started.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void theFilterReloadsTheListAndShowsItsTags() throws Exception {
        Activity screen = open(list());
        screen.findViewById(R.id.member_filter).performClick();
        Activity filter = host.next(2);
        assertTrue(filter instanceof MemberFilterActivity);
        filter.findViewById(R.id.gender_man).performClick();

        // A month needs a year first.
        host.tap(filter, R.id.member_month); // ToastHelper posts to the main looper
        assertEquals("亲！请先输入选择年份", ShadowToast.getTextOfLatestToast());
        filter.findViewById(R.id.member_year).performClick();
        PopupWindow wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("选择年份", ((TextView) wheel.getContentView().findViewById(R.id.select_title)).getText().toString());
        ((LoopView) wheel.getContentView().findViewById(R.id.llopview)).setCurrentPosition(10);
        wheel.getContentView().findViewById(R.id.select_ok).performClick();
        assertEquals("2024", Host.text(filter, R.id.member_year));
        filter.findViewById(R.id.member_month).performClick();
        wheel = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(wheel.isShowing());
        assertEquals("选择月份", ((TextView) wheel.getContentView().findViewById(R.id.select_title)).getText().toString());
        ((LoopView) wheel.getContentView().findViewById(R.id.llopview)).setCurrentPosition(5);
        wheel.getContentView().findViewById(R.id.select_ok).performClick();
        assertEquals("05", Host.text(filter, R.id.member_month));

        filter.findViewById(R.id.area_select_filter).performClick();
        Activity region = host.next(2);
        ListView regions = region.findViewById(R.id.listview);
        regions.performItemClick(null, 1, 0);
        regions.performItemClick(null, 3, 0);
        // Replays the region picker's result into the filter screen.
        shadowOf(filter).receiveResult(region.getIntent(), shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        String city = Host.text(filter, R.id.filter_city);
        assertTrue(city, city.startsWith("上海市 "));
        // This sort choice becomes sortCondition "logonCount,desc" and the tag 活跃度最高.
        filter.findViewById(R.id.sort_activity).performClick();

        filter.findViewById(R.id.filter_ok_btn).performClick();
        assertTrue(filter.isFinishing());
        // Waits for a further list request, the one the confirmed filter triggers.
        StubServer.Request reload = host.awaitNext("voip/member/list/v2", 1);
        assertEquals("1", reload.params.get("gender"));
        assertEquals("310115", reload.params.get("regionCode"));
        // Year and month are joined into createDate, so 2024 and 05 give 202405; paging restarts
        // at page 1.
        assertEquals("202405", reload.params.get("createDate"));
        assertEquals("logonCount,desc", reload.params.get("sortCondition"));
        assertEquals("1", reload.params.get("pageNum"));
        RecyclerView tags = screen.findViewById(R.id.taglist);
        assertNotNull(tags);
        List<String> shown = Host.texts(tags);
        // Each chosen criterion becomes a tag: 男性, the city text, 2024年05月 and 活跃度最高.
        assertTrue(shown.toString(), shown.contains("男性") && shown.contains(city) && shown.contains("2024年05月") && shown.contains("活跃度最高"));

        // A tag reopens the filter with the filter in force.
        tags.getChildAt(0).performClick();
        Intent again = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MemberFilterActivity.class.getName(), again.getComponent().getClassName());
        // Tapping a tag reopens the filter with the current bean under "filter", still holding
        // gender 1.
        assertEquals(1, ((FilterMemberBean) again.getParcelableExtra("filter")).getGender());
    }

    @Test
    public void withANewsIdTheFilterPushesTheNewsToTheMembersFound() throws Exception {
        host.loginWithoutScreen("13800000007", "seller123");
        // As the news web pages open it.
        Activity filter = host.launch(new Intent(RuntimeEnvironment.getApplication(), MemberFilterActivity.class)
                .putExtra("filter", new FilterMemberBean()).putExtra("news_id", "301"));
        filter.findViewById(R.id.gender_woman).performClick();
        filter.findViewById(R.id.filter_ok_btn).performClick();
        StubServer.Request found = host.await("voip/member/list/v2");
        // Woman maps to gender 0, both in the search here and in the push below.
        assertEquals("0", found.params.get("gender"));
        // The search asks for one row per page, while the dialog reports the stub's total of 268.
        assertEquals("1", found.params.get("pageSize"));
        MaterialDialog confirm = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals("共搜索到会员:268人", confirm.getContentView().getText().toString());
        confirm.getActionButton(DialogAction.POSITIVE).performClick();
        StubServer.Request push = host.await("push");
        assertEquals("301", push.params.get("id"));
        assertEquals("0", push.params.get("gender"));
        assertEquals("推送成功", ShadowToast.getTextOfLatestToast());
        assertTrue(filter.isFinishing());
    }

    @Test
    public void aRegionPickedAgainWithoutACityDropsTheEarlierCityFromThePush() throws Exception {
        host.loginWithoutScreen("13800000007", "seller123");
        Activity filter = host.launch(new Intent(RuntimeEnvironment.getApplication(), MemberFilterActivity.class)
                .putExtra("filter", new FilterMemberBean()).putExtra("news_id", "301"));
        // Each pass opens the picker, takes province 1 and then the given position, and replays
        // the result into the filter.
        for (int district : new int[] {3, 0}) { // a district of 上海市, then 上海市 itself
            filter.findViewById(R.id.area_select_filter).performClick();
            Activity region = host.next(2);
            ListView regions = region.findViewById(R.id.listview);
            regions.performItemClick(null, 1, 0);
            regions.performItemClick(null, district, 0);
            shadowOf(filter).receiveResult(region.getIntent(), shadowOf(region).getResultCode(), shadowOf(region).getResultIntent());
        }
        filter.findViewById(R.id.filter_ok_btn).performClick();
        host.await("voip/member/list/v2");
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE).performClick();
        StubServer.Request push = host.await("push");
        // After the second pick names only the province, the push keeps provinceid but carries no
        // cityid.
        assertNotNull(push.params.get("provinceid"));
        assertNull(push.params.get("cityid"));
    }
}
