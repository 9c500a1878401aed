/*
 * Exercises card purchase and the purchase records against a stub server, reading each recorded
 * request's params to check what the screens sent. open logs in, launches the purchase screen and
 * waits for its format request; the price and pack size asserted afterwards are what the later
 * totals build on. The address is picked on the address list screen, whose result is handed back
 * with receiveResult. The purchase then goes through the pay-type dialog to a payment that does
 * not complete. The records test checks that a card-type filter picked in the popup stays in force
 * when a time filter is added.
 */
package com.hh.zstseller.order;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.hh.zstseller.Host;
import com.hh.zstseller.My.MyAddressActivity;
import com.hh.zstseller.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.Locale;

import server.StubServer;

/** Buying cards: type, packs, the address picked from the address list, the unpaid payment; the records. */
@RunWith(RobolectricTestRunner.class)
public class BuyCardActivityTest {
    private final Host host;

    public BuyCardActivityTest() throws Exception {
        host = new Host();
    }

    @After
    public void close() {
        host.close();
    }

    /**
     * Logs in by phone and password without a screen, and returns the purchase screen only after
     * its format request has been recorded.
     */
    private Activity open() throws Exception {
        host.loginWithoutScreen("13800000007", "seller123");
        Activity buy = host.launch(new Intent(RuntimeEnvironment.getApplication(), BuyCardActivity.class));
        host.await("voip/shop/card/formate");
        return buy;
    }

    @Test
    public void cardsAreOrderedToThePickedAddressAndThePaymentEndsUnpaid() throws Exception {
        Activity buy = open();
        assertEquals("0.5元/张", Host.text(buy, R.id.card_price));
        assertEquals("购卡数量（100/份）", Host.text(buy, R.id.card_num_text));
        host.tap(buy, R.id.buy_now);
        // With no receiver chosen yet, buying is refused with a toast.
        assertEquals("请输入收件人信息", ShadowToast.getTextOfLatestToast());

        host.tap(buy, R.id.select_address);
        Activity addresses = host.next(2);
        assertTrue(addresses instanceof MyAddressActivity);
        host.await("voip/shop/receive/address/list");
        ListView list = addresses.findViewById(R.id.address_list);
        assertEquals(2, list.getAdapter().getCount());
        // The second of the two listed addresses is clicked; its receiver, street and phone must
        // then fill the purchase form.
        list.getChildAt(1).findViewById(R.id.item_layout_view).performClick();
        assertTrue(addresses.isFinishing());
        // The address screen's result is handed back under the intent that started it, which is
        // how the purchase form gets the picked fields.
        shadowOf(buy).receiveResult(addresses.getIntent(), shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        assertEquals("王经理", Host.text(buy, R.id.activity_buy_card_receivcer));
        assertEquals("人民路2号", Host.text(buy, R.id.activity_buy_card_address));
        assertEquals("13800000000", Host.text(buy, R.id.phone_num));

        host.tap(buy, R.id.card_type_diy);
        assertEquals("购卡数量（200/份）", Host.text(buy, R.id.card_num_text));
        // Worked: the custom type packs 200 cards, and asc takes the count to 2 packs, so 2 × 200
        // = 400 cards and 400 × 0.5 = 200.0 yuan.
        host.tap(buy, R.id.asc);
        assertEquals("2", Host.text(buy, R.id.buy_num));
        assertEquals("共400张,单价0.5元 订单总金额:", Host.text(buy, R.id.activity_buy_card));
        assertEquals("200.0元", Host.text(buy, R.id.card_total_price));
        host.tap(buy, R.id.desc);
        // Two taps on desc bring the count from 2 to 0, and buying at 0 is refused with a toast
        // and no purchase request.
        host.tap(buy, R.id.desc);
        host.tap(buy, R.id.buy_now);
        assertEquals("请选择购买的数量", ShadowToast.getTextOfLatestToast());
        assertNull(host.server.last("voip/shop/card/purchase"));

        host.tap(buy, R.id.asc);
        host.tap(buy, R.id.buy_now);
        ListView payTypes = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_list);
        // performItemClick at position 0 picks the first pay type in the dialog, which goes out as
        // payType 1.
        payTypes.performItemClick(null, 0, 0);
        StubServer.Request order = host.await("voip/shop/card/purchase");
        assertEquals("1", order.params.get("payType"));
        assertEquals("1", order.params.get("cardType"));
        assertEquals("200", order.params.get("cardCount"));
        assertEquals("0.5", order.params.get("unitPrice"));
        // Worked: one asc from 0 gives one pack of the custom type, cardType 1, so cardCount is
        // 200 and totalMoney is 200 × 0.5 = 100.0, sent with one decimal.
        assertEquals("100.0", order.params.get("totalMoney"));
        assertEquals("王经理", order.params.get("receiptPerson"));
        assertEquals("13800000000", order.params.get("receiptPhone"));
        assertEquals("人民路2号", order.params.get("receiptAddress"));
        assertEquals("支付未完成", ShadowToast.getTextOfLatestToast());
        // The unfinished payment starts no further screen.
        assertNull(host.next(1));
    }

