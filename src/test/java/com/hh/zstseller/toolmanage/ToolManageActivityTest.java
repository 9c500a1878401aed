/*
 * Covers the tool catalogue in ToolManageActivity, the shortcut editor ToolManageEditActivity and
 * the search screen SertchToolActivity, each listing ChannelEntity tiles in BaseQuickAdapter
 * grids. tap finds a tile by title, scrolls it into view and clicks it, and started reads the
 * class of the next activity the application started. The PARTNERSCOUNT preference changes
 * routing. Without it, some tiles open PayForVipActivity. Set to 1, each tested tile reaches its
 * own screen or a web page. The editor keeps the chosen shortcuts between three and seven and
 * saves them. After a login, the home grid shows the saved set followed by 更多.
 */
package com.hh.zstseller.toolmanage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hh.zstseller.Bean.ChannelEntity;
import com.hh.zstseller.Host;
import com.hh.zstseller.MainActivity;
import com.hh.zstseller.R;
import com.hh.zstseller.advertisement.activity.AdvertiseListActivity;
import com.hh.zstseller.goodma.GoodListActivity;
import com.hh.zstseller.main.adapter.ItemAdapter;
import com.hh.zstseller.main.PayForVipActivity;
import com.hh.zstseller.newpash.NewPushActivity;
import com.hh.zstseller.order.MyOrderActivity;
import com.hh.zstseller.ui.base.WebViewBlackActivity;
import com.hh.zstseller.untils.CsipSharedPreferences;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/** The tool catalogue, its routing and membership check, the shortcut editor and the tool search. */
@RunWith(RobolectricTestRunner.class)
public class ToolManageActivityTest {
    private final Host host;

    public ToolManageActivityTest() throws Exception {
        host = new Host();
        CsipSharedPreferences.putString("token", host.server.tokenFor("13800000007"));
    }

    @After
    public void close() {
        host.close();
    }

    private Activity open(Class<?> screen) throws Exception {
        // The screen is launched with no extras.
        return host.launch(new Intent(RuntimeEnvironment.getApplication(), screen));
    }

    /** Scrolls the grid to the tile titled TITLE and taps the view the app listens on. */
    private void tap(Activity screen, int grid, String title) {
        RecyclerView list = screen.findViewById(grid);
        List<?> data = ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData();
        // The title's index in the adapter data is used directly as the adapter position, and a
        // missing title fails with the full list in the message.
        int position = titles(list).indexOf(title);
        assertTrue(title + " in " + titles(list), position >= 0);
        // Scrolling first makes the RecyclerView bind a holder at that position;
        // findViewHolderForAdapterPosition gives null for a position with no bound view.
        list.scrollToPosition(position);
        host.idle(0);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        host.idle(0);
    }

