/*
 * Checks the online order screens, finding rows and tabs by their visible text and matching each
 * action to the request it sends to the stub server. child and tab search a group's direct
 * children for a label and fail with every text they found, so no test depends on row positions.
 * awaitNext is given an index that rises by one with each further request to the same path, which
 * lets one test follow a chain of list queries. The flows cover filtering by state, searching and
 * loading more, delivering an order with a chosen courier, and replying to a comment.
 */
package com.hh.zstseller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.hh.zstseller.Host;
import com.hh.zstseller.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import server.StubServer;

/** Online orders: the list by state, the search, the detail with its delivery, a comment and its replies. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {
    private final Host host;

    public MyOrderActivityTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    /** The child of GROUP that shows LABEL. */
    private static View child(ViewGroup group, String label) {
        // Only direct children are tested, but a label anywhere inside a child matches; the first
        // child that matches is returned.
        for (int i = 0; i < group.getChildCount(); i++) {
            if (Host.texts(group.getChildAt(i)).contains(label)) {
                return group.getChildAt(i);
            }
        }
        // When nothing matches, the error lists every text in the group, showing what the screen
        // held instead.
        throw new AssertionError(label + " not in " + Host.texts(group));
    }

    /** The tab labelled LABEL in the state bar. */
    private static View tab(Activity screen, String label) {
        // The tab strip is the first child of real_tabView, and each of its children is one tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.real_tabView)).getChildAt(0);
        return child(tabs, label);
    }

    @Test
    public void ordersAreListedByStateAndSearched() throws Exception {
        host.loginWithoutScreen("13800000007", "seller123");
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        StubServer.Request all = host.await("voip/onlineorder/list");
        // The first list query carries no state filter and asks for page 1.
        assertNull(all.params.get("state"));
        assertEquals("1", all.params.get("pageNum"));
        RecyclerView list = screen.findViewById(R.id.activity_draw_list_list);
        List<String> first = Host.texts(child(list, "招牌牛肉面"));
        assertTrue(first.toString(), first.contains("待付款") && first.contains("订单编号：ZST20240518000201") && first.contains("数量X2"));
        // The price line shows the amount paid with its make-up: 530.0 less 500 gives 30.0.
        assertTrue(Host.texts(child(list, "手工水饺")).contains("￥30.0(￥530.0-500话呗)"));

        tab(screen, "待发货").performClick();
        // Each tab sends its own state code: this tab sends 2 and the refund tab sends 6.
        assertEquals("2", host.awaitNext("voip/onlineorder/list", 1).params.get("state"));
        tab(screen, "退款").performClick();
        assertEquals("6", host.awaitNext("voip/onlineorder/list", 2).params.get("state"));

        screen.findViewById(R.id.ivRight).performClick();
        Activity search = host.next(2);
        assertTrue(search instanceof OrderSeartchActivity);
        host.tap(search, R.id.search_canel);
        // Searching with an empty field is refused with a toast.
        assertEquals("搜索的内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) search.findViewById(R.id.img_mendian_txt)).setText("水饺");
        host.tap(search, R.id.search_canel);
        StubServer.Request found = host.awaitNext("voip/onlineorder/list", 3);
        // The search uses the same list endpoint, with the typed text sent as searchCondition.
        assertEquals("水饺", found.params.get("searchCondition"));
        child((RecyclerView) search.findViewById(R.id.activity_draw_list_list), "手工水饺").performClick();
        Activity detail = host.next(2);
        assertTrue(detail instanceof OrderDetailActivity);
    }

    @Test
    public void loadMorePagesTheSearchAsSubmittedNotAsEditedSince() throws Exception {
        host.loginWithoutScreen("13800000007", "seller123");
        Activity search = host.launch(new Intent(RuntimeEnvironment.getApplication(), OrderSeartchActivity.class));
        EditText text = search.findViewById(R.id.img_mendian_txt);
        text.setText("水饺");
        host.tap(search, R.id.search_canel);
        host.await("voip/onlineorder/list");
        // The field changes after the search was submitted, so a load-more that read the field
        // would send this new text.
        text.setText("牛肉面");
        ((SmartRefreshLayout) search.findViewById(R.id.fragment_main_list_refreshlayout)).autoLoadmore();
        StubServer.Request more = host.awaitNext("voip/onlineorder/list", 1);
        // Load more asks for page 2 and keeps the condition of the submitted search.
        assertEquals("2", more.params.get("pageNum"));
        assertEquals("水饺", more.params.get("searchCondition"));
    }

    @Test
    public void anOrderToSendIsDeliveredAndACommentGetsAReply() throws Exception {
        host.loginWithoutScreen("13800000007", "seller123");
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class));
        host.await("voip/onlineorder/list");
        child((RecyclerView) screen.findViewById(R.id.activity_draw_list_list), "手工水饺").performClick();
        Activity detail = host.next(2);
        StubServer.Request info = host.await("voip/onlineorder/detail");
        // The detail request carries the clicked order's number and its state.
        assertEquals("ZST20240517000202", info.params.get("orderNum"));
        assertEquals("2", info.params.get("state"));
        assertEquals("待发货", Host.text(detail, R.id.activity_order_detail_state));
        assertEquals("收货地址：人民路2号", Host.text(detail, R.id.activty_order_detail_address));
        assertEquals("评论(2)", Host.text(detail, R.id.acitivity_order_detail_comment_num));

        host.tap(detail, R.id.activity_order_detail_sendok);
        // Delivering with an empty courier number is refused with a toast.
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.activity_order_detail_num_text)).setText("SF1234567890");
        host.tap(detail, R.id.activity_order_detail_sendok);
        host.await("voip/couriercompany/list");
        AlertDialog couriers = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("顺丰速运", couriers.getListView().getAdapter().getItem(0).toString());
        // Clicking the first courier sends the delivery with that courier's code and name together
        // with the typed number.
        couriers.getListView().performItemClick(null, 0, 0);
        StubServer.Request delivery = host.await("voip/onlineorder/delivery");
        assertEquals("ZST20240517000202", delivery.params.get("orderNum"));
        assertEquals("SF1234567890", delivery.params.get("deliveryNO"));
        assertEquals("SF", delivery.params.get("couriercompanyCode"));
        assertEquals("顺丰速运", delivery.params.get("couriercompanyName"));
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        // After a successful delivery the detail shows the next state and the courier number,
        // without being reopened.
        assertEquals("待收货", Host.text(detail, R.id.activity_order_detail_state));
        assertEquals("快递单号：SF1234567890", Host.text(detail, R.id.activity_order_detail_num_text_no));

        // The comment row is found by its content; the reply screen then loads replies for comment
        // 202.
        child((RecyclerView) detail.findViewById(R.id.activity_order_detail_comment), "服务周到").performClick();
        Activity comment = host.next(2);
        assertTrue(comment instanceof CommentBackActivity);
        assertEquals("服务周到", Host.text(comment, R.id.item_comment_content));
        assertEquals("202", host.await("voip/onlineorder/comment/reply/list").params.get("commentId"));
        assertTrue(Host.texts(comment.findViewById(R.id.recyclerlist)).contains("欢迎再次光临"));
        host.tap(comment, R.id.activity_comment_back_btn);
        assertEquals("回复内容不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) comment.findViewById(R.id.activity_comment_back_content)).setText("谢谢支持");
        host.tap(comment, R.id.activity_comment_back_btn);
        StubServer.Request reply = host.await("voip/onlineorder/comment/reply");
        assertEquals("202", reply.params.get("commentId"));
        assertEquals("谢谢支持", reply.params.get("content"));
        assertEquals("回复成功", ShadowToast.getTextOfLatestToast());
        // A successful reply clears the input, and the reply list is requested again, the second
        // request to that path.
        assertEquals("", Host.text(comment, R.id.activity_comment_back_content));
        host.awaitNext("voip/onlineorder/comment/reply/list", 1);
    }

    @Test
    public void theOrderInfoShellOpensWithItsLayout() throws Exception {
        // Nothing starts it; the host opens it as the manifest declares it.
        Activity screen = host.launch(new Intent(RuntimeEnvironment.getApplication(), OrderInfoActivity.class));
        assertTrue(!screen.isFinishing());
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        // The inflated layout has no children.
        assertEquals(0, layout.getChildCount());
    }
}