    @Test
    public void recordsAreFilteredByCardTypeAndTime() throws Exception {
        Activity buy = open();
        host.tap(buy, R.id.ivRight_view);
        Activity records = host.next(2);
        assertTrue(records instanceof BuyCardRecordActivity);
        StubServer.Request all = host.await("voip/shop/card/record");
        // The first records request carries neither a card-type nor a time filter, and the total
        // counts all records.
        assertNull(all.params.get("cardType"));
        assertNull(all.params.get("beginTime"));
        assertEquals("300张", Host.text(records, R.id.activity_buy_card_cardtotallnum));
        RecyclerView list = records.findViewById(R.id.listview);
        assertEquals("订购100张卡", ((TextView) list.getChildAt(0).findViewById(R.id.item_buy_card_num)).getText().toString());
        assertEquals("购卡时间：2024-05-17 10:31:00", ((TextView) list.getChildAt(1).findViewById(R.id.item_buy_card_time)).getText().toString());

        host.tap(records, R.id.ivRight_view);
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(pop.isShowing());
        assertEquals("通用卡", ((TextView) pop.getContentView().findViewById(R.id.fragment_pop_type_taobao)).getText().toString());
        assertEquals("定制卡", ((TextView) pop.getContentView().findViewById(R.id.fragment_pop_type_jingdong)).getText().toString());
        // The layout around the second type option is clicked, not its label; this requests
        // cardType 1 and closes the popup.
        pop.getContentView().findViewById(R.id.fragment_pop_type_jingdong_layout).performClick();
        assertEquals("1", host.awaitNext("voip/shop/card/record", 1).params.get("cardType"));
        assertTrue(!pop.isShowing());

        host.tap(records, R.id.ivRight_view);
        // Reopening shows the same popup object, and this tab switches it from the type filter to
        // the time filter.
        pop.getContentView().findViewById(R.id.activity_goods_jingdong_tab).performClick();
        host.idle(0);
        pop.getContentView().findViewById(R.id.fragment_pop_time_starttime).performClick();
        host.idle(0);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so month 4 is May, and the start field must show that
        // day.
        picker.updateDate(2024, 4, 1);
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick();
        host.idle(0);
        assertEquals("2024-05-01", ((TextView) pop.getContentView().findViewById(R.id.fragment_pop_time_starttime)).getText().toString());
        pop.getContentView().findViewById(R.id.fragment_pop_time_ok).performClick();
        StubServer.Request timed = host.awaitNext("voip/shop/card/record", 2);
        // SimpleDateFormat parses in the JVM's default time zone, and Locale.CHINA changes only
        // the format symbols; dividing by 1000 gives the seconds the screen must send as
        // beginTime.
        long begin = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse("2024-05-01").getTime() / 1000;
        assertEquals(String.valueOf(begin), timed.params.get("beginTime"));
        // The card type picked earlier is still sent together with the new time filter.
        assertEquals("1", timed.params.get("cardType"));
    }
}