    /**
     * Each item is cast to ChannelEntity, so a grid holding any other type throws
     * ClassCastException.
     */
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (Object o : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            titles.add(((ChannelEntity) o).getTitle());
        }
        return titles;
    }

    /**
     * Returns null when nothing was started. Each call takes one entry off the queue, so two
     * started screens need two calls.
     */
    private static String started() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void catalogueIsBehindTheMembershipCheckThenRoutesByTagOrLink() throws Exception {
        Activity tools = open(ToolManageActivity.class);
        assertEquals("管理工具", Host.text(tools, R.id.tvTitle));
        // The online grid holds exactly these two tiles, in this order.
        assertEquals("[订单管理, 商品管理]", titles(tools.findViewById(R.id.activity_tool_manag_on_line)).toString());
        assertTrue(titles(tools.findViewById(R.id.activity_tool_manag_out_line)).contains("广告管理"));

        // Unpaid, 广告管理 opens PayForVipActivity titled 商家充值, while 订单管理 still opens
        // MyOrderActivity, so the check applies to some tiles only.
        tap(tools, R.id.activity_tool_manag_out_line, "广告管理");
        Intent vip = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PayForVipActivity.class.getName(), vip.getComponent().getClassName());
        assertEquals("商家充值", vip.getStringExtra("title"));
        tap(tools, R.id.activity_tool_manag_on_line, "订单管理");
        assertEquals(MyOrderActivity.class.getName(), started());

        // Paid from here on: set by this test alone.
        CsipSharedPreferences.putInt("PARTNERSCOUNT", 1);
        tap(tools, R.id.activity_tool_manag_out_line, "广告管理");
        assertEquals(AdvertiseListActivity.class.getName(), started());
        tap(tools, R.id.activity_tool_manag_out_line, "新闻管理");
        assertEquals(NewPushActivity.class.getName(), started());
        tap(tools, R.id.activity_tool_manag_on_line, "商品管理");
        assertEquals(GoodListActivity.class.getName(), started());
        // 卡统计 is routed by link, so it opens WebViewBlackActivity, and its WEBURL extra holds the
        // asserted query string.
        tap(tools, R.id.activity_tool_manag_out_line, "卡统计");
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WebViewBlackActivity.class.getName(), web.getComponent().getClassName());
        assertEquals("?status_bar_height=0", web.getStringExtra(WebViewBlackActivity.WEBURL));
    }

    @Test
    public void chosenShortcutsStayBetweenThreeAndSevenAndAreKept() throws Exception {
        Activity tools = open(ToolManageActivity.class);
        tools.findViewById(R.id.activity_tool_manage_edit).performClick();
        Activity edit = host.next(2);
        assertTrue(edit instanceof ToolManageEditActivity);
        RecyclerView chosen = edit.findViewById(R.id.activity_tool_manage_tool_example);
        // The editor starts with seven shortcuts, the upper limit.
        assertEquals("[预充值管理, 砍价活动管理, 共享卡管理, 广告管理, 订单管理, 积分管理, 卡券管理]", titles(chosen).toString());

        // Adding an eighth is refused with a toast, and the list stays unchanged.
        tap(edit, R.id.activity_tool_manag_out_line, "新闻管理");
        assertEquals("管理工具不能大于七个", ShadowToast.getTextOfLatestToast());
        // Taking four tiles out of the chosen grid leaves 7 - 4 = 3.
        for (String title : new String[]{"预充值管理", "砍价活动管理", "共享卡管理", "积分管理"}) {
            tap(edit, R.id.activity_tool_manage_tool_example, title);
        }
        assertEquals("[广告管理, 订单管理, 卡券管理]", titles(chosen).toString());
        // Going below three is refused, so 卡券管理 stays.
        tap(edit, R.id.activity_tool_manage_tool_example, "卡券管理");
        assertEquals("管理工具不能少于三个", ShadowToast.getTextOfLatestToast());
        // A tile already chosen is taken out again from the grid below; a new one goes to the end.
        tap(edit, R.id.activity_tool_manag_out_line, "新闻管理");
        tap(edit, R.id.activity_tool_manag_out_line, "积分管理");
        tap(edit, R.id.activity_tool_manag_out_line, "广告管理");
        // Traced from [广告管理, 订单管理, 卡券管理]: 新闻管理 is appended and 积分管理 is appended, giving five. 广告管理
        // was already chosen, so it is removed, leaving four.
        assertEquals("[订单管理, 卡券管理, 新闻管理, 积分管理]", titles(chosen).toString());

        // The right title button saves the set and closes the editor.
        host.tap(edit, R.id.ivRight_view);
        assertTrue(edit.isFinishing());
        // The editor and, after a login, the home grid read the saved set back.
        Activity again = open(ToolManageEditActivity.class);
        assertEquals("[订单管理, 卡券管理, 新闻管理, 积分管理]",
                titles(again.findViewById(R.id.activity_tool_manage_tool_example)).toString());
        // Logging in stores the session again, then the home screen is launched.
        Activity main = host.launch(host.login("13800000007", "seller123"));
        assertTrue(main instanceof MainActivity);
        RecyclerView home = main.findViewById(R.id.mainrecyview);
        // Scrolling to the last row makes the home list bind and attach the grid row before
        // homeGrid walks the attached children.
        home.scrollToPosition(home.getAdapter().getItemCount() - 1);
        host.idle(200);
        // The home grid ends with 更多 after the saved shortcuts.
        assertEquals("[订单管理, 卡券管理, 新闻管理, 积分管理, 更多]", titles(homeGrid(home)).toString());
    }

    /** The home grid of tool shortcuts among the rows of the home list. */
    private static RecyclerView homeGrid(android.view.ViewGroup view) {
        // Depth-first search over attached views only, returning null when no matching grid is
        // bound.
        for (int i = 0; i < view.getChildCount(); i++) {
            android.view.View child = view.getChildAt(i);
            // Nested RecyclerViews exist in the home list, so the grid is told apart by its
            // ItemAdapter and by holding 订单管理.
            if (child instanceof RecyclerView && ((RecyclerView) child).getAdapter() instanceof ItemAdapter
                    && titles((RecyclerView) child).contains("订单管理")) {
                return (RecyclerView) child;
            }
            if (child instanceof android.view.ViewGroup) {
                RecyclerView found = homeGrid((android.view.ViewGroup) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void searchFindsToolsByTitleAndRoutesTheSameWay() throws Exception {
        Activity search = open(SertchToolActivity.class);
        EditText query = search.findViewById(R.id.img_mendian_txt);
        // An empty query is refused with a toast.
        host.tap(search, R.id.sertch_btn);
        assertEquals("搜索内容不能为空", ShadowToast.getTextOfLatestToast());

        query.setText("卡");
        host.tap(search, R.id.sertch_btn);
        RecyclerView found = search.findViewById(R.id.acitivty_sertch_tool_list);
        // Four catalogue titles contain 卡.
        assertEquals("[共享卡管理, 在线购卡, 卡券管理, 卡统计]", titles(found).toString());
        tap(search, R.id.acitivty_sertch_tool_list, "卡券管理");
        // Not yet paid, so the search result leads to PayForVipActivity, as the catalogue did.
        assertEquals(PayForVipActivity.class.getName(), started());

        CsipSharedPreferences.putInt("PARTNERSCOUNT", 1);
        query.setText("订单");
        // The keyboard's search action runs the same search as the button.
        query.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        host.idle(0);
        assertEquals("[订单管理]", titles(found).toString());
        tap(search, R.id.acitivty_sertch_tool_list, "订单管理");
        assertEquals(MyOrderActivity.class.getName(), started());

        query.setText("不存在");
        host.tap(search, R.id.sertch_btn);
        // With no match, the list is empty and shows its empty view. The null from started
        // confirms that nothing was opened after the last routed tap.
        assertEquals(0, titles(found).size());
        assertNotNull(found.findViewById(R.id.empty_text));
        assertNull(started());
    }
}
