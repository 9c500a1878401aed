/*
 * The constructor signs in before any screen opens: it stores a stub-server token and the IM
 * account, then registers group g1001 owned by that account. Each test opens the group chat's
 * details, waits for the member list, builds a member cell through the grid's adapter and taps its
 * avatar. That tap asks the server for the member's info and opens ContactDetailActivity. Two
 * tests swap the info answer with server.put to see how an empty or absent remark name is shown.
 */
package com.im.chat.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.GridView;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A member's profile, opened by tapping the member in the group details. */
@RunWith(RobolectricTestRunner.class)
public class ContactDetailActivityTest {
    private final Host host;

    public ContactDetailActivityTest() throws Exception {
        host = new Host();
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
        CsipSharedPreferences.putString("imaccound", "im_13800000007");
        GroupsActivityTest.imGroup("g1001", "示例小店、张三", "im_13800000007");
    }

    @After
    public void close() throws Exception {
        host.close();
        // The groups registered through GroupsActivityTest are shared, so they are emptied after
        // each test.
        GroupsActivityTest.imGroups().clear();
    }

    @Test
    public void showsTheMembersProfileWithItsRemarkAndOpensAChat() throws Exception {
        Activity chat = host.launch(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", "g1001").putExtra("chatType", 2));
        chat.findViewById(R.id.tv_right).performClick();
        Activity details = host.next(1);
        host.await("voip/im/group/members");
        host.idle(200);
        GridView grid = details.findViewById(R.id.gridview);
        // getView builds the cell at index 1, the second member, without any layout; its tap must
        // request the info of im_13900000001.
        View member = grid.getAdapter().getView(1, null, grid);
        member.findViewById(R.id.button_avatar).performClick();
        assertEquals("im_13900000001", host.await("voip/im/user/info").params.get("imAccount"));

        Activity profile = host.next(5);
        assertTrue(profile instanceof ContactDetailActivity);
        assertEquals("详细资料", Host.text(profile, R.id.tvTitle));
        // With a remark set, the remark fills the name line, and the nickname moves to its own
        // line, which is visible.
        assertEquals("老张", Host.text(profile, R.id.details_name));
        assertEquals("张三", Host.text(profile, R.id.details_nick));
        assertEquals(View.VISIBLE, profile.findViewById(R.id.detaile_nick_sm).getVisibility());
        assertEquals("13900000001", Host.text(profile, R.id.details_phone));
        assertEquals("浙江省杭州市", Host.text(profile, R.id.details_area));
        assertEquals("开心每一天", Host.text(profile, R.id.details_signature_txt));

        // The message button opens a one-to-one chat addressed by the member's IM account.
        profile.findViewById(R.id.msg_button).performClick();
        Activity next = host.next(1);
        assertTrue(next instanceof ChatActivity);
        assertEquals("im_13900000001", next.getIntent().getStringExtra("userId"));
    }

    @Test
    public void withoutARemarkTheNickIsTheName() throws Exception {
        // The remarkName is empty here, so the percent-encoded nick is expected, decoded, as the
        // name, and the separate nick line is hidden.
        host.server.put("voip/im/user/info", "{\"state\":1,\"msg\":\"\",\"data\":{\"ico\":\"\",\"nick\":\"%E6%9D%8E%E5%9B%9B\","
                + "\"phone\":\"13900000002\",\"gender\":\"2\",\"cityName\":\"\",\"remarkName\":\"\",\"signature\":\"\"}}");
        Activity profile = groupMemberProfile();
        assertEquals("李四", Host.text(profile, R.id.details_name));
        assertEquals(View.GONE, profile.findViewById(R.id.details_nick).getVisibility());
    }

    @Test
    public void aProfileWithNoRemarkFieldOpens() throws Exception {
        // The same answer with no remarkName key at all; the profile must still open and show the
        // nick as the name.
        host.server.put("voip/im/user/info", "{\"state\":1,\"msg\":\"\",\"data\":{\"ico\":\"\",\"nick\":\"%E6%9D%8E%E5%9B%9B\","
                + "\"phone\":\"13900000002\",\"gender\":\"2\",\"cityName\":\"\",\"signature\":\"\"}}");
        Activity profile = groupMemberProfile();
        assertEquals("李四", Host.text(profile, R.id.details_name));
    }

    /** Opens the profile of the third member of group g1001 from its chat's details. */
    private Activity groupMemberProfile() throws Exception {
        Activity chat = host.launch(new Intent(RuntimeEnvironment.getApplication(), ChatActivity.class)
                .putExtra("userId", "g1001").putExtra("chatType", 2));
        chat.findViewById(R.id.tv_right).performClick();
        Activity details = host.next(1);
        host.await("voip/im/group/members");
        host.idle(200);
        GridView grid = details.findViewById(R.id.gridview);
        grid.getAdapter().getView(2, null, grid).findViewById(R.id.button_avatar).performClick();
        return host.next(5);
    }
}
